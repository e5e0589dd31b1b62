/*
 * Handles the speech-recognizer activity result by putting the first recognized phrase into the
 * host's search view and submitting it. A non-OK result, missing data or a missing result list
 * leaves the search untouched.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import android.speech.RecognizerIntent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class SearchVoiceResultCallback
        implements ActivityResultCallback {

    public final RecordAudioHostFragment searchHost;

    public SearchVoiceResultCallback(RecordAudioHostFragment searchProductFragment) {
        this.searchHost = searchProductFragment;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        ActivityResult activityResult2 = (ActivityResult) activityResult;
        // Cancelled recognition does nothing.
        if (activityResult2.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult2.getData();
            if (intent != null) {
                List intentList = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (intentList != null) {
                    String voiceStr = (String) intentList.get(0);
                    // Passing true submits the query as well as setting its text.
                    searchHost.searchView.setQuery(voiceStr, true);
                }
            }
        }
    }
}
