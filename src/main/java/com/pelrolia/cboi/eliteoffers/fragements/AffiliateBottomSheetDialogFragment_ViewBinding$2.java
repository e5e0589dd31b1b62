/*
 * Closes the dialog when the close icon is tapped. The debouncing base class filters repeated taps
 * before doClick runs.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AffiliateBottomSheetDialogFragment_ViewBinding$2 extends DebouncingOnClickListener {
  public final AffiliateBottomSheetDialogFragment val$target;

  public AffiliateBottomSheetDialogFragment_ViewBinding$2(AffiliateBottomSheetDialogFragment target) {
    val$target = target;
  }

  @Override
  public void doClick(View p0) {
    val$target.dismiss();
  }
}
