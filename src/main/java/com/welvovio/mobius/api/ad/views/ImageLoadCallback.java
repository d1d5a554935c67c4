package com.welvovio.mobius.api.ad.views;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import sdk.ads.engine.core.ImageLoader;

public class ImageLoadCallback implements ImageLoader.Callback {
  private final ImageView imageView;

  public ImageLoadCallback(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public void onFailed(Exception e) {
    Log.w("ImageLoadCallback", e);
  }
}
