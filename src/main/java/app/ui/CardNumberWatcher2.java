/*
 * Reacts to edits in a payment fragment's card number field or UPI id field, telling them apart by
 * the watched view's id. For the card number, it can reject an unknown six-digit prefix, reformat
 * the text through the Validation helpers, pick a network icon from the leading digits and store
 * the network name in the fragment's cardType. For the UPI id, it drops the fragment's verified
 * state.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomEditText;

public final class CardNumberWatcher2 implements TextWatcher {
    public final PaymentFragment fragment;
    public final CustomEditText customEditText;

    public CardNumberWatcher2(PaymentFragment fragment, CustomEditText customEditText) {
        this.fragment = fragment;
        this.customEditText = customEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (customEditText.getId() == fragment.binding.cardNumberInput.getId()) {
            String type = "";
            // Prefix checking runs only when the elite_sdk_bin_validation_payment boolean resource
            // is true.
            if (fragment.getResources().getBoolean(R.bool.elite_sdk_bin_validation_payment)) {
                // Dashes are stripped before counting, so "1234-56" counts as six digits; a prefix
                // missing from binList shows an alert, empties the field and returns before
                // cardType is updated.
                if (s.toString().replace("-", "").length() == 6
                        && !fragment.binList.contains(s.toString().replace("-", ""))) {
                    Utils.showAlert(fragment.getActivity(), fragment.getString(R.string.elite_sdk_error_invalid_card_no), null);
                    fragment.binding.cardNumberInput.setText("");
                    return;
                }
            }
            // Text that fails isInputCorrect is replaced in place, from start to end, by the
            // string that buildCorrecntString builds from the extracted digits.
            if (!Validation.isInputCorrect(s)) {
                s.replace(0, s.length(), Validation.buildCorrecntString(Validation.getDigitArray(fragment.getActivity(), s)));
            }
            Context context = fragment.getActivity();
            CustomEditText cardText = fragment.binding.cardNumberInput;
            // Detection needs more than three characters; shorter text removes the icon and leaves
            // cardType empty.
            if (cardText.getText().toString().length() > 3) {
                String number = cardText.getText().toString();
                // Card network is detected from the leading digits
                String detectedType;
                // Order matters: "60" and "6521" are tested before the broad "6" Maestro test, and
                // "51" to "55" before "50". So "6011" is RUPAY, "6304" is MAESTRO and "5012" is
                // MAESTRO. The 2200 to 2202 Mastercard range is checked by parsing the first four
                // characters, which happens only when no earlier prefix matched.
                if (number.startsWith("4")) {
                    detectedType = "VISA";
                } else if (number.startsWith("60") || number.startsWith("6521")) {
                    detectedType = "RUPAY";
                } else if (number.startsWith("51") || number.startsWith("52") || number.startsWith("53")
                        || number.startsWith("54") || number.startsWith("55")
                        || (Integer.parseInt(number.substring(0, 4)) > 2199
                        && Integer.parseInt(number.substring(0, 4)) < 2203)) {
                    detectedType = "MASTERCARD";
                } else if (number.startsWith("50") || number.startsWith("56") || number.startsWith("57")
                        || number.startsWith("58") || number.startsWith("6")) {
                    detectedType = "MAESTRO";
                } else {
                    detectedType = "Invalid";
                }
                if (detectedType.equalsIgnoreCase("VISA")) {
                    cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_elite_sdk_visa), null);
                    type = "VISA";
                } else if (detectedType.equalsIgnoreCase("MASTERCARD")) {
                    cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_elite_sdk_master), null);
                    type = "MASTERCARD";
                } else if (detectedType.equalsIgnoreCase("MAESTRO")) {
                    cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_elite_sdk_maestro), null);
                    type = "MAESTRO";
                } else if (detectedType.equalsIgnoreCase("RUPAY")) {
                    cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_elite_sdk_rupay), null);
                    type = "RUPAY";
                } else {
                    // An unmatched prefix clears the icon and leaves type as the empty string.
                    cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                cardText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // cardType is written on every card-number edit that passes the prefix check, and it
            // is "" when no network was recognised.
            fragment.cardType = type;
        } else if (customEditText.getId() == fragment.binding.upiIdInput.getId()) {
            // Any edit to the UPI id clears the verified flag and hides the verified badge, so an
            // earlier verification does not carry over to the changed id.
            fragment.upiVerified = false;
            fragment.binding.upiVerifiedView.setVisibility(View.GONE);
        }
    }
}
