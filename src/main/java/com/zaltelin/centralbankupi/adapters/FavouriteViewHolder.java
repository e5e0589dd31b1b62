/*
 * Caches a favourite row's address and nickname views for reuse by FavouritePayeeAdapter.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.TextView;

class FavouriteViewHolder {
    public TextView address;
    public TextView nickName;
}
