/*
 * Mirrors the WebView's load progress, 0 to 100, onto the web activity's progress bar when one
 * exists.
 */
package com.welvovio.mobius.api.ad.views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AdWebChromeClient extends WebChromeClient {
  private MobiusAdWebActivity activity;

  public AdWebChromeClient(MobiusAdWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // The bar may be absent, and AdWebViewClient makes the same check before hiding it.
    if (activity.progressBar != null) {
      activity.progressBar.setProgress(newProgress);
    }
  }
}
