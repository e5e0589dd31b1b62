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
 * View binding of R.layout.fragment_elite_sdk_redeem_history.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RedeemHistoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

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
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextInputLayout tilDateFrom;

    @NonNull
    public final TextInputLayout tilDateTo;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final RelativeLayout root;

    public RedeemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull EliteErrorBinding emptyLayout, @NonNull CustomEditText etDateFrom, @NonNull CustomEditText etDateTo, @NonNull AppCompatImageButton imgBtnSearch, @NonNull LinearLayout linDateFrom, @NonNull LinearLayout linDateTo, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rellayDateSearch, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextInputLayout tilDateFrom, @NonNull TextInputLayout tilDateTo) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.etDateFrom = etDateFrom;
        this.etDateTo = etDateTo;
        this.imgBtnSearch = imgBtnSearch;
        this.linDateFrom = linDateFrom;
        this.linDateTo = linDateTo;
        this.progressBar = progressBar;
        this.rellayDateSearch = rellayDateSearch;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.tilDateFrom = tilDateFrom;
        this.tilDateTo = tilDateTo;
        this.historyList = recyclerView;
        this.loadMoreProgress = progressBar;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
