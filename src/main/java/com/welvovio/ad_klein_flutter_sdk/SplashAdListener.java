/*
 * Bridges splash events to the static SplashAdActivity.listener, tagging each with the activity's
 * adId, and finishes the activity when the ad dismisses or fails.
 */
package com.welvovio.ad_klein_flutter_sdk;

import sdk.ads.mediation.splash.SplashAdError;
import sdk.ads.mediation.splash.SplashListener;

class SplashAdListener implements SplashListener {
    private SplashAdActivity activity;

    SplashAdListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        // SplashAdActivity.listener is read at event time rather than captured, so it must be set
        // before any event arrives.
        SplashAdActivity.listener.onShow(activity.adId);
    }

    @Override
    public void onAdDismissed() {
        SplashAdActivity.listener.onClose(activity.adId);
        // Finishing follows the callback; a show event never finishes the activity.
        activity.finish();
    }

    @Override
    public void onError(SplashAdError error) {
        SplashAdActivity.listener.onError(activity.adId, error.code, error.message);
        activity.finish();
    }
}
