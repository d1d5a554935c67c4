package sdk.ads.mediation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import sdk.ads.engine.core.AdConfig;
import sdk.ads.engine.core.ImageLoader;
import sdk.ads.mediation.splash.SplashAdError;

public class SplashAdFetcher implements ImageLoader.Callback {
  private final BaseSplashAd ad;

  SplashAdFetcher(BaseSplashAd ad) {
    this.ad = ad;
  }

  public void fetch(Context context, String posId, int width, int height) {
    ImageLoader.load(AdConfig.serverUrl + "/splash?posId=" + Uri.encode(posId) + "&width=" + width
        + "&height=" + height, "", this);
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    ad.show(bitmap);
  }

  @Override
  public void onFailed(Exception e) {
    ad.fail(SplashAdError.ERROR_NO_AD);
  }
}
