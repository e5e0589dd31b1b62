package com.zaltelin.centralbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.registration.LoginActivity;
import com.zaltelin.centralbank.registration.RegistrationActivity;
import com.zaltelin.centralbank.registration.fragment.ProductSelectionFragment;
import com.zaltelin.centralbank.registration.fragment.RegistrationModeFragment;
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment;
import com.zaltelin.centralbank.registration.fragment.SetMpinFragment;
import com.zaltelin.centralbank.registration.fragment.TermsAndConditionsFragment;
import com.zaltelin.centralbank.registration.fragment.UserActivationFragment;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A new user registers for mobile banking on a new phone, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankRegistrationTest {
    private static final String MOBILE = "9988776655";
    private static final String CIF = "1000000789";

    @After
    public void tearDown() throws Exception {
        BankMiddleware.stop();
        BankLoginTest.endProcess();
    }

    @Test
    public void aNewUserRegistersWithSmsBindingDebitCardMpinAndTpin() throws Exception {
        Phone.setUp(MOBILE);
        BankMiddleware.start();
        List<Activity> screens = Phone.walk(Robolectric.buildActivity(SplashActivity.class).setup().get(), "bankreg", 10000);
        FragmentActivity app = (FragmentActivity) screens.get(screens.size() - 1);
        assertEquals(RegistrationActivity.class, app.getClass());

        click(app, R.id.btn_register);
        await(app, TermsAndConditionsFragment.class);
        click(app, R.id.btn_accept);
        await(app, SendSmsFragment.class);
        type(app, R.id.et_customer_id, CIF);
        click(app, R.id.btnSendSMS);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sendSMSBTN)).performClick();
        Phone.settle(200);
        // The network carries the SMS: the bank's gateway receives it, the phone hears it was sent.
        String[] sms = Phone.lastSentSms();
        assertNotNull(sms);
        BankMiddleware.receiveSms(MOBILE, sms[1]);
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(Phone.SUBSCRIPTION_ID)).getLastSentTextMessageParams()
                .getSentIntent().send(Activity.RESULT_OK);
        await(app, ProductSelectionFragment.class);

        click(app, R.id.rbDb);
        type(app, R.id.edt_card_detail, "4213580055512345");
        ((Spinner) app.findViewById(R.id.spn_month)).setSelection(11);
        Spinner year = app.findViewById(R.id.spn_year);
        for (int i = 0; i < year.getCount(); i++) {
            if (year.getItemAtPosition(i).toString().equals("2030")) {
                year.setSelection(i);
            }
        }
        Phone.settle(200);
        clickAndConfirm(app, R.id.btnProceed);
        await(app, RegistrationModeFragment.class);

        type(app, R.id.et_perfred_id, "meeranair88");
        type(app, R.id.et_confirm_perferrd, "meeranair88");
        clickAndConfirm(app, R.id.submitBTN);
        await(app, SetMpinFragment.class);

        type(app, R.id.et_mpin, "2580");
        type(app, R.id.et_confirm_mpin, "2580");
        type(app, R.id.et_mtpin, "13572468");
        type(app, R.id.et_confirm_mtpin, "13572468");
        clickAndConfirm(app, R.id.btn_proceed);
        await(app, UserActivationFragment.class);

        JSONObject meera = BankMiddleware.customer(CIF);
        assertEquals(Phone.ANDROID_ID, meera.getString("device"));
        assertEquals("2580", meera.getString("mpin"));
        assertEquals("13572468", meera.getString("tpin"));
        assertEquals("meeranair88", meera.getString("userId"));
        assertTrue(app.findViewById(R.id.tv_success_msg).isShown());
        click(app, R.id.btn_proceed);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserOnA5gNetworkRegistersWithTheAccountNumber() throws Exception {
        Phone.setUp(MOBILE);
        BankMiddleware.start();
        List<Activity> screens = Phone.walk(Robolectric.buildActivity(SplashActivity.class).setup().get(), "bankreg5g", 10000);
        FragmentActivity app = (FragmentActivity) screens.get(screens.size() - 1);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);

        click(app, R.id.btn_register);
        await(app, TermsAndConditionsFragment.class);
        click(app, R.id.btn_accept);
        await(app, SendSmsFragment.class);
        click(app, R.id.rb_account_number);
        type(app, R.id.et_customer_id, "3055512345");
        click(app, R.id.btnSendSMS);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sendSMSBTN)).performClick();
        Phone.settle(200);
        BankMiddleware.receiveSms(MOBILE, Phone.lastSentSms()[1]);
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(Phone.SUBSCRIPTION_ID)).getLastSentTextMessageParams()
                .getSentIntent().send(Activity.RESULT_OK);
        await(app, ProductSelectionFragment.class);
    }

    private static void click(Activity app, int id) {
        app.findViewById(id).performClick();
        Phone.settle(100);
    }

    private static void type(Activity app, int id, String text) {
        ((TextView) app.findViewById(id)).setText(text);
    }

    /** Taps the button, waits for the dialog that answers it, and taps the dialog's button. */
    private static void clickAndConfirm(Activity app, int id) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(app, id);
        assertTrue("no dialog; server calls " + BankMiddleware.calls, Phone.idleUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog != before && dialog.isShowing();
        }, 15000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(100);
    }

    private static void await(FragmentActivity app, Class<? extends Fragment> screen) {
        boolean shown = Phone.idleUntil(() -> {
            Fragment f = app.getSupportFragmentManager().findFragmentById(R.id.container);
            return f != null && f.getClass() == screen && f.isResumed();
        }, 30000);
        assertTrue(screen.getSimpleName() + " not shown; server calls " + BankMiddleware.calls + "\n" + Phone.screen(app), shown);
    }
}
