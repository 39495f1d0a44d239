/*
 * A dialog fragment for leaving the app: newInstance puts the comment text into the fragment
 * arguments so it survives recreation, and onCreateDialog builds an alert from it whose buttons
 * either send the user to the store through RateHelper or finish the hosting activity.
 */
package com.lordavia.core.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

import com.lordavia.core.R;
import com.lordavia.core.rate.RateHelper;

/**
 * Shown at the bottom when the user leaves: the comment, rating in the store, or exit.
 */
public class BottomExitDialogFragment extends DialogFragment {

    public static BottomExitDialogFragment newInstance(String comment) {
        BottomExitDialogFragment fragment = new BottomExitDialogFragment();
        Bundle args = new Bundle();
        args.putString("comment", comment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is only set when the fragment was made by newInstance.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("comment"))
                .setPositiveButton(R.string.goto_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RateHelper.goToMarket(getActivity());
                    }
                })
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing the dialog alone leaves the activity open; this button
                        // finishes it.
                        getActivity().finish();
                    }
                })
                .create();
        // The window exists once create() has built the dialog; the gravity puts it at the bottom
        // edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
