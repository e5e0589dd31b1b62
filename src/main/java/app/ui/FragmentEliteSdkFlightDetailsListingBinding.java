package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_flight_details_listing.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentEliteSdkFlightDetailsListingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnContinue;

    @NonNull
    public final CustomTextView destinationCity;

    @NonNull
    public final EliteErrorBinding emptyListView;

    @NonNull
    public final CustomImageView imgPriceDown;

    @NonNull
    public final CustomImageView imgPriceUp;

    @NonNull
    public final CustomImageView imgTimeDown;

    @NonNull
    public final CustomImageView imgTimeUp;

    @NonNull
    public final ConstraintLayout layoutAllFlights;

    @NonNull
    public final ConstraintLayout layoutMainReturn;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final CustomTextView originCity;

    @NonNull
    public final CustomTextView price;

    @NonNull
    public final CustomTextView price1;

    @NonNull
    public final RecyclerView recAllFlights;

    @NonNull
    public final RecyclerView recDepartureList;

    @NonNull
    public final RecyclerView recDestOriginList;

    @NonNull
    public final RecyclerView recOriginDestList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final CustomTextView time;

    @NonNull
    public final CustomTextView time1;

    @NonNull
    public final CustomTextView txtAllFlight;

    @NonNull
    public final CustomTextView filterLabel;

    @NonNull
    public final ConstraintLayout root;

    public FragmentEliteSdkFlightDetailsListingBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnContinue, @NonNull CustomTextView destinationCity, @NonNull EliteErrorBinding emptyListView, @NonNull CustomImageView imgPriceDown, @NonNull CustomImageView imgPriceUp, @NonNull CustomImageView imgTimeDown, @NonNull CustomImageView imgTimeUp, @NonNull ConstraintLayout layoutAllFlights, @NonNull ConstraintLayout layoutMainReturn, @NonNull ConstraintLayout mainLayout, @NonNull CustomTextView originCity, @NonNull CustomTextView price, @NonNull CustomTextView price1, @NonNull RecyclerView recAllFlights, @NonNull RecyclerView recDepartureList, @NonNull RecyclerView recDestOriginList, @NonNull RecyclerView recOriginDestList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView time, @NonNull CustomTextView time1, @NonNull CustomTextView txtAllFlight) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.destinationCity = destinationCity;
        this.emptyListView = emptyListView;
        this.imgPriceDown = imgPriceDown;
        this.imgPriceUp = imgPriceUp;
        this.imgTimeDown = imgTimeDown;
        this.imgTimeUp = imgTimeUp;
        this.layoutAllFlights = layoutAllFlights;
        this.layoutMainReturn = layoutMainReturn;
        this.mainLayout = mainLayout;
        this.originCity = originCity;
        this.price = price;
        this.price1 = price1;
        this.recAllFlights = recAllFlights;
        this.recDepartureList = recDepartureList;
        this.recDestOriginList = recDestOriginList;
        this.recOriginDestList = recOriginDestList;
        this.shimmerLayout = shimmerLayout;
        this.time = time;
        this.time1 = time1;
        this.txtAllFlight = txtAllFlight;
        this.filterLabel = txtAllFlight;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
