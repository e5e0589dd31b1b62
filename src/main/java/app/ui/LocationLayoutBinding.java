package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of the location block (layoutLocation) of R.layout.fragment_elite_sdk_hotel_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class LocationLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomTextView hotelAddress;

    @NonNull
    public final CustomTextView contentText;

    @NonNull
    public final RelativeLayout root;

    public LocationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView hotelAddress) {
        this.rootView = rootView;
        this.hotelAddress = hotelAddress;
        this.contentText = hotelAddress;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
