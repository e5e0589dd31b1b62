/*
 * Read-only screen for one mandate history entry. onCreateView sets the screen title, inflates the
 * details layout and copies string arguments straight into matching TextViews: transaction id,
 * status, date, amount, remark, RRN, transaction type, and payee and payer VPAs. Nothing is
 * fetched or computed here, so everything shown depends on the Bundle the caller supplies before
 * the view is created.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

public class MandateHistoryDetailsFragment extends Fragment {

    /**
     * These public view fields are filled in onCreateView and stay null until the view has been
     * created.
     */
    public TextView statusView;
    public TextView dateView;
    public TextView tranIdView;
    public TextView remarkView;
    public TextView rrnView;
    public TextView txnTypeView;
    public TextView toVpaView;
    public TextView fromVpaView;
    public TextView amountView;
    /**
     * txnType, tranId and rrn are copied from the arguments in onCreateView and are null before it
     * runs.
     */
    public String txnType;
    public String tranId;
    public String rrn;
    public View rootView;

    public MandateHistoryDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        DBC.showTitle(getResources().getString(R.string.str_mandate_history));
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView= inflater.inflate(R.layout.fragment_mandate_history_details, container, false);
        String user = AppPrefs.getInstance().getEncrypted("FGH");
        String mid = AppPrefs.getInstance().getAndroidId();
        Button btnRaiseComp = rootView.findViewById(R.id.btnRaiseComp);
        // getArguments() is used here without a null check, unlike in onCreate, so this fragment
        // must always be created with an arguments Bundle.
        tranId = getArguments().getString("tranId");
        String status = getArguments().getString("status");
        String tranDate = getArguments().getString("tranDate");
        String errorMsg = getArguments().getString("errorMsg");
        String amount = getArguments().getString("amount");
        String remark = getArguments().getString("remark");
        // This key is upper-case "RRN", unlike the camel-case keys around it, so callers must use
        // that exact spelling.
        rrn = getArguments().getString("RRN");
        txnType = getArguments().getString("txnType");
        String payeeVPA = getArguments().getString("payeeVPA");
        String payerVPA = getArguments().getString("payerVPA");
        Button btnCheckTran = rootView.findViewById(R.id.btnCheckTran);
        dateView = rootView.findViewById(R.id.txtDate);
        statusView = rootView.findViewById(R.id.txtStatus);
        tranIdView = rootView.findViewById(R.id.txtTranId);
        rrnView = rootView.findViewById(R.id.txtRRN);
        amountView = rootView.findViewById(R.id.txtAmount);
        remarkView = rootView.findViewById(R.id.txtRemark);
        txnTypeView = rootView.findViewById(R.id.txtTxnType);
        toVpaView = rootView.findViewById(R.id.txtToVPA);
        fromVpaView = rootView.findViewById(R.id.txtFromVPA);
        // Bundle.getString returns null for a missing key, and TextView.setText(null) shows empty
        // text rather than failing.
        statusView.setText(status);
        dateView.setText(tranDate);
        tranIdView.setText(tranId);
        remarkView.setText(remark);
        amountView.setText(amount);
        rrnView.setText(rrn);
        txnTypeView.setText(txnType);
        toVpaView.setText(payeeVPA);
        fromVpaView.setText(payerVPA);
        return rootView;
    }
}
