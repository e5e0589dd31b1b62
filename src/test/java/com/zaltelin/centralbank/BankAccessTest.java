package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.awaitReply;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.clickText;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.google.android.material.navigation.NavigationView;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.registration.LoginActivity;
import com.zaltelin.centralbank.registration.RegistrationActivity;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.SimChange.SimChangeDialogActivity;
import com.zaltelin.centralbank.utils.UserInfoData;
import com.zaltelin.centralbank.vas.VASActivity;
import host.Phone;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bank app's access jobs beside login: forgotten MPIN, EFRMS challenge, SIM-change lock-out, de-registration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankAccessTest {

    @Before
    public void setUp() throws Exception {
        Phone.setUp("9876543210");
        BankMiddleware.start();
    }

    @After
    public void tearDown() throws Exception {
        BankMiddleware.stop();
        BankLoginTest.endProcess();
    }

    @Test
    public void forgottenMpinIsResetWithTheSmsOtp() {
        Activity login = registeredLogin(false);
        login.findViewById(R.id.forgotPasswordTV).performClick();
        Activity forgot = nextScreen(5000);
        Phone.settle(300);
        forgot.findViewById(R.id.rbIB).performClick();
        ((EditText) forgot.findViewById(R.id.et_name)).setText(CIF);
        forgot.findViewById(R.id.btnProceed).performClick();

        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> forgot.findViewById(R.id.et_valdation_otp) != null && calls("OtpGenerationService") == 1, 15000));
        awaitReply();
        String sms = BankMiddleware.takeSms("9876543210");
        ((EditText) forgot.findViewById(R.id.et_valdation_otp)).setText(sms.substring(0, 6));
        forgot.findViewById(R.id.btn_accept).performClick();

        // The OTP proves the phone; the bank then asks for one of the customer's products.
        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> forgot.findViewById(R.id.tokenET) != null, 15000));
        forgot.findViewById(R.id.rbBt).performClick();
        ((EditText) forgot.findViewById(R.id.tokenET)).setText("ASH4821");
        forgot.findViewById(R.id.btnProceed).performClick();
        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> shows("Branch token verified successfully."), 15000));
        assertTrue(clickText(forgot.getString(R.string.proceed)));

        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> forgot.findViewById(R.id.et_mpin) != null, 15000));
        ((EditText) forgot.findViewById(R.id.et_mpin)).setText("2580");
        ((EditText) forgot.findViewById(R.id.et_confirm_mpin)).setText("2580");
        forgot.findViewById(R.id.btn_proceed).performClick();
        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> calls("ChangeLoginPinService") == 1, 15000));
        assertEquals("2580", BankMiddleware.customer(CIF).optString("mpin"));
        assertTrue(Phone.screen(forgot), Phone.idleUntil(() -> shows("Your MPIN has been reset successfully. Please login with your new MPIN."), 5000));
        assertTrue(clickText(forgot.getString(R.string.str_ok)));

        Activity login2 = nextScreen(5000);
        assertTrue(String.valueOf(login2), login2 instanceof LoginActivity);
        assertTrue(forgot.isFinishing());
        ((EditText) login2.findViewById(R.id.mpinET)).setText("2580");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard) + BankMiddleware.calls, dashboard instanceof DashBoardNavigationActivity);
    }

    @Test
    public void theFraudCheckQuestionsAreAnsweredBeforeTheDashboard() throws Exception {
        BankMiddleware.challengeNextLogin(CIF);
        Activity login = registeredLogin(false);
        ((EditText) login.findViewById(R.id.mpinET)).setText("1357");

        Activity challenge = nextScreen(15000);
        assertTrue(String.valueOf(challenge), challenge instanceof VASActivity);
        assertEquals(1, calls("EFRMSQuestionnaire"));
        assertTrue(Phone.screen(challenge), Phone.idleUntil(() -> challenge.findViewById(R.id.rv_efrms_challenge_qna) != null, 5000));
        RecyclerView questions = challenge.findViewById(R.id.rv_efrms_challenge_qna);
        Phone.idleUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 4, 5000);
        assertEquals(Phone.screen(challenge), 4, questions.getAdapter().getItemCount());
        Map<String, String> answers = Map.of("What is the name of your first school?", "St Marys", "In which city were you born?", "Pune",
                "What was the name of your first pet?", "Bruno", "What is your favourite food?", "Dosa");
        for (int i = 0; i < 4; i++) {
            question(questions, i).findViewById(R.id.cb_qna).performClick();
            View item = question(questions, i);
            String question = ((TextView) item.findViewById(R.id.tv_question)).getText().toString();
            ((EditText) item.findViewById(R.id.edt_answer)).setText(answers.get(question));
        }
        challenge.findViewById(R.id.btn_proceed).performClick();

        assertTrue(Phone.screen(challenge) + BankMiddleware.calls, Phone.idleUntil(() -> shows("Your answers have been verified successfully."), 15000));
        assertEquals(1, calls("EFRMSUploadAnswer"));
        assertTrue(clickText(challenge.getString(R.string.proceed_dash)));
        Activity dashboard = nextScreen(5000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertFalse(BankMiddleware.customer(CIF).getJSONObject("efrms").getBoolean("challenge"));
    }

    @Test
    public void aNewSimLocksTheRegisteredAppOut() {
        registeredLogin(false).finish();
        Phone.insertSim(RuntimeEnvironment.getApplication(), "9000012345", 2);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity locked = nextScreen(15000);
        assertTrue(String.valueOf(locked), locked instanceof SimChangeDialogActivity);
        assertTrue(Phone.screen(locked), shows(locked.getString(R.string.msg_sim_change_detected)));
        assertNull(UserInfoData.getInstance().readDecryptedString("THMD"));
        assertFalse(UserInfoData.getInstance().getBoolean("NMPI"));
        assertEquals(0, calls("CustomerLogin"));
    }

    @Test
    public void aWrongOtpIsRefusedWithTheBanksMessage() {
        registeredLogin(false).findViewById(R.id.forgotPasswordTV).performClick();
        Activity forgot = nextScreen(5000);
        Phone.settle(300);
        forgot.findViewById(R.id.rbIB).performClick();
        ((EditText) forgot.findViewById(R.id.et_name)).setText(CIF);
        forgot.findViewById(R.id.btnProceed).performClick();
        assertTrue(Phone.screen(forgot) + BankMiddleware.calls, Phone.idleUntil(() -> forgot.findViewById(R.id.et_valdation_otp) != null && calls("OtpGenerationService") == 1, 15000));
        awaitReply();
        int otp = Integer.parseInt(BankMiddleware.takeSms("9876543210").substring(0, 6));
        ((EditText) forgot.findViewById(R.id.et_valdation_otp)).setText(String.format("%06d", (otp + 1) % 1000000));
        forgot.findViewById(R.id.btn_accept).performClick();

        assertTrue(Phone.screen(forgot), Phone.idleUntil(() -> shows("Invalid OTP. Please try again."), 15000));
        assertNull(forgot.findViewById(R.id.tokenET));
        assertEquals("1357", BankMiddleware.customer(CIF).optString("mpin"));
    }

    @Test
    public void theRegisteredSimOpensTheLoginScreen() {
        registeredLogin(false).finish();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity next = nextScreen(15000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertEquals(CIF, UserInfoData.getInstance().readDecryptedString("THMD"));
    }

    @Test
    public void deregisterAsksForTheTransactionPinAndSendsThePhoneBackToRegistration() throws Exception {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(R.id.nav_deregister, 0);
        assertTrue(Phone.screen(dashboard), clickText(dashboard.getString(R.string.btn_proceed)));
        enterTpin("13572468");
        assertTrue(Phone.screen(dashboard), Phone.idleUntil(() -> shows("Invalid transaction PIN."), 15000));
        assertTrue(BankMiddleware.customer(CIF).has("device"));
        assertNull(Phone.followNext());
        assertTrue(clickText(dashboard.getString(R.string.btn_ok)));

        drawer.performIdentifierAction(R.id.nav_deregister, 0);
        assertTrue(clickText(dashboard.getString(R.string.btn_proceed)));
        enterTpin("24681357");
        Activity registration = nextScreen(15000);
        assertTrue(String.valueOf(registration) + BankMiddleware.calls, registration instanceof RegistrationActivity);
        assertEquals(2, calls("deregister"));
        assertFalse(BankMiddleware.customer(CIF).has("device"));
        assertNull(UserInfoData.getInstance().readDecryptedString("THMD"));
    }

    /** Types the transaction PIN into the de-register prompt and submits it. */
    private static void enterTpin(String tpin) {
        Phone.settle(300);
        View prompt = Phone.windows().get(Phone.windows().size() - 1);
        ((EditText) prompt.findViewById(R.id.et_tpin)).setText(tpin);
        prompt.findViewById(R.id.btnRetry).performClick();
    }

    /** The list's row for this question, scrolled into view. */
    private static View question(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Phone.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
