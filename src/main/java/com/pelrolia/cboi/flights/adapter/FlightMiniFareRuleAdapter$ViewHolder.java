/*
 * Declares a bare RecyclerView view holder type, constructible only from its package or
 * subclasses.
 */
package com.pelrolia.cboi.flights.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class FlightMiniFareRuleAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected FlightMiniFareRuleAdapter$ViewHolder() {
    super(null);
  }
}
