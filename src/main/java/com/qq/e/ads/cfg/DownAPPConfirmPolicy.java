/*
 * The policy values that ADI.setDownAPPConfirmPolicy accepts.
 */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
  ALWAYS,
  NEVER
}
