package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_flight_city_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AirportItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView txtAirportName;

    @NonNull
    public final CustomTextView txtCityName;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final ConstraintLayout root;

    public AirportItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView txtAirportName, @NonNull CustomTextView txtCityName) {
        this.rootView = rootView;
        this.txtAirportName = txtAirportName;
        this.txtCityName = txtCityName;
        this.titleText = txtAirportName;
        this.subtitleText = txtCityName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
