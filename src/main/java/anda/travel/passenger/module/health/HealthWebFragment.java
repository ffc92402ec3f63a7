/*
 * Shows a health web page in a WebView inside a fragment. newInstance stores a businessType
 * argument. onCreateView injects sharedPrefs, reads the user info and, when businessType is
 * present, configures the WebView and loads the health URL. On each navigation the WebView client
 * opens tel: links externally and adds or removes the NativeObject bridge depending on the target
 * host. onDestroy destroys the WebView and ends the share awards.
 */
package anda.travel.passenger.module.health;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.share.NativeObject;
import anda.travel.passenger.util.user.UserInfo;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.SpHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import javax.inject.Inject;

public class HealthWebFragment extends BaseFragment {

  protected WebView webView;
  protected LinearLayout loadErrorLayout;
  protected ProgressBar progressBar;


  private String businessType;

  private UserInfo urlConfig = null;

  private NativeObject nativeObject;

  public static HealthWebFragment newInstance(String businessType) {
    Bundle args = new Bundle();
    HealthWebFragment fragment = new HealthWebFragment();
    args.putString("businessType", businessType);
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  SpHelper sharedPrefs;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_bus_other_web, container, false);
    // sharedPrefs must be injected before initWebView, which reads the token from it.
    Application.getAppComponent().inject(this);
    // Without a businessType argument the WebView is never set up and webView stays null; loadPage
    // and onDestroy both handle that null.
    if(getArguments() != null && getArguments().getString("businessType") != null){
      businessType = getArguments().getString("businessType");
      urlConfig = UserManager.getInstance().getUserInfo();
      initWebView(mView);
    }
    return mView;
  }
  /**
   * Appended with no separator, so an existing agent "...Mobile" becomes "...Mobilehealth", and an
   * empty agent is replaced by the suffix alone.
   */
  protected static final String HEALTH_USER_AGENT_SUFFIX = "health";
  protected void initWebView(View rootView) {
    webView = (WebView) rootView.findViewById(R.id.web_view);
    loadErrorLayout = (LinearLayout) rootView.findViewById(R.id.load_error_layout);
    progressBar = (ProgressBar)rootView.findViewById(R.id.webview_progress);



    WebSettings webSettings = webView.getSettings();
    webSettings.setPluginState(WebSettings.PluginState.ON);

    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不能缓存
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);

    String existUAString = webSettings.getUserAgentString();
    String newUAString;
    if (!TextUtils.isEmpty(existUAString)) {
      newUAString = existUAString + HEALTH_USER_AGENT_SUFFIX;
    } else {
      newUAString = HEALTH_USER_AGENT_SUFFIX;
    }
    webSettings.setUserAgentString(newUAString);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBuiltInZoomControls(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setWebChromeClient(chromeClient);
    webView.setWebViewClient(viewClient);
    webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
    webView.setVerticalScrollbarOverlay(false);
    webView.setHorizontalScrollBarEnabled(false);//水平不显示
    webView.setHorizontalScrollbarOverlay(false);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }



    // 与web交互
    nativeObject = new NativeObject();
    // The bridge is registered before the first load so the initial page can call it.
    // initShareAwards is paired with finishShareAwards in onDestroy.
    webView.addJavascriptInterface(nativeObject,"NativeObject");
    NativeObject.initShareAwards(getContext());
    // One fixed business id gets the stored token and source=1 added to the query; any other id is
    // passed as entBusiUuid. Both branches add '?', so getHealthUrl must not carry a query string
    // of its own.
    if(businessType.equals("ENTBUSINESS100000000000000000008")){
      loadPage(urlConfig.getHealthUrl() + "?"+"token="+ RetrofitRequestTool.getToken(sharedPrefs)+"&source=1");
    }else {
      loadPage(urlConfig.getHealthUrl() + "?"+"entBusiUuid="+businessType);
    }
  }

  private void loadPage(String url) {
    if (webView != null && !TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
  }

  /**
   * Compares only scheme and host: the scheme must be http or https, and the host must equal the
   * configured health URL's host, ignoring case. Path, port and query are not checked. Returns
   * false when the user info, the URL or the health URL is missing.
   */
  private boolean isHealthPage(String url) {
    if (urlConfig == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(urlConfig.getHealthUrl())) {
      return false;
    }
    Uri target = Uri.parse(url);
    Uri base = Uri.parse(urlConfig.getHealthUrl());
    String scheme = target.getScheme();
    return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
        && target.getHost() != null
        && target.getHost().equalsIgnoreCase(base.getHost());
  }

  /*--------------------------------WebViewClient与WebChromeClient--------------------------------*/
  // WebViewClient主要帮助WebView处理各种通知、请求事件
  protected WebViewClient viewClient = new WebViewClient() {


    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Each finished load hides the progress bar and shows the WebView.
      progressBar.setVisibility(View.GONE);
      webView.setVisibility(View.VISIBLE);
      webView.getSettings().setLoadsImagesAutomatically(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // tel: links are handed to an app through ACTION_VIEW. Any other URL is loaded in this
      // WebView after the bridge is added or removed for its host, and returning true stops the
      // WebView from loading it a second time.
      if(url.startsWith("tel:")){//判断是否为拨打电话的uri
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
      }else {
        if (isHealthPage(url)) {
          webView.addJavascriptInterface(nativeObject, "NativeObject");
        } else {
          webView.removeJavascriptInterface("NativeObject");
        }
        webView.loadUrl(url);
      }
      return true;
    }
  };

  // WebChromeClient主要辅助WebView处理JavaScript的对话框、网站图标、网站title、加载进度等
  protected WebChromeClient chromeClient = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Progress 100 is skipped, since onPageFinished hides the bar at that point.
      if (newProgress != 100) {
        progressBar.setProgress(newProgress);
      }
      super.onProgressChanged(view, newProgress);
    }
  };


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // webView is set to null after destroy so later code finds no WebView. The static
    // finishShareAwards runs whether or not a WebView was created.
    if (webView != null) {
      webView.getSettings().setBuiltInZoomControls(true);
      webView.destroy();
      webView = null;
    }
    NativeObject.finishShareAwards();
  }
}
