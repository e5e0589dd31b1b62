/*
 * Sends the reject dialog's chosen action to the server and closes the dialog.
 * owner.rejectCategory picks the request: BLOCK sends a PSPService BlockNotification carrying
 * owner.blockPeriod, SPAM a SpamNotification, and any other value either a MandateService
 * rejectMandate for mandate notifications or a PSPService RejectNotification. Each branch copies
 * the selected row's transaction id into owner.transactionId and sets owner.serviceFlag before
 * starting a ServerRequestTask, whose reply reaches owner.onResponse and is read there according
 * to that flag.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class RejectSubmitListener implements View.OnClickListener {
    public final UpiNotificationFragment owner;
    public final Dialog dialog;

    public RejectSubmitListener(UpiNotificationFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            Log.d("NPCI", "Reject Category : " + owner.rejectCategory);
        } catch (Exception ignored) {
        }
        // rejectCategory starts as REJECT when onResult builds the dialog and is changed by
        // RejectCategoryChangeListener and RejectResetListener; any value other than BLOCK or SPAM
        // falls to the plain reject branch.
        if (owner.rejectCategory.equals(owner.BLOCK)) {
            // Every branch reads the row at owner.selectedIndex from the static list; this read
            // sits outside the try, so an out-of-range index throws before the dialog is
            // dismissed.
            owner.transactionId = UpiNotificationFragment.notificationList.get(owner.selectedIndex).txnId;

            try {
                JSONObject jsonObjectRequest = new JSONObject();
                jsonObjectRequest.put("action", "PSPService");
                jsonObjectRequest.put("subAction", "BlockNotification");
                jsonObjectRequest.put("entityID", "centralbank");

                JSONObject jsonObjectInputParam = new JSONObject();
                jsonObjectInputParam.put("entityID", "centralbank");
                jsonObjectInputParam.put("mobileNo", owner.mobileNumber);
                jsonObjectInputParam.put("txnID", owner.transactionId);
                jsonObjectInputParam.put("payeeName", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeName);
                // blockPeriod is the tag last picked in BlockPeriodChangeListener; in the BLOCK
                // path the confirm button only shows after such a pick.
                jsonObjectInputParam.put("blockPeriod", owner.blockPeriod);
                jsonObjectInputParam.put("payerAddr", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payerAddress);

                jsonObjectInputParam.put("payeeVPA", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress);
                // Mandate notifications are labelled Mandate and every other type Collect, using
                // the type onResult read from the selected row.
                jsonObjectInputParam.put("notificationType", owner.notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION") ? "Mandate" : "Collect");

                jsonObjectRequest.put("inputParam", jsonObjectInputParam);
                // Set before the task starts so onResponse reads the reply in its BlockService
                // branch.
                owner.serviceFlag = "BlockService";
                new ServerRequestTask(owner.getActivity(), owner, jsonObjectRequest).execute();

            } catch (Exception ignored) {
            }

        } else if (owner.rejectCategory.equals(owner.SPAM)) {
            owner.transactionId = UpiNotificationFragment.notificationList.get(owner.selectedIndex).txnId;


            try {
                JSONObject jsonObjectRequest = new JSONObject();
                jsonObjectRequest.put("action", "PSPService");
                jsonObjectRequest.put("subAction", "SpamNotification");
                jsonObjectRequest.put("entityID", "centralbank");
                // Of the four requests, only the spam one carries a sessionToken, taken from
                // owner.deviceId.
                jsonObjectRequest.put("sessionToken", owner.deviceId);

                JSONObject jsonObjectInputParam = new JSONObject();
                jsonObjectInputParam.put("entityID", "centralbank");
                jsonObjectInputParam.put("mobileNo", owner.mobileNumber);
                jsonObjectInputParam.put("txnID", owner.transactionId);

                jsonObjectInputParam.put("payeeVPA", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress);
                jsonObjectInputParam.put("payerAddr", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payerAddress);

                jsonObjectRequest.put("inputParam", jsonObjectInputParam);
                // SpamService leads onResponse to confirm with SpamConfirmListener.
                owner.serviceFlag = "SpamService";
                new ServerRequestTask(owner.getActivity(), owner, jsonObjectRequest).execute();

            } catch (Exception ignored) {
            }

        } else {
            // With the category still REJECT, the notification type decides between the mandate
            // service and the PSP reject service; MANDATE_NOTIFICATION is matched in any letter
            // case.
            if (owner.notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                owner.transactionId = UpiNotificationFragment.notificationList.get(owner.selectedIndex).txnId;

                try {
                    JSONObject jsonObjectRequest = new JSONObject();
                    jsonObjectRequest.put("action", "MandateService");
                    jsonObjectRequest.put("subAction", "rejectMandate");
                    jsonObjectRequest.put("entityID", "centralbank");

                    JSONObject jsonObjectInputParam = new JSONObject();
                    jsonObjectInputParam.put("entityID", "centralbank");
                    jsonObjectInputParam.put("mobileNo", owner.mobileNumber);
                    jsonObjectInputParam.put("txnID", owner.transactionId);

                    jsonObjectInputParam.put("payeeVPA", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress);
                    jsonObjectInputParam.put("payeeName", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeName);
                    jsonObjectInputParam.put("payerAddr", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payerAddress);
                    jsonObjectInputParam.put("notificationType", owner.notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION") ? "Mandate" : "Collect");

                    jsonObjectRequest.put("inputParam", jsonObjectInputParam);
                    // rejectMandate leads onResponse to confirm with MandateRejectConfirmListener.
                    owner.serviceFlag = "rejectMandate";
                    new ServerRequestTask(owner.getActivity(), owner, jsonObjectRequest).execute();

                } catch (Exception ignored) {
                }
            } else {
                owner.transactionId = UpiNotificationFragment.notificationList.get(owner.selectedIndex).txnId;


                try {
                    JSONObject jsonObjectRequest = new JSONObject();
                    jsonObjectRequest.put("action", "PSPService");
                    jsonObjectRequest.put("subAction", "RejectNotification");
                    jsonObjectRequest.put("entityID", "centralbank");

                    JSONObject jsonObjectInputParam = new JSONObject();
                    jsonObjectInputParam.put("entityID", "centralbank");
                    jsonObjectInputParam.put("mobileNo", owner.mobileNumber);
                    jsonObjectInputParam.put("txnID", owner.transactionId);

                    jsonObjectInputParam.put("payeeVPA", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress);

                    jsonObjectInputParam.put("payeeName", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeName);
                    jsonObjectInputParam.put("payerAddr", UpiNotificationFragment.notificationList.get(owner.selectedIndex).payerAddress);


                    jsonObjectRequest.put("inputParam", jsonObjectInputParam);
                    // RejectService leads onResponse to confirm with RejectConfirmListener.
                    owner.serviceFlag = "RejectService";
                    new ServerRequestTask(owner.getActivity(), owner, jsonObjectRequest).execute();

                } catch (Exception ignored) {
                }

            }
        }

        // The dialog closes whichever branch ran, even when building the JSON threw and no request
        // went out; any outcome is shown later by onResponse.
        dialog.dismiss();
    }
}
