/*
 * Adapts the ad SDK's native feed ad to BaseNativeAd. loadNativeAd requests one ad for the given
 * container, and the first result is built into a view that replaces the container's children. The
 * layout depends on nativeAdType: type 2 gets the small layout and every other type the middle
 * one, always in its app-install form. Request failures go to the loaded-view listener when one is
 * set. A failure, a built view or a build error each set mLastAdRequested, so resume requests a
 * new ad, but only while the base class still holds a container.
 */
package com.lordavia.ad.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lordavia.ad.adapter.BaseNativeAd;
import com.lordavia.ad.utils.ScreenUtils;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

import java.util.List;

import org.json.JSONObject;

public class NativeAd extends BaseNativeAd implements NativeAdListener {
    private static final String TAG = "XiaoMi NativeAd";
    private CustomNewsFeedAd customNewsFeedAd = null;
    /**
     * Cached at construction; used when the container has not been laid out yet.
     */
    private int screenWidth = 0;
    private int mDisplayWidth = 0;
    /**
     * True after a request failed, or its view was built or failed to build. resume clears it
     * before asking again.
     */
    private boolean mLastAdRequested = false;

    public NativeAd(Activity activity, String nativeAdId) {
        super(activity, nativeAdId);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        customNewsFeedAd = new CustomNewsFeedAd(activity);
    }

    private JSONObject requestPicAd(boolean isInstallApp) {
        // type 2 uses the small-picture layout, everything else the middle one
        if (nativeAdType == 2) {
            return CustomFeedJsonRender.getNativeSmall(isInstallApp);
        } else {
            return CustomFeedJsonRender.getNativeMiddle(isInstallApp);
        }
    }

    @Override
    public void loadNativeAd(ViewGroup adContainer) throws Exception {
        super.loadNativeAd(adContainer);
        // Before layout getWidth returns 0, so the cached screen width is used instead.
        mDisplayWidth = adContainer.getWidth();
        if (mDisplayWidth == 0) {
            mDisplayWidth = screenWidth;
        }
        customNewsFeedAd.requestAd(nativeAdUnitId, 1,this);
    }

    @Override
    public void resume() {
        super.resume();
        Log.d(TAG, "resume");
        // A resume after the container reference is gone sends no request, even when the flag is
        // set.
        if (nativeAdContainer != null && nativeAdContainer.get() != null && mLastAdRequested) {
            Log.d(TAG, " resume request again");
            mLastAdRequested = false;
            customNewsFeedAd.requestAd(nativeAdUnitId, 1,this);
        }
    }

    @Override
    public void onNativeInfoFail(AdError adError) {
        Log.e(TAG, "onNativeInfoFail e : " + adError);
        mLastAdRequested = true;
        // The listener is optional; without one the failure is only logged.
        if (getNativeAdViewLoaded() != null) {
            getNativeAdViewLoaded().onFailed("onNativeInfoFail e : " + adError);
        }
    }

    @Override
    public void onNativeInfoSuccess(List<NativeAdInfoIndex> nativeAdInfoIndices) {
        // Only the first ad of the single-ad request is built.
        NativeAdInfoIndex adInfoIndex = nativeAdInfoIndices.get(0);
        customNewsFeedAd.buildViewAsync(adInfoIndex, requestPicAd(true), new AdListener() {
            @Override
            public void onAdError(AdError adError) {
                mLastAdRequested = true;
                Log.e(TAG, "error : remove all views");
                // The container is looked up when the asynchronous build finishes and may be null
                // by then, so it is checked before use.
                ViewGroup nativeAdContainer = getNativeAdContainer();
                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdEvent(AdEvent adEvent) {
                // 1 = ad click, 2 = close button click, 0 = ad shown
                if(adEvent.mType == 1) {
                    Log.d(TAG, "ad has been clicked!");
                }
                else if(adEvent.mType == 2) {
                    Log.d(TAG, "x button has been clicked!");
                }
                else if(adEvent.mType == 0) {
                    Log.d(TAG, "ad has been showed!");
                }
            }

            @Override
            public void onViewCreated(View view) {
                mLastAdRequested = true;
                Log.e(TAG, "onViewCreated");
                ViewGroup nativeAdContainer = getNativeAdContainer();
                if (nativeAdContainer != null) {
                    // Clearing first leaves a single ad view in the container after each refresh.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(view);
                }
            }
        });
    }
}
