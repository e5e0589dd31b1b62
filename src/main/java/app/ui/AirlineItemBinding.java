package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_filter_airline.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AirlineItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox chckAirlineName;

    @NonNull
    public final CustomImageView imgAirline;

    @NonNull
    public final CustomTextView txtAirlineCost;

    @NonNull
    public final CustomTextView txtAirlineName;

    @NonNull
    public final ConstraintLayout root;

    public AirlineItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox chckAirlineName, @NonNull CustomImageView imgAirline, @NonNull CustomTextView txtAirlineCost, @NonNull CustomTextView txtAirlineName) {
        this.rootView = rootView;
        this.chckAirlineName = chckAirlineName;
        this.imgAirline = imgAirline;
        this.txtAirlineCost = txtAirlineCost;
        this.txtAirlineName = txtAirlineName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
