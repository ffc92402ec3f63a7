/*
 * Binds each past invoice record to one row of a refreshable list. convert fills in the date,
 * amount, header, recipient, optional courier tracking, invoice number and remark. It also sets a
 * status label whose text and color come from the record's numeric status. Tapping the tracking
 * line sends the record through copyNumber to copyToClipboard, which puts the tracking number on
 * the system clipboard.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.ToastUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

public class HistoryInvoiceAdapter extends RefreshAdapter<HistoryInvoiceEntity> {

  public HistoryInvoiceAdapter(Context context) {
    // The list starts empty, and rows are supplied later through the RefreshAdapter base. Each row
    // is inflated from the invoice history item layout.
    super(context, new ArrayList<>(), R.layout.item_history_invoice);
  }

  @Override public void convert(ViewHolder holder, int viewType, int position,
      final HistoryInvoiceEntity entity) {
    // The creation time is read as epoch milliseconds and shown as month and day. If formatting
    // throws, the exception is printed and the time view keeps whatever text it already had.
    try {
      holder.setText(R.id.tv_time, DateUtils.format(new Date(entity.getCreateTime()), "M月d日"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    holder.setText(R.id.tv_money, "金额：￥" + MoneyUtils.format(entity.getMoney()));
    holder.setText(R.id.tv_header, "抬头：" + entity.getHeader());
    holder.setText(R.id.tv_recipient, "收件人：" + entity.getRecipient() + " " + entity.getMobile());
    // The tracking line is shown when either the courier name or the tracking number is non-null.
    // It is hidden only when both are null.
    if (entity.getExpressName() != null || entity.getSingleNumber() != null) {
      // The appended copy hint is tinted with the light primary color so it stands apart from the
      // tracking text.
      SpanTextBuilder.of("快递编号：" + entity.getExpressName() + " " + entity.getSingleNumber())
          .append("（复制）")
          .color(ContextCompat.getColor(getContext(), R.color.light_primary_color))
          .into((TextView) holder.getView(R.id.tv_post));
      holder.setVisibility(R.id.tv_post, View.VISIBLE);
    } else {
      holder.setVisibility(R.id.tv_post, View.GONE);
    }
    // The invoice number row and the remark row are each shown only for a non-null value. Both
    // branches set visibility explicitly because a reused row may still carry the previous
    // record's state.
    if (entity.getInvoiceNo() == null) {
      holder.setVisibility(R.id.tv_invoice_no, View.GONE);
    } else {
      holder.setText(R.id.tv_invoice_no, "发票号码：" + entity.getInvoiceNo());
      holder.setVisibility(R.id.tv_invoice_no, View.VISIBLE);
    }
    if (entity.getRemark() == null) {
      holder.setVisibility(R.id.tv_remark, View.GONE);
    } else {
      holder.setText(R.id.tv_remark, "客服备注：" + entity.getRemark());
      holder.setVisibility(R.id.tv_remark, View.VISIBLE);
    }
    // The lambda captures this call's entity, so a reused row copies the number of the record it
    // is currently bound to.
    holder.setOnClickListener(R.id.tv_post, view -> copyNumber(entity, view));
    // Statuses 1 and 2 use the accent color, and 3 and 4 use the minor aid text color. Any other
    // value leaves the status view as it was.
    switch (entity.getStatus()) {
      case 1:
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.accent_color));
        holder.setText(R.id.tv_status, "待开票");
        break;
      case 2:
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.accent_color));
        holder.setText(R.id.tv_status, "待寄出");
        break;
      case 3:
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText(R.id.tv_status, "已寄出");
        break;
      case 4:
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText(R.id.tv_status, "已作废");
        break;
    }
  }

  /**
   * Shows the success toast, then copies only the tracking number, not the courier name.
   */
  private void copyNumber(HistoryInvoiceEntity entity, View view) {
    ToastUtils.getInstance().show("复制成功");
    copyToClipboard(entity.getSingleNumber(), getContext());
  }

  /**
   * Public and static, so it can be called without an adapter. It replaces the primary clip with
   * plain text under a fixed label.
   */
  public static void copyToClipboard(String text, Context context) {
    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
        ClipData.newPlainText("kkk", text));
  }
}
