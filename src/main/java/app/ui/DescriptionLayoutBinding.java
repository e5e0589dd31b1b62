package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of the description block (layoutDescription) of R.layout.fragment_elite_sdk_hotel_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DescriptionLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvHotelDescription;

    @NonNull
    public final CustomTextView tvShowMore;

    @NonNull
    public final CustomTextView contentText;

    @NonNull
    public final CustomTextView placeDescription;

    @NonNull
    public final CustomTextView readMoreText;

    @NonNull
    public final CustomTextView readMoreDescription;

    @NonNull
    public final LinearLayout root;

    public DescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvHotelDescription, @NonNull CustomTextView tvShowMore) {
        this.rootView = rootView;
        this.tvHotelDescription = tvHotelDescription;
        this.tvShowMore = tvShowMore;
        this.contentText = tvHotelDescription;
        this.placeDescription = tvHotelDescription;
        this.readMoreText = tvShowMore;
        this.readMoreDescription = tvShowMore;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
