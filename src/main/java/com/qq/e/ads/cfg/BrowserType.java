/*
 * Browser choices, each carrying a fixed int code, 1 or 2, returned by value().
 */
package com.qq.e.ads.cfg;

public enum BrowserType {
  INNER(1),
  SYSTEM(2);

  private final int value;

  BrowserType(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }
}
