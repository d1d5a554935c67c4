package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.a_2;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.ADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

/**
 * Holds the ADI that is built asynchronously. b marks that init was dispatched, and a marks that
 * init ended, whether it succeeded or failed.
 */
public abstract class AbstractAD {

    volatile ADI c;
    volatile boolean a = false;
    private volatile boolean b = false;

    /**
     * 弹出的browser背景类型
     */
    volatile BrowserType d;

    /**
     * 下载二次确认弹窗选择
     */
    volatile DownAPPConfirmPolicy e;

    /**
     * Marks init as finished and always returns true.
     */
    static boolean access$7700(AbstractAD ad) {
        ad.a = true;
        return true;
    }

    protected final ADI a() {
        return c;
    }

    protected final void a(Context context, String appId, String posId, BasicADListener listener) {
        // If the manifest check fails, 4002 is reported, init never starts, and b stays false.
        if (!a_2.a(context)) {
            GDTLogger.e("Required Activity/Service/Permission not declared in AndroidManifest.xml");
            a(listener, 4002);
            return;
        }

        b = true;
        // Init runs on INIT_EXECUTOR, not on the calling thread.
        GDTADManager.INIT_EXECUTOR.execute(new InitTask(this, context, appId, posId, listener));
    }

    protected abstract ADI a(Context context, POFactory factory, String appId, String posId);

    protected abstract void a(ADI d);

    /**
     * onNoAD is always delivered on the main thread. A null listener drops the error.
     */
    public void a(BasicADListener listener, int errorCode) {
        if (listener == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        } else {
            new Handler(Looper.getMainLooper()).post(new NoADTask(this, listener, errorCode));
        }
    }

    protected final boolean b() {
        return a;
    }

    protected final boolean c() {
        return b;
    }

    /**
     * 设置广告点击后弹出的浏览器样式。
     *
     * @param browserType 请参考{@link BrowserType}
     */
    public void setBrowserType(BrowserType browserType) {
        // The type is stored so it can be applied once c exists. If c already exists, it is
        // applied now.
        this.d = browserType;
        ADI c = this.c;
        if (c != null && browserType != null) {
            c.setBrowserType(browserType.value());
        }
    }

    /**
     * 自定义App下载二次确认弹窗
     *
     * @param policy 下载二次选择弹窗
     */
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        // Stored and replayed after init, just like the browser type.
        e = policy;
        ADI c = this.c;
        if (c != null && policy != null) {
            c.setDownAPPConfirmPolicy(policy);
        }
    }

    public interface BasicADListener {
        void onNoAD(AdError error);
    }

    static class InitTask implements Runnable {
        AbstractAD e;
        Context a;
        String b;
        String c;
        BasicADListener d;

        InitTask(AbstractAD ad, Context context, String appId, String posId, BasicADListener listener) {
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
            new Handler(Looper.getMainLooper()).post(new CreateADITask(this, factory));
        }
    }

    static class CreateADITask implements Runnable {
        private InitTask b;

        private POFactory a;

        CreateADITask(InitTask outer, POFactory factory) {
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

    static class NoADTask implements Runnable {
        private BasicADListener a;
        private int b;

        NoADTask(AbstractAD ad, BasicADListener listener, int errorCode) {
            this.a = listener;
            this.b = errorCode;
        }

        @Override
        public void run() {
            a.onNoAD(AdErrorConvertor.formatErrorCode(b));
        }
    }
}
