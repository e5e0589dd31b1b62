package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

/**
 * Binding for registered_nominee_list_dialog. Nine views must exist, but only the root and four of
 * them are kept as fields.
 */
public final class RegisteredNomineeListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvNomineeList;

  @NonNull
  public final TextView tvTitle;

  public RegisteredNomineeListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull RecyclerView rvNomineeList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvNomineeList = rvNomineeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredNomineeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    View rootView = inflater.inflate(R.layout.registered_nominee_list_dialog, null, false);
    int id;
    // id is set before each lookup. A labelled break therefore leaves the id of the first missing
    // view for the error below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // cardView, clBody, clFooter, clTitle and vDivider are only checked for presence. Removing
      // one from the layout still makes inflate throw.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_nominee_list;
      RecyclerView rvNomineeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNomineeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new RegisteredNomineeListDialogBinding((FrameLayout) rootView, btnCancel, btnSubmit,
          rvNomineeList, tvTitle);
    }
    // Reached only through a break. getResourceName gives the full name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
