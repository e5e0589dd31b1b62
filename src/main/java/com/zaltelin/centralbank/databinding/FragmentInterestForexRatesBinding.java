package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_interest_forex_rates: the views its screen reads, found by id.
 */
public final class FragmentInterestForexRatesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnDeposit;

    @NonNull
    public final Button btnRetrieveList;

    @NonNull
    public final Button btnForex;

    @NonNull
    public final Button btnInfo;

    @NonNull
    public final TextView tvMoreInfo;

    @NonNull
    public final LinearLayout depositLayout;

    @NonNull
    public final RecyclerView rvDepositRates;

    @NonNull
    public final TextView tvEffectiveDate;

    @NonNull
    public final LinearLayout retrieveListLayout;

    @NonNull
    public final RecyclerView rvRetrieveList;

    @NonNull
    public final LinearLayout forexLayout;

    @NonNull
    public final RecyclerView rvForexRates;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView tvInfo;

    private FragmentInterestForexRatesBinding(@NonNull View rootView, @NonNull Button btnDeposit, @NonNull Button btnRetrieveList, @NonNull Button btnForex, @NonNull Button btnInfo, @NonNull TextView tvMoreInfo, @NonNull LinearLayout depositLayout, @NonNull RecyclerView rvDepositRates, @NonNull TextView tvEffectiveDate, @NonNull LinearLayout retrieveListLayout, @NonNull RecyclerView rvRetrieveList, @NonNull LinearLayout forexLayout, @NonNull RecyclerView rvForexRates, @NonNull LinearLayout infoLayout, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnDeposit = btnDeposit;
        this.btnRetrieveList = btnRetrieveList;
        this.btnForex = btnForex;
        this.btnInfo = btnInfo;
        this.tvMoreInfo = tvMoreInfo;
        this.depositLayout = depositLayout;
        this.rvDepositRates = rvDepositRates;
        this.tvEffectiveDate = tvEffectiveDate;
        this.retrieveListLayout = retrieveListLayout;
        this.rvRetrieveList = rvRetrieveList;
        this.forexLayout = forexLayout;
        this.rvForexRates = rvForexRates;
        this.infoLayout = infoLayout;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterestForexRatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterestForexRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_interest_forex_rates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterestForexRatesBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_deposit;
            Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnDeposit == null) {
                break missingId;
            }

            id = R.id.btn_retrieve_list;
            Button btnRetrieveList = ViewBindings.findChildViewById(rootView, id);
            if (btnRetrieveList == null) {
                break missingId;
            }

            id = R.id.btn_forex;
            Button btnForex = ViewBindings.findChildViewById(rootView, id);
            if (btnForex == null) {
                break missingId;
            }

            id = R.id.btn_info;
            Button btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.deposit_layout;
            LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
            if (depositLayout == null) {
                break missingId;
            }

            id = R.id.rv_deposit_rates;
            RecyclerView rvDepositRates = ViewBindings.findChildViewById(rootView, id);
            if (rvDepositRates == null) {
                break missingId;
            }

            id = R.id.tv_effective_date;
            TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveDate == null) {
                break missingId;
            }

            id = R.id.retrieve_list_layout;
            LinearLayout retrieveListLayout = ViewBindings.findChildViewById(rootView, id);
            if (retrieveListLayout == null) {
                break missingId;
            }

            id = R.id.rv_retrieve_list;
            RecyclerView rvRetrieveList = ViewBindings.findChildViewById(rootView, id);
            if (rvRetrieveList == null) {
                break missingId;
            }

            id = R.id.forex_layout;
            LinearLayout forexLayout = ViewBindings.findChildViewById(rootView, id);
            if (forexLayout == null) {
                break missingId;
            }

            id = R.id.rv_forex_rates;
            RecyclerView rvForexRates = ViewBindings.findChildViewById(rootView, id);
            if (rvForexRates == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new FragmentInterestForexRatesBinding(rootView, btnDeposit, btnRetrieveList, btnForex, btnInfo, tvMoreInfo, depositLayout, rvDepositRates, tvEffectiveDate, retrieveListLayout, rvRetrieveList, forexLayout, rvForexRates, infoLayout, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
