/*
 * Shows the user's profile screen: first name, masked email, initial letter, app version, point
 * balance and a list of profile options. onCreateView binds the layout's views into a
 * ProfileBinding. Each onResume adjusts the host EliteHomeActivity's toolbar, sets the options
 * adapter once, then calls loadProfile and refreshPoints. Both methods read the shared
 * ApplicationDataManager data, and when the needed value is missing they show a shimmer
 * placeholder and start a ProfileLoader or a PointBalanceFetcher, each given this fragment or a
 * handler wrapping it.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;

public class EliteProfileFragment extends BaseFragment implements Refreshable2 {
    public static final int DEFAULT_FLAG = 0;
    public ProfileBinding binding;
    public ApplicationDataModel applicationData;
    /**
     * Set once a point fetch starts and never cleared in this class, so at most one fetch starts
     * per fragment instance even if the balance stays at zero.
     */
    public boolean pointsRequested;

    public final void refreshPoints() {
        // The shared data is read again on each call rather than reusing the field, so values
        // updated elsewhere are picked up.
        this.applicationData = ApplicationDataManager.getInstance().getApplicationData();
        double points = this.applicationData.getAvailablePoints();
        // A balance of zero or less counts as not loaded. For example, if getAvailablePoints()
        // returns 0.0 on the first call, the shimmer shows and a fetch starts. A second call that
        // also sees 0.0 skips the fetch, hides the shimmer and shows the formatted balance.
        if (points <= 0.0d && !pointsRequested) {
            this.binding.shimmerPointBalance.setVisibility(View.VISIBLE);
            pointsRequested = true;
            // isFirstFetch is static, so setting it here affects every PointBalanceFetcher, not
            // only the one built on the next line.
            PointBalanceFetcher.isFirstFetch = true;
            PointBalanceFetcher pointBalanceFetcher = new PointBalanceFetcher(getActivity(), new SyncCallbackHandler(this), false);
            pointBalanceFetcher.fetchPointBalance();
            return;
        }
        this.binding.shimmerPointBalance.setVisibility(View.GONE);
        // The pattern "#.##" is passed to the formatter. The host activity's own points view is
        // then updated, so getActivity() must be an EliteHomeActivity for this cast.
        this.binding.txtPoints.setText(Utils.formatDecimalAndRounded(getActivity(), this.applicationData.getAvailablePoints(), "#.##"));
        ((EliteHomeActivity) getActivity()).updatePointsView();
    }

    public final void loadProfile() {
        this.applicationData = ApplicationDataManager.getInstance().getApplicationData();
        // The version label is set on every load, before the name check, so it shows even while
        // the profile is still loading.
        String versionName = getString(R.string.elite_sdk_version_name);
        this.binding.tvVersionName.setText("Version " + versionName);
        // A non-empty first name is taken to mean the profile details are present.
        if (!TextUtils.isEmpty(this.applicationData.getFirstName())) {
            this.binding.shimmerMyProfile.setVisibility(View.GONE);
            this.binding.txtName.setText(this.applicationData.getFirstName());
            if (!TextUtils.isEmpty(this.applicationData.getEmailId())) {
                // The email is shown masked. An empty email sets empty text, which clears anything
                // shown earlier.
                this.binding.txtEmail.setText(Utils.getMaskedEmail(this.applicationData.getEmailId()));
            } else {
                this.binding.txtEmail.setText("");
            }
            // The initial is the first character of the first name, so "Sam" gives "S". The name
            // is known to be non-empty here, so substring(0, 1) cannot go out of range.
            this.binding.txtNameInitials.setText(this.applicationData.getFirstName().substring(0, 1));
            return;
        }
        this.binding.shimmerMyProfile.setVisibility(View.VISIBLE);
        // No field keeps the loader, and each call made while the name is empty builds a new one.
        new ProfileLoader(getActivity(), this);
    }

    @Override
    public void refresh() {
        // A refresh reloads only the profile, not the point balance. It follows loaded details, so
        // a first name that is still empty hides the shimmer instead of requesting again.
        if (TextUtils.isEmpty(ApplicationDataManager.getInstance().getApplicationData().getFirstName())) {
            this.binding.shimmerMyProfile.setVisibility(View.GONE);
            return;
        }
        loadProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_elite_profile, container, false);
        // id follows the view being looked up, so if any required view is missing, the exception
        // names its resource. The three layouts checked first must exist but are not stored in the
        // binding.
        int id = R.id.linLayPoints;
        LinearLayout linLayPoints = ViewBindings.findChildViewById(root, id);
        if (linLayPoints != null) {
            id = R.id.linLayProfileOptions;
            LinearLayout linLayProfileOptions = ViewBindings.findChildViewById(root, id);
            if (linLayProfileOptions != null) {
                id = R.id.relLayProfile;
                RelativeLayout relLayProfile = ViewBindings.findChildViewById(root, id);
                if (relLayProfile != null) {
                    id = R.id.rv_profile;
                    RecyclerView rvProfile = ViewBindings.findChildViewById(root, id);
                    if (rvProfile != null) {
                        id = R.id.shimmer_my_profile;
                        ShimmerFrameLayout shimmerMyProfile = ViewBindings.findChildViewById(root, id);
                        if (shimmerMyProfile != null) {
                            id = R.id.shimmer_point_balance;
                            ShimmerFrameLayout shimmerPointBalance = ViewBindings.findChildViewById(root, id);
                            if (shimmerPointBalance != null) {
                                id = R.id.tvVersionName;
                                CustomTextView tvVersionName = ViewBindings.findChildViewById(root, id);
                                if (tvVersionName != null) {
                                    id = R.id.txt_email;
                                    CustomTextView txtEmail = ViewBindings.findChildViewById(root, id);
                                    if (txtEmail != null) {
                                        id = R.id.txt_name;
                                        CustomTextView txtName = ViewBindings.findChildViewById(root, id);
                                        if (txtName != null) {
                                            id = R.id.txt_name_initials;
                                            CustomTextView txtNameInitials = ViewBindings.findChildViewById(root, id);
                                            if (txtNameInitials != null) {
                                                id = R.id.txt_points;
                                                CustomTextView txtPoints = ViewBindings.findChildViewById(root, id);
                                                if (txtPoints != null) {
                                                    // The layout's root must itself be a
                                                    // NestedScrollView for this cast to succeed.
                                                    NestedScrollView nestedScrollView = (NestedScrollView) root;
                                                    this.binding = new ProfileBinding(nestedScrollView, rvProfile, shimmerMyProfile, shimmerPointBalance, tvVersionName, txtEmail, txtName, txtNameInitials, txtPoints);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // For this screen the toolbar shows only the back button and the title; search, cart,
        // points, logo and notification icon are hidden.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).binding.searchLayout.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.cartLayout.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.backButton.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.pointsLayout.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.appLogo.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.notificationIcon.setVisibility(View.GONE);
        }
        // The adapter is set only once, so resuming again keeps the existing adapter instead of
        // replacing it.
        if (binding.rvProfile.getAdapter() == null) {
            binding.rvProfile.setAdapter(new ProfilePageAdapter(getActivity(), this));
        }
        // On each resume the profile is loaded before the point balance is refreshed.
        loadProfile();
        refreshPoints();
    }
}
