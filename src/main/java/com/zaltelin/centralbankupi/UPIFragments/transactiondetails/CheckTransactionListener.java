/*
 * Sends a CheckTransaction request for the transaction shown in the owning
 * TransactionDetailsFragment. On a click it builds a JSON envelope from the fragment's requestId
 * (as sessionToken), its mobile number and its transaction details. It then sets the fragment's
 * action and runs a ServerRequestTask that takes the fragment as its second argument.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.view.View;

import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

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
            jSONObject.put("entityID", "centralbank");
            jSONObject.put("sessionToken", fragment.requestId);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", fragment.mobileNo);
            // The same txnId fills both orgTxnID and refID. On the next lines the transaction type
            // fills both requestType and txnType.
            inputParam.put("orgTxnID", fragment.transactionDetails.txnId);
            inputParam.put("requestType", fragment.transactionDetails.type);
            inputParam.put("txnType", fragment.transactionDetails.type);
            inputParam.put("refID", fragment.transactionDetails.txnId);
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("remarks", "UDIR");
            inputParam.put("subtype", "TXN");
            jSONObject.put("inputParam", inputParam);
            TransactionDetailsFragment transactionDetailsFragment = fragment;
            // This is set before the task starts, so the fragment's action already names this
            // request when the task runs.
            transactionDetailsFragment.action = "CheckTransaction";
            ServerRequestTask serverRequestTask = new ServerRequestTask(transactionDetailsFragment.getActivity(), fragment, jSONObject);
            String[] strArr = new String[0];
            serverRequestTask.execute(strArr);
        } catch (JSONException e) {
            // A JSONException only prints the stack trace, and no request is sent.
            e.printStackTrace();
        }
    }
}
