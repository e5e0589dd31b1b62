/*
 * Keeps one progress bar view per activity, added to the window's root view and shown or hidden
 * through its visibility. A static instance is reused while it belongs to the same activity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;

public final class ProgressBarHelper {
    @SuppressLint("StaticFieldLeak")
    public static ProgressBarHelper instance;
    public final LinearLayout progressBar;

    public ProgressBarHelper(FragmentActivity activity) {
        // The activity must be an AppCompatActivity, or this cast throws.
        ViewGroup viewGroup = (ViewGroup) ((AppCompatActivity) activity).findViewById(android.R.id.content).getRootView();
        progressBar = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.elite_sdk_progress_bar, null, false);
        viewGroup.addView(progressBar);
        viewGroup.bringToFront();
        // The bar starts invisible. hide also sets instance to null, so forActivity assigns this
        // helper only after the constructor returns, and after any later hide the next forActivity
        // builds and adds a new bar.
        hide();
    }

    /** The shared helper, made anew when there is none or it belongs to another activity. */
    public static ProgressBarHelper forActivity(FragmentActivity activity) {
        if (instance == null || instance.progressBar.getContext() != activity) {
            instance = new ProgressBarHelper(activity);
        }
        return instance;
    }

    public final void hide() {
        instance = null;
        progressBar.setVisibility(View.INVISIBLE);
    }
}
