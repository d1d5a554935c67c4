package com.welvovio.mobius.api.ad.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MobiusAdWebActivityTest {
  @Test
  public void loadsTheLinkShowsThePageHandsOnDownloadsAndGoesBack() {
    String link = "http://localhost/landing";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiusAdWebActivity.class)
        .putExtra("web_title", "ABCDEFGH").putExtra("web_link", link);
    ActivityController<MobiusAdWebActivity> controller =
        Robolectric.buildActivity(MobiusAdWebActivity.class, intent).setup();
    MobiusAdWebActivity activity = controller.get();
    ShadowWebView web = shadowOf(activity.webView);
    assertEquals("ABCDEF...", activity.toolBar.titleText.getText().toString());
    assertEquals(link, web.getLastLoadedUrl());
    web.getWebChromeClient().onProgressChanged(activity.webView, 60);
    assertEquals(60, activity.progressBar.getProgress());
    assertEquals(View.GONE, activity.webView.getVisibility());
    web.getWebViewClient().onPageFinished(activity.webView, link);
    assertEquals(View.VISIBLE, activity.webView.getVisibility());
    assertEquals(View.GONE, activity.progressBar.getVisibility());

    web.getDownloadListener().onDownloadStart(link + ".apk", "", "", "", 0);
    Intent download = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals(link + ".apk", download.getDataString());

    activity.toolBar.backButton.performClick();
    assertTrue(activity.isFinishing());
    // Page events after onDestroy leave the nulled progress bar alone.
    controller.pause().stop().destroy();
    web.getWebChromeClient().onProgressChanged(activity.webView, 100);
    web.getWebViewClient().onPageFinished(activity.webView, link);
  }
}
