package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_popular_category_grid.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemBinding2 implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomImageView ivImage;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CardView root;

    public ItemBinding2(@NonNull CardView rootView, @NonNull CustomImageView ivImage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.image = ivImage;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
