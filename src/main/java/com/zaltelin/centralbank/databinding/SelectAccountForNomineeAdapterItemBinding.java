/*
 * View binding for one row of the account-selection list for nominees: it inflates the row layout,
 * finds its checkbox by id, and wraps the LinearLayout root and the checkbox in a holder.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

/**
 * Unlike the dialog and what's-new bindings, it has no bind(View); the lookup happens inside
 * inflate.
 */
public final class SelectAccountForNomineeAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAccForNominee;

  /**
   * Public, so callers can build a holder from views they already have, without any id lookup.
   */
  public SelectAccountForNomineeAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAccForNominee) {
    this.rootView = rootView;
    this.cbAccForNominee = cbAccForNominee;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAccountForNomineeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the two-argument overload and then attaches if asked; a null parent with
    // attachToParent true throws at addView.
    SelectAccountForNomineeAdapterItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static SelectAccountForNomineeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root must be a LinearLayout; otherwise the cast below throws ClassCastException instead
    // of the missing-view error.
    View rootView = inflater.inflate(R.layout.select_account_for_nominee_adapter_item, parent, false);
    int id;
    // If the checkbox is missing, id still names it when the block is left, and that name goes
    // into the exception.
    missingId: {
      id = R.id.cb_acc_for_nominee;
      CheckBox cbAccForNominee = ViewBindings.findChildViewById(rootView, id);
      if (cbAccForNominee == null) {
        break missingId;
      }

      return new SelectAccountForNomineeAdapterItemBinding((LinearLayout) rootView,
          cbAccForNominee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
