/*
 * Keeps the static addFavouriteRequested flag in step with the add-to-favourites check box, and
 * confirms with a toast when the box is ticked.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

class FavouriteCheckListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public FavouriteCheckListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        RequestMoneyFragment fragment = this.fragment;
        if (fragment.addFavouriteCheckBox.isChecked()) {
            // The flag is static, so every RequestMoneyFragment instance shares it, and the
            // confirm dialog reads it later.
            RequestMoneyFragment.addFavouriteRequested = true;
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_payer_will_be_added_to_favourite_list), Toast.LENGTH_SHORT).show();
        } else {
            RequestMoneyFragment.addFavouriteRequested = false;
        }
    }
}
