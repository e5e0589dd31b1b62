/*
 * Routes taps on ProfileFragment's menu rows by position. Rows 0, 2, 3 and 5 open a fragment with
 * a "FlowIdentifier" argument through one shared replace at the end. Row 1 opens a full-screen
 * language dialog, row 4 opens DeletePaymentAddressFragment with no arguments, and any other row
 * shows a toast. Rows 2 and 3 open the same FavouriteListFragment; only the flow value decides
 * whether it lists favourites or blocked payees.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.AccountFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

import app.ui.ViewInflater;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileFragment fragment;

    public MenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle;
        FragmentManager fm;
        Fragment target;
        if(i == 0) {
            bundle = ViewInflater.stringBundle("FlowIdentifier", "UpdatePassword");
            fm = fragment.getFragmentManager();
            target = new AccountFragment();
        } else if(i==1){
            Dialog dialog = new Dialog(fragment.getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog cannot be cancelled, it closes only when a language is picked,
            // since LanguageChangeListener dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.lanuage_dialgoue);
            RadioGroup radioGroup = dialog.findViewById(R.id.rgLanguage);
            // The check is cleared before the listener is attached. This way, clearing fires no
            // callback, and picking the language that was already checked still counts as a
            // change.
            radioGroup.clearCheck();
            radioGroup.setOnCheckedChangeListener(new LanguageChangeListener(fragment, dialog));
            //show dialog
            dialog.show();
            // This branch and row 4 return early because neither one uses the shared replace at
            // the bottom.
            return;
        }else if(i == 2) {
            bundle = ViewInflater.stringBundle("FlowIdentifier", "FAVOURITE");
            fm = fragment.getFragmentManager();
            target = new FavouriteListFragment();
        } else if(i == 3) {
            bundle = ViewInflater.stringBundle("FlowIdentifier", "BLOCKED");
            fm = fragment.getFragmentManager();
            target = new FavouriteListFragment();
        } else if(i == 4){
            fm = this.fragment.getFragmentManager();
            FragmentNavigator.replaceWithSlide(fm, new DeletePaymentAddressFragment(), R.id.fragmentHolderDashboard, null);
            return;
        }else if (i == 5) {
            bundle = ViewInflater.stringBundle("FlowIdentifier", "DeActivateAccount");
            fm = fragment.getFragmentManager();
            target = new AccountFragment();
        } else {
            // This covers row 6 and above, along with any other unmatched position.
            Toast.makeText(fragment.getContext(), "Comming soon!", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is reached only by rows 0, 2, 3 and 5, each of which has set bundle, fm and target.
        FragmentNavigator.replaceWithSlide(fm, target, R.id.fragmentHolderDashboard, bundle);
    }
}
