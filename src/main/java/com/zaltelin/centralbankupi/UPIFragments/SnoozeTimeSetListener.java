/*
 * Checks the time picked for a snooze against the current time and the notification's expiry, with
 * owner.expiryFlag from SnoozeDateSetListener choosing the checks, and sends a PSPService
 * SnoozeNotification request when they pass. A refused time is reported through
 * UpiNotificationFragment.showSnackbar, and most of those snackbars carry an action that reopens
 * owner.timePickerDialog. The request carries owner.selectedDate plus the picked time as the
 * snooze moment, and owner.serviceFlag is set to snoozeService so onResponse reports the result.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TimePicker;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class SnoozeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final UpiNotificationFragment owner;

    public SnoozeTimeSetListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Uses English digits. For example, 9 and 5 give "09:05".
        owner.selectedTime = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute);
        // The current hour and minute are used for logging and to build the earliest-time text
        // shown in refusals.
        Date date = new Date();
        int cHour = date.getHours();
        int cMinute = date.getMinutes();

        try {
            Log.d("NPCI", "Selected : " + hourOfDay + ":" + minute);
        } catch (Exception ignored) {
        }
        try {
            Log.d("NPCI", "Current : " + cHour + ":" + cMinute);
        } catch (Exception ignored) {
        }
        try {
            Log.d("NPCI", "Expiry : " + owner.expiryHour + ":" + owner.expiryMinute);
        } catch (Exception ignored) {
        }

        // All three calendars start at the current moment; setting only hour and minute keeps
        // today's date and the current seconds, so selTime and expiryTime are times on today
        // unless the EXPIRY branch moves them.
        Calendar selTime = Calendar.getInstance();
        Calendar currTime = Calendar.getInstance();
        Calendar expiryTime = Calendar.getInstance();

        selTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selTime.set(Calendar.MINUTE, minute);

        // expiryHour and expiryMinute come from the notification's expireAfter, parsed in
        // onResult.
        expiryTime.set(Calendar.HOUR_OF_DAY, owner.expiryHour);
        expiryTime.set(Calendar.MINUTE, owner.expiryMinute);

        // The snooze request is sent only when the selected time passes the checks for the chosen day
        if (owner.expiryFlag.equals("EXPIRYTODAY")) {
            // currTime now stands for five minutes from now; if that is already past the expiry,
            // no valid snooze time is left today and the snackbar has no action.
            currTime.add(Calendar.MINUTE, 5);
            if (currTime.after(expiryTime)) {
                UpiNotificationFragment.showSnackbar(owner, owner.getString(R.string.msg_you_can_not_set_snooze), "");
                return;
            }
            String min;
            // The earliest allowed time, now plus five minutes, rolls into the next hour from
            // minute 55: 10:57 gives 11:02 and 23:58 gives 00:03.
            if (cMinute >= 55) {
                min = String.format(Locale.ENGLISH, "%02d:%02d", (cHour + 1) % 24, (cMinute + 5) % 60);
            } else {
                min = String.format(Locale.ENGLISH, "%02d:%02d", cHour, (cMinute + 5) % 60);
            }

            String max;
            // The latest allowed time is expiry minus five minutes, borrowing an hour below minute
            // 5: an expiry of 14:03 gives 13:58 and 14:30 gives 14:25.
            if (owner.expiryMinute < 5) {
                max = String.format(Locale.ENGLISH, "%02d:%02d", (owner.expiryHour - 1) % 24, (owner.expiryMinute + 55) % 60);
            } else {
                max = String.format(Locale.ENGLISH, "%02d:%02d", owner.expiryHour, (owner.expiryMinute - 5) % 60);
            }

            // currTime was moved forward five minutes above, so this refuses any time earlier than
            // now plus five.
            if (selTime.before(currTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_after, min);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
            // A selected time later than five minutes before expiry is refused.
            expiryTime.add(Calendar.MINUTE, -5);
            if (expiryTime.before(selTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_before, max);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
        } else if (owner.expiryFlag.equals("EXPIRY")) {
            // Here the picked day is not before the expiry day and is not today, so both calendars
            // are moved to the picked day before comparing.
            String min;

            expiryTime.set(Calendar.DAY_OF_MONTH, owner.selectedDay);
            expiryTime.set(Calendar.MONTH, owner.selectedMonth);
            expiryTime.set(Calendar.YEAR, owner.selectedYear);

            selTime.set(Calendar.DAY_OF_MONTH, owner.selectedDay);
            selTime.set(Calendar.MONTH, owner.selectedMonth);
            selTime.set(Calendar.YEAR, owner.selectedYear);

            try {
                Log.d("NPCI", "Selected : " + selTime);
            } catch (Exception ignored) {
            }
            try {
                Log.d("NPCI", "Expiry : " + expiryTime);
            } catch (Exception ignored) {
            }

            // min here holds the latest allowed time, expiry minus five minutes, built the same
            // way as max in the EXPIRYTODAY branch.
            if (owner.expiryMinute < 5) {
                min = String.format(Locale.ENGLISH, "%02d:%02d", (owner.expiryHour - 1) % 24, (owner.expiryMinute + 55) % 60);
            } else {
                min = String.format(Locale.ENGLISH, "%02d:%02d", owner.expiryHour, (owner.expiryMinute - 5) % 60);
            }

            if (selTime.after(expiryTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_before, min);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
            // Moving the expiry back five minutes also refuses a time in the last five minutes
            // before expiry, with the same message as a time past it.
            expiryTime.add(Calendar.MINUTE, -5);
            if (selTime.after(expiryTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_before, min);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
        } else if (owner.expiryFlag.equals("TODAY")) {
            // For a snooze later today, a time before now and a time less than five minutes ahead
            // both get a message naming now plus five.
            String min;
            if (cMinute >= 55) {
                min = String.format(Locale.ENGLISH, "%02d:%02d", (cHour + 1) % 24, (cMinute + 5) % 60);
            } else {
                min = String.format(Locale.ENGLISH, "%02d:%02d", cHour, (cMinute + 5) % 60);
            }

            if (selTime.before(currTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_after, min);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
            currTime.add(Calendar.MINUTE, 5);
            if (selTime.before(currTime)) {
                String msg = owner.getString(R.string.msg_snooze_time_must_be_after, min);
                UpiNotificationFragment.showSnackbar(owner, msg, owner.getResources().getString(R.string.btn_ok));
                return;
            }
        } else if (!owner.expiryFlag.equals("NEXT")) {
            // A day after today and before the expiry day (NEXT) takes any time. PREVIOUS and an
            // empty flag end here without sending a request.
            return;
        }

        try {
            Log.d("NPCI", "Calling Service...");
        } catch (Exception ignored) {
        }

        try {

            // The request body holds the mobile number, the row's raw expireAfter text, the snooze
            // moment as dd/MM/yyyy HH:mm, the payee in a one-element payeeDetails array, and the
            // amount and transaction id copied from the row by onResult's SNOOZE branch.
            JSONObject requestToBAnk = new JSONObject();
            requestToBAnk.put("action", "PSPService");
            requestToBAnk.put("subAction", "SnoozeNotification");
            requestToBAnk.put("entityID", "centralbank");

            JSONObject jsonObjectRequestToBank = new JSONObject();

            jsonObjectRequestToBank.put("entityID", "centralbank");
            jsonObjectRequestToBank.put("mobileNo", owner.mobileNumber);
            jsonObjectRequestToBank.put("expireAfter", owner.expiryDate);
            jsonObjectRequestToBank.put("snoozeTime", owner.selectedDate + " " + owner.selectedTime);

            JSONArray payeeDetailsArray = new JSONArray();
            JSONObject payeeDetails = new JSONObject();
            payeeDetails.put("payeeAddr", owner.payeeAddress);
            payeeDetailsArray.put(payeeDetails);

            jsonObjectRequestToBank.put("payeeDetails", payeeDetailsArray);

            jsonObjectRequestToBank.put("txnAmount", owner.transactionAmount);
            jsonObjectRequestToBank.put("txnID", owner.transactionId);
            requestToBAnk.put("inputParam", jsonObjectRequestToBank);

            // The flag is set before the task starts so onResponse reads the reply in its
            // snoozeService branch; a JSON error is swallowed and nothing is sent.
            owner.serviceFlag = "snoozeService";
            new ServerRequestTask(owner.getActivity(), owner, requestToBAnk).execute();

        } catch (Exception ignored) {
        }
    }
}
