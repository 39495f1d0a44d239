/*
 * Base state for a native ad: the unit id, a layout type, the container and a failure listener.
 * loadNativeAd only records the container, so a subclass that overrides it without calling super
 * leaves getNativeAdContainer returning null.
 */
package com.lordavia.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A native ad shown in the container given to loadNativeAd, which is held weakly.
 */
public abstract class BaseNativeAd {
    protected String nativeAdUnitId;
    /**
     * Zero until setNativeAdType is called; the base class only stores it for subclasses to pick a
     * layout.
     */
    protected int nativeAdType;
    protected WeakReference<ViewGroup> nativeAdContainer;
    private OnNativeAdViewLoaded nativeAdViewLoaded;

    /**
     * The activity argument is not stored here.
     */
    public BaseNativeAd(Activity activity, String nativeAdUnitId) {
        this.nativeAdUnitId = nativeAdUnitId;
    }

    public void setNativeAdType(int nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    public void loadNativeAd(ViewGroup adContainer) throws Exception {
        nativeAdContainer = new WeakReference<>(adContainer);
    }

    /** The container, or null once it is gone. */
    public ViewGroup getNativeAdContainer() {
        return nativeAdContainer == null ? null : nativeAdContainer.get();
    }

    public void resume() {
    }

    public void destroy() {
    }

    public OnNativeAdViewLoaded getNativeAdViewLoaded() {
        return nativeAdViewLoaded;
    }

    public void setNativeAdViewLoaded(OnNativeAdViewLoaded nativeAdViewLoaded) {
        this.nativeAdViewLoaded = nativeAdViewLoaded;
    }

    public interface OnNativeAdViewLoaded {
        /**
         * The listener's only callback reports a failed load with an error text.
         */
        void onFailed(String error);
    }
}
