/*
 * Declares a view holder with no fields whose constructor passes null as the item view.
 */
package com.pelrolia.cboi.flights.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class TravellerNameAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected TravellerNameAdapter$ViewHolder() {
    super(null);
  }
}
