package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_flight_cancel_order.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CancelOrderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnCancel;

    @NonNull
    public final CustomRecyclerView recyclerOnwardJourney;

    @NonNull
    public final CustomRecyclerView recyclerReturnJourney;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final CustomTextView tvOnwardJourney;

    @NonNull
    public final CustomTextView tvReturnJourney;

    @NonNull
    public final RelativeLayout viewMain;

    @NonNull
    public final LinearLayout viewReturnJourney;

    @NonNull
    public final CustomTextView onwardTitleText;

    @NonNull
    public final CustomRecyclerView onwardPaxList;

    @NonNull
    public final LinearLayout returnLayout;

    @NonNull
    public final CustomTextView returnTitleText;

    @NonNull
    public final CustomRecyclerView returnPaxList;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout root;

    public CancelOrderBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnCancel, @NonNull CustomRecyclerView recyclerOnwardJourney, @NonNull CustomRecyclerView recyclerReturnJourney, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView tvOnwardJourney, @NonNull CustomTextView tvReturnJourney, @NonNull RelativeLayout viewMain, @NonNull LinearLayout viewReturnJourney) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.recyclerOnwardJourney = recyclerOnwardJourney;
        this.recyclerReturnJourney = recyclerReturnJourney;
        this.shimmerLayout = shimmerLayout;
        this.tvOnwardJourney = tvOnwardJourney;
        this.tvReturnJourney = tvReturnJourney;
        this.viewMain = viewMain;
        this.viewReturnJourney = viewReturnJourney;
        this.onwardTitleText = tvOnwardJourney;
        this.onwardPaxList = recyclerOnwardJourney;
        this.returnLayout = viewReturnJourney;
        this.returnTitleText = tvReturnJourney;
        this.returnPaxList = recyclerReturnJourney;
        this.contentLayout = viewMain;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
