/*
 * Turns the first playback error into a 1006 error callback and reveals the close button.
 */
package com.welvovio.mobius.api.ad.views;

import android.media.MediaPlayer;
import android.view.View;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
  private MobiusRewardVideoActivity activity;

  public VideoErrorListener(MobiusRewardVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // errorShown silences later errors, so the listener sees one onError even when the player
    // reports several.
    if (!activity.errorShown) {
      activity.errorShown = true;
      activity.adListener.onError(1006, "视频播放失败");
      activity.closeShown = true;
      activity.closeButton.setVisibility(View.VISIBLE);
      activity.blocked = true;
    }
    // Returning true marks the error as handled, which keeps MediaPlayer from also calling the
    // completion listener, so no reward follows an error.
    return true;
  }
}
