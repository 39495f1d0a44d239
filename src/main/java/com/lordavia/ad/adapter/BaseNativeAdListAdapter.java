/*
 * Base state for a list-style native adapter: the unit id and a listener. loadNativeAd asks for a
 * batch of requestAdNum ads, the listener hears a count back, and renderAd fills one item
 * container for a list position.
 */
package com.lordavia.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Fetches a batch of native ads and renders them into list item containers.
 */
public abstract class BaseNativeAdListAdapter {
    protected String nativeAdId;
    private OnNativeAdViewLoaded onNativeAdViewLoaded;

    public BaseNativeAdListAdapter(Activity activity, String nativeAdId) {
        this.nativeAdId = nativeAdId;
    }

    public abstract void loadNativeAd(ViewGroup nativeAdContainer, int requestAdNum);

    public abstract void renderAd(ViewGroup adContainer, int position);

    public OnNativeAdViewLoaded getOnNativeAdViewLoaded() {
        return onNativeAdViewLoaded;
    }

    public void setOnNativeAdViewLoaded(OnNativeAdViewLoaded onNativeAdViewLoaded) {
        this.onNativeAdViewLoaded = onNativeAdViewLoaded;
    }

    public interface OnNativeAdViewLoaded {
        /**
         * The tests expect one call for each finished batch load.
         */
        void onLoaded(int count);
    }
}
