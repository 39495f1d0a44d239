/*
 * Tests SettingActivity, each instance opened by open(), which clicks the settings entry of a
 * fresh MainActivity and builds the screen from the intent it started, as the app does. The tests
 * check the saved choice, click sounds, store links, the rating prompt behind the ad entry,
 * sharing and the showcase ad. They change the channel and ad flag through TestApp.setChannel
 * before opening the screen they check.
 */
package com.lordavia.catmate.ui.activitys;

import static com.lordavia.catmate.TestApp.idle;
import static com.lordavia.catmate.TestApp.installStore;
import static com.lordavia.catmate.TestApp.setChannel;
import static com.lordavia.catmate.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavia.catmate.R;
import com.lordavia.catmate.utils.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Opens the settings from the main screen, as the app does. */
    private static ActivityController<SettingActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        // started(main) is the intent MainActivity fired, so the screen gets the same extras as in
        // the app.
        return Robolectric.buildActivity(SettingActivity.class, started(main)).setup();
    }

    private static int visibility(SettingActivity settings, int id) {
        return settings.findViewById(id).getVisibility();
    }

    private static boolean clickPlayed(SettingActivity settings, int id) {
        // The pool is read from SoundManager's private field by reflection, since only its shadow
        // records which sounds were played.
        SoundPool soundPool = ReflectionHelpers.getField(SoundManager.getInstance(settings), "soundPool");
        // Clearing first makes the result depend on this click alone, not on sounds played
        // earlier.
        shadowOf(soundPool).clearPlayed();
        settings.findViewById(id).performClick();
        return shadowOf(soundPool).wasResourcePlayed(R.raw.click);
    }

    @Test
    public void aChoiceIsSavedShownAndClosesTheScreen() {
        SettingActivity settings = open().get();
        assertEquals(View.VISIBLE, visibility(settings, R.id.border_red));
        assertEquals(View.INVISIBLE, visibility(settings, R.id.lock_black));
        assertTrue(clickPlayed(settings, R.id.mouse_brown));
        // Choosing the brown mouse is expected to store 5 under point in MainActivity.prefs and to
        // move the border from red, the default, to brown.
        assertEquals(5, MainActivity.prefs.getInt("point", -1));
        assertEquals(View.VISIBLE, visibility(settings, R.id.border_brown));
        assertEquals(View.INVISIBLE, visibility(settings, R.id.border_red));
        assertTrue(settings.isFinishing());

        // A screen built afresh must show the stored choice, so the choice has to persist beyond
        // the first activity's views.
        SettingActivity reopened = open().get();
        assertEquals(View.VISIBLE, visibility(reopened, R.id.border_brown));
        assertEquals(View.INVISIBLE, visibility(reopened, R.id.border_red));
        reopened.findViewById(R.id.back).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void soundIsSilentWhileSwitchedOff() {
        SettingActivity settings = open().get();
        SoundManager.getInstance(settings).setSoundOn(false);
        assertFalse(clickPlayed(settings, R.id.point_green));
    }

    @Test
    public void storeLinksShowOnlyWithAStore() {
        SettingActivity noStore = open().get();
        // No activity resolves market links yet, so both store links are expected to be hidden.
        assertEquals(View.GONE, visibility(noStore, R.id.tv_get_more));
        assertEquals(View.GONE, visibility(noStore, R.id.tv_down_pro));

        installStore();
        // installStore makes only the app's own details link resolvable, yet both links now show,
        // and each click must start its own market URI.
        SettingActivity settings = open().get();
        settings.findViewById(R.id.tv_get_more).performClick();
        assertEquals("market://search?q=pub:M.T%20Player", started(settings).getDataString());
        settings.findViewById(R.id.tv_down_pro).performClick();
        assertEquals("market://details?id=com.lordavia.pro.cattoys", started(settings).getDataString());

        // With ads off on the xiaomi channel, the more-apps link stays while the pro download is
        // hidden.
        setChannel("xiaomi", false);
        SettingActivity adsOff = open().get();
        assertEquals(View.VISIBLE, visibility(adsOff, R.id.tv_get_more));
        assertEquals(View.GONE, visibility(adsOff, R.id.tv_down_pro));
    }

    @Test
    public void theAdEntryPromptsForARatingUntilRated() {
        installStore();
        // On the default channel the ad entry is hidden; the facebook channel with ads on shows
        // it.
        assertEquals(View.GONE, visibility(open().get(), R.id.ad));
        setChannel("facebook", true);
        SettingActivity settings = open().get();
        settings.findViewById(R.id.ad).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        settings.findViewById(R.id.ad).performClick();
        // A click while the prompt is showing must not open a second dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        prompt.dismiss();
        idle(0);

        settings.findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=com.lordavia.catmate", started(settings).getDataString());
        settings.findViewById(R.id.ad).performClick();
        // Once rated, a click on the ad entry shows no new prompt, so the latest dialog is still
        // the dismissed one.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareOnTheFacebookChannelSendsTheStoreLink() {
        assertEquals(View.GONE, visibility(open().get(), R.id.share));
        setChannel("facebook", false);
        SettingActivity settings = open().get();
        settings.findViewById(R.id.share).performClick();
        idle(0);
        DialogFragment share = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("ShareDialogFragment");
        ((AlertDialog) share.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The started intent is a chooser whose EXTRA_INTENT holds the send intent carrying the
        // Play Store link.
        Intent send = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.lordavia.catmate"));
    }

    @Test
    public void theShowcaseAdIsLoadedAndRefreshedOnResume() {
        ActivityController<SettingActivity> controller = open();
        // Runs the ad answer and the view build, which AdSdk and CustomNewsFeedAd post with no
        // delay.
        idle(0);
        ViewGroup ad = controller.get().findViewById(R.id.layout_ad);
        assertEquals(1, ad.getChildCount());
        View first = ad.getChildAt(0);
        // NativeAdInfoIndex.of titles the first ad with the unit id plus " #1", so this text shows
        // that unit catmate-xiaomi-native-showcase was requested and its first ad filled the
        // layout's title view.
        assertEquals("catmate-xiaomi-native-showcase #1",
                ((TextView) first.findViewById(com.lordavia.ad.xiaomi.R.id.title)).getText().toString());

        // Resuming requests the ad again; the old view must be replaced rather than joined, so the
        // count stays 1.
        controller.pause().resume();
        idle(0);
        assertEquals(1, ad.getChildCount());
        assertNotSame(first, ad.getChildAt(0));
    }
}
