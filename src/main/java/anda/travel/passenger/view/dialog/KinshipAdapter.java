/*
 * Lists kinship accounts as a nickname plus a note on whether that account's main balance covers
 * the amount, and highlights the row whose uuid matches the current selection.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.KinshipEntity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class KinshipAdapter extends BaseRecyclerAdapter<KinshipEntity> {

    private String selectedUuid = "";
    private double minAmount;

    public KinshipAdapter(Context context, List<KinshipEntity> dataList, double amount, String selectedUuid) {
        super(context, dataList, R.layout.item_dialog_kinship_list);

        this.minAmount = amount;
        this.selectedUuid = selectedUuid;
    }

    @Override
    public void convert(ViewHolder viewHolder, int viewType, int position, KinshipEntity kinship) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_content);
        textView.setText(buildTitle(kinship));
        // A row is highlighted only when its uuid matches, its balance is at least the amount and
        // the amount is non-zero. selectedUuid must not be null, because equals is called on it.
        textView.setSelected(selectedUuid.equals(kinship.getUuid()) && kinship.getMainAccountAmount() >= minAmount && minAmount != 0);
        viewHolder.getView(R.id.divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private String buildTitle(KinshipEntity data) {
        // A balance equal to the amount counts as enough.
        return data.getMainAccountNickname() + (data.getMainAccountAmount() >= minAmount ? "（余额充足）" : "（余额不足）");
    }

    /**
     * Redraws every row so the old highlight clears.
     */
    public void setSelectedUuid(String selectedUuid) {
        this.selectedUuid = selectedUuid;
        notifyDataSetChanged();
    }
}
