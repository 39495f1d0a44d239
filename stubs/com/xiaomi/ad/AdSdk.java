/*
 * Stand-in for Xiaomi's ad SDK (com.xiaomi.ad), which is not served by any registry: it serves
 * made-up ads from this device so that the app's ad code runs. Requests fail at once until
 * initialize has been called and for an empty unit id; offline they fail after the network
 * time-out.
 */
package com.xiaomi.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdSdk {
    private static final long NETWORK_TIMEOUT_MILLIS = 10000;
    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    /** Answers a request for the unit later on the main looper, as the SDK's network does. */
    public static void request(Context context, String unitId, final Answer answer) {
        String error = TextUtils.isEmpty(appId) ? "ad sdk not initialized"
                : TextUtils.isEmpty(unitId) ? "empty ad unit id" : null;
        NetworkInfo network = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        long delay = 0;
        if (error == null && (network == null || !network.isConnected())) {
            error = "network time-out";
            delay = NETWORK_TIMEOUT_MILLIS;
        }
        final String message = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    answer.onAd();
                } else {
                    answer.onError(message);
                }
            }
        }, delay);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public interface Answer {
        void onAd();

        void onError(String message);
    }
}
