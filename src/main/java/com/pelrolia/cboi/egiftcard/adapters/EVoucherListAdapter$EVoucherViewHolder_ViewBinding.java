/*
 * Assigns a voucher row holder's name and picture fields from the given row view; unbind clears
 * them again, and a second unbind throws.
 */
package com.pelrolia.cboi.egiftcard.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class EVoucherListAdapter$EVoucherViewHolder_ViewBinding implements Unbinder {
    public EVoucherListAdapter.EVoucherViewHolder target;

    @UiThread
    public EVoucherListAdapter$EVoucherViewHolder_ViewBinding(EVoucherListAdapter.EVoucherViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, so both row layouts the adapter can inflate
        // must contain these two ids.
        target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
        target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EVoucherListAdapter.EVoucherViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEgvName = null;
        target.ivEgvPic = null;
    }
}
