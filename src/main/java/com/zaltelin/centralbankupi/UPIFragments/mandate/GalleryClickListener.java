/*
 * Opens the system content picker for images when both storage permissions are granted, and
 * otherwise asks for them.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class GalleryClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    GalleryClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
            Fragment currentFragment = fragment;
            // Write and read storage must both be granted; if either is missing, both are
            // requested together, and the answer arrives in onRequestPermissionsResult with
            // request code 12233.
            if ((AppUtils.hasPermission(currentFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) && (AppUtils.hasPermission(currentFragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    // The picked image comes back to the fragment's onActivityResult under this
                    // request code.
                    currentFragment.startActivityForResult(i, 12143);
            } else currentFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12233);
        }
}
