/*
 * The main screen: it opens the app's private settings store, shows the main layout whose setting
 * button starts SettingActivity, and routes Back to the exit dialog of RateHelper.
 */
package com.lordavia.catmate.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.lordavia.catmate.R;
import com.lordavia.core.rate.RateHelper;

public class MainActivity extends BaseActivity {

    /**
     * The app's settings, such as the pointer chosen under "point"; SettingActivity reads them.
     */
    public static SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned on every creation, so the static field is null until this activity has been
        // created once.
        prefs = getSharedPreferences("catmate", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never closes the activity.
        RateHelper.showExitDialog(this, getString(R.string.exit_comment));
    }
}
