package com.lordavia.catmate.ui.activitys;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lordavia.core.rate.RateHelper;

import java.lang.ref.WeakReference;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the rating prompt unless the app is rated or a prompt is up.
     */
    public void showCommentDialog() {
        RateHelper.showIfNeeded(new WeakReference<Context>(this));
    }
}
