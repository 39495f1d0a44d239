/*
 * Base state for a splash ad: the unit id, a loaded flag, a theme value and a listener, with
 * show() left to subclasses to put the ad into the splash screen's container. The listener reports
 * loading, failure, a video click and a request to skip.
 */
package com.lordavia.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A splash ad shown in the given container; its listener tells the splash screen when to move on.
 */
public abstract class BaseSplashAd {
    protected String splashAdUnitId;
    /**
     * Never set here; it stays false unless a subclass sets it, and isAdLoaded only reads it.
     */
    protected boolean isAdLoaded;
    protected int adTheme;
    private SplashAdListener splashAdListener;

    public BaseSplashAd(String splashAdUnitId) {
        this.splashAdUnitId = splashAdUnitId;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void setAdTheme(int adTheme) {
        this.adTheme = adTheme;
    }

    public abstract void show(Activity activity, ViewGroup viewGroup);

    public SplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public interface SplashAdListener {
        void onAdLoaded();

        void onFailed(String error);

        void onVideoClicked();

        void requestSkip();
    }
}
