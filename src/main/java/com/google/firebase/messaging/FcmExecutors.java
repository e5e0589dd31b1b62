package com.google.firebase.messaging;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.PlaybackStateCompatApi21;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.internal.mlkit_vision_barcode.zznx;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.barcode.internal.zzb;
import com.google.mlkit.vision.barcode.internal.zze;
import com.google.mlkit.vision.barcode.internal.zzi;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.zaltelin.centralbankupi.Utils.AppConstants2;
import com.zaltelin.centralbankupi.Utils.NpciLogger;
import com.zaltelin.centralbankupi.Utils.SessionManager2;
import com.zaltelin.centralbankupi.data.AppConfig;
import com.zaltelin.centralbankupi.data.SessionStore;
import com.zaltelin.centralbankupi.model.Favourite;
import com.zaltelin.centralbankupi.task.FavouritesTask;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.BusDropPickupManager$1;
import com.pelrolia.cboi.bus.BusDropPickupManager$2;
import com.pelrolia.cboi.bus.BusDropPickupManager$3;
import com.pelrolia.cboi.bus.BusDropPickupManager$4;
import com.pelrolia.cboi.bus.BusDropPickupManager$5;
import com.pelrolia.cboi.bus.BusDropPickupManager$6;
import com.pelrolia.cboi.bus.adapter.BoardingPointAdapter;
import com.pelrolia.cboi.bus.adapter.DroppingPointAdapter;
import com.pelrolia.cboi.bus.interfaces.BusPointsSelectListener;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.common.pageindicatorview.draw.data.Indicator;
import com.pelrolia.cboi.common.pageindicatorview.draw.data.Orientation;
import com.pelrolia.cboi.member.commonapis.PointBalancePresenter;
import com.pelrolia.cboi.networking.interfaces.NetworkConstants;
import com.pelrolia.cboi.payment.fragments.PaymentReceiptDialogFragment;
import com.pelrolia.cboi.payment.fragments.PaymentStatusDialogFragment;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;
import com.pelrolia.cboi.payment.utility.PaymentUtil$1;

