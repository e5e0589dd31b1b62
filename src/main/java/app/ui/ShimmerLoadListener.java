/*
 * Glide request listener that ends the loading shimmer on a ShimmerFrameLayout once an image
 * request finishes, whether it fails or succeeds.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadListener implements RequestListener<Drawable> {
    public final ShimmerFrameLayout layout;

    public ShimmerLoadListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        layout.stopShimmer();
        layout.clearAnimation();
        // Returning false leaves the failure to Glide's normal handling, such as an error
        // drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // On success a new shimmer with base alpha 1.0 and highlight alpha 0.0 is set before
        // stopping; on failure the existing shimmer is only stopped.
        Shimmer shimmering = (new Shimmer.AlphaHighlightBuilder().setBaseAlpha(1.0f).setHighlightAlpha(0.0f)).build();
        layout.setShimmer(shimmering);
        layout.stopShimmer();
        layout.clearAnimation();
        // Returning false lets Glide put the loaded drawable on its target as usual.
        return false;
    }
}
