/*
 * Turns a date picked in a DatePickerDialog into zero-padded day/month/year text, shows it in
 * dateView and saves it as the fragment's fromDate.
 */
package com.example.tesstapp

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView

class SearchTransDatePickerListener1(
    val dateView: TextView,
    val fragment: SearchTransFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Handle the selected date here
        var day = "${dayOfMonth}"
        if (day.length < 2) day = "0${day}"
        // Picker months count from 0, so month 2 becomes "03".
        var mon = "${month + 1}"
        if (mon.length < 2) mon = "0${mon}"
        dateView?.text = "${day}/${mon}/${year}"
        fragment.fromDate = "${day}/${mon}/${year}"
    }
}
