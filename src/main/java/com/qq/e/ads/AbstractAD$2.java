package com.qq.e.ads;

import com.qq.e.comm.util.AdErrorConvertor;

class AbstractAD$2 implements Runnable {
    private AbstractAD$BasicADListener a;
    private int b;

    AbstractAD$2(AbstractAD ad, AbstractAD$BasicADListener listener, int errorCode) {
        this.a = listener;
        this.b = errorCode;
    }

    @Override
    public void run() {
        a.onNoAD(AdErrorConvertor.formatErrorCode(b));
    }
}
