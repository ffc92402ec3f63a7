/*
 * Shows one driver per ViewPager page. instantiateItem inflates item_driver_guide and fills the
 * avatar, name, order count, score, plate and vehicle info from the driver entity. It loads the
 * driver remark into a WebView and lists the tags in a three-column grid. Each page is added to
 * the container when it is created and removed when it is destroyed. Because the page view itself
 * is returned as the key object, isViewFromObject can match pages by identity.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail.adapter;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.GuideDriverEntity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机详情适配器
 */
public class DriverGuidePagerAdapter extends PagerAdapter {

    /**
     * These are the views of the page being built, and instantiateItem reassigns them for each
     * page.
     */
    private TextView tvName;
    private TextView tvTotalOrder;
    private TextView tvScore;
    private TextView tvVehicleNumber;
    private TextView tvVehicleInfo;
    private WebView webIntroduce;
    private RecyclerView rvTags;


    private OnDriverSelectListener listener;
    private DriverTagAdapter tagAdapter;
    private ImageView ivPic;

    public interface OnDriverSelectListener {
        void onDriverSelect(int position);
    }

    ArrayList<GuideDriverEntity> drivers;
    Context context;


    /**
     * The data must really be an ArrayList, or the cast throws ClassCastException. The caller's
     * list is kept as it is, not copied.
     */
    public DriverGuidePagerAdapter(Context c, List<GuideDriverEntity> data, OnDriverSelectListener listener) {
        this.context = c;
        this.drivers = (ArrayList<GuideDriverEntity>) data;
        this.listener = listener;
    }




    @Override
    public int getCount() {
        return drivers.size();
    }

    /**
     * The object passed in here is the root view that instantiateItem returned, so it can be
     * removed directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);


    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes the driver list directly, so it must be below getCount.
        GuideDriverEntity guideDriver = drivers.get(position);

        // The layout is inflated without a parent, so the layout parameters of its XML root are
        // not applied. The root is attached to the container by addView below.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_driver_guide, null);

        ivPic = (CircleImageView) root.findViewById(R.id.iv_driver_pic);
        tvName = (TextView) root.findViewById(R.id.tv_driver_name);
        tvTotalOrder = (TextView) root.findViewById(R.id.tv_total_order);
        tvScore = (TextView) root.findViewById(R.id.tv_driver_score);
        tvVehicleNumber = (TextView) root.findViewById(R.id.tv_vehicle_number);
        tvVehicleInfo = (TextView) root.findViewById(R.id.tv_vehicle_info);
        rvTags = (RecyclerView) root.findViewById(R.id.rv_tag);
        webIntroduce = (WebView) root.findViewById(R.id.tv_driver_introduce);

        // Configures the WebView found above and loads the driver's remark into it.
        loadIntroduction(webIntroduce, guideDriver);

        // Glide shows the placeholder drawable until the avatar image has loaded.
        Glide.with(context).load(guideDriver.getAvatar()).placeholder(R.drawable.im_morentouxiang).into(ivPic);
        tvName.setText(guideDriver.getActualName());
        // The order count gets the suffix 单, so 12 is shown as "12单".
        tvTotalOrder.setText(guideDriver.getCountConfirm() + "单");
        tvScore.setText(guideDriver.getScore());
        tvVehicleNumber.setText(guideDriver.getVehicleNo());
        tvVehicleInfo.setText(guideDriver.getVehicleInfo());


        // Each page gets its own tag adapter, laid out as three tags per row.
        rvTags.setLayoutManager(new GridLayoutManager(context, 3));
        tagAdapter = new DriverTagAdapter(context);
        rvTags.setAdapter(tagAdapter);
        // Tags are added only when the list is non-null and non-empty; otherwise the grid stays
        // empty.
        if (guideDriver.getTags() != null && guideDriver.getTags().size() > 0)
            tagAdapter.addAll(guideDriver.getTags());


        ((ViewPager) container).addView(root);
        // PagerAdapter requires the page to be added to the container before it is returned. The
        // returned root is the key that destroyItem and isViewFromObject receive later.
        return root;
    }

    /**
     * Sets up the remark WebView. Links open inside the WebView, and JavaScript and automatically
     * opened windows are allowed. Cached content is used before the network. The page is laid out
     * in a single column with zoom controls and a default font size of 12.
     */
    public void loadIntroduction(WebView webIntroduce, GuideDriverEntity guideDriver) {
        this.webIntroduce.setWebViewClient(new WebViewClient() {   //设置网页的视图客户端
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;   //所有的web点击事件视图都由webview处理（webview控件继续使用）
            }
        });

        WebSettings webSettings = this.webIntroduce.getSettings(); //webview相关设置，支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存

        //设置布局以及显示屏幕
        webSettings.setSupportZoom(true);
        // With a wide viewport, the page's own viewport meta tag sets the layout width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        webSettings.setDisplayZoomControls(true); //设置是否显示缩放按钮
        webSettings.setDefaultFontSize(12);//设置页面的默认字体大小
        String introduce = guideDriver.getDriverRemark();

        // The remark is loaded as a URL, not as HTML text. A null or empty remark leaves the
        // WebView blank.
        if (!TextUtils.isEmpty(introduce)) this.webIntroduce.loadUrl(introduce);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
