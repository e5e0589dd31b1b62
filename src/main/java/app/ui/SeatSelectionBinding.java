package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.zaltelin.CentralBank.R;

/**
 * View binding of its layout.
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
    public final BusSeatLayoutBinding busSeatBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TabLayout tabLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contentBinding;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout deckLayout;

    @NonNull
    public final BusSeatLayoutBinding layoutBusSeat;

    @NonNull
    public final ShimmerFrameLayout loaderView;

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

    public SeatSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnContinue, @NonNull MaterialCardView cvSeatIndicator, @NonNull MaterialCardView cvTabs, @NonNull BusSeatLayoutBinding busSeatBinding, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cvSeatIndicator = cvSeatIndicator;
        this.cvTabs = cvTabs;
        this.busSeatBinding = busSeatBinding;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.contentBinding = ViewBindings.findChildViewById(rootView, R.id.contentBinding);
        this.deckLayout = ViewBindings.findChildViewById(rootView, R.id.deckLayout);
        this.layoutBusSeat = busSeatBinding;
        this.loaderView = shimmerLayout;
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
