package anda.travel.passenger.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the driver-guide gallery (neighbouring pages show at the sides through the page
 * margin).
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    /**
     * The constructor used when the view is inflated from XML.
     */
    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
