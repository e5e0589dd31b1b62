/*
 * Watches the card number field and mirrors each edit into the preview. Once six characters are
 * typed, it moves focus to the next input. When the affiliate_bin_validate flag is on, it first
 * checks the six characters against the loaded BIN set.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class CardNumberWatcher implements TextWatcher {
    public final AffiliateDialogFragment fragment;

    public CardNumberWatcher(AffiliateDialogFragment affiliateDialogFragment) {
        this.fragment = affiliateDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AffiliateDialogFragment affiliateDialogFragment = this.fragment;
        affiliateDialogFragment.binding.cardNumberPreview.setText(editable.toString());
        // Example with the flag on: typing 123456 when that value is not in BinListLoader.bins
        // shows an error and clears the field. Clearing fires this watcher again with an empty
        // string, which only updates the preview.
        if (!affiliateDialogFragment.getResources().getBoolean(R.bool.affiliate_bin_validate) || editable.toString().length() != 6) {
            // This is reached with six characters only when validation is off; shorter or longer
            // text leaves focus where it is.
            if (editable.toString().length() == 6) {
                affiliateDialogFragment.binding.nextInput.requestFocus();
            }
        } else if (!BinListLoader.bins.contains(editable.toString())) {
            Utils.showAlert(affiliateDialogFragment.getActivity(), affiliateDialogFragment.getString(R.string.elite_sdk_error_invalid_card_no), null);
            affiliateDialogFragment.binding.cardNumberInput.setText("");
        } else {
            affiliateDialogFragment.binding.nextInput.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        AffiliateDialogFragment affiliateDialogFragment = this.fragment;
        // Reads the input's full current text rather than the passed sequence, so the preview
        // matches the field during an edit.
        affiliateDialogFragment.binding.cardNumberPreview.setText(affiliateDialogFragment.binding.cardNumberInput.getText().toString());
    }
}
