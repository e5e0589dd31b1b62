/*
 * Holder type for the user-location adapter whose only constructor passes null as the item view.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class EliteOfferUserLocationAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected EliteOfferUserLocationAdapter$ViewHolder() {
    super(null);
  }
}
