package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/**
 * UPI ID set-up: the screen the dashboard opens when the user has no payment address yet (or picks
 * "Manage UPI ID" without one). The typed UPI ID goes on to the bank list, and AccountListFragment
 * maps it to the chosen account with AddPaymentAddress (flow "NewPaymentAddress").
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {
    private EditText upiIdInput;
    private Button proceedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getString(R.string.mange_upi_id));
        View rootView = inflater.inflate(R.layout.upi_create_upi_id, container, false);
        upiIdInput = rootView.findViewById(R.id.et_upi_id);
        upiIdInput.setFilters(new InputFilter[]{AppConfig.createUpiIdFilter()});
        proceedButton = rootView.findViewById(R.id.btn_proceed_upi_id);
        proceedButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        String upiId = upiIdInput.getText().toString().trim().toLowerCase();
        int at = upiId.indexOf('@');
        if (at <= 0 || at == upiId.length() - 1) {
            upiIdInput.setError(getString(R.string.upi_enter_valid_upi_id));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("PaymentAddress", upiId);
        bundle.putString("FlowIdentifier", "NewPaymentAddress");
        bundle.putBoolean("isFirstUPIID", getArguments() != null && getArguments().getBoolean("isFirstUPIID"));
        FragmentNavigator.replaceWithSlide(getFragmentManager(), new AddAccountFragment(), R.id.fragmentHolderDashboard, bundle);
    }
}
