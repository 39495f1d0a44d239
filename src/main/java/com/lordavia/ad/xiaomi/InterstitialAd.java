package com.lordavia.ad.xiaomi;

import android.app.Activity;

import com.lordavia.ad.adapter.BaseInterstitialAd;

/**
 * Xiaomi's interstitial ad; nothing in the app shows one yet.
 */
public class InterstitialAd extends BaseInterstitialAd {
    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }
}
