/* Stand-in for Xiaomi's ad SDK (see AdSdk): callbacks of a native ad request. */
package com.xiaomi.ad;

import com.xiaomi.ad.common.pojo.AdError;

import java.util.List;

public interface NativeAdListener {
    void onNativeInfoFail(AdError adError);

    void onNativeInfoSuccess(List<NativeAdInfoIndex> nativeAdInfoIndices);
}
