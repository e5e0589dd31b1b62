package com.talletor;

import static com.talletor.RewardsJobsTest.findByText;
import static com.talletor.RewardsJobsTest.shows;
import static com.talletor.RewardsOffersTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.ui.CashConfirmDialog;
import app.ui.ContactDialogFragment;
import app.ui.EliteOfferHomeFragment;
import app.ui.OfferDetailFragment;
import app.ui.OfferReviewFragment;
import app.ui.OtpBottomSheetFragment;
import app.ui.PaymentFragment;
import app.ui.PaymentStatusFragment;

import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.payment.activity.PaymentActivity;
import com.zaltelin.CentralBank.R;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.Phone;
import rewards.OfferAndPaymentServices;
import rewards.RewardsApi;

/**
 * Rewards jobs: an offer bought from its details page goes through the
 * SDK's payment path (order, OTP sheet, payment, the card gateway for a cash share, order
 * confirmation, status), against the rewards API stand-in, which charges the points.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsPaymentTest {
    private static final String MEMBER = "M100001";
    private static final String DINING = "10% off on dining";
    private RewardsApi api;
    private ActivityController<EliteHomeActivity> homeController;
    private EliteOfferActivity offer;
    /** The OTP the stand-in sent last. */
    private String otp;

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

    private EliteHomeActivity openHome() {
        Intent intent = new Intent(Phone.setUp(), EliteHomeActivity.class);
        intent.putExtra(SDKCommonFields.SSO_TOKEN, api.ssoTokenFor(RewardsOffersTest.CUSTOMER));
        intent.putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, 600_000L);
        homeController = Robolectric.buildActivity(EliteHomeActivity.class, intent).setup();
        EliteHomeActivity home = homeController.get();
        assertTrue(Phone.idleUntil(() -> shows(home, "12500"), 20000));
        return home;
    }

    /** The offer's details, with this many bought, reviewed; Make payment opens the payment screen. */
    private PaymentActivity buy(EliteHomeActivity home, int quantity) {
        RewardsOffersTest.openCategory(home, "Dining");
        offer = RewardsOffersTest.openOffer(home, DINING);
        assertTrue(Phone.idleUntil(() -> shows(offer, "10% off on your dining bill at Spice Route."), 20000));
        OfferDetailFragment details = (OfferDetailFragment) top(offer);
        for (int i = 1; i < quantity; i++) {
            details.binding.ivPlus.performClick();
        }
        details.binding.checkTermsCond.performClick();
        details.binding.btnBookOffer.performClick();
        assertTrue(Phone.idleUntil(() -> top(offer) instanceof OfferReviewFragment, 5000));
        return makePayment();
    }

    private PaymentActivity makePayment() {
        ((OfferReviewFragment) top(offer)).binding.btnMakePayment.performClick();
        assertTrue(Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        Activity next = Phone.followNext();
        assertTrue(String.valueOf(next), next instanceof PaymentActivity);
        return (PaymentActivity) next;
    }

    /** Pay now, then the OTP the stand-in sent to the member's phone (or another) in the OTP sheet. */
    private void payWithOtp(PaymentActivity pay, boolean right) {
        PaymentFragment payment = (PaymentFragment) top(pay);
        if (payment.callbackHandler == null || !payment.callbackHandler.isAdded()) {
            payment.binding.searchButton.performClick();
        }
        assertTrue(Phone.idleUntil(() -> payment.callbackHandler != null && payment.callbackHandler.isResumed(), 20000));
        String sent = OfferAndPaymentServices.takeOtp(api, Phone.MOBILE_NUMBER);
        otp = sent != null ? sent : otp;
        OtpBottomSheetFragment sheet = payment.callbackHandler;
        sheet.binding.etOtp.setText(right ? otp : otp.substring(0, 5) + (otp.charAt(5) == '0' ? '1' : '0'));
        sheet.binding.buttonSubmit.performClick();
    }

    /** A card in the payment form and the right OTP: the gateway's page opens in its dialog. */
    private CashConfirmDialog payByCard(PaymentActivity pay) {
        PaymentFragment payment = (PaymentFragment) top(pay);
        payment.binding.emailInput.setText("4111111111111111");
        payment.binding.nameInput.setText("Asha Rao");
        payment.binding.departureInput.setText("12");
        payment.binding.arrivalInput.setText("2030");
        payment.binding.phoneInput.setText("123");
        payWithOtp(pay, true);
        assertTrue(Phone.idleUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("") instanceof CashConfirmDialog, 20000));
        CashConfirmDialog gateway = (CashConfirmDialog) pay.getSupportFragmentManager().findFragmentByTag("");
        return gateway;
    }

    private static PaymentStatusFragment status(PaymentActivity pay) {
        assertTrue(Phone.idleUntil(() -> top(pay) instanceof PaymentStatusFragment, 20000));
        return (PaymentStatusFragment) top(pay);
    }

    /** The message of the SDK's latest toast (a view of its own). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.text_toast)).getText());
    }

    private double points() {
        return api.member(MEMBER).get("points").getAsDouble();
    }

    @Test
    public void anOfferBoughtWithPointsLowersTheBalance() {
        EliteHomeActivity home = openHome();
        PaymentActivity pay = buy(home, 1);
        PaymentFragment payment = (PaymentFragment) top(pay);
        assertEquals(500, payment.pointAmount, 0.001);
        assertEquals(0, payment.cardAmount, 0.001);
        payWithOtp(pay, true);
        status(pay);
        assertTrue(shows(pay, "Payment done successfully"));
        assertEquals(10_500, points(), 0.001);

        status(pay).binding.buttonDone.performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EliteHomeActivity.class.getName(), back.getComponent().getClassName());
        homeController.pause().stop().restart().start().resume();
        home.getOnBackPressedDispatcher().onBackPressed();
        Phone.settle(300);
        ((View) findByText(home, home.getString(R.string.elite_sdk_home_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> shows(home, "10500"), 20000));

        // The bought offer is now the member's: the offers tab's savings card counts and lists it.
        ((View) findByText(home, home.getString(R.string.elite_sdk_offers_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof EliteOfferHomeFragment && f.isResumed()) {
                    EliteOfferHomeFragment offers = (EliteOfferHomeFragment) f;
                    return "1".contentEquals(offers.binding.textOne.getText()) && "50.0".contentEquals(offers.binding.textSix.getText())
                            && findByText(offers.binding.recyclerThree, DINING) != null;
                }
            }
            return false;
        }, 20000));
    }

    @Test
    public void pointsPlusCashGoesThroughTheGatewayAndThenPointsRunOut() {
        EliteHomeActivity home = openHome();
        PaymentActivity pay = buy(home, 9);
        PaymentFragment payment = (PaymentFragment) top(pay);
        assertEquals(3125, payment.pointAmount, 0.001);
        assertEquals(1375, payment.cardAmount, 0.001);
        CashConfirmDialog gateway = payByCard(pay);
        WebView web = gateway.binding.webView;
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        System.out.println("The gateway page loads: " + form);
        assertTrue(form, form.contains("action=\"https://gateway.payment.example/cash/pay\"") && form.contains("value=\"1375.0\""));
        // The gateway takes the card and sends the page back to the programme's success address.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://gateway.payment.example/cash/success");
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/Payment/Cash/Confirm")), 20000));
        status(pay);
        assertTrue(shows(pay, "Payment done successfully"));
        assertEquals(0, points(), 0.001);

        // With no points left, the SDK's own check stops the next order before it is placed.
        long orders = api.calls.stream().filter(c -> c.endsWith("/Order")).count();
        pay.finish();
        ((OfferReviewFragment) top(offer)).binding.btnMakePayment.performClick();
        String refused = offer.getString(R.string.elite_sdk_insufficient_point_error);
        assertTrue(Phone.idleUntil(() -> findByText(offer, refused) != null, 20000));
        assertEquals(orders, api.calls.stream().filter(c -> c.endsWith("/Order")).count());
    }

    /** An image of the gateway page that fails to load leaves the page open and the payment dialog as it was. */
    @Test
    public void aFailedImageOnTheGatewayPageKeepsThePaymentDialog() {
        PaymentActivity pay = buy(openHome(), 9);
        CashConfirmDialog gateway = payByCard(pay);
        WebView web = gateway.binding.webView;
        WebResourceRequest logo = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://gateway.payment.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, logo, null);
        Phone.settle(200);
        assertFalse(shadowOf(gateway.getDialog()).isCancelable());
        assertFalse("ERROR".equals(toast()));
    }

    /**
     * The cash share by UPI: the stand-in's check (Payment/VerifyUpi) refuses an unknown UPI ID and
     * Pay now waits for a verified one; a known one is verified and the gateway collects from it.
     */
    @Test
    public void aUpiIdIsVerifiedBeforeTheCashShareIsPaidByUpi() {
        EliteHomeActivity home = openHome();
        PaymentActivity pay = buy(home, 9);
        PaymentFragment payment = (PaymentFragment) top(pay);
        payment.binding.sectionFourLayout.performClick();
        payment.binding.promoInput.setText("nobody@okbank");
        payment.binding.summaryText.performClick();
        String invalid = pay.getString(R.string.elite_sdk_invalid_upi);
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/Payment/VerifyUpi"))
                && invalid.contentEquals(payment.binding.upiStatusText.getText()), 20000));
        payment.binding.searchButton.performClick();
        assertTrue(Phone.idleUntil(() -> findByText(pay, pay.getString(R.string.elite_sdk_verify_upi)) != null, 5000));
        assertFalse(api.calls.stream().anyMatch(c -> c.contains("SendOTP")));

        payment.binding.promoInput.setText("asha@okbank");
        payment.binding.summaryText.performClick();
        String valid = pay.getString(R.string.elite_sdk_valid_upi);
        assertTrue(Phone.idleUntil(() -> valid.contentEquals(payment.binding.upiStatusText.getText()), 20000));
        payWithOtp(pay, true);
        assertTrue(Phone.idleUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("") instanceof CashConfirmDialog, 20000));
        String form = shadowOf(((CashConfirmDialog) pay.getSupportFragmentManager().findFragmentByTag("")).binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(form, form.contains("name=\"PaymentMode\" value=\"UPI\"") && form.contains("name=\"UpiId\" value=\"asha@okbank\""));
    }

    /** The review's receiver is edited in its dialog: a bad email is refused on its field, good details replace the shown ones, masked. */
    @Test
    public void theReceiverIsEditedOnTheReview() {
        EliteHomeActivity home = openHome();
        RewardsOffersTest.openCategory(home, "Dining");
        offer = RewardsOffersTest.openOffer(home, DINING);
        assertTrue(Phone.idleUntil(() -> shows(offer, "10% off on your dining bill at Spice Route."), 20000));
        OfferDetailFragment details = (OfferDetailFragment) top(offer);
        details.binding.checkTermsCond.performClick();
        details.binding.btnBookOffer.performClick();
        assertTrue(Phone.idleUntil(() -> top(offer) instanceof OfferReviewFragment, 5000));
        OfferReviewFragment review = (OfferReviewFragment) top(offer);
        review.binding.tvEditDetails.performClick();
        assertTrue(Phone.idleUntil(() -> offer.getSupportFragmentManager().findFragmentByTag("") instanceof ContactDialogFragment, 5000));
        ContactDialogFragment dialog = (ContactDialogFragment) offer.getSupportFragmentManager().findFragmentByTag("");
        dialog.binding.edtUserName.setText("Ravi Kumar");
        dialog.binding.edtUserEmail.setText("ravi.example.com");
        dialog.binding.edtUserMobile.setText("9123456789");
        dialog.binding.btnSubmit.performClick();
        assertEquals(offer.getString(R.string.elite_sdk_error_please_enter_email), String.valueOf(((com.google.android.material.textfield.TextInputLayout) dialog.getView().findViewById(R.id.inputUserEmail)).getError()));
        dialog.binding.edtUserEmail.setText("ravi@example.com");
        dialog.binding.btnSubmit.performClick();
        assertTrue(Phone.idleUntil(() -> "Ravi Kumar".contentEquals(review.binding.tvReceiverName.getText()), 5000));
        assertEquals("ravi@example.com", review.email);
        assertEquals("9123456789", review.mobile);
        assertFalse(review.binding.tvReceiverMobile.getText().toString().contains("9123456789"));
    }

    @Test
    public void threeWrongOtpsEndThePaymentOnTheRewardsHome() {
        EliteHomeActivity home = openHome();
        PaymentActivity pay = buy(home, 1);
        payWithOtp(pay, false);
        assertTrue(Phone.idleUntil(() -> "The OTP you entered is incorrect".equals(toast()), 20000));
        payWithOtp(pay, false);
        payWithOtp(pay, false);
        String blocked = pay.getString(R.string.elite_sdk_invalid_otp_try);
        assertTrue(Phone.idleUntil(() -> findByText(pay, blocked) != null, 20000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EliteHomeActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(api.calls.stream().anyMatch(c -> c.contains("/Confirm")));
        assertEquals(12_500, points(), 0.001);
    }
}
