package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_singleway_domestic_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightRowBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView imgAirline;

    @NonNull
    public final CustomTextView txtAirlineName;

    @NonNull
    public final CustomTextView txtArrivalCity;

    @NonNull
    public final CustomTextView txtArrivalTime;

    @NonNull
    public final CustomTextView txtCost;

    @NonNull
    public final CustomTextView txtDepCity;

    @NonNull
    public final CustomTextView txtDepTime;

    @NonNull
    public final CustomTextView txtDuration;

    @NonNull
    public final CustomTextView txtMoreFlights;

    @NonNull
    public final CustomTextView txtNoOfDays;

    @NonNull
    public final CustomTextView txtPoints;

    @NonNull
    public final CustomTextView txtRefundable;

    @NonNull
    public final CustomTextView txtStop;

    @NonNull
    public final CustomTextView depCity;

    @NonNull
    public final CustomTextView airlineName;

    @NonNull
    public final CustomTextView duration;

    @NonNull
    public final CustomImageView airlineLogo;

    @NonNull
    public final CustomTextView depTime;

    @NonNull
    public final CustomTextView stop;

    @NonNull
    public final CustomTextView arrivalCity;

    @NonNull
    public final CustomTextView arrivalTime;

    @NonNull
    public final CustomTextView noOfDays;

    @NonNull
    public final CustomTextView cost;

    @NonNull
    public final CustomTextView points;

    @NonNull
    public final CustomTextView refundable;

    @NonNull
    public final CustomTextView moreFlights;

    @NonNull
    public final ConstraintLayout root;

    public FlightRowBinding2(@NonNull ConstraintLayout rootView, @NonNull CustomImageView imgAirline, @NonNull CustomTextView txtAirlineName, @NonNull CustomTextView txtArrivalCity, @NonNull CustomTextView txtArrivalTime, @NonNull CustomTextView txtCost, @NonNull CustomTextView txtDepCity, @NonNull CustomTextView txtDepTime, @NonNull CustomTextView txtDuration, @NonNull CustomTextView txtMoreFlights, @NonNull CustomTextView txtNoOfDays, @NonNull CustomTextView txtPoints, @NonNull CustomTextView txtRefundable, @NonNull CustomTextView txtStop) {
        this.rootView = rootView;
        this.imgAirline = imgAirline;
        this.txtAirlineName = txtAirlineName;
        this.txtArrivalCity = txtArrivalCity;
        this.txtArrivalTime = txtArrivalTime;
        this.txtCost = txtCost;
        this.txtDepCity = txtDepCity;
        this.txtDepTime = txtDepTime;
        this.txtDuration = txtDuration;
        this.txtMoreFlights = txtMoreFlights;
        this.txtNoOfDays = txtNoOfDays;
        this.txtPoints = txtPoints;
        this.txtRefundable = txtRefundable;
        this.txtStop = txtStop;
        this.depCity = txtDepCity;
        this.airlineName = txtAirlineName;
        this.duration = txtDuration;
        this.airlineLogo = imgAirline;
        this.depTime = txtDepTime;
        this.stop = txtStop;
        this.arrivalCity = txtArrivalCity;
        this.arrivalTime = txtArrivalTime;
        this.noOfDays = txtNoOfDays;
        this.cost = txtCost;
        this.points = txtPoints;
        this.refundable = txtRefundable;
        this.moreFlights = txtMoreFlights;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
