/*
 * Setter calls an ad implementation accepts; the browser type arrives as a plain int code.
 */
package com.qq.e.comm.pi;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

public interface ADI {
  void setBrowserType(int browserType);

  void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
