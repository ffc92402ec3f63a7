/*
 * Lets the user pick a car type from a wheel. It keeps the CarTypeEntity list and shows their
 * names through CarTypePickerDialog. The names list is built in the same order as the entities, so
 * the index the picker reports maps straight back to the entity passed to the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.data.entity.CarTypeEntity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择一个车型，回传所选的车型
 */
public class ItemPickerDialog {

    private final CarTypePickerDialog picker;
    private final List<CarTypeEntity> items = new ArrayList<>();

    public ItemPickerDialog(Context context, String title, OnItemSelectedListener listener) {
        picker = new CarTypePickerDialog(context, title, (index, name) -> {
            // The index was already checked against the names list, and that list has as many
            // entries as items, so items.get(index) stays in range.
            if (listener != null) listener.onItemSelected(index, items.get(index));
        });
    }

    public ItemPickerDialog setItems(List<CarTypeEntity> carTypes, int selected) {
        // Replaces the previous car types; null gives an empty picker.
        items.clear();
        if (carTypes != null) items.addAll(carTypes);
        List<String> names = new ArrayList<>();
        for (CarTypeEntity carType : items) {
            // One name per entity in the same order, which keeps index positions aligned with
            // items.
            names.add(carType.getName());
        }
        picker.setData(names, selected);
        return this;
    }

    public void show() {
        picker.show();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, CarTypeEntity item);
    }
}
