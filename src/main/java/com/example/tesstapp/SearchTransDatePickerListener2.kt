/*
 * Turns a date picked in a DatePickerDialog into zero-padded day/month/year text, shows it in
 * dateView and saves it as the fragment's toDate.
 */
package com.example.tesstapp

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView

class SearchTransDatePickerListener2(
    val dateView: TextView,
    val fragment: SearchTransFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Handle the selected date here
        var day = "${dayOfMonth}"
        if (day.length < 2) day = "0${day}"
        // Picker months count from 0, so month 8 gives "9", which is padded to "09".
        var mon = "${month + 1}"
        if (mon.length < 2) mon = "0${mon}"
        dateView?.text = "${day}/${mon}/${year}"
        fragment.toDate = "${day}/${mon}/${year}"
    }
}
