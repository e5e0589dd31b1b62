/*
 * Static helpers for the SDK's screens: converting between points and currency with a configured
 * burn rate, reformatting server and picker dates, formatting numbers and masked contact details,
 * and building alerts, toasts, bottom sheets and Material date pickers. The conversions read the
 * shared ProgramConfiguration and ApplicationDataManager singletons. Several helpers also read or
 * refill static lists owned by other classes, such as MerchandiseActivity.cartProductIds,
 * WishListManager.items, BinListLoader.bins and StaticContentLoader.cacheKey. Most dialog builders
 * pass their window through screenRecordingDisable before or while showing it. Many methods cast
 * the given Context to AppCompatActivity or BaseActivity, so callers must pass such an activity.
 */
package com.talletor.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.SessionManager;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.CommonModelInterface;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.AffiliateDialogFragment;
import app.ui.ActionCallback;
import app.ui.BinListCallback2;
import app.ui.BinListLoader;
import app.ui.ButtonClickListener;
import app.ui.CartRequester;
import app.ui.CartResponseListener;
import app.ui.ConfirmationDialogFragment;
import app.ui.FlightCabinMarker;
import app.ui.ListCallback2;
import app.ui.OfferDetailFragment;
import app.ui.OfferTracker;
import app.ui.ProgressCallback;
import app.ui.ReceiptDetailsBinding;
import app.ui.StaticContentLoader;
import app.ui.StringClickListener;
import app.ui.StringPairCallback;
import app.ui.TransactionDetailsDialog;
import app.ui.WebViewDialogFragment;
import app.ui.WishListManager;

public class Utils {

    public static Toast mCurrentToast;
    public static final int SUBMIT_OTP_TIMER = 5000;
    public static final int RESEND_OTP_TIMER = 60000;
    public static final int INVALID_OTP_COUNT = 3;
    public static ArrayList<Date> mDateList = new ArrayList<>();
    public static final int RESEND_OTP_COUNT = 3;

    public static Date onwarddate = null;
    public static Date returndate = null;
    public static String mDepartDate = "", mReturnDate = "";

