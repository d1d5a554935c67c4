/*
 * Runs the splash screen and then the reward video screen in sequence, with no assertions. The
 * splash part is awaited until its activity finishes; the video part then fires prepare, a content
 * click and completion by hand through the listeners the activity registered.
 */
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
import sdk.ads.engine.core.model.RewardVideoHolder;
import sdk.ads.mediation.RewardVideoListener;

// The start: the screens against the stand-in ad server at AdConfig.serverUrl, printing each callback.
@RunWith(RobolectricTestRunner.class)
public class StartScreens {
  @Test
  public void run() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // posId ic_back names the image the server serves for the splash request, and ad id 1 tags
    // each printed event.
    SplashAdActivity.launch(host, recorder(SplashAdCallback.class, System.out::println), 1, "ic_back");
    // Robolectric only records started intents, so the host's next intent is built into a real
    // activity; await idles the main looper until it finishes.
    await(Robolectric.buildActivity(SplashAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
        ::isFinishing);
    RewardVideoHolder.listener = recorder(RewardVideoListener.class, System.out::println);
    Intent intent = new Intent(host, MobiusRewardVideoActivity.class).putExtra("data", rewardAd("http://localhost/ad.mp4"));
    MobiusRewardVideoActivity video = Robolectric.buildActivity(MobiusRewardVideoActivity.class, intent).setup().get();
    // The activity's prepared listener is called directly, with no player.
    shadowOf(video.videoView).getOnPreparedListener().onPrepared(null);
    video.adContent.performClick();
    // Completion is expected to reveal the end view and close button and print onReward; the close
    // button is never clicked, so no onAdClose is printed.
    shadowOf(video.videoView).getOnCompletionListener().onCompletion(null);
  }
}
