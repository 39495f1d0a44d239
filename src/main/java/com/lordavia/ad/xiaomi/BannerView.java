package com.lordavia.ad.xiaomi;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lordavia.ad.adapter.BaseBannerView;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.adView.BannerAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

/**
 * Banner for API 19 and later, on the SDK's banner ad; it shows one ad as its only child.
 */
public class BannerView extends BaseBannerView implements AdListener {
    private static final String TAG = "Xiaomi BannerView";
    private final BannerAd bannerAd;
    private String adUnitId;
    private boolean mLastAdRequested = false;

    public BannerView(Context context) {
        super(context);
        bannerAd = new BannerAd(context);
    }

    @Override
    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        bannerAd.requestAd(adUnitId, this);
    }

    @Override
    public void resume() {
        // Every resume after a finished request, success or failure, asks for a new ad once.
        if (mLastAdRequested) {
            mLastAdRequested = false;
            bannerAd.requestAd(adUnitId, this);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onAdError(AdError adError) {
        mLastAdRequested = true;
        Log.e(TAG, "onAdError : " + adError);
        removeAllViews();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onViewCreated(View view) {
        mLastAdRequested = true;
        removeAllViews();
        addView(view);
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
    }
}
