/*
 * Mutable base URL on which report, splash and image URLs are built; TestSupport overwrites it.
 */
package sdk.ads.engine.core;

public class AdConfig {
  public static String serverUrl = "http://localhost:8380";
}
