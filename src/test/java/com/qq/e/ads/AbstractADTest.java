/*
 * Tests AbstractAD through TestAD, whose two a overrides log into calls, and a listener that logs
 * each error code together with whether it arrived on the main thread. One test expects the plugin
 * factory's ADI to be created, then the earlier settings applied to it in order, then the ready
 * hook; the other expects a specific code for each kind of bad init.
 */
package com.qq.e.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.content.Context;
import android.os.Looper;
import com.qq.e.ads.cfg.*;
import com.qq.e.comm.pi.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AbstractADTest {
  private final List<String> calls = new ArrayList<>();
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Recording the thread lets the test require every failure to be delivered on the main thread.
   */
  private final AbstractAD.BasicADListener listener = error ->
      calls.add(error.getErrorCode() + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " off main"));

  private class TestAD extends AbstractAD {
    @Override
    protected ADI a(Context context, POFactory factory, String appId, String posId) {
      // An empty posId throws inside ADI creation; the second test expects this to surface as
      // 200102.
      if (posId.isEmpty()) {
        throw new IllegalStateException();
      }
      calls.add(factory.getClass().getSimpleName() + " " + appId + " " + posId);
      // A recording proxy, so each setter called on the ADI lands in calls as name[args].
      return recorder(ADI.class, calls::add);
    }

    @Override
    protected void a(ADI adi) {
      calls.add("ready");
    }
  }

  @Test
  public void initBuildsTheAdiWithThePluginAndReplaysSettings() throws Exception {
    TestAD ad = new TestAD();
    // Settings are given before initialization, yet the expected list shows them reaching the ADI
    // right after it is made.
    ad.setBrowserType(BrowserType.SYSTEM);
    ad.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NEVER);
    ad.a(app, "app1", "pos1", listener);
    assertTrue(ad.c());
    await(ad::b);
    // SYSTEM appears as 2 and NEVER by name, because the proxy logs the exact arguments the ADI
    // received.
    assertEquals(asList("POFactoryImpl app1 pos1", "setBrowserType[2]", "setDownAPPConfirmPolicy[NEVER]", "ready"),
        calls);
  }

  @Test
  public void initFailuresReachOnNoADOnTheMainThread() throws Exception {
    new TestAD().a(app, "app1", "", listener);
    new TestAD().a(app, "", "pos1", listener);
    // Idles the main looper until both errors have arrived; neither bad init reaches TestAD's
    // logging line, so only error entries are in calls.
    await(() -> calls.size() == 2);
    // Clearing the requested permissions makes ManifestChecker.isValid return false, for which
    // code 4002 is expected.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = null;
    TestAD noInternet = new TestAD();
    noInternet.a(app, "app1", "pos1", listener);
    assertFalse(noInternet.c());
    assertEquals(asList("2001 main", "200102 main", "4002 main"), calls);
  }
}
