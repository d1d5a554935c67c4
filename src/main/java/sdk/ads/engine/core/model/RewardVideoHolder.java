/*
 * Static slot for the reward video listener; the tests set it before building the activity.
 */
package sdk.ads.engine.core.model;

import sdk.ads.mediation.RewardVideoListener;

public class RewardVideoHolder {
  public static RewardVideoListener listener;
}
