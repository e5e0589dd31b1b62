/*
 * Handles the outcome of a bin list fetch for a PaymentFragment. A failure shows a
 * sorry/unable-to-proceed alert whose button goes to FinishClickListener, and a success adds the
 * results to the fragment's binList.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

import java.util.ArrayList;

public final class BinListCallback implements BinListCallback2 {
    public final PaymentFragment fragment;

    public BinListCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBinListFailure(String error) {
        int i = PaymentFragment.defaultValue;
        final PaymentFragment paymentFragment = fragment;
        Utils.showAlert(paymentFragment.getActivity(),
                paymentFragment.getResources().getString(R.string.elite_sdk_txt_sorry),
                paymentFragment.getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment),
                new FinishClickListener(paymentFragment));
    }

    @Override
    public void onBinListSuccess(ArrayList binList) {
        // Appends rather than replaces, so a second success adds its items after the first set.
        fragment.binList.addAll(binList);
    }
}