    /**
     * Returns the currency value of one point for a module. A per-module "BurnRatio" entry in the
     * program configuration takes priority. Otherwise the program-wide redemption rate is used
     * when it is positive, and the string resource default is used last. For example, a matching
     * config value of " 0.25 " is trimmed and returns 0.25.
     */
    public static double getPointRate(Context activity, String moduleId) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                // Both the key and the module id are compared case-insensitively. The first
                // matching entry with a non-empty value wins.
                if (configs.getConfigKey().equalsIgnoreCase("BurnRatio") && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                    // A matching entry with an empty value does not end the search. The loop moves
                    // on, and if nothing else matches, control falls through to the program-wide
                    // rate.
                    if (!TextUtils.isEmpty(configs.getConfigValue())) {
                        return Double.parseDouble(configs.getConfigValue().trim());
                    }
                }
            }
        }

        // A rate of zero or less counts as unset, so the packaged default from resources replaces
        // it. If that string cannot be parsed, Double.parseDouble throws.
        if (ProgramConfiguration.getInstance().getRedemptionPointRate() <= 0) {
            return Double.parseDouble(activity.getResources().getString(R.string.elite_sdk_default_point_rate));
        } else {
            return ProgramConfiguration.getInstance().getRedemptionPointRate();
        }

    }

    public static void showConfirmationDialog(Context context, String title, String message, String first, String second, boolean showFirstButton,
                                              ButtonClickListener buttonClickListener) {
        // The context is cast to BaseActivity to reach its fragment manager, so any other Context
        // type fails here. Every confirmation dialog is shown under the same tag, "dialog".
        ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment(title, message, first, second, showFirstButton, buttonClickListener);
        dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "dialog");

    }

    /**
     * Strips dashes, plus signs and spaces, then keeps at most the last ten characters. A 12-digit
     * result such as a number with a two-digit country prefix loses its first two digits. A
     * 7-digit result is returned whole, because Math.max clamps the start index to 0.
     */
    public static String getFormattedMobileNumber(String phoneNumber) {
        String noDash = phoneNumber.replace("-", "");
        // Remove +
        String noPlus = noDash.replace("+", "");
        // Remove space
        final String cleanPhoneNumber = noPlus.replace(" ", "");

        return cleanPhoneNumber.substring(Math.max(cleanPhoneNumber.length() - 10, 0));
    }

    /**
     * Shows a non-cancelable alert with a single OK button, so it closes only through the button
     * and then calls clickListener. A null context returns without showing anything.
     */
    public static void showAlert(Context context, String alertMessage,
                                 DialogInterface.OnClickListener clickListener) {
        if (null == context) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EliteSdkCustomDialogTheme);
        builder.setMessage(alertMessage);
        String positiveText = context.getResources().getString(android.R.string.ok);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, clickListener);
        AlertDialog alert = builder.create();
        // The window's secure flag depends on the build-type meta-data. It is applied to the
        // created dialog before show() so that the first frame is already covered.
        screenRecordingDisable(alert.getWindow(), context);
        alert.show();
    }

    public static void showAlert(Context context, String title, String alertMessage,
                                 DialogInterface.OnClickListener clickListener) {
        // Unlike the overload above, this one also skips the alert when the activity is finishing.
        // The cast means a non-AppCompatActivity context throws ClassCastException instead of
        // returning.
        if (null == context || ((AppCompatActivity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EliteSdkCustomDialogTheme);
        builder.setTitle(title);
        builder.setMessage(alertMessage);
        String positiveText = context.getResources().getString(android.R.string.ok);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, clickListener);
        AlertDialog alert = builder.create();
        screenRecordingDisable(alert.getWindow(), context);
        alert.show();
    }

    /**
     * Parses date with one SimpleDateFormat pattern and re-renders it with another, both in the
     * default locale and zone. Unparseable input returns null, while most other date helpers here
     * return an empty string.
     */
    public static String ConvertDateFormat(String date, String currentdateformat, String neededdateformat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(currentdateformat);
        try {
            Date sdate = simpledateformat.parse(date);
            SimpleDateFormat neededFormat = new SimpleDateFormat(neededdateformat);
            return neededFormat.format(sdate);
        } catch (ParseException e) {

        }
        return null;
    }

    /**
     * Turns a server timestamp "yyyy-MM-dd'T'HH:mm:ss" into a long month name with an English
     * ordinal day, for example "March 21st, 2023"-style output. The suffix is chosen from the last
     * digits of an intermediate "yyy-MM-dd" string, which end with the day number.
     */
    public static String convertDatewithSuffixFormat(String Strdate) {
        String NeededDate = "";
        Date sdate = null;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sub = new SimpleDateFormat("yyy-MM-dd");
        try {
            sdate = simpledateformat.parse(Strdate);
            NeededDate = sub.format(sdate);
        } catch (ParseException e) {

        }
        SimpleDateFormat simple;
        // Days ending in 1, 2 or 3 get "st", "nd" or "rd", except 11, 12 and 13, which get "th"
        // like every other day. Traced: day 21 gives "st", day 11 gives "th", day 22 gives "nd"
        // and day 13 gives "th".
        if (NeededDate.endsWith("1") && !NeededDate.endsWith("11"))
            simple = new SimpleDateFormat("MMMM d'st', yyyy");
        else if (NeededDate.endsWith("2") && !NeededDate.endsWith("12"))
            simple = new SimpleDateFormat("MMMM d'nd', yyyy");
        else if (NeededDate.endsWith("3") && !NeededDate.endsWith("13"))
            simple = new SimpleDateFormat("MMMM d'rd', yyyy");
        else
            simple = new SimpleDateFormat("MMMM d'th', yyyy");
        return simple.format(sdate);
    }

    /**
     * Renders a server timestamp as "dd MMM yyyy", with a month abbreviation from the default
     * locale. It returns an empty string when parsing fails.
     */
    public static String convertOffersDate(String date) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sub = new SimpleDateFormat("dd MMM yyyy");
        String NeededDate = "";
        try {
            NeededDate = sub.format(simpledateformat.parse(date));
        } catch (ParseException e) {
        }
        return NeededDate;
    }

    /**
     * Converts points to a currency amount using the rate for the module id that
     * getModuleNameByModuleId maps to the merchandise title. The product is rounded to two
     * decimals (HALF_EVEN, the DecimalFormat default) and parsed back to a double. For example,
     * 150 points at 0.25 gives 37.5. Any exception yields 0.
     */
    public static double getAmountForPoint(Context activity, double points) {
        double value = 0;
        try {
            double point = points * getPointRate(activity, "825362de-db45-11e7-960e-00155dc90735");
            String iD = formatDecimal(point, ".##");
            // DecimalFormat uses the default locale's decimal separator. Replacing a comma with a
            // point lets Double.parseDouble read output from comma-decimal locales.
            value = Double.parseDouble(iD.replace(",", "."));
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Rounds to at most two decimals through a "###.##" format and back. For example, 12.3456
     * becomes "12.35" and then 12.35. The comma replacements let the round trip work under locales
     * that write decimals with a comma.
     */
    public static double RoundTo2Decimals(double val) {
        DecimalFormat df2 = new DecimalFormat("###.##");
        return Double.valueOf(df2.format(Double.parseDouble(("" + val).toString().replace(",", "."))).replace(",", "."));
    }

    /**
     * Reformats a server timestamp "yyyy-MM-dd'T'HH:mm:ss" into the caller's pattern. It returns
     * an empty string for null, empty or unparseable input.
     */
    public static String formatServerDateToRequiredFormat(String format, String date) {
        String NeededDate = "";
        if (null != date && !date.isEmpty()) {
            Date sdate;
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                sdate = simpledateformat.parse(date);
                SimpleDateFormat sub = new SimpleDateFormat("" + format);
                NeededDate = sub.format(sdate);
            } catch (ParseException e) {
            }
        }
        return NeededDate;
    }

    /**
     * Formats with the given pattern, then drops a trailing ".0" or ".00". For example, "12.0"
     * becomes "12", and "12.50" stays as it is because it ends with neither.
     */
    public static String formatDecimal(double rate, String decimalFormate) {
        DecimalFormat form = new DecimalFormat(decimalFormate);
        String formattedValue = form.format(rate);
        if (formattedValue.endsWith(".0")) {
            formattedValue = formattedValue.replace(".0", "");
        } else if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.replace(".00", "");
        }
        return formattedValue;
    }

    /**
     * When the elite_sdk_is_point_rounded resource is true, the value is first rounded to the
     * nearest whole number. For example, 12.6 is formatted as 13 with the given pattern. Otherwise
     * the raw value is formatted.
     */
    public static String formatDecimalAndRounded(Context context, double rate, String decimalFormate) {
        DecimalFormat form = new DecimalFormat(decimalFormate);
        String formattedValue = context.getResources().getBoolean(R.bool.elite_sdk_is_point_rounded) ? form.format(Math.round(rate))
                : form.format(rate);

        // Trailing zero fractions are stripped only for the unrounded path. A rounded value
        // formatted with a pattern that forces decimals keeps them.
        if (null != formattedValue && !context.getResources().getBoolean(R.bool.elite_sdk_is_point_rounded)) {
            if (formattedValue.endsWith(".0")) {
                formattedValue = formattedValue.replace(".0", "");
            } else if (formattedValue.endsWith(".00")) {
                formattedValue = formattedValue.replace(".00", "");
            }
        }
        return formattedValue;
    }

    /**
     * Multiplies the user's available points from ApplicationDataManager by the module's point
     * rate from getPointRate. For example, 2,000 points at 0.25 gives 500.
     */
    public static double getAvailableAmount(Context context, String moduleId) {
        double availablePoints = ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints();
        double rate = getPointRate(context, moduleId);
        return availablePoints * rate;
    }

    /**
     * Formats a whole number with thousands grouping, rounding any fraction HALF_EVEN. For
     * example, 1234567.6 becomes "1,234,568".
     */
    public static String getFormatedNumber(double number) {
        String formateEmount = "";
        DecimalFormat formatAmount = new DecimalFormat("##,###,###");
        formateEmount = formatAmount.format(number);
        return formateEmount;
    }

    public static String priceFormatter(int number) {
        String formattedTotal = "";
        // DecimalFormat applies only the last group size (three digits) to every group. So 1234567
        // is rendered "1,234,567".
        DecimalFormat formatter = new DecimalFormat("##,##,###");
        formattedTotal = formatter.format(number);
        return formattedTotal;
    }

    /**
     * Formats to at most two decimals with no grouping. For example, 12.5 becomes "12.5" and 3.0
     * becomes "3".
     */
    public static String formatPrice(double rate) {
        DecimalFormat form = new DecimalFormat("##.##");
        String formattedValue = String.format(form.format(rate));
        return formattedValue;
    }

    /**
     * Starts EliteHomeActivity with the EXIT_ELITE_SDK extra and CLEAR_TOP, which removes every
     * activity above an existing home instance. It then finishes the calling activity. What the
     * home screen does with the extra is up to that activity.
     */
    public static void closeEliteSDK(Activity activity) {
        Intent mIntent = new Intent(activity, EliteHomeActivity.class);
        mIntent.putExtra(SDKCommonFields.EXIT_ELITE_SDK, true);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mIntent);

        activity.finish();
    }

    public static void closeSessionTimeout(final Activity activity) {
        // Shows a single-button confirmation: showFirstButton is false and the first label is
        // null. Only the OK (second) button acts. It clears the stored session, fires the logout
        // callback, then exits through closeEliteSDK, in that order.
        Utils.showConfirmationDialog(activity,
                activity.getResources().getString(R.string.elite_sdk_session_expired),
                activity.getResources().getString(R.string.elite_sdk_session_expired_message),
                null,
                activity.getResources().getString(R.string.elite_sdk_button_ok), false, new ButtonClickListener() {
                    @Override
                    public void onFirstButtonClick() {

                    }

                    @Override
                    public void onSecondButtonClick() {
                        SessionManager.getInstance(activity).clearSession(activity);
                        CommonModelInterface.getInstance().setUserLogoutCallback();
                        Utils.closeEliteSDK(activity);
                    }
                });
    }

    /**
     * Logs out and leaves the SDK in one step. The session is cleared first, then the logout and
     * back-to-home callbacks fire, and then closeEliteSDK finishes the context. The context must
     * be an Activity.
     */
    public static void onHomeCLick(Context context) {
        SessionManager.getInstance(context).clearSession(context);
        CommonModelInterface.getInstance().setUserLogoutCallback();
        CommonModelInterface.getInstance().setBackToHomeCallback();
        closeEliteSDK((Activity) context);
    }

    /**
     * Inverse of getAmountForPoint for the same module rate. The quotient is truncated, not
     * rounded, to two decimals. For example, 100 at a rate of 0.3 gives 333.333… and returns
     * 333.33. Exceptions yield 0.
     */
    public static double getPointForAmount(Context activity, double amount) {
        double value = 0;
        try {
            double point = amount / getPointRate(activity, "825362de-db45-11e7-960e-00155dc90735");
            DecimalFormat formatID = new DecimalFormat(".##");
            // RoundingMode.DOWN means the user is never credited with a fraction of a point more
            // than the amount covers.
            formatID.setRoundingMode(RoundingMode.DOWN);
            String iD = formatID.format(point);
            value = Double.parseDouble(iD.replace(",", "."));
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Masks the local part of an email after its first three characters. Empty or null input
     * returns an empty string.
     */
    public static String getMaskedEmail(final String email) {
        if (TextUtils.isEmpty(email))
            return "";

        // A character is replaced when at least three characters come before it and an '@' follows
        // somewhere after it. A six-character local part therefore keeps its first three
        // characters and shows three asterisks. The domain is untouched, and a string without '@'
        // is returned unchanged.
        final String PATTERN = "(?<=.{3}).(?=.*@)";
        final String REPLACE = "*";
        return email.replaceAll(PATTERN, REPLACE);
    }

    public static String getMaskedMobileNo(final String number) {
        if (TextUtils.isEmpty(number))
            return "";

        // Each digit followed by two more digits becomes '*', so every run of digits shows only
        // its last two. For example, a ten-digit run shows eight asterisks and then two digits.
        // Digits separated by other characters form separate runs.
        final String PATTERN = "\\d(?=\\d{2})";
        final String REPLACE = "*";
        return number.replaceAll(PATTERN, REPLACE);

    }

    /**
     * Checks whether moduleId equals any resource id listed in the elite_sdk_redemption_title
     * typed array. The array is recycled on both the found and not-found paths. A null context
     * returns false.
     */
    public static boolean isModuleIncluded(Context context, int moduleId) {
        if (context != null) {
            TypedArray ta = context.getResources().obtainTypedArray(R.array.elite_sdk_redemption_title);
            for (int i = 0; i < ta.length(); i++) {
                int value = ta.getResourceId(i, -1);
                if (moduleId == value) {
                    ta.recycle();
                    return true;
                }
            }
            ta.recycle();
        }
        return false;
    }

    /**
     * Maps a module id string to its display name from resources. Null or unknown ids return an
     * empty string. The same id set drives setTransactionImage.
     */
    public static String getModuleNameByModuleId(Context context, String moduleId) {
        if (null == moduleId) {
            return "";
        }
        switch (moduleId) {
            case "825362de-db45-11e7-960e-00155dc90735":
                return context.getResources().getString(R.string.elite_sdk_merchandise_title);
            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                return context.getResources().getString(R.string.elite_sdk_mobile);
            case "ba28f740-da29-11e7-960e-00155dc90735":
                return context.getResources().getString(R.string.elite_sdk_Flight);
            case "df7691da-282f-11e8-931f-00155dc905b9":
                return context.getResources().getString(R.string.elite_sdk_bus);
            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                return context.getResources().getString(R.string.elite_sdk_dth);
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                return context.getResources().getString(R.string.elite_sdk_movie);
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                return context.getResources().getString(R.string.elite_sdk_hotel);
            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                return context.getResources().getString(R.string.elite_sdk_offers_title);
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                return context.getResources().getString(R.string.elite_sdk_gift_Card_tab_txt);
            default:
                return "";
        }
    }

    public static void setTransactionImage(Context context, CustomImageView imageView, String moduleId) {
        // A null context, view or id leaves the image untouched. An unknown id clears it by
        // setting a null drawable.
        if (null != context && null != imageView && null != moduleId) {
            switch (moduleId) {
                case "825362de-db45-11e7-960e-00155dc90735":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_merchandise));
                    break;
                case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_mobile_recharge));
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_flight_grey));
                    break;
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_bus_grey));
                    break;
                case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_dth_grey));
                    break;
                case "ac8469c0-d430-11e7-960e-00155dc90735":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.elite_sdk_ic_movies_grey));
                    break;
                case "e1427d3b-db3f-11e7-960e-00155dc90735":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_hotel_grey));
                    break;
                case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_offer_grey));
                    break;
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_elite_sdk_giftcard));
                    break;
                default:
                    imageView.setImageDrawable(null);
                    break;

            }
        }
    }

    /**
     * Colours every ClickableSpan in the view's text with the SDK's spannable text colour, writes
     * the text back and enables link clicking. Empty text is left as it is.
     */
    public static void setSpannableTextColour(Context context, TextView textView) {
        SpannableString spannableString = null;
        CharSequence sequence = textView.getText();
        if (!TextUtils.isEmpty(sequence)) {
            // An existing SpannableString is coloured in place. Any other CharSequence is copied
            // into a new SpannableString, which carries over its spans so that getSpans still
            // finds them.
            if (sequence instanceof SpannableString) {
                spannableString = (SpannableString) sequence;
            } else {
                spannableString = new SpannableString(sequence);
            }
            final int length = spannableString.length();
            ClickableSpan[] url = spannableString.getSpans(0, length, ClickableSpan.class);
            for (ClickableSpan span : url) {
                int spanStart = spannableString.getSpanStart(span);
                int spanEnd = spannableString.getSpanEnd(span);
                if (!TextUtils.isEmpty(spannableString) && spanStart >= 0 && spanEnd > 0)
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.elite_sdk_spannable_text_color)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows a toast with the SDK's custom layout, placed 200 px above the bottom edge. A type of 0
     * selects LENGTH_SHORT and any other value LENGTH_LONG. Null contexts and empty messages are
     * ignored.
     */
    public static void getToastMsg(Context activity, String msg, int type) {
        if (activity != null && !TextUtils.isEmpty(msg)) {
            if (msg != null && !TextUtils.isEmpty(msg)) {
                Toast mToast = new Toast(activity);
                if (type == 0) {
                    mToast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    mToast.setDuration(Toast.LENGTH_LONG);
                }
                LayoutInflater mInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mView = mInflater.inflate(R.layout.elite_sdk_custom_toast_layout, null);
                TextView mTxtMsg = mView
                        .findViewById(R.id.text_toast);
                mTxtMsg.setText(msg);
                mToast.setView(mView);
                mToast.setGravity(Gravity.BOTTOM, 0, 200);
                mToast.show();
            }
        }
    }

    /**
     * Opens a WebViewDialogFragment for a URL with no inline HTML content. The activity must be a
     * BaseActivity.
     */
    public static void displayDialog(AppCompatActivity appCompatActivity, String url, String title) {
        WebViewDialogFragment dialog = WebViewDialogFragment
                .newInstance(url, null, title);
        dialog.show(((BaseActivity) appCompatActivity)
                .getSupportFragmentManager(), "Constraints");
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default zone and locale.
     */
    public static String getDateFromEpoch(String Format, Long epoch) {
        Date date = new Date(epoch);
        DateFormat formatter = new SimpleDateFormat(Format);
        return formatter.format(date);
    }

    /**
     * The string is parsed as milliseconds, the same unit as getDateFromEpoch, not seconds. A
     * non-numeric string throws NumberFormatException.
     */
    public static String getDateFromUnix(String Format, String unixTime) {
        Date date = new Date(Long.parseLong(unixTime));
        DateFormat formatter = new SimpleDateFormat(Format);
        return formatter.format(date);
    }

    /**
     * Fetches a static content page for the given key and id, and uses only the first item
     * returned. With a callback, the description is stripped of HTML into
     * StaticContentLoader.cacheKey and the callback runs. Without one, the page is shown in a
     * WebViewDialogFragment. Failures are ignored.
     */
    public static void callStaticContentApi(String shortKey, String id, Context ctx, ActionCallback onSucessOfStaticContent) {
        if (null == ctx) {
            return;
        }

        new StaticContentLoader().loadStaticContent(ctx, id, shortKey,
                ctx.getResources().getString(R.string.elite_sdk_static_content_type_page), true, new ListCallback2() {
                    @Override
                    public void onResponse(List items) {
                        List<StaticContentResponseModel> list = items;
                        if (onSucessOfStaticContent != null) {
                            // cacheKey is a static field, so the plain text stays there for
                            // whatever the callback's code reads next, until the next call
                            // overwrites it.
                            StaticContentLoader.cacheKey = String.valueOf(Html.fromHtml(list.get(0).getDescription()));

                            onSucessOfStaticContent.perform();
                        } else {
                            // This path casts ctx to BaseActivity for the fragment manager.
                            // Callers that pass a null callback must pass such an activity.
                            WebViewDialogFragment dialog = WebViewDialogFragment
                                    .newInstance(null, list.get(0).getDescription(),
                                            list.get(0).getTitle());
                            dialog.show(((BaseActivity) ctx)
                                    .getSupportFragmentManager(), "Constraints");
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Dispatches the shared overflow menu items. Home fires the back-to-home callback and exits
     * through goToHome. Help loads the FAQ page with a null callback, so it opens as a web dialog.
     * Logout asks for confirmation first. Other ids and a null activity do nothing.
     */
    public static void getOptionItemsSelected(FragmentActivity activity, int item) {
        if (null != activity) {
            if (item == R.id.menu_home) {
                CommonModelInterface.getInstance().setBackToHomeCallback();
                goToHome(activity);
            } else if (item == R.id.menu_help) {
                callStaticContentApi(activity.getString(R.string.elite_sdk_static_content_faq), activity.getString(R.string.elite_sdk_static_content_short_name), activity, null);
            } else if (item == R.id.menu_logout) {

                logOutUser(activity);
            }
        }
    }

    public static void logOutUser(final Context context) {

        // Yes is the first button: it clears the session, fires the logout callback and exits the
        // SDK. No only dismisses. The context must be an Activity for the cast in the Yes branch.
        Utils.showConfirmationDialog(context,
                context.getResources().getString(R.string.elite_sdk_acc_logout),
                context.getResources().getString(R.string.elite_sdk_logout_confirmation_message),
                context.getResources().getString(R.string.elite_sdk_yes_btn_txt),
                context.getResources().getString(R.string.elite_sdk_no_btn_txt), true, new ButtonClickListener() {
                    @Override
                    public void onFirstButtonClick() {

                        SessionManager.getInstance(context).clearSession(context);
                        CommonModelInterface.getInstance().setUserLogoutCallback();
                        Utils.closeEliteSDK((Activity) context);
                    }

                    @Override
                    public void onSecondButtonClick() {

                    }

                });

    }

    /**
     * Sums item quantities and, as a side effect, rebuilds the static
     * MerchandiseActivity.cartProductIds from the same list. For example, lines with quantities 2
     * and 3 return 5 and leave two ids. An empty list returns 0 and leaves the ids empty.
     */
    public static int getMerchandiseProductsCount(List<CartProduct> cartProductList) {
        int total = 0;
        MerchandiseActivity.cartProductIds.clear();
        for (CartProduct cs : cartProductList) {
            total += cs.getQuantity();
            MerchandiseActivity.cartProductIds.add(cs.getProduct().getId());
        }
        return total;
    }


    public static void dividerForTabLayout(TabLayout tabLayout, Activity activity) {
        // TabLayout's first child is the tab strip. A divider is added only when it is a
        // LinearLayout. The strip gets a 2 by 1 px grey drawable between tabs with 24 px padding.
        View root = tabLayout.getChildAt(0);
        if (root instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) root;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(activity.getResources().getColor(R.color.elite_sdk_gray_medium));
            drawable.setSize(2, 1);
            linearLayout.setDividerPadding(24);
            linearLayout.setDividerDrawable(drawable);
        }
    }

    public static void secureMaterialDatePicker(final MaterialDatePicker<?> materialDatePicker, final FragmentActivity activity) {

        // The picker's dialog and window exist only after the fragment has created them. The
        // observer therefore waits for each ON_RESUME and then applies the window flag. This is
        // why it works whether it is called before or after show().
        materialDatePicker.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                Dialog mDatePickerDialog = materialDatePicker.getDialog();
                if (mDatePickerDialog != null) {
                    Window window = mDatePickerDialog.getWindow();
                    if (window != null) {
                        Utils.screenRecordingDisable(window, activity);
                    }
                }
            }
        });
    }

    /**
     * Shows a range picker whose allowed days come from getDate. It preselects the incoming "dd
     * MMM yy" dates when present and hands the chosen start and end to datePickerListener as
     * "dd-MM-yyyy". A non-empty return date with an empty onward date leaves nothing preselected.
     */
    public static void showMaterialDateRangePicker(FragmentActivity activity, ProgressCallback datePickerListener, int offsetType,
                                                   int noOfDays, String inputDate, String inputDateReturn, String titel, int requestCode, boolean isCalender) {
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        CalendarConstraints.Builder calendarConstraintBuilder = new CalendarConstraints.Builder();
        builder.setTitleText(titel);
        builder.setTheme(R.style.MaterialDatePicker);

        // offsetType, isCalender and noOfDays choose the validator. See getDate for each case.
        calendarConstraintBuilder.setValidator(Utils.getDate(offsetType, isCalender, noOfDays));

        builder.setCalendarConstraints(calendarConstraintBuilder.build());


        // Only an onward date given: preselect it as the start of the range
        if ((inputDateReturn == null || inputDateReturn.isEmpty()) && inputDate != null && !inputDate.isEmpty()) {
            long onward = 0L;
            try {
                DateFormat formatter = new SimpleDateFormat("dd MMM yy");
                Date mCalnDate = formatter.parse(inputDate);

                // Parsing gives local midnight, and adding the zone's offset moves it to 00:00 UTC
                // of the same calendar day, which is how the picker stores days. At UTC+5:30,
                // local midnight is 18:30 UTC the day before, and adding 5.5 hours lands on 00:00
                // UTC of the intended day.
                onward = mCalnDate.getTime() + TimeZone.getDefault().getOffset(mCalnDate.getTime());
            } catch (ParseException e) {
            }
            builder.setSelection(new Pair<>(onward, null));
        }

        if (inputDate != null && !inputDate.isEmpty() && inputDateReturn != null && !inputDateReturn.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("dd MMM yy");
            Date mCalnDate = null;
            Date mCalnDateReturn = null;
            long onward, returning;
            try {
                mCalnDate = formatter.parse(inputDate);
                mCalnDateReturn = formatter.parse(inputDateReturn);

                // Both ends get the same UTC-midnight correction as the onward-only case above. If
                // either string fails to parse, no selection is set.
                onward = mCalnDate.getTime() + TimeZone.getDefault().getOffset(mCalnDate.getTime());
                returning = mCalnDateReturn.getTime() + TimeZone.getDefault().getOffset(mCalnDateReturn.getTime());
                builder.setSelection(new Pair<>(onward, returning));
            } catch (ParseException e) {
            }
        }


        final MaterialDatePicker<Pair<Long, Long>> materialDatePicker = builder.build();

        // Both ends of the range are formatted as "dd-MM-yyyy" in UTC, the picker's own zone,
        // before being passed to the listener.
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            Long first = selection.first;
            Long second = selection.second;


            // The selection values are UTC midnights, so the formatter must also use UTC. In a
            // zone west of UTC, local formatting would show the previous day.
            Date date = new Date(first);
            Date date1 = new Date(second);

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String departDate = sdf.format(date);
            String returningDate = sdf.format(date1);


            datePickerListener.onDateRangeSelected(departDate, returningDate);


        });

        // Securing after show() still takes effect, because the observer acts only when the
        // picker's lifecycle reaches ON_RESUME.
        materialDatePicker.show(activity.getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        secureMaterialDatePicker(materialDatePicker, activity);
    }

    /**
     * Parses date with the given pattern. When parsing fails, the current moment is returned
     * instead of null.
     */
    public static Date stringToDateFormate(String date, String format) {
        Date actualDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            actualDate = sdf.parse(date);
        } catch (ParseException e) {
        }

        return actualDate;
    }

    /**
     * Returns epoch milliseconds of the parsed date, or of the current moment when parsing fails.
     */
    public static Long getEpochTime(String format, String date) {
        Date actualDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            actualDate = sdf.parse(date);
        } catch (ParseException e) {
        }

        return actualDate.getTime();
    }

    /**
     * Moves the parsed date to 23:59:59 on the same day in the default zone. Milliseconds stay as
     * parsed, which is 0 for patterns without them. For example, a date parsed to local midnight
     * becomes 23:59:59.000 local. On a parse failure, today's date is used with the current
     * millisecond.
     */
    public static Long getEpochTimeTillMidNight(String format, String date) {
        Date actualDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            actualDate = sdf.parse(date);
        } catch (ParseException e) {
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(actualDate);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        return calendar.getTimeInMillis();
    }

    public static void showCalender(Context mContext, FlightCabinMarker mInputEditText, Integer requestCode, String editDateFormat, Integer comparablehere) {
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf1 = new SimpleDateFormat(editDateFormat, Locale.US);

                sdf1.format(myCalendar.getTime());
                throw null;

            }
        };

        // The platform DatePickerDialog opens on today's date. Its range depends on
        // comparablehere, and its window background uses the app colour.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // 0 caps the range at now minus 86,400,000 ms, the same time yesterday. 1 caps it at now.
        // 2 sets the minimum one second before now, which keeps today inside the range. Any other
        // value leaves the picker unbounded.
        switch (comparablehere) {
            case 0:
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000L * 60 * 60 * 24);
                break;

            case 1:
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                break;

            case 2:
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                break;
        }


        Window window = datePickerDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.elite_sdk_app_color)));
        datePickerDialog.show();

    }

    /**
     * Single-date counterpart of showMaterialDateRangePicker, using the same validator rules and
     * UTC handling. id is echoed back with the "dd-MM-yyyy" result, so one listener can tell apart
     * several date fields.
     */
    public static void showSingleDatePicker(final FragmentActivity activity, ProgressCallback datePickerListener, String inputDate, String title, int rangeType, int noOfDays, final int id, boolean isCalender) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
        calendarConstraintsBuilder.setValidator(Utils.getDate(rangeType, isCalender, noOfDays));

        if (null != inputDate && !inputDate.isEmpty()) {

            Date calnDate = null;
            DateFormat formatter = new SimpleDateFormat("dd MMM yy");
            try {
                calnDate = formatter.parse(inputDate);
                // Same local-midnight to UTC-midnight shift as in the range picker. An unparseable
                // date leaves the picker without a selection.
                builder.setSelection(calnDate.getTime() + TimeZone.getDefault().getOffset(calnDate.getTime()));
            } catch (ParseException e) {
            }


        }

        builder.setTitleText(title);
        builder.setTheme(R.style.MaterialDatePicker);
        builder.setCalendarConstraints(calendarConstraintsBuilder.build());


        final MaterialDatePicker<Long> datePicker = builder.build();
        // Registered before show(). The lifecycle observer only acts once the dialog has resumed.
        Utils.secureMaterialDatePicker(datePicker, activity);
        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date date = new Date(selection);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                // UTC matches the zone of the picker's selection, so the day shown is the day that
                // was tapped.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String departDate = sdf.format(date);

                datePickerListener.onDateSelected(id, departDate);
            }
        });

        datePicker.show(activity.getSupportFragmentManager(), "DATE_PICKER_TAG");

    }

    /**
     * Cancel on the receipt-details sheet: the keyboard the sheet opened goes away with it.
     */
    public static void onReceiptCancelClick(BottomSheetDialog dialog, View view) {
        // The token of any view in the sheet identifies its window for hiding the keyboard. A null
        // view skips that step but still dismisses the dialog.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing home activity forward through
     * onNewIntent instead of recreating it. Unlike closeEliteSDK, it adds no exit extra and does
     * not finish the caller.
     */
    public static void backToHomeScreen(Activity activity) {
        Intent loadHomeScreen = new Intent(activity, EliteHomeActivity.class);
        loadHomeScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loadHomeScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(loadHomeScreen);
    }

    /**
     * Routes an offer tap by its type, compared case-insensitively. "Affiliate" opens the
     * affiliate flow, and "Deal" opens MerchandiseActivity with the offer's online URL. Any other
     * type opens offer details: as a new EliteOfferActivity from the home screen, or as a fragment
     * pushed inside an existing EliteOfferActivity.
     */
    public static void onClickOfferItem(Context mContext, String offerId, String title, HomeOffersModel offersModel) {

        if (mContext instanceof EliteHomeActivity) {
            if (offersModel.getType().equalsIgnoreCase("Affiliate")) {
                callAffiliateDialog(offersModel.getId(), mContext);
            } else if (offersModel.getType().equalsIgnoreCase("Deal")) {
                Intent merchandise = new Intent(mContext, MerchandiseActivity.class);
                merchandise.putExtra("deals_url", offersModel.getOnlineUrl());
                mContext.startActivity(merchandise);
            } else {
                Intent intent = new Intent(mContext, EliteOfferActivity.class);
                intent.putExtra("offer_id", offerId);
                intent.putExtra("offer_title", title);
                mContext.startActivity(intent);
            }
        } else {
            if (offersModel.getType().equalsIgnoreCase("Affiliate")) {
                callAffiliateDialog(offersModel.getId(), mContext);
            } else if (offersModel.getType().equalsIgnoreCase("Deal")) {
                Intent merchandise = new Intent(mContext, MerchandiseActivity.class);
                merchandise.putExtra("deals_url", offersModel.getOnlineUrl());
                mContext.startActivity(merchandise);
            } else {

                // Outside the home activity, the context must be an EliteOfferActivity. It must
                // also have a fragmentContainer view for the detail fragment.
                FragmentManager manager;
                Bundle bundle = new Bundle();
                bundle.putString("offer_id", offerId);
                bundle.putString("offer_title", title);
                Fragment fragment = new OfferDetailFragment();
                fragment.setArguments(bundle);
                manager = ((EliteOfferActivity) mContext).getSupportFragmentManager();
                final FragmentTransaction transaction = manager.beginTransaction();
                // The detail fragment is added on top of the current content and recorded on the
                // back stack, so Back pops it and returns to the list.
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }

        }


    }

    /**
     * If the affiliate_bin_validate flag is set and the static card BIN list has not been loaded,
     * the list is fetched first. The dialog then opens on success. A load failure shows the error
     * as a long toast and no dialog. Otherwise the dialog opens at once.
     */
    public static void callAffiliateDialog(final String eliteOfferId, final Context context) {

        if (context.getResources().getBoolean(R.bool.affiliate_bin_validate) && BinListLoader.bins.isEmpty()) {
            new BinListLoader(context, new BinListCallback2() {
                @Override
                public void onBinListSuccess(ArrayList creditCardBins) {
                    showAffiliateDialog(eliteOfferId, context);

                }

                @Override
                public void onBinListFailure(String errorMessage) {
                    Utils.getToastMsg(context, errorMessage, 1);

                }
            });

        } else {
            showAffiliateDialog(eliteOfferId, context);
        }


    }

    /**
     * Builds the affiliate dialog. When the user submits, the card numbers and reference go to
     * OfferTracker.trackOffer for this offer. The context must be a BaseActivity for the tracker
     * and the fragment manager.
     */
    public static void showAffiliateDialog(final String eliteOfferId, final Context context) {
        if (context != null && !((AppCompatActivity) context).isFinishing()) {
            StringClickListener listener = new StringClickListener() {
                @Override
                public void onClick(String mdogCardNumber, String encryptedCardNumber, String customerReferenceNumber) {
                    OfferTracker offerTracker = new OfferTracker((BaseActivity) context);
                    offerTracker.trackOffer(eliteOfferId, mdogCardNumber, encryptedCardNumber, customerReferenceNumber);


                }
            };


            AffiliateDialogFragment dialog = new AffiliateDialogFragment();

            dialog.listener = listener;
            dialog.activity = (AppCompatActivity) context;
            // The dialog is shown only when the activity is neither finishing nor destroyed and is
            // currently RESUMED. In any other state the request is dropped without notice.
            if (!dialog.isVisible() && context != null && !((AppCompatActivity) context).isFinishing() && !((AppCompatActivity) context).isDestroyed())
                if (((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    dialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
                }
        }


    }

    /**
     * Shows the transaction details dialog for a redeemed-history row. Redemption types that have
     * no receipt get a short toast instead. Null or finishing activities are ignored.
     */
    public static void onClickOfRedeemedHistory(Context activity, String transactionId, String transactionType, String amount,
                                                boolean showReceipt, String redemptionType, TransactionDetailsModel transactionDetailsModel) {
        if (null == activity || ((AppCompatActivity) activity).isFinishing()) {
            return;
        }

        // The comparison is case-sensitive, so "OFFLINE" and "Offline" are listed separately. A
        // spelling such as "offline" would open the details dialog.
        if (redemptionType.equals("ORC")
                || redemptionType.equals("OFFLINE") ||
                redemptionType.equals("Offline") ||
                redemptionType.equals("ElitePay")) {
            Utils.getToastMsg(activity, activity.getString(R.string.elite_sdk_no_receipt_message), 0);
        } else {
            Bundle args = new Bundle();
            TransactionDetailsDialog dialog = new TransactionDetailsDialog();
            args.putParcelable("TRANSACTION_DETAILS", transactionDetailsModel);
            dialog.setArguments(args);
            dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens a non-cancelable bottom sheet that asks for whichever of email and mobile number is
     * still missing. When the entries validate, Confirm dismisses the sheet and passes both values
     * to stringPairCallback.
     */
    public static void openReceiptDetailsDialog(Context context, CustomTextView txtMobileNo, CustomTextView txtEmail,
                                                StringPairCallback stringPairCallback) {

        if (context != null) {
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
            View rootView = LayoutInflater.from(context).inflate(R.layout.elite_sdk_confirm_detail_layout, null, false);

            ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, R.id.clBottomSheet);
            View div1 = ViewBindings.findChildViewById(rootView, R.id.div1);
            View div2 = ViewBindings.findChildViewById(rootView, R.id.div2);
            View div3 = ViewBindings.findChildViewById(rootView, R.id.div3);
            CustomEditText etEmail = ViewBindings.findChildViewById(rootView, R.id.etEmail);
            CustomEditText etPhone = ViewBindings.findChildViewById(rootView, R.id.etPhone);
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            CustomTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, R.id.tvCancelBtn);
            CustomTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, R.id.tvConfirmBtn);
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            TextInputLayout txtEmailLayout = ViewBindings.findChildViewById(rootView, R.id.txtEmailLayout);
            TextInputLayout txtPhoneLayout = ViewBindings.findChildViewById(rootView, R.id.txtPhoneLayout);

            // The first required view missing from the layout is reported
            int missingId = 0;
            // The views are checked in declaration order. The exception message names the resource
            // of the first one missing from the inflated layout.
            if (clBottomSheet == null) {
                missingId = R.id.clBottomSheet;
            } else if (div1 == null) {
                missingId = R.id.div1;
            } else if (div2 == null) {
                missingId = R.id.div2;
            } else if (div3 == null) {
                missingId = R.id.div3;
            } else if (etEmail == null) {
                missingId = R.id.etEmail;
            } else if (etPhone == null) {
                missingId = R.id.etPhone;
            } else if (linearLayout == null) {
                missingId = R.id.linearLayout;
            } else if (tvCancelBtn == null) {
                missingId = R.id.tvCancelBtn;
            } else if (tvConfirmBtn == null) {
                missingId = R.id.tvConfirmBtn;
            } else if (tvTitle == null) {
                missingId = R.id.tvTitle;
            } else if (txtEmailLayout == null) {
                missingId = R.id.txtEmailLayout;
            } else if (txtPhoneLayout == null) {
                missingId = R.id.txtPhoneLayout;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }

            // The cast requires the layout's root element to be a CoordinatorLayout.
            CoordinatorLayout root = (CoordinatorLayout) rootView;
            ReceiptDetailsBinding binding = new ReceiptDetailsBinding(root, etEmail, etPhone, txtEmailLayout, txtPhoneLayout);

            tvCancelBtn.setOnClickListener(v -> mBottomSheetDialog.dismiss());
            tvConfirmBtn.setOnClickListener(v -> onBottomSheetOptionClick(context, binding, mBottomSheetDialog, stringPairCallback, v));
            // A field is hidden when the matching text view already has a value. validateDetails
            // only checks visible fields, so a hidden field never blocks Confirm.
            if (!TextUtils.isEmpty(txtMobileNo.getText()))
                binding.txtPhoneLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txtEmail.getText()))
                binding.txtEmailLayout.setVisibility(View.GONE);


            mBottomSheetDialog.setContentView(root);
            screenRecordingDisable(mBottomSheetDialog.getWindow(), context);
            // With both cancel paths disabled, the sheet closes only through Cancel or a Confirm
            // that passes validation.
            mBottomSheetDialog.setCanceledOnTouchOutside(false);
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.show();
        }
    }

    /** The receipt sheet's confirm button (also DialogActionClickListener2's last branch). */
    public static void onBottomSheetOptionClick(Context context, ReceiptDetailsBinding binding, BottomSheetDialog mBottomSheetDialog,
                                                StringPairCallback stringPairCallback, View view) {
        // Validation errors are shown on the fields and the sheet stays open. On success the sheet
        // is dismissed before the callback runs. Hidden fields pass whatever text they hold.
        if (validateDetails(context, binding)) {
            mBottomSheetDialog.dismiss();
            stringPairCallback.onPair(binding.etEmail.getText().toString(), binding.etPhone.getText().toString());
        }
    }

    /**
     * True only when a "ProcessingFeesApplicable" entry with the value "True" (case-insensitive)
     * exists for the module id that getModuleNameByModuleId maps to the gift card title. A missing
     * config list returns false.
     */
    public static boolean isProcessingFeeApplicable() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable") && configs.getConfigValue().equalsIgnoreCase("True")
                        && configs.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same exit as closeEliteSDK, but sessionCallback(true) is signalled first, and the session is
     * not cleared.
     */
    public static void goToHome(Activity activity) {
        CommonModelInterface.getInstance().sessionCallback(true);
        Intent mIntent = new Intent(activity, EliteHomeActivity.class);
        mIntent.putExtra(SDKCommonFields.EXIT_ELITE_SDK, true);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mIntent);
        activity.finish();
    }

    /**
     * Linear scan of the static wish list, matching product ids case-insensitively.
     */
    public static boolean isMerchandiseWishListed(String productId) {
        for (CartProduct cartProduct : WishListManager.items) {
            if (cartProduct.getProduct().getId().equalsIgnoreCase(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the wish-list entry's own id, not the product id, for the first matching product. It
     * returns null when the product is not wish-listed.
     */
    public static String getMerchandiseWishListedId(String productId) {
        for (CartProduct cartProduct : WishListManager.items) {
            if (cartProduct.getProduct().getId().equalsIgnoreCase(productId)) {
                return cartProduct.getId();
            }
        }
        return null;
    }

    public static void showInputEditTextError(TextInputEditText inputEditText, String error) {
        // The text field must sit two levels below its TextInputLayout, as in the standard
        // Material layout where an inner frame wraps the field. Any other nesting makes this cast
        // fail.
        TextInputLayout textInputLayout = ((TextInputLayout) inputEditText.getParent().getParent());
        textInputLayout.setErrorEnabled(true);
        textInputLayout.requestFocus();
        // Asking the layout's parent to focus the child makes a scrolling ancestor bring the field
        // with the error into view.
        textInputLayout.getParent().requestChildFocus(textInputLayout, textInputLayout);
        textInputLayout.setError(error);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The error disappears as soon as the user edits the field after it was shown.
            @Override
            public void afterTextChanged(Editable s) {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Hides the action_more item if the menu has it and it is visible. Menus without the item are
     * left alone.
     */
    public static void setOptionMenuVisibility(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_more);
        if (item != null && item.isVisible()) {
            item.setVisible(false);
        }
    }

    public static void buyNowMerchandiseProduct(final Context context, String productId) {

        // Adds the product to the cart. The response refreshes the static cart count and id list,
        // shows a confirmation toast and opens MerchandiseActivity on its cart (isHomeCart).
        // Errors are ignored.
        new CartRequester(context, new CartResponseListener() {
            @Override
            public void setCartCount(CartModel cartModel, boolean isFromBuyNow) {

                MerchandiseActivity.cartCount = Utils.getMerchandiseProductsCount(cartModel.getCartProducts());
                Utils.getToastMsg(context,context.getResources().getString(R.string.elite_sdk_add_cart_msg),0);
                Intent goCartIntent = new Intent(context, MerchandiseActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a running MerchandiseActivity instead
                // of stacking a second one.
                goCartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                goCartIntent.putExtra("isHomeCart", true);
                context.startActivity(goCartIntent);

            }

            @Override
            public void onCartResponseError(String message) {

            }
        }).addToCart(productId);
    }

    /**
     * Checks the visible fields in order, email first and then phone. The first failure shows its
     * message on that field and returns false. A null context, or both fields hidden, returns
     * true.
     */
    private static boolean validateDetails(Context context, ReceiptDetailsBinding binding) {
        if (context != null ) {
            if (binding.txtEmailLayout.getVisibility() == View.VISIBLE){
                if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
                    showInputEditTextError(binding.etEmail, context.getResources().getString(R.string.elite_sdk_blank_email_msg));
                    return false;
                } else if (!Validation.isValidEmail(binding.etEmail.getText().toString().trim())) {
                    showInputEditTextError(binding.etEmail, context.getResources().getString(R.string.elite_sdk_invalid_email_msg));
                    return false;
                }
            }
            if (binding.txtPhoneLayout.getVisibility() == View.VISIBLE){
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    showInputEditTextError(binding.etPhone, context.getResources().getString(R.string.elite_sdk_blank_mobile_no_msg));
                    return false;
                } else if (!Validation.isValidMobile(binding.etPhone.getText().toString().trim())) {
                    showInputEditTextError(binding.etPhone, context.getResources().getString(R.string.elite_sdk_invalid_mobile_no_msg));
                    return false;
                }
            }


        }
        return true;
    }


    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline. The view
     * should be able to take focus.
     */
    public static void showKeyboardInFragment(final View view, Activity activity) {
        if (null != activity) {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the focused view's window token. With nothing focused, nothing happens, and any
     * exception is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (activity.getCurrentFocus() != null) {

                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

            }
        } catch (Exception e) {/*ignoring exceptions*/}


    }

    /**
     * Null becomes an empty SpannableString, so callers can call setText on the result without a
     * null check.
     */
    public static Spanned fromHtml(String text) {
        if (text == null) {
            return new SpannableString("");
        } else return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Inverse of formatServerDateToRequiredFormat: input in any given pattern is rewritten as
     * "yyyy-MM-dd'T'HH:mm:ss". Empty or unparseable input returns an empty string.
     */
    public static String formatCalenderDate(String InputFormat, String date) {
        Date parsed;
        String NeededDate = "";
        if (date != null && !date.isEmpty() && date.length() > 0) {
            try {
                SimpleDateFormat sub = new SimpleDateFormat("" + InputFormat);
                parsed = sub.parse(date);
                SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                NeededDate = outFormat.format(parsed);
            } catch (ParseException e) {

            }

        }
        return NeededDate;
    }

    /**
     * Counts whole days from a start date to an end date, using only the part before "T". A start
     * earlier than today is moved to today. For example, if today is the 10th, a start of the 8th
     * and an end of the 15th of the same month gives 5. An end before the start gives a negative
     * count.
     */
    public static int getNoOfDays(String startDate, String endDate) {
        String[] split1 = startDate.split("T");
        String[] split2 = endDate.split("T");
        String mDate1 = split1[0];
        String mDate2 = split2[0];

        Date d1 = null;
        Date d2 = null;
        Date datetimeDate = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            d1 = dateFormat.parse(mDate1);
            d2 = dateFormat.parse(mDate2);
            // Formatting and re-parsing the current time drops the time of day, so today compares
            // as midnight, in the same way as d1.
            datetimeDate = dateFormat.parse(dateFormat.format(new Date()));

        } catch (ParseException e) {

        }

        int startYear = 0;
        int startmonth = 0;
        int startdate = 0;

        // A start on today itself is not "after" today's midnight, so it takes the else branch.
        // That branch gives the same date anyway.
        if (d1.after(datetimeDate)) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            startYear = calendar.get(Calendar.YEAR);
            startmonth = calendar.get(Calendar.MONTH);
            startdate = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(datetimeDate);
            startYear = calendar.get(Calendar.YEAR);
            startmonth = calendar.get(Calendar.MONTH);
            startdate = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d2);
        int endYear = calendar.get(Calendar.YEAR);
        int endMoth = calendar.get(Calendar.MONTH);
        int enddate = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // clear() removes the current time of day, so both calendars hold local midnight and their
        // difference counts days.
        cal1.clear();
        cal1.set(startYear, startmonth, startdate);

        cal2.clear();
        cal2.set(endYear, endMoth, enddate);

        long milliseconds1 = cal1.getTimeInMillis();
        long milliseconds2 = cal2.getTimeInMillis();
        long diff = milliseconds2 - milliseconds1;
        // The difference is divided by 86,400,000 ms as a float and truncated toward zero.
        return (int) (diff / (24 * 60 * 60 * 1000f));

    }

    /**
     * Same truncating conversion as the Context overload, but with an explicit rate. For example,
     * 250 at 0.4 gives 625. A zero rate produces infinity, whose formatted symbol does not parse,
     * so 0 is returned.
     */
    public static double getPointForAmount(double dealsAmount, double redemptionRate) {
        double value = 0;
        try {
            double point = dealsAmount / redemptionRate;
            DecimalFormat formatID = new DecimalFormat(".##");
            formatID.setRoundingMode(RoundingMode.DOWN);
            String iD = formatID.format(point);
            value = Double.parseDouble(iD.replace(",", "."));
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Builds the picker validator. today is local midnight, noOfDays days from now. isCalender, or
     * an offsetType other than 0, 1 or 2, allows days from that point up to one year ahead. 0
     * allows days up to that point, 1 allows days from the current moment, and 2 allows days from
     * that point. For example, noOfDays 0 with offsetType 2 starts at today.
     */
    public static CalendarConstraints.DateValidator getDate(int offsetType, boolean isCalender, int noOfDays) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, noOfDays);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();


        if (isCalender) {
            return calenderValidation(today);
        } else if (offsetType == 0) {
            return DateValidatorPointBackward.before(today);
        } else if (offsetType == 1) {
            return DateValidatorPointForward.now();
        } else if (offsetType == 2) {
            return DateValidatorPointForward.from(today);
        } else {
            return calenderValidation(today);
        }


    }

    /**
     * Combines a lower bound at the given timestamp with an upper bound exactly one year from now.
     * allOf means a day must pass both checks. The parameter is a time in milliseconds, not a
     * count of days.
     */
    public static CalendarConstraints.DateValidator calenderValidation(long noOfDays) {
        Calendar cal = (Calendar) Calendar.getInstance().clone();
        cal.add(Calendar.YEAR, 1);
        long today1 = cal.getTimeInMillis();
        CalendarConstraints.DateValidator dateValidatorMin = DateValidatorPointForward.from(noOfDays);
        CalendarConstraints.DateValidator dateValidatorMax = DateValidatorPointBackward.before(today1);
        ArrayList<CalendarConstraints.DateValidator> listValidators =
                new ArrayList<CalendarConstraints.DateValidator>();
        listValidators.add(dateValidatorMin);
        listValidators.add(dateValidatorMax);

        CalendarConstraints.DateValidator validators = CompositeDateValidator
                .allOf(listValidators);
        return validators;
    }

    /**
     * Reads the ELITE_SDK_BUILD_TYPE meta-data from the app manifest. When it equals "release"
     * (case-insensitive), FLAG_SECURE is set, which keeps the window out of screenshots, screen
     * recordings and non-secure displays. Other build types leave the window unchanged.
     */
    public static void screenRecordingDisable(Window window, Context context) {
        try {
            if (window != null) {
                String buildType = (String) context
                        .getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData
                        .get("ELITE_SDK_BUILD_TYPE");
                if (buildType.equalsIgnoreCase("release")) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                }
            }


        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Reads the phone number from a picked contact data URI. It normalizes the number with
     * getFormattedMobileNumber and returns null for a null URI or an empty result.
     */
    public static String retrieveMobileNumberFromIntent(Uri contactData, Activity activity) {
        String retrivedPhoneNumber = null;

        if (contactData != null) {
            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE},
                        null, null, null);
                // moveToFirst is false for an empty cursor, so no number is read. The finally
                // block closes the cursor on every path, including exceptions from getString.
                if (cursor != null && cursor.moveToFirst()) {
                    String mobNumber = cursor.getString(0);
                    retrivedPhoneNumber = Utils.getFormattedMobileNumber(mobNumber);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return retrivedPhoneNumber;

    }


}
