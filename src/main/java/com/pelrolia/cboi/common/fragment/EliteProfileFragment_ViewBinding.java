/*
 * Binds eight views from the profile fragment's layout into the fragment's fields when the binding
 * is constructed, and clears them again in unbind. Each lookup goes through Butter Knife's Utils,
 * which throws if the id is missing from the source view or the view has a different type. The
 * quoted field name only feeds that error message. unbind can succeed once per binding, because it
 * nulls target first and a second call throws.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class EliteProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and becomes null afterwards; a null value marks the binding
   * as already cleared.
   */
  public EliteProfileFragment target;

  @UiThread
  public EliteProfileFragment_ViewBinding(EliteProfileFragment target, View source) {
    this.target = target;

    // The lookups fail fast, so a layout without any one of these ids stops the binding here
    // rather than leaving a null field for the fragment to trip over later.
    target.txtNameInitials = Utils.findRequiredViewAsType(source, R.id.txt_name_initials, "field 'txtNameInitials'", CustomTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", CustomTextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", CustomTextView.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'rvProfile'", RecyclerView.class);
    target.shimmerMyProfile = Utils.findRequiredViewAsType(source, R.id.shimmer_my_profile, "field 'shimmerMyProfile'", ShimmerFrameLayout.class);
    target.shimmerPointBalance = Utils.findRequiredViewAsType(source, R.id.shimmer_point_balance, "field 'shimmerPointBalance'", ShimmerFrameLayout.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything means a repeated
    // unbind call reaches the IllegalStateException instead of clearing twice.
    EliteProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be released once the fragment's view is
    // gone, even while the fragment object itself lives on.
    target.txtNameInitials = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPoints = null;
    target.rvProfile = null;
    target.shimmerMyProfile = null;
    target.shimmerPointBalance = null;
    target.tvVersionName = null;
  }
}
