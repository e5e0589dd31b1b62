package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DealItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final CustomTextView airlineName;

    @NonNull
    public final CustomTextView airlinePrice;

    @NonNull
    public final CustomTextView filterName;

    @NonNull
    public final CustomTextView txtAirlineName;

    @NonNull
    public final CustomTextView txtAirlinePrice;

    @NonNull
    public final ConstraintLayout root;

    public DealItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout, @NonNull CustomTextView airlineName, @NonNull CustomTextView airlinePrice) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.airlineName = airlineName;
        this.airlinePrice = airlinePrice;
        this.filterName = airlineName;
        this.txtAirlineName = airlineName;
        this.txtAirlinePrice = airlinePrice;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
