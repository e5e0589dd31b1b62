package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_recharge_plan.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RechargePlanTabsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyViewBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ViewPager2 plansPager;

    @NonNull
    public final TabLayout plansTabLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView planPager;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutRechargePlans;

    @NonNull
    public final ShimmerFrameLayout loaderView;

    @NonNull
    public final TabLayout planTabs;

    @NonNull
    public final RelativeLayout root;

    public RechargePlanTabsBinding(@NonNull RelativeLayout rootView, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ViewPager2 plansPager, @NonNull TabLayout plansTabLayout) {
        this.rootView = rootView;
        this.emptyViewBinding = emptyViewBinding;
        this.shimmerLayout = shimmerLayout;
        this.plansPager = plansPager;
        this.plansTabLayout = plansTabLayout;
        this.planPager = ViewBindings.findChildViewById(rootView, R.id.planPager);
        View layoutEmptyViewView = ViewBindings.findChildViewById(rootView, R.id.layoutEmptyView);
        this.layoutEmptyView = layoutEmptyViewView == null ? null : EliteErrorBinding.bind(layoutEmptyViewView);
        this.shimmerLayoutRechargePlans = shimmerLayout;
        this.loaderView = shimmerLayout;
        this.planTabs = plansTabLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
