/*
 * View binding for one item in a list with an icon and a title. inflate loads the row under the
 * given parent without attaching it. It then finds the icon and title by id and wraps them with
 * the ConstraintLayout root in a holder.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

/**
 * Only the two-argument inflate builds it from a layout; the public constructor takes views that
 * are already in hand.
 */
public final class VasListAdapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  public VasListAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates without attaching; the caller, typically a list adapter, adds the row itself.
    View rootView = inflater.inflate(R.layout.vas_list_adapter_item, parent, false);
    int id;
    missingId: {
      // layout is the root itself, so rootView and layout are one object. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Icon first, then title; the first one missing is the one named in the exception.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VasListAdapterItemBinding((ConstraintLayout) rootView, layout, imgIcon, tvTitle);
    }
    // The exception names the id that failed, for example img_icon if the icon lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
