package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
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
import android.provider.OpenableColumns;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.CIA;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpiDashboardTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void dashboardShowsTheRecentTransactionsAndTheBalanceAfterTheUpiPin() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        RecyclerView recent = dashboard.findViewById(R.id.recentTransactionsRV);
        Phone.idleUntil(() -> recent.getChildCount() == 2, 10000);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertTrue(UpiFlows.shows("City"));
        assertTrue(UpiFlows.shows("Acme"));
        assertTrue(UpiFlows.shows("₹ 2349.50"));

        UpiFlows.notNow(dashboard);
        assertEquals("rows shown on a 360x640dp screen", 2, recent.getChildCount());
        dashboard.findViewById(R.id.refresh).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Submit"), 10000);
        UpiFlows.enterUpiPin("112233");

        TextView balance = dashboard.findViewById(R.id.balance);
        Phone.idleUntil(() -> balance.getText().toString().equals("₹ 12650.50"), 10000);
        assertEquals("₹ 12650.50", balance.getText().toString());
        assertTrue(UpiMiddleware.calls.contains("PSPService/BalanceEnquiry"));
    }

    @Test
    public void aSecondUpiIdShowsItsOwnBalanceAndBothAreInTheProfile() throws Exception {
        // The customer's second account (stubs/data/upi.json) has its own UPI ID.
        UpiFlows.register(UpiFlows.PASSCODE).finish();
        Activity login = UpiFlows.relaunch();
        UpiFlows.typePasscode(login, UpiFlows.PASSCODE);
        Activity dashboard = UpiFlows.next(15000);
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, UpiFlows.isDashboard(dashboard));
        Spinner upiIds = dashboard.findViewById(R.id.upiIds);
        Phone.idleUntil(() -> upiIds.getAdapter() != null && upiIds.getAdapter().getCount() == 2, 10000);
        // The dashboard's own start-up calls are answered before the user taps: the fragment routes
        // each reply by the request it sent last.
        Phone.idleUntil(() -> UpiMiddleware.calls.stream().filter("MobileService/getCountPendingCollectReq"::equals).count() == 2, 10000);
        UpiFlows.idleUntilRequestsEnd(10000);
        UpiFlows.clickText(dashboard.getString(R.string.btn_not_now));

        upiIds.setSelection(1);
        assertEquals("kiran.current@cbin", upiIds.getSelectedItem());
        dashboard.findViewById(R.id.refresh).performClick();
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("Submit"), 10000));
        UpiFlows.enterUpiPin("445566");
        TextView balance = dashboard.findViewById(R.id.balance);
        Phone.idleUntil(() -> balance.getText().toString().equals("₹ 3200.00"), 10000);
        assertEquals(UpiFlows.screenText(), "₹ 3200.00", balance.getText().toString());

        UpiFlows.menu(dashboard, dashboard.getString(R.string.upi_menu_my_profile));
        Phone.idleUntil(() -> dashboard.findViewById(R.id.spPaymentAddress) != null, 5000);
        AutoCompleteTextView addresses = dashboard.findViewById(R.id.spPaymentAddress);
        assertEquals(2, addresses.getAdapter().getCount());
        assertEquals("kiran.current@cbin", addresses.getAdapter().getItem(1));
    }

    @Test
    public void theBellShowsThePendingRequestsAgainOnReturnToTheDashboard() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.idleUntilRequestsEnd(10000);
        dashboard.findViewById(R.id.btnNotification).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Accept"), 10000);
        dashboard.onBackPressed();
        Phone.idleUntil(() -> DBC.notificationBadge.isShown(), 5000);
        assertTrue(UpiFlows.screenText(), DBC.notificationBadge.isShown());
        assertEquals("2", DBC.notificationBadge.getText().toString());
    }

    /** A photos app's pictures: it names them but gives no file path (no _data column). */
    public static class PhotosApp extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor photo = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            photo.addRow(new Object[]{"shop.jpg"});
            return photo;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aProfilePhotoPickedFromAPhotosAppGoesOnToCropping() throws Exception {
        Activity dashboard = UpiFlows.login();
        Robolectric.setupContentProvider(PhotosApp.class, "com.example.photos");
        java.io.File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());

        dashboard.findViewById(R.id.IVprofileView).performClick();
        Phone.settle(300);
        UpiFlows.clickListItem("Choose from gallery");
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://com.example.photos/photo/7");
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Phone.settle(300);

        Intent crop = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(CIA.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.toString(), crop.getStringExtra("galleryUri"));
    }
}
