/*
 * Click handler that builds a transaction-status request for the complaint selected in the list
 * fragment. It sends the request through ServerRequestTask, with the fragment as the response
 * listener.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.view.View;

import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class CheckTransactionClickListener implements View.OnClickListener {
	public final ComplaintListFragment fragment;

	public CheckTransactionClickListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ComplaintListFragment fragment = this.fragment;
		try {
			JSONObject request = new JSONObject();
			request.put("action", "CheckTransaction");
			request.put("subAction", "CheckTransaction");
			request.put("entityID", "centralbank");
			request.put("sessionToken", fragment.sessionToken);

			JSONObject params = new JSONObject();
			params.put("entityID", "centralbank");
			params.put("mobileNo", fragment.mobileNumber);
			// orgTxnId is set by ComplaintSelectedListener when a complaint is picked. The same ID
			// is sent again as refID.
			params.put("orgTxnID", fragment.orgTxnId);
			params.put("requestType", "DR");
			params.put("txnType", "DR");
			params.put("refID", fragment.orgTxnId);
			params.put("refUrl", "http://www.bank.example");
			params.put("remarks", "UDIR");
			params.put("subtype", "TXN");
			request.put("inputParam", params);
			// Set before sending so the fragment's response handler can tell which request this
			// reply answers.
			fragment.pendingAction = "CheckTransaction";
			new ServerRequestTask(fragment.getActivity(), fragment, request).execute();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
