/*
 * Singleton that hands out a new ClickTracker for a slot and ad id on every call; nothing is
 * cached.
 */
package sdk.ads.engine.core;

public class AdClickManager {
  private static final AdClickManager INSTANCE = new AdClickManager();

  public static AdClickManager getInstance() {
    return INSTANCE;
  }

  public ClickTracker getClickTracker(String slotId, String adId) {
    // The tracker's touchListener starts null and must be assigned before its onClick runs.
    return new ClickTracker(slotId, adId);
  }
}
