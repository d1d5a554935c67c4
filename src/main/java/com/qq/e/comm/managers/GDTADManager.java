/*
 * Process-wide singleton that checks init arguments and builds the plugin's POFactory by class
 * name through reflection; when the class cannot be built it logs and returns null. It also
 * exposes a shared single-thread executor.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GDTADManager {
  /**
   * One worker thread, so tasks submitted here run one at a time in submission order.
   */
  public static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();
  private static final GDTADManager INSTANCE = new GDTADManager();

  public static GDTADManager getInstance() {
    return INSTANCE;
  }

  public boolean initWith(Context context, String appId) {
    // Only checks arguments and stores nothing: a null context, or a null or empty appId, gives
    // false.
    return context != null && appId != null && !appId.isEmpty();
  }

  public POFactory getPOFactory() {
    try {
      // Each call builds a new instance; a missing class, or a no-argument constructor that is
      // absent or throws, ends in the catch.
      return (POFactory) Class.forName("com.qq.e.comm.plugin.POFactoryImpl").getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      GDTLogger.e("Ad plugin not loaded", e);
      return null;
    }
  }
}
