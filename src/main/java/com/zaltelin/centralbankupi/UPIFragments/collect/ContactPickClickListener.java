/*
 * Opens the system contact picker when contacts may be read, and otherwise asks for the
 * READ_CONTACTS permission instead of picking.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.PermissionUtils2;

class ContactPickClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public ContactPickClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        RequestMoneyFragment fragment = this.fragment;
        if (PermissionUtils2.hasPermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // The fragment's activity-result handling must match request code 111 to receive the
            // picked contact.
            fragment.startActivityForResult(intent, 111);
        } else {
            // Code 109 identifies this permission request in the fragment's permission callback.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 109);
        }
    }
}
