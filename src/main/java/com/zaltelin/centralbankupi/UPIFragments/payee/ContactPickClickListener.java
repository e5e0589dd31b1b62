/*
 * Opens the system contact picker when READ_CONTACTS is granted, using the fragment's
 * contactPickRequestCode so the result is delivered to that fragment. Without the permission it
 * asks for it under request code 109, and the user must tap again once it is granted.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.PermissionUtils2;

class ContactPickClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public ContactPickClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        if (PermissionUtils2.hasPermission(f.getActivity(), "android.permission.READ_CONTACTS")) {
            Intent in = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            f.startActivityForResult(in, f.contactPickRequestCode);
        } else {
            f.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 109);
        }
    }
}
