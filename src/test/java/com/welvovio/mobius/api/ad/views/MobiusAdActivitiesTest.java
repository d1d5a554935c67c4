/*
 * Drives MobiusAdWebActivity and MobiusRewardVideoActivity by calling the listeners they
 * registered on their WebView, VideoView and buttons, then checks views, started intents, server
 * reports and the reward listener's log. calls collects RewardVideoHolder.listener events as name
 * or name[args].
 */
package com.welvovio.mobius.api.ad.views;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import sdk.ads.engine.core.model.RewardVideoHolder;
import sdk.ads.mediation.RewardVideoListener;

@RunWith(RobolectricTestRunner.class)
public class MobiusAdActivitiesTest {
  private final List<String> calls = new ArrayList<>();
  private final String link = "http://localhost/landing";

  @Test
  public void landingPageLoadsShowsHandsOnDownloadsAndGoesBack() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiusAdWebActivity.class)
        .putExtra("web_title", "ABCDEFGH").putExtra("web_link", link);
    MobiusAdWebActivity activity = Robolectric.buildActivity(MobiusAdWebActivity.class, intent).setup().get();
    ShadowWebView web = shadowOf(activity.webView);
    assertEquals("ABCDEF...", activity.toolBar.titleText.getText().toString());
    assertEquals(link, web.getLastLoadedUrl());
    // Robolectric's WebView loads nothing, so page finish is fired by hand through the registered
    // client.
    web.getWebViewClient().onPageFinished(activity.webView, link);
    assertEquals(View.VISIBLE, activity.webView.getVisibility());
    assertEquals(View.GONE, activity.progressBar.getVisibility());
    // A download URL is expected to come back unchanged as the data of an ACTION_VIEW intent.
    web.getDownloadListener().onDownloadStart(link + ".apk", "", "", "", 0);
    Intent download = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals(link + ".apk", download.getDataString());
    // Back is expected to reach the toolbar's listener and finish the activity.
    activity.toolBar.backButton.performClick();
    assertTrue(activity.isFinishing());
  }

  private MobiusRewardVideoActivity startRewardVideo(String videoUrl) throws Exception {
    // Starts the server first, so rewardAd's image URL and the reports use its port.
    startServer();
    // Set before the activity is built, so events raised during creation, like the 1005 error, are
    // recorded too.
    RewardVideoHolder.listener = recorder(RewardVideoListener.class, calls::add);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiusRewardVideoActivity.class)
        .putExtra("data", rewardAd(videoUrl));
    return Robolectric.buildActivity(MobiusRewardVideoActivity.class, intent).setup().get();
  }

  @Test
  public void rewardVideoPlaysReportsClicksRewardsAndCloses() throws Exception {
    MobiusRewardVideoActivity activity = startRewardVideo(link + ".mp4");
    ShadowVideoView video = shadowOf(activity.videoView);
    assertEquals("Title", ((TextView) activity.findViewById(cn.niceApp.short_video.R.id.tv_title)).getText());
    assertEquals(link + ".mp4", video.getVideoURIString());
    video.getOnPreparedListener().onPrepared(null);
    // Fired twice to check the videoStarted guard: one onAdShow and one expose report should
    // result.
    video.getOnPreparedListener().onPrepared(null);
    // A down event at (10, 20) is what TouchRecorder keeps, so the click report must carry
    // x=10&y=20.
    activity.adContent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
    activity.adContent.performClick();
    assertEquals(link, shadowOf(activity).getNextStartedActivity().getStringExtra("web_link"));
    // Reports are sent on a background thread, so the test waits for the click line before
    // checking the exact tail.
    await(() -> reports().contains("click"));
    assertTrue(reports().endsWith("event=video_start&slotId=s1&adId=a1\nevent=expose&slotId=s1&adId=a1\n"
        + "event=click&slotId=s1&adId=a1&x=10&y=20\n"));
    // Completion grants the reward and reveals the end view and the close button that is clicked
    // next.
    video.getOnCompletionListener().onCompletion(null);
    assertEquals(View.VISIBLE, activity.endView.getVisibility());
    assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    activity.closeButton.performClick();
    // One onAdShow despite two prepares, and onReward before onAdClose.
    assertEquals(asList("onAdShow", "onAdClick", "onReward", "onAdClose"), calls);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void rewardVideoErrorReportsOnceAndAMissingVideoReports1005() throws Exception {
    MobiusRewardVideoActivity activity = startRewardVideo(link + ".mp4");
    shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
    // Two errors should give one callback, since errorShown suppresses the second.
    shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
    assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    // A null video URL is expected to fail at creation with 1005 instead of playing.
    startRewardVideo(null);
    assertEquals(asList("onError[1006, 视频播放失败]", "onError[1005, 广告内容不存在]"), calls);
  }
}
