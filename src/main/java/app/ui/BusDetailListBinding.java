package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_detail_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BusDetailListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView date1;

    @NonNull
    public final CustomTextView date2;

    @NonNull
    public final CustomTextView date3;

    @NonNull
    public final EliteErrorBinding emptyListView;

    @NonNull
    public final CustomTextView filterEarliest;

    @NonNull
    public final CustomTextView filterFastest;

    @NonNull
    public final CustomTextView filterPrice;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RecyclerView recBusList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final EliteErrorBinding emptyList;

    @NonNull
    public final EliteErrorBinding errorView;

    @NonNull
    public final ShimmerFrameLayout loadingView;

    @NonNull
    public final RecyclerView busRecyclerView;

    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final CustomTextView tvTimeSort;

    @NonNull
    public final CustomTextView tvPriceSort;

    @NonNull
    public final CustomTextView tvDurationSort;

    @NonNull
    public final ConstraintLayout root;

    public BusDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView date1, @NonNull CustomTextView date2, @NonNull CustomTextView date3, @NonNull EliteErrorBinding emptyListView, @NonNull CustomTextView filterEarliest, @NonNull CustomTextView filterFastest, @NonNull CustomTextView filterPrice, @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recBusList, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.date1 = date1;
        this.date2 = date2;
        this.date3 = date3;
        this.emptyListView = emptyListView;
        this.filterEarliest = filterEarliest;
        this.filterFastest = filterFastest;
        this.filterPrice = filterPrice;
        this.mainContent = mainContent;
        this.recBusList = recBusList;
        this.shimmerLayout = shimmerLayout;
        this.emptyList = emptyListView;
        this.errorView = emptyListView;
        this.loadingView = shimmerLayout;
        this.busRecyclerView = recBusList;
        this.headerText = filterEarliest;
        this.tvTimeSort = filterEarliest;
        this.tvPriceSort = filterPrice;
        this.tvDurationSort = filterFastest;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
