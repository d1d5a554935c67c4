/*
 * Back-click target for the web activity's toolbar; it finishes the landing page activity.
 */
package com.welvovio.mobius.api.ad.views;

public class ToolBarListener {
  private MobiusAdWebActivity activity;

  public ToolBarListener(MobiusAdWebActivity activity) {
    this.activity = activity;
  }

  public void onBackClick() {
    activity.finish();
  }
}
