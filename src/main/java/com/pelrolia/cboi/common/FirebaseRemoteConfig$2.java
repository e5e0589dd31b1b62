/*
 * Handles the error dialog's OK button by dismissing the dialog and then finishing the stored
 * activity, so every error raised through showErrorDialog closes that screen once it is
 * acknowledged.
 */
package com.pelrolia.cboi.common;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class FirebaseRemoteConfig$2 implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public FirebaseRemoteConfig$2(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
