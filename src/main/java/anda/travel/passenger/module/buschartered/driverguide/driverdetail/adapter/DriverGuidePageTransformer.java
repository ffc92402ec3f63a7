/*
 * Scales ViewPager pages so the page in the centre appears larger than its neighbours while the
 * user swipes.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面缩放动画
 */

public class DriverGuidePageTransformer implements ViewPager.PageTransformer {


    private  static final float MIN_SCALE = 0.95F;
    private  static final float MAX_SCALE = 1.05f;
    @Override
    public void transformPage(View view, float position) {
        if(position<=1) {
            // The scale falls linearly from 1.05 at position 0 to 0.95 at position ±1. For
            // example, position 0.5 gives 0.95 + 0.5 × 0.1 = 1.0.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        }
        else{
            view.setScaleX(0.95f);
            view.setScaleY(0.95f);
        }
    }


}
