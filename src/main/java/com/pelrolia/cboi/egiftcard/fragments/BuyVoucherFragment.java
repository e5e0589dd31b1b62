/*
 * Shows the amount entry for buying a voucher and chooses, from the product's price type, between
 * a dropdown of fixed denominations and a free amount field. All setup happens in onCreateView
 * from the "egvData" argument, which also fills the min and max limit text and shows or hides the
 * processing fee note. The terms text view is handed to the parent EgvDetailFragment to bind, so
 * this fragment must be hosted inside one. A click on the dropdown field opens the list through
 * selectAmount.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.egiftcard.models.EgvDetailModel;

import unnamed.UiHelpers;
public class BuyVoucherFragment extends BaseFragment {

    @BindView(R2.id.txtAmtLayout)
    public TextInputLayout txtAmtLayout;

    @BindView(R2.id.etAmount)
    public EditText etAmount;

    @BindView(R2.id.tvAmtLimit)
    public TextView tvAmtLimit;

    @BindView(R2.id.cbTnC)
    public CheckBox cbTnC;

    @BindView(R2.id.tvTnC)
    public TextView tvTnC;

    @BindView(R2.id.atvAmount)
    public AutoCompleteTextView atvAmount;

    @BindView(R2.id.tvNote)
    public CustomTextView tvPfNote;

    public EgvDetailModel egvDetail;

    /**
     * minPrice and maxPrice stay null when the product gives empty values, and are then shown as
     * blank text in the limit line.
     */
    public String minPrice;

    public String maxPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_buy_voucher, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            // When arguments exist they are expected to hold an EgvDetailModel under "egvData",
            // since the lines below use it directly.
            egvDetail = getArguments().getParcelable("egvData");

            // The match ignores case, so "SLAB" also selects the dropdown, while an empty or any
            // other price type shows the free amount field.
            if (!TextUtils.isEmpty(egvDetail.getPriceType()) && egvDetail.getPriceType().equalsIgnoreCase("slab")) {
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                atvAmount.setThreshold(0);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, egvDetail.getDenominationsList());
                atvAmount.setAdapter(adapter);
            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(egvDetail.getMinPrice())) {
                minPrice = egvDetail.getMinPrice();
            }

            if (!TextUtils.isEmpty(egvDetail.getMaxPrice())) {
                maxPrice = egvDetail.getMaxPrice();
            }

            // With a min of "100" and a max of "5000" this reads "Min: ", the elite_sdk_Rs string,
            // " 100 , Max: ", the elite_sdk_Rs string and " 5000", and a null limit leaves a blank
            // after its symbol.
            tvAmtLimit.setText(UiHelpers.newBuilderWith("Min: ").append(getString(R.string.elite_sdk_Rs)).append(" ").append(minPrice == null ? "" : minPrice).append(" , Max: ").append(getString(R.string.elite_sdk_Rs)).append(" ").append(maxPrice == null ? "" : maxPrice).toString());
            ((EgvDetailFragment) getParentFragment()).bindTnCView(tvTnC);
            // The note's visibility is set again on each view creation, following
            // Utils.isProcessingFeeApplicable.
            if (Utils.isProcessingFeeApplicable()) {
                tvPfNote.setVisibility(View.VISIBLE);
            } else {
                tvPfNote.setVisibility(View.GONE);
            }
        }
        // This runs whether or not arguments were given, so it also runs in slab mode when the
        // amount field is hidden.
        etAmount.requestFocus();
        return rootView;
    }

    /**
     * Opening the dropdown on click lets the user pick a denomination without typing anything
     * first.
     */
    @OnClick(R2.id.atvAmount)
    void selectAmount() {
        atvAmount.showDropDown();
    }
}
