/*
 * Forwards a toolbar click to the toolbar's listener as a back click; with no listener set, the
 * click does nothing.
 */
package com.welvovio.mobius.api.ad.views;

import android.view.View;

public class ToolBarClickListener implements View.OnClickListener {
  private MobiusAdToolBarView toolBar;

  public ToolBarClickListener(MobiusAdToolBarView toolBar) {
    this.toolBar = toolBar;
  }

  @Override
  public void onClick(View v) {
    if (toolBar.listener != null) {
      toolBar.listener.onBackClick();
    }
  }
}
