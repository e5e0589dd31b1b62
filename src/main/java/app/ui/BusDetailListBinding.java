package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPriceSort;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvTimeSort;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDurationSort;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout loadingView;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView busRecyclerView;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView headerText;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding errorView;

    @NonNull
    public final ConstraintLayout root;

    public BusDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView date1, @NonNull CustomTextView date2, @NonNull CustomTextView date3, @NonNull EliteErrorBinding emptyList, @NonNull CustomTextView filterEarliest, @NonNull CustomTextView filterFastest, @NonNull CustomTextView filterPrice, @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recBusList, @NonNull ShimmerFrameLayout shimmerLayout) {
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
        this.tvPriceSort = ViewBindings.findChildViewById(rootView, R.id.tvPriceSort);
        this.tvTimeSort = ViewBindings.findChildViewById(rootView, R.id.tvTimeSort);
        this.tvDurationSort = ViewBindings.findChildViewById(rootView, R.id.tvDurationSort);
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        this.busRecyclerView = ViewBindings.findChildViewById(rootView, R.id.busRecyclerView);
        this.headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
        View errorViewView = ViewBindings.findChildViewById(rootView, R.id.errorView);
        this.errorView = errorViewView == null ? null : EliteErrorBinding.bind(errorViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
