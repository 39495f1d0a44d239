package com.lordavia.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lordavia.ad.adapter.BaseAds;
import com.lordavia.ad.adapter.BaseNativeAd;
import com.lordavia.ad.adapter.BaseSplashAd;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The ad registry. Adapters are BaseAds subclasses named by their class name and loaded by
 * reflection; a class that is not in the app gives no adapter, so no ads and no unit ids. The unit
 * ids of each adapter come from the settings file assets/lordavia_ads.json, keyed by class name.
 */
public class LordaViaAds {
    private static final String TAG = "LordaViaAds";
    private static final String SETTINGS_FILE = "lordavia_ads.json";
    private static final LordaViaAds instance = new LordaViaAds();
    private final Map<String, BaseAds> adapters = new HashMap<>();
    private JSONObject settings = new JSONObject();
    private String defaultAds;

    public static LordaViaAds getInstance() {
        return instance;
    }

    /**
     * Reads the settings file and initializes the default adapter with its app id. A null or empty
     * class name turns the ads off.
     */
    public void init(Context context, String adsClassName) {
        adapters.clear();
        defaultAds = adsClassName;
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e(TAG, "no ad settings: " + e);
            settings = new JSONObject();
        }
        BaseAds ads = getAds(defaultAds);
        if (ads != null) {
            ads.initialize(context, getAdUnits().getAdditionalId("app_id"));
        }
    }

    public boolean isShowAd() {
        return getAds(defaultAds) != null;
    }

    public AdUnits getAdUnits() {
        return getAdUnits(defaultAds);
    }

    public AdUnits getAdUnits(String adsClassName) {
        JSONObject units = getAds(adsClassName) == null ? null : settings.optJSONObject(adsClassName);
        return new AdUnits(units == null ? new JSONObject() : units);
    }

    public BaseSplashAd getSplashAd(String adUnitId) {
        return getSplashAd(defaultAds, adUnitId);
    }

    public BaseSplashAd getSplashAd(String adsClassName, String adUnitId) {
        return getAds(adsClassName).getSplashAd(adUnitId);
    }

    public BaseNativeAd getNativeAdShowcase(String adsClassName, Activity activity, String adUnitId) {
        return getAds(adsClassName).getNativeAdShowcase(activity, adUnitId);
    }

    /** The adapter of that class, made once; null for an empty name or a class not in the app. */
    private BaseAds getAds(String adsClassName) {
        if (TextUtils.isEmpty(adsClassName)) {
            return null;
        }
        if (!adapters.containsKey(adsClassName)) {
            BaseAds ads = null;
            try {
                ads = (BaseAds) Class.forName(adsClassName).newInstance();
            } catch (Exception e) {
                Log.w(TAG, "no ad adapter " + adsClassName);
            }
            adapters.put(adsClassName, ads);
        }
        return adapters.get(adsClassName);
    }
}
