/*
 * Underlines a clickable span that opens the cancellation policy for the fragment that owns it. It
 * shows a dialog when the fragment's placeholderValue holds text, and a toast otherwise.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class CancellationPolicySpan extends ClickableSpan {

    public final GuestDetailsFragment f;

    public CancellationPolicySpan(final GuestDetailsFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onClick(View widget) {
        // A null or empty placeholderValue takes the toast branch. Any other value is passed to
        // WebViewDialogFragment.newInstance as its second argument, with the localized title as
        // the third.
        if (f.placeholderValue != null && !f.placeholderValue.isEmpty()) {
            WebViewDialogFragment confirmationDialog = WebViewDialogFragment.newInstance(null, f.placeholderValue, f.getString(R.string.elite_sdk_cancellation_policy));
            confirmationDialog.show(f.getParentFragmentManager(), "Constraints");
        } else {
            Utils.getToastMsg(f.getActivity(), f.getString(R.string.elite_sdk_no_cancellation_policy_found), 0);
        }
    }

}
