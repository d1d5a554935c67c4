/*
 * Base for a splash ad. SplashAdFetcher requests an image through ImageLoader with this object as
 * the callback; a loaded bitmap goes into the container and starts the display clock, while a
 * failure reports ERROR_NO_AD. The ended flag lets fail and dismiss report at most once, and
 * SplashTimerTask reads showTime and ended to time the ad out or dismiss it.
 */
package sdk.ads.mediation;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import sdk.ads.engine.core.ImageLoader;
import sdk.ads.mediation.splash.SplashAdError;
import sdk.ads.mediation.splash.SplashListener;

public abstract class BaseSplashAd implements ImageLoader.Callback {
  public final FrameLayout container;
  public final SplashListener errorListener;
  /**
   * Held weakly so the ad does not keep the context alive.
   */
  public final WeakReference<Context> contextRef;
  public final SplashAdFetcher fetcher = new SplashAdFetcher(this);
  public final String posId;
  /**
   * Stays 0 until the image shows; SplashTimerTask treats 0 as still loading.
   */
  long showTime;
  /**
   * Written and read on the main thread, because ImageLoader callbacks and timer checks are both
   * posted there.
   */
  boolean ended;

  protected BaseSplashAd(Context context, FrameLayout container, String posId, SplashListener listener) {
    this.contextRef = new WeakReference<>(context);
    this.container = container;
    this.posId = posId;
    this.errorListener = listener;
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    // A bitmap that arrives after a timeout is dropped, so the listener never sees a show after an
    // error.
    if (ended) {
      return;
    }
    ImageView view = new ImageView(container.getContext());
    view.setImageBitmap(bitmap);
    container.addView(view);
    showTime = System.currentTimeMillis();
    errorListener.onAdShow();
  }

  @Override
  public void onFailed(Exception e) {
    fail(SplashAdError.ERROR_NO_AD);
  }

  /**
   * Whichever of fail and dismiss runs first wins; later calls do nothing.
   */
  void fail(SplashAdError error) {
    if (!ended) {
      ended = true;
      errorListener.onError(error);
    }
  }

  void dismiss() {
    if (!ended) {
      ended = true;
      errorListener.onAdDismissed();
    }
  }
}
