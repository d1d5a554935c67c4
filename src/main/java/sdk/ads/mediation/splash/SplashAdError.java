/*
 * Splash failure reasons, each with a code and text that SplashAdListener forwards unchanged; a
 * failed image load uses 1003 and a timeout uses 1004.
 */
package sdk.ads.mediation.splash;

public enum SplashAdError {
  ERROR_AD_CONTAINER_NULL(1001, "Ad container is null"),
  ERROR_MAIN_THREAD_ERR(1002, "Not on the main thread"),
  ERROR_NO_AD(1003, "No ad"),
  ERROR_TIMEOUT(1004, "Timed out");

  public final int code;
  public final String message;

  SplashAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
