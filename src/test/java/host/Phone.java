package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

/**
 * The Robolectric phone, set up as a real phone is: a SIM in slot 1 with its subscription, the
 * app's runtime permissions granted, a last-known location, Google Play services (PlayServices),
 * mobile data as the active network, and the app's signing certificate. Host names of the app's servers resolve to this machine
 * through the JVM's hosts file (surefire: -Djdk.net.hosts.file=stubs/hosts).
 */
public final class Phone {
    public static final String MOBILE_NUMBER = "9876543210";
    public static final String SIM_SERIAL = "8991000000000000001";
    public static final String IMEI = "356938035643809";
    /** The device's Android id (Settings.Secure.ANDROID_ID), set on every phone. */
    public static final String ANDROID_ID = "3f2a9c41d8e07b65";
    public static final int SUBSCRIPTION_ID = 1;
    public static final double LATITUDE = 19.0760;
    public static final double LONGITUDE = 72.8777;
    /** The app's signing certificate; the stand-in servers read the same file. */
    public static final String SIGNING_CERTIFICATE = "stubs/certs/app-signing.pem";

    private Phone() {
    }

    /** Sets the device up; call before the first activity starts. */
    public static Application setUp() {
        return setUp(MOBILE_NUMBER);
    }

    public static Application setUp(String mobileNumber) {
        Application app = RuntimeEnvironment.getApplication();
        insertSim(app, mobileNumber);
        grantPermissions(app);
        setLocation(app, LATITUDE, LONGITUDE);
        PlayServices.install(app);
        useMobileData(app);
        installSigningCertificate(app);
        installContentProviders(app);
        DeviceKeyStore.install();
        SharedStorage.install();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, ANDROID_ID);
        useMainThreadCallbacks();
        // The animation clock keeps, per thread, the last time it reported; an earlier test in this
        // JVM leaves it ahead of the clock that each test starts afresh, and a scroll started in a
        // frame would then count from that later time and run backwards. Read it once, unlocked,
        // so that it starts from this test's clock.
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        return app;
    }

    /**
     * Retrofit picks its platform once, from the VM's name: on a phone (Dalvik) it hands every
     * callback to the main thread. Under the JVM it would call back on OkHttp's threads, so its
     * platform is chosen here with the phone's VM name, before the app first uses it.
     */
    public static void useMainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static void insertSim(Context context, String mobileNumber) {
        insertSim(context, mobileNumber, SUBSCRIPTION_ID);
    }

    /** Puts another SIM in slot 1: a new card gets its own serial and subscription id. */
    public static void insertSim(Context context, String mobileNumber, int subscriptionId) {
        String serial = subscriptionId == SUBSCRIPTION_ID ? SIM_SERIAL : SIM_SERIAL.substring(0, 17) + String.format("%02d", subscriptionId);
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        var shadow = shadowOf(tm);
        shadow.setPhoneCount(2);
        shadow.setActiveModemCount(2);
        shadow.setSimState(TelephonyManager.SIM_STATE_READY);
        shadow.setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadow.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        shadow.setLine1Number("+91" + mobileNumber);
        shadow.setSimSerialNumber(serial);
        shadow.setSubscriberId("404450000000001");
        shadow.setSimOperator("40445");
        shadow.setSimOperatorName("Carrier");
        shadow.setNetworkOperator("40445");
        shadow.setNetworkOperatorName("Carrier");
        shadow.setSimCountryIso("in");
        shadow.setDeviceId(IMEI);
        shadow.setImei(IMEI);
        shadow.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadow.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        SubscriptionManager sm = context.getSystemService(SubscriptionManager.class);
        var sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(subscriptionId)
                .setSimSlotIndex(0)
                .setIccId(serial)
                .setNumber("+91" + mobileNumber)
                .setDisplayName("SIM 1")
                .setCarrierName("Carrier")
                .setCountryIso("in")
                .setMcc("404")
                .setMnc("45")
                .buildSubscriptionInfo();
        shadowOf(sm).setActiveSubscriptionInfoList(List.of(sim));
        shadowOf(sm).setAvailableSubscriptionInfoList(List.of(sim));
        ShadowSubscriptionManager.setDefaultSubscriptionId(subscriptionId);
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(subscriptionId);
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(subscriptionId);
        ShadowSubscriptionManager.setDefaultVoiceSubscriptionId(subscriptionId);
        ShadowSubscriptionManager.setActiveDataSubscriptionId(subscriptionId);
    }

    /** Grants every permission that the manifest asks for. */
    public static void grantPermissions(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLocation(Context context, double latitude, double longitude) {
        LocationManager lm = context.getSystemService(LocationManager.class);
        var shadow = shadowOf(lm);
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadow.setLastKnownLocation(provider, location);
        }
    }

    /** Mobile data is the active network; Wi-Fi is off. */
    @SuppressWarnings("deprecation")
    public static void useMobileData(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiManager wifi = context.getSystemService(WifiManager.class);
        if (wifi != null) {
            wifi.setWifiEnabled(false);
        }
    }

    /**
     * Creates the content providers the manifest declares, as the platform does when the app's
     * process starts (Robolectric leaves them out), e.g. FirebaseInitProvider, which sets the
     * default FirebaseApp up.
     */
    public static void installContentProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers == null ? new android.content.pm.ProviderInfo[0] : info.providers) {
                try {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
                } catch (IllegalStateException e) {
                    // A library that keeps one state per process (MlKitContext) was set up by an
                    // earlier test in this JVM, which is one process for it: that state stands.
                    if (!String.valueOf(e.getMessage()).contains("already initialized")) {
                        throw e;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The DER bytes of the app's signing certificate. */
    public static byte[] signingCertificate() {
        try {
            String pem = Files.readString(Paths.get(SIGNING_CERTIFICATE));
            String b64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return Base64.getDecoder().decode(b64);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void installSigningCertificate(Application app) {
        Signature signature = new Signature(signingCertificate());
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {signature};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[] {signature});
        info.signingInfo = signingInfo;
    }

    /** The last SMS the phone sent from the SIM's subscription: {destination, text}, or null. */
    public static String[] lastSentSms() {
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sent = shadowOf(
                android.telephony.SmsManager.getSmsManagerForSubscriptionId(SUBSCRIPTION_ID)).getLastSentTextMessageParams();
        if (sent == null) {
            sent = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        }
        return sent == null ? null : new String[] {sent.getDestinationAddress(), sent.getText()};
    }

    /**
     * Delivers an SMS to the phone as the network does: an SMS_RECEIVED broadcast carrying a
     * GSM SMS-DELIVER PDU (7-bit default alphabet; the text must use letters, digits and plain
     * punctuation).
     */
    public static void receiveSms(Context context, String from, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0x00);                       // no SMSC address
        pdu.write(0x04);                       // SMS-DELIVER, no more messages
        String digits = from.replaceAll("[^0-9]", "");
        pdu.write(digits.length());
        pdu.write(0x91);                       // international number
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write((high << 4) | low);
        }
        pdu.write(0x00);                       // protocol identifier
        pdu.write(0x00);                       // GSM 7-bit default alphabet
        for (int b : new int[] {0x42, 0x50, 0x21, 0x01, 0x00, 0x00, 0x00}) {
            pdu.write(b);                      // service centre time stamp
        }
        pdu.write(text.length());              // user data length in septets
        int acc = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            acc |= (text.charAt(i) & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(acc & 0xFF);
        }
        android.content.Intent intent = new android.content.Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds. The phone's clock moves on with real time (by
     * the time each round took, at most a quarter second at once), so delayed messages such as a
     * snackbar's timeout fall due as soon on a busy machine as on an idle one, while background
     * threads (network calls) work meanwhile.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(250, Math.max(20, now - last))));
            last = now;
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Starts the activity that the app asked for last (startActivity only records the intent under
     * Robolectric), or returns null when it asked for none.
     */
    public static Activity followNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Follows the screens that the app opens by itself from the given one: waits up to the given
     * time for the app to ask for its next screen, opens it, and so on. Prints each screen's texts
     * and saves its screenshot as target/screenshots/NAME-N.png. Returns the screens in order.
     */
    public static List<Activity> walk(Activity first, String name, long waitMillis) {
        List<Activity> screens = new ArrayList<>();
        Activity current = first;
        while (current != null && screens.size() < 10) {
            screens.add(current);
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, waitMillis);
            System.out.println(screen(current));
            System.out.println("   screenshot: " + screenshot(current, name + "-" + screens.size()));
            current = followNext();
        }
        return screens;
    }

    /**
     * Runs the main looper until no HTTP call of the app is open (OkHttp names the thread of a
     * running call after its URL, and posts the call's callback before it lets the thread go) twice
     * in a row, so that a test ends with no reply on its way to the next test's main looper.
     */
    public static boolean idleUntilCallsEnd(long timeoutMillis) {
        int[] quiet = {0};
        return idleUntil(() -> {
            boolean open = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            quiet[0] = open ? 0 : quiet[0] + 1;
            return quiet[0] >= 2;
        }, timeoutMillis);
    }

    /**
     * Runs the main looper for a while, letting background work (network calls) finish: until the
     * given time has passed both in real time and on the phone's clock (a slow round moves the
     * clock on by a quarter second at most).
     */
    public static void settle(long millis) {
        long start = SystemClock.uptimeMillis();
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end && SystemClock.uptimeMillis() - start >= millis, 10 * millis);
    }

    /** The views of every window on screen (activities and dialogs), top-most last. */
    public static List<View> windows() {
        return new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    }

    /** The visible texts of a view tree, one per line (edit fields show their text or hint). */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** What the screen shows: the activity, the texts of every window, the latest toast. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName()).append('\n');
        for (View window : windows()) {
            out.append(texts(window));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog showing\n");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** Saves the top-most window as target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) {
        List<View> windows = windows();
        View root = windows.isEmpty() ? activity.getWindow().getDecorView() : windows.get(windows.size() - 1);
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root = activity.getWindow().getDecorView();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
