/*
 * The error part of the splash callbacks, separate from SplashListener.
 */
package sdk.ads.mediation.splash;

public interface SplashErrorListener {
  void onError(SplashAdError error);
}
