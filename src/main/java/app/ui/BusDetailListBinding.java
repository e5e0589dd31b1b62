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
    public final EliteErrorBinding emptyList;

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
    public final CustomTextView tvPriceSort;

    @NonNull
    public final CustomTextView tvTimeSort;

    @NonNull
    public final CustomTextView tvDurationSort;

    @NonNull
    public final ShimmerFrameLayout loadingView;

    @NonNull
    public final RecyclerView busRecyclerView;

    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final EliteErrorBinding errorView;

    @NonNull
    public final ConstraintLayout root;

    public BusDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView date1, @NonNull CustomTextView date2, @NonNull CustomTextView date3, @NonNull EliteErrorBinding emptyList, @NonNull CustomTextView filterEarliest, @NonNull CustomTextView filterFastest, @NonNull CustomTextView filterPrice, @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recBusList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView tvPriceSort, @NonNull CustomTextView tvTimeSort, @NonNull CustomTextView tvDurationSort, @NonNull ShimmerFrameLayout loadingView, @NonNull RecyclerView busRecyclerView, @NonNull CustomTextView headerText, @NonNull EliteErrorBinding errorView) {
        this.rootView = rootView;
        this.date1 = date1;
        this.date2 = date2;
        this.date3 = date3;
        this.emptyList = emptyList;
        this.filterEarliest = filterEarliest;
        this.filterFastest = filterFastest;
        this.filterPrice = filterPrice;
        this.mainContent = mainContent;
        this.recBusList = recBusList;
        this.shimmerLayout = shimmerLayout;
        this.tvPriceSort = tvPriceSort;
        this.tvTimeSort = tvTimeSort;
        this.tvDurationSort = tvDurationSort;
        this.loadingView = loadingView;
        this.busRecyclerView = busRecyclerView;
        this.headerText = headerText;
        this.errorView = errorView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
