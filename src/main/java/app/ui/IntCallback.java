/*
 * Single-method callback that hands one int value to onSortSelected.
 */
package app.ui;

public interface IntCallback {
    void onSortSelected(int value);
}
