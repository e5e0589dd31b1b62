/*
 * Carries a row position and an action word ("Default", "Refresh" or "Remove") from AccountAdapter
 * and, on click, passes both to the adapter's fragment cast to PaymentAddressFragment. The
 * position is the one captured when the row was last bound.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentAddressFragment;

class ButtonClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final int pos;
    public final String buttonText;

    public ButtonClickListener(AccountAdapter adapter, int pos, String text) {
        this.adapter = adapter;
        this.pos = pos;
        this.buttonText = text;
    }

    @Override
    public void onClick(View v) {
        // Navigates up to Fragment to handle business logic
        PaymentAddressFragment fragment = (PaymentAddressFragment) this.adapter.fragment;
        fragment.handleAccountAction(this.pos, this.buttonText);
    }
}
