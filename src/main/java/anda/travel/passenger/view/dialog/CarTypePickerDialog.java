/*
 * Wraps a single-column wheel picker that shows a list of strings and reports the confirmed row's
 * index and text. The constructor configures the picker once. setData refills the internal list,
 * which the picker displays, and picks the row shown first. The confirm callback reads the same
 * list, so the index is checked against it before the listener is called.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择一项文字（车型、调度费、用车天数）
 */
public class CarTypePickerDialog {

    private final OptionsPickerView<String> pickerView;
    /**
     * This is the same list object handed to the picker in setData, so both refer to one list that
     * setData refills.
     */
    private final List<String> items = new ArrayList<>();

    public CarTypePickerDialog(Context context, String title, OnItemSelectedListener listener) {
        pickerView = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            // Guards against an index outside the current list, e.g. confirming an empty picker,
            // so items.get never throws; a null listener ignores the confirm.
            if (listener != null && options1 >= 0 && options1 < items.size()) {
                listener.onItemSelected(options1, items.get(options1));
            }
        })
                .setSubmitText("确定").setCancelText("取消").setTitleText(title).setSubCalSize(14).setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(context, R.color.text_primary))
                .setSubmitColor(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_aid_primary))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.divide_line))
                .setCyclic(false, false, false).setOutSideCancelable(true).build();
    }

    /**
     * @param selected index shown first
     */
    public CarTypePickerDialog setData(List<String> data, int selected) {
        // The old entries are dropped before copying; null data leaves the picker empty.
        items.clear();
        if (data != null) items.addAll(data);
        pickerView.setPicker(items);
        // selected is the row index to start on, e.g. 1 shows the second entry first.
        pickerView.setSelectOptions(selected);
        return this;
    }

    public void show() {
        pickerView.show();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
