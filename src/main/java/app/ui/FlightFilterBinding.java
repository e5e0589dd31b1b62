package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_fragment_flight_filter.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnApplyFilter;

    @NonNull
    public final AppCompatCheckBox cbHideAirline;

    @NonNull
    public final ConstraintLayout layoutFlights;

    @NonNull
    public final RecyclerView recAllFlights;

    @NonNull
    public final RecyclerView recOriginCity;

    @NonNull
    public final RecyclerView recOriginCity1;

    @NonNull
    public final RecyclerView recStop;

    @NonNull
    public final AppCompatSeekBar skHrs;

    @NonNull
    public final AppCompatSeekBar skPrice1;

    @NonNull
    public final AppCompatSeekBar sklayover;

    @NonNull
    public final CustomTextView txtAll;

    @NonNull
    public final CustomTextView txtClear;

    @NonNull
    public final CustomTextView txtMaxHrs;

    @NonNull
    public final CustomTextView txtMaxLayoverHrs;

    @NonNull
    public final CustomTextView txtMaxPrice;

    @NonNull
    public final CustomTextView txtMinHrs;

    @NonNull
    public final CustomTextView txtMinLayoverHrs;

    @NonNull
    public final CustomTextView txtMinPrice;

    @NonNull
    public final CustomTextView txtOriginCity;

    @NonNull
    public final CustomTextView txtOriginCity1;

    @NonNull
    public final CustomImageView viewDivider2;

    @NonNull
    public final RecyclerView rvStops;

    @NonNull
    public final AppCompatCheckBox cbHideMultipleAirlines;

    @NonNull
    public final ConstraintLayout root;

    public FlightFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnApplyFilter, @NonNull AppCompatCheckBox cbHideAirline, @NonNull ConstraintLayout layoutFlights, @NonNull RecyclerView recAllFlights, @NonNull RecyclerView recOriginCity, @NonNull RecyclerView recOriginCity1, @NonNull RecyclerView recStop, @NonNull AppCompatSeekBar skHrs, @NonNull AppCompatSeekBar skPrice1, @NonNull AppCompatSeekBar sklayover, @NonNull CustomTextView txtAll, @NonNull CustomTextView txtClear, @NonNull CustomTextView txtMaxHrs, @NonNull CustomTextView txtMaxLayoverHrs, @NonNull CustomTextView txtMaxPrice, @NonNull CustomTextView txtMinHrs, @NonNull CustomTextView txtMinLayoverHrs, @NonNull CustomTextView txtMinPrice, @NonNull CustomTextView txtOriginCity, @NonNull CustomTextView txtOriginCity1, @NonNull CustomImageView viewDivider2) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.cbHideAirline = cbHideAirline;
        this.layoutFlights = layoutFlights;
        this.recAllFlights = recAllFlights;
        this.recOriginCity = recOriginCity;
        this.recOriginCity1 = recOriginCity1;
        this.recStop = recStop;
        this.skHrs = skHrs;
        this.skPrice1 = skPrice1;
        this.sklayover = sklayover;
        this.txtAll = txtAll;
        this.txtClear = txtClear;
        this.txtMaxHrs = txtMaxHrs;
        this.txtMaxLayoverHrs = txtMaxLayoverHrs;
        this.txtMaxPrice = txtMaxPrice;
        this.txtMinHrs = txtMinHrs;
        this.txtMinLayoverHrs = txtMinLayoverHrs;
        this.txtMinPrice = txtMinPrice;
        this.txtOriginCity = txtOriginCity;
        this.txtOriginCity1 = txtOriginCity1;
        this.viewDivider2 = viewDivider2;
        this.rvStops = recStop;
        this.cbHideMultipleAirlines = cbHideAirline;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
