/*
 * RecyclerView adapter that shows banners as images loaded by Glide. onCreateViewHolder inflates
 * banner_slider_image, checks that the three child views it needs are present, and wraps the image
 * and shimmer views in an ImageViews binding held by a TransactionViewHolder. onBindViewHolder
 * starts the shimmer, loads the banner's mobile image URL with a listener that gets this adapter
 * and the holder, and attaches a click listener carrying the row position.
 */
package app.ui;

import android.content.Context;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.ArrayList;

public final class BannerSliderAdapter extends RecyclerView.Adapter {
    public final ArrayList<StaticContentResponseModel.Banners> banners;
    public final FragmentActivity activity;
    public final Context context;

    public BannerSliderAdapter(FragmentActivity fragmentActivity, ArrayList<StaticContentResponseModel.Banners> arrayList) {
        this.banners = arrayList;
        this.activity = fragmentActivity;
        // The context is the same activity object passed in.
        this.context = fragmentActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflateLayout(viewGroup, R.layout.banner_slider_image, viewGroup, false);
        // id always names the view currently being looked up, so the exception below reports the
        // first missing one. For example, if imageView is found but parent_layout is not, id is
        // parent_layout when the throw is reached.
        int id = R.id.imageView;
        CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            id = R.id.parent_layout;
            // The CardView is only checked for presence; it is not kept in the binding.
            if ((CardView) ViewBindings.findChildViewById(view, R.id.parent_layout) != null) {
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerLayout);
                if (shimmerLayout != null) {
                    return new TransactionViewHolder(new ImageViews((FrameLayout) view, imageView, shimmerLayout));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        String mobileImgURL = banners.get(i).getMobileImgURL();
        // The shimmer starts before the load. The load below uses an ObjectKey of
        // EliteHomeActivity.launchTime as its Glide signature, so a URL is cached again whenever
        // that value changes.
        transactionViewHolder.binding.shimmerLayout.startShimmer();
        ((RequestBuilder) Glide.with(activity).load(mobileImgURL).signature(new ObjectKey(EliteHomeActivity.launchTime))).listener(new MerchandiseImageListener(this, transactionViewHolder)).into(transactionViewHolder.binding.imageView);
        // The position is captured at bind time and handed to the click listener.
        transactionViewHolder.binding.imageView.setOnClickListener(new BannerClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because size() is called on it
        // directly.
        return this.banners.size();
    }
}
