/* Stand-in for Xiaomi's ad SDK (see AdSdk): one native ad of an answered request. */
package com.xiaomi.ad;

public class NativeAdInfoIndex {
    private final String title;
    private final String summary;

    private NativeAdInfoIndex(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }

    public static NativeAdInfoIndex of(String unitId, int index) {
        return new NativeAdInfoIndex(unitId + " #" + (index + 1), "Ad " + (index + 1) + " of " + unitId);
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
