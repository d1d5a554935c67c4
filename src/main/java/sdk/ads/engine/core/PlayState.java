/*
 * Mutable play record; startTime and endTime hold epoch milliseconds.
 */
package sdk.ads.engine.core;

public class PlayState {
  public long startTime;
  public long endTime;
  public int playScene;
  public int playStatus;
}
