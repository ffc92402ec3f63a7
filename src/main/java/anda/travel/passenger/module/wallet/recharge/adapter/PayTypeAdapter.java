/*
 * Binds the recharge screen's payment options to a list. It draws each option's icon and name and
 * marks at most one as checked. The adapter only stores the selected position. Callers change it
 * through setSelectedPosition and must refresh the list themselves, because the setter only
 * assigns the field.
 */
package anda.travel.passenger.module.wallet.recharge.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.wallet.recharge.RechargeFragment;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 充值的支付方式列表，单选（只记录选择，不发起支付）
 */
public class PayTypeAdapter extends BaseRecyclerAdapter<RechargeFragment.PayItem> {

    /**
     * Starts at 0, so the first option shows as checked before any choice is made. A value outside
     * 0 to size minus 1 leaves every row unchecked.
     */
    private int selectedPosition;

    public PayTypeAdapter(Context context, List<RechargeFragment.PayItem> payItems) {
        super(context, payItems, R.layout.item_pay_type);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, RechargeFragment.PayItem item) {
        ((ImageView) holder.getView(R.id.iv_pay_type_icon)).setImageResource(item.iconRes);
        holder.setText(R.id.tv_pay_type_name, item.name);
        // Uses the selected state, not a checked state. For example, with selectedPosition 1 only
        // the second row's check view is selected.
        holder.getView(R.id.cb_pay_type_check).setSelected(position == selectedPosition);
    }
}
