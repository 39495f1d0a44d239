/* Stand-in for Xiaomi's ad SDK (see AdSdk): callbacks of a splash ad. */
package com.xiaomi.ad;

public interface SplashAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);
}
