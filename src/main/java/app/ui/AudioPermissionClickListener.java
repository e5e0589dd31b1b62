/*
 * Handles a tap on the voice-search control: when RECORD_AUDIO is already granted it starts voice
 * search on the fragment at once, and otherwise it hands the request to the fragment's permission
 * launcher instead.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class AudioPermissionClickListener implements View.OnClickListener {
    public final EliteSearchFragment fragment;

    public AudioPermissionClickListener(EliteSearchFragment eliteSearchFragment) {
        this.fragment = eliteSearchFragment;
    }

    /**
     * Permission is checked again on every tap, so a permission revoked in system settings sends
     * the user back through the launcher.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EliteSearchFragment eliteSearchFragment = this.fragment;
        // Otherwise the launcher asks for the microphone before any search starts.
        if (ContextCompat.checkSelfPermission(eliteSearchFragment.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            eliteSearchFragment.startVoiceSearch();
        } else {
            eliteSearchFragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }
}
