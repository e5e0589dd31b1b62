/*
 * Callback reporting a tap on a list item by its position.
 */
package com.zaltelin.centralbank.utils;

public interface CommonListClickListner {
    void onItemClick(int pos);
}
