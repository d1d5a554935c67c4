/*
 * One shared Handler on the main looper, used to post work back to the UI thread.
 */
package sdk.ads.engine.core;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
  public static final MainHandler instance = new MainHandler();
  public final Handler handler = new Handler(Looper.getMainLooper());
}
