/*
 * Remembers where the latest touch went down, in view coordinates truncated to int, for
 * ClickTracker.
 */
package sdk.ads.engine.core;

import android.view.MotionEvent;
import android.view.View;

public class TouchRecorder implements View.OnTouchListener {
  int x;
  int y;

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      x = (int) event.getX();
      y = (int) event.getY();
    }
    // Returning false leaves the event unconsumed, so the view still gets its click.
    return false;
  }
}
