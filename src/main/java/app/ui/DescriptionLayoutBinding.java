package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 */
public final class DescriptionLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvHotelDescription;

    @NonNull
    public final CustomTextView tvShowMore;

    public DescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvHotelDescription, @NonNull CustomTextView tvShowMore) {
        this.rootView = rootView;
        this.tvHotelDescription = tvHotelDescription;
        this.tvShowMore = tvShowMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
