/*
 * The amount is rounded before startPayment is called, so the payment step starts after
 * totalAmount already holds the rounded value.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;

/** Rounds the amount to two decimals, then continues to payment. */
public final class RoundAmountClickListener implements DialogInterface.OnClickListener {
    public final FlightPriceCheckCallback fragment;

    public RoundAmountClickListener(FlightPriceCheckCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The source is pointsPerUnitB, not the current totalAmount.
        fragment.fragment.totalAmount = Utils.RoundTo2Decimals(fragment.fragment.pointsPerUnitB);
        Utils.getPointForAmount(fragment.fragment.totalAmount, Utils.getPointRate(fragment.fragment.getActivity(), "ba28f740-da29-11e7-960e-00155dc90735"));
        fragment.fragment.startPayment();
    }
}
