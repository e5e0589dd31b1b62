/*
 * Fragment that shows a list of recharge plans passed to it in its arguments. It binds the
 * inflated layout by hand and fails with the resource name if the recycler view is absent. When
 * the "rechargePlanList" argument is present, it fills the recycler with a PlanAdapter in a
 * vertical linear layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

public class RechargePlansFragment extends BaseFragment {

    public RecyclerLayoutBinding binding;
    public ForwardingListener planListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_view_recharge_plans, container, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerViewRechargePlans);
        // A layout without this id fails here at once, rather than later when the adapter is set.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerViewRechargePlans);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RecyclerLayoutBinding((ConstraintLayout) view, recyclerView);
        Bundle arguments;
        ArrayList rechargePlanList = null;
        arguments = getArguments();
        if (arguments != null) {
            rechargePlanList = getArguments().getParcelableArrayList("rechargePlanList");
        }
        // With no arguments, or no list under that key, no adapter is set and the recycler stays
        // empty.
        if (rechargePlanList != null) {
            PlanAdapter plansAdapter = new PlanAdapter(getActivity(), rechargePlanList, new ActivityBackHandler(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(plansAdapter);
        }

        return binding.rootView;
    }

}
