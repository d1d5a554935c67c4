package com.welvovio.mobius.api.ad.views;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;
import sdk.ads.engine.core.AdConfig;
import sdk.ads.engine.core.model.RewardVideoHolder;
import sdk.ads.mediation.RewardVideoListener;

@RunWith(RobolectricTestRunner.class)
public class MobiusRewardVideoActivityTest {
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    startServer();
    RewardVideoHolder.listener = recorder(RewardVideoListener.class, calls::add);
  }

  private MobiusRewardVideoActivity start(String videoUrl) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiusRewardVideoActivity.class)
        .putExtra("data", rewardAd(videoUrl));
    return Robolectric.buildActivity(MobiusRewardVideoActivity.class, intent).setup().get();
  }

  @Test
  public void playsReportsClicksRewardsAndCloses() throws Exception {
    MobiusRewardVideoActivity activity = start(AdConfig.serverUrl + "/ad.mp4");
    ShadowVideoView video = shadowOf(activity.videoView);
    assertEquals("Title", ((TextView) activity.findViewById(cn.niceApp.short_video.R.id.tv_title)).getText());
    assertEquals(AdConfig.serverUrl + "/ad.mp4", video.getVideoURIString());
    video.getOnPreparedListener().onPrepared(null);
    video.getOnPreparedListener().onPrepared(null);
    activity.adContent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
    activity.adContent.performClick();
    Intent web = shadowOf(activity).getNextStartedActivity();
    assertEquals(MobiusAdWebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("http://localhost/landing", web.getStringExtra("web_link"));
    await(() -> reports().contains("click"));
    assertTrue(reports().endsWith("event=video_start&slotId=s1&adId=a1\nevent=expose&slotId=s1&adId=a1\n"
        + "event=click&slotId=s1&adId=a1&x=10&y=20\n"));

    video.getOnCompletionListener().onCompletion(null);
    assertEquals(1, activity.endView.getChildCount());
    assertEquals(View.VISIBLE, activity.endView.getVisibility());
    assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    activity.closeButton.performClick();
    assertEquals(asList("onAdShow", "onAdClick", "onReward", "onAdClose"), calls);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aPlaybackErrorReportsOnceAndAMissingVideoReports1005() {
    MobiusRewardVideoActivity activity = start(AdConfig.serverUrl + "/ad.mp4");
    shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
    shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
    assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    start(null);
    assertEquals(asList("onError[1006, 视频播放失败]", "onError[1005, 广告内容不存在]"), calls);
  }
}
