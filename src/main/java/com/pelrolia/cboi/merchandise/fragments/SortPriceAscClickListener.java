/*
 * Sends option code 1 to the sort dialog's listener and then dismisses the dialog. sortListener
 * must already be set when the click arrives.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SortPriceAscClickListener extends DebouncingOnClickListener {
  public SortPriceAscClickListener(SortDialogFragment target) {
    this.fragment = target;
  }

  public final   SortDialogFragment fragment;

  @Override
  public void doClick(View p0) {
    fragment.sortListener.onSortOptionSelected(1);
    fragment.dismiss();
  }
}
