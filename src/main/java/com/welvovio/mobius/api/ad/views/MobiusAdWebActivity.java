/*
 * Shows an ad link in a WebView inside an activity with a toolbar. onCreate reads the title and
 * URL from the intent and starts loading the URL. It installs the chrome, page and download
 * handlers, configures the WebView settings and gives the toolbar a ToolBarListener. The WebView
 * starts hidden, with the progress bar shown.
 */
package com.welvovio.mobius.api.ad.views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import cn.niceApp.short_video.R;

public class MobiusAdWebActivity extends FragmentActivity {

  public ProgressBar progressBar;
  public WebView webView;
  public MobiusAdToolBarView toolBar;

  public boolean loaded;
  public String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    toolBar = findViewById(R.id.activity_mobius_ad_web_toolbar);
    webView = findViewById(R.id.activity_mobius_web_container);
    progressBar = findViewById(R.id.activity_mobius_web_progress);
    webView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    title = getIntent().getStringExtra("web_title");
    if (title != null) {
      // Titles longer than six characters are cut and get an ellipsis, so "Hello World" becomes
      // "Hello ..."; a missing title leaves the toolbar title untouched.
      if (title.length() > 6) {
        title = title.substring(0, 6) + "...";
      }
      toolBar.setTitle(title);
      toolBar.setTitleVisibility(View.VISIBLE);
    }
    String url = getIntent().getStringExtra("web_link");
    webView.loadUrl(url);
    webView.setWebChromeClient(new AdWebChromeClient(this));
    webView.setWebViewClient(webViewClient);

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheMaxSize(1024 * 1024 * 16);
    settings.setAppCachePath(getCacheDir().getAbsolutePath());
    settings.setAppCacheEnabled(true);
    //增加对下载的监听
    webView.setDownloadListener(new AdDownloadListener(this));
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    settings.setAllowFileAccess(true);
    settings.setTextSize(WebSettings.TextSize.NORMAL);
    settings.setLoadsImagesAutomatically(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSaveFormData(true);
    settings.setSupportZoom(true);
    settings.setDatabaseEnabled(true);
    settings.setDefaultTextEncodingName("utf-8");

    toolBar.setListener(new ToolBarListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The WebView is destroyed when the activity is destroyed.
    if (webView != null) {
      webView.destroy();
    }
    progressBar = null;
  }

  /**
   * Created during construction, before onCreate runs, so it is ready when onCreate installs it.
   */
  public WebViewClient webViewClient = new AdWebViewClient(this);

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back walks the WebView history first; the activity's default handling runs only when there
    // is no earlier page.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();// 返回前一个页面
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
