/*
 * Handles a tap on a mandate row's check button by building a checkMandate request for that row's
 * mandate and running it in a ServerRequestTask. Before sending, it stores the chosen
 * MandateRecord and the request type on the MandateHistoryFragment2, which is also handed to the
 * task together with its activity.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.mandate.MandateHistoryFragment2;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class MandateCheckClickListener implements View.OnClickListener {

    public final MandateHistoryAdapter adapterObj;
    public final int position;

    public MandateCheckClickListener(MandateHistoryAdapter adapter, int pos){
        this.adapterObj = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        // Check status here
        MandateHistoryFragment2 fragment = (MandateHistoryFragment2)adapterObj.fragment;
        // The list is raw, so the entry is cast; position is fixed when getView binds this
        // listener, so it indexes whatever the fragment's mandates list holds at tap time.
        fragment.mandateHistory = (MandateRecord) fragment.mandates.get(position);
        try{
            // The outer object carries the service, sub-action and session fields, and the mandate
            // details go into the nested inputParam object.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "MandateService");
            jsonObject.put("subAction", "checkMandate");
            jsonObject.put("entityID", "exampleentity");
            jsonObject.put("sessionToken", fragment.deviceId);

            JSONObject inputParamObj = new JSONObject();
            inputParamObj.put("entityID", "exampleentity");
            inputParamObj.put("mobileNo", fragment.mobileNo);
            // The mandate's orgTxnId is sent as both orgTxnID and refID.
            inputParamObj.put("orgTxnID", fragment.mandateHistory.orgTxnId);
            inputParamObj.put("refID", fragment.mandateHistory.orgTxnId);
            inputParamObj.put("refUrl", "http://www.payments.example");
            inputParamObj.put("initiationMode", "11");

            inputParamObj.put("umn", fragment.mandateHistory.umn);
            inputParamObj.put("purpose", fragment.mandateHistory.purpose);

            jsonObject.put("inputParam", inputParamObj);

            // Set before execute, so the fragment already holds this request type when the task
            // starts.
            fragment.requestType = "CheckTransaction";
            ServerRequestTask serverRequestTask = new ServerRequestTask(fragment.getActivity(), fragment, jsonObject);
            serverRequestTask.execute();
        }catch (JSONException e){

        }

    }
}
