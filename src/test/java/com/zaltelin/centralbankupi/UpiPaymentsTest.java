package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.ShadowBarcodeScanning;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import upi.UpiMiddleware;

/** Paying from the dashboard by each of the send-money screen's flows, and the receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiPaymentsTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    static JSONObject account(int index) throws Exception {
        return UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("accounts").getJSONObject(index);
    }

    static String balance() throws Exception {
        return account(0).getString("balance");
    }

    /** Confirms the payment, types the UPI PIN on the NPCI page and waits for the receipt. */
    static void confirmAndEnterPin(String pin) {
        Phone.idleUntil(() -> UpiFlows.shows("Confirm payment"), 5000);
        UpiFlows.clickText("OK");
        UpiFlows.enterCredentials("MPIN", pin);
        Phone.idleUntil(() -> UpiFlows.shows("Success!") || UpiFlows.shows("Failed!"), 10000);
    }

    /** From the verified payee: Proceed, then Pay on the amount page. */
    static void proceedToPay() {
        UpiFlows.clickText("Proceed");
        Phone.idleUntil(() -> UpiFlows.shows("Pay"), 5000);
        UpiFlows.clickText("Pay");
    }

    /** Pay to UPI ID: the payee added and verified in the add-payee dialog. */
    static void addPayee(String upiId, String amount) {
        UpiFlows.tap("Pay to UPI ID");
        Phone.idleUntil(() -> UpiFlows.shows("Add payee"), 5000);
        UpiFlows.clickText("Add payee");
        UpiFlows.type(R.id.txtPayeeAddress, upiId);
        UpiFlows.type(R.id.txtAmount, amount);
        UpiFlows.clickText("Verify");
        Phone.idleUntil(() -> UpiFlows.shows("Proceed"), 10000);
    }

    @Test
    public void payToUpiIdDebitsThePayerAndTheReceiptChecksAddsToFavouritesAndShares() throws Exception {
        Activity dashboard = UpiFlows.login();
        addPayee("grocer@cbin", "120");
        assertTrue(UpiFlows.shows("City Grocer"));
        proceedToPay();
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertTrue(UpiFlows.shows("grocer@cbin"));
        assertEquals("12530.50", balance());
        JSONObject paid = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("transactions").getJSONObject(2);

        UpiFlows.clickText("Add to favourites");
        Phone.idleUntil(() -> "Y".equals(paid.optString("favourite")), 5000);
        assertEquals("Y", paid.optString("favourite"));

        // The phone's shared storage, with its Pictures folder.
        java.io.File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        UpiFlows.clickText("Share");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());

        UpiFlows.clickText("Check status");
        Phone.idleUntil(() -> UpiFlows.shows("Transaction Successful"), 5000);
        assertTrue(UpiFlows.shows("The payment was completed"));
    }

    @Test
    public void wrongUpiPinIsRefusedWithTheMiddlewaresMessage() throws Exception {
        UpiFlows.login();
        addPayee("ravi@cbin", "75");
        proceedToPay();
        confirmAndEnterPin("999999");

        assertTrue(UpiFlows.shows("Failed!"));
        assertTrue(UpiFlows.shows("Incorrect UPI PIN"));
        assertEquals("12650.50", balance());
    }

    /** The balance of the account at the bank itself (UpiFlows.OWN_BANK_NUMBER's). */
    static String ownBankBalance() throws Exception {
        return UpiMiddleware.state().customers.get("91" + UpiFlows.OWN_BANK_NUMBER).getJSONArray("accounts").getJSONObject(0).getString("balance");
    }

    /** Types the UPI PIN on the app's own PIN pad, which an account at the bank itself pays with. */
    static void enterOnPad(Activity dashboard, String pin) {
        Phone.idleUntil(() -> dashboard.findViewById(R.id.mpinSubmit) != null, 5000);
        UpiFlows.typeOnPad(dashboard, pin);
    }

    /** Pay to UPI ID from an account at the bank itself, confirmed on the app's own PIN pad. */
    static void payOnPad(Activity dashboard, String pin) {
        addPayee("grocer@cbin", "120");
        proceedToPay();
        Phone.idleUntil(() -> UpiFlows.shows("Confirm payment"), 5000);
        UpiFlows.clickText("OK");
        enterOnPad(dashboard, pin);
        Phone.idleUntil(() -> UpiFlows.shows("Success!") || UpiFlows.shows("Failed!"), 10000);
    }

    @Test
    public void anAccountAtTheBankItselfPaysWithTheAppsPinPad() throws Exception {
        payOnPad(UpiFlows.login(UpiFlows.OWN_BANK_NUMBER), "2580");
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertTrue(UpiFlows.shows("grocer@cbin"));
        assertEquals("4880.00", ownBankBalance());
    }

    @Test
    public void aWrongPinOnTheAppsPinPadIsRefusedWithTheMiddlewaresMessage() throws Exception {
        payOnPad(UpiFlows.login(UpiFlows.OWN_BANK_NUMBER), "1111");
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Failed!"));
        assertTrue(UpiFlows.shows("Incorrect UPI PIN"));
        assertEquals("5000.00", ownBankBalance());
    }

    @Test
    public void invalidUpiIdAndEmptyAmountAreCaughtByTheValidators() throws Exception {
        UpiFlows.login();
        UpiFlows.tap("Pay to UPI ID");
        Phone.idleUntil(() -> UpiFlows.shows("Add payee"), 5000);
        UpiFlows.clickText("Add payee");
        UpiFlows.type(R.id.txtPayeeAddress, "ravi.cbin");
        UpiFlows.type(R.id.txtAmount, "50");
        UpiFlows.clickText("Verify");
        assertEquals("Enter a valid UPI ID", ShadowToast.getTextOfLatestToast());
        assertFalse(UpiMiddleware.calls.contains("PSPService/ValidateAddress"));

        UpiFlows.type(R.id.txtPayeeAddress, "ravi@cbin");
        UpiFlows.type(R.id.txtAmount, "");
        UpiFlows.clickText("Verify");
        Phone.idleUntil(() -> UpiFlows.shows("Proceed"), 10000);
        UpiFlows.clickText("Proceed");
        assertEquals("This field is required", ((android.widget.EditText) UpiFlows.top(R.id.txtAmount)).getError().toString());
        assertFalse(UpiMiddleware.calls.contains("FundTransfer/FundsTransfer"));
    }

    @Test
    public void selfTransferMovesMoneyToAnotherOwnAccount() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap("Self transfer");
        AutoCompleteTextView to = dashboard.findViewById(R.id.spToAccount);
        Phone.idleUntil(() -> to.getText().length() > 0, 10000);
        to.showDropDown();
        Phone.settle(300);
        UpiFlows.clickListItem("Kiran Rao - 3098765499");
        UpiFlows.type(R.id.txtAmountSelf, "500");
        UpiFlows.clickText("Pay");
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("12150.50", balance());
        assertEquals("3700.00", account(1).getString("balance"));
    }

    /** The phone's contacts app: one contact, Ravi, with his mobile number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"+91 98111-22233"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{"_id", ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{"7", "1"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens "Pay to contact" and picks contact 7 (Ravi Kumar) from the phone's contact book. */
    private static void payToContactRaviFromTheContactBook() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap("Pay to contact");
        Phone.idleUntil(() -> UpiFlows.top(R.id.img_contact_book_for_upi_number) != null, 5000);
        UpiFlows.top(R.id.img_contact_book_for_upi_number).performClick();
        Intent pick = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Phone.idleUntil(() -> UpiFlows.shows("ravi@cbin"), 10000);
    }

    @Test
    public void payToContactPaysTheUpiNumberOfThePickedContact() throws Exception {
        payToContactRaviFromTheContactBook();
        assertTrue(UpiFlows.shows("Ravi Kumar"));
        UpiFlows.type(R.id.txtAmount, "200");
        UpiFlows.clickText("Pay");
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("12450.50", balance());
        assertTrue(UpiFlows.shows("9811122233"));
    }

    @Test
    public void aLoneDecimalPointAsTheAmountForAContactIsRefusedAsInvalid() throws Exception {
        payToContactRaviFromTheContactBook();
        UpiFlows.type(R.id.txtAmount, ".");
        UpiFlows.clickText("Pay");

        assertEquals("Enter a valid amount", ((android.widget.EditText) UpiFlows.top(R.id.txtAmount)).getError().toString());
        assertFalse(UpiMiddleware.calls.contains("FundTransfer/FundsTransfer"));
    }

    @Test
    public void payToMmidPaysTheMobileNumbersAccount() throws Exception {
        UpiFlows.login();
        UpiFlows.tap("Pay to MMID");
        UpiFlows.type(R.id.txtMobileNo, "9800011111");
        UpiFlows.type(R.id.txtMMID, "9028001");
        UpiFlows.type(R.id.txtPayeeName, "City Grocer");
        UpiFlows.type(R.id.txtAmount, "40");
        UpiFlows.clickText("Pay");
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("12610.50", balance());
        assertTrue(UpiFlows.shows("9028001"));
    }

    @Test
    public void bankTransferPaysAnAccountByItsIfsc() throws Exception {
        Activity dashboard = UpiFlows.login();
        // The send-money screen routes its replies by the last request's type, so the favourites
        // are first loaded from Pay to UPI ID; the bank transfer then asks only for the bank list.
        UpiFlows.tap("Pay to UPI ID");
        Phone.idleUntil(() -> com.zaltelin.centralbankupi.session.BankRegistry.available, 10000);
        dashboard.onBackPressed();
        Phone.settle(300);
        UpiFlows.tap("Bank transfer");
        Spinner banks = dashboard.findViewById(R.id.spBankListIFSC);
        Phone.idleUntil(() -> banks.getCount() > 1, 10000);
        banks.setSelection(1);
        Phone.settle(300);
        UpiFlows.type(R.id.txtIfscCode, "0280003");
        UpiFlows.type(R.id.txtAccountNo, "3022223333");
        UpiFlows.type(R.id.txtConfirmAccountNo, "3022223333");
        View confirm = dashboard.findViewById(R.id.txtConfirmAccountNo);
        confirm.getOnFocusChangeListener().onFocusChange(confirm, false);
        android.widget.EditText payee = dashboard.findViewById(R.id.txtPayeeName);
        Phone.idleUntil(() -> payee.getText().length() > 0, 10000);
        assertEquals("Ravi Kumar", payee.getText().toString());
        UpiFlows.type(R.id.txtAmount, "1000");
        UpiFlows.clickText("Transfer");
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("11650.50", balance());
        assertTrue(UpiFlows.shows("CBIN0280003"));
    }

    /** A QR code picture of this text, saved where the phone's gallery keeps it. */
    static Uri qrPicture(String text) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowBarcodeScanning.class, ShadowBarcodeScanning.PhoneGallery.class}, instrumentedPackages = "com.google.mlkit.vision.barcode")
    public void aScannedQrFromTheGalleryPaysItsPayee() throws Exception {
        payAQrFromTheGallery("upi://pay?pa=ravi@cbin&pn=Ravi%20Kumar&am=150.00&cu=INR&tn=Dinner");
        assertTrue(UpiMiddleware.calls.contains("GenerateQRSignature/ValidateQRSignature"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowBarcodeScanning.class, ShadowBarcodeScanning.PhoneGallery.class}, instrumentedPackages = "com.google.mlkit.vision.barcode")
    public void aScannedQrWithAnEncodedUpiIdPaysThatUpiId() throws Exception {
        payAQrFromTheGallery("upi://pay?pa=ravi%40cbin&pn=Ravi%20Kumar&am=150.00&cu=INR&tn=Dinner");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowBarcodeScanning.class, ShadowBarcodeScanning.PhoneGallery.class}, instrumentedPackages = "com.google.mlkit.vision.barcode")
    public void aTipOfOnlyAPointLeavesTheScannedAmount() throws Exception {
        openAQrFromTheGallery("upi://pay?pa=ravi@cbin&pn=Ravi%20Kumar&am=150.00&cu=INR&tn=Dinner&enTips=Y");
        UpiFlows.type(R.id.txtTipAmount, ".");
        assertEquals("150.00", ((android.widget.EditText) UpiFlows.top(R.id.txtAmount)).getText().toString());
    }

    private void openAQrFromTheGallery(String qr) throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.iv_scan_qr).performClick();
        Phone.idleUntil(() -> UpiFlows.top(R.id.btnChooseFromGallery) != null, 5000);
        UpiFlows.top(R.id.btnChooseFromGallery).performClick();
        Intent pick = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture(qr)));
        Phone.idleUntil(() -> UpiFlows.shows("Proceed"), 10000);
        assertTrue(UpiFlows.shows("ravi@cbin"));
    }

    private void payAQrFromTheGallery(String qr) throws Exception {
        openAQrFromTheGallery(qr);
        proceedToPay();
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("12500.50", balance());
    }

    /** Opens the pay link as another app does, logs in with the passcode and waits for the payment screen. */
    private static void openAPayDeepLinkAfterThePasscode(Uri link) {
        Activity rha = Robolectric.buildActivity(com.zaltelin.centralbankupi.Registration.RHA.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Phone.idleUntil(() -> rha.findViewById(R.id.mpinSubmit) != null, 5000);
        UpiFlows.typePasscode(rha, UpiFlows.PASSCODE);
        UpiFlows.next(15000);
        Phone.idleUntil(() -> UpiFlows.shows("Proceed"), 10000);
    }

    @Test
    public void thePayDeepLinkPaysAfterThePasscode() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        openAPayDeepLinkAfterThePasscode(Uri.parse("upi://pay?pa=grocer@cbin&pn=City%20Grocer&am=60.00&tn=Milk&cu=INR"));
        assertTrue(UpiFlows.shows("City Grocer"));
        proceedToPay();
        confirmAndEnterPin("112233");

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("12590.50", balance());
    }

    @Test
    public void aPayDeepLinkPaysOnAPhoneWhoseLocaleWritesADecimalComma() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        java.util.Locale phone = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            openAPayDeepLinkAfterThePasscode(Uri.parse("upi://pay?pa=grocer@cbin&pn=City%20Grocer&am=60.00&tn=Milk&cu=INR"));
            proceedToPay();
            confirmAndEnterPin("112233");

            assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
            assertEquals("12590.50", balance());
        } finally {
            java.util.Locale.setDefault(phone);
        }
    }

    @Test
    public void aPayDeepLinkWithAnEncodedUpiIdPaysThatUpiId() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        // Written as an app writes it with Uri.Builder, which sends the UPI ID's '@' as %40.
        Uri link = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", "grocer@cbin")
                .appendQueryParameter("pn", "City Grocer").appendQueryParameter("am", "60.00").build();
        openAPayDeepLinkAfterThePasscode(link);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("grocer@cbin"));
    }
}
