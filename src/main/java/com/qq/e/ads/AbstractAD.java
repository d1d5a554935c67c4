/*
 * Runs the asynchronous setup of an ad's ADI and reports failures to a BasicADListener on the main
 * thread. a(Context, ...) checks the manifest, marks init as started and hands an InitTask to
 * GDTADManager.INIT_EXECUTOR. InitTask initializes the manager with the app ID and posts a
 * CreateADITask to the main looper. CreateADITask builds the ADI through the subclass's factory
 * method, replays any browser type and download policy set beforehand, then passes the ADI to the
 * subclass's a(ADI). The fields are volatile, so writes made on one thread are visible to reads on
 * another.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.ADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

/**
 * Holds the ADI that is built asynchronously. initStarted marks that init was dispatched, and
 * initEnded marks that init ended, whether it succeeded or failed.
 */
public abstract class AbstractAD {

    /**
     * Null until CreateADITask assigns it on the main thread; it stays null if init fails before
     * the factory call.
     */
    volatile ADI adi;
    /**
     * Set on every exit of CreateADITask, so true on its own does not mean adi exists.
     */
    volatile boolean initEnded = false;
    private volatile boolean initStarted = false;

    /**
     * 弹出的browser背景类型
     */
    volatile BrowserType browserType;

    /**
     * 下载二次确认弹窗选择
     */
    volatile DownAPPConfirmPolicy downAPPConfirmPolicy;

    static boolean markInitEnded(AbstractAD ad) {
        ad.initEnded = true;
        return true;
    }

    /**
     * May return null before init ends or after a failed init.
     */
    protected final ADI a() {
        return adi;
    }

    protected final void a(Context context, String appId, String posId, BasicADListener listener) {
        // If the manifest check fails, 4002 is reported, init never starts, and initStarted stays
        // false.
        if (!ManifestChecker.isValid(context)) {
            GDTLogger.e("Required Activity/Service/Permission not declared in AndroidManifest.xml");
            a(listener, 4002);
            return;
        }

        // Set before the task is queued, so c() is already true while init is still pending.
        initStarted = true;
        GDTADManager.INIT_EXECUTOR.execute(new InitTask(this, context, appId, posId, listener));
    }

    /**
     * Called on the main thread with a non-null factory; anything it throws is caught and reported
     * as 2001.
     */
    protected abstract ADI a(Context context, POFactory factory, String appId, String posId);

    /**
     * Receives the value just stored in adi, after any stored settings were replayed onto it.
     */
    protected abstract void a(ADI adi);

    /**
     * A null listener drops the error. Off the main thread the callback is posted to the main
     * looper, so onNoAD always runs on the main thread.
     */
    public void a(BasicADListener listener, int errorCode) {
        if (listener == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        } else {
            new Handler(Looper.getMainLooper()).post(new NoADTask(listener, errorCode));
        }
    }

    protected final boolean b() {
        return initEnded;
    }

    protected final boolean c() {
        return initStarted;
    }

    /**
     * 设置广告点击后弹出的浏览器样式。
     *
     * @param browserType 请参考{@link BrowserType}
     */
    public void setBrowserType(BrowserType browserType) {
        // The type is stored so it can be applied once the ADI exists. If it already exists, it is
        // applied now.
        this.browserType = browserType;
        // Reading the volatile field once keeps the null check and the call on the same instance.
        ADI adi = this.adi;
        if (adi != null && browserType != null) {
            adi.setBrowserType(browserType.value());
        }
    }

    /**
     * 自定义App下载二次确认弹窗
     *
     * @param policy 下载二次选择弹窗
     */
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        downAPPConfirmPolicy = policy;
        ADI adi = this.adi;
        if (adi != null && policy != null) {
            adi.setDownAPPConfirmPolicy(policy);
        }
    }

    public interface BasicADListener {
        void onNoAD(AdError error);
    }

    static class InitTask implements Runnable {
        AbstractAD ad;
        Context context;
        String appId;
        String posId;
        BasicADListener listener;

        InitTask(AbstractAD ad, Context context, String appId, String posId, BasicADListener listener) {
            this.ad = ad;
            this.context = context;
            this.appId = appId;
            this.posId = posId;
            this.listener = listener;
        }

        @Override
        public void run() {
            GDTADManager manager = GDTADManager.getInstance();
            POFactory factory = manager.initWith(context, appId) ? manager.getPOFactory() : null;
            // A false initWith yields a null factory, which CreateADITask reports as 200102;
            // posting moves ADI creation onto the main thread.
            new Handler(Looper.getMainLooper()).post(new CreateADITask(this, factory));
        }
    }

    static class CreateADITask implements Runnable {
        private InitTask task;

        private POFactory factory;

        CreateADITask(InitTask task, POFactory factory) {
            this.task = task;
            this.factory = factory;
        }

        @Override
        public void run() {
            try {
                if (factory == null) {
                    // initEnded is set before the callback, so b() is already true when onNoAD
                    // runs.
                    task.ad.initEnded = true;
                    task.ad.a(task.listener, 200102);
                    return;
                }

                // adi is assigned before the stored browser type and download policy are replayed
                // onto it.
                task.ad.adi = task.ad.a(task.context, factory, task.appId, task.posId);
                task.ad.initEnded = true;

                if (task.ad.browserType != null) {
                    // Now that adi is set, calling the setter again pushes the stored value onto
                    // it.
                    task.ad.setBrowserType(task.ad.browserType);
                }
                if (task.ad.downAPPConfirmPolicy != null) {
                    task.ad.setDownAPPConfirmPolicy(task.ad.downAPPConfirmPolicy);
                }
                task.ad.a(task.ad.adi);
            } catch (Throwable e) {
                // If a(ADI) throws, adi stays assigned even though 2001 is reported.
                GDTLogger.e("Exception while init Core", e);
                task.ad.initEnded = true;
                task.ad.a(task.listener, 2001);
            }
        }
    }

    static class NoADTask implements Runnable {
        private BasicADListener listener;
        private int errorCode;

        NoADTask(BasicADListener listener, int errorCode) {
            this.listener = listener;
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        }
    }
}
