/*
 * Receives the speech recognizer's result and puts the first recognized phrase into the home
 * screen's search view. Cancelled results and results without data are ignored.
 */
package app.ui;

import android.app.Activity;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talletor.common.activity.EliteHomeActivity;

import java.util.List;

public final class SpeechResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EliteHomeActivity activity;

    public SpeechResultCallback(EliteHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        List<String> results = result.getData()
                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

        // Passing true submits the query as well as setting its text.
        if (results != null)
            activity.binding.searchView
                    .setQuery(results.get(0), true);
    }
}
