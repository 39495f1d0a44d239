/*
 * Declares the factory an ad network adapter must supply: one setup call with the network's
 * application id, then getters that build each kind of ad for a unit id.
 */
package com.lordavia.ad.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * One ad network's factory. LordaViaAds loads a subclass by its class name.
 */
public abstract class BaseAds {
    /**
     * LordaViaAds.init calls it on the default adapter, passing that adapter's app_id setting,
     * which is empty when the settings lack it.
     */
    public abstract void initialize(Context context, String applicationId);

    public abstract BaseBannerView getBannerView(Context context);

    public abstract BaseInterstitialAd getInterstitialAd(Activity activity, String adUnitId);

    public abstract BaseNativeAdListAdapter getNativeAdListAdapter(Activity activity, String adUnitId);

    public abstract BaseNativeAd getNativeAd(Activity activity, String adUnitId);

    public abstract BaseNativeAd getNativeAdShowcase(Activity activity, String adUnitId);

    public abstract BaseSplashAd getSplashAd(String adUnitId);
}
