/*
 * Glide request listener for one slider holder. On load failure and on success alike, it stops and
 * clears the holder's shimmer and sets the merchandise placeholder on the image view. On success
 * it first swaps in a shimmer with base alpha 1 and highlight alpha 0. Both methods return false.
 */
package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.zaltelin.CentralBank.R;

public final class ImageLoadListener implements RequestListener {

    public final SliderImageAdapter host;
    public final DealViewHolder holder;

    public ImageLoadListener(SliderImageAdapter host,
                             DealViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e,
                                Object model,
                                Target target,
                                boolean isFirst) {
        holder.binding.shimmerView.stopShimmer();
        holder.binding.shimmerView.clearAnimation();
        holder.binding.imageView.setImageDrawable(
                host.activity.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));
        // Returning false lets Glide go on with its own failure handling for the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource,
                                   Object model,
                                   Target target,
                                   DataSource dataSource,
                                   boolean isFirst) {
        Shimmer alphaHighlight =
                ((Shimmer.AlphaHighlightBuilder) ((Shimmer.AlphaHighlightBuilder) new Shimmer.AlphaHighlightBuilder()
                        .setBaseAlpha(1f)).setHighlightAlpha(0f)).build();
        holder.binding.shimmerView.setShimmer(alphaHighlight);

        holder.binding.imageView.setImageDrawable(
                host.activity.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));

        holder.binding.shimmerView.stopShimmer();
        holder.binding.shimmerView.clearAnimation();
        // Returning false lets Glide still put the loaded resource on its target after this call.
        return false;
    }
}
