package com.welvovio.ad_klein_flutter_sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import sdk.ads.mediation.SplashTimerTask;
import sdk.ads.mediation.splash.SplashAd;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  private SplashAdActivity launch(String posId) {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    SplashAdActivity.launch(caller, recorder(SplashAdCallback.class, calls::add), 7, posId);
    return Robolectric.buildActivity(SplashAdActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
  }

  @Test
  public void showsTheServedAdThenClosesByItself() throws Exception {
    SplashAdActivity activity = launch("ic_back");
    await(() -> !calls.isEmpty());
    assertEquals(1, ((FrameLayout) activity.findViewById(cn.niceApp.short_video.R.id.ad_container)).getChildCount());
    await(activity::isFinishing);
    assertEquals(asList("onShow[7]", "onClose[7]"), calls);
  }

  @Test
  public void noAdOrNoneInTimeReportsTheErrorOnceAndCloses() throws Exception {
    SplashAdActivity activity = launch("missing");
    await(activity::isFinishing);
    SplashAd late = new SplashAd(activity, new FrameLayout(activity), "p", new SplashAdListener(activity));
    new SplashTimerTask(late, System.currentTimeMillis() - 3000, new Timer()).run();
    shadowOf(Looper.getMainLooper()).idle();
    late.fetcher.onLoaded(null);
    late.fetcher.onFailed(null);
    assertEquals(asList("onError[7, 1003, No ad]", "onError[7, 1004, Ad not shown in time]"), calls);
  }
}
