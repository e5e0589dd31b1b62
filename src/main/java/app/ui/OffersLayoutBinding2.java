package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_elite_offer_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OffersLayoutBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cvBanner;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final EliteErrorBinding errorLayoutFragmentBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relLayProductList;

    @NonNull
    public final RecyclerView rvOfferList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TabLayout tlDots;

    @NonNull
    public final AutoScrollViewPager vpBanner;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView offersRecyclerView;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding llEmptyView;

    @NonNull
    public final LinearLayout root;

    public OffersLayoutBinding2(@NonNull LinearLayout rootView, @NonNull CardView cvBanner, @NonNull FrameLayout flBanner, @NonNull EliteErrorBinding errorLayoutFragmentBinding, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relLayProductList, @NonNull RecyclerView rvOfferList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabLayout tlDots, @NonNull AutoScrollViewPager vpBanner) {
        this.rootView = rootView;
        this.cvBanner = cvBanner;
        this.flBanner = flBanner;
        this.errorLayoutFragmentBinding = errorLayoutFragmentBinding;
        this.progressBar = progressBar;
        this.relLayProductList = relLayProductList;
        this.rvOfferList = rvOfferList;
        this.shimmerLayout = shimmerLayout;
        this.tlDots = tlDots;
        this.vpBanner = vpBanner;
        // The scroll listener reads the offer list under this name.
        this.offersRecyclerView = rvOfferList;
        View llEmptyViewView = ViewBindings.findChildViewById(rootView, R.id.llEmptyView);
        this.llEmptyView = llEmptyViewView == null ? null : EliteErrorBinding.bind(llEmptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
