package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_fragment_r_p_goals.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActiveGoalBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CardView cvActiveGoal;

    @NonNull
    public final CustomImageView ivProduct;

    @NonNull
    public final ViewPager2 mileStoneProductsViewPager;

    @NonNull
    public final AppCompatSeekBar milestoneSeekbar;

    @NonNull
    public final TabLayout milestoneTabLayout;

    @NonNull
    public final RelativeLayout rlEarnMore;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final RelativeLayout rlRedeemNow;

    @NonNull
    public final RecyclerView rvInterestedProds;

    @NonNull
    public final ShimmerFrameLayout shimmerActiveGoal;

    @NonNull
    public final ShimmerFrameLayout shimmerHighEndProducts;

    @NonNull
    public final ShimmerFrameLayout shimmerPointBalance;

    @NonNull
    public final CustomTextView tvAchieved;

    @NonNull
    public final CustomTextView tvAvailablePoints;

    @NonNull
    public final CustomTextView tvLableInterestedProduct;

    @NonNull
    public final CustomTextView tvMilestoneHistory;

    @NonNull
    public final CustomTextView tvProdPoints;

    @NonNull
    public final CustomTextView tvProductName;

    @NonNull
    public final CustomTextView tvRemainingPoints;

    @NonNull
    public final CustomTextView tvRemoveMilestone;

    @NonNull
    public final CustomTextView tvUserAvailablePoints;

    @NonNull
    public final CustomTextView tvUserName;

    @NonNull
    public final CustomTextView tvprice;

    @NonNull
    public final NestedScrollView root;

    public ActiveGoalBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvActiveGoal, @NonNull CustomImageView ivProduct, @NonNull ViewPager2 mileStoneProductsViewPager, @NonNull AppCompatSeekBar milestoneSeekbar, @NonNull TabLayout milestoneTabLayout, @NonNull RelativeLayout rlEarnMore, @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlRedeemNow, @NonNull RecyclerView rvInterestedProds, @NonNull ShimmerFrameLayout shimmerActiveGoal, @NonNull ShimmerFrameLayout shimmerHighEndProducts, @NonNull ShimmerFrameLayout shimmerPointBalance, @NonNull CustomTextView tvAchieved, @NonNull CustomTextView tvAvailablePoints, @NonNull CustomTextView tvLableInterestedProduct, @NonNull CustomTextView tvMilestoneHistory, @NonNull CustomTextView tvProdPoints, @NonNull CustomTextView tvProductName, @NonNull CustomTextView tvRemainingPoints, @NonNull CustomTextView tvRemoveMilestone, @NonNull CustomTextView tvUserAvailablePoints, @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvprice) {
        this.rootView = rootView;
        this.cvActiveGoal = cvActiveGoal;
        this.ivProduct = ivProduct;
        this.mileStoneProductsViewPager = mileStoneProductsViewPager;
        this.milestoneSeekbar = milestoneSeekbar;
        this.milestoneTabLayout = milestoneTabLayout;
        this.rlEarnMore = rlEarnMore;
        this.rlPrice = rlPrice;
        this.rlRedeemNow = rlRedeemNow;
        this.rvInterestedProds = rvInterestedProds;
        this.shimmerActiveGoal = shimmerActiveGoal;
        this.shimmerHighEndProducts = shimmerHighEndProducts;
        this.shimmerPointBalance = shimmerPointBalance;
        this.tvAchieved = tvAchieved;
        this.tvAvailablePoints = tvAvailablePoints;
        this.tvLableInterestedProduct = tvLableInterestedProduct;
        this.tvMilestoneHistory = tvMilestoneHistory;
        this.tvProdPoints = tvProdPoints;
        this.tvProductName = tvProductName;
        this.tvRemainingPoints = tvRemainingPoints;
        this.tvRemoveMilestone = tvRemoveMilestone;
        this.tvUserAvailablePoints = tvUserAvailablePoints;
        this.tvUserName = tvUserName;
        this.tvprice = tvprice;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
