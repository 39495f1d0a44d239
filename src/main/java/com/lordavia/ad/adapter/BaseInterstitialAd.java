package com.lordavia.ad.adapter;

import android.app.Activity;

/**
 * A full-screen ad of the given unit.
 */
public abstract class BaseInterstitialAd {
    protected Activity activity;
    protected String interstitialAdUnitId;

    public BaseInterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.interstitialAdUnitId = adUnitId;
    }
}
