/*
 * Serializable, so a creative can travel inside an AdInfo passed as an Intent extra.
 */
package sdk.ads.engine.core;

import java.io.Serializable;

public class AdCreative implements Serializable {
  public String videoUrl;
  public String actionText;
}
