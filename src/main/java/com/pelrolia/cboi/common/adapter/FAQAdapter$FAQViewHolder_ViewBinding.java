/*
 * Connects an FAQViewHolder to its row view. The constructor requires tvTitle and tvDescription as
 * CustomTextViews and rlParentView as a RelativeLayout in source, and throws if any is missing or
 * of another type. unbind() may run only once, and it sets all three holder fields to null.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FAQAdapter$FAQViewHolder_ViewBinding implements Unbinder {
  public FAQAdapter.FAQViewHolder target;

  @UiThread
  public FAQAdapter$FAQViewHolder_ViewBinding(FAQAdapter.FAQViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.rlParentView = Utils.findRequiredViewAsType(source, R.id.rlParentView, "field 'rlParentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQAdapter.FAQViewHolder target = this.target;
    // After the first unbind() target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.rlParentView = null;
  }
}
