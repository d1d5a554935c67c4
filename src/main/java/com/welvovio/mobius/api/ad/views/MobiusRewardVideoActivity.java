/*
 * Plays a reward video ad described by an AdInfo passed in the intent and reports events for it.
 * onCreate takes the listener from RewardVideoHolder, reads the data, creates a PlayState and
 * calls initViews. initViews fills the title, description, action text and image, wires touch and
 * click handling, resets the play state and starts the first creative's video. onPause and
 * onResume save and restore the playback position and stop or restart progressRunnable on the
 * shared MainHandler. Playback events go to the prepared, completion and error listeners.
 */
package com.welvovio.mobius.api.ad.views;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import sdk.ads.mediation.RewardVideoListener;
import sdk.ads.engine.core.AdClickManager;
import sdk.ads.engine.core.AdCreative;
import sdk.ads.engine.core.AdEventReporter;
import sdk.ads.engine.core.ClickTracker;
import sdk.ads.engine.core.ImageLoader;
import sdk.ads.engine.core.MainHandler;
import sdk.ads.engine.core.PlayState;
import sdk.ads.engine.core.TouchRecorder;
import sdk.ads.engine.core.model.AdInfo;
import sdk.ads.engine.core.model.RewardVideoHolder;

import cn.niceApp.short_video.R;

import java.util.List;

public class MobiusRewardVideoActivity extends FragmentActivity {

  public VideoView videoView;
  public FrameLayout endView;
  public TextView closeButton;

  public RelativeLayout adContent;
  public RewardVideoListener adListener;
  /**
   * Position in milliseconds, saved by onPause and sought back to in onResume.
   */
  public int playPosition = 0;
  public AdInfo adData;
  public AdCreative adItem;
  public PlayState playerConfig;

  /**
   * While true, onResume does not restart playback.
   */
  public boolean blocked = false;
  public boolean closeShown = false;
  public boolean videoStarted = false;
  public boolean errorShown = false;
  public boolean endShown = false;

  public Runnable progressRunnable;

  public final void bindClicks() {
    TouchRecorder listener = new TouchRecorder();
    // Looked up by slot and ad ID and may be null; then no touch recorder is attached, but the
    // click listener is still set with the null tracker.
    ClickTracker clickHandler = AdClickManager.getInstance().getClickTracker(adData.slotId, adData.adId);
    if (clickHandler != null) {
      clickHandler.touchListener = listener;
      adContent.setOnTouchListener(listener);
    }
    adContent.setOnClickListener(new AdContentClickListener(this, clickHandler));

    closeButton.setOnClickListener(new CloseClickListener(this));
  }

  public final void resetConfig() {
    playerConfig.startTime = 0;
    playerConfig.endTime = 0;
    playerConfig.playScene = 1;
    playerConfig.playStatus = 1;
  }

  public final void initViews() {

    // Requires at least one creative; only the first is used.
    adItem = adData.creatives.get(0);
    String videoUrl = adItem.videoUrl;

    videoView = findViewById(R.id.video_view);
    closeButton = findViewById(R.id.tv_close);

    adContent = findViewById(R.id.rl_ad_content);
    endView = findViewById(R.id.end_view);

    TextView tvTitle = findViewById(R.id.tv_title);
    TextView tvDesc = findViewById(R.id.tv_desc);
    TextView tvAction = findViewById(R.id.tv_action);

    tvTitle.setText(adData.title);
    tvDesc.setText(adData.description);

    CharSequence action = adItem.actionText;
    // A missing or empty action text keeps the text the layout already shows.
    if (action == null || action.length() == 0) {
      action = tvAction.getText();
    }
    tvAction.setText(action);

    ImageView ivImage = findViewById(R.id.iv_image);
    List<String> images = adData.imageUrls;
    // The image is loaded only when the list exists and its first URL is non-empty.
    if (images != null && images.size() != 0 && !images.get(0).isEmpty()) {
      loadImage(adData.imageUrls.get(0), ivImage);
    }
    bindClicks();
    resetConfig();
    playVideo(videoUrl);
  }

  public final void reportExpose() {
    if (adData != null) {
      AdEventReporter.getInstance().onExpose(adData.slotId, adData.adId);
    }
  }

  public final void reportStart() {
    if (adData != null) {
      AdEventReporter.getInstance().onVideoStart(adData.slotId, adData.adId);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The position is saved only if the video was playing, so a second pause keeps the earlier
    // value.
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
      playPosition = videoView.getCurrentPosition();
    }
    if (progressRunnable != null) {
      // Removing the runnable stops progress updates while the activity is paused.
      MainHandler.instance.handler.removeCallbacks(progressRunnable);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (videoView != null && !videoView.isPlaying() && !blocked) {
      // Seeks only when the saved and current positions differ, and only then sets playStatus to
      // 2.
      if (playPosition != videoView.getCurrentPosition()) {
        videoView.seekTo(playPosition);
        playerConfig.playStatus = 2;
      }
      videoView.start();
      if (progressRunnable != null) {
        // A delay of 0 restarts progress updates on the next pass of the main handler.
        MainHandler.instance.handler.postDelayed(progressRunnable, 0);
      }
    }

  }

  public static void reportExposeOf(MobiusRewardVideoActivity activity) {
    activity.reportExpose();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mobius_reward_video);
    adListener = RewardVideoHolder.listener;
    adData = (AdInfo) getIntent().getSerializableExtra("data");
    playerConfig = new PlayState();
    initViews();
  }

  /**
   * The empty body means the back key cannot close the video.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (videoView != null) {
      videoView.stopPlayback();
    }
    adListener = null;
  }

  public final void playVideo(String path) {
    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    if (path == null) {
      // A null path reports 1005 and returns before any player listener is set or playback starts.
      adListener.onError(1005, "广告内容不存在");
      return;
    }
    videoView.setVideoURI(Uri.parse(path));
    videoView.requestFocus();

    videoView.setOnPreparedListener(new VideoPreparedListener(this));
    videoView.setOnCompletionListener(new VideoCompletionListener(this));
    videoView.setOnErrorListener(new VideoErrorListener(this));
    videoView.start();
    // The start is reported as soon as start() is called, without waiting for the prepared
    // callback.
    reportStart();
  }

  public final void loadImageInto(String url, ViewGroup parent) {
    ImageView imageView = new ImageView(this);
    int width = RelativeLayout.LayoutParams.MATCH_PARENT;
    int height = RelativeLayout.LayoutParams.MATCH_PARENT;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

    loadImage(url, imageView);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // The parent's existing children are removed, so the image replaces them and fills the parent.
    parent.removeAllViews();
    parent.addView(imageView, params);
  }

  public final void loadImage(String url, ImageView imageView) {
    ImageLoader.load(url, "", new ImageLoadCallback(imageView));
  }

}
