/*
 * Factory that creates the SDK-backed adapter for each ad format and initializes the SDK with the
 * application id. Each getter returns a new object on every call. The showcase getter reuses
 * NativeAd and sets its type after construction.
 */
package com.lordavia.ad.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.lordavia.ad.adapter.BaseAds;
import com.lordavia.ad.adapter.BaseBannerView;
import com.lordavia.ad.adapter.BaseInterstitialAd;
import com.lordavia.ad.adapter.BaseNativeAd;
import com.lordavia.ad.adapter.BaseNativeAdListAdapter;
import com.lordavia.ad.adapter.BaseSplashAd;
import com.xiaomi.ad.AdSdk;

public class XiaoMiAds extends BaseAds {
    @Override
    public BaseBannerView getBannerView(Context context) {
        // KitKat (API 19) and newer get BannerView; older devices fall back to the native-feed
        // BannerNativeView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new BannerView(context);
        } else {
            return new BannerNativeView(context);
        }
    }

    @Override
    public void initialize(Context context, String applicationId) {
        // Passes the application id to the SDK's global initialization call.
        AdSdk.initialize(context, applicationId);
    }

    @Override
    public BaseInterstitialAd getInterstitialAd(Activity activity, String adUnitId) {
        return new com.lordavia.ad.xiaomi.InterstitialAd(activity, adUnitId);
    }

    @Override
    public BaseNativeAdListAdapter getNativeAdListAdapter(Activity activity, String adUnitId) {
        return new NativeAdListAdapter(activity, adUnitId);
    }

    @Override
    public BaseNativeAd getNativeAd(Activity activity, String adUnitId) {
        return new NativeAd(activity, adUnitId);
    }

    @Override
    public BaseNativeAd getNativeAdShowcase(Activity activity, String adUnitId) {
        NativeAd nativeAd = new NativeAd(activity, adUnitId);
        // showcase ad type
        nativeAd.setNativeAdType(3);
        return nativeAd;
    }

    @Override
    public BaseSplashAd getSplashAd(String adUnitId) {
        return new SplashAd(adUnitId);
    }
}
