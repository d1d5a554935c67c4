/*
 * Downloads and decodes a bitmap on a background pool, then posts either the bitmap or the
 * exception to the callback on the main thread through MainHandler.
 */
package sdk.ads.engine.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
  public interface Callback {
    void onLoaded(Bitmap bitmap);

    void onFailed(Exception e);
  }

  /**
   * A cached pool can give each concurrent load its own thread, so loads may finish out of order.
   */
  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  public static void load(String url, String tag, Callback callback) {
    EXECUTOR.execute(() -> {
      try (InputStream in = new URL(url).openStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        // decodeStream returns null for bytes it cannot decode; throwing routes that case to
        // onFailed, like a network error.
        if (bitmap == null) {
          throw new IOException(url);
        }
        MainHandler.instance.handler.post(() -> callback.onLoaded(bitmap));
      } catch (Exception e) {
        MainHandler.instance.handler.post(() -> callback.onFailed(e));
      }
    });
  }
}
