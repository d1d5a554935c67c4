package cn.niceApp.short_video;

import static org.robolectric.Shadows.shadowOf;
import static sdk.ads.engine.core.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import com.welvovio.ad_klein_flutter_sdk.*;
import com.welvovio.mobius.api.ad.views.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;
import sdk.ads.engine.core.AdConfig;
import sdk.ads.engine.core.model.RewardVideoHolder;
import sdk.ads.mediation.RewardVideoListener;

// The start: the screens in Robolectric against the stand-in ad server at AdConfig.serverUrl; prints each callback.
@RunWith(RobolectricTestRunner.class)
public class StartScreens {
  @Test
  public void run() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    SplashAdActivity.launch(host, recorder(SplashAdCallback.class, System.out::println), 1, "ic_back");
    Activity splash = Robolectric.buildActivity(SplashAdActivity.class, shadowOf(host).getNextStartedActivity())
        .setup().get();
    await(splash::isFinishing);

    RewardVideoHolder.listener = recorder(RewardVideoListener.class, System.out::println);
    Intent intent = new Intent(host, MobiusRewardVideoActivity.class)
        .putExtra("data", rewardAd(AdConfig.serverUrl + "/ad.mp4"));
    MobiusRewardVideoActivity video = Robolectric.buildActivity(MobiusRewardVideoActivity.class, intent).setup().get();
    ShadowVideoView player = shadowOf(video.videoView);
    player.getOnPreparedListener().onPrepared(null);
    video.adContent.performClick();
    Robolectric.buildActivity(MobiusAdWebActivity.class, shadowOf(video).getNextStartedActivity()).setup();
    player.getOnCompletionListener().onCompletion(null);
    video.closeButton.performClick();
  }
}
