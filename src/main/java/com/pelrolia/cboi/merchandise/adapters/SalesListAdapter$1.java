/*
 * Handles a tap on a product's wish-list checkbox. It hides the box behind a progress bar, picks a
 * WishListApiManager call by whether the product is currently wish-listed, and restores the box
 * from the listener callbacks. The adapter, holder and position are fixed when onBindViewHolder
 * creates the listener.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.Toast;

import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;

public class SalesListAdapter$1 implements View.OnClickListener {
  public final SalesListAdapter adapter;

  public final SalesListAdapter.SalesViewHolder viewHolder;

  public final int position;

  public SalesListAdapter$1(SalesListAdapter adapter, SalesListAdapter.SalesViewHolder viewHolder, int position) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.position = position;
  }

  // Removes the product from the wish list if it is already there, otherwise adds it
  @Override
  public void onClick(View view) {
    // 8 is View.GONE and 0 is View.VISIBLE; a hidden box takes no further taps until a callback
    // shows it again.
    this.viewHolder.cbWishListed.setVisibility(8);
    this.viewHolder.progressBarWishlist.setVisibility(0);
    // Checks the product now at the stored position; the id passed to fetchWishListItem comes from
    // Utils.getMerchandiseWishListedId for that product's id.
    if (Utils.isMerchandiseWishListed(this.adapter.products.get(this.position).getId())) {
      WishListApiManager.create(new WishListApiManager.WishListListener() {
            @Override
            public void onWishListError(String errorResp) {
              SalesListAdapter$1.this.viewHolder.progressBarWishlist.setVisibility(8);
              SalesListAdapter$1.this.viewHolder.cbWishListed.setVisibility(0);
              // On error the box goes back to checked, its state before the tap, and the message
              // shows as a short toast.
              SalesListAdapter$1.this.viewHolder.cbWishListed.setChecked(true);
              Utils.getToastMsg(SalesListAdapter$1.this.adapter.context, errorResp, Toast.LENGTH_SHORT);
            }

            @Override
            public void onWishListLoaded() {
              SalesListAdapter$1.this.viewHolder.progressBarWishlist.setVisibility(8);
              SalesListAdapter$1.this.viewHolder.cbWishListed.setVisibility(0);
              // On success the box ends unchecked.
              SalesListAdapter$1.this.viewHolder.cbWishListed.setChecked(false);
            }
          }).fetchWishListItem(this.adapter.context, Utils.getMerchandiseWishListedId(this.adapter.products.get(this.position).getId()));
    } else {
      WishListApiManager.create(new WishListApiManager.WishListListener() {
            @Override
            public void onWishListError(String errorResp) {
              SalesListAdapter$1.this.viewHolder.progressBarWishlist.setVisibility(8);
              SalesListAdapter$1.this.viewHolder.cbWishListed.setVisibility(0);
              // A failed add leaves the box unchecked, as before the tap.
              SalesListAdapter$1.this.viewHolder.cbWishListed.setChecked(false);
              Utils.getToastMsg(SalesListAdapter$1.this.adapter.context, errorResp, Toast.LENGTH_SHORT);
            }

            @Override
            public void onWishListLoaded() {
              SalesListAdapter$1.this.viewHolder.progressBarWishlist.setVisibility(8);
              SalesListAdapter$1.this.viewHolder.cbWishListed.setVisibility(0);
              // A successful add leaves the box checked.
              SalesListAdapter$1.this.viewHolder.cbWishListed.setChecked(true);
            }
          }).addToWishList(this.adapter.context, this.adapter.products.get(this.position).getId());
    } 
  }
}
