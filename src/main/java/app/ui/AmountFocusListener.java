/*
 * When the amount field gains focus, clears the error on DthRechargeFragment's inputAmount and,
 * unless the text already starts with the rupee string, puts that string plus a space into it.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;

public final class AmountFocusListener implements View.OnFocusChangeListener {

    public final DthRechargeFragment fragment;

    public AmountFocusListener(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.binding.inputAmount.setErrorEnabled(false);
            fragment.binding.inputAmount.setError(null);

            if (fragment.binding.edtAmount.getText() != null) {
                String currentText = fragment.binding.edtAmount.getText().toString();
                if (!currentText.startsWith(fragment.getString(R.string.elite_sdk_rupee_item))) {
                    // The whole text is replaced, so a value such as "500" typed without the
                    // prefix becomes just the rupee string and a space.
                    fragment.binding.edtAmount.setText(fragment.getString(R.string.elite_sdk_rupee_item) + " ");
                }
            }
        }
    }
}
