/*
 * Stand-in for the rest of Xiaomi's analytics SDK (not served by any registry). The SDK itself:
 * it loads analytics.apk from its folder and, when created, registers e with the updater f and
 * runs c, which fetches a new copy when none is loaded or an update is due.
 */
package com.xiaomi.analytics.a;

import android.content.Context;

import java.io.File;

public class b_2 {
    final Context c_2;
    com.xiaomi.analytics.a.b.a d_2;

    public b_2(Context context) {
        c_2 = context.getApplicationContext();
        d_2 = m();
        if (d_2 != null) {
            d_2.b();
        }
        f.a(c_2).a(new e(this));
        new c(this).run();
    }

    /** The SDK's folder, where analytics.apk is kept. */
    String h() {
        File dir = new File(c_2.getFilesDir(), "analytics");
        dir.mkdirs();
        return dir.getPath();
    }

    /** The analytics in h(), or null when none has been fetched. */
    com.xiaomi.analytics.a.b.a m() {
        File file = new File(h(), "analytics.apk");
        return file.exists() ? new com.xiaomi.analytics.a.b.a(file.getPath()) : null;
    }

    static void access$2900(b_2 sdk, com.xiaomi.analytics.a.b.a analytics) {
        com.xiaomi.analytics.a.a.a.a("Analytics-sdk", "analytics ready: " + analytics);
    }
}
