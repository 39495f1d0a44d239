/*
 * Loads a batch of native ads for a list and hands them out one per item container. loadNativeAd
 * asks for requestAdNum ads. onNativeInfoSuccess stores the batch and signals the loaded listener.
 * renderAd then builds the next ad in rotation into an empty container, using the middle layout in
 * its install form. Each build reports through an ItemAdListener bound to the container it was
 * started for.
 */
package com.lordavia.ad.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lordavia.ad.adapter.BaseNativeAdListAdapter;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NativeAdListAdapter extends BaseNativeAdListAdapter implements NativeAdListener {
    private static final String TAG = "XiaoMi NativeAdList";
    private CustomNewsFeedAd customNewsFeedAd = null;
    private ArrayList<NativeAdInfoIndex> mStuffList;
    private int nativeAdContainerWidth = 0;
    /**
     * Ads returned beyond this count are left out of the rotation.
     */
    private int requestAdNum = 0;
    /**
     * Index of the next ad to build; it wraps around within the usable part of the batch.
     */
    private int adPosition = 0;

    public NativeAdListAdapter(Activity activity, String nativeAdId) {
        super(activity, nativeAdId);
        customNewsFeedAd = new CustomNewsFeedAd(activity);
    }

    private JSONObject requestPicAd(boolean isInstallApp) {
        return CustomFeedJsonRender.getNativeMiddle(isInstallApp);
    }

    @Override
    public void loadNativeAd(ViewGroup nativeAdContainer, int requestAdNum) {
        this.requestAdNum = requestAdNum;
        nativeAdContainerWidth = nativeAdContainer.getWidth();
        customNewsFeedAd.requestAd(nativeAdId, requestAdNum, this);
    }

    @Override
    public void renderAd(ViewGroup adContainer, int position) {
        if (mStuffList != null) {
            // For example, if 5 ads come back with requestAdNum 3, len is 3 and containers receive
            // ads 0, 1, 2, 0, 1 and so on.
            int len = mStuffList.size() > requestAdNum ? requestAdNum : mStuffList.size();
            // Containers that already hold a child are skipped, so an item keeps the ad it has. A
            // len of 0 also skips, which keeps the modulo below from dividing by zero.
            if (len > adPosition && adContainer.getChildCount() == 0) {
                NativeAdInfoIndex adInfoIndex = mStuffList.get(adPosition);
                customNewsFeedAd.buildViewAsync(adInfoIndex, requestPicAd(true),
                        new ItemAdListener(adPosition, adContainer));
                adPosition++;
                adPosition = adPosition % len;
            }
        }
    }

    @Override
    public void onNativeInfoFail(AdError adError) {
        Log.e(TAG, "native info e : " + adError);
    }

    @Override
    public void onNativeInfoSuccess(List<NativeAdInfoIndex> nativeAdInfoIndices) {
        // Replaces any earlier batch and starts its rotation from the first ad.
        mStuffList = new ArrayList<>();
        adPosition = 0;
        mStuffList.addAll(nativeAdInfoIndices);

        if (getOnNativeAdViewLoaded() != null) {
            // The loaded callback receives -1 rather than the batch size.
            getOnNativeAdViewLoaded().onLoaded(-1);
        }
    }

    /**
     * Ties one asynchronous build to the container it was requested for, so each view lands in its
     * own item even when builds finish out of order.
     */
    private final class ItemAdListener implements AdListener {
        private int adIndex;
        private ViewGroup adContainer;

        ItemAdListener(int adIndex, ViewGroup adContainer) {
            this.adIndex = adIndex;
            this.adContainer = adContainer;
        }

        @Override
        public void onAdError(AdError adError) {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onViewCreated(View view) {
            // Any previous content is replaced, leaving only the new ad view.
            adContainer.removeAllViews();
            adContainer.addView(view);
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
        }
    }
}
