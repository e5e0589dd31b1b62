/*
 * Receives the result of a speech recognition activity for an EliteSearchFragment. Only an OK
 * result carrying an EXTRA_RESULTS list is used. Its first match is put in the search view and
 * submitted, since setQuery is called with submit set to true.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class VoiceSearchResultCallback implements ActivityResultCallback {

    public final EliteSearchFragment fragment;

    public VoiceSearchResultCallback(EliteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if(result.getResultCode()== Activity.RESULT_OK){
            Intent data = result.getData();
            if(data!=null){
                List<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.
                        EXTRA_RESULTS);

                if(textMatchList!=null){
                    fragment.searchView.setQuery(textMatchList.get(0),true);
                }
            }
        }
    }
}
