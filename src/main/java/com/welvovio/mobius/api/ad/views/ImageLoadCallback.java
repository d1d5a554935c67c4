/*
 * Puts a loaded bitmap into the given ImageView; ImageLoader posts both outcomes on the main
 * thread, so touching the view here is allowed.
 */
package com.welvovio.mobius.api.ad.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import sdk.ads.engine.core.ImageLoader;

public class ImageLoadCallback implements ImageLoader.Callback {
  private ImageView imageView;

  public ImageLoadCallback(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  /**
   * A failed load leaves the view unchanged.
   */
  @Override
  public void onFailed(Exception e) {
  }
}
