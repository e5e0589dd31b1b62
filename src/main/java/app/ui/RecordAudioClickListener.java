/*
 * On click, starts voice search if audio recording is already permitted, and otherwise asks for
 * the permission through the fragment's launcher. The permission is checked on every click, so a
 * grant made later takes effect on the next tap.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class RecordAudioClickListener implements View.OnClickListener {

    public final RecordAudioHostFragment fragment;

    public RecordAudioClickListener(RecordAudioHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordAudioHostFragment framentInstance = fragment;
        if (ContextCompat.checkSelfPermission(framentInstance.getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            framentInstance.startVoiceSearch();
        } else
            framentInstance.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
    }
}
