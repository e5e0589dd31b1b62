/*
 * Shows a list of recharge plans, passed in as the "rechargePlanList" parcelable argument, with
 * one RecyclerView row per plan through ViewPlanListAdapter. Tapping a plan forwards its plan code
 * to planClickListener, if one is set, and then goes back as if the back button were pressed. With
 * no arguments or no list, the RecyclerView is left without an adapter.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.recharge.adapter.ViewPlanListAdapter;
import com.pelrolia.cboi.recharge.interfaces.RechargePlanClickListener;
import com.pelrolia.cboi.recharge.model.RechargePlans;

import java.util.ArrayList;

public class RechargePlansFragment extends BaseFragment {

    @BindView(R2.id.recyclerViewRechargePlans)
    public RecyclerView recyclerViewRechargePlans;
    /**
     * This field is public and is not assigned here; when it is null, a tap only navigates back.
     */
    public RechargePlanClickListener planClickListener;

    public RechargePlansFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_view_recharge_plans, container, false);
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        ArrayList<RechargePlans> plansList = null;
        if (args != null) {
            plansList= args.getParcelableArrayList("rechargePlanList");
        }
        if (plansList != null) {
            ViewPlanListAdapter adapter = new ViewPlanListAdapter(getActivity(), plansList, new RechargePlanClickListener() {
                @Override
                public void onPlanClick(String planCode) {
                    if (planClickListener != null) {
                        planClickListener.onPlanClick(planCode);
                    }
                    // Back is pressed after the listener call, so the receiver gets the plan code
                    // before this screen is left.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            // A default LinearLayoutManager lays the plan rows out in one vertical list.
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            recyclerViewRechargePlans.setLayoutManager(layoutManager);
            recyclerViewRechargePlans.setAdapter(adapter);
        }

        return v;
    }
}
