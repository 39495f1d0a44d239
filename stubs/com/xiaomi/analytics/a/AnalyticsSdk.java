/*
 * Stand-in for the rest of Xiaomi's analytics SDK (not served by any registry). The SDK itself:
 * it loads analytics.apk from its folder and, when created, registers e with the updater f and
 * runs c, which fetches a new copy when none is loaded or an update is due.
 */
package com.xiaomi.analytics.a;

import android.content.Context;

import java.io.File;

public class AnalyticsSdk {
    final Context context;
    com.xiaomi.analytics.a.b.a analytics;

    public AnalyticsSdk(Context context) {
        this.context = context.getApplicationContext();
        analytics = loadAnalytics();
        if (analytics != null) {
            analytics.b();
        }
        f.a(this.context).a(new e(this));
        new c(this).run();
    }

    /** The SDK's folder, where analytics.apk is kept. */
    String getFolder() {
        File dir = new File(context.getFilesDir(), "analytics");
        dir.mkdirs();
        return dir.getPath();
    }

    /** The analytics in getFolder(), or null when none has been fetched. */
    com.xiaomi.analytics.a.b.a loadAnalytics() {
        File file = new File(getFolder(), "analytics.apk");
        return file.exists() ? new com.xiaomi.analytics.a.b.a(file.getPath()) : null;
    }

    void onAnalyticsReady(com.xiaomi.analytics.a.b.a analytics) {
        com.xiaomi.analytics.a.a.a.a("Analytics-sdk", "analytics ready: " + analytics);
    }
}
