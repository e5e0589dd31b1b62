/*
 * Builds a dialog that collects the first six card digits, a four-digit value, a mobile number and
 * a terms checkbox, then hands the values to proceedListener. onCreateView inflates the layout and
 * binds the views through ButterKnife. It also masks a mirror copy of the six-digit field and lets
 * the content text scroll. A separate binding class attaches the text watcher and the close and
 * proceed handlers, which read and write these fields directly. onResume widens the dialog window
 * to the full screen width.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomEditText;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class AffiliateBottomSheetDialogFragment extends DialogFragment {

    @BindView(R2.id.edtSixDigit)
    public CustomEditText edtSixDigit;
    @BindView(R2.id.edtSixDigitEnc)
    public CustomEditText edtSixDigitEnc;
    @BindView(R2.id.edtFourDigit)
    public CustomEditText edtFourDigit;

    @BindView(R2.id.edtMobile)
    public CustomEditText edtMobile;

    @BindView(R2.id.tvContent)
    public CustomTextView tvContent;

    @BindView(R2.id.check_terms_cond)
    public AppCompatCheckBox check_terms_cond;
    /**
     * Serves as the context for the terms-not-accepted toast, so it must be set before proceed is
     * tapped.
     */
    public AppCompatActivity activity;
    /**
     * Receives the six digits, the four-digit value and the mobile number once every check on
     * proceed passes. It must be set before the dialog is shown.
     */
    public IProceedClick proceedListener;

    public interface IProceedClick {
        void onClick(String cardNumber, String cardPin, String mobileNumber);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_elite_sdk_affiliate_bottomsheet_dialog, container, false);
        ButterKnife.bind(this, view);

        // The mirror field shows the six digits as X characters, and the watcher on edtSixDigit
        // keeps its text in step.
        edtSixDigitEnc.setTransformationMethod(new MyPasswordTransformationMethod());
        // Lets long content in tvContent scroll inside its own bounds rather than growing the
        // dialog.
        tvContent.setMovementMethod(new ScrollingMovementMethod());

        return view;
    }

    // Shows every character of the text as 'X'
    public static class MyPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the source instead of copying it, so the length follows the live text while
            // each character read through charAt is X.
            return new PasswordCharSequence(source);
        }

        /**
         * Keeps the real text only for its length and subSequence. For example, "123456" is drawn
         * as "XXXXXX" because charAt ignores both the index and the source.
         */
        public class PasswordCharSequence implements CharSequence {
            public CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            @Override
            public char charAt(int index) {
                return 'X'; // This is the important part
            }

            @Override
            public int length() {
                return mSource.length(); // Return default
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Runs in onResume, when the dialog window exists, so the dialog spans the screen
            // width and its height fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
