/*
 * Constructs AnalyticsSdk again and again against one application, so its folder, the
 * analytics.apk in it and the analytics_update preferences carry over within a test. The first
 * construction is expected to fetch the file. A recent copy is left alone, and a copy whose
 * last_update is 0 is replaced. The process is killed only when it is not in the foreground.
 */
package com.xiaomi.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** c and e as the analytics SDK runs them when it is created. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An older analytics.apk fetched long ago, with the app at that importance. */
    private void olderCopy(File apk, int importance) throws Exception {
        Files.write(apk.toPath(), "analytics 0".getBytes());
        // A last_update of 0 makes the stored copy as old as it can be, so an update is due.
        app.getSharedPreferences("analytics_update", Context.MODE_PRIVATE).edit().putLong("last_update", 0).commit();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        info.importance = importance;
        // The process list holds only this process, at the given importance.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    @Test
    public void theFirstFetchIsTakenIntoUse() {
        AnalyticsSdk sdk = new AnalyticsSdk(app);
        assertNotNull(sdk.analytics);
        assertTrue(new File(sdk.getFolder(), "analytics.apk").exists());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void anUpdateEndsTheProcessOnlyWhenDueAndInTheBackground() throws Exception {
        File apk = new File(new AnalyticsSdk(app).getFolder(), "analytics.apk");
        Files.write(apk.toPath(), "analytics 0".getBytes());
        new AnalyticsSdk(app);
        // The first construction left a recent last_update, so this one keeps the overwritten file
        // unchanged.
        assertEquals("analytics 0", new String(Files.readAllBytes(apk.toPath())));

        olderCopy(apk, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        new AnalyticsSdk(app);
        // In the foreground the file is replaced, but the process goes on.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(f.VERSION, new String(Files.readAllBytes(apk.toPath())));

        olderCopy(apk, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        new AnalyticsSdk(app);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
