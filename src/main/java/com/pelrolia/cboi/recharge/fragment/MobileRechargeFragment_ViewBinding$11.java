/*
 * Debounced click handler for the view-plan text. It hides the keyboard and checks that both an
 * operator code and a region code are chosen. If they are, it opens a plans fragment over the
 * recharge container, with those codes as arguments.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.recharge.activity.RechargeBaseActivity;

public class MobileRechargeFragment_ViewBinding$11 extends DebouncingOnClickListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$11(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void doClick(View view) {
        Utils.hideKeyboard(this.val$target.getActivity());
        // Both codes must be set before plans can open. If either is missing, the blank-operator
        // error appears on the operator layout and the handler stops. Unlike the continue handler,
        // this one does not create selectedOperator or selectedRegion, so it reads whatever
        // objects the fragment already holds.
        if (this.val$target.selectedOperator.getCode() == null || this.val$target.selectedRegion.getCode() == null) {
            this.val$target.tilOperator.setErrorEnabled(true);
            this.val$target.tilOperator.setError(this.val$target.getString(R.string.elite_sdk_error_blank_operator));
            return;
        }
                RechargePlansParentFragment rechargePlansParentFragment = new RechargePlansParentFragment();
                // The plan picked in the plans fragment comes back through
                // MobileRechargeFragment.onPlanSelected, with this handler's fragment as the
                // target.
                rechargePlansParentFragment.planClickListener = plan -> MobileRechargeFragment.onPlanSelected(this.val$target, plan);
                Bundle bundle = new Bundle();
                // The two codes travel under the keys OperatorCode and RegionCode.
                bundle.putString("OperatorCode", this.val$target.selectedOperator.getCode());
                bundle.putString("RegionCode", this.val$target.selectedRegion.getCode());
                rechargePlansParentFragment.setArguments(bundle);
                ((RechargeBaseActivity) this.val$target.getActivity()).addFragment(rechargePlansParentFragment, R.id.recharge_containerBase, Boolean.valueOf(true));
    }
}
