/*
 * Binds a flight search layout. Before it builds the binding, it checks that every required child
 * view exists. bind() looks up fifteen child ids in a fixed order and throws as soon as one is
 * missing. Only the root LinearLayout and the home icon are kept on the binding; the other views
 * are checked for presence only.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the root layout and the home icon view once bind() has confirmed that all required
 * children exist.
 */
public final class FlightSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivHomeIcon;

    public FlightSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHomeIcon) {
        this.rootView = rootView;
        this.ivHomeIcon = ivHomeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException even when every
     * child is found.
     */
    @NonNull
    public static FlightSearchBinding bind(@NonNull View rootView) {

        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was missing. The
        // first missing view in this order is the one reported.
        missingId: {
            id = R.id.departureDate;
            CustomTextView departureDate = ViewBindings.findChildViewById(rootView, id);
            if (departureDate == null) {
                break missingId;
            }

            id = R.id.destinationCity;
            CustomTextView destinationCity = ViewBindings.findChildViewById(rootView, id);
            if (destinationCity == null) {
                break missingId;
            }

            id = R.id.edit;
            CustomImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.imgBack;
            CustomImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ivHomeIcon;
            ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeIcon == null) {
                break missingId;
            }

            id = R.id.layout_city;
            LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.noOfFlights;
            CustomTextView noOfFlights = ViewBindings.findChildViewById(rootView, id);
            if (noOfFlights == null) {
                break missingId;
            }

            id = R.id.noOfPassengers;
            CustomTextView noOfPassengers = ViewBindings.findChildViewById(rootView, id);
            if (noOfPassengers == null) {
                break missingId;
            }

            id = R.id.originCity;
            CustomTextView originCity = ViewBindings.findChildViewById(rootView, id);
            if (originCity == null) {
                break missingId;
            }

            id = R.id.returnDash;
            CustomTextView returnDash = ViewBindings.findChildViewById(rootView, id);
            if (returnDash == null) {
                break missingId;
            }

            id = R.id.returndate;
            CustomTextView returndate = ViewBindings.findChildViewById(rootView, id);
            if (returndate == null) {
                break missingId;
            }

            id = R.id.title_filter;
            CustomTextView titleFilter = ViewBindings.findChildViewById(rootView, id);
            if (titleFilter == null) {
                break missingId;
            }

            id = R.id.txtFilter;
            CustomTextView txtFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtFilter == null) {
                break missingId;
            }

            id = R.id.txtReset;
            CustomTextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.vertical_dash;
            CustomTextView verticalDash = ViewBindings.findChildViewById(rootView, id);
            if (verticalDash == null) {
                break missingId;
            }

            // Only reached once all fifteen lookups have returned non-null.
            return new FlightSearchBinding((LinearLayout) rootView, ivHomeIcon);
        }
        // getResourceName turns the numeric id into a package:type/entry name. For example, a
        // missing destinationCity gives a message ending in its id/destinationCity name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
