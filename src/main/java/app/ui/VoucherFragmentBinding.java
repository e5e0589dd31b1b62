package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_evoucher.
 * Several fields name the same view: the names its callers use for it.
 */
public final class VoucherFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EliteErrorBinding root2;

    @NonNull
    public final ShimmerFrameLayout importedV7;

    @NonNull
    public final RecyclerView importedViewPager;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView voucherList;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout shimmerLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

    @NonNull
    public final FrameLayout root;

    public VoucherFragmentBinding(@NonNull FrameLayout rootView, @NonNull EliteErrorBinding root2, @NonNull ShimmerFrameLayout importedV7, @NonNull RecyclerView importedViewPager) {
        this.rootView = rootView;
        this.root2 = root2;
        this.importedV7 = importedV7;
        this.importedViewPager = importedViewPager;
        this.voucherList = ViewBindings.findChildViewById(rootView, R.id.voucherList);
        this.shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
        View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        this.emptyView = emptyViewView == null ? null : EliteErrorBinding.bind(emptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
