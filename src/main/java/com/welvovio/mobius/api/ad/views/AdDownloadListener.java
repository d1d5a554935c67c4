/*
 * Hands any download started by the landing page's WebView to the system as an ACTION_VIEW intent
 * on its URL; the user agent, disposition, MIME type and length are ignored.
 */
package com.welvovio.mobius.api.ad.views;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class AdDownloadListener implements DownloadListener {
  private MobiusAdWebActivity activity;

  public AdDownloadListener(MobiusAdWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
      long contentLength) {
    // If no app can view the URL, startActivity throws ActivityNotFoundException.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
