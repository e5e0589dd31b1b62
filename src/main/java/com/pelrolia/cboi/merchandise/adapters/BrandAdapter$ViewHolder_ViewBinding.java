/*
 * Fills a brand row holder's name text and checkbox by looking each one up by id in the row view,
 * and sets them back to null on unbind.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
   public BrandAdapter.ViewHolder target;

   @UiThread
   public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View view) {
      this.target = target;
      target.tvBrandName = Utils.findRequiredViewAsType(view, R$id.tvBrandName, "field 'tvBrandName'", TextView.class);
      // The lookup throws, naming the field, if the id is absent or the view found is not an
      // AppCompatCheckBox.
      target.cbBrand = Utils.findRequiredViewAsType(view, R$id.cbBrand, "field 'cbBrand'", AppCompatCheckBox.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BrandAdapter.ViewHolder target = this.target;
      // Unbinding twice throws, because target is already null after the first call.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvBrandName = null;
         target.cbBrand = null;
      }
   }
}
