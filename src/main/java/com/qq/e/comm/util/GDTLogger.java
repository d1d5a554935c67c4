/*
 * Error logging under one fixed tag, with or without a throwable.
 */
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
  public static void e(String message) {
    Log.e("GDTLogger", message);
  }

  public static void e(String message, Throwable e) {
    Log.e("GDTLogger", message, e);
  }
}
