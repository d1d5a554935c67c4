package sdk.ads.engine.core;

import java.util.HashMap;
import java.util.Map;

public class AdClickManager {
  private static final AdClickManager INSTANCE = new AdClickManager();
  private final Map<String, ClickTracker> trackers = new HashMap<>();

  public static AdClickManager getInstance() {
    return INSTANCE;
  }

  public ClickTracker getClickTracker(String slotId, String adId) {
    return trackers.computeIfAbsent(slotId + "/" + adId, key -> new ClickTracker(slotId, adId));
  }
}
