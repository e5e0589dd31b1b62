/*
 * Binds the child views of one AddRoomAdapter.ViewHolder card to that holder's public fields by
 * id, and later clears those fields again. The constructor finds each required view under source
 * and stores it in the target's field. Button, text and spinner views are checked against their
 * expected class, while the four age containers stay plain Views. unbind nulls exactly the same
 * fields and may run only once per binding instance.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class AddRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards is what marks this binding as spent.
     */
    public AddRoomAdapter.ViewHolder target;

    @UiThread
    public AddRoomAdapter$ViewHolder_ViewBinding(AddRoomAdapter.ViewHolder target, View source) {
        this.target = target;
        // The quoted field name is only text for the exception thrown when a required id is
        // missing from source.
        target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNumber, "field 'tvRoomNo'", CustomTextView.class);
        target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tvValueAdult, "field 'tvAdultCount'", CustomTextView.class);
        target.tvChildrenCount = Utils.findRequiredViewAsType(source, R.id.tvValueChildAge, "field 'tvChildrenCount'", CustomTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancelRoom, "field 'tvCancel'", CustomImageView.class);
        target.imgRemoveAdult = Utils.findRequiredViewAsType(source, R.id.imgRemoveAdult, "field 'imgRemoveAdult'", CustomImageView.class);
        target.imgAddAdult = Utils.findRequiredViewAsType(source, R.id.ivAddAdult, "field 'imgAddAdult'", CustomImageView.class);
        target.imgRemoveChild = Utils.findRequiredViewAsType(source, R.id.ivRemoveChild, "field 'imgRemoveChild'", CustomImageView.class);
        target.imgAddChild = Utils.findRequiredViewAsType(source, R.id.ivAddChild, "field 'imgAddChild'", CustomImageView.class);
        // The age containers are only shown or hidden by the adapter, so they are looked up as
        // plain Views with no type check.
        target.viewAgeOne = Utils.findRequiredView(source, R.id.view_child_one_age, "field 'viewAgeOne'");
        target.viewAgeTwo = Utils.findRequiredView(source, R.id.view_child_two_age, "field 'viewAgeTwo'");
        target.viewAgeThree = Utils.findRequiredView(source, R.id.view_child_three_age, "field 'viewAgeThree'");
        target.viewAgeFour = Utils.findRequiredView(source, R.id.view_child_four_age, "field 'viewAgeFour'");
        // All four age pickers must be Spinner instances because the adapter sets an ArrayAdapter
        // on each and reads back its selected item.
        target.spinnerAgeOne = Utils.findRequiredViewAsType(source, R.id.spinner_child_one_age, "field 'spinnerAgeOne'", Spinner.class);
        target.spinnerAgeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_child_two_age, "field 'spinnerAgeTwo'", Spinner.class);
        target.spinnerAgeThree = Utils.findRequiredViewAsType(source, R.id.spinner_child_three_age, "field 'spinnerAgeThree'", Spinner.class);
        target.spinnerAgeFour = Utils.findRequiredViewAsType(source, R.id.spinner_child_four_age, "field 'spinnerAgeFour'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRoomAdapter.ViewHolder target = this.target;
        // A second unbind on the same instance fails here instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the holder is no longer reachable through this
        // binding even while its fields are being cleared.
        this.target = null;

        target.tvRoomNo = null;
        target.tvAdultCount = null;
        target.tvChildrenCount = null;
        target.tvCancel = null;
        target.imgRemoveAdult = null;
        target.imgAddAdult = null;
        target.imgRemoveChild = null;
        target.imgAddChild = null;
        target.viewAgeOne = null;
        target.viewAgeTwo = null;
        target.viewAgeThree = null;
        target.viewAgeFour = null;
        target.spinnerAgeOne = null;
        target.spinnerAgeTwo = null;
        target.spinnerAgeThree = null;
        target.spinnerAgeFour = null;
    }
}
