/* Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): 0 shown, 1 clicked, 2 closed. */
package com.xiaomi.ad.common.pojo;

public class AdEvent {
    public final int mType;

    public AdEvent(int type) {
        mType = type;
    }
}
