/*
 * Filters the fragment's schedule list by the status chosen in the spinner and shows the result in
 * the recycler view. The chosen position indexes statusFilters, so the spinner must be fed from
 * that same list. "All" reuses the full list, and any other entry keeps the rows whose Status
 * matches it case-insensitively. Each selection builds a fresh ScheduleAdapter with the fragment
 * as its button listener, and the list is hidden when nothing matches.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView
import com.zaltelin.centralbank.fundTransfer.model.ScheduleViewModel
import com.zaltelin.centralbank.fundTransfer.adapters.ScheduleAdapter

class SpinnerItemSelectedListener internal constructor(internal var fragment: ViewScheduleFragment) : AdapterView.OnItemSelectedListener {

    /**
     * Example: with rows whose Status values are Completed, Pending and completed, choosing
     * "Completed" shows two rows.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // position maps into statusFilters as built by setSpinnerWithList, so position 0 is "All".
        fragment.selectedStatus = fragment.statusFilters!![position]
        var filteredList: ArrayList<ScheduleViewModel> = ArrayList()

        val list = fragment.scheduleList

        if (list != null && list.size > 0 && fragment.scheduleList!!.size > 0) {

            if (!fragment.selectedStatus.equals("All", ignoreCase = true)) {
                for (i in fragment.scheduleList!!.indices) {
                    if (fragment.scheduleList?.get(i)?.Status.equals(fragment.selectedStatus, true)) {
                        fragment.scheduleList?.get(i)?.let { filteredList.add(it) }
                    }
                }
            } else {
                // The adapter gets the fragment's own list, not a filtered copy.
                filteredList = fragment.scheduleList!!
            }
            if (filteredList.size > 0) {
                fragment.scheduleAdapter = ScheduleAdapter(fragment.activity!!, filteredList)
                fragment.recyclerView!!.setAdapter(fragment.scheduleAdapter)
                // Routes the adapter's row button callbacks to the fragment.
                fragment.scheduleAdapter!!.buttonListener = fragment
                fragment.recyclerView!!.setVisibility(View.VISIBLE)
                if (fragment.recyclerView == null) return
                fragment.recyclerView!!.setNestedScrollingEnabled(true)
            } else {
                // No row matches the chosen status, so the list is hidden instead of still showing
                // the previous filter's rows.
                fragment.recyclerView!!.setVisibility(View.GONE)
            }

        } else {
            // The list is also hidden when no schedules have been loaded.
            fragment.recyclerView!!.setVisibility(View.GONE)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
