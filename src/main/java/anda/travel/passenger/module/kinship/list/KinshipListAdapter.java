/*
 * Binds each KinshipVO to an item_kinship_list row, showing the other person's name and phone and
 * a tag saying who pays for whom. It can also drive an empty-state label through a data observer.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.module.vo.KinshipVO;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 亲情账户列表：对方姓名、手机号，以及谁为谁代付（isPayer 1：我为对方付，2：对方为我付）
 */
public class KinshipListAdapter extends BaseRecyclerAdapter<KinshipVO> {

    public KinshipListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_kinship_list);
    }

    public void setEmptyView(TextView emptyView) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full notifyDataSetChanged refreshes reach onChanged; range notifications
                // leave the label as it was.
                emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, KinshipVO item) {
        // Any isPayer other than 1, not only 2, takes the else branch, so the payer's name and
        // phone are shown with the pay-for-me tag.
        boolean iPay = item.isPayer == 1;
        holder.setText(R.id.tv_name, iPay ? item.benificiaryName : item.payerName);
        holder.setText(R.id.tv_phone, iPay ? item.benificiaryPhone : item.payerPhone);
        holder.setText(R.id.tv_tag, mContext.getString(iPay ? R.string.kinship_phone_notice_payfor : R.string.kinship_phone_notice_payforme));
    }
}
