/*
 * Acts only on the first prepared event: it stamps the start time, reports the exposure and tells
 * the ad listener the ad showed.
 */
package com.welvovio.mobius.api.ad.views;

import android.media.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  private MobiusRewardVideoActivity activity;

  public VideoPreparedListener(MobiusRewardVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Later prepared events return here, so exposure and onAdShow happen once; the activity test
    // fires onPrepared twice to check this.
    if (activity.videoStarted) {
      return;
    }
    activity.videoStarted = true;
    activity.playerConfig.startTime = System.currentTimeMillis();
    MobiusRewardVideoActivity.reportExposeOf(activity);
    activity.adListener.onAdShow();
  }
}
