/*
 * After the points balance is refreshed, shows it on the active goal fragment and builds the
 * milestone tabs from it. It computes a rising list of point thresholds, turns consecutive
 * thresholds into MilestonePoints ranges priced with Utils.getAmountForPoint, loads products for
 * the second-to-third threshold range, and binds the ranges to a tabbed ViewPager. The fragment's
 * historyList and productList are refilled in place.
 */
package app.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.rpgoals.models.MilestonePoints;

import java.util.ArrayList;

public final class MilestoneTabsSetup implements OperatorCallback {
    public final ActiveGoalFragment fragment;
    public MilestoneTabsSetup(ActiveGoalFragment frg) { this.fragment = frg; }

    /**
     * An error result does nothing here; the balance shimmer is hidden only in onDone.
     */
    @Override public void onResult(String error) {}

    @Override public void onDone() {
        ActiveGoalFragment frg = fragment;
        if (frg.getActivity() == null) return;
        frg.pointsValue = ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints();
        frg.binding.tvUserAvailablePoints.setText(Utils.getFormatedNumber(frg.pointsValue));
        frg.binding.shimmerPointBalance.setVisibility(View.GONE);
        frg.binding.tvUserAvailablePoints.setVisibility(View.VISIBLE);
        // Checked again before the milestone work, which needs the activity for price conversion
        // and resources.
        if (frg.getActivity() == null) return;

        ArrayList<Double> ptList = frg.historyList;
        ArrayList<MilestonePoints> pList = frg.productList;
        // Both lists are cleared first so a repeated callback rebuilds them instead of appending.
        ptList.clear(); pList.clear();

        // Thresholds: current points, the next round 10,000 above them, then growing fixed steps
        int count = frg.pointsValue == 0.0 ? 6 : 7;
        double prev = 0.0;
        // Six thresholds are built for a zero balance and seven otherwise.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                prev = frg.pointsValue;
                // A balance that is not positive starts the list at that balance plus 10,000, e.g.
                // 0 gives 10,000.
                if (!(prev > 0.0)) prev += 10000;
            } else if (i == 1) {
                // Rounds the first threshold up to a multiple of 10,000, e.g. 23,700 gives 30,000;
                // an exact multiple such as 20,000 moves on to 30,000, and a gap under 500, as
                // 29,800 to 30,000, rounds 34,800 up to 40,000 instead.
                prev = Math.ceil((ptList.get(0) / 10000)) * 10000;
                if (ptList.get(0) % prev == 0) prev = ptList.get(0) + 10000;
                if (prev - ptList.get(0) < 500)
                    prev = Math.ceil((ptList.get(0) + 5000) / 10000) * 10000;
            } else if (i == 2) {
                // Later thresholds add 15,000, then 25,000 each, with 100,000 for the last; from
                // 23,700 this gives 23,700, 30,000, 45,000, 70,000, 95,000, 120,000, 220,000.
                prev = prev + 15000;
            } else if (i == count - 1) {
                prev = prev + 100000;
            } else {
                prev = prev + 25000;
            }
            ptList.add(prev);
        }
        // One range per threshold except the last; the first is a single balance label with
        // minimum price 1.0, later ones run from the previous threshold to the current.
        for (int j = 0; j < ptList.size() - 1; j++) {
            String bpts = Utils.getFormatedNumber(ptList.get(j));
            MilestonePoints msp = new MilestonePoints();
            if (j > 0) {
                String alp = Utils.getFormatedNumber(ptList.get(j - 1)) + " - " + bpts + " PTS";
                msp.setMileStonePoints(alp);
                msp.setMinPrice(Utils.getAmountForPoint(frg.getActivity(), ptList.get(j - 1)));
            } else {
                msp.setMileStonePoints(bpts + " PTS");
                msp.setMinPrice(1.0);
            }
            msp.setMaxPrice(Utils.getAmountForPoint(frg.getActivity(), ptList.get(j)));
            pList.add(msp);
        }
        MilestonePoints msPoints = new MilestonePoints();
        // Products are loaded for the range between the items at index 1 and 2, e.g. 30,000 to
        // 45,000 points converted to amounts.
        msPoints.setMinPrice(Utils.getAmountForPoint(frg.getActivity(), (Double) ListUtils.getItem(ptList, 1)));
        msPoints.setMaxPrice(Utils.getAmountForPoint(frg.getActivity(), (Double) ListUtils.getItem(ptList, 2)));
        new ProductLoader().loadProducts(frg.getActivity(), msPoints, new MilestoneCallback(frg));

        frg.binding.milestoneTabLayout.setSelectedTabIndicatorColor(frg.getActivity().getResources().getColor(R.color.elite_sdk_app_color));
        MileStonePagerAdapter pagerAdapter = new MileStonePagerAdapter(frg.getChildFragmentManager(), frg.getLifecycle(), pList);
        frg.binding.mileStoneProductsViewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through the tabs.
        frg.binding.mileStoneProductsViewPager.setUserInputEnabled(false);
        // attach must come after setAdapter, since the mediator needs the pager's adapter when it
        // is attached.
        new TabLayoutMediator(frg.binding.milestoneTabLayout, frg.binding.mileStoneProductsViewPager, new PermissionResultCallback(pagerAdapter, 15)).attach();
    }
}
