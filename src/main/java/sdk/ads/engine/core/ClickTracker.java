package sdk.ads.engine.core;

/**
 * Sends a click report for one slot and ad, using the last touch-down point held by its
 * TouchRecorder.
 */
public class ClickTracker {
  public TouchRecorder touchListener;
  private String slotId;
  private String adId;

  ClickTracker(String slotId, String adId) {
    this.slotId = slotId;
    this.adId = adId;
  }

  public void onClick() {
    // x and y are 0 if no ACTION_DOWN has been seen.
    AdEventReporter.getInstance().onClick(slotId, adId, touchListener.x, touchListener.y);
  }
}
