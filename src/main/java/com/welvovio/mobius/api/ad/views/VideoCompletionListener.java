/*
 * When the reward video ends, records the end time, shows the end view with the first ad image and
 * shows the close button, sets blocked, and then grants the reward.
 */
package com.welvovio.mobius.api.ad.views;

import android.media.MediaPlayer;
import android.view.View;

import java.util.List;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  private MobiusRewardVideoActivity activity;

  public VideoCompletionListener(MobiusRewardVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    activity.playerConfig.endTime = System.currentTimeMillis();
    activity.endShown = true;
    activity.endView.setVisibility(View.VISIBLE);
    List<String> images = activity.adData.imageUrls;
    // If there are no image URLs, the end view is shown but left empty.
    if (images != null && !images.isEmpty()) {
      activity.loadImageInto(images.get(0), activity.endView);
    }
    activity.closeShown = true;
    activity.closeButton.setVisibility(View.VISIBLE);
    activity.blocked = true;
    // The reward comes last, after the close button is already visible.
    activity.adListener.onReward();
  }
}
