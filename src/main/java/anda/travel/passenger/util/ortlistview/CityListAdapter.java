/*
 * Backs a city list in sort-letter order. Each row shows the city name, and shows the letter
 * header only where a new letter group starts. The list must already be sorted, for example with
 * PinyinComparator, for each header to appear once. getPositionForSection lets an index bar jump
 * to a group, and taps on a name go to the registered listener.
 */
package anda.travel.passenger.util.ortlistview;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.CityEntity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表（按拼音首字母排序）：每组第一行显示字母
 */
public class CityListAdapter extends BaseAdapter {

    private final Context context;
    private List<CityEntity> cities;
    private OnCityClickListener cityClickListener;

    public CityListAdapter(Context context, List<CityEntity> cities) {
        this.context = context;
        // A null list becomes empty so getCount and the other methods never dereference null. A
        // non-null list is kept as given, not copied.
        this.cities = cities == null ? new ArrayList<>() : cities;
    }

    public void updateList(List<CityEntity> cities) {
        this.cities = cities == null ? new ArrayList<>() : cities;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        cityClickListener = listener;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityEntity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @return the first position whose letter is section, or -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < cities.size(); i++) {
            // Linear scan that compares upper-cased letters, so 'b' and 'B' both find the B group.
            // '#' finds cities with no sort letters.
            if (sectionOf(i) == Character.toUpperCase(section)) return i;
        }
        return -1;
    }

    private char sectionOf(int position) {
        String letters = cities.get(position).getSortLetters();
        // Null or empty sort letters fall into '#', the same label as the last entry on the index
        // bar.
        return TextUtils.isEmpty(letters) ? '#' : Character.toUpperCase(letters.charAt(0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        CityEntity city = cities.get(position);
        TextView letter = (TextView) view.findViewById(R.id.tv_letter);
        // A header shows on the first row and wherever the letter differs from the row above. Rows
        // A, A, B show headers on rows 0 and 2.
        boolean first = position == 0 || sectionOf(position - 1) != sectionOf(position);
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // Text is set even when the header is hidden, so a recycled row never keeps another
        // group's letter.
        letter.setText(String.valueOf(sectionOf(position)));
        ((TextView) view.findViewById(R.id.tv_city)).setText(city.getCityName());
        // The listener is set again on each bind, so a recycled view reports the city now at this
        // position.
        view.findViewById(R.id.tv_city).setOnClickListener(v -> {
            if (cityClickListener != null) cityClickListener.onCitySelected(city);
        });
        return view;
    }

    public interface OnCityClickListener {
        void onCitySelected(CityEntity city);
    }
}
