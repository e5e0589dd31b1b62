package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_returnway_international_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView imgAirline;

    @NonNull
    public final CustomImageView imgReturnAirline;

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
    public final CustomTextView txtReturnAirlineName;

    @NonNull
    public final CustomTextView txtReturnArrivalCity;

    @NonNull
    public final CustomTextView txtReturnArrivalTime;

    @NonNull
    public final CustomTextView txtReturnCity;

    @NonNull
    public final CustomTextView txtReturnDuration;

    @NonNull
    public final CustomTextView txtReturnNoOfDays;

    @NonNull
    public final CustomTextView txtReturnStop;

    @NonNull
    public final CustomTextView txtReturnTime;

    @NonNull
    public final CustomTextView txtStop;

    @NonNull
    public final ConstraintLayout root;

    public FlightRowBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView imgAirline, @NonNull CustomImageView imgReturnAirline, @NonNull CustomTextView txtAirlineName, @NonNull CustomTextView txtArrivalCity, @NonNull CustomTextView txtArrivalTime, @NonNull CustomTextView txtCost, @NonNull CustomTextView txtDepCity, @NonNull CustomTextView txtDepTime, @NonNull CustomTextView txtDuration, @NonNull CustomTextView txtMoreFlights, @NonNull CustomTextView txtNoOfDays, @NonNull CustomTextView txtPoints, @NonNull CustomTextView txtRefundable, @NonNull CustomTextView txtReturnAirlineName, @NonNull CustomTextView txtReturnArrivalCity, @NonNull CustomTextView txtReturnArrivalTime, @NonNull CustomTextView txtReturnCity, @NonNull CustomTextView txtReturnDuration, @NonNull CustomTextView txtReturnNoOfDays, @NonNull CustomTextView txtReturnStop, @NonNull CustomTextView txtReturnTime, @NonNull CustomTextView txtStop) {
        this.rootView = rootView;
        this.imgAirline = imgAirline;
        this.imgReturnAirline = imgReturnAirline;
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
        this.txtReturnAirlineName = txtReturnAirlineName;
        this.txtReturnArrivalCity = txtReturnArrivalCity;
        this.txtReturnArrivalTime = txtReturnArrivalTime;
        this.txtReturnCity = txtReturnCity;
        this.txtReturnDuration = txtReturnDuration;
        this.txtReturnNoOfDays = txtReturnNoOfDays;
        this.txtReturnStop = txtReturnStop;
        this.txtReturnTime = txtReturnTime;
        this.txtStop = txtStop;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
