package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.upinumber.ShareQrTabsFragment;

/**
 * Opens the share tabs at the tapped position with the full list kept by showUpiNumbers, so the
 * tabs can page across all numbers.
 */
class ShareQrClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public final int position;
    public final Dialog dialog;
    public ShareQrClickListener(PaymentAddressFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("AllUPINumberArrayList", fragment.upiNumberList);
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new ShareQrTabsFragment(), R.id.fragmentHolderDashboard, bundle);
        dialog.dismiss();
    }
}
