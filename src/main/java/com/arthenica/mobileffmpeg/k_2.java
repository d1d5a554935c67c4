package com.arthenica.mobileffmpeg;

import android.content.Context;
import android.os.Looper;

public class k_2 {
  public static boolean a() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static int i(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int g(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
