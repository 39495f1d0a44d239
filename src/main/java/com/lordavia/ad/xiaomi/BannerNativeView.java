/*
 * Shows one native feed ad as a banner by filling this view with a layout the ad SDK builds. load
 * records the unit id and requests a single ad. onNativeInfoSuccess takes the first result and
 * asks the SDK to build its view from the small-picture JSON description; that view then replaces
 * this view's children. A failed request, a built view and a build error each set
 * mLastAdRequested, so the next resume sends a fresh request with the stored unit id. load must
 * therefore run before resume for that id to be set.
 */
package com.lordavia.ad.xiaomi;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lordavia.ad.adapter.BaseBannerView;
import com.lordavia.ad.utils.ScreenUtils;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;
import com.xiaomi.ad.internal.CustomNewsFeedJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BannerNativeView extends BaseBannerView implements NativeAdListener {
    private static final String TAG = "Xiaomi BannerNativeView";
    private static final int TYPE_BIG_PIC = 0;
    private static final int TYPE_SMALL_PIC = 1;
    private static final int TYPE_GROUP_PIC = 2;
    /**
     * Created in each constructor and reused for every request this view makes.
     */
    private CustomNewsFeedAd customNewsFeedAd = null;
    /**
     * Cached at construction; it stands in for the display width while the view has not been laid
     * out.
     */
    private int screenWidth = 0;

    /**
     * The Ad display Width
     */
    private int mDisplayWidth = 0;
    private String nativeAdUnitId;
    /**
     * True once a request has failed, or its view was built or failed to build. resume checks and
     * clears it before requesting again.
     */
    private boolean mLastAdRequested = false;

    public BannerNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customNewsFeedAd = new CustomNewsFeedAd(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public BannerNativeView(Context context) {
        super(context);
        customNewsFeedAd = new CustomNewsFeedAd(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * 小图广告
     */
    private JSONObject requestSmallPicAd(boolean isInstallApp) {
        JSONObject customNewsFeedJsonObject = null;
        try {
            CustomNewsFeedJson.Builder builder = new CustomNewsFeedJson.Builder(TYPE_SMALL_PIC);
            ArrayList<Integer> images = new ArrayList<>();
            CustomNewsFeedJson customNewsFeedJson;
            if (isInstallApp){
                images.add(R.id.icon);
                customNewsFeedJson = builder.setTitleId(R.id.title)
                        .setPopularizeId(R.id.popularize)
                        .setLayoutId(R.layout.custom_native_banner_ad_app_layout)
                        .setIsInstallApp(isInstallApp)
                        .setSumaryId(R.id.summary)
                        .setSmallImageIds(images)
                        .setInstallId(R.id.install)
                        .build();
            } else {
                images.add(R.id.icon);
                customNewsFeedJson = builder.setTitleId(R.id.title)
                        .setPopularizeId(R.id.popularize)
                        .setLayoutId(R.layout.custom_native_banner_ad_layout)
                        .setIsInstallApp(isInstallApp)
                        .setSumaryId(R.id.summary)
                        .setSmallImageIds(images)
                        .build();
            }
            customNewsFeedJsonObject = customNewsFeedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customNewsFeedJsonObject;
    }

    @Override
    public void load(String nativeAdUnitId) {
        this.nativeAdUnitId = nativeAdUnitId;
        // getWidth is 0 before layout, so the cached screen width is used. For example, a view
        // loaded during onCreate takes the full screen width.
        mDisplayWidth = getWidth();
        if (mDisplayWidth == 0) {
            mDisplayWidth = screenWidth;
        }

        // Asks for exactly one ad; the result arrives in onNativeInfoSuccess or onNativeInfoFail.
        customNewsFeedAd.requestAd(nativeAdUnitId, 1, this);
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume");
        if (mLastAdRequested) {
            Log.d(TAG, " resume request again");
            // The flag is cleared before the request so that repeated resumes do not queue more
            // requests while this one is pending.
            mLastAdRequested = false;
            customNewsFeedAd.requestAd(nativeAdUnitId, 1,this);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onNativeInfoFail(AdError e) {
        // Setting the flag here lets the next resume retry the request.
        mLastAdRequested = true;
        Log.e(TAG, "onNativeInfoFail e : " + e);
    }

    @Override
    public void onNativeInfoSuccess(List<NativeAdInfoIndex> nativeAdInfoIndices) {
        NativeAdInfoIndex adInfoIndex = nativeAdInfoIndices.get(0);
        // Only the first returned ad is used, and the install-app description is always passed.
        customNewsFeedAd.buildViewAsync(adInfoIndex, requestSmallPicAd(true), new AdListener() {
            @Override
            public void onViewCreated(final View view) {
                mLastAdRequested = true;
                Log.e(TAG, "onViewCreated");
                // Clearing first keeps exactly one ad view in the banner when a refresh delivers a
                // new one.
                removeAllViews();
                addView(view);
            }

            @Override
            public void onAdError(AdError adError) {
                mLastAdRequested = true;
                Log.e(TAG, "error : remove all views");
                // On a build error the banner is emptied rather than left showing the previous ad.
                removeAllViews();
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
        });
    }

}
