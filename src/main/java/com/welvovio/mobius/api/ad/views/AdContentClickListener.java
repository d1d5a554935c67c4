package com.welvovio.mobius.api.ad.views;

import android.content.Intent;
import android.view.View;

import sdk.ads.engine.core.ClickTracker;

public class AdContentClickListener implements View.OnClickListener {
  private final MobiusRewardVideoActivity activity;
  private final ClickTracker clickTracker;

  public AdContentClickListener(MobiusRewardVideoActivity activity, ClickTracker clickTracker) {
    this.activity = activity;
    this.clickTracker = clickTracker;
  }

  @Override
  public void onClick(View v) {
    if (clickTracker != null) {
      clickTracker.onClick();
    }
    Intent intent = new Intent(activity, MobiusAdWebActivity.class);
    intent.putExtra("web_link", activity.adData.clickUrl);
    intent.putExtra("web_title", activity.adData.title);
    activity.startActivity(intent);
    activity.adManager.onAdClick();
  }
}
