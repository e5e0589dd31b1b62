package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_view_checkin.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CheckInViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView airlineLogo;

    @NonNull
    public final CustomImageView baggageIcon;

    @NonNull
    public final CustomTextView checkInText;

    @NonNull
    public final CustomTextView cabinWeightText;

    @NonNull
    public final CustomTextView flightNameText;

    @NonNull
    public final ConstraintLayout root;

    public CheckInViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView airlineLogo, @NonNull CustomImageView baggageIcon, @NonNull CustomTextView checkInText, @NonNull CustomTextView cabinWeightText, @NonNull CustomTextView flightNameText) {
        this.rootView = rootView;
        this.airlineLogo = airlineLogo;
        this.baggageIcon = baggageIcon;
        this.checkInText = checkInText;
        this.cabinWeightText = cabinWeightText;
        this.flightNameText = flightNameText;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
