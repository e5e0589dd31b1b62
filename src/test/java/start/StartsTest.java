package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.registration.RegistrationActivity;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Registration.SMSR;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import upi.UpiMiddleware;

/** Each start reaches its app's first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartsTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        BankApp.stop();
    }

    @Test
    @Config(application = APP.class)
    public void bankAppOnANewPhoneReachesItsFirstScreen() throws Exception {
        List<Activity> screens = BankApp.launch();

        Activity last = screens.get(screens.size() - 1);
        assertEquals(RegistrationActivity.class, last.getClass());
        assertTrue(last.findViewById(R.id.btn_register).isShown());
    }

    @Test
    @Config(application = AppContextHolder.class)
    public void upiAppOnANewPhoneReachesSmsBinding() throws Exception {
        List<Activity> screens = UpiApp.launch();

        Activity last = screens.get(screens.size() - 1);
        assertEquals(SMSR.class, last.getClass());
        assertTrue(last.findViewById(R.id.btnSendSms).isShown());
    }
}
