package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_itinerary_flight_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class EliteSdkRowItineraryFlightListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView imgAirline;

    @NonNull
    public final LayoutRouteBinding layoutRoute;

    @NonNull
    public final View lstDiv;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CustomTextView txtDepartureDate;

    @NonNull
    public final ConstraintLayout root;

    public EliteSdkRowItineraryFlightListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView imgAirline, @NonNull LayoutRouteBinding layoutRoute, @NonNull View lstDiv, @NonNull CustomTextView title, @NonNull CustomTextView txtDepartureDate) {
        this.rootView = rootView;
        this.imgAirline = imgAirline;
        this.layoutRoute = layoutRoute;
        this.lstDiv = lstDiv;
        this.title = title;
        this.txtDepartureDate = txtDepartureDate;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
