package com.qq.e.ads;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class AbstractAD$1$1 implements Runnable {
    private AbstractAD$1 b;

    private POFactory a;

    AbstractAD$1$1(AbstractAD$1 outer, POFactory factory) {
        this.b = outer;
        this.a = factory;
    }

    @Override
    public void run() {
        try {
            // With no factory, init is marked finished and 200102 is reported.
            if (a == null) {
                b.e.a = true;
                b.e.a(b.d, 200102);
                return;
            }

            // c is assigned before the stored browser type and download policy are replayed onto
            // it.
            b.e.c = b.e.a(b.a, a, b.b, b.c);
            b.e.a = true;

            if (b.e.d != null) {
                b.e.setBrowserType(b.e.d);
            }
            if (b.e.e != null) {
                b.e.setDownAPPConfirmPolicy(b.e.e);
            }
            // Runs last, after the stored settings have been applied.
            b.e.a(b.e.c);
        } catch (Throwable e) {
            GDTLogger.e("Exception while init Core", e);
            // Any throwable still marks init finished and reports 2001.
            b.e.a = true;
            b.e.a(b.d, 2001);
        }
    }
}
