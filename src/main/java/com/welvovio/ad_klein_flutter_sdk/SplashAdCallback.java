/*
 * Outward splash events, each tagged with the caller's ad id; errors carry a code and a message.
 */
package com.welvovio.ad_klein_flutter_sdk;

public interface SplashAdCallback {
    void onShow(int adId);

    void onClose(int adId);

    void onError(int adId, int code, String message);
}
