/*
 * Full-width dialog showing cityLabel, with one row per airport built in code. Tapping a row
 * closes the dialog and reports that row's index and entity. Tapping the city label closes the
 * dialog and hands over to the city listener, and cancel only closes it.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 选择机场：列出一个城市的机场，另可换城市
 */
public class AirportSelectDialog extends BaseDialog {

    public AirportSelectDialog(Context context, List<AirportEntity> airports, int selectedIndex, String cityLabel,
                               OnAirportSelectListener listener, OnCityClickListener cityListener) {
        super(context, R.layout.dialog_airport_select);
        setWidth(ScreenUtils.getScreenWidth(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);

        setText(R.id.tv_city, cityLabel);
        // Dismisses first, then notifies, so the listener runs with this dialog already closing.
        setClickListener(R.id.tv_city, dialog -> {
            dialog.dismiss();
            if (cityListener != null) cityListener.onCityClick();
        });
        setClickListener(R.id.tv_cancel, BaseDialog::dismiss);

        ViewGroup container = (ViewGroup) findViewById(R.id.ll_airport_container);
        // A null or empty list leaves only the city and cancel controls.
        if (airports == null) return;
        for (int i = 0; i < airports.size(); i++) {
            // The index and airport are captured per row, so each row reports its own position.
            final int index = i;
            final AirportEntity airport = airports.get(i);
            TextView item = new TextView(context);
            // 12 dp of padding is converted to pixels for the screen density and applied to every
            // side of the row.
            int padding = ScreenUtils.dp2px(context, 12);
            item.setPadding(padding, padding, padding, padding);
            item.setText(airport.getName());
            // selectedIndex marks one row through the selected state; -1 or any index past the end
            // marks none.
            item.setSelected(i == selectedIndex);
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(index, airport);
            });
            container.addView(item);
        }
    }

    public interface OnAirportSelectListener {
        void onSelect(int index, AirportEntity airport);
    }

    public interface OnCityClickListener {
        void onCityClick();
    }
}
