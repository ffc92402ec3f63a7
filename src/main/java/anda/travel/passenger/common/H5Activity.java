/*
 * Shows a web page under a header bar. Callers start it through one of two actionStart overloads,
 * which put either an H5Type or a title, plus the URL, into the Intent. onCreate reads these
 * values back, sets the header title, stores the URL and lets the base class set up and load the
 * web view. It also exposes a NativeObject to page scripts and pairs initShareAwards on create
 * with finishShareAwards on destroy.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.share.NativeObject;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * H5 页面加载 Activity
 */
public class H5Activity extends BaseWebView {

    /**
     * Extra keys shared by actionStart and onCreate; a key must change in both places together.
     */
    private static final String KEY_H5_TYPE = "H5_TYPE";
    private static final String KEY_URL = "URL";
    private static final String KEY_TITLE = "KEY_TITLE";


    @BindView(R.id.head_view)
    HeadView headView;

    public static void actionStart(Context context, H5Type type, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(KEY_H5_TYPE, type);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // Binding must run before headView is used on the next lines.
        ButterKnife.bind(this);

        H5Type type = (H5Type) getIntent().getSerializableExtra(KEY_H5_TYPE);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // The H5Type wins when both extras are present. With neither extra, the title is null.
        headView.setTitle(type != null ? type.toString() : title);
        // Sets the inherited url field before the web view is set up and loaded.
        url = getIntent().getStringExtra(KEY_URL);

        initWebView();
        // Registered before loadWebData, since a JavaScript interface only becomes visible to
        // pages loaded after it is added.
        webView.addJavascriptInterface(new NativeObject(), "NativeObject");
        NativeObject.initShareAwards(this);
        loadWebData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeObject.finishShareAwards();
    }
}
