/* Stand-in for Xiaomi's analytics SDK (see com.xiaomi.analytics.a.AnalyticsSdk): its log. */
package com.xiaomi.analytics.a.a;

import android.util.Log;

public class a {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
