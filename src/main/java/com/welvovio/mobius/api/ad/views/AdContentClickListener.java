/*
 * Handles a click on the reward video's ad content: it reports the click through an optional
 * ClickTracker, opens MobiusAdWebActivity on the ad's click URL and title, and then tells the
 * activity's adListener.
 */
package com.welvovio.mobius.api.ad.views;

import android.content.Intent;
import android.view.View;

import sdk.ads.engine.core.ClickTracker;

public class AdContentClickListener implements View.OnClickListener {
  private MobiusRewardVideoActivity activity;
  private ClickTracker clickTracker;

  public AdContentClickListener(MobiusRewardVideoActivity activity, ClickTracker clickTracker) {
    this.activity = activity;
    this.clickTracker = clickTracker;
  }

  @Override
  public void onClick(View v) {
    // With no tracker no click report is sent, but the landing page still opens and onAdClick
    // still fires.
    if (clickTracker != null) {
      clickTracker.onClick();
    }
    // The extras web_link and web_title are the ones the web activity test supplies to
    // MobiusAdWebActivity.
    activity.startActivity(new Intent(activity, MobiusAdWebActivity.class)
        .putExtra("web_link", activity.adData.clickUrl).putExtra("web_title", activity.adData.title));
    activity.adListener.onAdClick();
  }
}
