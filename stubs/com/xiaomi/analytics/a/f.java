/*
 * Stand-in for Xiaomi's analytics SDK (see AnalyticsSdk): the updater. An update is due a day after the
 * last fetch; the "download" writes this stand-in's version of analytics.apk.
 */
package com.xiaomi.analytics.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

class f {
    static final String VERSION = "analytics 1";
    private static final long UPDATE_INTERVAL = 24 * 60 * 60 * 1000L;
    private static f instance;
    private final Context context;
    private c callback;

    interface c {
        void a(String path, boolean updated);
    }

    private f(Context context) {
        this.context = context;
    }

    static synchronized f a(Context context) {
        if (instance == null || instance.context != context) {
            instance = new f(context);
        }
        return instance;
    }

    void a(c callback) {
        this.callback = callback;
    }

    /** Whether a day has passed since the last fetch. */
    boolean a() {
        return System.currentTimeMillis() - prefs().getLong("last_update", 0) > UPDATE_INTERVAL;
    }

    /** Fetches analytics to path; updated tells whether the copy there has changed. */
    void a(String path) {
        byte[] version = VERSION.getBytes(StandardCharsets.UTF_8);
        File file = new File(path);
        boolean updated;
        try {
            updated = !file.exists() || !Arrays.equals(Files.readAllBytes(file.toPath()), version);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(version);
            }
        } catch (Exception e) {
            com.xiaomi.analytics.a.a.a.a("Analytics-sdk", "download failed: " + e);
            return;
        }
        prefs().edit().putLong("last_update", System.currentTimeMillis()).apply();
        if (callback != null) {
            callback.a(path, updated);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("analytics_update", Context.MODE_PRIVATE);
    }
}
