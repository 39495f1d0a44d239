/* Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): a one-line banner ad. */
package com.xiaomi.ad.adView;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.common.pojo.AdError;

public class BannerAd {
    private final Context context;

    public BannerAd(Context context) {
        this.context = context;
    }

    /** Hands a banner view for the unit to onViewCreated, or fails through the listener. */
    public void requestAd(final String unitId, final AdListener listener) {
        AdSdk.request(context, unitId, new AdSdk.Answer() {
            @Override
            public void onAd() {
                TextView view = new TextView(context);
                view.setText(NativeAdInfoIndex.of(unitId, 0).getTitle());
                view.setTextColor(Color.BLACK);
                view.setBackgroundColor(0xFFFFF8E1);
                listener.onViewCreated(view);
                listener.onAdLoaded();
            }

            @Override
            public void onError(String message) {
                listener.onAdError(new AdError(message));
            }
        });
    }
}
