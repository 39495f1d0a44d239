/*
 * Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): a splash ad that shows the given
 * drawable in the container and dismisses itself after a few seconds.
 */
package com.xiaomi.ad.adView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.SplashAdListener;

public class SplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final ViewGroup container;
    private final int drawableId;
    private final SplashAdListener listener;

    public SplashAd(Activity activity, ViewGroup container, int drawableId, SplashAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.drawableId = drawableId;
        this.listener = listener;
    }

    public void requestAd(String unitId) {
        AdSdk.request(activity, unitId, new AdSdk.Answer() {
            @Override
            public void onAd() {
                final ImageView view = new ImageView(activity);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageResource(drawableId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdPresent();
                AdSdk.post(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        listener.onAdDismissed();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onError(String message) {
                listener.onAdFailed(message);
            }
        });
    }
}
