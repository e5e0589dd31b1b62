package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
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
    public final LinearLayout root;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CustomTextView contentText;
    @NonNull
    public final CustomTextView readMoreText;


    public DescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvHotelDescription, @NonNull CustomTextView tvShowMore) {
        this.rootView = rootView;
        this.tvHotelDescription = tvHotelDescription;
        this.tvShowMore = tvShowMore;
        this.root = rootView;
            this.contentText = tvHotelDescription;
        this.readMoreText = tvShowMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
