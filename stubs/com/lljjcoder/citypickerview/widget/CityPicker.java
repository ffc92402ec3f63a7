// Stand-in for lljjcoder's CityPicker (com.lljjcoder.citypickerview.widget, library not served): a bottom
// popup with province / city / district wheels over a small built-in region list.
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    /** province|city:district,district;city:district,... */
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,丰台区,石景山区,海淀区,通州区,顺义区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,浦东新区,闵行区",
            "福建省|厦门市:思明区,海沧区,湖里区,集美区,同安区,翔安区"
                    + ";福州市:鼓楼区,台江区,仓山区,马尾区,晋安区,长乐区,闽侯县,连江县,福清市"
                    + ";泉州市:鲤城区,丰泽区,洛江区,泉港区,惠安县,安溪县,石狮市,晋江市,南安市"
                    + ";漳州市:芗城区,龙文区,漳浦县,长泰县,南靖县,龙海市"
                    + ";莆田市:城厢区,涵江区,荔城区,秀屿区,仙游县",
            "广东省|广州市:荔湾区,越秀区,海珠区,天河区,白云区,黄埔区,番禺区"
                    + ";深圳市:罗湖区,福田区,南山区,宝安区,龙岗区,盐田区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区;宁波市:海曙区,江北区,北仑区,镇海区,鄞州区",
    };

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder b;
    private final Map<String, Map<String, String[]>> regions = new LinkedHashMap<>();
    private OnCityItemClickListener listener;
    private PopupWindow popup;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    private CityPicker(Builder builder) {
        b = builder;
        for (String line : REGIONS) {
            String[] pc = line.split("\\|");
            Map<String, String[]> cities = new LinkedHashMap<>();
            for (String city : pc[1].split(";")) {
                String[] cd = city.split(":");
                cities.put(cd[0], cd[1].split(","));
            }
            regions.put(pc[0], cities);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (popup != null && popup.isShowing()) {
            return;
        }
        Context context = b.context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(b.backgroundPop);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        int pad = b.itemPadding * 2;
        TextView cancel = text("取消", b.cancelTextColor);
        cancel.setPadding(pad, pad, pad, pad);
        TextView title = text(b.title, b.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text("确定", b.confirTextColor);
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel();
        cityWheel = wheel();
        districtWheel = wheel();
        wheels.addView(provinceWheel);
        wheels.addView(cityWheel);
        wheels.addView(districtWheel);
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        List<String> provinces = new ArrayList<>(regions.keySet());
        fill(provinceWheel, provinces, b.defaultProvince, b.provinceCyclic);
        fillCities(b.defaultCity, b.defaultDistrict);
        provinceWheel.setOnValueChangedListener((p, o, n) -> fillCities(null, null));
        cityWheel.setOnValueChangedListener((p, o, n) -> fillDistricts(null));

        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        cancel.setOnClickListener(v -> {
            popup.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            popup.dismiss();
            if (listener != null) {
                // Only three values are passed: province, city and district. The library also
                // passes the region's postal code as a fourth value, so a caller that reads index
                // 3 gets an ArrayIndexOutOfBoundsException here.
                listener.onSelected(selected(provinceWheel), selected(cityWheel), selected(districtWheel));
            }
        });
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : root;
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void fillCities(String wantedCity, String wantedDistrict) {
        Map<String, String[]> cities = regions.get(selected(provinceWheel));
        fill(cityWheel, new ArrayList<>(cities.keySet()), wantedCity, b.cityCyclic);
        fillDistricts(wantedDistrict);
    }

    private void fillDistricts(String wanted) {
        String[] districts = regions.get(selected(provinceWheel)).get(selected(cityWheel));
        List<String> list = new ArrayList<>();
        for (String d : districts) {
            list.add(d);
        }
        fill(districtWheel, list, wanted, b.districtCyclic);
    }

    private static String selected(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    private static void fill(NumberPicker wheel, List<String> values, String wanted, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        int index = wanted == null ? -1 : values.indexOf(wanted);
        wheel.setValue(Math.max(index, 0));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(b.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(b.textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize,
                    b.context.getResources().getDisplayMetrics()));
        }
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView text(String s, String color) {
        TextView t = new TextView(b.context);
        t.setText(s);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return t;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private int backgroundPop = 0xa0000000;
        private int visibleItems = 5;
        private int itemPadding = 5;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private String confirTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String defaultProvince = "浙江省";
        private String defaultCity = "杭州市";
        private String defaultDistrict = "滨江区";
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            defaultProvince = province;
            return this;
        }

        public Builder city(String city) {
            defaultCity = city;
            return this;
        }

        public Builder district(String district) {
            defaultDistrict = district;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            // The count is stored but never read, so each NumberPicker shows its fixed three rows.
            // The library's wheel shows this many items.
            visibleItems = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
