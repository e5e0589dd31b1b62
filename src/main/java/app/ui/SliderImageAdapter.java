/*
 * Binds a list of image sources into slide items. On each bind the slide's shimmer starts, Glide
 * loads the image into the slide, and a load listener given this adapter and the holder receives
 * the result. Every image tap goes to a listener built only from this adapter, not from the tapped
 * position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;

import java.util.ArrayList;

public final class SliderImageAdapter extends RecyclerView.Adapter {
    /**
     * Each element is passed straight to Glide's load; the caller's list is kept as the same
     * instance, so its size decides the item count.
     */
    public final ArrayList items;
    public final FragmentActivity activity;
    public final BannerIndicator sliderListener;

    public SliderImageAdapter(ArrayList flipperImages, FragmentActivity activity, BannerIndicator sliderListener) {
        items = flipperImages;
        this.activity = activity;
        this.sliderListener = sliderListener;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder dealViewHolder = (DealViewHolder) holder;
        Object obj = items.get(position);
        // The shimmer restarts on every bind, including when a holder is reused. The Glide
        // signature is EliteHomeActivity.launchTime, so cached images are reused while that value
        // stays the same and fetched again when it changes.
        dealViewHolder.binding.shimmerLayout.startShimmer();
        ((RequestBuilder) Glide.with(activity).load(obj).signature(new ObjectKey(EliteHomeActivity.launchTime))).listener(new ImageLoadListener(this, dealViewHolder)).into(dealViewHolder.binding.imageView);
        // The click listener receives only the adapter, so this call gives it no way to tell which
        // slide was tapped.
        dealViewHolder.binding.imageView.setOnClickListener(new ProductImagesClickListener(this));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.slider_image_item, parent, false);
        // The two required children are checked in order, and missingId always names the lookup
        // that failed in the thrown exception.
        int missingId = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            missingId = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerLayout);
            if (shimmerLayout != null) {
                // The item layout's root must be a FrameLayout, or this cast throws.
                return new DealViewHolder(new DealItemBinding2((FrameLayout) view, imageView, shimmerLayout));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
