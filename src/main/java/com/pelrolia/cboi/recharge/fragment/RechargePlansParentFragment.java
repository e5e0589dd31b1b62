/*
 * Fetches recharge plans for one operator and region and shows them as tabs over a non-scrolling
 * pager. A shimmer placeholder shows while loading and an error panel shows on failure.
 * onCreateView reads "OperatorCode" and "RegionCode" from the arguments and calls loadPlans, which
 * sends the request through NetworkService with GetRechargePlanResponseClass as the listener. That
 * listener either builds a ViewPlanTabPagerAdapter from the returned plans, passing
 * planClickListener along, or calls showError. The retry button repeats loadPlans with the stored
 * codes, and the cancel button goes back.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomNonScrollViewPager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.recharge.activity.RechargeBaseActivity;
import com.pelrolia.cboi.recharge.adapter.ViewPlanTabPagerAdapter;
import com.pelrolia.cboi.recharge.interfaces.RechargePlanClickListener;
import com.pelrolia.cboi.recharge.model.RechargePlans;

import java.util.ArrayList;

public class RechargePlansParentFragment extends BaseFragment {

    @BindView(R2.id.viewPlansTabLayout)
    public TabLayout viewPlansTabLayout;
    @BindView(R2.id.viewPlansPager)
    public CustomNonScrollViewPager viewPlansPager;
    @BindView(R2.id.shimmerLayoutRechargePlans)
    public ShimmerFrameLayout shimmerLayoutRechargePlans;
    @BindView(R2.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R2.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    /**
     * The operator and region codes are kept so that retry can resend the same request; both stay
     * null until the arguments are read.
     */
    public String operatorCode;
    public String regionCode;
    public RechargePlanClickListener planClickListener;

    public RechargePlansParentFragment() {
    }

    /**
     * Hides the shimmer and shows the error panel with errorMsg. When val is true the button row
     * is also hidden; calls with val false leave the row as it already is.
     */
    public static void showError(RechargePlansParentFragment rechargePlansParentFragment, String errorMsg, boolean val) {
        rechargePlansParentFragment.shimmerLayoutRechargePlans.setVisibility(View.GONE);
        rechargePlansParentFragment.layoutEmptyView.setVisibility(View.VISIBLE);
        rechargePlansParentFragment.tvErrorMsg.setText(errorMsg);
        if (val) {
            rechargePlansParentFragment.llBtnLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_recharge_plan, container, false);
        ButterKnife.bind(this, v);
        // Paired with the c() call made on the same layout once plans arrive.
        shimmerLayoutRechargePlans.b();

        // Without arguments no request is sent and both codes stay null.
        if (getArguments() != null) {
            operatorCode = getArguments().getString("OperatorCode");
            regionCode = getArguments().getString("RegionCode");
            loadPlans(operatorCode, regionCode);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the host being a RechargeBaseActivity so it can reach that activity's toolbar
        // title view.
        RechargeBaseActivity callingActivity = (RechargeBaseActivity) getActivity();
        String title = getString(R.string.elite_sdk_toolbar_recharge_plan);
        callingActivity.tvToolbarTitle.setVisibility(View.VISIBLE);
        callingActivity.tvToolbarTitle.setText(title);
    }

    @OnClick(R2.id.btnRetry)
    public void onClickRetry() {
        // Uses the codes saved in onCreateView. If they were never set, string concatenation puts
        // the text "null" into the request path.
        loadPlans(operatorCode, regionCode);
    }

    @OnClick(R2.id.btnCancel)
    public void onClickClose() {
        getActivity().onBackPressed();
    }

    /**
     * Puts the view back into its loading state first, so a retry after an error shows the shimmer
     * and hides the error panel again.
     */
    public void loadPlans(String operatorCode, String regionCode) {
        shimmerLayoutRechargePlans.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        Request<CommonJsonArrayModel<RechargePlans>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.rechargeBaseUrl);
        // Example: operator "OP1" and region "R2" give the path
        // Recharge/Operator/OP1/Region/R2/Plans, relative to rechargeBaseUrl.
        request.setUrl("Recharge/Operator/" + operatorCode + "/Region/" + regionCode + "/Plans");
        request.setHeaders(FcmExecutors.o0());
        // The anonymous TypeToken subclass keeps the generic type
        // CommonJsonArrayModel<RechargePlans> at runtime, so Gson can parse the response into it.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<RechargePlans>>() {
        });
        NetworkService.getInstance().postRequest(request, new GetRechargePlanResponseClass(), false);
    }

    /**
     * Receives the outcome of loadPlans. It is an inner class so it can reach the fragment's
     * views. Every callback first checks getActivity(), so a reply that arrives after the fragment
     * has left its activity changes nothing.
     */
    public class GetRechargePlanResponseClass implements RetrofitListener<CommonJsonArrayModel<RechargePlans>> {

        @Override
        public void onSuccess(CommonJsonArrayModel<RechargePlans> response) {
            if (getActivity() != null) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // Plans show only when the data list is non-empty. A null or empty list
                        // shows the no-plans message and hides the button row. A failed flag or a
                        // null response shows the generic error and leaves the buttons as they
                        // were.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            // The plans are copied into a new list, so the adapter holds a list
                            // separate from the response object.
                            ArrayList<RechargePlans> plansList = new ArrayList<>();
                            plansList.addAll(response.getData());

                            shimmerLayoutRechargePlans.c();
                            shimmerLayoutRechargePlans.setVisibility(View.GONE);
                            viewPlansTabLayout.setVisibility(View.VISIBLE);
                            // The pager is linked before its adapter is set; TabLayout then takes
                            // its tab titles from the adapter once the adapter is attached.
                            viewPlansTabLayout.setupWithViewPager(viewPlansPager);
                            ViewPlanTabPagerAdapter tabAdapter = new ViewPlanTabPagerAdapter(getChildFragmentManager(), plansList, planClickListener);
                            viewPlansPager.setAdapter(tabAdapter);
                        } else {
                            showError(RechargePlansParentFragment.this, getString(R.string.elite_sdk_no_recharge_plan_found), true);
                        }
                    } else {
                        showError(RechargePlansParentFragment.this, getString(R.string.elite_sdk_error_text), false);
                    }
                } else {
                    showError(RechargePlansParentFragment.this, getString(R.string.elite_sdk_error_text), false);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel errorResponse) {
            if (getActivity() != null) {
                showError(RechargePlansParentFragment.this, getString(R.string.elite_sdk_error_text), false);
            }
        }

        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() != null) {
                showError(RechargePlansParentFragment.this, getString(R.string.elite_sdk_error_text), false);
            }
        }
    }
}
