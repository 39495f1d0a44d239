package com.lordavia.ad;

import org.json.JSONObject;

/**
 * The ad unit ids of one adapter; a missing id is empty.
 */
public class AdUnits {
    private final JSONObject units;

    AdUnits(JSONObject units) {
        this.units = units;
    }

    public String getSplashId() {
        return getAdditionalId("splash");
    }

    public String getNativeId() {
        return getAdditionalId("native");
    }

    public String getAdditionalId(String name) {
        return units.optString(name);
    }
}
