/*
 * When a page finishes, marks the web activity as loaded, shows its WebView and hides the progress
 * bar if there is one.
 */
package com.welvovio.mobius.api.ad.views;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
  private MobiusAdWebActivity activity;

  public AdWebViewClient(MobiusAdWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // This runs for every finished page, including later navigations, so these steps may repeat.
    activity.loaded = true;
    activity.webView.setVisibility(View.VISIBLE);
    if (activity.progressBar != null) {
      activity.progressBar.setVisibility(View.GONE);
    }
  }
}
