/*
 * Binds the dialog to its inflated layout. The constructor finds each required view by id, stores
 * the ones the dialog uses in its fields, and attaches click listeners and a text watcher that
 * call the dialog's handler methods. unbind reverses this by nulling the dialog's fields and
 * detaching each listener, and it can succeed only once per binding. A missing or wrongly typed
 * view makes the constructor throw with a message naming the field or method.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelDestinationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public HotelDestinationDialog target;

  /**
   * These views are kept only so that unbind can detach the listeners set on them.
   */
  public View ivCloseView;

  public TextWatcher editTextSearchWatcher;

  public View editTextSearchView;

  public View ivBackView;

  public View btnRetryView;

  public View btnCancelView;

  @UiThread
  public HotelDestinationDialog_ViewBinding(final HotelDestinationDialog target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.recyclerViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelDestinations, "field 'recyclerViewHotelLocation'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", CustomImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'onTextChange'");
    target.editTextSearch = Utils.castView(view, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    // Only onTextChanged forwards to the dialog. castParam casts the text to Editable and throws
    // if it is not one.
    editTextSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(Utils.castParam(p0, "onTextChanged", 0, "onTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextSearchWatcher);
    editTextSearchView = view;
    target.shimmerHotelDestinationList = Utils.findRequiredViewAsType(source, R.id.shimmerHotelDestinationList, "field 'shimmerHotelDestinationList'", ShimmerFrameLayout.class);
    // The result is discarded, so these lookups only require the views to exist with the stated
    // types.
    Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBarLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // ivBack, btnRetry and btnCancel get no dialog field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDestinationDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields stay null until a new binding is created.
    target.recyclerViewHotelLocation = null;
    target.ivClose = null;
    target.editTextSearch = null;
    target.shimmerHotelDestinationList = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) editTextSearchView).removeTextChangedListener(editTextSearchWatcher);
    editTextSearchWatcher = null;
    editTextSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
