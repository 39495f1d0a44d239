/*
 * Lets the user pick one of eight options, four point colours and four mouse colours, and stores
 * the choice as an int under "point" in MainActivity.prefs, next to entries for rating, sharing,
 * more apps and a pro download. onCreate reads the stored value to mark the current option, shows
 * or hides the store, share and ad entries according to ChannelManager flags, and starts loading a
 * native ad into layout_ad. click handles taps by view id; an option tap plays a sound, saves the
 * index and closes the screen. nativeAd is created in onCreate, resumed in onResume and destroyed
 * in onDestroy.
 */
package com.lordavia.catmate.ui.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordavia.ad.LordaViaAds;
import com.lordavia.ad.adapter.BaseNativeAd;
import com.lordavia.catmate.R;
import com.lordavia.catmate.utils.SoundManager;
import com.lordavia.catmate.ui.dialog.AppDialog;
import com.lordavia.core.channel.ChannelManager;
import com.lordavia.core.rate.RateHelper;

public class SettingActivity extends BaseActivity {

    /**
     * These values are both the showBorder index and the int saved under "point".
     */
    private static final int POINT_RED = 0;
    private static final int POINT_YELLOW = 1;
    private static final int POINT_GREEN = 2;
    private static final int POINT_COLOURS = 3;
    /**
     * Values 0 to 3 are point options and 4 to 7 mouse options; these eight values are the only
     * ones showBorder and onCreate recognise.
     */
    private static final int MOUSE_GRAY = 4;
    private static final int MOUSE_BROWN = 5;
    private static final int MOUSE_BLACK = 6;
    private static final int MOUSE_WHITE = 7;
    /**
     * Selection borders, one per option; showBorder leaves at most one of them visible.
     */
    private ImageView border_red;
    private ImageView border_yellow;
    private ImageView border_green;
    private ImageView border_colours;
    private ImageView border_gray;
    private ImageView border_brown;
    private ImageView border_black;
    private ImageView border_white;
    /**
     * Lock overlays for four of the options; onCreate hides all four and nothing in this class
     * shows them again.
     */
    private ImageView lock_green;
    private ImageView lock_colours;
    private ImageView lock_white;
    private ImageView lock_black;
    /**
     * Holds the stored option read in onCreate; click writes new choices to prefs directly and
     * does not update this field.
     */
    private int point;
    /**
     * Stays null when no ad unit id is found, which is why onResume and onDestroy check it before
     * use.
     */
    private BaseNativeAd nativeAd;
    private LinearLayout adContainer;

