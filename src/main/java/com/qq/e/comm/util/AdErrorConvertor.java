/*
 * Wraps a code in an AdError: 4002, 2001 and 200102 get their own message, and any other code gets
 * the generic one.
 */
package com.qq.e.comm.util;

public class AdErrorConvertor {
  public static AdError formatErrorCode(int errorCode) {
    return new AdError(errorCode, errorCode == 4002 ? "Permission not declared in the manifest"
        : errorCode == 2001 ? "Init failed" : errorCode == 200102 ? "Init or plugin failed" : "Internal error");
  }
}
