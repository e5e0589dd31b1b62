/*
 * Static helpers for the app's screens. They cover string shaping (random ids, fixed-width
 * padding, masking, name shortening, SHA-512 hex, date and URL decoding), mapping a mandate label
 * to a two-digit code, and reverse geocoding. They also build dialogs and toasts, run permission,
 * mirroring-app and root checks, and set the state of amount fields. The methods are independent
 * static calls; apart from the alphabet constant, the only static field is the public SecureRandom
 * used by generateRandomId. The two dialog builders pass their ConfirmationListener to
 * click-listener objects, and the mirroring check and showSecurityRiskAlert both reuse
 * showConfirmationDialog. parseAddressFromGeocodeJson builds its fixed-width result through
 * padRight.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.MIA;
import com.scottyab.rootbeer.RootBeer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils {
  /**
   * 36 symbols, digits then lowercase letters, so each character of an id carries about 5.17 bits
   * and a 32-character id about 165 bits.
   */
  private static final String ALPHANUM =
    "0123456789abcdefghijklmnopqrstuvwxyz";
  public static final SecureRandom random = new SecureRandom();

  public static String generateRandomId() {
    StringBuilder sb = new StringBuilder(32);
    for (int i = 0; i < 32; i++) {
      // nextInt(36) returns 0..35 with no bias, so every symbol is equally likely; for example, an
      // index of 10 appends 'a'.
      sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
    }
    return sb.toString();
  }

  /**
   * Left-justifies str in a field exactly len wide, cutting longer input first. For example,
   * padRight(5, "ab") gives "ab" plus three spaces, and padRight(2, "Karnataka") gives "Ka". str
   * must be non-null, because length() is called on it.
   */
  public static String padRight(int len, String str) {
    logDebug("NPCI", "String : " + str + " Length : " + len);
    String aS = str;
    if (len < aS.length()) {
      if (aS.length() > len) aS = aS.substring(0, len);
      return String.format("%1$-" + len + "s", aS);
    } else {
      return String.format("%1$-" + len + "s", aS);
    }
  }

  /**
   * Returns nine copies of maskStr followed by the last resultLen characters, whatever the
   * handle's length. For example, (4, "user@bank", "X") gives "XXXXXXXXXbank". If resultLen is
   * larger than the handle, Math.max keeps the whole handle after the mask. A null or empty handle
   * comes back unchanged, and maskStr must not be null.
   */
  public static String maskPrefix(int resultLen, String OriUpiHandle, String maskStr) {
    if (OriUpiHandle == null || OriUpiHandle.isEmpty()) {
      return OriUpiHandle;
    }
    StringBuilder masked = new StringBuilder(9 * maskStr.length());
    for (int i = 0; i < 9; i++) {
      masked.append(maskStr);
    }
    String THIRD_PARTY_APP_HANDLE = masked.toString();
    // Replace everything but the last resultLen characters with the mask
    OriUpiHandle = THIRD_PARTY_APP_HANDLE
      + OriUpiHandle.substring(Math.max(0, OriUpiHandle.length() - resultLen));
    return OriUpiHandle;
  }

  /**
   * Compares case-insensitively against localized label resources, so the label must be the text
   * from this app's own strings. Any unmatched label falls back to "00", the same code as the
   * default label. For example, the travel label gives "03". A null mndt throws.
   */
  public static String getMandateCode(Context context, String mndt) {
    String code = "00";
    if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_default))) {
      code = "00";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_sebi))) {
      code = "01";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_amc))) {
      code = "02";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_travel))) {
      code = "03";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_hospitality))) {
      code = "04";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_hospital))) {
      code = "05";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_telecom))) {
      code = "06";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_insurance))) {
      code = "07";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_education))) {
      code = "08";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_gifting))) {
      code = "09";
    } else if (mndt.equalsIgnoreCase(context.getString(R.string.lbl_mandate_others))) {
      code = "10";
    }
    return code;
  }

  public static String getLocalityFromCoordinates(Context context, String lati, String longi) {
    String address = "Address Not Available.";
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    List<Address> addresses = null;
    try {
      // Asks for one result only. A bad number string, a null or empty result list, or a lookup
      // error all land in the empty catch and leave the fallback text.
      addresses = geocoder.getFromLocation(Double.parseDouble(lati), Double.parseDouble(longi), 1);
      address = addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea();
    } catch (Exception ex) {
    }

    return address;
  }

  /**
   * Collapses runs of whitespace, strips one leading title, and keeps only the first and third
   * words when there are more than two. For example, "Mr.  A B C" becomes "A B C" and then "A C";
   * "A B C D" also gives "A C". Null or empty input returns "".
   */
  public static String shortenName(String fullName) {
    if (fullName == null) return "";
    try {
      if (!fullName.isEmpty()) {
        fullName = fullName.replaceAll("\\s{2,}", " ");
        // Case-insensitive, with optional leading spaces. It matches Miss, Mr, Mrs, Ms, Dr or Rev
        // as a whole word, followed by any dots or spaces. The \b keeps a name such as "Drew" from
        // losing its "Dr".
        String NAME_PREFIX = "(?i)^\\s*(?:M(?:iss|rs?|s)|Dr|Rev)\\b[\\s.]*";
        fullName = fullName.replaceFirst(NAME_PREFIX, "").trim();
        String[] tokens = fullName.split(" ");
        if (tokens.length > 2) {
          fullName = tokens[0] + " " + tokens[2];
        }
      } else {
        return "";
      }
    } catch (Exception e) {
    }
    return fullName;
  }

  public static String reformatDate(String inputFormat, String outputFormat, String dateTime) {
    // Locale.US fixes month names and digits whatever the device language, so parsing and output
    // do not change between locales.
    SimpleDateFormat inSDF = new SimpleDateFormat(inputFormat, Locale.US);
    SimpleDateFormat outSDF = new SimpleDateFormat(outputFormat, Locale.US);

    String outTime;
    try {
      Date date = inSDF.parse(dateTime);
      outTime = outSDF.format(date);
    } catch (ParseException e) {
      // Unparsable input is returned as given. A null dateTime or an invalid pattern throws
      // something other than ParseException, and that is not caught here.
      outTime = dateTime;
    }
    return outTime;
  }

  /**
   * Registers a file that is already on disk by its path; no image bytes are written here. Each
   * entry is tagged image/jpeg and stamped with the current time as the time taken.
   */
  public static void addImageToGallery(final Context context, String filepath) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    values.put(MediaStore.MediaColumns.DATA, filepath);
    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
  }

  /**
   * Shows a centred, non-cancelable dialog. A null or empty msg hides the body, and a null or
   * empty negative text hides the second button. The back key cannot close it, so it closes only
   * through what the button listeners do.
   */
  public static void showConfirmationDialog(
    Context context, String title, String headerText, String msg, String btnPositiveTxt, String btnNegativeTxt,
    final ConfirmationListener listener) {
    Dialog dialog;
    dialog = new Dialog(context, R.style.AppDialogTheme);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.setContentView(R.layout.dialog_common_confirmation);
    dialog.setCancelable(false);
    dialog.show();

    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
    TextView tvHeader = dialog.findViewById(R.id.tv_header);
    TextView tvBody = dialog.findViewById(R.id.tv_body);
    // The local names are crossed with the view ids. btnCancel is the btnSubmit view and gets the
    // positive text and PositiveClickListener; btnSubmit is the btnCancel view and gets the
    // negative text and CancelClickListener.
    Button btnCancel = dialog.findViewById(R.id.btnSubmit);
    Button btnSubmit = dialog.findViewById(R.id.btnCancel);

    txtTitle.setText(title);
    //TO MAKE TEXTVIEW SCROLLABLE
    tvHeader.setText(headerText);
    tvHeader.setMovementMethod(new ScrollingMovementMethod());

    if (msg != null && !msg.isEmpty()) {
      tvBody.setText(msg);
    } else {
      tvBody.setVisibility(View.GONE);
    }

    btnCancel.setText(btnPositiveTxt);
    if (btnNegativeTxt != null && !btnNegativeTxt.isEmpty()) {
      btnSubmit.setText(btnNegativeTxt);
    } else {
      btnSubmit.setVisibility(View.GONE);
    }
    btnCancel.setOnClickListener(new PositiveClickListener(listener, dialog));
    btnSubmit.setOnClickListener(new CancelClickListener(listener, dialog));

  }

  /**
   * Same wiring as showConfirmationDialog, but anchored to the bottom and cancelable, with a terms
   * checkbox. The header is not made scrollable here.
   */
  public static void showUpiNumberConfirmation(
    Context mContext, String title, String headerText, String msg, String btnPositiveTxt, String btnNegativeTxt,
    final ConfirmationListener listener) {
    Dialog dialog;
    dialog = new Dialog(mContext, R.style.AppDialogTheme);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.setContentView(R.layout.dialog_upi_number_common_confirmation);
    dialog.setCancelable(true);
    dialog.show();

    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
    TextView tvHeader = dialog.findViewById(R.id.tv_header);
    TextView tvBody = dialog.findViewById(R.id.tv_body);
    CheckBox cbTnc = dialog.findViewById(R.id.cb_tnc);
    TextView tvTnc = dialog.findViewById(R.id.tv_tnc2);

    Button btnCancel = dialog.findViewById(R.id.btnSubmit);
    Button btnSubmit = dialog.findViewById(R.id.btnCancel);

    txtTitle.setText(title);
    tvHeader.setText(headerText);

    if (msg != null && !msg.isEmpty()) {
      tvBody.setText(msg);
    } else {
      tvBody.setVisibility(View.GONE);
    }

    btnCancel.setText(btnPositiveTxt);
    if (btnNegativeTxt != null && !btnNegativeTxt.isEmpty()) {
      btnSubmit.setText(btnNegativeTxt);
    } else {
      btnSubmit.setVisibility(View.GONE);
    }

    tvTnc.setOnClickListener(new TermsClickListener(mContext, cbTnc));

    // The proceed listener is built with the checkbox and the context, so the checkbox state is in
    // its hands when the button is tapped.
    btnCancel.setOnClickListener(new ProceedClickListener(cbTnc, listener, dialog, mContext));
    btnSubmit.setOnClickListener(new CancelClickListener(listener, dialog));
  }

  public static void showToast(Context context, String msg) {
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
  }

  public static void showSnackbar(View v, String message) {
    Snackbar.make(v, message, Snackbar.LENGTH_SHORT).show();
  }

  public static void openAppSettings(MIA context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.EMPTY);
    // A "package:" URI naming this app selects its details page and replaces the Uri.EMPTY given
    // to the constructor. NEW_TASK lets the start succeed from a context that is not an activity.
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Two passes over the field. The first sets the text and lock from givenAmount and amount. The
   * second, driven by the minimum, may re-enable or re-lock it and sets the hint. Examples: amount
   * 500 with minimum 100 shows the hint and makes the field editable; amount 500 with minimum 500
   * locks it with the hint; amount 0 with minimum 100 shows the hint and keeps it editable.
   */
  public static void setAmountFieldState(
    EditText editText, String givenAmount, Double amount, TextView tvAmountHint, String minAmountTxt, Double minAmount,
    Context context) {
    try {
      // The text "null" counts as missing, the same as null or empty.
      if (givenAmount == null || givenAmount.equals("") || givenAmount.equalsIgnoreCase("null")) {
        editText.setEnabled(true);
      } else if (amount == 0) {
        editText.setText(givenAmount);
        editText.setEnabled(true);
      } else if (amount > 0) {
        editText.setText(givenAmount);
        editText.setEnabled(false);
      } else {
        editText.setText("");
        editText.setEnabled(true);
      }

    } catch (Exception ignored) {
      editText.setEnabled(true);
    }
    if (minAmountTxt == null || minAmountTxt.equals("") || minAmountTxt.equalsIgnoreCase("null")) {
      tvAmountHint.setText("");
      tvAmountHint.setVisibility(View.GONE);
      if (amount > 0) {
        editText.setEnabled(false);
      }
    } else {
      try {
        if (amount == 0) {
          editText.setEnabled(true);
          if (minAmount == 0) {
            tvAmountHint.setEnabled(false);
            tvAmountHint.setText("");
            tvAmountHint.setVisibility(View.GONE);

          } else if (minAmount > amount) {
            tvAmountHint.setText(
              context.getString(R.string.hint_min_amount) + " : " + minAmountTxt);
            tvAmountHint.setVisibility(View.VISIBLE);
          } else {
            tvAmountHint.setText("");
            tvAmountHint.setVisibility(View.GONE);
          }

        } else {
          // doubleValue() compares the numbers; == on two Double objects would compare references.
          if (minAmount.doubleValue() == amount.doubleValue()) {
            tvAmountHint.setText(
              context.getString(R.string.hint_min_amount) + " : " + minAmountTxt);
            editText.setEnabled(false);
            tvAmountHint.setVisibility(View.VISIBLE);
          } else if (minAmount > 0 && minAmount < amount) {
            tvAmountHint.setText(
              context.getString(R.string.hint_min_amount) + " : " + minAmountTxt);
            editText.setEnabled(true);
            tvAmountHint.setVisibility(View.VISIBLE);
          } else {
            // Reached for a positive amount when the minimum is 0 or below, or above the amount
            // (for example amount 200 with minimum 300); the field stays locked and the hint is
            // hidden.
            tvAmountHint.setVisibility(View.GONE);
            tvAmountHint.setEnabled(false);
            editText.setEnabled(false);
          }
        }
      } catch (Exception e) {
        tvAmountHint.setVisibility(View.GONE);
        tvAmountHint.setText("");
        if (amount > 0) {
          editText.setEnabled(false);
        }
      }
    }
  }

  /**
   * A package counts as installed only if it has a launch intent that resolves to at least one
   * activity. At the first hit it shows the alert and returns false, with the warning in the
   * header, the body hidden and no second button. Returns true when the resource list has no such
   * app.
   */
  public static boolean checkScreenMirroringApps(Context context) {
    boolean app_installed;
    String[] myStringArray = context.getResources().getStringArray(R.array.block_apps_list);
    for (int i = 0; i < myStringArray.length; i++) {
      app_installed = false;
      PackageManager pm = context.getPackageManager();
      Intent intent = pm.getLaunchIntentForPackage(myStringArray[i]);
      if (intent == null) {
        app_installed = false;
      } else {
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        app_installed = !list.isEmpty();
      }
      if (app_installed) {
        showConfirmationDialog(
          context,
          "Security Alert",
          "Screen mirroring apps (" + myStringArray[i] + ") detected.Please uninstall and proceed further.",
          "",
          "Exit",
          null,
          new ScreenMirrorExitListener());
        return false;
      }
    }
    return true;
  }

  /**
   * Usable text is trimmed, shown and locked. Null, empty or "null" text leaves the field editable
   * and unchanged, and a null field makes this a no-op.
   */
  public static void setTextOrDisable(String text, EditText edt) {
    if (text == null || text.equals("") || text.equals("null")) {
      if (edt == null) return;

      edt.setEnabled(true);
    } else {
      if (edt == null) return;
      edt.setText(text.trim());
      edt.setEnabled(false);
    }
  }

  /** Debug log under the app's "NPCI" tag. */
  public static void log(String msg) {
    logDebug("NPCI", msg);
  }

  public static void log(String tag, String msg) {
    logDebug(tag, msg);
  }

  /** A QR or server value arrives URL-encoded (%20, +); shown decoded. Undecodable text is kept. */
  public static String decodeValue(String value) {
    // Null becomes "" so callers can use the result directly.
    if (value == null) {
      return "";
    }
    try {
      return java.net.URLDecoder.decode(value, "UTF-8");
    } catch (Exception e) {
      // For example, "50%" has an incomplete escape, so decode throws and "50%" is returned.
      return value;
    }
  }

  /** True when storage access for saving and sharing images is granted; otherwise asks for it. */
  public static boolean handlePermissions(Activity activity) {
    // From API 29 up the permission is not checked and true is returned at once.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
      || hasPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      return true;
    }
    // The request is asynchronous, so false is returned right away; the result reaches the
    // activity's permission callback under request code 101.
    androidx.core.app.ActivityCompat.requestPermissions(activity,
      new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    return false;
  }

  /** Warns that the device failed the root and jailbreak checks. */
  public static void showSecurityRiskAlert(Context context) {
    // Title and message go to the title and header; the empty body is hidden, the null negative
    // text hides the second button, and the listener objects are built with a null
    // ConfirmationListener.
    showConfirmationDialog(context, context.getString(R.string.title_rooted_device),
      context.getString(R.string.msg_rooted_device), "", context.getString(R.string.btn_ok), null, null);
  }

  public static void logDebug(String TAG, String msg) {
    try {
      // Any Exception thrown by Log.d is dropped, so logging cannot interrupt the caller; an
      // example is a plain JVM unit test where Log is not mocked.
      Log.d(TAG, msg);
    } catch (Exception e) {
    }
  }

  /**
   * Picks one of three fixed strings by a case-insensitive name: "MD5", "SHA1", or anything else.
   * A null txtType throws.
   */
  public static String getKeyForAlgorithm(String txtType) {
    String temp_key = "";
    if (txtType.equalsIgnoreCase("MD5")) {
      temp_key = "<MD5_KEY_PLACEHOLDER>";
    } else if (txtType.equalsIgnoreCase("SHA1")) {
      temp_key = "<SHA1_KEY_PLACEHOLDER>";
    } else {
      temp_key = "<DEFAULT_KEY_PLACEHOLDER>";
    }
    return temp_key;
  }

  public static boolean isValidText(String text) {
    if (text == null) return false;

    // The "null" check is not trimmed, so " null " counts as valid text while "NULL" does not.
    if (text.equals("") || text.trim().isEmpty() || text.equalsIgnoreCase("null")) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Keeps only ASCII letters, digits and spaces; for example, "A.B-1" becomes "AB1". Each match is
   * removed everywhere with a backslash-escaped pattern, so characters such as '.' or '$' are
   * matched literally. A null input throws.
   */
  public static String stripSpecialCharacters(String input) {
    String cleanString = input;
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9 ]");
    Matcher matcher = pattern.matcher(cleanString);
    while (matcher.find()) {
      cleanString = cleanString.replaceAll("\\" + matcher.group(), "");
    }
    return cleanString;
  }

  /**
   * Runs the checks in order and stops at the first hit: su, then root-related packages, then
   * RootBeer's isRooted(). On a hit it shows a non-cancelable alert with an OK button and returns true.
   * Otherwise it returns false without showing anything.
   */
  public static boolean isDeviceRooted(final Activity activity) {

    boolean rooted = false;

    //Check for su binary
    Process process = null;
    try {
      // Without an su binary, exec throws IOException, which is caught and leaves rooted false.
      process = Runtime.getRuntime().exec("su");
      DataOutputStream outputStream = new DataOutputStream(process.getOutputStream());
      outputStream.writeBytes("echo \"Do I have root?\" >/system/sd/temporary.txt\n");
      outputStream.writeBytes("exit\n");
      outputStream.flush();
      try {
        process.waitFor();
        // Any exit status other than 255 counts as root.
        if (process.exitValue() != 255) {
          rooted = true;
        }
      } catch (InterruptedException e) {

      }
    } catch (IOException e) {

    } finally {
      // The three streams are closed and the child is destroyed whether or not exec or the wait
      // failed.
      if (process != null) {
        try {
          process.getOutputStream().close();
          process.getInputStream().close();
          process.getErrorStream().close();
        } catch (IOException ignored) {
        }
        process.destroy();
      }
    }
    //Check for installed root-related packages
    if (!rooted) {
      String[] root_mdl = {"de.robv.android.xposed.installer", "com.devadvance.rootcloak", "com.noshufou.android.su",
                           "com.thirdparty.superuser", "eu.chainfire.supersu", "com.koushikdutta.superuser",
                           "com.topjohnwu.magisk"};
      boolean found = false;
      for (int i = 0; i < root_mdl.length; i++) {
        // Once a package is found, the remaining names are skipped and found stays true.
        if (!found) {
          String uri = root_mdl[i];
          PackageManager pm = activity.getPackageManager();
          try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            found = true;
          } catch (PackageManager.NameNotFoundException e) {
            found = false;
          }
        }
      }
      if (!found) {
        RootBeer rootBeer = new RootBeer(activity);
        // The empty branch falls through to the alert. Only a negative RootBeer result, reached
        // when neither earlier check hit, returns false.
        if (rootBeer.isRooted()) {

        } else {
          return false;
        }
      }
    }

    // Reached when any of the three checks hit.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
    builder.setTitle(activity.getString(R.string.title_rooted_device));
    builder.setMessage(activity.getString(R.string.msg_rooted_device));
    builder.setCancelable(false);

    builder.setPositiveButton(activity.getResources().getString(R.string.btn_ok), new RootWarningOkListener(activity));

    builder.show();
    return true;
  }

  public static boolean hasPermission(Context mContext, String permission) {
    return (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED);
  }

  public static String sha512Hex(String original) {
    logDebug("NPCI", "Original String  : " + original);
    String generatedPassword = "";
    if (original == null || original.isEmpty()) {
      return generatedPassword;
    }
    original = original.replaceAll("[^a-zA-Z0-9]", "");
    // Spaces were already removed by the previous line, so this replaceAll leaves the string as it
    // is.
    String original_string = original.replaceAll(" ", "");

    logDebug("NPCI", "CRC OF : " + original_string);
    MessageDigest md = null;
    try {
      md = MessageDigest.getInstance("SHA-512");
    } catch (Exception e) {
    }
    // Because non-alphanumerics are stripped first, "a-b" and "ab" give the same digest.
    byte[] bytes = md.digest(original_string.getBytes(StandardCharsets.UTF_8));
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      String hex = Integer.toHexString(0xFF & bytes[i]);
      // Pads single-digit bytes; for example, 0x0A gives "a", written as "0a". The result is
      // always 128 lowercase hex characters.
      if (hex.length() == 1) sb.append('0');
      sb.append(hex);
    }
    generatedPassword = sb.toString();
    logDebug("NPCI", "CRC : " + generatedPassword);
    return generatedPassword;
  }

  /**
   * Reads only the first result of a geocoding response. Each component is classified by its first
   * type, plus a second type for sublocality, and street number, route and sublocality are
   * appended in response order. The output is fixed-width: route 23, city 13, state 2 and country
   * 2, at most 40 characters. An empty part is left out entirely, so later fields move left. A
   * status other than OK, or any parse error, gives "".
   */
  public static String parseAddressFromGeocodeJson(String responce) {
    String mstring = "";
    try {
      String route = "", city = "", state = "", country = "";
      JSONObject jsonObject = new JSONObject(responce.toString());
      if (jsonObject.optString("status").equalsIgnoreCase("OK")) {
        JSONArray array = jsonObject.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
        for (int i = 0; i < array.length(); i++) {
          JSONObject place = array.getJSONObject(i);
          String long_name = place.optString("long_name");
          String short_name = place.optString("short_name");

          JSONArray types = place.getJSONArray("types");
          String type = types.getString(0);
          String type1 = "";
          if (types.length() > 1) {
            type1 = types.getString(1);
          }

          if (type.equalsIgnoreCase("locality")) {
            city = long_name;
          } else if (type.equalsIgnoreCase("street_number")) {
            // Each piece is added with a leading space, so route starts with a blank; trim()
            // removes it before padding.
            route = route + " " + short_name;
          } else if (type.equalsIgnoreCase("route")) {
            route = route + " " + short_name;
          } else if (type1.equalsIgnoreCase("sublocality") && type.equalsIgnoreCase("political")) {
            route = route + " " + short_name;
          } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
            state = short_name;
          } else if (type.equalsIgnoreCase("country")) {
            country = short_name;
          }
        }
        if (!route.equals("")) {
          mstring += padRight(23, route.trim());
        }
        if (!city.equals("")) {
          mstring += padRight(13, city.trim());
        }
        if (!state.equals("")) {
          mstring += padRight(2, state.trim());
        }
        if (!country.equals("")) {
          mstring += padRight(2, country.trim());
        }
      }
    } catch (Exception ex) {
    }
    return mstring;
  }

  /**
   * Returns false only when a process of foreground importance lists this package in pkgList;
   * otherwise it returns true.
   */
  public static boolean isAppInBackground(Context context) {
    boolean isInBackground = true;
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
      if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        for (String activeProcess : processInfo.pkgList) {
          if (activeProcess.equals(context.getPackageName())) {
            isInBackground = false;
          }
        }
      }
    }

    return isInBackground;
  }

  /**
   * Callback pair that the dialog builders pass to their button-listener objects.
   */
  public interface ConfirmationListener {
    void onConfirm();

    void onCancel();
  }

}
