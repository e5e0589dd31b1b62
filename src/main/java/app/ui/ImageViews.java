package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ImageViews implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CustomImageView imageView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final FrameLayout root;

    public ImageViews(@NonNull FrameLayout rootView, @NonNull CustomImageView imageView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
