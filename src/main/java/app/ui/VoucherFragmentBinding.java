package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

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

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView voucherList;

    @NonNull
    public final FrameLayout root;

    public VoucherFragmentBinding(@NonNull FrameLayout rootView, @NonNull EliteErrorBinding root2, @NonNull ShimmerFrameLayout importedV7, @NonNull RecyclerView importedViewPager) {
        this.rootView = rootView;
        this.root2 = root2;
        this.importedV7 = importedV7;
        this.importedViewPager = importedViewPager;
        this.emptyView = root2;
        this.shimmerLayout = importedV7;
        this.voucherList = importedViewPager;
        this.root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
