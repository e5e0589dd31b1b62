package app.ui;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;

/**
 * View binding of R.layout.fragment_elite_sdk_earned.
 * Several fields name the same view: the names its callers use for it.
 */
public final class EarnedPointsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EliteErrorBinding emptyLayout;

    @NonNull
    public final CustomEditText etDateFrom;

    @NonNull
    public final CustomEditText etDateTo;

    @NonNull
    public final AppCompatImageButton imgBtnSearch;

    @NonNull
    public final LinearLayout linDateFrom;

    @NonNull
    public final LinearLayout linDateTo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rellayDateSearch;

    @NonNull
    public final RecyclerView rvEarnedHistory;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextInputLayout tilDateFrom;

    @NonNull
    public final TextInputLayout tilDateTo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final RelativeLayout rootView;

    public EarnedPointsBinding(@NonNull RelativeLayout root, @NonNull EliteErrorBinding emptyLayout, @NonNull CustomEditText etDateFrom, @NonNull CustomEditText etDateTo, @NonNull AppCompatImageButton imgBtnSearch, @NonNull LinearLayout linDateFrom, @NonNull LinearLayout linDateTo, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rellayDateSearch, @NonNull RecyclerView rvEarnedHistory, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextInputLayout tilDateFrom, @NonNull TextInputLayout tilDateTo) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.etDateFrom = etDateFrom;
        this.etDateTo = etDateTo;
        this.imgBtnSearch = imgBtnSearch;
        this.linDateFrom = linDateFrom;
        this.linDateTo = linDateTo;
        this.progressBar = progressBar;
        this.rellayDateSearch = rellayDateSearch;
        this.rvEarnedHistory = rvEarnedHistory;
        this.shimmerLayout = shimmerLayout;
        this.tilDateFrom = tilDateFrom;
        this.tilDateTo = tilDateTo;
        this.recyclerView = rvEarnedHistory;
        this.progressView = progressBar;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
