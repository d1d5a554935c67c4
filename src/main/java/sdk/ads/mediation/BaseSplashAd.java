package sdk.ads.mediation;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import sdk.ads.mediation.splash.SplashAdError;
import sdk.ads.mediation.splash.SplashListener;

public abstract class BaseSplashAd {
  public final FrameLayout container;
  public final SplashListener errorListener;
  public final WeakReference<Context> contextRef;
  public final SplashAdFetcher fetcher = new SplashAdFetcher(this);
  public final String posId;
  long showTime;
  boolean ended;

  protected BaseSplashAd(Context context, FrameLayout container, String posId, SplashListener listener) {
    this.contextRef = new WeakReference<>(context);
    this.container = container;
    this.posId = posId;
    this.errorListener = listener;
  }

  void show(Bitmap bitmap) {
    if (ended || showTime != 0) {
      return;
    }
    ImageView view = new ImageView(container.getContext());
    view.setImageBitmap(bitmap);
    container.addView(view);
    showTime = System.currentTimeMillis();
    errorListener.onAdShow();
  }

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
