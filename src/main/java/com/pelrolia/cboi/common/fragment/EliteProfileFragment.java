/*
 * Shows the member's profile and point balance from session data, and adjusts the host activity's
 * toolbar on every resume. Each resume attaches the list adapter once, then runs refreshProfile
 * and refreshPointBalance. Each of these displays stored data when it is present, and otherwise
 * shows a shimmer and requests the data, with its callback re-entering the same method. A flag per
 * request keeps that re-entry from requesting again when the fetched data is still empty. The host
 * must be EliteHomeActivity, since its views are reached by cast.
 */
package com.pelrolia.cboi.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.MyProfileAdapter;
import com.pelrolia.cboi.common.apimanager.CustomerDetailsApiManager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.member.commonapis.PointBalancePresenter;

public class EliteProfileFragment extends BaseFragment implements MyProfileAdapter.AccountOptionsClickListener, CustomerDetailsApiManager.CustomerDetailsListener {

    @BindView(R2.id.txt_name_initials)
    public CustomTextView txtNameInitials;
    @BindView(R2.id.txt_name)
    public CustomTextView txtName;
    @BindView(R2.id.txt_email)
    public CustomTextView txtEmail;
    @BindView(R2.id.txt_points)
    public CustomTextView txtPoints;
    @BindView(R2.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(R2.id.rv_profile)
    public RecyclerView rvProfile;
    @BindView(R2.id.shimmer_my_profile)
    public ShimmerFrameLayout shimmerMyProfile;
    @BindView(R2.id.shimmer_point_balance)
    public ShimmerFrameLayout shimmerPointBalance;

    public ApplicationDataModel applicationData;
    /**
     * Set when a balance fetch starts and not reset here; from then on a zero balance is displayed
     * instead of being fetched again.
     */
    public boolean pointBalanceRequested;
    private boolean detailsJustLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_profile, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the title, back arrow, search and pinned offers, and shows the logo and profile
        // area for this tab.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }

        // Checked so repeated resumes keep the first adapter instead of replacing it.
        if (rvProfile.getAdapter() == null)
            rvProfile.setAdapter(new MyProfileAdapter(getActivity(), this));

        refreshProfile();
        refreshPointBalance();
    }

    /**
     * An empty first name counts as "not loaded": the shimmer stays and details are requested.
     * onDetailsLoaded then calls back here once, and that call hides the shimmer without requesting.
     */
    public final void refreshProfile() {
        applicationData = SessionManager.getInstance(getActivity()).getApplicationData();

        tvVersionName.setText("Version 1.0.5");

        if (!TextUtils.isEmpty(applicationData.getFirstName())) {
            shimmerMyProfile.setVisibility(View.GONE);

            txtName.setText(applicationData.getFirstName());
            // An empty email shows as blank instead of being passed to the masking helper.
            txtEmail.setText(TextUtils.isEmpty(applicationData.getEmailId()) ? "" : Utils.getMaskedEmail(applicationData.getEmailId()));
            // substring(0, 1) cannot fail here since the name was checked non-empty above.
            txtNameInitials.setText(applicationData.getFirstName().substring(0, 1));
        } else if (detailsJustLoaded) {
            shimmerMyProfile.setVisibility(View.GONE);
        } else {
            shimmerMyProfile.setVisibility(View.VISIBLE);
            // The manager gets this fragment as listener; the result returns through
            // onDetailsLoaded or onDetailsFailed.
            new CustomerDetailsApiManager(getActivity(), this);
        }
    }

    public final void refreshPointBalance() {
        applicationData = SessionManager.getInstance(getActivity()).getApplicationData();

        // Example: a balance of 0 with no request yet starts a fetch; on success this method runs
        // again with the flag set and shows 0 rather than fetching in a loop.
        if (applicationData.getAvailablePoints() > 0 || pointBalanceRequested) {
            shimmerPointBalance.setVisibility(View.GONE);
            txtPoints.setText(applicationData.getAvailablePoints() + "");
            ((EliteHomeActivity) getActivity()).updateEarnedPoints();
        } else {
            shimmerPointBalance.setVisibility(View.VISIBLE);
            // Set before the request so the success callback's re-entry takes the display branch.
            pointBalanceRequested = true;
            PointBalancePresenter.shouldFetch = true;
            new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
                @Override
                public void onSuccess() {
                    refreshPointBalance();
                }

                @Override
                public void onError(String message) {
                    // The shimmer stays, and because pointBalanceRequested is still true the next
                    // resume shows the stored balance rather than fetching.
                    PointBalancePresenter.shouldFetch = true;
                }
            }, false).fetchPointBalance();
        }
    }

    @Override
    public void onDetailsLoaded() {
        detailsJustLoaded = true;
        refreshProfile();
        // Reset so a later resume with a still-empty name requests the details again.
        detailsJustLoaded = false;
    }

    /**
     * Nothing changes, so the profile shimmer stays visible until a later resume requests again.
     */
    @Override
    public void onDetailsFailed() {
        // do nothing
    }
}
