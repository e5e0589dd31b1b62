package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_seat_selection.
 * Several fields name the same view: the names its callers use for it.
 */
public final class SeatSelectionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnContinue;

    @NonNull
    public final MaterialCardView cvSeatIndicator;

    @NonNull
    public final MaterialCardView cvTabs;

    @NonNull
    public final BusSeatLayoutBinding layoutBusSeat;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ShimmerFrameLayout loaderView;

    @NonNull
    public final BusSeatLayoutBinding contentBinding;

    @NonNull
    public final BusSeatLayoutBinding deckLayout;

    @NonNull
    public final MaterialCardView detailsView;

    @NonNull
    public final CustomButton footerView;

    @NonNull
    public final MaterialCardView deckTabsContainer;

    @NonNull
    public final TabLayout deckTabs;

    @NonNull
    public final ConstraintLayout root;

    public SeatSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnContinue, @NonNull MaterialCardView cvSeatIndicator, @NonNull MaterialCardView cvTabs, @NonNull BusSeatLayoutBinding layoutBusSeat, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cvSeatIndicator = cvSeatIndicator;
        this.cvTabs = cvTabs;
        this.layoutBusSeat = layoutBusSeat;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.loaderView = shimmerLayout;
        this.contentBinding = layoutBusSeat;
        this.deckLayout = layoutBusSeat;
        this.detailsView = cvSeatIndicator;
        this.footerView = btnContinue;
        this.deckTabsContainer = cvTabs;
        this.deckTabs = tabLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
