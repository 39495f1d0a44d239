package com.lordavia.core;

import android.app.Application;

import com.lordavia.ad.LordaViaAds;
import com.lordavia.core.channel.ChannelManager;
import com.lordavia.core.market.MarketHelper;

/**
 * Sets up the channel, the store and the ads of the channel's adapter when the app starts.
 */
public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ChannelManager channelManager = ChannelManager.getInstance();
        channelManager.init(this);
        MarketHelper.getInstance().init(this);
        LordaViaAds.getInstance().init(this, channelManager.isAdEnabled() ? getAdsClassName(channelManager) : null);
    }

    private static String getAdsClassName(ChannelManager channelManager) {
        if (channelManager.isXiaomiChannel()) {
            return "com.lordavia.ad.xiaomi.XiaoMiAds";
        } else if (channelManager.isFacebookAdChannel()) {
            return "com.lordavia.ad.facebook.FacebookAds";
        } else if (channelManager.isQqChannel()) {
            return "com.lordavia.ad.qq.QQAds";
        }
        return null;
    }

    /**
     * Called each time the splash screen starts; an app overrides it for work of its own there.
     */
    public void onSplashStart() {
    }
}
