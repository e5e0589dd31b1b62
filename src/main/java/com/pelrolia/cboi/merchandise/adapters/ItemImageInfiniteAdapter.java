/*
 * Feeds product images to a looping ViewPager and opens a zoom screen when an image is tapped.
 * createPageView makes or reuses a page, binds it, and has Glide load the URL at that position
 * while the shimmer layout runs; the Glide listener stops the shimmer when the load ends. A tap
 * reads the image list from the click listener, which must be a ProductDetailFragment inside a
 * MerchandiseActivity, and opens ZoomImageHomeFragment with it.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.EliteSdkLoopingViewPagerAdapter;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.fragments.ProductDetailFragment;
import com.pelrolia.cboi.merchandise.fragments.ZoomImageHomeFragment;

import java.util.ArrayList;

public class ItemImageInfiniteAdapter extends EliteSdkLoopingViewPagerAdapter<String> {
    public ArrayList<String> imageUrls;
    public ItemImageClickListener clickListener;
    /**
     * These bound fields belong to the adapter, not to a page. Each createPageView call rebinds
     * them, so they refer to the page created last.
     */
    @BindView(R2.id.ivBanner)
    public CustomImageView ivItemImage;
    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View createPageView(View view, int position, ViewPager container) {
        // A page is inflated and added to the container only when none is passed in; a passed-in
        // view is reused as it is.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_elite_sdk_banner_layout, null);
            container.addView(view);
        }
        // Bound for a view passed back in too, so the image, shimmer and click go to this page.
        ButterKnife.bind(this, view);
        // These locals capture this page's views, so the Glide callbacks still reach them after a
        // later page rebinds the fields.
        final Context context = this.context;
        final CustomImageView ivBanner = ivItemImage;
        // The position indexes imageUrls directly, so it must be within the list's bounds.
        String imageUrl = imageUrls.get(position);
        final ShimmerFrameLayout shimmerLayout = shimmerFrameLayout;
        shimmerLayout.b();
        // The signature ties cached images to EliteHomeActivity.imageCacheKey; a different key
        // makes Glide load the images again instead of using its cache.
        Glide.with(context).load(imageUrl).signature(new ObjectKey(EliteHomeActivity.imageCacheKey))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        shimmerLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().d(1.0F).f(0.0F).build());
                        ivBanner.setImageDrawable(context.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));
                        shimmerLayout.c();
                        shimmerLayout.clearAnimation();
                        // Returning false lets Glide still put the loaded drawable into ivBanner,
                        // replacing the placeholder set just above.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        shimmerLayout.c();
                        shimmerLayout.clearAnimation();
                        ivBanner.setImageDrawable(context.getDrawable(R.drawable.ic_elite_sdk_merchandise_placeholder));
                        // Returning false keeps Glide's own failure handling, after the
                        // placeholder has been shown.
                        return false;
                    }
                })
                .into(ivBanner);

        ivItemImage.setOnClickListener(this::onImageClick);
        return view;
    }

    /**
     * The tapped view is not used. Every tap opens the zoom screen in fragmentContainer with the
     * fragment's full image list under the PRODUCT_IMAGES key.
     */
    public final void onImageClick(View v) {
        ProductDetailFragment productDetailFragment = (ProductDetailFragment) clickListener;
        Fragment fragment = new ZoomImageHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PRODUCT_IMAGES", productDetailFragment.productImages);
        fragment.setArguments(bundle);
        ((MerchandiseActivity) productDetailFragment.getActivity()).loadFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
    }

    public ItemImageInfiniteAdapter(Context context, ArrayList<String> imageUrl, boolean isInfinite,
                                    ItemImageClickListener clickListener) {
        super(context, imageUrl, isInfinite);
        this.imageUrls = imageUrl;
        this.clickListener = clickListener;
    }

    public interface ItemImageClickListener {
    }
}
