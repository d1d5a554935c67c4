/*
 * Singleton that turns expose, video-start and click events into GET requests on the server's
 * report path, sent one at a time on a private background thread.
 */
package sdk.ads.engine.core;

import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdEventReporter {
  private static final AdEventReporter INSTANCE = new AdEventReporter();
  /**
   * A single thread keeps reports in the order they were made; the activity test expects
   * video_start, then expose, then click.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static AdEventReporter getInstance() {
    return INSTANCE;
  }

  public void onExpose(String slotId, String adId) {
    report("expose&slotId=" + slotId + "&adId=" + adId);
  }

  public void onVideoStart(String slotId, String adId) {
    report("video_start&slotId=" + slotId + "&adId=" + adId);
  }

  public void onClick(String slotId, String adId, int x, int y) {
    report("click&slotId=" + slotId + "&adId=" + adId + "&x=" + x + "&y=" + y);
  }

  private void report(String query) {
    // serverUrl is read here on the caller's thread, not when the request runs; for example,
    // expose for slot s1 and ad a1 produces the query event=expose&slotId=s1&adId=a1.
    String url = AdConfig.serverUrl + "/report?event=" + query;
    executor.execute(() -> {
      try {
        // Opening and closing the stream sends the request without reading the body; failures are
        // only logged and nothing retries.
        new URL(url).openStream().close();
      } catch (IOException e) {
        Log.e("AdEventReporter", url, e);
      }
    });
  }
}
