package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;

/**
 * View binding of R.layout.fragment_elite_sdk_review_flight.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightReviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnAddTraveller;

    @NonNull
    public final RecyclerView recFlights;

    @NonNull
    public final ConstraintLayout root;

    public FlightReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnAddTraveller, @NonNull RecyclerView recFlights) {
        this.rootView = rootView;
        this.btnAddTraveller = btnAddTraveller;
        this.recFlights = recFlights;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
