/*
 * Shows a first-run guide as swipeable pages, and the last page leads on to the home screen.
 * onCreate builds every page up front, pairing one layout with one background image at each index
 * of two resource arrays. The anonymous PagerAdapter then only attaches and detaches those
 * prebuilt views. The start action on the last page stores false under the first-open key, opens
 * MainActivity and finishes.
 */
package anda.travel.passenger.module.guide;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.utils.SpHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {
    private List<View> guideViews;

    @BindView(R.id.vp_guide) ViewPager mVpGuide;

    @Inject SpHelper prefs;

    public static void start(Context from) {
        Intent intent = new Intent(from, GuideActivity.class);
        from.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setTabColor(R.color.tools_bg_guide);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        guideViews = new ArrayList<>();
        TypedArray guideLayouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray guideImages = getResources().obtainTypedArray(R.array.guide_backgrounds);
        // The loop runs to the longer array's length, and an entry that holds no resource reads as
        // id 0, which createGuidePage turns into a skipped page. With 3 entries in each array, the
        // calls see ++i as 1, 2 and 3, so hasStartBtn is true only on the third call.
        int max = Math.max(guideLayouts.length(), guideImages.length());
        // the index is advanced inside the call, so only the last page gets the start button
        for (int i = 0; i < max; ) {
            View guidePage = createGuidePage(guideLayouts.getResourceId(i, 0), guideImages.getResourceId(i, 0), ++i == max);
            if (guidePage != null) {
                guideViews.add(guidePage);
            }
        }
        mVpGuide.setAdapter(pagerAdapter);
    }

    /**
     * Returns null when either id is 0, so a page needs both a layout and an image. The view is
     * inflated against the pager only to get its layout params; the adapter attaches it later.
     */
    private View createGuidePage(@LayoutRes int layoutId, @DrawableRes int imageId, boolean hasStartBtn) {
        if (layoutId == 0 || imageId == 0) return null;
        View view = getLayoutInflater().inflate(layoutId, mVpGuide, false);
        ImageView guideImage = (ImageView) view.findViewById(R.id.img_guide);
        if (hasStartBtn) {
            View startBtn = view.findViewById(R.id.tv_guide_btn);
            // without a start button the whole page is clickable
            (startBtn == null ? view : startBtn).setOnClickListener(this::onStartClick);
        }
        Glide.with(this).load(imageId).into(guideImage);
        return view;
    }

    /**
     * finish() removes the guide from the back stack, so Back from the home screen does not return
     * here.
     */
    private void onStartClick(View v) {
        prefs.put("LaunchActivity#FIRST_OPEN_APP", false);
        MainActivity.start(this);
        finish();
    }

    /**
     * Created as a field initializer, so it exists before onCreate, but it reads guideViews, which
     * is complete before setAdapter runs. instantiateItem returns the view itself as the page key,
     * which is why isViewFromObject is an identity check.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override public int getCount() {
            return guideViews.size();
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            container.addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideViews.get(position));
        }

        @Override public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    };
}
