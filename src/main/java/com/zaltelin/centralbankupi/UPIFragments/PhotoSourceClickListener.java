/*
 * Handles the profile photo source dialog. Taking a photo or choosing from the gallery records the
 * choice in owner.cameraRequested and starts the matching picker; any other item resets the
 * profile picture to initials. items must be the same array the dialog shows, since which indexes
 * it.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;

class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    public final UpiDashboardFragment owner;
    public final CharSequence[] items;
    public PhotoSourceClickListener(UpiDashboardFragment owner, CharSequence[] items) {
        this.owner = owner;
        this.items = items;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choices are matched by label text against string resources, so the dialog labels must
        // come from these same resources.
        if (items[which].equals(owner.getString(R.string.txt_take_photo))) {
            owner.cameraRequested = true;
            owner.openCamera();
        } else if (items[which].equals(owner.getString(R.string.txt_choose_from_gallery))) {
            owner.cameraRequested = false;
            owner.openGallery();
        } else {
            owner.profileIcon.setInitials(true);
            owner.profileIcon.setInitialsNumber(2);
            owner.profileIcon.setLettersNumber(1);
            owner.profileIcon.setLetter(AppUtils.shortenName(AppPrefs.getInstance().getEncryptedPair()));
            owner.profileIcon.setShapeColor(owner.getContext().getColor(R.color.upi_colorprimarydark));
            AppUtils.showSnackbar(owner.profileIcon, owner.getString(R.string.msg_profile_pic_removed));
            // Removing the photo clears the stored profilePic entry and photoPath; commit writes
            // synchronously, so the change is saved before this returns.
            SharedPreferences.Editor editor = owner.profilePrefs.editor;
            editor.putString("profilePic", null);
            editor.commit();
            owner.photoPath = null;
        }
    }
}
