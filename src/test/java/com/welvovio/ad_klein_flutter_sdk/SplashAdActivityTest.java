/*
 * Tests SplashAdActivity end to end against the local test server: a posId with a matching image
 * shows and then closes by itself, while a posId with none reports ERROR_NO_AD and closes.
 */
package com.welvovio.ad_klein_flutter_sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.app.Activity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
  private final List<String> calls = new ArrayList<>();

  private SplashAdActivity launch(String posId) throws Exception {
    // The server must be running and AdConfig.serverUrl pointed at it before the activity fetches.
    startServer();
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    SplashAdActivity.launch(caller, recorder(SplashAdCallback.class, calls::add), 7, posId);
    // The caller's recorded intent is built into the activity, because Robolectric does not start
    // it itself.
    return Robolectric.buildActivity(SplashAdActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
  }

  @Test
  public void showsTheServedAdThenClosesByItself() throws Exception {
    // Waits through the show and the display period; ad id 7 tags both events.
    await(launch("ic_back")::isFinishing);
    assertEquals(asList("onShow[7]", "onClose[7]"), calls);
  }

  @Test
  public void noAdReportsTheErrorAndCloses() throws Exception {
    // No image is served for this posId, so the load fails and onError carries 1003 with its
    // message.
    await(launch("missing")::isFinishing);
    assertEquals(asList("onError[7, 1003, No ad]"), calls);
  }
}
