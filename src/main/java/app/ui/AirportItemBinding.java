package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView titleText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView subtitleText;

    @NonNull
    public final ConstraintLayout root;

    public AirportItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView airportNameView, @NonNull CustomTextView cityNameView) {
        this.rootView = rootView;
        this.airportNameView = airportNameView;
        this.cityNameView = cityNameView;
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        this.subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
