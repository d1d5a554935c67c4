package sdk.ads.mediation;

import android.content.Context;
import android.net.Uri;

import sdk.ads.engine.core.AdConfig;
import sdk.ads.engine.core.ImageLoader;

/**
 * Builds the splash request URL from the position id and requested size, then loads it as an image
 * with its ad as the callback.
 */
public class SplashAdFetcher {
  private BaseSplashAd ad;

  SplashAdFetcher(BaseSplashAd ad) {
    this.ad = ad;
  }

  public void fetch(Context context, String posId, int width, int height) {
    // posId is URL-encoded, so "a b" is sent as a%20b.
    ImageLoader.load(AdConfig.serverUrl + "/splash?posId=" + Uri.encode(posId) + "&width=" + width
        + "&height=" + height, "", ad);
  }
}
