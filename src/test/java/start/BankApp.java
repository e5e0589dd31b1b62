package start;

import android.app.Activity;
import bank.BankMiddleware;
import com.zaltelin.centralbank.SplashActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import rewards.RewardsApi;

/**
 * Starts the bank app (README: -Dtest=BankApp): the phone set up as a real phone, the bank
 * middleware and rewards stand-ins running, the launcher SplashActivity opened and the screens it
 * opens by itself followed, each printed and saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankApp {
    @Test
    public void start() throws Exception {
        try {
            launch();
        } finally {
            stop();
        }
    }

    static List<Activity> launch() throws Exception {
        Phone.setUp();
        BankMiddleware.start();
        RewardsApi.start();
        return Phone.walk(Robolectric.buildActivity(SplashActivity.class).setup().get(), "bank", 10000);
    }

    static void stop() {
        BankMiddleware.stop();
        RewardsApi.stop();
    }
}
