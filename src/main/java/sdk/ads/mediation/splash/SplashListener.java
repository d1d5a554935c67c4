/*
 * Splash callbacks: show once the image is in the container and dismiss after it has displayed,
 * plus the inherited error.
 */
package sdk.ads.mediation.splash;

public interface SplashListener extends SplashErrorListener {
  void onAdShow();

  void onAdDismissed();
}
