/*
 * Bridges the ad SDK's splash ad to BaseSplashAd. show creates the SDK splash view in the given
 * container with this object as its listener, and each SDK callback is forwarded to the splash
 * listener when one is set. Dismissing the splash and clicking it both ask the listener to skip
 * ahead.
 */
package com.lordavia.ad.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.lordavia.ad.adapter.BaseSplashAd;

public class SplashAd extends BaseSplashAd implements com.xiaomi.ad.SplashAdListener {
    private static final String TAG = "XiaoMi SplashAd";

    public SplashAd(String splashAdUnitId) {
        super(splashAdUnitId);
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        if (getSplashAdListener() != null) {
            getSplashAdListener().requestSkip();
        }
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdDismissed");
        if (getSplashAdListener() != null) {
            getSplashAdListener().requestSkip();
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // The drawable is handed to the SDK as the splash background, and the request uses the
        // unit id given at construction.
        new com.xiaomi.ad.adView.SplashAd(activity, viewGroup, R.drawable.splash_ad_background, this).
                requestAd(splashAdUnitId);
    }

    @Override
    public void onAdPresent() {
        // The flag is set before notifying, so the listener already sees isAdLoaded as true.
        isAdLoaded = true;
        Log.d(TAG, "onAdPresent");
        if (getSplashAdListener() != null) {
            getSplashAdListener().onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String message) {
        Log.d(TAG, "onAdFailed, message: " + message);
        if (getSplashAdListener() != null) {
            getSplashAdListener().onFailed(message);
        }
    }
}