    /**
     * Hides all eight borders, then shows the one matching which. A value outside 0 to 7 falls to
     * default and leaves every border hidden; for example showBorder(MOUSE_BROWN) with 5 shows
     * only border_brown.
     */
    private void showBorder(int which) {

        /**Hide all foreground image before select*/
        border_red.setVisibility(View.INVISIBLE);
        border_yellow.setVisibility(View.INVISIBLE);
        border_green.setVisibility(View.INVISIBLE);
        border_colours.setVisibility(View.INVISIBLE);
        border_gray.setVisibility(View.INVISIBLE);
        border_brown.setVisibility(View.INVISIBLE);
        border_black.setVisibility(View.INVISIBLE);
        border_white.setVisibility(View.INVISIBLE);

        /**Show the foreground image selected*/
        switch (which) {
            case POINT_RED:
                border_red.setVisibility(View.VISIBLE);
                break;
            case POINT_YELLOW:
                border_yellow.setVisibility(View.VISIBLE);
                break;
            case POINT_GREEN:
                border_green.setVisibility(View.VISIBLE);
                break;
            case POINT_COLOURS:
                border_colours.setVisibility(View.VISIBLE);
                break;
            case MOUSE_GRAY:
                border_gray.setVisibility(View.VISIBLE);
                break;
            case MOUSE_BROWN:
                border_brown.setVisibility(View.VISIBLE);
                break;
            case MOUSE_BLACK:
                border_black.setVisibility(View.VISIBLE);
                break;
            case MOUSE_WHITE:
                border_white.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    /**
     * Single click handler for the screen's views, dispatched by view id. An editor is opened on
     * every tap and applied at the end, so option taps persist their putInt while other taps apply
     * an editor with nothing staged. An id with no case does nothing.
     */
    public void click(View view) {

        SharedPreferences.Editor editor = MainActivity.prefs.edit();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.tv_get_more:
                // 获取更多产品
                ChannelManager.getInstance().showMoreApps(this, "M.T Player");
                break;
            case R.id.tv_down_pro:
                // 下载pro
                ChannelManager.getInstance().openAppInStore(this, "com.lordavia.pro.cattoys");
                break;
            case R.id.ad:
                showCommentDialog();
                break;

            // Each option case follows the same order: play the sound, show its border, stage the
            // index, then start closing. editor.apply at the end is still reached, because
            // onBackPressed only starts finishing and returns to this method.
            case R.id.point_red:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(POINT_RED);
                editor.putInt("point", POINT_RED);
                onBackPressed();
                break;
            case R.id.point_yellow:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(POINT_YELLOW);
                editor.putInt("point", POINT_YELLOW);
                onBackPressed();
                break;
            case R.id.point_green:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(POINT_GREEN);
                editor.putInt("point", POINT_GREEN);
                onBackPressed();
                break;
            case R.id.point_colours:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(POINT_COLOURS);
                editor.putInt("point", POINT_COLOURS);
                onBackPressed();
                break;
            case R.id.mouse_gray:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(MOUSE_GRAY);
                editor.putInt("point", MOUSE_GRAY);
                onBackPressed();
                break;
            case R.id.mouse_brown:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(MOUSE_BROWN);
                editor.putInt("point", MOUSE_BROWN);
                onBackPressed();
                break;
            case R.id.mouse_black:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(MOUSE_BLACK);
                editor.putInt("point", MOUSE_BLACK);
                onBackPressed();
                break;
            case R.id.mouse_white:
                SoundManager.getInstance(this).playSound(this,0,0);
                showBorder(MOUSE_WHITE);
                editor.putInt("point", MOUSE_WHITE);
                onBackPressed();
                break;
            case R.id.share:
                //分享给好友
                AppDialog.newInstance().show(getSupportFragmentManager(),"ShareDialogFragment");
                break;
            // Both rate views share one case that hands off to RateHelper.goToMarket.
            case R.id.rate:
            case R.id.tv_rate:
                //五星好评
                RateHelper.goToMarket(this);
                break;
        }
        editor.apply();
    }

    @Override
    public void onBackPressed() {

        // The transition override follows super so it applies to the finish started there,
        // replacing the default animation with R.anim.fade and R.anim.hold.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        border_red = findViewById(R.id.border_red);
        border_yellow = findViewById(R.id.border_yellow);
        border_green = findViewById(R.id.border_green);
        border_colours = findViewById(R.id.border_colours);
        border_gray = findViewById(R.id.border_gray);
        border_brown = findViewById(R.id.border_brown);
        border_black = findViewById(R.id.border_black);
        border_white = findViewById(R.id.border_white);

        lock_green = findViewById(R.id.lock_green);
        lock_colours = findViewById(R.id.lock_colours);
        lock_white = findViewById(R.id.lock_white);
        lock_black = findViewById(R.id.lock_black);

        // Falls back to POINT_RED when nothing has been saved yet.
        point = MainActivity.prefs.getInt("point",POINT_RED);

        // Only the stored option's border is made visible here. Any value outside 1 to 7,
        // including POINT_RED, ends in the final else and marks red, unlike showBorder, which
        // hides everything for an unknown value.
        if (point == POINT_YELLOW) {
            border_yellow.setVisibility(View.VISIBLE);
        } else if (point == POINT_GREEN) {
            border_green.setVisibility(View.VISIBLE);
        } else if (point == POINT_COLOURS) {
            border_colours.setVisibility(View.VISIBLE);
        } else if (point == MOUSE_GRAY) {
            border_gray.setVisibility(View.VISIBLE);
        } else if (point == MOUSE_BROWN) {
            border_brown.setVisibility(View.VISIBLE);
        } else if (point == MOUSE_BLACK) {
            border_black.setVisibility(View.VISIBLE);
        } else if (point == MOUSE_WHITE) {
            border_white.setVisibility(View.VISIBLE);
        } else {
            border_red.setVisibility(View.VISIBLE);
        }

        adContainer = findViewById(R.id.layout_ad);

        View adView = findViewById(R.id.ad);
        // The ad entry shows only when both isFacebookAdChannel and isAdEnabled are true.
        if (ChannelManager.getInstance().isFacebookAdChannel() && ChannelManager.getInstance().isAdEnabled()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        View downProView = findViewById(R.id.tv_down_pro);
        View getMoreView = findViewById(R.id.tv_get_more);
        View shareView = findViewById(R.id.share);
        boolean storeAvailable = ChannelManager.getInstance().isStoreAvailable();
        boolean adEnabled = ChannelManager.getInstance().isAdEnabled();
        // With a store, more apps is always shown and the pro download only when ads are enabled;
        // without one both are hidden. For example, store available with ads off shows only
        // tv_get_more.
        if (storeAvailable) {
            downProView.setVisibility(adEnabled ? View.VISIBLE : View.GONE);
            getMoreView.setVisibility(View.VISIBLE);
        } else {
            getMoreView.setVisibility(View.GONE);
            downProView.setVisibility(View.GONE);
        }

        shareView.setVisibility(ChannelManager.getInstance().isFacebookAdChannel() ? View.VISIBLE : View.GONE);



        // 显示原生广告
        String channel = "";
        // channel holds the class name of an ad implementation; it stays empty when ads are
        // disabled or none of the three channel checks match, and is passed on unchanged.
        if (ChannelManager.getInstance().isAdEnabled()) {
            if (ChannelManager.getInstance().isXiaomiChannel()) {
                channel = "com.lordavia.ad.xiaomi.XiaoMiAds";
            } else if (ChannelManager.getInstance().isFacebookAdChannel()) {
                channel = "com.lordavia.ad.facebook.FacebookAds";
            } else if (ChannelManager.getInstance().isQqChannel()) {
                channel = "com.lordavia.ad.qq.QQAds";
            }
        }
        LordaViaAds lordaViaAds = LordaViaAds.getInstance();
        // The screen-specific id under native_showcase_get_more is preferred; when it is empty the
        // default native id is used, and if that is empty too no ad is requested.
        String unitId = lordaViaAds.getAdUnits(channel).getAdditionalId("native_showcase_get_more");
        if (TextUtils.isEmpty(unitId)) {
            unitId = lordaViaAds.getAdUnits().getNativeId();
        }
        if (!TextUtils.isEmpty(unitId)) {
            // Any exception while creating or loading the ad is printed and swallowed so the
            // screen still opens; if loadNativeAd throws, nativeAd is already set and is still
            // resumed and destroyed later.
            try {
                nativeAd = lordaViaAds.getNativeAdShowcase(channel, this, unitId);
                nativeAd.loadNativeAd(adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // All four lock overlays are hidden unconditionally.
        lock_green.setVisibility(View.INVISIBLE);
        lock_colours.setVisibility(View.INVISIBLE);
        lock_white.setVisibility(View.INVISIBLE);
        lock_black.setVisibility(View.INVISIBLE);

        // Sound is switched on each time this screen is created, whatever its earlier setting.
        SoundManager.getInstance(this).setSoundOn(true);
    }


    @Override
    protected void onDestroy() {
        // The ad is released before super.onDestroy runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }
}
