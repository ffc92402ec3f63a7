/*
 * Fills rows of a RecyclerView with bank cards, showing the name, the display card number and a
 * logo for each card. An optional empty-state TextView is switched by a data observer, so it
 * follows full data-set changes.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.BankCardVO;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定的银行卡：银行图标、银行名、卡号
 */
public class CardListAdapter extends BaseRecyclerAdapter<BankCardVO> {

    public CardListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_card_list);
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it directly sends no notification to
     * the RecyclerView.
     */
    public List<BankCardVO> getData() {
        return mData;
    }

    /**
     * The observer only handles onChanged(), which follows notifyDataSetChanged(). Item-range
     * notifications such as notifyItemRemoved leave the empty view as it was. Each call also
     * registers one more observer.
     */
    public void setEmptyView(TextView emptyView) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BankCardVO item) {
        holder.setText(R.id.tv_bank, item.getBankName());
        holder.setText(R.id.tv_card, item.getDisplayCardNum());
        // Glide shows the placeholder drawable while the logo is loading.
        Glide.with(mContext).load(item.getBankLogoUrl()).placeholder(R.drawable.xingyongka_moren)
                .into((ImageView) holder.getView(R.id.img_logo));
    }
}
