/*
 * Tests how SplashActivity reaches MainActivity. It should go once the splash ad is dismissed, at
 * once on a click or a failed ad, after a time-out when no network answers, and after a plain wait
 * when ads are off or the channel has no adapter. On the qq channel this comes behind a permission
 * request. splash() moves the clock 100 ms, and assertGoesToMainAfter counts from the splash's
 * start. The last test drives SkipCounterView on its own.
 */
package com.lordavia.catmate.ui.activitys;

import static com.lordavia.catmate.TestApp.idle;
import static com.lordavia.catmate.TestApp.setChannel;
import static com.lordavia.catmate.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;

import com.lordavia.catmate.R;
import com.lordavia.core.view.SkipCounterView;
import com.xiaomi.ad.AdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Frames of the shimmer's endless animation would move the clock on by themselves; paused,
     * they run as the clock moves, so each splash is given its first frame.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        return splash;
    }

    private static void assertGoesToMain(SplashActivity splash) {
        Intent intent = started(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** MainActivity comes about that long after the splash started, not before. */
    private static void assertGoesToMainAfter(SplashActivity splash, long millis) {
        // With the 100 ms already spent in splash(), a check for 3000 means nothing is started by
        // 2900 ms and MainActivity is started by 3100 ms.
        idle(millis - 200);
        assertNull(started(splash));
        idle(200);
        assertGoesToMain(splash);
    }

    @Test
    public void showsTheSplashAdAndGoesToMainWhenItIsDismissed() {
        SplashActivity splash = splash();
        // The one child is the image that the splash ad puts into the container on a successful
        // request.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        // 3000 is how long SplashAd shows the image before removing it and reporting the
        // dismissal.
        assertGoesToMainAfter(splash, 3000);
    }

    @Test
    public void aClickOnTheAdOrAFailedAdGoesToMainAtOnce() {
        SplashActivity splash = splash();
        ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildAt(0).performClick();
        assertGoesToMain(splash);

        // With a null app id, AdSdk answers each request with an error, so this splash fails its
        // ad and leaves at once.
        AdSdk.initialize(RuntimeEnvironment.getApplication(), null);
        assertGoesToMain(splash());
    }

    @Test
    public void anAdNotLoadedAfter5SecondsIsLeft() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, AdSdk holds back its error for its 10-second network time-out, so leaving at
        // 5000 ms shows that the splash stops waiting on its own.
        assertGoesToMainAfter(splash(), 5000);
    }

    @Test
    public void withAdsOffOrNoAdapterOfTheChannelItWaits2Seconds() {
        String[] channels = {"xiaomi", "facebook"};
        for (String channel : channels) {
            // xiaomi runs with ads off and facebook with ads on; both are expected to wait 2000
            // ms.
            setChannel(channel, !channel.equals("xiaomi"));
            assertGoesToMainAfter(splash(), 2000);
        }
    }

    @Test
    public void onTheQqChannelItAsksForMissingPermissionsFirst() {
        setChannel("qq", true);
        SplashActivity refused = splash();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        // Request code 1024 comes back with the second of the three permissions denied, which must
        // open this app's details settings and end the splash.
        refused.onRequestPermissionsResult(1024, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(refused).getAction());
        assertTrue(refused.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity granted = splash();
        // With all three permissions granted, no request is made and the splash waits 2000 ms.
        assertNull(shadowOf(granted).getLastRequestedPermission());
        idle(2000);
        assertGoesToMain(granted);
    }

    @Test
    public void theSkipCounterCountsDownUnlessStopped() {
        final List<String> events = new ArrayList<>();
        SkipCounterView counter = new SkipCounterView(RuntimeEnvironment.getApplication(), null);
        counter.setOnTimeOutListener(new SkipCounterView.OnTimeOutListener() {
            @Override
            public void onTimeOut() {
                events.add("timeout");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        counter.setDuration(2000);
        counter.start();
        // With a 2000 ms duration the counter shows the whole seconds left, going from 2 to 1
        // after one second.
        assertEquals("Skip 2", counter.getText().toString());
        assertTrue(counter.canSkip());
        idle(1000);
        assertEquals("Skip 1", counter.getText().toString());
        idle(1000);
        assertFalse(counter.canSkip());
        counter.start();
        // Stopping a restarted count reports a cancel and no second timeout, even after 3000 ms.
        counter.stop();
        idle(3000);
        assertEquals("[timeout, cancel]", events.toString());
    }
}
