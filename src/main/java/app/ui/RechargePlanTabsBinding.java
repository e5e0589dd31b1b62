package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_recharge_plan.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RechargePlanTabsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutRechargePlans;

    @NonNull
    public final ViewPager2 viewPlansPager;

    @NonNull
    public final TabLayout viewPlansTabLayout;

    @NonNull
    public final ShimmerFrameLayout loaderView;

    @NonNull
    public final TabLayout planTabs;

    @NonNull
    public final ViewPager2 planPager;

    @NonNull
    public final RelativeLayout root;

    public RechargePlanTabsBinding(@NonNull RelativeLayout rootView, @NonNull EliteErrorBinding layoutEmptyView, @NonNull ShimmerFrameLayout shimmerLayoutRechargePlans, @NonNull ViewPager2 viewPlansPager, @NonNull TabLayout viewPlansTabLayout) {
        this.rootView = rootView;
        this.layoutEmptyView = layoutEmptyView;
        this.shimmerLayoutRechargePlans = shimmerLayoutRechargePlans;
        this.viewPlansPager = viewPlansPager;
        this.viewPlansTabLayout = viewPlansTabLayout;
        this.loaderView = shimmerLayoutRechargePlans;
        this.planTabs = viewPlansTabLayout;
        this.planPager = viewPlansPager;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
