/*
 * Reacts to a Glide image load for a TransactionViewHolder. On failure it stops and clears the
 * holder's shimmer and shows the merchandise placeholder, taking the drawable from the
 * BannerSliderAdapter's context. On success it swaps in a shimmer with base alpha 1 and highlight
 * alpha 0, sets the same placeholder and stops the shimmer.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.zaltelin.CentralBank.R;

public final class MerchandiseImageListener implements RequestListener<Drawable> {
    public final BannerSliderAdapter host;
    public final TransactionViewHolder holder;

    public MerchandiseImageListener(BannerSliderAdapter host, TransactionViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        TransactionViewHolder holder = this.holder;
        holder.binding.shimmerLayout.stopShimmer();
        ImageViews views = holder.binding;
        views.shimmerLayout.clearAnimation();
        views.imageView.setImageDrawable(host.context.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));
        // Returning false lets Glide go on to pass the failure to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        TransactionViewHolder holder = this.holder;

        // Base alpha 1 with highlight alpha 0 makes the content fully opaque outside the
        // highlight.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(1f).setHighlightAlpha(0f).build();

        holder.binding.shimmerLayout.setShimmer(shimmer);
        holder.binding.imageView.setImageDrawable(host.context.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));
        holder.binding.shimmerLayout.stopShimmer();
        holder.binding.shimmerLayout.clearAnimation();

        // Returning false lets Glide go on to deliver the loaded drawable to the target, after the
        // placeholder set above.
        return false;
    }
}
