/*
 * Wires the retry button of NoConnectionDialogFragment. A debounced click dismisses the dialog and
 * calls the stored RetryRequest only when the fragment has a dialog and the FcmExecutors check on
 * its activity passes. Otherwise a no-network toast is shown and the dialog stays open.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;

public class NoConnectionDialogFragment_ViewBinding implements Unbinder {
  public NoConnectionDialogFragment target;

  public View tvRetry;

  @UiThread
  public NoConnectionDialogFragment_ViewBinding(final NoConnectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClickRetry'");
    tvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.getDialog() != null && FcmExecutors.v(target.getActivity())) {
          // Dismissal happens before the callback, and the callback is null-checked because
          // newInstance may not have supplied one.
          target.dismiss();
          if (target.retryRequest != null) {
            target.retryRequest.onRetry();
          }
        } else {
          com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getContext(), target.getString(R.string.elite_sdk_no_network), 0);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, which holds the old target through the
    // captured final parameter.
    tvRetry.setOnClickListener(null);
    tvRetry = null;
  }
}
