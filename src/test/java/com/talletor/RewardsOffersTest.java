package com.talletor;

import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static com.talletor.RewardsJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AffiliateDialogFragment;
import app.ui.DownTimeDialogFragment;
import app.ui.EliteCategoriesFragment;
import app.ui.EliteOfferHomeFragment;
import app.ui.EliteOfferListFragment;
import app.ui.OfferDetailFragment;
import app.ui.WebViewDialogFragment;

import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.zaltelin.centralbank.BankChequesTest;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards jobs: the offers tab of the rewards home (opened as the bank
 * dashboard's rewards tile opens it) lists offers by category, opens one, pins and unpins offers,
 * and sends the member to an affiliate partner, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsOffersTest {
    static final String CUSTOMER = "1000000123";
    RewardsApi api;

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

    static EliteHomeActivity openHome(RewardsApi api) {
        Intent intent = new Intent(Phone.setUp(), EliteHomeActivity.class);
        intent.putExtra(SDKCommonFields.SSO_TOKEN, api.ssoTokenFor(CUSTOMER));
        intent.putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, 600_000L);
        EliteHomeActivity home = Robolectric.buildActivity(EliteHomeActivity.class, intent).setup().get();
        assertTrue(Phone.idleUntil(() -> shows(home, "12,500") || shows(home, "12500"), 20000));
        return home;
    }

    /** The offers tab, then the list of the named category. */
    static EliteOfferListFragment openCategory(EliteHomeActivity home, String category) {
        if (findByText(home, category) == null) {
            ((View) findByText(home, home.getString(R.string.elite_sdk_offers_tab_txt)).getParent()).performClick();
        }
        assertTrue(Phone.idleUntil(() -> findByText(home, category) != null, 20000));
        clickRow(findByText(home, category));
        assertTrue(Phone.idleUntil(() -> top(home) instanceof EliteOfferListFragment
                && !((EliteOfferListFragment) top(home)).products.isEmpty(), 20000));
        return (EliteOfferListFragment) top(home);
    }

    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(
                activity instanceof EliteHomeActivity ? R.id.containerBase : R.id.fragmentContainer);
    }

    static List<String> names(EliteOfferListFragment list) {
        List<String> names = new ArrayList<>();
        for (HomeOffersModel offer : list.products) names.add(offer.getName());
        return names;
    }

    /** The offer's row opens its details in the offers screen, read from the stand-in. */
    static EliteOfferActivity openOffer(EliteHomeActivity home, String name) {
        View list = top(home).getView();
        assertTrue(Phone.idleUntil(() -> findByText(list, name) != null, 5000));
        clickRow(findByText(list, name));
        Activity next = Phone.followNext();
        assertTrue(String.valueOf(next), next instanceof EliteOfferActivity);
        return (EliteOfferActivity) next;
    }

    @Test
    public void offersOfTwoCategoriesAreListedAndOneOpens() {
        EliteHomeActivity home = openHome(api);
        EliteOfferListFragment dining = openCategory(home, "Dining");
        assertEquals(List.of("5% cashback on groceries", "10% off on dining", "Movie tickets at Rs 99"), names(dining));
        home.getOnBackPressedDispatcher().onBackPressed();
        EliteOfferListFragment travel = openCategory(home, "Travel");
        assertEquals(List.of("Flat Rs 200 off on travel"), names(travel));
        assertTrue(api.calls.stream().anyMatch(c -> c.contains("request.categoryId=OC-2")));
        home.getOnBackPressedDispatcher().onBackPressed();
        openCategory(home, "Dining");
        EliteOfferActivity offer = openOffer(home, "10% off on dining");
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/eliteoffers/offers/id/O-002")), 20000));
        assertTrue(Phone.idleUntil(() -> top(offer) instanceof OfferDetailFragment && ((OfferDetailFragment) top(offer)).offerDetails != null
                && "Spice Route".equals(((OfferDetailFragment) top(offer)).offerDetails.getBrandName()), 20000));
    }

    /** The pin box of an offer's card in a list. */
    static void togglePin(EliteOfferListFragment list, String name) {
        View v = findByText(list.getView(), name);
        while (v.findViewById(R.id.cb_pinned) == null) v = (View) v.getParent();
        v.findViewById(R.id.cb_pinned).performClick();
    }

    static EliteOfferListFragment openPinned(EliteHomeActivity home) {
        home.findViewById(R.id.ivPinnedOffers).performClick();
        assertTrue(Phone.idleUntil(() -> top(home) instanceof EliteOfferListFragment
                && ((EliteOfferListFragment) top(home)).isWishListCall && !((EliteOfferListFragment) top(home)).products.isEmpty(), 20000));
        return (EliteOfferListFragment) top(home);
    }

    @Test
    public void aPinnedOfferIsInThePinnedListUntilUnpinned() {
        EliteHomeActivity home = openHome(api);
        togglePin(openCategory(home, "Dining"), "5% cashback on groceries");
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/eliteoffers/pin")), 20000));
        EliteOfferListFragment pinned = openPinned(home);
        assertEquals(List.of("10% off on dining", "5% cashback on groceries"), names(pinned));
        togglePin(pinned, "5% cashback on groceries");
        assertEquals(List.of("10% off on dining"), names(pinned));
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/eliteoffers/unpin")), 20000));
        home.getOnBackPressedDispatcher().onBackPressed();
        Phone.settle(300);
        assertEquals(List.of("10% off on dining"), names(openPinned(home)));
    }

    /** An online offer's Get offer shows the programme's disclaimer from the stand-in; Proceed opens the partner's page. */
    @Test
    public void anOnlineOfferOpensThePartnerAfterTheDisclaimer() {
        EliteHomeActivity home = openHome(api);
        RewardsJobsTest.scrollAll(openCategory(home, "Dining").getView());
        EliteOfferActivity offer = openOffer(home, "Movie tickets at Rs 99");
        assertTrue(Phone.idleUntil(() -> top(offer) instanceof OfferDetailFragment
                && ((OfferDetailFragment) top(offer)).binding.btnGetOffer.getVisibility() == View.VISIBLE, 20000));
        ((OfferDetailFragment) top(offer)).binding.btnGetOffer.performClick();
        assertTrue(Phone.idleUntil(() -> findByText(offer, "Proceed") != null
                && Phone.texts(Phone.windows().get(Phone.windows().size() - 1)).contains("Offers are provided by partner merchants."), 20000));
        findByText(offer, "Proceed").performClick();
        assertTrue(Phone.idleUntil(() -> offer.getSupportFragmentManager().findFragmentByTag("Constraints") instanceof WebViewDialogFragment
                && ((WebViewDialogFragment) offer.getSupportFragmentManager().findFragmentByTag("Constraints")).binding != null, 5000));
        WebViewDialogFragment page = (WebViewDialogFragment) offer.getSupportFragmentManager().findFragmentByTag("Constraints");
        assertEquals("https://movies.partner.example/rs99", shadowOf(page.binding.webview).getLastLoadedUrl());
    }

    /** The offers tab's View all shows every category as a card; a card opens that category's offers. */
    @Test
    public void everyCategoryIsShownAndOneOpensItsOffers() {
        EliteHomeActivity home = openHome(api);
        ((View) findByText(home, home.getString(R.string.elite_sdk_offers_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, "Dining") != null, 20000));
        EliteOfferHomeFragment offers = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EliteOfferHomeFragment) offers = (EliteOfferHomeFragment) f;
        }
        offers.binding.textEight.performClick();
        assertTrue(Phone.idleUntil(() -> top(home) instanceof EliteCategoriesFragment
                && findByText(top(home).getView(), "Travel") != null, 5000));
        clickRow(findByText(top(home).getView(), "Travel"));
        assertTrue(Phone.idleUntil(() -> top(home) instanceof EliteOfferListFragment
                && names((EliteOfferListFragment) top(home)).contains("Flat Rs 200 off on travel"), 20000));
    }

    /**
     * An affiliate offer asks for the card's digits (a card outside the bank's BIN list is refused)
     * and the mobile number, records the visit and opens the partner.
     */
    @Test
    public void anAffiliateOfferRecordsTheVisitAndOpensThePartner() {
        EliteHomeActivity home = openHome(api);
        clickRow(findByText(openCategory(home, "Dining").getView(), "5% cashback on groceries"));
        assertTrue(Phone.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("") instanceof AffiliateDialogFragment
                && ((AffiliateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("")).isResumed(), 5000));
        AffiliateDialogFragment dialog = (AffiliateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
        // The card must be one of the bank's: its first six digits are checked against the BIN list.
        assertTrue(api.calls.stream().anyMatch(c -> c.endsWith("/Wrap/G/")));
        dialog.binding.edtSixDigit.setText("999999");
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_error_invalid_card_no)) != null, 5000));
        assertEquals("", dialog.binding.edtSixDigit.getText().toString());
        dialog.binding.edtSixDigit.setText("411111");
        dialog.binding.edtFourDigit.setText("1111");
        dialog.binding.edtMobile.setText("9876543210");
        dialog.binding.checkTermsCond.setChecked(true);
        dialog.binding.btnProceed.performClick();
        assertTrue(Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        Intent partner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, partner.getAction());
        assertEquals("https://groceries.partner.example/cashback", String.valueOf(partner.getData()));
        assertTrue(api.calls.stream().anyMatch(c -> c.endsWith("/eliteoffers/track")));
    }

    /** While the programme is down the home shows the server's downtime message, and the dialog re-created when the phone turns shows it too. */
    @Test
    public void theDowntimeMessageStaysWhenThePhoneTurns() {
        String message = "Rewards are under maintenance until 6 am.";
        api.section("programConfiguration").getAsJsonObject("Version").addProperty("IsDownTime", true);
        api.section("programConfiguration").getAsJsonObject("Version").addProperty("Message", message);
        EliteHomeActivity home = openHome(api);
        assertTrue(Phone.idleUntil(() -> shows(home, message), 20000));
        Activity turned = BankChequesTest.turn(home);
        List<Fragment> dialogs = new ArrayList<>(((FragmentActivity) turned).getSupportFragmentManager().getFragments());
        dialogs.removeIf(f -> !(f instanceof DownTimeDialogFragment));
        assertFalse(dialogs.isEmpty());
        for (Fragment f : dialogs) assertEquals(message, ((DownTimeDialogFragment) f).binding.tvMessage.getText().toString());
    }
}
