package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_all_flights.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DealItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final CustomTextView txtAirlineName;

    @NonNull
    public final CustomTextView txtAirlinePrice;

    @NonNull
    public final CustomTextView filterName;

    @NonNull
    public final ConstraintLayout root;

    public DealItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout, @NonNull CustomTextView txtAirlineName, @NonNull CustomTextView txtAirlinePrice) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.txtAirlineName = txtAirlineName;
        this.txtAirlinePrice = txtAirlinePrice;
        this.filterName = txtAirlineName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
