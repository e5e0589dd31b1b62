/*
 * Receives the chosen validity time and stores the hour and minute on the fragment. When the
 * chosen date was today, it rejects any time earlier than one minute from now with a snackbar;
 * otherwise it refreshes the validity text.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TimePicker;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;

import java.util.Calendar;
import java.util.Date;

class ValidityTimeSetListener implements TimePickerDialog.OnTimeSetListener { public final RequestMoneyFragment fragment;
    public ValidityTimeSetListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String time = String.format("%02d:%02d", hourOfDay, minute);
        RequestMoneyFragment fragment = this.fragment;
        fragment.minute = minute;
        fragment.hour = hourOfDay;
        // ValidityDateSetListener sets unusedText to TODAY or NEXT, and only today's date needs
        // this time check.
        if (fragment.unusedText.equals("TODAY")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(new Date().getTime());
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            // curText is the earliest allowed time, now plus one minute: 10:20 gives 10:21, and
            // 14:59 rolls over to 15:00.
            String curText = m == 59
                    ? String.format("%02d:%02d", ((h + 1) % 24), ((m + 1) % 60))
                    : String.format("%02d:%02d", h, ((m + 1) % 60));
            Integer timeout = AppConfig.timeout;
            String currentLog = "Current : " + h + " " + m;
            try {
                Log.d("NPCI", currentLog);
            } catch (Exception e) {
            }
            timeout = AppConfig.timeout;
            String selectedLog = "Selected : " + hourOfDay + " " + minute;
            try {
                Log.d("NPCI", selectedLog);
            } catch (Exception e) {
            }
            String msg = null;
            // Worked case at 10:20: picking 10:20 fails because 21 > 20, 10:21 passes, and any
            // hour below 10 fails.
            if (hourOfDay < h) {
                msg = fragment.getString(R.string.msg_request_validity_must_be_after, curText);
            } else if (hourOfDay == h) {
                if (m == 59) {
                    msg = fragment.getString(R.string.msg_request_validity_must_be_after, curText);
                } else if ((m + 1) % 60 > minute) {
                    msg = fragment.getString(R.string.msg_request_validity_must_be_after, curText);
                }
            }
            // The hour and minute fields were already written above, but returning here skips
            // updateValidityText.
            if (msg != null) {
                RequestMoneyFragment.showSnackbar(fragment, msg);
                return;
            }
        }
        RequestMoneyFragment.updateValidityText(fragment);
    }
}
