/*
 * Builds a full-screen confirmation dialog asking whether to enable baby mode. Pressing the
 * positive button calls onStartBabyMode on the Baby listener held in the baby field, while the
 * negative button only dismisses the dialog. The caller must hand in that listener through setBaby
 * before the user can confirm.
 */
package com.player.alena.youtubeforbaby;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

public class BabyModeDialogFragment extends DialogFragment {

    /**
     * The listener told when the user confirms; the positive button uses it directly, so setBaby
     * must run before that button can be pressed.
     */
    Baby baby;

    public Baby getBaby() {
        return baby;
    }

    public void setBaby(Baby baby) {
        this.baby = baby;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message and title are wrapped in HTML font tags so the text renders white against
        // the custom dialog background colour set below.
        builder.setMessage(Html.fromHtml("<font color='#FFFFFF'>To disable on-screen buttons press GOT IT on the pinning dialog.<br> To exit baby mode touch screen 10 times within 3 seconds.</font>"))
                .setTitle(Html.fromHtml("<font color='#FFFFFF'>Enable baby mode?</font>"))
                .setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                       baby.onStartBabyMode();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
        // Create the AlertDialog object and return it
        Dialog dialog = builder.create();
        // Asks for a window without the system title bar; the visible title still comes from the
        // builder's setTitle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialogBackgroundColor)));
        // Stretches the window to match the parent in both directions, so the dialog fills the
        // screen instead of wrapping its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }
}
