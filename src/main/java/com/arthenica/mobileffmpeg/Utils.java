/*
 * Static Android helpers: one tells whether the caller runs on the main looper's thread, the
 * others read the screen size in pixels from a context's display metrics.
 */
package com.arthenica.mobileffmpeg;

import android.content.Context;
import android.os.Looper;

public class Utils {
  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
