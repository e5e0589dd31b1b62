/*
 * Clickable text span that opens the booking policy in a web-view dialog, using the voucher
 * fragment's limitNote as its text.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;

public final class BookingPolicySpan extends ClickableSpan {
    public final BuyVoucherFragment fragment;

    public BookingPolicySpan(BuyVoucherFragment buyVoucherFragment) {
        this.fragment = buyVoucherFragment;
    }

    @Override
    public void onClick(View view) {
        BuyVoucherFragment buyVoucherFragment = this.fragment;
        // Shown through the parent fragment manager under tag Constraints, with null as the first
        // argument and the booking policy string as the last.
        WebViewDialogFragment.newInstance(null, buyVoucherFragment.limitNote, buyVoucherFragment.getString(R.string.elite_sdk_booking_policy)).show(buyVoucherFragment.getParentFragmentManager(), "Constraints");
    }
}
