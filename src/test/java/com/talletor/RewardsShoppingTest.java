package com.talletor;

import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AddAddressFragment;
import app.ui.AesGcmCrypto;
import app.ui.AppConfig;
import app.ui.BuyVoucherFragment;
import app.ui.EliteFilterDialog;
import app.ui.MerchandiseListFragment;
import app.ui.MobileRechargeFragment;
import app.ui.NetworkUtils;
import app.ui.PaymentFragment;
import app.ui.PaymentStatusFragment;
import app.ui.ProductDetailFragment;
import app.ui.ShoppingCartFragment;

import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Phone;
import rewards.OfferAndPaymentServices;
import rewards.RewardsApi;

/**
 * Rewards jobs: the merchandise screens opened from the rewards home's
 * Shopping tile browse the catalogue, fill the cart and the wish list, and check the cart out up to
 * the hand-off to the payment screen, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsShoppingTest {
    RewardsApi api;

    @Before
    public void setUp() throws Exception {
        RewardsJobsTest.endProcess();
        Phone.setUp();
        api = RewardsApi.start();
    }

    @After
    public void tearDown() {
        RewardsApi.stop();
    }

    /** The rewards home's Redeem tab, then the named tile; returns the screen the tile opens. */
    static Activity openTile(EliteHomeActivity home, String tile) {
        ((View) findByText(home, home.getString(R.string.elite_sdk_redeem_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, tile) != null, 20000));
        clickRow(findByText(home, tile));
        return Phone.followNext();
    }

    static RewardsApi api() {
        try {
            return RewardsApi.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The Categories tab of the shop, the category's group opened, then the named sub-category. */
    static MerchandiseListFragment openCategory(MerchandiseActivity shop, String group, String subGroup, String name) {
        View root = shop.getWindow().getDecorView();
        if (findByText(root, group) == null) {
            ((View) findByText(root, shop.getString(R.string.elite_sdk_merchandise_category_tab)).getParent()).performClick();
        }
        assertTrue(Phone.screen(shop) + api().calls, Phone.idleUntil(() -> findByText(root, group) != null, 20000));
        ExpandableListView categories = root.findViewById(R.id.categoryList);
        categories.expandGroup(indexOf(categories, group));
        Phone.settle(200);
        ExpandableListView subList = null;
        for (int i = 0; i < categories.getChildCount() && subList == null; i++) {
            View row = categories.getChildAt(i);
            if (row instanceof ExpandableListView && findByText(row, subGroup) != null) subList = (ExpandableListView) row;
        }
        int sub = indexOf(subList, subGroup);
        subList.expandGroup(sub);
        Phone.settle(200);
        int child = 0;
        while (!name.equals(((Group) subList.getExpandableListAdapter().getGroup(sub)).getSubCategories().get(child).getName())) child++;
        int flat = subList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(sub, child));
        subList.performItemClick(subList.getChildAt(flat - subList.getFirstVisiblePosition()), flat, child);
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof MerchandiseListFragment
                && !((MerchandiseListFragment) top(shop)).products.isEmpty(), 20000));
        return (MerchandiseListFragment) top(shop);
    }

    static int indexOf(ExpandableListView list, String name) {
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (name.equals(((Group) list.getExpandableListAdapter().getGroup(i)).getName())) return i;
        }
        throw new AssertionError(name);
    }

    static List<String> names(MerchandiseListFragment list) {
        List<String> names = new ArrayList<>();
        for (Object p : list.products) names.add(((SalesProductModel.Products) p).getName());
        return names;
    }

    static View windowWith(int id) {
        View found = null;
        for (View root : Phone.windows()) {
            if (root.findViewById(id) != null) found = root.findViewById(id);
        }
        return found;
    }

    /** Two categories browsed, one filtered by price and sorted by price, a product's details opened. */
    @Test
    public void categoriesAreBrowsedFilteredSortedAndADetailOpens() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        MerchandiseActivity shop = (MerchandiseActivity) openTile(home, home.getString(R.string.elite_sdk_shopping));
        MerchandiseListFragment bottles = openCategory(shop, "Home and kitchen", "Kitchen", "Bottles");
        assertEquals(List.of("Steel water bottle", "Glass bottle"), names(bottles));
        shop.getOnBackPressedDispatcher().onBackPressed();
        Phone.settle(300);
        MerchandiseListFragment speakers = openCategory(shop, "Electronics", "Audio", "Speakers");
        assertEquals(List.of("Bluetooth speaker", "Party speaker", "Mini speaker"), names(speakers));

        speakers.binding.filterButton.performClick();
        assertTrue(Phone.idleUntil(() -> speakers.filterSheet.binding != null, 5000));
        EliteFilterDialog filter = speakers.filterSheet;
        filter.binding.tvPrice.performClick();
        filter.binding.priceRangeSlider.setValues(800f, 2000f);
        filter.binding.btnApply.performClick();
        assertTrue(Phone.idleUntil(() -> names(speakers).equals(List.of("Bluetooth speaker", "Mini speaker")), 20000));

        speakers.binding.sortButton.performClick();
        assertTrue(Phone.idleUntil(() -> windowWith(R.id.tvPriceDes) != null, 5000));
        windowWith(R.id.tvPriceDes).performClick();
        assertTrue(Phone.idleUntil(() -> names(speakers).equals(List.of("Bluetooth speaker", "Mini speaker"))
                && api.calls.stream().anyMatch(c -> c.contains("e.sortType=desc")), 20000));
        speakers.binding.sortButton.performClick();
        assertTrue(Phone.idleUntil(() -> windowWith(R.id.tvPriceAsc) != null, 5000));
        windowWith(R.id.tvPriceAsc).performClick();
        assertTrue(Phone.idleUntil(() -> names(speakers).equals(List.of("Mini speaker", "Bluetooth speaker")), 20000));
        assertTrue(api.calls.stream().anyMatch(c -> c.contains("e.categoryId=C-SPK") && c.contains("e.minPrice=800.0")
                && c.contains("e.maxPrice=2000.0") && c.contains("e.sortBy=price&") || c.endsWith("e.sortBy=price")));

        clickRow(findByText(speakers.getView(), "Mini speaker"));
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof ProductDetailFragment
                && RewardsJobsTest.shows(shop, "Palm-sized speaker with 8 hours of play"), 20000));
    }

    /** A product's details from the speakers list, and Add to cart there; returns the detail screen. */
    static ProductDetailFragment addToCart(MerchandiseActivity shop, MerchandiseListFragment list, String name) {
        clickRow(findByText(list.getView(), name));
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof ProductDetailFragment
                && ((ProductDetailFragment) top(shop)).binding.contentLayout.getVisibility() == View.VISIBLE, 20000));
        ProductDetailFragment detail = (ProductDetailFragment) top(shop);
        detail.binding.addCartButton.performClick();
        assertTrue(Phone.idleUntil(() -> detail.binding.gotoCartButton.getVisibility() == View.VISIBLE, 20000));
        return detail;
    }

    /** The row of the named product in a list, walked up to the row's root. */
    static View row(View list, String name) {
        View v = findByText(list, name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Two products added to the cart (the toolbar counts them), one removed, one moved to the wish list. */
    @Test
    public void cartTakesTwoProductsLosesOneAndMovesOneToTheWishList() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        MerchandiseActivity shop = (MerchandiseActivity) openTile(home, home.getString(R.string.elite_sdk_shopping));
        MerchandiseListFragment speakers = openCategory(shop, "Electronics", "Audio", "Speakers");
        addToCart(shop, speakers, "Bluetooth speaker");
        shop.getOnBackPressedDispatcher().onBackPressed();
        Phone.settle(300);
        ProductDetailFragment detail = addToCart(shop, speakers, "Mini speaker");
        assertTrue(Phone.idleUntil(() -> shop.binding.cartBadge.getText().toString().equals("2"), 10000));
        assertEquals(View.VISIBLE, shop.binding.cartBadge.getVisibility());

        detail.binding.gotoCartButton.performClick();
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof ShoppingCartFragment
                && ((ShoppingCartFragment) top(shop)).saveForLaterProducts.size() == 2, 20000));
        ShoppingCartFragment cart = (ShoppingCartFragment) top(shop);
        assertTrue(Phone.idleUntil(() -> findByText(cart.binding.primaryList, "Mini speaker") != null, 5000));

        row(cart.binding.primaryList, "Mini speaker").findViewById(R.id.tvItemRemove).performClick();
        assertTrue(Phone.idleUntil(() -> windowWith(R.id.tvBtn1) != null, 5000));
        assertEquals(shop.getString(R.string.elite_sdk_remove_item_msg), ((android.widget.TextView) windowWith(R.id.tvMessage)).getText().toString());
        windowWith(R.id.tvBtn1).performClick();
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.startsWith("DELETE") && c.contains("/cart/"))
                && findByText(cart.binding.primaryList, "Mini speaker") == null, 20000));

        row(cart.binding.primaryList, "Bluetooth speaker").findViewById(R.id.tvItemSaveForLater).performClick();
        assertTrue(Phone.screen(shop), Phone.idleUntil(() -> cart.binding.primaryList.getAdapter().getItemCount() == 0
                && findByText(cart.binding.secondaryList, "Bluetooth speaker") != null, 20000));
        assertTrue(api.calls.stream().anyMatch(c -> c.startsWith("POST") && c.endsWith("/Wishlist")));
        com.google.gson.JsonObject member = api.member("M100001");
        assertEquals(1, member.getAsJsonArray("wishlist").size());
        assertEquals("P-1001", member.getAsJsonArray("wishlist").get(0).getAsJsonObject().getAsJsonObject("Product").get("Id").getAsString());
    }

    /**
     * The payment details that the SDK hands the payment screen: the next started activity must be
     * PaymentActivity, its details (AES-GCM JSON, as PaymentActivity reads them) are returned; the
     * payment screen is left to be opened (Phone.followNext).
     */
    static PaymentDetailsModel handedToPayment(long timeoutMillis) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(api().calls.toString(), Phone.idleUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, timeoutMillis));
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        String json = AesGcmCrypto.decryptGcm(intent.getStringExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS),
                NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
        return new com.google.gson.Gson().fromJson(json, PaymentDetailsModel.class);
    }

    /**
     * Opens the payment screen the SDK asked for, pays with points through the OTP sheet to the
     * status page, and checks the stand-in: the order of the request is in the member's redemption
     * history and its points are charged.
     */
    void payWithPoints(String requestId) {
        double before = api.member("M100001").get("points").getAsDouble();
        PaymentActivity pay = (PaymentActivity) Phone.followNext();
        assertTrue(Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentFragment, 20000));
        PaymentFragment paying = (PaymentFragment) RewardsOffersTest.top(pay);
        assertEquals(0, paying.cardAmount, 0.001);
        if (paying.callbackHandler == null || !paying.callbackHandler.isAdded()) paying.binding.searchButton.performClick();
        assertTrue(Phone.idleUntil(() -> paying.callbackHandler != null && paying.callbackHandler.isResumed(), 20000));
        paying.callbackHandler.binding.etOtp.setText(OfferAndPaymentServices.takeOtp(api, Phone.MOBILE_NUMBER));
        paying.callbackHandler.binding.buttonSubmit.performClick();
        assertTrue(Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentStatusFragment, 20000));
        com.google.gson.JsonObject order = api.member("M100001").getAsJsonArray("redemptions").asList().stream()
                .map(com.google.gson.JsonElement::getAsJsonObject)
                .filter(r -> requestId.equals(r.get("RequestId").getAsString())).findFirst().orElseThrow();
        assertEquals("Successful", order.get("Status").getAsString());
        assertTrue(order.get("pointsAmount").getAsDouble() > 0);
        assertEquals(before - order.get("pointsAmount").getAsDouble(), api.member("M100001").get("points").getAsDouble(), 0.001);
    }

    static void type(View field, String text) {
        ((android.widget.EditText) field).setText(text);
    }

    /** An address without a pin code is refused by the form, then added, and the cart is checked out and paid with points. */
    @Test
    public void addressIsAddedAndTheCartIsPaidWithPoints() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        MerchandiseActivity shop = (MerchandiseActivity) openTile(home, home.getString(R.string.elite_sdk_shopping));
        addToCart(shop, openCategory(shop, "Electronics", "Audio", "Speakers"), "Bluetooth speaker").binding.gotoCartButton.performClick();
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof ShoppingCartFragment
                && ((ShoppingCartFragment) top(shop)).binding.noAddressView.getVisibility() == View.VISIBLE, 20000));
        ShoppingCartFragment cart = (ShoppingCartFragment) top(shop);
        cart.binding.noAddressView.performClick();
        assertTrue(Phone.idleUntil(() -> top(shop) instanceof AddAddressFragment, 5000));
        View form = top(shop).getView();
        type(form.findViewById(R.id.etName), "Asha Verma");
        type(form.findViewById(R.id.etEmailAdd), "asha.verma@example.com");
        type(form.findViewById(R.id.etMobile), "9876543210");
        type(form.findViewById(R.id.etAdd1), "12 Hill Road");
        type(form.findViewById(R.id.etState), "Maharashtra");
        type(form.findViewById(R.id.etCity), "Mumbai");
        form.findViewById(R.id.btnConfirm).performClick();
        Phone.settle(300);
        assertEquals(shop.getString(R.string.elite_sdk_blank_pincode_msg),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.txtPinLayout)).getError()));
        assertTrue(api.calls.stream().noneMatch(c -> c.endsWith("/Address") && c.startsWith("POST")));

        type(form.findViewById(R.id.etPin), "400050");
        form.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Phone.idleUntil(() -> top(shop) == cart && cart.binding.subtitleText.getText().toString().contains("400050"), 20000));
        assertEquals("Asha Verma", cart.binding.totalText.getText().toString());

        cart.binding.termsCheckBox.performClick();
        cart.binding.submitButton.performClick();
        PaymentDetailsModel payment = handedToPayment(20000);
        assertEquals(1349.0, payment.getTotalAmount(), 0.001);
        assertEquals("Bluetooth speaker", payment.getDescription());
        assertTrue(api.calls.stream().anyMatch(c -> c.startsWith("POST") && c.endsWith("/Checkout")));
        assertTrue(payment.getRequestId().startsWith("REQ-") && payment.getOrderId().startsWith("ORD-"));

        // Paid with points: the OTP the stand-in sent confirms the order, which enters the history.
        payWithPoints(payment.getRequestId());
    }

    /** A number of the wrong length is refused, then an operator's circle and plan chosen and the recharge paid with points. */
    @Test
    public void mobileRechargeOnAChosenOperatorsPlanIsPaid() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        RechargeBaseActivity recharge = (RechargeBaseActivity) openTile(home, home.getString(R.string.elite_sdk_mobile));
        assertTrue(Phone.idleUntil(() -> recharge.rechargeFragment.getChildFragmentManager().findFragmentByTag("f0") != null, 5000));
        MobileRechargeFragment page = (MobileRechargeFragment) recharge.rechargeFragment.getChildFragmentManager().findFragmentByTag("f0");
        // The member's own number is filled in, and its operators are offered at once: closed here.
        assertTrue(Phone.idleUntil(() -> windowWith(R.id.recyclerViewOperatorList) != null && findByText(recharge, "Airtel") != null, 20000));
        windowWith(R.id.ivClose).performClick();
        Phone.settle(200);
        type(page.binding.etMobileNumber, "98765432");
        page.binding.customButtonContinue.performClick();
        assertEquals("Please enter a valid 10-digit mobile number", String.valueOf(page.binding.tilMobileNumber.getError()));
        assertTrue(api.calls.stream().noneMatch(c -> c.contains("Recharge/Request")));

        type(page.binding.etMobileNumber, "9876543210");
        assertTrue(Phone.idleUntil(() -> findByText(recharge, "Airtel") != null, 20000));
        clickRow(findByText(recharge, "Airtel"));
        assertTrue(Phone.idleUntil(() -> findByText(recharge, "Maharashtra") != null, 20000));
        clickRow(findByText(recharge, "Maharashtra"));
        assertTrue(Phone.idleUntil(() -> "Airtel | Maharashtra".equals(page.binding.etOperator.getText().toString()), 5000));

        page.binding.tvViewPlan.performClick();
        assertTrue(Phone.screen(recharge), Phone.idleUntil(() -> findByText(recharge, "Validity  84 days") != null, 20000));
        clickRow(findByText(recharge, "Validity  84 days"));
        assertTrue(Phone.idleUntil(() -> "719".equals(page.amount) && page.isResumed(), 5000));
        page.binding.cbTnC.setChecked(true);
        page.binding.customButtonContinue.performClick();
        PaymentDetailsModel payment = handedToPayment(20000);
        assertEquals(719.0, payment.getTotalAmount(), 0.001);
        assertEquals("Mobile recharge for 9876543210", payment.getDescription());
        assertTrue(payment.getRequestId().startsWith("REQ-"));
        assertTrue(api.calls.stream().anyMatch(c -> c.startsWith("POST") && c.endsWith("/Recharge/Request")));
        payWithPoints(payment.getRequestId());
    }

    /** Two fashion vouchers of Rs 500 bought from a stock of three and paid with points: the stock the SDK reads then is one. */
    @Test
    public void giftCardIsBoughtAndItsStockIsLower() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        GiftCardActivity cards = (GiftCardActivity) openTile(home, home.getString(R.string.elite_sdk_e_voucher));
        View screen = cards.getWindow().getDecorView();
        assertTrue(Phone.idleUntil(() -> findByText(screen, "Fashion e-gift voucher") != null, 20000));
        clickRow(findByText(screen, "Fashion e-gift voucher"));
        assertTrue(Phone.idleUntil(() -> top(cards) instanceof BuyVoucherFragment
                && ((BuyVoucherFragment) top(cards)).binding.atvAmount.getAdapter() != null, 20000));
        BuyVoucherFragment buy = (BuyVoucherFragment) top(cards);
        chooseAmount(buy, "500");
        assertTrue(Phone.idleUntil(() -> buy.maxQuantity == 3 && buy.binding.btnSubmit.isEnabled(), 20000));
        buy.binding.btnPlus.performClick();
        buy.binding.cbTnC.setChecked(true);
        buy.binding.btnSubmit.performClick();
        PaymentDetailsModel payment = handedToPayment(20000);
        assertEquals(1000.0, payment.getTotalAmount(), 0.001);
        assertEquals("Fashion e-gift voucher", payment.getDescription());
        payWithPoints(payment.getRequestId());
        // The stock that the SDK asks for again is two cards lower.
        chooseAmount(buy, "500");
        assertTrue(Phone.idleUntil(() -> buy.maxQuantity == 1 && buy.binding.btnSubmit.isEnabled(), 20000));
        assertEquals(2, api.calls.stream().filter(c -> c.endsWith("/GiftCard/GetStockBalance")).count());
    }

    /** The amount chosen from the voucher's drop-down, as a user picks it. */
    static void chooseAmount(BuyVoucherFragment buy, String amount) {
        buy.binding.atvAmount.performClick();
        assertTrue(Phone.idleUntil(() -> buy.binding.atvAmount.isPopupShowing() && windowWith(android.R.id.text1) != null, 5000));
        android.widget.ListView list = (android.widget.ListView) windowWith(android.R.id.text1).getParent();
        View item = findByText(list, amount);
        list.performItemClick(item, list.getFirstVisiblePosition() + list.indexOfChild(item), 0);
    }

    static boolean shows(Activity activity, String text) {
        return RewardsJobsTest.shows(activity, text);
    }
}
