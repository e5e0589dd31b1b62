package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.slider_image_item.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DealItemBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final FrameLayout root;

    public DealItemBinding2(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmerView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
