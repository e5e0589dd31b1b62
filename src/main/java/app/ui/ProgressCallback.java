package app.ui;

/**
 * Receives the date picked in a single-date picker (with the id of the field it is for), or the
 * start and end dates picked in a range picker.
 */
public interface ProgressCallback {
    void onDateSelected(int viewId, String date);
    void onDateRangeSelected(String startDate, String endDate);
}
