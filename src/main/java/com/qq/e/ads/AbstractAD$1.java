package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.POFactory;

class AbstractAD$1 implements Runnable {
    AbstractAD e;
    Context a;
    String b;
    String c;
    AbstractAD$BasicADListener d;

    AbstractAD$1(AbstractAD ad, Context context, String appId, String posId, AbstractAD$BasicADListener listener) {
        this.e = ad;
        this.a = context;
        this.b = appId;
        this.c = posId;
        this.d = listener;
    }

    @Override
    public void run() {
        GDTADManager manager = GDTADManager.getInstance();
        POFactory factory = manager.initWith(a, b) ? manager.getPOFactory() : null;
        new Handler(Looper.getMainLooper()).post(new AbstractAD$1$1(this, factory));
    }
}
