package com.qq.e.ads;

import com.qq.e.comm.util.AdError;

public interface AbstractAD$BasicADListener {
    void onNoAD(AdError error);
}
