/*
 * Reacts to a check box change on a transaction history row by sending an addFavouriteTxnHistory
 * request for that row's transaction. The adapter's callback must be a TransactionHistoryFragment:
 * the row's transaction id and type are read from its transactions list. The fragment's mobile
 * number and session token are refreshed before a nested JSON request is built. ServerRequestTask
 * then runs the request with the fragment as receiver.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.CompoundButton;


import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionHistoryFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class FavouriteCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TransactionHistoryAdapter owner;
    public final int  position;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TransactionHistoryFragment fragment=(TransactionHistoryFragment)owner.callback;
        String txnID = ((TransactionDetailModel)fragment.transactions.get(position)).txnId;
        String type = ((TransactionDetailModel)fragment.transactions.get(position)).type;
        AppPrefs prefs = AppPrefs.getInstance();
        Integer timeout= AppConfig.timeout;
        // mobileNo and sessionToken are stored on the fragment before the request is built, so the
        // fragment holds the exact values the request carries.
        fragment.mobileNo = prefs.getEncrypted("FGH");
        fragment.sessionToken = AppPrefs.getUpiValue();
        try {
            // entityID appears both at the top level and inside inputParam.
            JSONObject mainRequest = new JSONObject();
            mainRequest.put("action", "PSPService");
            mainRequest.put("subAction", "addFavouriteTxnHistory");
            mainRequest.put("entityID", "centralbank");
            mainRequest.put("sessionToken",fragment.sessionToken);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", fragment.mobileNo);
            inputParam.put("txnID", txnID);
            inputParam.put("type", type);
            inputParam.put("lang", "en");
            mainRequest.put("inputParam", inputParam);
            // pendingAction is set on the fragment before the task starts.
            fragment.pendingAction = "addFavouriteTxnHistory";
            new ServerRequestTask(fragment.getActivity(), fragment, mainRequest).execute(new String[0]);
        } catch (JSONException ignored){

        }
    }

    /**
     * The position is fixed when the listener is created for a bound row.
     */
    public FavouriteCheckListener(TransactionHistoryAdapter transactionHistoryAdapter, int position){
        this.owner=transactionHistoryAdapter;
        this.position=position;
    }
}
