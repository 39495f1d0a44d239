/* Stand-in for Xiaomi's ad SDK (see AdSdk): callbacks of one ad view. */
package com.xiaomi.ad;

import android.view.View;

import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

public interface AdListener {
    void onAdError(AdError adError);

    void onAdLoaded();

    void onViewCreated(View view);

    void onAdEvent(AdEvent adEvent);
}
