/*
 * Click listener that makes a view click act like the system back button by sending it to the
 * activity's back-press dispatcher.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.common.activity.BaseActivity;

public final class BackClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;

    public BackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The stored activity must be a BaseActivity, or the cast throws ClassCastException on click.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity)activity).getOnBackPressedDispatcher().onBackPressed();
    }
}
