/*
 * Builds and sends a collect-type fund transfer request that executes a stored mandate. run reads
 * the mandate fields from the history held by owner.f. It fills a JSON body with an action header,
 * an inputParam block, a single payee entry and a device block. It then sets the fragment's
 * request type and starts a ServerRequestTask on the fragment's activity. Any exception while
 * building ends the run without sending anything.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Build;
import android.util.Log;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class ExecuteMandateRunnable implements Runnable {
	public final ExecuteConfirmListener owner;

	public ExecuteMandateRunnable(ExecuteConfirmListener owner) {
		this.owner = owner;
	}

	public final void run() {
		// All mandate values are read from the same history object up front; amount must be a
		// numeric string, because it is later parsed as a double.
		String mandateCode = owner.f.mandateHistory.mandateCode;
		String amount = owner.f.mandateHistory.amount;
		String endDate = owner.f.mandateHistory.validityEnd;
		String payerAddress = owner.f.mandateHistory.payerAddress;
		String note = owner.f.mandateHistory.note;
		String refUrl = owner.f.mandateHistory.refUrl;
		String orgTxnId = owner.f.mandateHistory.orgTxnId;
		String payeeAddress = owner.f.mandateHistory.payeeAddress;
		String payeeName = owner.f.mandateHistory.payeeName;
		try {
			JSONObject jo = new JSONObject();
			jo.put("action", "FundTransfer");
			jo.put("subAction", "FundsTransfer");
			jo.put("entityID", "centralbank");

			String serelTxnID = AppUtils.generateRandomId();
			// The id is the prefix CBI followed by the random id with its hyphens removed; the
			// same value is sent as both refID and txnID.
			String serialTxnId = ("CBI".toUpperCase() + serelTxnID.replaceAll("-", ""));
			JSONObject inputParams = new JSONObject();
			inputParams.put("entityID", "centralbank");
			inputParams.put("purpose", "00");
			inputParams.put("payMode", "PAYMENTADDRESS");
			inputParams.put("addressType", "ACCOUNT");
			inputParams.put("minAmountRule", amount);
			inputParams.put("txnType", "COLLECT");
			inputParams.put("mobileNo",  owner.f.mobileNo);;
			String expreAfterRule = "";


			// The validity end must be day, month and four-digit year with no separators; a value
			// that cannot be parsed sends an empty expreAfterRule.
			SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
			try {
				Date currentDate = dateFormat.parse(endDate);
				Calendar future = Calendar.getInstance();
				// Set the time of the future date to the end of the day
				future.setTime(currentDate);
				// Moving to 23:59:59 counts the whole end day as still valid.
				future.set(Calendar.HOUR_OF_DAY, 23);
				future.set(Calendar.MINUTE, 59);
				future.set(Calendar.SECOND, 59);


				// Get the current time
				Calendar current = Calendar.getInstance();

				// Calculate the difference in milliseconds
				long diffMillis = future.getTimeInMillis() - current.getTimeInMillis();

				// Convert milliseconds to minutes
				long diffMinutes = diffMillis / (60 * 1000);
				try {
					Log.d("NPCI", "Minutes : " + diffMinutes);
				} catch (Exception ex) {

				}
				// If the end has already passed, or is under a minute away, integer division
				// yields zero or less and 5 is sent instead; with 90 minutes left, 90 is sent.
				diffMinutes = diffMinutes <= 0 ? 5 : diffMinutes;
				expreAfterRule = String.valueOf(diffMinutes);
			} catch (ParseException ex) {
				expreAfterRule = "";
			}
			inputParams.put("expreAfterRule", expreAfterRule);
			inputParams.put("payerAddr", payerAddress);
			inputParams.put("appID", "com.zaltelin.centralbankupi");
			String txnNote = note;
			inputParams.put("txnNote", txnNote);
			inputParams.put("payerName", "");
			String refTxnURL = refUrl;
			inputParams.put("refUrl", refTxnURL);
			String refId = serialTxnId;
			inputParams.put("refID", refId);
			inputParams.put("initiationMode", "11");
			inputParams.put("lang", "en");
			String remarks = note;
			inputParams.put("remarks", remarks);
			// This raw amount is replaced below by its two-decimal form.
			inputParams.put("txnAmount", amount);
			inputParams.put("txnID", serialTxnId);
			String orgTxnID = orgTxnId;
			inputParams.put("orgTxnID", orgTxnID);
			JSONArray payeeArray = new JSONArray();
			double amndAmount = 0.00;
			// The pattern keeps at least one integer digit and exactly two decimals, so 100
			// becomes 100.00 and 1234.5 becomes 1234.50.
			DecimalFormat df = new DecimalFormat("###########0.00");

			JSONObject payeeObj = new JSONObject();
			try {
				Log.d("NPCI", "Address : " + payeeAddress);
			} catch (Exception ex) {

			}
			try {
				Log.d("NPCI", "Amount : " + amount);
			} catch (Exception ex) {
			}
			payeeObj.put("payeeAddr", payeeAddress);
			payeeObj.put("payeeName", payeeName);
			payeeObj.put("txnAmount", "" + df.format(Double.parseDouble(amount)));

			payeeArray.put(payeeObj);
			// There is one payee, so the summed total equals that payee's amount, and the
			// top-level and payee amounts match.
			amndAmount += Double.parseDouble(amount);
			inputParams.put("txnAmount", "" + df.format(Double.parseDouble("" + amndAmount)));
			inputParams.put("payeeDetails", payeeArray);
			JSONObject device = new JSONObject();
			device.put("mobileNo", owner.f.mobileNo);
			// Coordinates come from AppPrefs through getEncrypted and are also passed to AppUtils
			// to look up a locality name.
			String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
			String longitude = AppPrefs.getInstance().getEncrypted("ASD");
			device.put("lng", longitude);
			device.put("lat", latitude);
			device.put("location", AppUtils.getLocalityFromCoordinates(owner.f.getContext(), latitude, longitude));
			String ipAddress = LocationTracker.getIpAddress();
			device.put("ip", ipAddress);
			device.put("deviceID", owner.f.deviceId);
			device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
			device.put("app", "com.zaltelin.centralbankupi");
			device.put("capability", "5200000200010004000639292929292");


			inputParams.put("device", device);

			jo.put("inputParam", inputParams);
			// The request type is set on the fragment before the task is created and run.
			owner.f.requestType = "executeMandate";
			String requestText = jo.toString();
			try {
				Log.d("NPCI", requestText);
			} catch (Exception ex) {

			}
			// The fragment is passed to the task along with the request body and the progress
			// message.
			new ServerRequestTask(owner.f.getActivity(), owner.f, jo, "Executing Mandate...", true).execute();
		} catch (Exception ex) {
		}
	}
}
