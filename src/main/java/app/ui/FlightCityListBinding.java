package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightCityListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyBinding;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RecyclerView recities;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout progressBar;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final ConstraintLayout root;

    public FlightCityListBinding(@NonNull ConstraintLayout rootView, @NonNull EliteErrorBinding emptyBinding, @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout mainLayout, @NonNull RecyclerView recities, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.recities = recities;
        this.shimmerLayout = shimmerLayout;
        this.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        this.contentRoot = rootLayout;
        this.errorLayout = rootLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
