package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

public final class AudioPermissionClickListener implements View.OnClickListener {
    public final EliteSearchFragment fragment;

    public AudioPermissionClickListener(EliteSearchFragment eliteSearchFragment) {
        this.fragment = eliteSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = EliteSearchFragment.defaultState;
        EliteSearchFragment eliteSearchFragment = this.fragment;
        // 0 is PackageManager.PERMISSION_GRANTED; otherwise the launcher asks for the microphone
        // before any search starts.
        if (ContextCompat.checkSelfPermission(eliteSearchFragment.getContext(), "android.permission.RECORD_AUDIO") == 0) {
            eliteSearchFragment.startVoiceSearch();
        } else {
            eliteSearchFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }
}
