package start;

import android.app.Activity;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.SSA;
import host.Phone;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import upi.UpiMiddleware;

/**
 * Starts the UPI app (README: -Dtest=UpiApp): the phone set up as a real phone, the UPI
 * middleware stand-in running, the launcher SSA opened and the screens it opens by itself
 * followed, each printed and saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpiApp {
    @Test
    public void start() throws Exception {
        try {
            launch();
        } finally {
            UpiMiddleware.stop();
        }
    }

    static List<Activity> launch() throws Exception {
        Phone.setUp();
        UpiMiddleware.start();
        return Phone.walk(Robolectric.buildActivity(SSA.class).setup().get(), "upi", 10000);
    }
}
