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
    public final CustomTextView airportNameView;

    @NonNull
    public final CustomTextView cityNameView;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final ConstraintLayout root;

    public AirportItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView airportNameView, @NonNull CustomTextView cityNameView, @NonNull CustomTextView titleText, @NonNull CustomTextView subtitleText) {
        this.rootView = rootView;
        this.airportNameView = airportNameView;
        this.cityNameView = cityNameView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
