/*
 * Starts a gallery image pick when both external-storage permissions are already held, and
 * otherwise requests both permissions together.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.PermissionUtils2;
import com.zaltelin.centralbankupi.Utils.AppUtils;

class ImagePickClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public ImagePickClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        final boolean fav = RequestMoneyFragment.addFavouriteRequested;
        RequestMoneyFragment fragment = this.fragment;
        // The write permission is checked through AppUtils and the read permission through
        // PermissionUtils2. Both checks must pass, or the request below asks for the two
        // permissions at once.
        if (AppUtils.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils2.hasPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The fragment's result callback must match request code 12143, and its permission
            // callback must match code 12233.
            fragment.startActivityForResult(galleryIntent, 12143);
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12233);
        }
    }
}
