/*
 * Shows a splash screen with an optional splash ad and then hands over to MainActivity. On Android
 * M and later for the isQqChannel channel it first requests missing permissions; otherwise, or
 * once they are granted, loadSplashAd either shows an ad guarded by a 5000 ms timeout or, with ads
 * off, schedules a 2000 ms jump. Several paths can end the splash (ad failure, timeout,
 * requestSkip, the skip counter, the delayed jump), and the jumped flag in goToMain makes sure
 * MainActivity starts only once. The back key is swallowed, and pending callbacks are removed in
 * onDestroy.
 */
package com.lordavia.catmate.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lordavia.ad.LordaViaAds;
import com.lordavia.ad.adapter.BaseSplashAd;
import com.lordavia.catmate.R;
import com.lordavia.core.CoreApplication;
import com.lordavia.core.channel.ChannelManager;
import com.lordavia.core.view.SkipCounterView;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends FragmentActivity {

    /**
     * Bound to the main looper, so jumpRunnable and adTimeoutRunnable run on the UI thread and can
     * be cancelled with removeCallbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ShimmerFrameLayout shimmerLayout;
    private SkipCounterView skipCounter;
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    }; // 跳转动作

    /**
     * 是否已经销毁
     */
    private boolean destroyed = false;
    /**
     * Set by the first goToMain call; later calls from any of the exit paths then do nothing.
     */
    private boolean jumped = false;
    private BaseSplashAd splashAd;
    /**
     * Fires 5000 ms after scheduleAdTimeout; if the ad has loaded by then it does nothing,
     * otherwise it drops any pending delayed jump and opens the main screen.
     */
    private Runnable adTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (splashAd != null && !splashAd.isAdLoaded()) {
                cancelJump();
                goToMain();
            }
        }
    }; // 广告刷新超时后直接跳转


    /**
     * 请求闪屏广告
     */
    private void loadSplashAd() {
        LordaViaAds ad = LordaViaAds.getInstance();
        // When ads are off no ad is requested and the main screen opens after a fixed 2000 ms.
        if (ad.isShowAd()) {
            ViewGroup adContainer;
            // The isFacebookAdChannel path uses ad_container and the native_splash unit; every
            // other channel uses splash_ad_container and the default splash id.
            if (ChannelManager.getInstance().isFacebookAdChannel()) {
                adContainer = findViewById(R.id.ad_container);
                splashAd = ad.getSplashAd("com.lordavia.ad.facebook.FacebookAds",
                        ad.getAdUnits("com.lordavia.ad.facebook.FacebookAds")
                                .getAdditionalId("native_splash"));
            } else {
                adContainer = findViewById(R.id.splash_ad_container);
                splashAd = ad.getSplashAd(ad.getAdUnits().getSplashId());
            }
            splashAd.setAdTheme(2);
            splashAd.setSplashAdListener(new BaseSplashAd.SplashAdListener() {
                @Override
                public void onAdLoaded() {
                    shimmerLayout.stopShimmerAnimation();
                    cancelAdTimeout();
                    if (ChannelManager.getInstance().isFacebookAdChannel()) {
                        showSkipCounter();
                    }
                }

                @Override
                public void onFailed(String error) {
                    shimmerLayout.stopShimmerAnimation();
                    cancelAdTimeout();
                    goToMain();
                }

                @Override
                public void onVideoClicked() {
                    skipCounter.stop();
                }

                @Override
                public void requestSkip() {
                    goToMain();
                }
            });
            // The timeout is armed only after show is called, so the 5000 ms counts from the
            // request.
            splashAd.show(this, adContainer);
            scheduleAdTimeout();
        } else {
            jumpAfterDelay(2000);
        }
    }

    /**
     * Removes any queued jump first, so at most one jumpRunnable is pending.
     */
    private void jumpAfterDelay(long delay) {
        cancelJump();
        handler.postDelayed(jumpRunnable, delay);

    }

    /**
     * Returns true unless some entry is PERMISSION_DENIED; an empty array counts as all granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void scheduleAdTimeout() {
        handler.postDelayed(adTimeoutRunnable, 5000);
    }

    /**
     * 显示跳过view
     */
    private void showSkipCounter() {
        skipCounter.setVisibility(View.VISIBLE);
        skipCounter.start();
    }

    private void cancelAdTimeout() {
        handler.removeCallbacks(adTimeoutRunnable);
    }

    private void cancelJump() {
        handler.removeCallbacks(jumpRunnable);
    }

    /**
     * 跳转到主页面
     */
    private void goToMain() {
        // finish removes the splash once MainActivity has been started.
        if (!jumped) {
            jumped = true;
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    /**
     * Collects only the missing ones among three permissions and requests them with code 1024. If
     * none are missing the ad loads straight away; otherwise loading waits for
     * onRequestPermissionsResult. The only caller runs it on Android M or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions() {
        List<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissions.size() == 0) {
            loadSplashAd();
        } else {
            requestPermissions(permissions.toArray(new String[0]), 1024);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming every back key event, down and up, keeps the user from leaving the splash with
        // back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 防止按返回键返回，会回到广告页
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        shimmerLayout = findViewById(R.id.shimmer_view_container);
        skipCounter = findViewById(R.id.skipCounter1);
        // When the counter runs out, onTimeOut opens the main screen unless the activity has been
        // destroyed.
        skipCounter.setDuration(6000L);
        skipCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until canSkip reports true.
                if (skipCounter.canSkip()) {
                    goToMain();
                }
            }
        });
        skipCounter.setOnTimeOutListener(new SkipCounterView.OnTimeOutListener() {
            @Override
            public void onTimeOut() {
                if (!destroyed) {
                    goToMain();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Permissions are requested only on Android M and later for the isQqChannel channel; every
        // other case loads the ad immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ChannelManager.getInstance().isQqChannel()) {
            requestRequiredPermissions();
        } else {
            loadSplashAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both callbacks stops a queued jump or timeout from starting MainActivity after
        // destruction.
        destroyed = true;
        cancelJump();
        cancelAdTimeout();
    }

    @Override
    public void onPause() {
        // The shimmer is stopped while paused and restarted in onResume until the ad has loaded.
        shimmerLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denial opens this app's system settings page and
        // finishes the splash without loading an ad or opening the main screen.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            loadSplashAd();
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts only while no ad has loaded, including before loadSplashAd has
        // created one.
        if (splashAd == null || !splashAd.isAdLoaded()) {
            shimmerLayout.startShimmerAnimation();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The application is notified only when it is a CoreApplication.
        if (getApplication() instanceof CoreApplication) {
            ((CoreApplication) getApplication()).onSplashStart();
        }
    }
}
