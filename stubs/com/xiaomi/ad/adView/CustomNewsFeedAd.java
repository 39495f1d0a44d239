/*
 * Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): native feed ads, made from the request
 * and shown in the app's own layout.
 */
package com.xiaomi.ad.adView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CustomNewsFeedAd {
    private final Context context;

    public CustomNewsFeedAd(Context context) {
        this.context = context;
    }

    /** Answers count ads for the unit, or fails through the listener. */
    public void requestAd(final String unitId, final int count, final NativeAdListener listener) {
        AdSdk.request(context, unitId, new AdSdk.Answer() {
            @Override
            public void onAd() {
                List<NativeAdInfoIndex> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(NativeAdInfoIndex.of(unitId, i));
                }
                listener.onNativeInfoSuccess(ads);
            }

            @Override
            public void onError(String message) {
                listener.onNativeInfoFail(new AdError(message));
            }
        });
    }

    /** Inflates the JSON's layout, fills its title, summary and install views and hands it on. */
    public void buildViewAsync(final NativeAdInfoIndex ad, final JSONObject json, final AdListener listener) {
        AdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (json == null) {
                    listener.onAdError(new AdError("no layout for the ad"));
                    return;
                }
                View view = LayoutInflater.from(context).inflate(json.optInt("layoutId"), null);
                ((TextView) view.findViewById(json.optInt("titleId"))).setText(ad.getTitle());
                ((TextView) view.findViewById(json.optInt("summaryId"))).setText(ad.getSummary());
                View.OnClickListener click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdEvent(new AdEvent(1));
                    }
                };
                view.setOnClickListener(click);
                View install = view.findViewById(json.optInt("installId", View.NO_ID));
                if (install != null) {
                    install.setOnClickListener(click);
                }
                listener.onViewCreated(view);
                listener.onAdLoaded();
                listener.onAdEvent(new AdEvent(0));
            }
        }, 0);
    }
}
