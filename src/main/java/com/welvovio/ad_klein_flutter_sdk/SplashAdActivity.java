/*
 * Hosts a splash ad in a full-screen activity. launch stores the callback in a static field and
 * passes the ad ID and position ID as extras. onCreate builds a SplashAd around the layout's
 * container. On the main thread it starts a SplashTimerTask and asks the ad's fetcher to load an
 * ad sized to the screen; otherwise, or when the container is missing, the error goes to the ad's
 * errorListener.
 */
package com.welvovio.ad_klein_flutter_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.arthenica.mobileffmpeg.Utils;

import sdk.ads.mediation.SplashTimerTask;
import sdk.ads.mediation.splash.SplashAd;
import sdk.ads.mediation.splash.SplashAdError;
import sdk.ads.mediation.splash.SplashErrorListener;

import cn.niceApp.short_video.R;

import java.util.Timer;

public class SplashAdActivity extends Activity {
    private FrameLayout adContainer;
    SplashAd adLoader;
    int adId;
    private String posId;
    /**
     * Static so that launch can set it before the activity exists; each launch replaces the
     * previous callback.
     */
    static SplashAdCallback listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent!= null){
            // Without the extras, adId is -1 and posId stays null, and that null is passed on to
            // SplashAd.
            adId = intent.getIntExtra("AD_ID_KEY",-1);
            posId = intent.getStringExtra("AD_POS_ID_KEY");
        }
        setContentView(R.layout.activity_splash_ad);
        adContainer = this.findViewById(R.id.ad_container);
        adLoader = new SplashAd(this, adContainer, posId,new SplashAdListener(this));
        SplashErrorListener errorListener;
        SplashAdError error;
        if (adLoader.container == null) {
            errorListener = adLoader.errorListener;
            error = SplashAdError.ERROR_AD_CONTAINER_NULL;
        } else {
            // Off the main thread, no timer starts and ERROR_MAIN_THREAD_ERR is reported instead.
            if (Utils.isMainThread()) {
                // checks the splash state every 100 ms from the start time
                Timer timer = new Timer();
                long startTime = System.currentTimeMillis();
                // A delay of 0 runs the first check at once; the task is given the timer itself
                // along with the start time.
                timer.scheduleAtFixedRate(new SplashTimerTask(adLoader, startTime, timer), 0L, 100L);
                // The fetch is skipped when the context reference no longer holds a context.
                if (adLoader.contextRef.get() != null) {
                    adLoader.fetcher.fetch(adLoader.contextRef.get(), adLoader.posId,
                            Utils.getScreenWidth(adLoader.contextRef.get()),
                            Utils.getScreenHeight(adLoader.contextRef.get()));
                }
                return;
            }
            errorListener = adLoader.errorListener;
            error = SplashAdError.ERROR_MAIN_THREAD_ERR;
        }
        errorListener.onError(error);
    }

    static public void launch(Context context,SplashAdCallback listener,int adId,String posId){
        SplashAdActivity.listener = listener;
        Intent intent = new Intent(context,SplashAdActivity.class);
        intent.putExtra("AD_ID_KEY",adId);
        intent.putExtra("AD_POS_ID_KEY",posId);
        context.startActivity(intent);
    }

    /**
     * The empty body keeps the back key from closing the splash.
     */
    @Override
    public void onBackPressed(){}

}
