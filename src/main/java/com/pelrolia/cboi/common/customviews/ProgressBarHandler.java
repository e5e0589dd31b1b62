/*
 * Inflates a progress-bar layout, adds it to the top-level view of the given activity and hides it
 * at once. The context must be an AppCompatActivity, or the cast throws.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolia.cboi.R;

public class ProgressBarHandler {

    public LinearLayout progressBarView;

    public static ProgressBarHandler instance = null;

    public ProgressBarHandler(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        progressBarView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.elite_sdk_progress_bar, null, false);
        rootView.addView(progressBarView);
        rootView.bringToFront();
        hide();
    }

    public void hide() {
        // hide also runs from the constructor, so the static instance is null after every
        // construction and every hide.
        instance = null;
        progressBarView.setVisibility(View.INVISIBLE);
    }
}
