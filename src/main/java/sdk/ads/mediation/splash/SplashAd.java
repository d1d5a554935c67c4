/*
 * Public splash ad that takes an Activity as its context; all behavior comes from BaseSplashAd.
 */
package sdk.ads.mediation.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import sdk.ads.mediation.BaseSplashAd;

public class SplashAd extends BaseSplashAd {
  public SplashAd(Activity activity, FrameLayout container, String posId, SplashListener listener) {
    super(activity, container, posId, listener);
  }
}
