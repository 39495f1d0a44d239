/*
 * A singleton to init once with a Context before use: init reads CHANNEL and AD_ENABLED from the
 * application's meta-data, the channel checks compare with fixed names, and the store methods
 * forward to MarketHelper, which needs its own init first.
 */
package com.lordavia.core.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.lordavia.core.market.MarketHelper;

/**
 * The build's channel and whether it shows ads, from the manifest's meta-data CHANNEL and
 * AD_ENABLED, and the store calls of the channel.
 */
public class ChannelManager {
    private static final ChannelManager instance = new ChannelManager();
    private String channel = "";
    private boolean adEnabled;

    public static ChannelManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            // metaData is null when the manifest declares none; the NullPointerException then
            // falls into the catch, which resets both fields.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A missing CHANNEL gives an empty string, which matches none of the channel checks.
            channel = metaData.getString("CHANNEL", "");
            // A missing AD_ENABLED reads as false, so ads are off by default.
            adEnabled = metaData.getBoolean("AD_ENABLED");
        } catch (Exception e) {
            channel = "";
            adEnabled = false;
        }
    }

    public boolean isXiaomiChannel() {
        return "xiaomi".equals(channel);
    }

    public boolean isFacebookAdChannel() {
        return "facebook".equals(channel);
    }

    public boolean isQqChannel() {
        return "qq".equals(channel);
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public boolean isStoreAvailable() {
        return MarketHelper.getInstance().isMarketEnabled();
    }

    public void openAppInStore(Activity activity, String packageName) {
        MarketHelper.getInstance().openMarket(activity, packageName);
    }

    public void showMoreApps(Activity activity, String developer) {
        // The developer name is URL-encoded so spaces and symbols survive inside the search query.
        MarketHelper.getInstance().open(activity, Uri.parse("market://search?q=pub:" + Uri.encode(developer)));
    }
}
