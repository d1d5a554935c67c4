package com.qq.e.comm.util;

public class AdErrorConvertor {
    public static AdError formatErrorCode(int errorCode) {
        switch (errorCode) {
            case 4002:
                return new AdError(errorCode, "Required permission not declared in AndroidManifest.xml");
            case 2001:
                return new AdError(errorCode, "Ad SDK init failed");
            case 200102:
                return new AdError(errorCode, "Ad SDK not initialized or its plugin not loaded");
            default:
                return new AdError(errorCode, "Internal error");
        }
    }
}
