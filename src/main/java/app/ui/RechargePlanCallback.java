/*
 * Handles the recharge plan reply for the tabs fragment. A successful reply with plans stops and
 * hides the shimmer loader and shows the tabs. It then gives the pager an adapter over a copy of
 * the plans and links the tabs to it. An empty plan list shows the no-plans message. Failures,
 * unsuccessful replies and null or unsuccessful responses show the error text. Nothing runs while
 * the fragment has no activity.
 */
package app.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class RechargePlanCallback implements ApiCallback {
    public final RechargePlanTabsFragment fragment;

    public RechargePlanCallback(RechargePlanTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        // The error paths pass false as the last argument; only the empty-plans case passes true.
        if (fragment.getActivity() != null)
            RechargePlanTabsFragment.showPlansMessage(fragment, fragment.getString(R.string.elite_sdk_error_text), false);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel unsuccessfulMessage) {
        if (fragment.getActivity() != null)
            RechargePlanTabsFragment.showPlansMessage(fragment, fragment.getString(R.string.elite_sdk_error_text), false);
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonArrayModel obj = (CommonJsonArrayModel) object;
        if (fragment.getActivity() != null) {

            if (obj != null && obj.isSuccess()) {
                if (obj.getData() != null && !obj.getData().isEmpty()) {
                    // The plans are copied into a new list, so the pager adapter holds its own
                    // list rather than the response's.
                    ArrayList data = new ArrayList();
                    data.addAll(obj.getData());

                    fragment.layoutBinding.loaderView.stopShimmer();
                    fragment.layoutBinding.loaderView.setVisibility(View.GONE);
                    fragment.layoutBinding.planTabs.setVisibility(View.VISIBLE);
                    fragment.layoutBinding.planTabs.setVisibility(View.VISIBLE);

                    // The adapter must be on the pager before the mediator attaches, because
                    // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
                    RechargePlanPagerAdapter adapter = new RechargePlanPagerAdapter(this.fragment, data, fragment.fragmentBinding);

                    fragment.layoutBinding.planPager.setAdapter(adapter);

                    RechargePlanTabsBinding binding = fragment.layoutBinding;

                    // Tab titles come from the callback built around the same adapter, so tabs and
                    // pages stay in step.
                    new TabLayoutMediator(

                            binding.planTabs,

                            binding.planPager,

                            new PermissionResultCallback(adapter, 17)

                    ).attach();

                } else {

                    RechargePlanTabsFragment.showPlansMessage(fragment, fragment.getString(R.string.elite_sdk_no_recharge_plan_found), true);

                }

            } else {

                RechargePlanTabsFragment.showPlansMessage(fragment, fragment.getString(R.string.elite_sdk_error_text), false);

            }

        }

    }
}
