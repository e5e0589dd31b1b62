package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_profile.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ProfileBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvProfile;

    @NonNull
    public final ShimmerFrameLayout shimmerMyProfile;

    @NonNull
    public final ShimmerFrameLayout shimmerPointBalance;

    @NonNull
    public final CustomTextView tvVersionName;

    @NonNull
    public final CustomTextView txtEmail;

    @NonNull
    public final CustomTextView txtName;

    @NonNull
    public final CustomTextView txtNameInitials;

    @NonNull
    public final CustomTextView txtPoints;

    @NonNull
    public final NestedScrollView root;

    public ProfileBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvProfile, @NonNull ShimmerFrameLayout shimmerMyProfile, @NonNull ShimmerFrameLayout shimmerPointBalance, @NonNull CustomTextView tvVersionName, @NonNull CustomTextView txtEmail, @NonNull CustomTextView txtName, @NonNull CustomTextView txtNameInitials, @NonNull CustomTextView txtPoints) {
        this.rootView = rootView;
        this.rvProfile = rvProfile;
        this.shimmerMyProfile = shimmerMyProfile;
        this.shimmerPointBalance = shimmerPointBalance;
        this.tvVersionName = tvVersionName;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
        this.txtNameInitials = txtNameInitials;
        this.txtPoints = txtPoints;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
