/*
 * Drives a single-choice coupon list in which row 0 uses a header layout that also shows the
 * available-coupon count and a "select none" option. Selection is tracked two ways:
 * `selectedUuid`, which callers read back, and a static `SparseBooleanArray` keyed by row
 * position, with key -1 standing for "none". `setData` and `addCoupons` rebuild the per-row flags
 * by matching each coupon's uuid against `selectedUuid`. Clicks clear every row flag, set one flag
 * and refresh the list. Because the array is static, every instance of this adapter shares it.
 */
package anda.travel.passenger.module.selectcoupon.adapter;

import anda.travel.adapter.ItemTypeSupport;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：优惠券列表适配器
 */
public class CouponAdapter extends RefreshAdapter<CouponVO> {

    /**
     * Missing keys read as false through `SparseBooleanArray.get`, so a position that was never
     * stored counts as unselected.
     */
    private static SparseBooleanArray selectedStates = new SparseBooleanArray();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private String selectedUuid;
    private int invoiceCount;


    public String getSelectedUuid() {
        return selectedUuid;
    }

    public CouponAdapter(Context context, String selectedUuid) {
        super(context, new ArrayList<>(), null);
        this.selectedUuid = selectedUuid;

    }


    @Override
    public void convert(ViewHolder holder, int viewType, int position, CouponVO vo) {
        // Type 2 shows the raw value with the "折" unit and type 1 shows a formatted amount with
        // "元". Any other type sets neither text view.
        if (vo.getType() == 2) { //折扣券
            holder.setText(R.id.tv_money, vo.getMoney());
            holder.setText(R.id.tv_type, "折");
        } else if (vo.getType() == 1) {
            // `Double.valueOf` throws `NumberFormatException` if the money string is not numeric.
            holder.setText(R.id.tv_money, MoneyUtils.format(Double.valueOf(vo.getMoney())));
            holder.setText(R.id.tv_type, "元");
        }
        holder.setText(R.id.tv_title, vo.getName());
        holder.setText(R.id.tv_time, "有效期至" + vo.getUseEndTime());
        holder.setText(R.id.tv_rule, vo.getInstruction());
        CheckBox checkBox = holder.getView(R.id.cb_select);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setSelected(selectedStates.get(position));
        // Only row 0 inflates the header layout, so the count text and the "none" checkbox exist
        // only in this branch.
        if (viewType == TYPE_HEADER) {
            holder.setText(R.id.tv_invoice_count, "有" + getInvoiceCount() + "张可用优惠券");
            CheckBox checkNone = holder.getView(R.id.check_none);
            checkNone.setChecked(selectedStates.get(-1));
            holder.setOnClickListener(R.id.ll_select_none, this::onSelectNoneClicked);
        }

        holder.setOnClickListener(R.id.ll_coupon, v -> onCouponClicked(position, vo, v));

    }


    /**
     * Tapping "none" while it is already chosen does nothing. Otherwise it drops the uuid, marks
     * key -1 and clears every row flag.
     */
    private void onSelectNoneClicked(View view) {
        // 记录选择状态
        if (!selectedStates.get(-1)) {
            selectedUuid = null;
            selectedStates.put(-1, true);
            clearSelection();
            notifyDataSetChanged();
        }
    }

    /**
     * Tapping the coupon that is already selected does nothing, so a coupon cannot be deselected
     * here; the user has to choose "none". For example, with row 2 selected, tapping row 0 clears
     * all rows, then sets row 0 true and key -1 false.
     */
    private void onCouponClicked(int position, CouponVO vo, View view) {
        // 记录选择状态
        if (!selectedStates.get(position)) {
            clearSelection();
            selectedUuid = vo.getUuid();
            selectedStates.put(-1, false);
            selectedStates.put(position, true);
            notifyDataSetChanged();
        }
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(int count) {
        this.invoiceCount = count;
    }

    @Override
    protected ItemTypeSupport<CouponVO> createItemTypeSupport() {
        return new ItemTypeSupport<CouponVO>() {
            @Override
            public int getLayoutId(int viewType) {
                if (viewType == TYPE_HEADER) {
                    return R.layout.item_coupon_with_header;
                }
                return R.layout.item_coupon;
            }

            @Override
            public int getItemType(int position, CouponVO item) {
                // Row 0 is both the header and the first coupon. A one-item list therefore shows
                // only the header layout.
                return position == 0 ? TYPE_HEADER : TYPE_ITEM;
            }
        };
    }


    /**
     * 加载更多
     *
     * @param vos
     */
    public void addCoupons(List<CouponVO> vos) {
        mData.addAll(vos);
        // A fresh array replaces the shared one, so key -1 is dropped and "none" reads unchecked
        // afterwards. If `selectedUuid` is null, no uuid matches and every row becomes false.
        selectedStates = new SparseBooleanArray();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUuid().equals(selectedUuid)) {
                selectedStates.put(i, true);
            } else {
                selectedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<CouponVO> data) {
        super.setData(data);
        // The flags are rebuilt after the new data is stored, because `resetSelection` walks
        // `mData`.
        resetSelection();
    }

    /**
     * 设置默认选中
     */
    private void resetSelection() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUuid().equals(selectedUuid)) {
                selectedStates.put(i, true);
            } else {
                selectedStates.put(i, false);
            }
        }
        // "None" starts unchecked even when `selectedUuid` is null.
        selectedStates.put(-1, false);
        notifyDataSetChanged();
    }

    /**
     * Only the row keys are reset; key -1 is left for the callers, which set it themselves.
     */
    private void clearSelection() {
        for (int i = 0; i < this.mData.size(); i++) {
            selectedStates.put(i, false);
        }
        notifyDataSetChanged();
    }


}
