/*
 * Stand-in for Xiaomi's analytics SDK (see com.xiaomi.analytics.a.AnalyticsSdk): whether the app is in the
 * foreground, where an update must not end the process.
 */
package com.xiaomi.analytics.a.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class b {
    public static boolean b(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
