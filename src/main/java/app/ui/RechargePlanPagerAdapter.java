/*
 * Supplies the ViewPager2 pages for recharge plans: each position gets a new RechargePlansFragment
 * whose arguments carry the plans of the group at that position. Each page also receives a
 * ForwardingListener tied to this adapter.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talletor.recharge.model.RechargePlans;

import java.util.ArrayList;

/**
 * One page per plan group. The page count follows items.size(), so the list must not change
 * without notifying the adapter.
 */
public final class RechargePlanPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<RechargePlans> items;
    public final OperatorSelectionCallback operatorCallback;

    public RechargePlanPagerAdapter(
            RechargePlanTabsFragment fragment,
            ArrayList<RechargePlans> plans,
            OperatorSelectionCallback operatorCallback
    ) {
        super(fragment);
        this.items   = plans;
        this.operatorCallback = operatorCallback;
    }

    @NonNull @Override
    public Fragment createFragment(int pos) {
        RechargePlansFragment f = new RechargePlansFragment();

        // The listener is set directly on the instance, unlike the plan list, which travels in the
        // arguments Bundle.
        f.planListener = new ForwardingListener(this);

        Bundle args = new Bundle();
        args.putParcelableArrayList(
                "rechargePlanList",
                items.get(pos).getPlans()
        );
        f.setArguments(args);
        return f;
    }

    /**
     * Reads the live list size, so an empty list gives no pages.
     */
    @Override public int getItemCount() { return items.size(); }
}
