/*
 * ViewPager adapter for offer banners: each page inflates a banner layout, binds its views into
 * this adapter's fields and loads the banner path with Glide into the image view. The banner list
 * is copied at construction, and the listener is told at once when it is empty.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.models.BannerImageModel;

import java.util.ArrayList;

public class EliteOfferBannerAdapter extends PagerAdapter {

    public ArrayList<BannerImageModel> banners = new ArrayList<>();
    public Context context;

    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R2.id.ivBanner)
    public ImageView ivBanner;
    public NoBannersListener listener;


    public EliteOfferBannerAdapter(Context context, ArrayList<BannerImageModel> banners, NoBannersListener listener) {
        this.context = context;
        this.listener = listener;
        this.banners.clear();
        // Copying into the adapter's own list means later changes to the caller's list do not
        // change the page count.
        this.banners.addAll(banners);
        if (this.banners.isEmpty()) {
            // The listener must be non-null when banners is empty, since hide is called right
            // here.
            listener.hide();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_banner_layout, container, false);
        // Binding overwrites the two view fields on every page, so they always point at the most
        // recently created page. The shimmer layout is handed to the request listener at this
        // point, so each load updates its own page.
        ButterKnife.bind(this, view);
        String path = banners.get(position).getPath();
        // In the load below, the signature key built from EliteHomeActivity.imageSignature becomes
        // part of Glide's cache key, so a new value makes cached banners load again.
        shimmerFrameLayout.b();
        ((RequestBuilder) Glide.with(context).load(path).signature(new ObjectKey(EliteHomeActivity.imageSignature)))
                .M(new EliteOfferBannerAdapter$1(shimmerFrameLayout)).into(ivBanner);
        // Index 0 puts the page first among the container's children.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so the key and the view are
        // compared directly.
        return view.equals(object);
    }

    public interface NoBannersListener {
        public void hide();
    }
}
