/*
 * Serializable ad description, passed as the data extra to the reward video activity; imageUrls
 * may be null or empty, which VideoCompletionListener handles.
 */
package sdk.ads.engine.core.model;

import java.io.Serializable;
import java.util.List;

import sdk.ads.engine.core.AdCreative;

public class AdInfo implements Serializable {
  public String slotId;
  public String adId;
  public String title;
  public String description;
  public String clickUrl;
  public List<AdCreative> creatives;
  public List<String> imageUrls;
}
