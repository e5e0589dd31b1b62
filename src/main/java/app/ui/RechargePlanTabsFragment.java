/*
 * Loads the recharge plans for one operator and region, showing a shimmer placeholder while they
 * load. The operator and region codes come from the fragment arguments and are kept in fields, so
 * a retry sends the same request. RechargePlanCallback is built with this fragment to handle the
 * reply. showPlansMessage swaps the shimmer for an empty view that has a message, a retry button
 * and a back button. onResume sets the title on the host RechargeBaseActivity's toolbar.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.recharge.activity.RechargeBaseActivity;

import java.util.HashMap;

public class RechargePlanTabsFragment extends BaseFragment implements View.OnClickListener {

    public static final int defaultPosition = 0;
    public RechargePlanTabsBinding layoutBinding;
    public OperatorSelectionCallback fragmentBinding;
    public String operatorCode;
    public String regionCode;

    /**
     * Static, so it takes the fragment as an argument. It always hides the shimmer and shows the
     * message; state true also hides the retry row, while false leaves that row as it was, so this
     * method never makes it visible.
     */
    public static void showPlansMessage(RechargePlanTabsFragment adapter, String message, boolean state) {
        adapter.layoutBinding.shimmerLayoutRechargePlans.setVisibility(View.GONE);
        adapter.layoutBinding.layoutEmptyView.layoutEmpty.setVisibility(View.VISIBLE);
        adapter.layoutBinding.layoutEmptyView.txtEmptyMessage.setText(message);
        if (state)
            adapter.layoutBinding.layoutEmptyView.layoutRetry.setVisibility(View.GONE);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_recharge_plan, container, false);
        // id always holds the view looked up last, so the exception names the first required view
        // that is missing.
        int id = R.id.layoutEmptyView;
        View emptyView = ViewBindings.findChildViewById(view, R.id.layoutEmptyView);
        if (emptyView != null) {
            // The included empty layout gets its own binding, reached afterwards as
            // layoutEmptyView.
            EliteErrorBinding emptyViewBinding = EliteErrorBinding.bind(emptyView);
            id = R.id.shimmerLayoutRechargePlans;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                    R.id.shimmerLayoutRechargePlans);
            if (shimmerLayout != null) {
                id = R.id.viewPlansPager;
                ViewPager2 plansPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPlansPager);
                if (plansPager != null) {
                    id = R.id.viewPlansTabLayout;
                    TabLayout plansTabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.viewPlansTabLayout);
                    if (plansTabLayout != null) {
                        layoutBinding = new RechargePlanTabsBinding((RelativeLayout) view, emptyViewBinding, shimmerLayout,
                                plansPager, plansTabLayout);

                        // The shimmer starts before the request, so the placeholder animates while
                        // it runs.
                        layoutBinding.shimmerLayoutRechargePlans.startShimmer();
                        // Without arguments no request is sent here and both codes stay null.
                        if (getArguments() != null) {
                            operatorCode = getArguments().getString("OperatorCode");
                            regionCode = getArguments().getString("RegionCode");

                            fetchRechargePlans(operatorCode, regionCode);
                        }

                        layoutBinding.layoutEmptyView.btnRetry.setOnClickListener(this);
                        layoutBinding.layoutEmptyView.btnBack.setOnClickListener(this);
                        return layoutBinding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void fetchRechargePlans(String operatorCode, String regionCode) {
        // Each call restores the loading state, so a retry after a message hides the empty view
        // and shows the shimmer again.
        layoutBinding.shimmerLayoutRechargePlans.setVisibility(View.VISIBLE);
        layoutBinding.layoutEmptyView.layoutEmpty.setVisibility(View.GONE);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) (getActivity()));
        apiRequest.setBaseUrl(AppConfig.recommendationApiUrl);
        // E.g. operator 12 and region 5 give Recharge/Operator/12/Region/5/Plans, appended to the
        // recommendation base URL.
        apiRequest.setUrl("Recharge/Operator/" + operatorCode + "/Region/" + regionCode + "/Plans");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ModuleId", "YOUR_MODULE_ID");
        apiRequest.setHeaders(headers);
        apiRequest.setResponseType(new RechargePlansTypeToken());
        ApiClient.getInstance().get(apiRequest, new RechargePlanCallback(this), false);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onClick(View v) {
        if (v.getId() == layoutBinding.layoutEmptyView.btnBack.getId()) {
            // Going through the OnBackPressedDispatcher lets any registered back callbacks run
            // before the default back action.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (v.getId() == layoutBinding.layoutEmptyView.btnRetry.getId()) {
            // Retry reuses the codes stored when the view was created.
            fetchRechargePlans(operatorCode, regionCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a RechargeBaseActivity or this cast throws; the title is set on every
        // resume because the toolbar belongs to the activity, not to this fragment.
        RechargeBaseActivity rechargeBaseActivity = (RechargeBaseActivity) getActivity();
        String title = getString(R.string.elite_sdk_toolbar_recharge_plan);
        rechargeBaseActivity.binding.toolbar.txtToolbarTitle.setVisibility(View.VISIBLE);
        rechargeBaseActivity.binding.toolbar.txtToolbarTitle.setText(title);
    }
}
