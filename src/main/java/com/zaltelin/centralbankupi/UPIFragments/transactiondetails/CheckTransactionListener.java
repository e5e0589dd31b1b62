package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a CheckTransaction request for the shown transaction, with the fragment receiving the
 * ServerRequestTask result.
 */
class CheckTransactionListener implements View.OnClickListener {
    private final TransactionDetailsFragment fragment;

    public CheckTransactionListener(TransactionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("action", "CheckTransaction");
            jSONObject.put("subAction", "CheckTransaction");
            Integer unused = AppConfig.timeout;
            jSONObject.put("entityID", "centralbank");
            jSONObject.put("sessionToken", fragment.requestId);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("entityID", "centralbank");
            jSONObject2.put("mobileNo", fragment.mobileNo);
            // txnId is sent both as orgTxnID and as refID, and txnType both as requestType and as
            // txnType.
            jSONObject2.put("orgTxnID", fragment.transactionDetails.txnId);
            jSONObject2.put("requestType", fragment.transactionDetails.type);
            jSONObject2.put("txnType", fragment.transactionDetails.type);
            jSONObject2.put("refID", fragment.transactionDetails.txnId);
            jSONObject2.put("refUrl", "http://www.bank.example");
            jSONObject2.put("remarks", "UDIR");
            jSONObject2.put("subtype", "TXN");
            jSONObject.put("inputParam", jSONObject2);
            TransactionDetailsFragment transactionDetailsFragment = fragment;
            // action is set before the task starts, so it is already in place when the response
            // arrives.
            transactionDetailsFragment.action = "CheckTransaction";
            ServerRequestTask serverRequestTask = new ServerRequestTask(transactionDetailsFragment.getActivity(), fragment, jSONObject);
            String[] strArr = new String[0];
            serverRequestTask.execute(strArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
