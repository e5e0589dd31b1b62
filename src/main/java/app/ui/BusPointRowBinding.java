/*
 * Binds one bus stop list row from the elite_sdk_row_bus_points_list layout to typed fields.
 * inflate builds the row without attaching it, then looks up each required child by id in a fixed
 * order. It returns a binding only if all four are found; otherwise it throws. The layout's root
 * ConstraintLayout is held in three fields at once: rootLayout, rootView and contentLayout.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class BusPointRowBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatRadioButton radioPlaceSelected;
    public final ConstraintLayout rootLayout;
    public final CustomTextView txtBusTiming;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout rootView;


    public BusPointRowBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatRadioButton radioPlaceSelected, CustomTextView txtBusTiming) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.radioPlaceSelected = radioPlaceSelected;
        this.txtBusTiming = txtBusTiming;
        // This reads rootLayout, so it must come after that field is assigned; rootView then ends
        // up holding the same view as rootLayout.
        this.rootView = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }

    public static BusPointRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false means the row is not added to parent; parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.elite_sdk_row_bus_points_list, parent, false);
        // missingId always holds the id being checked, so the exception names the first missing
        // view.
        int missingId = R.id.ll_stop;
        // The ll_stop and viewDivider views are only checked for presence and are not stored in
        // the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_stop)) != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            missingId = R.id.radio_place_selected;
            AppCompatRadioButton radioPlaceSelected = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radio_place_selected);
            if (radioPlaceSelected != null) {
                missingId = R.id.txt_bus_timing;
                CustomTextView txtBusTiming = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_bus_timing);
                if (txtBusTiming != null) {
                    missingId = R.id.viewDivider;
                    if (ViewBindings.findChildViewById(view, R.id.viewDivider) != null) {
                        // The root is passed as both rootView and contentLayout, so all three
                        // layout fields point to one view.
                        return new BusPointRowBinding(contentLayout, contentLayout, radioPlaceSelected, txtBusTiming);
                    }
                }
            }
        }
        // This is reached when any lookup returns null, and the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
