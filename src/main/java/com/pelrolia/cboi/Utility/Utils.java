/*
 * Static helpers used across the SDK's screens: toasts and alerts, date pickers, masking and
 * number formatting, date conversion, offer routing, cart lookups and the flows that end a
 * session. A few static fields carry state between calls. mCurrentToast keeps at most one toast
 * from these helpers on screen, and the calendar fields remember the last pick so the next
 * showDatePickerCalendar opening starts from it through commonCalendarinit. Logout and session
 * timeout both confirm through showConfirmationDialog, then clear the SessionManager session,
 * notify CommonModelInterface and call closeEliteSDK. Several methods cast the given Context to
 * Activity, AppCompatActivity, BaseActivity or EliteOfferActivity, so callers must pass a matching
 * activity.
 */
package com.pelrolia.cboi.Utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.apimanager.BinValidationApi;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.ConfirmationDialogFragment;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.interfaces.DatePickerListener;
import com.pelrolia.cboi.common.interfaces.RangeDatePickListener;
import com.pelrolia.cboi.common.model.CommonModelInterface;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOfferAPIManager;
import com.pelrolia.cboi.eliteoffers.fragements.AffiliateBottomSheetDialogFragment;
import com.pelrolia.cboi.eliteoffers.fragements.OffersDetailFragment;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.models.CartProduct;
import com.squareup.timessquare.CalendarPickerView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Common helper methods for alerts, toasts, dialogs, dates and formatting.
 */

@SuppressLint("SimpleDateFormat")
public class Utils {
    /**
     * The toast last shown by getToastMsg, kept so the next call can cancel it before showing a
     * new one.
     */
    public static Toast mCurrentToast;
    /**
     * Dates picked in the last showDatePickerCalendar session: one date for a single pick, first
     * and last for a range. commonCalendarinit reads it to preselect them when the calendar opens
     * again.
     */
    public static ArrayList<Date> mDateList = new ArrayList<>();
    /**
     * First and last dates of the last completed pick. Both stay set between dialog openings.
     */
    public static Date onwarddate = null, returndate = null;
    /**
     * The picked dates as "dd-MM-yyyy" strings, passed to RangeDatePickListener. mReturnDate is
     * reset to "" after a single-date pick.
     */
    public static String mDepartDate = "", mReturnDate = "";
    public final static int RESEND_OTP_COUNT = 3;
    public final static int RESEND_OTP_TIMER = 30000;
    public final static int INVALID_OTP_COUNT = 3;
    public final static int SUBMIT_OTP_TIMER = 5000;

    /**
     * This method is used to display toast.
     *
     * @param context Activity context.
     * @param message Message should be displayed in Toast
     */
    public static void getToastMsg(final Context context, final String message, final int duration) {
        // A null context or a null or empty message shows nothing and leaves the current toast in
        // place.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Cancelling first means rapid calls replace the visible toast instead of queuing behind
        // it.
        if (mCurrentToast != null) {
            mCurrentToast.cancel();
        }
        // Only zero selects LENGTH_SHORT; any other duration, such as the 1 passed in
        // callAffiliateDialog, gives LENGTH_LONG.
        mCurrentToast =
                Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        mCurrentToast.show();
    }

