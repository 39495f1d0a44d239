/*
 * Drives MainActivity under Robolectric. A back press is expected to open the exit dialog
 * fragment. Its negative button should finish the activity, and its positive button should open
 * the store and mark the app as rated through RateHelper.
 */
package com.lordavia.catmate.ui.activitys;

import static com.lordavia.catmate.TestApp.idle;
import static com.lordavia.catmate.TestApp.installStore;
import static com.lordavia.catmate.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lordavia.catmate.R;
import com.lordavia.core.rate.RateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static AlertDialog exitDialog(MainActivity main) {
        main.onBackPressed();
        // The dialog fragment is added through the fragment manager, so the looper is run once
        // before the tag is looked up; without this the lookup would find nothing.
        idle(0);
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("BottomExitDialogFragment");
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void opensTheSettingsAndExitsThroughTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MainActivity.prefs);
        main.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(main).getComponent().getClassName());

        exitDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateInTheExitDialogOpensTheStoreAndEndsThePrompts() {
        installStore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked first, so the later assertTrue shows that the positive click set the flag.
        assertFalse(RateHelper.isCommented(main));
        exitDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // This is the very intent that installStore made resolvable, so the store app is found for
        // it.
        assertEquals("market://details?id=com.lordavia.catmate", started(main).getDataString());
        assertTrue(RateHelper.isCommented(main));
    }
}
