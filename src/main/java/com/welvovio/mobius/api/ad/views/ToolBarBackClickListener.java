/*
 * Inherits ToolBarClickListener's click behavior and adds nothing.
 */
package com.welvovio.mobius.api.ad.views;

public class ToolBarBackClickListener extends ToolBarClickListener {
  public ToolBarBackClickListener(MobiusAdToolBarView toolBar) {
    super(toolBar);
  }
}
