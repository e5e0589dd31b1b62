package com.talletor;

import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static com.talletor.RewardsJobsTest.shows;
import static com.talletor.RewardsOffersTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ui.ActiveGoalFragment;
import app.ui.EliteSearchFragment;
import app.ui.GiftCardSearchFragment;
import app.ui.HomeFragment;
import app.ui.MilestoneHistoryFragment;

import com.google.gson.JsonObject;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards jobs: the toolbar's search over gift cards, products and offers,
 * and a reward goal set from a milestone's products, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsSearchAndGoalsTest {
    private RewardsApi api;

    @Before
    public void setUp() throws Exception {
        RewardsJobsTest.endProcess();
        Phone.setUp();
        api = RewardsApi.start();
    }

    @After
    public void tearDown() {
        Phone.idleUntilCallsEnd(10000);
        RewardsApi.stop();
    }

    @Test
    public void searchFindsAGiftCardAndAnOfferByKey() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        home.findViewById(R.id.img_search_view).performClick();
        assertTrue(Phone.idleUntil(() -> top(home) instanceof GiftCardSearchFragment, 5000));
        GiftCardSearchFragment search = (GiftCardSearchFragment) top(home);
        home.binding.searchView.setQuery("fashion", false);
        assertTrue(Phone.idleUntil(() -> findByText(search.binding.rvEVoucher, "Fashion e-gift voucher") != null, 20000));
        assertTrue(findByText(search.getView(), "Shopping e-gift voucher") == null && search.offersList.isEmpty());
        home.binding.searchView.setQuery("dining", false);
        assertTrue(Phone.idleUntil(() -> findByText(search.binding.rvOffers, "10% off on dining") != null, 20000));
        assertTrue(api.calls.stream().anyMatch(c -> c.endsWith("/eliteoffers/offers?request.key=dining")));
        clickRow(findByText(search.binding.rvOffers, "10% off on dining"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EliteOfferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O-002", opened.getStringExtra("offer_id"));
    }

    /** On the offers tab the toolbar's search is the offer search: its rows name each offer found by key and its brand, and open it. */
    @Test
    public void theOffersTabsSearchFindsAnOfferByKey() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        ((View) findByText(home, home.getString(R.string.elite_sdk_offers_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, "Dining") != null, 20000));
        home.findViewById(R.id.img_search_view).performClick();
        assertTrue(Phone.idleUntil(() -> top(home) instanceof EliteSearchFragment, 5000));
        EliteSearchFragment search = (EliteSearchFragment) top(home);
        home.binding.searchView.setQuery("dining", false);
        assertTrue(Phone.idleUntil(() -> findByText(search.binding.list, "10% off on dining") != null
                && findByText(search.binding.list, "Spice Route") != null, 20000));
        clickRow(findByText(search.binding.list, "10% off on dining"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EliteOfferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O-002", opened.getStringExtra("offer_id"));
    }

    @Test
    public void aGoalIsSetFromAMilestoneAndShownInTheHistory() {
        JsonObject member = api.member("M100001");
        member.addProperty("points", 2000);
        Intent intent = new Intent(Phone.setUp(), EliteHomeActivity.class);
        intent.putExtra(SDKCommonFields.SSO_TOKEN, api.ssoTokenFor(RewardsOffersTest.CUSTOMER));
        intent.putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, 600_000L);
        EliteHomeActivity home = Robolectric.buildActivity(EliteHomeActivity.class, intent).setup().get();
        assertTrue(Phone.idleUntil(() -> shows(home, "2000"), 20000));
        ((View) findByText(home, home.getString(R.string.elite_sdk_rp_goals_tab_txt)).getParent()).performClick();
        HomeFragment tabs = home.homeFragment;
        ActiveGoalFragment goals = (ActiveGoalFragment) tabs.pagerAdapter.fragments.get(2);
        assertTrue(Phone.idleUntil(() -> goals.binding != null && goals.binding.milestoneTabLayout.getTabCount() == 6, 20000));
        assertEquals("2,000 - 10,000 PTS", String.valueOf(goals.binding.milestoneTabLayout.getTabAt(1).getText()));
        goals.binding.milestoneTabLayout.getTabAt(1).select();
        boolean listed = Phone.idleUntil(() -> findByText(goals.binding.mileStoneProductsViewPager, "Bluetooth speaker") != null, 20000);
        assertTrue(Phone.screen(home) + api.calls, listed);

        View row = findByText(goals.binding.mileStoneProductsViewPager, "Bluetooth speaker");
        while (row.findViewById(R.id.btnAddGoal) == null) row = (View) row.getParent();
        View addGoal = row.findViewById(R.id.btnAddGoal);
        assertEquals(home.getString(R.string.elite_sdk_add_goal), ((android.widget.TextView) addGoal).getText().toString());
        addGoal.performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_set_new_milestone)) != null, 5000));
        findByText(home, home.getString(R.string.elite_sdk_goal_set)).performClick();
        boolean set = Phone.idleUntil(() -> goals.binding.cvActiveGoal.getVisibility() == View.VISIBLE
                && shows(home, "You are 3,396 points away from your Goal"), 20000);
        assertTrue(Phone.screen(home) + api.calls, set);
        assertTrue(api.calls.contains("POST /V1/Cart"));

        // Another product of the milestone replaces the goal, once its sheet's question is answered Yes.
        View headphones = findByText(goals.binding.mileStoneProductsViewPager, "Over-ear headphones");
        while (headphones.findViewById(R.id.btnAddGoal) == null) headphones = (View) headphones.getParent();
        headphones.findViewById(R.id.btnAddGoal).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_confirm_replace_milestone)) != null, 5000));
        findByText(home, home.getString(R.string.elite_sdk_confirm_replace_milestone)).getRootView().findViewById(R.id.btnYes).performClick();
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/Remove")), 20000) && Phone.idleUntilCallsEnd(10000));
        JsonObject active = null;
        for (com.google.gson.JsonElement g : api.section("offerAndPaymentServices").getAsJsonObject("goals")
                .getAsJsonArray(member.get("uniqueId").getAsString())) {
            if ("Active".equals(g.getAsJsonObject().get("Status").getAsString())) active = g.getAsJsonObject();
        }
        assertEquals("P-1006", active == null ? null : active.get("ProductId").getAsString());

        goals.binding.tvMilestoneHistory.performClick();
        assertTrue(Phone.idleUntil(() -> top(home) instanceof MilestoneHistoryFragment
                && findByText(((MilestoneHistoryFragment) top(home)).binding.recyclerView, "Bluetooth speaker") != null, 20000));
        assertTrue(api.calls.stream().anyMatch(c -> c.endsWith("/CartHistory")));
    }
}