    /**
     * This method is used to display alert.
     *
     * @param context           Activity context.
     * @param message           Alert message
     * @param onClickListener   Listener for OK button
     */
    public static void showAlert(Context context, String message,
                                 final DialogInterface.OnClickListener onClickListener) {
        // A null context shows nothing, and the listener is never called.
        if (context == null) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EliteSdkCustomDialogTheme);
        builder.setMessage(message);
        final String positiveButtonText = context.getResources().getString(android.R.string.ok);
        // Back and outside taps cannot dismiss the alert, so the OK button is the only way out and
        // always reaches onClickListener.
        builder.setCancelable(false);
        builder.setPositiveButton(positiveButtonText,
                onClickListener);
        builder.create().show();
    }

    /**
     * This method is used to show DatePicker Calender
     * @param mContext context.
     * @param datePickerListner DatePickerListener instance
     * @param id Integer Object
     */
    public static void showCalender(Context mContext, DatePickerListener datePickerListner, Integer id,String formate,Integer calendarType) {
        // Holds today, which is the dialog's initial selection, and is reused to build the picked
        // date. Time of day stays the current time.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear can be set
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The result string uses the caller's pattern with US symbols, so month names
                // don't depend on the device language.
                SimpleDateFormat sdf = new SimpleDateFormat(formate, Locale.US);
                datePickerListner.onDateSelected(id, sdf.format(myCalendar.getTime()));
            }
        };
        DatePickerDialog startdate = new DatePickerDialog (mContext,date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Type 0 caps the picker at the current time minus 24 hours, so today cannot be picked.
        // Type 1 sets the minimum to one second ago, which keeps today pickable and blocks earlier
        // days. Any other value leaves the range open.
        switch (calendarType){
            case 0:
                startdate.getDatePicker().setMaxDate(System.currentTimeMillis() - (1000 * 60 * 60 * 24));
                break;
            case 1:
                startdate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                break;
                default:
                    break;
        }
        startdate.show();

    }

    /**
     * Reads the balance cached in the session's application data. No network call is made here.
     */
    public static double getAvailableAmount(Context mContext){
        return SessionManager.getInstance(mContext).
                getApplicationData().getUserAvailableBalance();
    }

    /**
     * Returns the first "BurnRatio" config for this module id whose value is not empty. Otherwise
     * it uses the program-wide redemption rate, and when that is zero or negative it falls back to
     * the default rate string resource.
     */
    public static double getPointRate(final Context mContext, String morduleID) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null)
            for (ProgramConfiguration.ProgramModuleConfigs c : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                // Key and module id are matched case-insensitively. The value is trimmed before
                // parsing.
                if (c.getConfigKey().equalsIgnoreCase("BurnRatio") && c.getModuleId().equalsIgnoreCase(morduleID) && !TextUtils.isEmpty(c.getConfigValue())) {
                    return Double.parseDouble(c.getConfigValue().trim());
                }
            }
        return ProgramConfiguration.getInstance().getRedemptionPointRate() <= 0 ? Double.parseDouble(mContext.getResources().getString(R.string.elite_sdk_default_point_rate)) : ProgramConfiguration.getInstance().getRedemptionPointRate();
    }

    public static double getPointForAmount(double mReqAmount,double mRate){
             double mPoint=0.0;
        try {
            // Pattern ".##" with RoundingMode.DOWN truncates to two decimals. 1000 / 3 = 333.333…
            // gives "333.33", and 0.5 gives ".5", which parses back to 0.5. A comma decimal
            // separator of the default locale is read as a point. Any format or parse failure is
            // swallowed, and the method returns 0.0.
            DecimalFormat precision = new DecimalFormat(".##");
            precision.setRoundingMode(RoundingMode.DOWN);
            mPoint= Double.parseDouble(precision.format((mReqAmount/mRate)).replace(",", "."));
        }catch (Exception ignored){

        }
        return mPoint;

    }

    /**
     * Rounds to at most two decimals with DecimalFormat's default half-even rounding, e.g. 12.3456
     * becomes "12.35" and then 12.35, and 4.5 stays 4.5.
     */
    public static double RoundTo2Decimals(double val) {
        DecimalFormat df2 = new DecimalFormat("###.##");
        // Replacing "," with "." lets a locale whose decimal separator is a comma parse back into
        // a double.
        return Double.valueOf(df2.format(Double.parseDouble((val + "").replace(",", "."))).replace(",", "."));
    }

    /**
     * Returns "" for null or empty input.
     */
    public static String getMaskedEmail(String emaild) {
        if (TextUtils.isEmpty(emaild)) {
            return "";
        }

        return   emaild.replaceAll("(?<=.{3}).(?=.*@)", "*");

    }

    /**
     * Returns "" for null or empty input.
     */
    public static String getMaskedMobileNo(String mobileNo) {
        if (TextUtils.isEmpty(mobileNo)) {
            return "";
        }
        // Each digit followed directly by two more digits becomes "*". "12345" becomes "***45".
        // Separators break the run, so "12-345" becomes "12-*45".
        return   mobileNo.replaceAll("\\d(?=\\d{2})", "*");
    }

    /**
     * Removes dashes, plus signs and spaces, then keeps the last ten characters, e.g. a 12-digit
     * result drops its first two. Shorter input is returned whole.
     */
    public static String getFormattedMobileNumber(String mobileNumber) {
        String phoneNumber = mobileNumber.replace("-", "").replace("+", "").replace(" ", "");
        return phoneNumber.substring(Math.max(phoneNumber.length() - 10, 0));
    }


    /**
     * The message goes in the dialog's fourth argument and no HTML body is passed, unlike
     * callStaticContentApi, which passes the description third and the title fourth.
     */
    public static void displayDialog(final AppCompatActivity mContext, String Title, String Message) {
        WebDialogFragment.showWebDialog(mContext.getSupportFragmentManager(), Title, null, Message);
    }

    /**
     * The pattern uses the default locale.
     */
    public static Date stringToDateFormate(String dateString,String formate) {
        // Starts as the current date and time, so that is what the method returns when parsing
        // fails.
        Date convertedDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(formate);
        try {
            convertedDate = dateFormat.parse(dateString);
        } catch (ParseException e) {
        }
        return convertedDate;
    }

    public static void hideKeyboard(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        try {
            // Without a focused view there is no window token to hide from, so nothing is done.
            // Any exception from the input manager is ignored.
            if (mActivity.getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) { }
    }

    public static void showInputEditTextError(TextInputEditText inputEditText, String errorMessage) {
        // Expects the edit text to sit inside TextInputLayout's inner frame, so its grandparent is
        // the layout. Other nesting fails this cast.
        TextInputLayout inputLayout = (TextInputLayout) inputEditText.getParent().getParent();
        inputLayout.setErrorEnabled(true);
        inputLayout.requestFocus();
        // Asks the parent to bring the layout into view, so a field inside a scroll container
        // scrolls into sight with its error.
        inputLayout.getParent().requestChildFocus(inputLayout, inputLayout);
        inputLayout.setError(errorMessage);
        // The error is cleared on the first edit after it is shown. The watcher stays attached
        // afterwards.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * This method is used to show DatePicker Calender
     */
    public static void showDatePickerCalendar( final Activity mActivity, boolean isReturnDateSelected, final RangeDatePickListener datePickerListner, final int requestCode, boolean isRangeEnabled, String title) {
        // Any exception while building or showing the dialog is ignored, so the calendar just
        // doesn't appear.
        try {
            final Dialog dateDialog = new Dialog(mActivity, R.style.CustomDateDialogTheme);
            dateDialog.setContentView(R.layout.elite_sdk_dialog_calendar_view);
            if(!TextUtils.isEmpty(title)){
                CustomTextView text=dateDialog.findViewById(R.id.textTitle);
                text.setText(title);
            }
            // The title view is looked up only when a title is given, so the layout's default
            // title stays otherwise.
            final CalendarPickerView mCalendarView = dateDialog.findViewById(R.id.calendar_view);
            ImageView     closeView = dateDialog.findViewById(R.id.imgClose);
            mCalendarView.setDateTypeface(ResourcesCompat.getFont(mActivity,R.font.roboto_regular));
            // Selectable dates run from today up to one year ahead, and both bounds are set in
            // commonCalendarinit.
            final Calendar mNextYrCalendar = Calendar.getInstance();
            mNextYrCalendar.add(Calendar.YEAR, 1);
            final Date today = Calendar.getInstance().getTime();
            // Restores the previous pick from the static fields and picks single or range mode
            // from isReturnDateSelected.
            commonCalendarinit(isReturnDateSelected,mCalendarView,mNextYrCalendar,today);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateDialog.dismiss();
                }
            });
            mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

                @Override
                public void onDateSelected(Date date) {
                    // Selected dates are stored as "dd-MM-yyyy" strings in the default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    // The shared list is rebuilt on every tap, so it holds only this pick.
                    mDateList.clear();
                    int size = mCalendarView.getSelectedDates().size();;
                    if (isReturnDateSelected) {
                        // In range mode the first tap leaves one selected date, so nothing is
                        // stored and the dialog stays open. A second tap gives the range, and its
                        // first and last dates become onward and return.
                        if (size>1) {
                            onwarddate = mCalendarView.getSelectedDates().get(0);
                            returndate = mCalendarView.getSelectedDates().get(size-1);
                            mReturnDate = sdf.format(returndate);
                            mDepartDate = sdf.format(onwarddate);
                            mDateList.add(onwarddate);
                            mDateList.add(returndate);
                            // Re-initialising with the stored list redraws the range, so the next
                            // opening starts from the same two dates.
                            mCalendarView.init(new Date(), mNextYrCalendar.getTime())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withSelectedDates(mDateList);

                            dateDialog.dismiss();
                        }
                    } else {
                        // Single mode stores one date and clears the return string, so listeners
                        // can tell a one-way pick by an empty mReturnDate.
                        onwarddate = mCalendarView.getSelectedDates().get(0);
                        mDepartDate = sdf.format(onwarddate);
                        mReturnDate = "";
                        mDateList.add(onwarddate);
                        if (mDateList.size() == 2) {
                            mCalendarView.init(new Date(), mNextYrCalendar.getTime())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withSelectedDates(mDateList);
                        } else {
                            mCalendarView.init(new Date(), mNextYrCalendar.getTime())
                                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                                    .withSelectedDates(mDateList);
                        }
                        dateDialog.dismiss();
                    }
                    // Runs after every tap, including the first tap of a range, with whatever
                    // strings the static fields hold at that moment.
                    datePickerListner.onDateRangeSelected(requestCode, mDepartDate, mReturnDate);

                }


                @Override
                public void onDateUnselected(Date date) {
                }


            });
            // Showing last means a setup failure above throws before the dialog appears.
            dateDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses the calendar's mode and preselected dates from mDateList. With no stored dates,
     * single or range mode is set from isReturn with nothing selected. In one-way mode a stored
     * pair still opens in range mode with both dates, and any other count opens in single mode. In
     * return mode stored dates always open in range mode.
     */
    public static void commonCalendarinit(boolean isReturn, CalendarPickerView mCalendarView, Calendar mNextYrCalendar, Date today) {
        // The null check also covers a list cleared by another call. An empty list counts as no
        // prior pick.
        if (mDateList != null && mDateList.size() > 0) {
            if (!isReturn) {

                // Exactly two stored dates means a range was picked earlier.
                if(mDateList.size()!=2){
                    mCalendarView.init(today, mNextYrCalendar.getTime())
                            .inMode(CalendarPickerView.SelectionMode.SINGLE)
                            .withSelectedDates(mDateList);
                }else{
                        Date date = new Date();
                        mCalendarView.init(date, mNextYrCalendar.getTime())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSelectedDates(mDateList);

                }
            } else {
                        // The minimum is taken from a fresh Date rather than today, both meaning
                        // now.
                        Date date = new Date();
                        mCalendarView.init(date, mNextYrCalendar.getTime())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSelectedDates(mDateList);
            }
        } else {
            //not selected any date till now
            if(!isReturn){
                mCalendarView.init(today, mNextYrCalendar.getTime())
                        .inMode(CalendarPickerView.SelectionMode.SINGLE);
            }else{
                mCalendarView.init(today, mNextYrCalendar.getTime())
                        .inMode(CalendarPickerView.SelectionMode.RANGE);
            }
        }
    }

    /**
     * A null context skips the request. Otherwise the context must be a BaseActivity for the
     * response cast.
     */
    public static void callStaticContentApi(String pageId, final String pageTitle, Context context) {
        if (context == null){
            return;
        }
        StaticContentApiManager manager=new StaticContentApiManager();
        // Requests content of the page type configured in resources.
        manager.requestContent(context, pageTitle, pageId, context.getResources().getString(R.string.elite_sdk_static_content_type_page), true, new StaticContentApiManager.StaticContentListener() {
            @Override
            public void onResponse(List<StaticContentResponseModel> staticContentResponseModels) {
                // Only the first returned item is shown: its description as the dialog body and
                // its title in the last argument. Failures show nothing.
                WebDialogFragment.showWebDialog(((BaseActivity)context).getSupportFragmentManager(), null, staticContentResponseModels.get(0).getDescription(), staticContentResponseModels.get(0).getTitle());
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" string into a long date whose day carries an
     * English ordinal suffix, e.g. a day 21 gives "21st", day 11 gives "11th" and day 3 gives
     * "3rd".
     */
    public static String convertDatewithSuffixFormat(String inputDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyy-MM-dd");
        Date date = null;
        String formate = "";
        try {
            date = simpleDateFormat.parse(inputDate);
            formate = outputFormat.format(date);
        } catch (ParseException ignored) {

        }
        // The intermediate string ends with the two-digit day, so checking its last characters
        // picks the suffix. "21" ends in "1" and not "11", so it gets "st"; "12" ends in "12", so
        // it gets "th".
        if(formate.endsWith("1") && !formate.endsWith("11"))
            outputFormat = new SimpleDateFormat("MMMM d'st', yyyy");
        else if(formate.endsWith("2") && !formate.endsWith("12"))
            outputFormat = new SimpleDateFormat("MMMM d'nd', yyyy");
        else if(formate.endsWith("3") && !formate.endsWith("13"))
            outputFormat = new SimpleDateFormat("MMMM d'rd', yyyy");
        else
            outputFormat = new SimpleDateFormat("MMMM d'th', yyyy");
        return outputFormat.format(date);
    }

    /**
     * The context must be a BaseActivity for the dialog and an Activity for closeEliteSDK.
     */
    public static void logOutUser(final Context context) {
        showConfirmationDialog(context, context.getResources().getString(R.string.elite_sdk_acc_logout), context.getResources().getString(R.string.elite_sdk_logout_confirmation_message), context.getResources().getString(R.string.elite_sdk_yes_btn_txt), context.getResources().getString(R.string.elite_sdk_no_btn_txt), true, new ConfirmationDialogFragment.OnConfirmationListener() {
            @Override
            public void onFirstButtonClick() {
                // Only the first (Yes) button logs out: the session is cleared before the host is
                // notified and the SDK screens are closed. The No button does nothing.
                SessionManager.getInstance(context).clearSession(context);
                CommonModelInterface.getInstance().setUserLogoutCallback();
                closeEliteSDK((Activity) context);
            }

            @Override
            public void onSecondButtonClick() {

            }
        });
    }

    /**
     * The context must be a BaseActivity, whose fragment manager hosts the dialog under the tag
     * "dialog".
     */
    public static void showConfirmationDialog(Context context, String title, String message, String
            positiveText, String negativeText, boolean isCancellable, ConfirmationDialogFragment.OnConfirmationListener onPositiveListener) {
        // Create and show the dialog.
        ConfirmationDialogFragment conFragment =
                new ConfirmationDialogFragment(title, message, positiveText, negativeText, isCancellable, onPositiveListener);
        conFragment.show(((BaseActivity) context).getSupportFragmentManager(), "dialog");
    }

    /**
     * Starts EliteHomeActivity with the exit flag, and CLEAR_TOP finishes any activities stacked
     * above an existing home instance. The calling activity then finishes itself.
     */
    public static void closeEliteSDK(Activity activity) {
        Intent intent = new Intent(activity, EliteHomeActivity.class).putExtra(SDKCommonFields.EXIT_ELITE_SDK, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * When the affiliate_bin_validate resource flag is on and the shared BIN list is still empty,
     * the list is fetched first and the dialog opens only on success. A failure shows the message
     * as a long toast.
     */
    public static void callAffiliateDialog(String id, Context context) {
        if(context.getResources().getBoolean(R.bool.affiliate_bin_validate) && BinValidationApi.binNumbers.isEmpty()) {
            new BinValidationApi(context, new BinValidationApi.BinListResponseListener() {
                @Override
                public void onBinListSuccess(ArrayList<String> binList) {
                    showAffiliateDialog(id, context);
                }

                @Override
                public void onBinListFailure(String message) {
                    Utils.getToastMsg(context, message, 1);
                }
            });
        } else
            showAffiliateDialog(id, context);
    }

    /**
     * Skips when the context is null or its activity is finishing, so a late callback from the BIN
     * request doesn't open a sheet on a closing screen.
     */
    public static void showAffiliateDialog(String id, Context context) {
        if(context != null && !((Activity) context).isFinishing()){
            // On proceed, the card digits and mobile entered in the sheet are sent to
            // offerTrackStatus with this offer id.
            AffiliateBottomSheetDialogFragment.IProceedClick listener = new AffiliateBottomSheetDialogFragment.IProceedClick() {
                @Override
                public void onClick(String cardFirstSix, String cardlastFour, String mobile) {
                    // add affiliate service call
                    new EliteOfferAPIManager((BaseActivity) context).offerTrackStatus(cardFirstSix, cardlastFour, mobile, id);
                }
            };
            AffiliateBottomSheetDialogFragment.showAffiliateBottomSheetFragment(listener, (AppCompatActivity) context);
        }
    }

    /**
     * Routes by offer type, compared case-insensitively. "Affiliate" opens the affiliate sheet,
     * "Deal" opens MerchandiseActivity with the deal url, and every other type shows offer
     * details.
     */
    public static void onClickOfferItem(Context context, String offerId, String offerTitle, HomeOffersModel offer) {
        Intent intent;
        if (context instanceof EliteHomeActivity) {
            // The affiliate path uses the model's own id, not the offerId argument.
            if (offer.getType().equalsIgnoreCase("Affiliate")) {
                callAffiliateDialog(offer.getId(), context);
                return;
            }
            // From the home screen, details open in a new EliteOfferActivity with the id and title
            // as extras.
            if (!offer.getType().equalsIgnoreCase("Deal")) {
                Intent offerIntent = new Intent(context, EliteOfferActivity.class);
                offerIntent.putExtra("offer_id", offerId);
                offerIntent.putExtra("offer_title", offerTitle);
                context.startActivity(offerIntent);
                return;
            }
            intent = new Intent(context, MerchandiseActivity.class);
        } else {
            // The same type checks repeat outside the home screen.
            if (offer.getType().equalsIgnoreCase("Affiliate")) {
                callAffiliateDialog(offer.getId(), context);
                return;
            }
            // Outside the home screen the context must be an EliteOfferActivity, and the detail
            // fragment is loaded into its base container with the id and title as arguments.
            if (!offer.getType().equalsIgnoreCase("Deal")) {
                Fragment fragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offer_id", offerId);
                bundle.putString("offer_title", offerTitle);
                fragment.setArguments(bundle);
                ((EliteOfferActivity) context).loadFragment(fragment, R.id.containerBase, Boolean.TRUE);
                return;
            }
            intent = new Intent(context, MerchandiseActivity.class);
        }
        // Deal offers open the merchandise screen with the deal url
        intent.putExtra("deals_url", offer.getOnlineUrl());
        context.startActivity(intent);
    }

    /**
     * Grouping and its separator come from DecimalFormat with the default locale's symbols.
     */
    public static String priceFormatter(int price) {
        return new DecimalFormat("##,##,###").format(price);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request, and a null activity does nothing.
     */
    public static void showKeyboardInFragment(View view, Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Null yields an empty span instead of failing, so it can go straight into setText.
     */
    public static Spanned fromHtml(final String html) {
        return html == null ? new SpannableString("") : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing home instance forward and delivers the intent
     * to it instead of creating a new one. The current activity is not finished here.
     */
    public static void backToHomeScreen(Activity activity){
        Intent intent = new Intent(activity, EliteHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Parses mDate with the caller's pattern and rewrites it as "yyyy-MM-dd'T'HH:mm:ss". Null,
     * empty or unparsable input gives "". Fields missing from the input pattern come out as zero,
     * e.g. a date-only input ends in "T00:00:00".
     */
    public static String formatCalenderDate(String dateFormatVal, String mDate){
        SimpleDateFormat formatter;
        String date = "";
        if (mDate == null || mDate.isEmpty() || mDate.length() <= 0) {
            return date;
        }
        try {
            formatter = new SimpleDateFormat(""+dateFormatVal);
            Date date1 = formatter.parse(mDate);
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date = formatter.format(date1);


        } catch (ParseException ignored) {

        }
        return date;
    }

    //top head outer tablayout divider
    public static void dividerForTabLayout(TabLayout tabLayout, Activity mCntx) {
        // TabLayout's first child is its internal strip of tab views. Anything else is left
        // unchanged.
        View root = tabLayout.getChildAt(0);
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The divider is 2 by 1 pixels in the gray_medium color, with 24 pixels of padding at
            // each end set on the strip.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(mCntx.getResources().getColor(R.color.elite_sdk_gray_medium));
            drawable.setSize(2, 1);
            ((LinearLayout) root).setDividerPadding(24);
            ((LinearLayout) root).setDividerDrawable(drawable);
        }
    }

    /**
     * This method is to calculate the number of days from the onward date (or today, if that is later)
     * to the return date.
     *
     * @param onwardDate     Onward date.
     * @param returnDate     Return date.
     */
    public static int getNoOfDays(String onwardDate, String returnDate) {
        // Returns whole days from the later of the onward date and today to the return date. If
        // onward is in the past and return is four days after today, the result is 4. A return
        // before the start gives a negative count.
        int diff;
        int y1, m1, d1, y2, m2, d2;
        // Only the part before "T" is kept, so time of day never affects the count.
        String[] convertOnwardDate = onwardDate.split("T");
        String[] convertReturnDate = returnDate.split("T");
        Date dateOnward = null;
        Date DateNow = null;
        Date dateReturn = null;
        onwardDate = convertOnwardDate[0];
        returnDate = convertReturnDate[0];

        // Today is formatted and parsed with the same pattern to drop its time, matching the
        // parsed inputs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            dateOnward = sdf.parse(onwardDate);
            dateReturn = sdf.parse(returnDate);

            Date currentDate = new Date();
            String formattedDate = sdf.format(currentDate);
            DateNow = sdf.parse(formattedDate);
        } catch (ParseException ignored) {
        }

        // An onward date equal to today takes the else branch, which gives the same start day.
        if (dateOnward.after(DateNow)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateOnward);
            y1 = cal.get(Calendar.YEAR);
            m1 = cal.get(Calendar.MONTH);
            d1 = cal.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateNow);
            y1 = cal.get(Calendar.YEAR);
            m1 = cal.get(Calendar.MONTH);
            d1 = cal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(dateReturn);
        y2 = cal1.get(Calendar.YEAR);
        m2 = cal1.get(Calendar.MONTH);
        d2 = cal1.get(Calendar.DAY_OF_MONTH);

        // clear() removes the current time fields, so both calendars sit at midnight of their day
        // before subtracting.
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        date1.clear();
        date1.set(y1, m1, d1);
        date2.clear();
        date2.set(y2, m2, d2);

        // Milliseconds are divided by one day and truncated toward zero, so 48 hours gives 2.
        long diffl = date2.getTimeInMillis() - date1.getTimeInMillis();
        float diffF = (diffl / (1000f * 60 * 60 * 24));
        diff = (int) diffF;
        return diff;
    }

    /**
     * This method formats a unix time stamp in milliseconds with the given pattern.
     *
     * @param unixtimestamp Unix time stamp.
     * @param format Itinerary date format.
     **/

    public static String getDateFromUnix(String format, String unixtimestamp) {
        // The string is read as milliseconds since the epoch and must be a plain long.
        long l = Long.parseLong(unixtimestamp);
        Date date = new Date(l);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        return simpleDateFormat.format(date);
    }
    /**
     * Formats with the caller's DecimalFormat pattern and the default locale's symbols.
     */
    public static String formatDecimal(double val,String format){
        DecimalFormat formatter=new DecimalFormat(format);
        String myFormattedVal = formatter.format(val);
        return myFormattedVal;

    }
    /**
     * Up to two decimals with half-even rounding and no trailing zeros: 10.5 gives "10.5" and 10.0
     * gives "10".
     */
    public static String formatPrice(double price){
        DecimalFormat formatter1 = new DecimalFormat("##.##");
        return String.format(formatter1.format(price));
    }
    /**
     * This method is to convert the Date format
     *
     * @param dateText Date text
     **/
    public static  String convertOffersDate(String dateText) {
        // Converts an ISO-style timestamp to a short display date such as "05 Jan" plus year, with
        // month names from the default locale. Parse failure gives "".
        SimpleDateFormat srcDfm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat desDfm = new SimpleDateFormat("dd MMM yyyy");
        String date = "";
        try {
            date = desDfm.format(srcDfm.parse(dateText));
        } catch (ParseException ignored) {
        }
        return date;
    }
    /**
     * Sums the quantities of the given cart products and records their product ids as selected items.
     *
     * @param cartList.
     *
     **/
    public static int getMerchandiseProductsCount(List<CartProduct> cartList){
        // Sums quantities across the cart, e.g. two products with quantities 2 and 3 give 5.
        int count=0;
        // The shared selectedItems list is rebuilt from this cart, so it always matches the latest
        // count and holds one id per cart product.
        MerchandiseActivity.selectedItems.clear();
        for (CartProduct product : cartList) {
            count +=product.getQuantity();
            MerchandiseActivity.selectedItems.add(product.getProduct().getId());
        }
        return count;
    }

    // Check if favorite items exists
    public static boolean isMerchandiseWishListed(String id) {
        // Searches the static cartProducts list, matching product ids case-insensitively.
        for (CartProduct cartProduct : EliteDashboardFragment.cartProducts) {
            if (cartProduct.getProduct().getId().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    // Returns the id of the favorite item for the product, or null
    public static String getMerchandiseWishListedId(String productId) {
        // Returns the cart entry's own id, not the product id, for the first match.
        for (CartProduct cartProduct : EliteDashboardFragment.cartProducts) {
            if (cartProduct.getProduct().getId().equalsIgnoreCase(productId)) {
                return cartProduct.getId();
            }
        }
        return null;
    }

    /**
     * True only when some module config has key "ProcessingFeesApplicable", value "True" and the
     * fixed module id, all matched case-insensitively. No configs means false.
     */
    public static boolean isProcessingFeeApplicable() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null)
            for (ProgramConfiguration.ProgramModuleConfigs c : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (c.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable") && c.getConfigValue().equalsIgnoreCase("True") && c.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                    return true;
                }
            }
        return false;
    }

    /*
     *This method reads the mobile number of the picked contact.
     * @param queryUri.
     **/
    public static String retrieveMobileNumberFromIntent(Uri queryUri, Activity mContext) {
        Cursor cursor = null;
        String phone = null;
        try {
            // A null uri skips the query and returns null.
            if (queryUri != null) {
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE};
                // Only the number and type columns are requested, so column 0 is the number.
                cursor = mContext.getContentResolver().query(queryUri, projection, null, null, null);
                if (cursor != null) {
                    // Only the first row is read. An empty result leaves phone null.
                    if (cursor.moveToFirst()) {
                        phone = cursor.getString(0);
                        // The number is stripped of separators and cut to its last ten characters.
                        phone = Utils.getFormattedMobileNumber(phone);
                    }
                }
            }
        } finally {
            // The cursor is closed even if reading throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return phone;
    }

    /**
     * Same exit as closeEliteSDK, but first tells the host session callback true.
     */
    public static void goToBobHome(Activity mContext){
        CommonModelInterface.getInstance().sessionCallback(true);
        Intent intent = new Intent(mContext, EliteHomeActivity.class).putExtra(SDKCommonFields.EXIT_ELITE_SDK, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        mContext.finish();
    }

    public static void closeSessionTimeout(final Activity mContext) {
        // No positive text is given, and the dialog can't be cancelled, so the OK button is the
        // way to leave it.
        showConfirmationDialog(mContext, mContext.getResources().getString(R.string.elite_sdk_session_expired),
                mContext.getResources().getString(R.string.elite_sdk_session_expired_message), null,
                mContext.getResources().getString(R.string.elite_sdk_button_ok), false, new ConfirmationDialogFragment.OnConfirmationListener() {
                    @Override
                    public void onFirstButtonClick() {

                    }

                    @Override
                    public void onSecondButtonClick() {
                        // The OK button runs the same teardown as a confirmed logout: clear the
                        // session, notify the host, close the SDK.
                        SessionManager.getInstance(mContext).clearSession(mContext);
                        CommonModelInterface.getInstance().setUserLogoutCallback();
                        closeEliteSDK(mContext);
                    }
                });
    }

}
