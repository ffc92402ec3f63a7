/*
 * Hosts a WebView inside an activity and wires its settings, progress bar and error layout
 * together. Subclasses first call initWebView to bind the three views and install the two client
 * objects, then set url or html and call loadWebData. The WebViewClient drives the visible state:
 * onPageStarted shows the progress bar, onPageFinished hides it and shows the page, and
 * onReceivedError swaps in a blank page plus the error layout. After each finished page an
 * optional Handler gets an empty message. The lifecycle overrides forward pause, resume, state
 * saving and destruction to the WebView.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 描述:WEB基类
 */
public class BaseWebView extends BaseActivity {
    private static final String TAG = "BaseWebView";
    public static final String URL_INTENT_KEY = "url";
    public static final String TITLE_INTENT_KEY = "title";
    public static final String HTML_KEY = "html";

    // 追加到 User-Agent 末尾的标识
    protected static final String UA = "health";

    protected ProgressBar webviewProgress;
    protected LinearLayout loadErrorLayout;

    protected String url;
    protected String html;
    protected WebView webView;

    /**
     * Progress 100 is never written to the bar, because onPageFinished hides the bar at that point
     * anyway.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (newProgress != 100) {
                webviewProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * Uses webView, webviewProgress and loadErrorLayout directly, so initWebView must have bound
     * them before any page event fires.
     */
    protected WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
            webviewProgress.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Image loading is switched off in onPageStarted and back on here, so images are
            // fetched only once the page itself has finished.
            webView.getSettings().setLoadsImagesAutomatically(true);
            callback();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webviewProgress.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The subclass hook runs first but cannot veto the load; the decision below always
            // happens afterwards.
            BaseWebView.this.shouldOverrideUrlLoading(view, url);
            // Links starting with tel: go to whatever app handles ACTION_VIEW, and every other
            // link loads in this same WebView. Returning true stops the WebView from also handling
            // the URL itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The blank document replaces the failed content so nothing partial stays visible
            // behind the error layout.
            loadWebByDataWithBaseURL("<html></html>");
            loadErrorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时拒绝加载
            handler.cancel();
        }
    };

    /**
     * Receives what=0 after every finished page, including the blank page loaded on error or when
     * there is no content.
     */
    private Handler callbackHandler;//加载完毕时的回调

    protected void shouldOverrideUrlLoading(WebView view, String url) {
    }

    protected void onWebPageFinished(View view, String url) {
    }

    protected void setHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    /**
     * Sends only while both the WebView and a handler exist; once onDestroy nulls webView, late
     * page events send nothing.
     */
    private void callback() {
        if (webView != null && callbackHandler != null) {
            callbackHandler.sendEmptyMessage(0);
        }
    }

    protected void initWebView() {
        initWebView(null);
    }

    /**
     * With a non-null view the three widgets are looked up inside it, otherwise in the activity's
     * content view. Either way the ids web_view, load_error_layout and webview_progress must exist
     * there.
     */
    protected void initWebView(View view) {
        if (view != null) {
            webView = (WebView) view.findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) view.findViewById(R.id.load_error_layout);
            webviewProgress = (ProgressBar) view.findViewById(R.id.webview_progress);
        } else {
            webView = (WebView) findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) findViewById(R.id.load_error_layout);
            webviewProgress = (ProgressBar) findViewById(R.id.webview_progress);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        // The marker is appended with no separator; for example a default agent string "X" becomes
        // "Xhealth", and an empty one becomes just "health".
        String ua = webSettings.getUserAgentString();
        if (TextUtils.isEmpty(ua)) {
            ua = UA;
        } else {
            ua = ua + UA;
        }
        webSettings.setUserAgentString(ua);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // Mixed-content mode exists only from Lollipop on, so older devices keep the platform
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * The url and html fields must be set before this call. The two checks are independent, so
     * when both are non-empty the html load is issued after the url load. When both are empty a
     * blank page is loaded.
     */
    protected void loadWebData() {
        if (!TextUtils.isEmpty(url)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWeb(url);
        }
        if (!TextUtils.isEmpty(html)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWebByDataWithBaseURL(html);
        }

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            loadWebByDataWithBaseURL("<html></html>");
        }
    }

    /**
     * Does nothing when webView is null or the url is empty or null.
     */
    protected void loadWeb(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            synCookies(this, url);
            webView.loadUrl(url);
        }
    }

    /**
     * Every call forces single-column layout, the largest text size and a 100 percent scale, even
     * when the data is empty. A null base URL is passed, so relative links in the data have no
     * base to resolve against.
     */
    protected void loadWebByDataWithBaseURL(String data) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setInitialScale(100);
        if (webView != null && !TextUtils.isEmpty(data)) {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    // Web set start
    protected void setWebInitialScale(int scale) {
        if (webView != null) {
            webView.setInitialScale(scale);
        }
    }

    protected void setWebUseWideViewPort(boolean use) {
        if (webView != null) {
            webView.getSettings().setUseWideViewPort(use);
        }
    }

    protected void setWebLoadWithOverviewMode(boolean mode) {
        if (webView != null) {
            webView.getSettings().setLoadWithOverviewMode(mode);
        }
    }

    protected void setWebBuiltInZoomControls(boolean zoom) {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(zoom);
        }
    }

    protected void setWebLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        if (webView != null) {
            webView.getSettings().setLayoutAlgorithm(algorithm);
        }
    }

    /**
     * Display zoom controls are set only from API 11 on; below that the call is skipped.
     */
    @SuppressLint("NewApi")
    protected void setWebDisplayZoomControls(boolean display) {
        if (webView != null && Build.VERSION.SDK_INT >= 11) {
            webView.getSettings().setDisplayZoomControls(display);
        }
    }

    /**
     * Creates the cookie sync instance and turns cookie acceptance on; the url argument is not
     * read.
     */
    protected void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    protected void setWebCacheModel(int cache) {
        if (webView != null) {
            webView.getSettings().setCacheMode(cache);
        }
    }

    // Web set End

    @Override
    protected void onDestroy() {
        // Nulling the field after destroy makes the null checks in the setters, loadWeb and
        // callback treat the view as gone.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the WebView's history in the same bundle the activity saves.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public void loadErrorOnclick(View v) {
    }
}
