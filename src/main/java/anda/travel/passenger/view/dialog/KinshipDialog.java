/*
 * Shows the kinship accounts in a vertical list at 70% of screen width. The user can pick one
 * whose balance covers a non-zero amount. The pick is highlighted and passed to the listener
 * together with this dialog, and the close button dismisses.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class KinshipDialog extends BaseDialog {

    private KinshipAdapter adapter;

    public KinshipDialog(Context context, List<KinshipEntity> kinships, KinshipEntity selectedKinship, double amount, OnKinshipSelectListener listener) {
        super(context, R.layout.dialog_kinship_list);

        this.setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.7));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rec_dialog_list);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A missing selection becomes an empty uuid, so the adapter never calls equals on null.
        adapter = new KinshipAdapter(context, kinships, amount,
                (selectedKinship == null ? "" : selectedKinship.getUuid()));
        adapter.setOnItemClickListener(R.id.tv_content, (position, convertView, data) -> {
            // Taps on rows that cannot pay are ignored. With amount 50 and balance 30 nothing
            // happens, and a zero amount blocks every row.
            if (amount > data.getMainAccountAmount() || amount == 0) {//true 余额不足
                return;
            }
            // The highlight is updated before the listener runs; the listener receives the dialog
            // so it can dismiss it.
            adapter.setSelectedUuid(data.getUuid());
            if (listener != null) {
                listener.onSelect(data, this);
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_dialog_close).setOnClickListener(v -> {
            dismiss();
        });

    }

    interface OnKinshipSelectListener {
        void onSelect(KinshipEntity kinship, KinshipDialog dialog);
    }
}
