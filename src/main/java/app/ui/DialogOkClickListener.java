/*
 * When the dialog button wired to this listener is clicked, it sets the booking fragment's total
 * to pointsPerUnitB rounded to two decimals, looks up the point rate for a fixed module id, and
 * starts the payment.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    /**
     * Price-check callback whose own fragment field leads to the booking fragment this listener
     * updates.
     */
    public final FlightPriceCheckCallback fragment;

    public DialogOkClickListener(FlightPriceCheckCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.fragment.totalAmount = Utils.RoundTo2Decimals(fragment.fragment.pointsPerUnitB);
        double pointRate = Utils.getPointRate(fragment.fragment.getActivity(), "ba28f740-da29-11e7-960e-00155dc90735");
        Utils.getPointForAmount(fragment.fragment.totalAmount, pointRate);
        fragment.fragment.startPayment();
    }
}
