/*
 * Callback for a selected date range: start and end strings plus an Integer tag.
 */
package com.pelrolia.cboi.common.interfaces;

public interface RangeDatePickListener {
    void onDateRangeSelected(Integer mTag, String startDate, String endDate);
}
