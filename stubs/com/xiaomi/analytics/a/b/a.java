/* Stand-in for Xiaomi's analytics SDK (see com.xiaomi.analytics.a.AnalyticsSdk): analytics loaded from a file. */
package com.xiaomi.analytics.a.b;

public class a {
    private final String path;

    public a(String path) {
        this.path = path;
    }

    /** Starts it. */
    public void b() {
        com.xiaomi.analytics.a.a.a.a("Analytics-sdk", "analytics started: " + path);
    }

    @Override
    public String toString() {
        return path;
    }
}
