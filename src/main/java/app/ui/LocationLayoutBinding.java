package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 */
public final class LocationLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomTextView hotelAddress;

    public LocationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView hotelAddress) {
        this.rootView = rootView;
        this.hotelAddress = hotelAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
