package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the player service's start-up results: one the user can mend, one not.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING(true),
    INTERNAL_ERROR(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // Shows just the name; the library's dialog helps resolve the error.
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
