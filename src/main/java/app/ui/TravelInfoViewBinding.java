package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_view_travel_information.
 * Several fields name the same view: the names its callers use for it.
 */
public final class TravelInfoViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView adultsText;

    @NonNull
    public final CustomTextView arrivalCityText;

    @NonNull
    public final CustomTextView departureCityText;

    @NonNull
    public final CustomTextView refundableText;

    @NonNull
    public final CustomTextView stopText;

    @NonNull
    public final ConstraintLayout root;

    public TravelInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView adultsText, @NonNull CustomTextView arrivalCityText, @NonNull CustomTextView departureCityText, @NonNull CustomTextView refundableText, @NonNull CustomTextView stopText) {
        this.rootView = rootView;
        this.adultsText = adultsText;
        this.arrivalCityText = arrivalCityText;
        this.departureCityText = departureCityText;
        this.refundableText = refundableText;
        this.stopText = stopText;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
