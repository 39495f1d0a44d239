/* Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): why a request failed. */
package com.xiaomi.ad.common.pojo;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
