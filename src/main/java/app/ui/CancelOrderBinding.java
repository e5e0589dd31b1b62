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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
