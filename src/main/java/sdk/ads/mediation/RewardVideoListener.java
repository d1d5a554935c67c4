/*
 * Reward video events; on success the tests expect onAdShow, onAdClick, onReward and then
 * onAdClose.
 */
package sdk.ads.mediation;

public interface RewardVideoListener {
  void onAdShow();

  void onAdClick();

  void onReward();

  void onAdClose();

  void onError(int code, String message);
}