import app.ui.FormHelpersKt;
import unnamed.UiHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class FcmExecutors {
    public static BottomSheetDialog bottomSheetDialog;
    public static PickupModel pickupModel;
    public static DropoffModel dropoffModel;
    public static BoardingPointAdapter boardingAdapter;
    public static DroppingPointAdapter droppingAdapter;
    public static FragmentTransaction transaction;
    public static int selectedPosition;
    public static String sessionToken;
    public static String mobileNo;

    public static String parseFavourites(String s) {
        String stob = "NA";
        try {
            JSONObject json = new JSONObject(s);
            if (json.has("status")) {
                String status = json.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    SessionStore.favouritesLoaded = true;
                    JSONArray arr = json.getJSONObject("responseParameter").getJSONArray("Favourites");
                    SessionStore.getInstance().favourites.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        Favourite fav = new Favourite(obj.getJSONObject("id").optString("paymentAddress"),
                                obj.optString("nickName"),
                                obj.getJSONObject("id").optString("cmId"));
                        SessionStore.getInstance().favourites.add(fav);
                    }
                    if (SessionStore.getInstance().getFavourites().size() > 0) {
                        stob = "AVAILABLE";
                    } else {
                        stob = "NOTAVAILABLE";
                    }
                } else {
                    stob = "NOTAVAILABLE";
                }
            }

        } catch (Exception e) {
        }
        return stob;
    }

    @Nullable
    public static String getTopicName(Bundle bundle) {
        String from = bundle.getString("from");
        if (from != null && from.startsWith("/topics/")) {
            return from;
        }
        return null;
    }

    public static int computeRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int outerLimit = isHorizontal ? matrix.c : matrix.b;
        int innerLimit = isHorizontal ? matrix.b : matrix.c;
        byte[][] array = matrix.a;
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current;
                if (isHorizontal) {
                    current = array[i][j];
                } else {
                    current = array[j][i];
                }
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        runLength -= 5;
                        penalty += runLength + 3;
                    }
                    runLength = 1;
                    previous = current;
                }
            }
            if (runLength >= 5) {
                runLength -= 5;
                penalty = runLength + 3 + penalty;
            }
        }
        return penalty;
    }

    public static <T> T requireNonNull(T t) {
        if (t != null) {
            return t;
        }
        throw null;
    }

    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    public static int getIndicatorStartX(@Nullable Indicator indicator, int i) {
        if (indicator == null) {
            return 0;
        }
        return (indicator.getOrientation() == Orientation.HORIZONTAL
                ? getIndicatorOffset(indicator, i)
                : indicator.radius) + indicator.paddingLeft;
    }

    public static int getIndicatorEnd(@Nullable Indicator indicator, int i) {
        if (indicator == null) {
            return 0;
        }
        return (indicator.getOrientation() == Orientation.HORIZONTAL
                ? indicator.radius
                : getIndicatorOffset(indicator, i)) + indicator.paddingTop;
    }

    public static int rotationToOrientation(int i) {
        switch (i) {
            default:
                throw new IllegalArgumentException(UiHelpers.sizedConcat(29, "Invalid rotation: ", i));
            case 270:
                return 3;
            case 180:
                return 2;
            case 90:
                return 1;
            case 0:
                return 0;
        }
    }

    public static int findBreakPosition(CharSequence s, int startPos, int currentMode) {
        if (startPos >= s.length()) {
            return currentMode;
        }
        float[] charCounts;
        if (currentMode == 0) {
            charCounts = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
        } else {
            charCounts = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
            charCounts[currentMode] = 0.0f;
        }
        int charsProcessed = 0;
        while (true) {
            int position = startPos + charsProcessed;
            if (position == s.length()) {
                byte[] mins = new byte[6];
                int[] intCharCounts = new int[6];
                int min = computeRunWidths(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }
                if (intCharCounts[0] == min) {
                    return 0;
                }
                if (minCount == 1 && mins[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char c = s.charAt(position);
            charsProcessed++;
            // Add the estimated cost of this character to each of the six modes
            if (isDigit(c)) {
                charCounts[0] += 0.5f;
            } else if (isLatin1Supplement(c)) {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 2.0f;
            } else {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 1.0f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                charCounts[1] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                charCounts[1] += 2.6666667f;
            } else {
                charCounts[1] += 1.3333334f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                charCounts[2] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                charCounts[2] += 2.6666667f;
            } else {
                charCounts[2] += 1.3333334f;
            }
            if (isAlphanumericOrSpace(c)) {
                charCounts[3] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                charCounts[3] += 4.3333335f;
            } else {
                charCounts[3] += 3.3333333f;
            }
            if (c >= ' ' && c <= '^') {
                charCounts[4] += 0.75f;
            } else if (isLatin1Supplement(c)) {
                charCounts[4] += 4.25f;
            } else {
                charCounts[4] += 3.25f;
            }
            charCounts[5] += 1.0f;
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                computeRunWidths(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }
                if (intCharCounts[0] < intCharCounts[5] && intCharCounts[0] < intCharCounts[1]
                        && intCharCounts[0] < intCharCounts[2] && intCharCounts[0] < intCharCounts[3]
                        && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                if (intCharCounts[5] >= intCharCounts[0] && mins[1] + mins[2] + mins[3] + mins[4] != 0) {
                    if (minCount == 1 && mins[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && mins[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && mins[3] > 0) {
                        return 3;
                    }
                    if (intCharCounts[1] + 1 < intCharCounts[0] && intCharCounts[1] + 1 < intCharCounts[5]
                            && intCharCounts[1] + 1 < intCharCounts[4] && intCharCounts[1] + 1 < intCharCounts[2]) {
                        if (intCharCounts[1] < intCharCounts[3]) {
                            return 1;
                        }
                        if (intCharCounts[1] == intCharCounts[3]) {
                            for (int k = startPos + charsProcessed + 1; k < s.length(); k++) {
                                char next = s.charAt(k);
                                if (isBreakCharacter(next)) {
                                    return 3;
                                }
                                if (!isAlphanumericOrSpace(next)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    continue;
                }
                return 5;
            }
        }
    }

    public static boolean isDigit(final char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isAlphanumericOrSpace(final char c) {
        return isBreakCharacter(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isBreakCharacter(final char c) {
        return c == '>' || c == '\r' || c == '*';
    }

    public static boolean isLatin1Supplement(final char c) {
        return c >= '\u0080' && c <= '\u00ff';
    }

    public static int computeRunWidths(final float[] array, final int[] array2, final int n, final byte[] array3) {
        Arrays.fill(array3, (byte)0);
        int min = n;
        for (int i = 0; i < 6; ++i) {
            array2[i] = (int)Math.ceil(array[i]);
            final int n2 = array2[i];
            if (min > n2) {
                Arrays.fill(array3, (byte)0);
                min = n2;
            }
            if (min == n2) {
                ++array3[i];
            }
        }
        return min;
    }

    public static boolean isRangeClearRow(final byte[] array, int from, int to) {
        int start = Math.max(from, 0);
        int end = Math.min(to, array.length);
        for (; start < end; start++) {
            if (array[start] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRangeClearColumn(final byte[][] array, final int column, int from, int to) {
        int start = Math.max(from, 0);
        int end = Math.min(to, array.length);
        for (; start < end; start++) {
            if (array[start][column] == 1) {
                return false;
            }
        }
        return true;
    }

    public static int countRunLengthPatterns(final int[] widths, int maxWidth, final boolean noNarrow) {
        int n = 0;
        for (final int width : widths) {
            n += width;
        }
        final int elements = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            int lastBar = elements - 1;
            if (bar >= lastBar) {
                return value;
            }
            int barBit = 1 << bar;
            narrowMask |= barBit;
            int elementWidth = 1;
            while (elementWidth < widths[bar]) {
                int remaining = n - elementWidth;
                int elementsLeft = elements - bar;
                int slots = elementsLeft - 2;
                int subValue = combinations(remaining - 1, slots);
                if (noNarrow && narrowMask == 0) {
                    int others = elementsLeft - 1;
                    if (remaining - others >= others) {
                        subValue -= combinations(remaining - elementsLeft, slots);
                    }
                }
                if (elementsLeft - 1 > 1) {
                    int lessValue = 0;
                    for (int widest = remaining - slots; widest > maxWidth; widest--) {
                        lessValue += combinations(remaining - widest - 1, elementsLeft - 3);
                    }
                    subValue -= (lastBar - bar) * lessValue;
                } else if (remaining > maxWidth) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~barBit;
            }
            n -= elementWidth;
            bar++;
        }
    }

    public static int sumArray(int[] array) {
        int n = 0;
        for (int length = array.length, i = 0; i < length; ++i) {
            n += array[i];
        }
        return n;
    }

    public static int combinations(int n, int r) {
        int smaller = n - r;
        if (smaller > r) {
            int larger = smaller;
            smaller = r;
            r = larger;
        }
        int result = 1;
        int divisor = 1;
        for (; n > r; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    public static int roundHalfUp(float f) {
        f = ((f < 0.0f) ? -0.5f : 0.5f) + f;
        return (int)f;
    }

    public static int getIndicatorOffset(@NonNull Indicator indicator, int position) {
        final int count = indicator.count;
        final int radius = indicator.radius;
        final int stroke = indicator.stroke;
        final int padding = indicator.padding;
        int x = 0;
        for (int i = 0; i < count; i++) {
            int halfStroke = stroke / 2;
            int coordinate = radius + halfStroke + x;
            if (position == i) {
                return coordinate;
            }
            x = UiHelpers.sum(radius, padding, halfStroke, coordinate);
        }
        return x;
    }

    public static DateFormat createDateTimeFormat(int dateStyle, final int timeStyle) {
        final StringBuilder sb = new StringBuilder();
        String datePattern;
        switch (dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(UiHelpers.concat("Unknown DateFormat style: ", dateStyle));
        }
        sb.append(datePattern).append(" ");
        String timePattern;
        switch (timeStyle) {
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(UiHelpers.concat("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(sb.append(timePattern).toString(), Locale.US);
    }

    public static Component<?> libraryComponent(String version, String versionName) {
        return LibraryVersionComponent.create(version, versionName);
    }

    public static Component<?> versionComponent(String str, LibraryVersionComponent.VersionExtractor<Context> libraryVersionFactory) {
        Component.Builder<LibraryVersion> builder = Component.d(LibraryVersion.class);
        builder.a(Dependency.d(Context.class));
        builder.c(container -> createLibraryVersion(str, libraryVersionFactory, container));
        return builder.b();
    }

    public static LibraryVersion createLibraryVersion(String str, LibraryVersionComponent.VersionExtractor<Context> versionExtractor, ComponentContainer componentContainer) {
        String versionName = versionExtractor.a(componentContainer.a(Context.class));
        return new AutoValue_LibraryVersion(str, versionName);
    }

    public static String getSdkId() {
        if (AppConfig.getInstance() == null) {
            throw null;
        }
        return AppConfig.sdkId;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        x1 -= x2;
        y1 -= y2;
        return (float)Math.sqrt(x1 * x1 + y1 * y1);
    }

    public static float distanceInt(int x1, int y1, int x2, int y2) {
        x1 -= x2;
        y1 -= y2;
        return (float)Math.sqrt(x1 * x1 + y1 * y1);
    }

    @NonNull
    public static BarcodeScanner createBarcodeScanner(@NonNull BarcodeScannerOptions options) {
        PlaybackStateCompatApi21.n(options, "You must provide a valid BarcodeScannerOptions.");
        zze registration = MlKitContext.c().a(zze.class);
        if (registration == null) {
            throw null;
        }
        zzi scannerDelegate = (zzi) registration.a.b(options);
        ExecutorSelector executorSelector = registration.b;
        Executor optionsExecutor = options.b;
        if (executorSelector == null) {
            throw null;
        }
        Executor executor = optionsExecutor == null ? (Executor) executorSelector.a.get() : optionsExecutor;
        zznm logger = zznx.a(true != zzb.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        return new BarcodeScannerImpl(options, scannerDelegate, executor, logger);
    }

    public static void requestVisionDependencies(@NonNull Context context, @NonNull List<String> dependencies) {
        Intent intent = new Intent();
        intent.setClassName("com.google.android.gms", "com.google.android.gms.vision.DependencyBroadcastReceiverProxy");
        intent.setAction("com.google.android.gms.vision.DEPENDENCY");
        intent.putExtra("com.google.android.gms.vision.DEPENDENCIES", TextUtils.join(",", dependencies));
        intent.putExtra("requester_app_package", context.getApplicationInfo().packageName);
        context.sendBroadcast(intent);
    }

    public static void addFragment(FragmentManager fm, Fragment fg, final int container, final Bundle arguments) {
        if (arguments != null) {
            try {
                fg.setArguments(arguments);
            } catch (Exception e) {
            }
        }
        try {
            transaction = fm.beginTransaction();
            transaction.add(container, fg);
            transaction.commit();
            NpciLogger.log("NPCI", "Fragment Count : " + fm.getBackStackEntryCount());
        } catch (Exception e) {
        }
    }

    public static void replaceFragmentNoBackStack(FragmentManager fm, Fragment fg, final int container, final Bundle arguments) {
        if (arguments != null) {
            try {
                fg.setArguments(arguments);
            } catch (Exception e) {
            }
        }
        try {

            transaction = fm.beginTransaction();

            transaction.setCustomAnimations(
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_left_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_left_exit,
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_right_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_right_exit
            );

            transaction.replace(container, fg);

            transaction.commit();
            NpciLogger.log("NPCI", "Fragment Count : " + fm.getBackStackEntryCount());
        } catch (Exception e) {
        }
    }

    public static void popAllBackStack(FragmentManager fm) {
        try {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
        }
    }


    public static void replaceFragment(FragmentManager fm, Fragment fg, final int container, final Bundle arguments) {
        if (arguments != null) {
            try {
                fg.setArguments(arguments);
            } catch (Exception e) {
            }
        }
        try {

            transaction = fm.beginTransaction();

            transaction.setCustomAnimations(
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_left_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_left_exit,
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_right_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_right_exit
            );

            transaction.replace(container, fg);
            transaction.addToBackStack(null);

            transaction.commit();
            NpciLogger.log("NPCI", "Fragment Count : " + fm.getBackStackEntryCount());
        } catch (Exception e) {
        }
    }

    public static void popAndReplaceFragment(FragmentManager fm, Fragment fg, final int container, final Bundle arguments) {
        if (arguments != null) {
            try {
                fg.setArguments(arguments);
            } catch (Exception e) {
            }
        }
        try {
            fm.popBackStack();

            transaction = fm.beginTransaction();

            transaction.setCustomAnimations(
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_left_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_left_exit,
                    com.zaltelin.centralbankupi.R.anim.fragment_slide_right_enter, com.zaltelin.centralbankupi.R.anim.fragment_slide_right_exit
            );

            transaction.replace(container, fg);
            transaction.addToBackStack(null);

            transaction.commit();

            NpciLogger.log("NPCI", "Fragment Count : " + fm.getBackStackEntryCount());
        } catch (Exception e) {
        }
    }

    public static int dpToPx(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean hasTelephonyService() {
        try {
            Class<?> rManager = Class.forName("android.os.ServiceManager");

            Method getService =
                    rManager.getDeclaredMethod("getService", String.class);

            getService.setAccessible(true);

            if ("Philips T939".equals(Build.MODEL)) {
                Object result = getService.invoke(null, "phone0");
                Object result2 = getService.invoke(null, "phone1");
                return (result != null && result2 != null);
            }
            if (getService.invoke(null, "phone") != null) {
                getService.invoke(null, "phone2");
            } else {
                if (getService.invoke(null, "telephony.registry") == null) {
                    return false;
                }
                getService.invoke(null, "telephony.registry2");
            }
            return true;

        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends an SMS through the hidden ISms service of the given SIM slot.
     */
    public static void sendTextMessage(String text, int simIndex, PendingIntent sentIntent, PendingIntent deliveryIntent, String destination) {
        String serviceName = simIndex > 1 ? UiHelpers.concat("isms", simIndex) : "isms";
        try {
            Method getService = Class.forName("android.os.ServiceManager")
                    .getDeclaredMethod("getService", String.class);
            getService.setAccessible(true);
            Object binder = getService.invoke(null, serviceName);
            Method asInterface = Class.forName("com.android.internal.telephony.ISms$Stub")
                    .getDeclaredMethod("asInterface", IBinder.class);
            asInterface.setAccessible(true);
            Object smsService = asInterface.invoke(null, binder);
            Method sendText = smsService.getClass()
                    .getMethod("sendText", String.class, String.class, String.class, String.class, PendingIntent.class,
                    PendingIntent.class);
            Object[] args = new Object[6];
            AppConstants2.getAppPackageName();
            args[0] = "com.zaltelin.centralbankupi";
            args[1] = destination;
            args[2] = null;
            args[3] = text;
            args[4] = sentIntent;
            args[5] = deliveryIntent;
            sendText.invoke(smsService, args);
        } catch (Exception e) {
        }
    }

    public static boolean hasPermission(Activity activity, String perm) {
        return (ContextCompat.checkSelfPermission(activity, perm)
                == PackageManager.PERMISSION_GRANTED);
    }


    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            return cm.getActiveNetworkInfo() != null;
        } else {

            return false;
        }

    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }

    public static void logMessage(Integer level, String tag, String message) {
        if (!ApiConfiguration.loggingDisabled) {
            if (NetworkConstants.LOG_VERBOSE == level) {
                Log.v(tag, message);
            } else if (NetworkConstants.LOG_DEBUG == level) {
                Log.d(tag, message);
            } else if (NetworkConstants.LOG_INFO == level) {
                Log.i(tag, message);
            } else if (NetworkConstants.LOG_WARN == level) {
                Log.w(tag, message);
            } else if (NetworkConstants.LOG_ERROR == level) {
                Log.e(tag, message);
            } else if (NetworkConstants.LOG_ASSERT == level) {
                Log.wtf(tag, message);
            }
        }
    }

    public static void showReceiptDialog(Context context, String orderId, String requestId, String moduleId, boolean showCancelOption) {
        Bundle bundle = UiHelpers.stringBundle("orderId", orderId, "requestId", requestId);
        bundle.putString("moduleId", moduleId);
        bundle.putBoolean("canCancelOrder", showCancelOption);

        PaymentReceiptDialogFragment receiptDF = new PaymentReceiptDialogFragment();
        receiptDF.setArguments(bundle);

        if (!receiptDF.isVisible()) {
            if (!((AppCompatActivity) context).isFinishing()
                    && !((AppCompatActivity) context).isDestroyed()
                    && ((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                receiptDF.show(((BaseActivity) context).getSupportFragmentManager(), "");
            }
        }
    }

    public static void showPaymentStatus(Context context, String moduleId, String orderId, String referenceNo, boolean isSuccessPayment) {
        Bundle bundle = UiHelpers.stringBundle("moduleId", moduleId, "orderId", orderId);
        bundle.putString("referenceNo", referenceNo);
        bundle.putBoolean("isSuccessPayment", isSuccessPayment);

        PaymentStatusDialogFragment statusDF = new PaymentStatusDialogFragment();
        statusDF.setArguments(bundle);

        if (!statusDF.isVisible()) {
            if (!((AppCompatActivity) context).isFinishing()
                    && !((AppCompatActivity) context).isDestroyed()
                    && ((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                statusDF.show(((BaseActivity) context).getSupportFragmentManager(), "");
            }
        }
    }

    public static void showPickupPointsDialog(AppCompatActivity activity, ArrayList list, BusPointsSelectListener listener) {
        Dialog dialog = FcmExecutors.bottomSheetDialog;
        if ((dialog == null || !dialog.isShowing()) && activity != null) {
            (FcmExecutors.bottomSheetDialog = new BottomSheetDialog(activity)).setCanceledOnTouchOutside(false);
            FcmExecutors.bottomSheetDialog.setCancelable(false);
        }
        Date date = null;
        View view = View.inflate(activity, R.layout.elite_sdk_layout_bus_pick_drop_dialog, null);
        FcmExecutors.bottomSheetDialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((LinearLayout) view.findViewById(R.id.bottomSheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BusDropPickupManager$1(behavior));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_points);
        recyclerView.setNestedScrollingEnabled(false);
        if (list.size() > 0) {
            String[] timeParts = ((PickupModel) list.get(0)).getTime().split(" ");
            String day = timeParts[0];
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(day);
            } catch (ParseException e) {
            }
            SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd, MMM");
            new SimpleDateFormat("EEE").format(date);
            dayMonthFormat.format(date);
            timeParts[1].substring(0, 5);
            boardingAdapter = new BoardingPointAdapter(list, new BusDropPickupManager$2(listener));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(boardingAdapter);
        }
        TextView changeButton = (CustomTextView) view.findViewById(R.id.btnChange);
        TextView titleView = (CustomTextView) view.findViewById(R.id.txtTitle);
        ImageView closeView = (CustomImageView) view.findViewById(R.id.ivClose);
        titleView.setText(activity.getResources().getString(R.string.elite_sdk_select_pick_up_point));
        changeButton.setVisibility(View.GONE);
        closeView.setOnClickListener(new BusDropPickupManager$3());
        FcmExecutors.bottomSheetDialog.show();
    }

    public static void showDropPointsDialog(AppCompatActivity activity, ArrayList<DropoffModel> list, BusPointsSelectListener listener) {
        Dialog dialog = FcmExecutors.bottomSheetDialog;
        if ((dialog == null || !dialog.isShowing()) && activity != null) {
            (FcmExecutors.bottomSheetDialog = new BottomSheetDialog(activity)).setCanceledOnTouchOutside(false);
            FcmExecutors.bottomSheetDialog.setCancelable(false);
        }
        Date date = null;
        View view = View.inflate(activity, R.layout.elite_sdk_layout_bus_pick_drop_dialog, null);
        FcmExecutors.bottomSheetDialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((LinearLayout) view.findViewById(R.id.bottomSheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BusDropPickupManager$4(behavior));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_points);
        if (list.size() > 0) {
            String[] timeParts = list.get(list.size() - 1).getTime().split(" ");
            String day = timeParts[0];
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(day);
            } catch (ParseException e) {
            }
            SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd, MMM");
            new SimpleDateFormat("EEE").format(date);
            dayMonthFormat.format(date);
            timeParts[1].substring(0, 5);
            droppingAdapter = new DroppingPointAdapter(list, FcmExecutors.pickupModel, new BusDropPickupManager$5());
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(droppingAdapter);
            ((CustomTextView) view.findViewById(R.id.txtTitle))
                    .setText(activity.getResources().getString(R.string.elite_sdk_select_drop_up_point));
            TextView doneButton = (CustomTextView) view.findViewById(R.id.btnChange);
            ImageView closeView = (CustomImageView) view.findViewById(R.id.ivClose);
            doneButton.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
            doneButton.setText(activity.getResources().getString(R.string.elite_sdk_txt_done));
            doneButton.setOnClickListener(new BusDropPickupManager$6(listener, activity));
            FcmExecutors.bottomSheetDialog.show();
        }
    }

    public static HashMap<String, String> getModuleParams(String moduleId) {
        switch (moduleId) {
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                return FcmExecutors.getLoginModuleParams();
            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                return FcmExecutors.getKycModuleParams();
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                return FcmExecutors.getScanModuleParams();
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                HashMap<String, String> params = new HashMap<>();
                params.put("ModuleId", "ac8469c0-d430-11e7-960e-00155dc90735");
                return params;
            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("ModuleId", "53d0ad6e-2f5c-11e9-9b37-00155d360e1e");
                return params1;
            case "df7691da-282f-11e8-931f-00155dc905b9":
                return FcmExecutors.getUpiModuleParams();
            case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("ModuleId", "a875d9e5-f928-11e8-83a3-00155dc997a9");
                return params2;
            case "ba28f740-da29-11e7-960e-00155dc90735":
                return FcmExecutors.getTransferModuleParams();
            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                return FcmExecutors.getOffersModuleParams();
            case "825362de-db45-11e7-960e-00155dc90735":
                return FcmExecutors.getBalanceModuleParams();
        }
        return null;
    }

    public static HashMap<String, String> getLoginModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "e1427d3b-db3f-11e7-960e-00155dc90735");

        return params;
    }

    public static HashMap<String, String> getKycModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
        return params;
    }

    public static HashMap<String, String> getScanModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "3a0d3ee2-e422-11e8-9b38-00155dc9974a");
        return params;
    }

    public static HashMap<String, String> getReceiptModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "fa69d163-ba2c-11e7-8376-00155d0a0867");
        return params;
    }

    public static HashMap<String, String> getPointModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "a3a6b4c5-b031-11e8-8b08-00155dc9974a");
        return params;
    }

    public static HashMap<String, String> getUpiModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "df7691da-282f-11e8-931f-00155dc905b9");
        return params;
    }

    public static HashMap<String, String> getBalanceModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "825362de-db45-11e7-960e-00155dc90735");
        return params;
    }

    public static HashMap<String, String> getTransferModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "ba28f740-da29-11e7-960e-00155dc90735");

        return params;
    }

    public static HashMap<String, String> getOffersModuleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ModuleId", "99aff46f-bdfa-11e7-8376-00155d0a0867");
        return params;
    }

    public static byte[] toUtf8Bytes(String s) {
        return s.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Configures the notification delegation to Google Play services once, following the
     * manifest option, on SDK version Q and above.
     */
    @WorkerThread
    public static void initNotificationDelegation(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        SharedPreferences preferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
        if (preferences.getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean booleanValue = true;
        try {
            Context applicationContext2 = context.getApplicationContext();
            final PackageManager packageManager = applicationContext2.getPackageManager();
            if (packageManager != null) {

                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), PackageManager.GET_META_DATA);
                if (!(applicationInfo == null || applicationInfo.metaData == null
                        || !applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled"))) {
                    booleanValue = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (Build.VERSION.SDK_INT < 29) {
            SafeParcelWriter.a0(null);
            return;
        }
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        configureNotificationDelegate(context, booleanValue, taskCompletionSource);
    }

    public static void configureNotificationDelegate(Context context, boolean enabled, TaskCompletionSource<Void> taskCompletionSource) {
        try {
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.e("FirebaseMessaging",
                        "error configuring notification delegate for package " + context.getPackageName());
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("proxy_notification_initialized", true).apply();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                notificationManager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                notificationManager.setNotificationDelegate(null);
            }
        } finally {
            taskCompletionSource.d(null);
        }
    }

    public static boolean isNotificationIntent(Intent intent) {
        if (intent != null) {
            if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                return "1".equals(extras.getString("google.c.a.e"));
            }
        }
        return false;
    }

    @VisibleForTesting
    public static void logEventToScion(String event, Bundle data) {
        try {
            FirebaseApp.c(); // Ensure the app is initialized before using GA
        } catch (IllegalStateException exception) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip " +
                    "logging event to GA.");
            return;
        }

        if (data == null) {
            data = new Bundle();
        }

        Bundle bundle = new Bundle();
        String campaignId = data.getString("google.c.a.c_id");
        if (campaignId != null) {
            bundle.putString("_nmid", campaignId);
        }
        String campaignName = data.getString("google.c.a.c_l");
        if (campaignName != null) {
            bundle.putString("_nmn", campaignName);
        }
        String messageLabel = data.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            bundle.putString("label", messageLabel);
        }
        String messageChannel = data.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            bundle.putString("message_channel", messageChannel);
        }
        String topicName = getTopicName(data);
        if (topicName != null) {
            bundle.putString("_nt", topicName);
        }
        String timestamp = data.getString("google.c.a.ts");
        if (timestamp != null) {
            try {
                bundle.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException exception) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", exception);
            }
        }
        String useDeviceTime =
                data.containsKey("google.c.a.udt") ? data.getString("google.c.a.udt") : null;
        if (useDeviceTime != null) {
            try {
                bundle.putInt("_ndt", Integer.parseInt(useDeviceTime));
            } catch (NumberFormatException exception) {
                Log.w(
                        "FirebaseMessaging",
                        "Error while parsing use_device_time in GCM event",
                        exception);
            }
        }

        String messageType =
                NotificationParams.f(data) ? "display" : "data";

        if ("_nr".equals(event) || "_nf".equals(event)) {
            bundle.putString("_nmc", messageType);
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload="
                    + bundle);
        }

        FirebaseApp app = FirebaseApp.c();
        app.a();
        AnalyticsConnector analytics = app.d.a(AnalyticsConnector.class);
        if (analytics != null) {
            analytics.c("fcm", event, bundle);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    public static void throwIllegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        String padded = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ")");
    }

    public static String getMobileKey() {
        return SessionManager2.getInstance().getValue("FGH");
    }

    public static String getPfPaymentType(final String s) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            final Iterator<ProgramConfiguration.ProgramModuleConfigs> iterator = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
            while (iterator.hasNext()) {
                final ProgramConfiguration.ProgramModuleConfigs programModuleConfigs = iterator.next();
                if (programModuleConfigs.getConfigKey().equalsIgnoreCase("PFPaymentType") && programModuleConfigs.getModuleId().equalsIgnoreCase(s)) {
                    return programModuleConfigs.getConfigValue().trim();
                }
            }
        }
        return "All";
    }

    public static String getCpgSuccessUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (final ProgramConfiguration.ProgramModuleConfigs programModuleConfigs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (programModuleConfigs.getConfigKey().equalsIgnoreCase("CPGSuccessUrl") && programModuleConfigs.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return programModuleConfigs.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    public static String getPaymentType(final Context context, final String s) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            final Iterator<ProgramConfiguration.ProgramModuleConfigs> iterator = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
            while (iterator.hasNext()) {
                final ProgramConfiguration.ProgramModuleConfigs programModuleConfigs = iterator.next();
                if (programModuleConfigs.getConfigKey().equalsIgnoreCase("PaymentType") && programModuleConfigs.getModuleId().equalsIgnoreCase(s)) {
                    return programModuleConfigs.getConfigValue().trim();
                }
            }
            return context.getResources().getString(R.string.elite_sdk_default_payment_type);
        }
        if (s.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
            return "Point";
        }
        return context.getResources().getString(R.string.elite_sdk_default_payment_type);
    }

    public static String getCpgFailureUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (final ProgramConfiguration.ProgramModuleConfigs programModuleConfigs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (programModuleConfigs.getConfigKey().equalsIgnoreCase("CPGFailureUrl") && programModuleConfigs.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return programModuleConfigs.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    public static String generateHmac(final String firstPart, final String secondPart, final String hexKey, final String thirdPart, final String base64Salt) {
        String encodeToString = null;
        String hmacLog;
        try {
            final String message = firstPart + "|" + secondPart + "|" + thirdPart;
            NpciLogger.log("NPCI-L", "message : " + message);
            final byte[] bytes = new byte[hexKey.length() / 2];
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte)Integer.parseInt(hexKey.substring(i * 2, i * 2 + 2), 16);
            }
            byte[] digest;
            try {
                final byte[] decode = Base64.decode(base64Salt, 2);
                final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(decode);
                digest = instance.digest(message.getBytes("UTF-8"));
            }
            catch (Exception ex) {
                Log.d("NPCI", "Error generating hash ", ex);
                digest = null;
            }
            final SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(base64Salt, 2));
            final Cipher instance2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance2.init(1, secretKeySpec, ivParameterSpec);
            encodeToString = Base64.encodeToString(instance2.doFinal(digest), 2);
            hmacLog = "hmac : " + encodeToString;
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            return encodeToString;
        }
        try {
            Log.d("NPCI-L", hmacLog);
        }
        catch (Exception ex) {
        }
        return encodeToString;
    }

    public static String encryptTrustMessage(final String message, final String hexToken, final String base64Salt) {
        String encodeToString = null;
        try {
            final String messageLog = "CL Trust Param Message : " + message;
            try {
                Log.d("NPCI-L", messageLog);
            }
            catch (Exception ex) {
            }
            final byte[] bytes = new byte[hexToken.length() / 2];
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte)Integer.parseInt(hexToken.substring(i * 2, i * 2 + 2), 16);
            }
            byte[] digest;
            try {
                final byte[] decode = Base64.decode(base64Salt, 2);
                final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(decode);
                digest = instance.digest(message.getBytes("UTF-8"));
            }
            catch (Exception ex) {
                Log.d("NPCI", "Error generating hash ", ex);
                digest = null;
            }
            final SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(base64Salt, 2));
            final Cipher instance2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance2.init(1, secretKeySpec, ivParameterSpec);
            encodeToString = Base64.encodeToString(instance2.doFinal(digest), 2);
            Log.d("NPCI-L", "Trust : " + encodeToString);
        }
        catch (Exception ex2) {
        }
        return encodeToString;
    }

    public static void startPointBalanceCheck(final Context context, final PaymentDetailsModel paymentDetailsModel) {
        final String paymentType = getPaymentType(context, paymentDetailsModel.getModuleId());
        if (TextUtils.isEmpty(paymentType)) {
            Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong), null);
        } else {
            PointBalancePresenter.shouldFetch = true;
            new PointBalancePresenter(context, new PaymentUtil$1(paymentType, context, paymentDetailsModel), true).fetchPointBalance();
        }
    }

    public static void fetchFavourites(Fragment fragment) {
        try {
            SessionManager2 session = SessionManager2.getInstance();
            mobileNo = session.getValue("FGH");
            sessionToken = SessionManager2.getInstance().getSessionToken();
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "GetFavourites");
            request.put("entityID", "centralbank");
            request.put("sessionToken", sessionToken);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNo);
            request.put("inputParam", inputParam);
            new FavouritesTask(fragment.getActivity(), fragment, request).execute(new String[0]);
        } catch (Exception e) {
        }
    }

    public static void deleteFavourite(Fragment fragment, String payerAddr, String payerCmid) {
        try {
            SessionManager2 session = SessionManager2.getInstance();
            mobileNo = session.getValue("FGH");
            sessionToken = SessionManager2.getInstance().getSessionToken();
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "DeleteFavourites");
            request.put("entityID", "centralbank");
            request.put("sessionToken", sessionToken);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNo);
            inputParam.put("payerAddr", payerAddr);
            inputParam.put("payerCmid", payerCmid);
            request.put("inputParam", inputParam);
            new FavouritesTask(fragment.getActivity(), fragment, request).execute(new String[0]);
        } catch (Exception e) {
        }
    }

    public static void addFavourite(Fragment fragment, String payerAddr, String payerCmid, String nickName) {
        try {
            SessionManager2 session = SessionManager2.getInstance();
            mobileNo = session.getValue("FGH");
            sessionToken = SessionManager2.getInstance().getSessionToken();
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "AddFavourites");
            request.put("entityID", "centralbank");
            request.put("sessionToken", sessionToken);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNo);
            inputParam.put("payerAddr", payerAddr);
            inputParam.put("payerCmid", payerCmid);
            inputParam.put("nickName", NpciLogger.sanitize(nickName));
            request.put("inputParam", inputParam);
            new FavouritesTask(fragment.getActivity(), fragment, request).execute(new String[0]);
        } catch (Exception e) {
        }
    }

    public static String getSessionToken() {
        return SessionManager2.getInstance().getSessionToken();
    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(String.format("%02x", bytes[i] & 0xff));
        }
        NpciLogger.log("NPCI-L", UiHelpers.newBuilderWith("byteArrayToHex : ").append(hexString.toString()).toString());
        return hexString.toString();
    }

    public static String buildCredAllowedJson(String credAllowed, String type, String subtype, String dType, String dLength,
                                              String secondType, String secondSubtype, String secondDType, String secondDLength) {
        StringBuilder builder;
        String suffix;
        String json;
        if (credAllowed.equals("OTPATMPINUPIN")) {
            builder = new StringBuilder();
            builder.append("{\n\"CredAllowed\": [\n{\n\"type\": \"OTP\",\n\"subtype\": \"SMS\",\n\"dType\": \"NUM\",\n\"dLength\": \"6\"\n},\n{\n\"type\": ");
            builder.append(type);
            builder.append(",\"subtype\": ");
            builder.append(subtype);
            builder.append(",\"dType\": ");
            FormHelpersKt.appendFour(builder, dType, ",\"dLength\": ", dLength, "},\n{\n\"type\": ");
            FormHelpersKt.appendFour(builder, secondType, ",\"subtype\": ", secondSubtype, ",\"dType\": ");
            builder.append(secondDType);
            builder.append(",\"dLength\": ");
            builder.append(secondDLength);
            suffix = "}\n]\n}";
        } else if (credAllowed.equals("OTPAADHAARMPIN")) {
            builder = new StringBuilder();
            builder.append("{\n\"CredAllowed\": [\n{\n\"type\": \"OTP\",\n\"subtype\": \"SMS\",\n\"dType\": \"NUM\",\n\"dLength\": \"6\"\n},\n{\n\"type\": ");
            builder.append(type);
            builder.append(",\"subtype\": ");
            builder.append(subtype);
            builder.append(",\"dType\": ");
            builder.append(dType);
            builder.append(",\"dLength\": ");
            builder.append(dLength);
            suffix = "},\n{\n\"type\": \"OTP\",\n\"subtype\": \"AADHAAR\",\n\"dType\": \"NUM\",\n\"dLength\": \"6\"\n}\n]\n}";
        } else {
            if (credAllowed.equals("PIN")) {
                builder = new StringBuilder();
                builder.append("{\"CredAllowed\": [{\"type\": ");
                builder.append(type);
                builder.append(",\"subtype\": ");
                builder.append(subtype);
                builder.append(",\"dType\": ");
            } else if (credAllowed.equals("NPIN")) {
                builder = new StringBuilder();
                builder.append("{\"CredAllowed\": [{\"type\": ");
                builder.append(type);
                builder.append(",\"subtype\": \"MPIN\",\"dType\": ");
                builder.append(dType);
                builder.append(",\"dLength\": ");
                FormHelpersKt.appendFour(builder, dLength, "},{\"type\": ", type, ",\"subtype\": \"NMPIN\",\"dType\": ");
            } else {
                if (!credAllowed.equals("OTPMPIN")) {
                    if (credAllowed.equals("OTP")) {
                        json = "{\"CredAllowed\": [{\"type\": \"OTP\",\"subtype\": \"SMS\",\"dType\": \"ALPH | NUM\",\"dLength\": 6}]}";
                        UiHelpers.logConcat("Cred Allowed String : ", json, "NPCI-L");
                        return json;
                    }
                    json = "{\"CredAllowed\": [{\"type\": \"PIN\",\"subtype\": \"MPIN\",\"dType\": \"ALPH | NUM\",\"dLength\": 6}]}";
                    UiHelpers.logConcat("Cred Allowed String : ", json, "NPCI-L");
                    return json;
                }
                builder = UiHelpers.newBuilderWith("{\"CredAllowed\": [{\"type\": \"OTP\",\"subtype\": \"SMS\",\"dType\": \"ALPH | NUM\",\"dLength\": 6},{\"type\": ",
                        type, ",\"subtype\": \"MPIN\",\"dType\": ");
            }
            builder.append(dType);
            builder.append(",\"dLength\": ");
            builder.append(dLength);
            suffix = "}]}";
        }
        json = builder.append(suffix).toString();
        UiHelpers.logConcat("Cred Allowed String : ", json, "NPCI-L");
        return json;
    }
}
