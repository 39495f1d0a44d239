/*
 * A dialog fragment that offers to share the app: the share button fills the share_text string
 * with a store link for this package and sends it as plain text through a chooser, while cancel
 * only dismisses.
 */
package com.lordavia.catmate.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lordavia.catmate.R;

/**
 * The share dialog: sharing sends the app's store link.
 */
public class AppDialog extends DialogFragment {

    public static AppDialog newInstance() {
        return new AppDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.share_comment)
                .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Built when the button is pressed, from the package name of the activity
                        // the fragment is attached to at that moment.
                        String link = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, link));
                        // The chooser, titled with the share string, lists the apps that accept
                        // ACTION_SEND text.
                        startActivity(Intent.createChooser(intent, getString(R.string.share)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
