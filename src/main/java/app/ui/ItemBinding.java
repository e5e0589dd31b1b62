package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_bus_detail_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView arrivalCity;

    @NonNull
    public final CustomTextView busFeature;

    @NonNull
    public final CustomTextView busName;

    @NonNull
    public final CustomTextView busPoint;

    @NonNull
    public final CustomTextView busPrice;

    @NonNull
    public final CustomTextView departureCity;

    @NonNull
    public final CustomTextView departureTime;

    @NonNull
    public final CustomTextView totalDuration;

    @NonNull
    public final CustomTextView txtDepartureCity;

    @NonNull
    public final CustomTextView txtDepartureTime;

    @NonNull
    public final CustomTextView txtTotalDuration;

    @NonNull
    public final CustomTextView txtArrivalCity;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView txtBusFeature;

    @NonNull
    public final CustomTextView txtBusPrice;

    @NonNull
    public final CustomTextView txtBusPoint;

    @NonNull
    public final ConstraintLayout root;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView arrivalCity, @NonNull CustomTextView busFeature, @NonNull CustomTextView busName, @NonNull CustomTextView busPoint, @NonNull CustomTextView busPrice, @NonNull CustomTextView departureCity, @NonNull CustomTextView departureTime, @NonNull CustomTextView totalDuration) {
        this.rootView = rootView;
        this.arrivalCity = arrivalCity;
        this.busFeature = busFeature;
        this.busName = busName;
        this.busPoint = busPoint;
        this.busPrice = busPrice;
        this.departureCity = departureCity;
        this.departureTime = departureTime;
        this.totalDuration = totalDuration;
        this.txtDepartureCity = departureCity;
        this.txtDepartureTime = departureTime;
        this.txtTotalDuration = totalDuration;
        this.txtArrivalCity = arrivalCity;
        this.txtBusName = busName;
        this.txtBusFeature = busFeature;
        this.txtBusPrice = busPrice;
        this.txtBusPoint = busPoint;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
