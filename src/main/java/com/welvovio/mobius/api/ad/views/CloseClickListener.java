/*
 * Close handler for the reward video: it tells the ad listener about the close, then finishes the
 * activity.
 */
package com.welvovio.mobius.api.ad.views;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
  private MobiusRewardVideoActivity activity;

  public CloseClickListener(MobiusRewardVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The completion and error listeners are what make this button visible.
    activity.adListener.onAdClose();
    activity.finish();
  }
}
