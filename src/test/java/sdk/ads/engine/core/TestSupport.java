/*
 * Shared test helpers: a lazily started local HTTP server whose printed report queries are
 * captured, a polling wait that also drains the main looper, a proxy that logs any interface's
 * calls as strings, and a ready-made reward AdInfo.
 */
package sdk.ads.engine.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.*;
import sdk.ads.engine.core.model.AdInfo;

public class TestSupport {
  /**
   * Receives System.out once the server starts, so every println, including the server's report
   * lines, lands here.
   */
  private static final ByteArrayOutputStream reports = new ByteArrayOutputStream();
  private static HttpServer server;

  // stubs/AdServer.java, once, on a free port; reports() holds what it prints
  public static void startServer() throws Exception {
    // Clears earlier reports on every call; the server itself starts once per JVM and keeps its
    // port.
    reports.reset();
    if (server == null) {
      // Autoflush, so each println is visible to reports() at once.
      System.setOut(new PrintStream(reports, true));
      // Loaded by name through reflection with port 0, which lets the OS pick a free port; the
      // folder holds the served images.
      server = (HttpServer) Class.forName("AdServer").getMethod("start", int.class, String.class)
          .invoke(null, 0, "src/main/res/drawable");
    }
    // Reads back the actual port: if 0 was requested and the server bound 51234, serverUrl now
    // uses 51234.
    AdConfig.serverUrl = "http://localhost:" + server.getAddress().getPort();
  }

  public static String reports() {
    return reports.toString();
  }

  public static void await(BooleanSupplier done) throws InterruptedException {
    // Polls every 20 ms for up to 10 seconds; each round idles the main looper so posted callbacks
    // run, and the test fails with "timed out" past the deadline.
    for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  public static <T> T recorder(Class<T> type, Consumer<String> calls) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      // Entries look like name or name[args], so onError(7, 1003, "No ad") is logged as onError[7,
      // 1003, No ad].
      calls.accept(method.getName() + (args == null ? "" : Arrays.toString(args)));
      // Every method returns null, so only void or object-returning methods work; a primitive
      // return type would throw.
      return null;
    }));
  }

  public static AdInfo rewardAd(String videoUrl) {
    AdInfo ad = new AdInfo();
    ad.slotId = "s1";
    ad.adId = "a1";
    ad.title = "Title";
    ad.clickUrl = "http://localhost/landing";
    // One creative holds the video URL; a null URL is allowed and is used by the missing-video
    // test.
    ad.creatives = asList(new AdCreative());
    ad.creatives.get(0).videoUrl = videoUrl;
    // Built from serverUrl at call time, so call this after startServer for it to point at the
    // live server.
    ad.imageUrls = asList(AdConfig.serverUrl + "/ic_back.png");
    return ad;
  }
}
