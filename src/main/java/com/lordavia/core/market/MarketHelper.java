package com.lordavia.core.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens the app store. Both the store links and rating need a store app on the device.
 */
public class MarketHelper {
    private static final String TAG = "MarketHelper";
    private static final MarketHelper instance = new MarketHelper();
    private Context context;

    public static MarketHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Opens the store's page of the package. */
    public void openMarket(Context context, String packageName) {
        open(context, Uri.parse("market://details?id=" + packageName));
    }

    /** Opens a store link; without a store app nothing happens. */
    public void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no store for " + uri);
        }
    }

    /** Whether a store app can show this app's page. */
    public boolean isMarketEnabled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Rating goes through the same store. */
    public boolean isRateEnabled() {
        return isMarketEnabled();
    }
}
