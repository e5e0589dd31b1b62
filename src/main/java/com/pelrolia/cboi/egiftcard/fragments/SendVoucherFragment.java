/*
 * Builds the form for sending a gift voucher. It binds the input views and then, when arguments
 * are present, reads the EgvDetailModel parcel to choose the amount input, show the allowed price
 * range and toggle the processing-fee note. A "slab" price type replaces free-text amount entry
 * with a dropdown of fixed denominations. The parent fragment is cast to EgvDetailFragment and
 * given tvTnC through h0, so this fragment must be hosted as a child of one.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.egiftcard.models.EgvDetailModel;

public class SendVoucherFragment extends BaseFragment {

    @BindView(R.id.etAmount)
    public EditText etAmount;
    @BindView(R.id.etEmail)
    public EditText etEmail;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etMessage)
    public EditText etMessage;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.txtAmtLayout)
    public TextInputLayout txtAmtLayout;
    @BindView(R.id.txtMsgLayout)
    public TextInputLayout txtMsgLayout;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.atvAmount)
    public AutoCompleteTextView atvAmount;
    @BindView(R.id.tvAmtLimit)
    public TextView tvAmtLimit;
    @BindView(R.id.tvPfNote)
    public CustomTextView tvPfNote;

    /**
     * Set from the model only when it gives a non-empty value; otherwise they keep their earlier
     * value.
     */
    public String minPrice;
    public String maxPrice;
    public EgvDetailModel egvModel;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_send_voucher, container, false);

        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            // Read under the key "egvData"; the lines below use it without a null check, so any
            // arguments Bundle must carry it.
            egvModel = getArguments().getParcelable("egvData");

            // The match ignores case, so "Slab" or "SLAB" also selects the dropdown; any other or
            // empty price type falls back to free-text entry.
            if (!TextUtils.isEmpty(egvModel.getPriceType()) && egvModel.getPriceType().equalsIgnoreCase("slab")) {
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                atvAmount.setThreshold(0);

                // Each denomination string becomes one dropdown row in the platform's spinner
                // dropdown item layout.
                ArrayAdapter<String> denominationsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, egvModel.getDenominationsList());
                atvAmount.setAdapter(denominationsAdapter);
            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(egvModel.getMinPrice())) {
                minPrice = egvModel.getMinPrice();
            }
            if (!TextUtils.isEmpty(egvModel.getMaxPrice())) {
                maxPrice = egvModel.getMaxPrice();
            }
            // Example: with min 100 and max 5000 the label reads "Min: Rs 100 , Max: Rs 5000",
            // where Rs stands for the currency string resource.
            tvAmtLimit.setText(new StringBuilder("Min: ").append(getString(R.string.elite_sdk_Rs)).append(" ")
                    .append(minPrice).append(" , Max: ").append(getString(R.string.elite_sdk_Rs)).append(" ").append(maxPrice).toString());

            ((EgvDetailFragment) getParentFragment()).h0(tvTnC);

            if (Utils.isProcessingFeeApplicable()){
                tvPfNote.setVisibility(View.VISIBLE);
            } else {
                tvPfNote.setVisibility(View.GONE);
            }
        }

        // This runs whether or not arguments were given, so focus always goes to etAmount
        // regardless of which amount input is visible.
        etAmount.requestFocus();

        etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Setting the raw input type to plain text after choosing the Done action removes any
        // multi-line flag from what the keyboard sees, so it shows a Done key while the view keeps
        // its own line layout.
        etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);

        return rootView;
    }

}
