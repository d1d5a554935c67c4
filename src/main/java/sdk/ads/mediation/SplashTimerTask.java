/*
 * Periodic check, moved onto the main thread, that times a splash ad out 3 seconds after start if
 * nothing has shown, or dismisses it 5 seconds after showing, then cancels its timer.
 */
package sdk.ads.mediation;

import java.util.Timer;
import java.util.TimerTask;

import sdk.ads.engine.core.MainHandler;
import sdk.ads.mediation.splash.SplashAdError;

public class SplashTimerTask extends TimerTask {
  private BaseSplashAd ad;
  private long startTime;
  private Timer timer;

  public SplashTimerTask(BaseSplashAd ad, long startTime, Timer timer) {
    this.ad = ad;
    this.startTime = startTime;
    this.timer = timer;
  }

  @Override
  public void run() {
    // Timer runs on its own thread; posting keeps reads of showTime and ended on the main thread
    // with the ad's other updates.
    MainHandler.instance.handler.post(this::check);
  }

  private void check() {
    long now = System.currentTimeMillis();
    // For example, with a start at 0 and no image by 3000 ms, the result is ERROR_TIMEOUT; an
    // image shown at 1200 is dismissed at the first check at or after 6200.
    if (ad.showTime == 0 && now - startTime >= 3000) {
      ad.fail(SplashAdError.ERROR_TIMEOUT);
    } else if (ad.showTime != 0 && now - ad.showTime >= 5000) {
      ad.dismiss();
    }
    // This also cancels when the ad ended another way, such as a load failure.
    if (ad.ended) {
      timer.cancel();
    }
  }
}
