/*
 * Inflates the toolbar layout into this RelativeLayout and exposes its back button and title text
 * as public fields. It offers setters for the title text, the title's visibility and a
 * ToolBarListener.
 */
package com.welvovio.mobius.api.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.niceApp.short_video.R;

public class MobiusAdToolBarView extends RelativeLayout {


  public MobiusAdToolBarView(Context context) {
    this(context, null);
  }

  public MobiusAdToolBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors end here, so the inflation and view lookups run once per instance
   * whichever constructor is used.
   */
  public MobiusAdToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext())
        .inflate(R.layout.view_webview_toolbar, this);
    backButton = findViewById(R.id.toolbar_back_button);
    titleText = findViewById(R.id.toolbar_title_text);
    backButton.setOnClickListener(new ToolBarClickListener(this));

    backButton.setOnClickListener(new ToolBarBackClickListener(this));
  }

  public ImageView backButton;
  public TextView titleText;
  /**
   * Only stored here; setListener replaces any earlier one.
   */
  public ToolBarListener listener;

  public void setTitleVisibility(int visibility) {
    titleText.setVisibility(visibility);
  }

  public void setListener(ToolBarListener listener) {
    this.listener = listener;
  }

  public void setTitle(String title) {
    this.titleText.setText(title);
  }
}
