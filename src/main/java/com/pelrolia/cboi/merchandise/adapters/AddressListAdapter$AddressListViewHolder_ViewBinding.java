/*
 * Fills the four view fields of an address row holder by looking each one up by id in the row
 * view, and clears them again on unbind. The constructor must run before unbind, and unbind can
 * run only once.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;

public class AddressListAdapter$AddressListViewHolder_ViewBinding implements Unbinder {
   public AddressListAdapter.AddressListViewHolder target;

   @UiThread
   public AddressListAdapter$AddressListViewHolder_ViewBinding(AddressListAdapter.AddressListViewHolder target, View view) {
      this.target = target;
      // Each lookup throws an exception naming the field if the id is missing from the view or the
      // view found has a different type.
      target.tvUserName = Utils.findRequiredViewAsType(view, R$id.tvUserName, "field 'tvUserName'", TextView.class);
      target.tvUserAddress = Utils.findRequiredViewAsType(view, R$id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
      target.tvAddRemove = Utils.findRequiredViewAsType(view, R$id.tvAddRemove, "field 'tvAddRemove'", TextView.class);
      target.rdSelect = Utils.findRequiredViewAsType(view, R$id.rdSelect, "field 'rdSelect'", RadioButton.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AddressListAdapter.AddressListViewHolder target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvUserName = null;
         target.tvUserAddress = null;
         target.tvAddRemove = null;
         target.rdSelect = null;
      }
   }
}
