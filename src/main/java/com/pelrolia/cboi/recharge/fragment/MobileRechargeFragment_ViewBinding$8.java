/*
 * Debounced click handler for the phone-book icon. It hides the keyboard, disables the icon and
 * launches the system picker for phone contacts. The picked result returns to the fragment under
 * request code 1.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.Utility.Utils;

public class MobileRechargeFragment_ViewBinding$8 extends DebouncingOnClickListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$8(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void doClick(View view) {
        Utils.hideKeyboard(this.val$target.getActivity());
        // The icon is made unclickable, unfocusable and disabled, so a second tap cannot open
        // another picker while this one is open.
        this.val$target.ivPhoneBook.setClickable(false);
        this.val$target.ivPhoneBook.setFocusable(false);
        this.val$target.ivPhoneBook.setEnabled(false);
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, "vnd.android.cursor.dir/phone_v2");
                this.val$target.startActivityForResult(intent, 1);
    }
}
