/*
 * DBC is the UPI dashboard activity: it builds a custom action bar with notification, menu and
 * logout buttons and hosts screens in fragmentHolderDashboard. An inactivity timer, restarted on
 * every user interaction, makes SessionTimerTask post SessionExpiredTask when it runs out. Static
 * views and flags (titleView, logoView, notificationBadge, backEnabled, biometricFlag) are shared
 * with fragments and the helper listeners, so they are valid only after onCreate. Logout sends a
 * LogOut request, records pendingAction so onResponse knows which reply it is handling, and
 * finishes the activity after a delay. Incoming intents either reroute to registration, add a
 * fresh dashboard fragment, or turn a payment URI into AppSession data for SendMoneyFragment.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import app.badge.BadgeView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.MIA;
import com.zaltelin.centralbankupi.Registration.RHA;
import com.zaltelin.centralbankupi.Registration.SMSR;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.QrListener;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.session.AppSession;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class DBC extends MIA implements ServerRequestTask.ResponseListener, QrListener, UpiFlowListener {

 /**
  * Created anew by SessionExpiredTask each time the inactivity timer fires; null until then.
  */
 public Dialog sessionDialog;
 /**
  * Holds the current intent's extras; onNewIntent replaces it and handleDeepLink swaps in a new
  * bundle carrying the SendMoney marker.
  */
 public Bundle extras;
 /**
  * Replaced on every resetSessionTimer call and cancelled by stopCLService, so at most one expiry
  * task is pending.
  */
 public Timer sessionTimer;
 /**
  * Set to this in onCreate; SessionTimerTask shows nothing while it is null and casts it back to
  * DBC.
  */
 public UpiFlowListener sessionListener;
 /**
  * Self-reference set in onCreate, used by showBiometricResult as the dialog context and by
  * SessionExpiredTask for its finishing check.
  */
 public DBC activity;

 public DBC() {
  // The receiver is created here but never registered
  new SessionTimeoutReceiver();
 }


 @Override
 public final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

         // Normalises the stored flag: "y" or "n" in any case become upper case, null becomes "N",
         // and any other stored text is kept unchanged.
         biometricFlag=AppPrefs.getInstance().getEncrypted("BiometricEnableDisableFlag");
         if(biometricFlag!=null){
          if(biometricFlag.equalsIgnoreCase("Y")){

           biometricFlag="Y";
          }else if(biometricFlag.equalsIgnoreCase("N")){
           biometricFlag="N";
          }
         }else{
          biometricFlag="N";
         }


         setContentView(R.layout.activity_dashboard_holder);
         // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

         BiometricManager.from(this);
         ContextCompat.getMainExecutor(this);

         activity=this;
         headerView = findViewById(R.id.headerView);
         titleView = findViewById(R.id.txtTitle);
         logoView = findViewById(R.id.imgBhim);

         // Title and logo stay hidden until a fragment calls showTitle, which then shows exactly
         // one of them.
         titleView.setVisibility(View.GONE);
         logoView.setVisibility(View.GONE);
         titleView.setTextColor(getColor(R.color.titleheader_upi));
         headerView.setBackgroundColor(Color.WHITE);

         overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

         try {
          Log.d("NPCI","Activity Created");
         }catch (Exception exp){ }


         // to track back press

         getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));



         // Start the session timer
         sessionListener=this;
         // sessionListener is set just above, so the timer task, when it fires after
         // AppConfig.timeout, finds it non-null.
         resetSessionTimer();


         try {
          extras = getIntent().getExtras();
          String loginflag = AppPrefs.getInstance().getPlain("QWE");
          FragmentManager fm=null;
          UpiDashboardFragment fragment =null;
          Bundle bundle = null;

          if (extras != null) {
           try {
            Log.d("NPCI", "PassedData : " + extras.toString());
           }catch (Exception exp){}
           // For a push marked "Notify" while AppConfig.enabled is false, the plain flag under
           // "QWE" decides: "NO" or null opens SMSR, any other value opens RHA with the push and
           // LoginFlag extras, and each finishes this activity. While it is true, the marker is
           // blanked and the dashboard fragment is added.
           if ("Notify".equals(extras.getString("PushNotification"))) {
            try {
             Log.d("NPCI", "PassedData : " + extras.getString("PushNotification"));
            }catch (Exception exp){}
            if (!AppConfig.enabled) {
             if (loginflag != null) {
              if (loginflag.equals("NO")) {
               Intent intent = new Intent(this, SMSR.class);
               startActivity(intent);
               finish();
              } else {
               Intent intent = new Intent(this, RHA.class);
               intent.putExtra("PushNotification", "Notify");
               intent.putExtra("LoginFlag", true);
               startActivity(intent);
               finish();
              }
             } else {
              Intent intent = new Intent(this, SMSR.class);
              startActivity(intent);
              finish();
             }
            } else {

             extras = getIntent().getExtras();
             extras.putString("PushNotification", "");
             notificationHandled = false;
             fm = getSupportFragmentManager();
             fragment = new UpiDashboardFragment();
             bundle = extras;
            }

           }else {
            extras = getIntent().getExtras();
            notificationHandled = false;
            fm = getSupportFragmentManager();
            fragment = new UpiDashboardFragment();
            bundle = extras;
           }
          }
          else {

           extras = getIntent().getExtras();
           notificationHandled = false;
           fm = getSupportFragmentManager();
           fragment = new UpiDashboardFragment();
           bundle = extras;
          }

          // fm stays null when the user was sent to registration instead
          if (fm != null) {
           FragmentNavigator.addFragment(fm, fragment, R.id.fragmentHolderDashboard, bundle);

           // The root screen shows no up arrow, matching what BackStackChangeListener sets for an
           // empty back stack.
           getSupportActionBar().setHomeButtonEnabled(false);
           getSupportActionBar().setDisplayHomeAsUpEnabled(false);
           getSupportActionBar().setDisplayShowHomeEnabled(false);
          }
         } catch (Exception exp) {
         }


  try {
   ActionBar actionBar = getSupportActionBar();
   actionBar.setDisplayShowHomeEnabled(false);
   actionBar.setDisplayShowTitleEnabled(false);
   actionBar.setDisplayShowCustomEnabled(true);
   LayoutInflater inflater = LayoutInflater.from(this);
   View view = inflater.inflate(R.layout.action_bar_cb, null);
   notificationButton = view.findViewById(R.id.btnNotification);
   logoutButton= view.findViewById(R.id.btnLogout);

   RelativeLayout rl=view.findViewById(R.id.toolBar_cb);
   rl.setBackgroundColor(Color.WHITE);

   logoutButton.setOnClickListener(new LogoutButtonListener(this));


   notificationContainer =view.findViewById(R.id.llNotificationButton);
   // Stored statically so BackStackChangeListener can show or hide the badge when screens change.
   notificationBadge = new BadgeView(this, notificationContainer);
   notificationButton.setOnClickListener(new NotificationClickListener(this));
   menuButton = view.findViewById(R.id.btnMenu);

   menuButton.setOnClickListener(new MenuClickListener(this));

   notificationButton.setVisibility(View.VISIBLE);
   logoutButton.setVisibility(View.VISIBLE);
   menuButton.setVisibility(View.VISIBLE);

   actionBar.setCustomView(view, new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
   Toolbar parent = (Toolbar) view.getParent();
   // The custom view's Toolbar parent has its content insets zeroed so the white bar spans the
   // full width.
   parent.setContentInsetsAbsolute(0, 0);
  } catch (Exception exp) {
  }

  if (passwordData.equalsIgnoreCase("N")) {
   showBiometricResult("N");
  }
  Log.d("DevLog",passwordData);

 }
 /**
  * Filled from the "PasswordData" extra in onNewIntent, with "" when that extra is absent.
  */
 public String passwordData="";


 public static boolean notificationHandled = false;


 @Override
 public final void onDestroy() {
  // Cancels the session timer and unbinds the service held by UpiSessionManager before teardown,
  // so no expiry dialog is posted to a destroyed activity.
  stopCLService();
  if (logoView == findViewById(R.id.imgBhim)) {
   logoView = null;
   titleView = null;
  }
  super.onDestroy();
 }

 @Override
 public final void onNewIntent(Intent intent) {

  try {
   Log.d("NPCI","New Intent");
  }catch (Exception exp){}
  super.onNewIntent(intent);
  try {
   // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so each new intent starts from
   // the root screen.
   getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
   extras = intent.getExtras();
   // Without extras only a data URI is handled, and passwordData keeps its previous value.
   if (extras == null) {
    if (intent.getData() != null) {
     handleDeepLink(intent);
    }
    return;
   }
   passwordData = extras.getString("PasswordData", "");

   try {
    Log.d("NPCI","PassedData3 : "+extras.getString("PushNotification")+" user Login : "+AppConfig.enabled);
   }catch (Exception exp){}
   // "Notify" or "Transaction" in any case adds a new dashboard fragment only while
   // AppConfig.enabled is true; exactly "SendMoney" goes to handleDeepLink; other values do
   // nothing. A missing "PushNotification" key makes getString return null, and the exception is
   // caught below and only logged.
   if (extras.getString("PushNotification").equalsIgnoreCase("Notify")||extras.getString("PushNotification").equalsIgnoreCase("Transaction")) {
    if (AppConfig.enabled) {
     extras = intent.getExtras();
     extras.putString("PushNotification", "");
     FragmentNavigator.addFragment(getSupportFragmentManager(), new UpiDashboardFragment(), R.id.fragmentHolderDashboard, extras);


     getSupportActionBar().setHomeButtonEnabled(false);
     getSupportActionBar().setDisplayHomeAsUpEnabled(false);
     getSupportActionBar().setDisplayShowHomeEnabled(false);
    }
   } else if ((extras == null && getIntent().getData() != null) ||  extras.getString("PushNotification").equals("SendMoney")) {
    // handleDeepLink reads intent.getData(), so this path expects the intent to carry a URI.
    handleDeepLink(intent);
   }

  }
  catch (Exception exp){
   try {

    Log.d("NPCI",""+exp.getMessage());
   }catch (Exception exs2){}
  }
 }


 @Override
 public final void onPointerCaptureChanged(boolean hasCapture) {

 }

 @Override
 public final void onResume() {
  try {
   Log.d("NPCI", "onResume");
  }catch (Exception exp){}
  super.onResume();
  AppUtils.isDeviceRooted(this);
 }

 /**
  * Set by the first back press at the root and cleared by DoubleBackResetTask 1500 ms later; a
  * second press in that window logs out.
  */
 public boolean exitPending = false;

 @Override
 public final void onBackPressed() {
  View view = this.getCurrentFocus();

  //Hide Keyboard
  if (view != null) {
   InputMethodManager imm = (InputMethodManager) getSystemService(
           Context.INPUT_METHOD_SERVICE);
   imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
  Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolderDashboard);

  if(fragment!=null) {
   String name = fragment.getClass().getName();
   String payer = SendMoneyFragment.payerAddress;
   // For a fragment whose class name matches this string ignoring case, back pops one entry and
   // skips all logout handling.
   if (name.equalsIgnoreCase("com.zaltelin.centralbankupi.UPIFragments.u.b")) {
    FragmentNavigator.popBackStack(getSupportFragmentManager());
    return;
   }
  }

  // Example at the root: a press at 0 ms shows the snackbar, and a second press at 1000 ms logs
  // out and closes the activity. Had it come at 2000 ms, the flag would already be reset and the
  // snackbar would show again.
  if(backEnabled){
   if (exitPending) {
    performLogout();
    super.onBackPressed();
   }
   else {

    exitPending = true;
    String message = getString(R.string.msg_click_to_logout);
    Snackbar.make(findViewById(R.id.rootView),message, Snackbar.LENGTH_SHORT).show();


    // Reset press status after a short delay
    new android.os.Handler().postDelayed(new DoubleBackResetTask(this), 1500);
   }
  }
  else {
   // Off the root backEnabled is false, and the normal back handling pops the fragment back stack.
   try {
    super.onBackPressed();
   } catch (Exception e) {
    // Ignore fragment transaction issues on hidden fragments
   }
  }

 }

 public final void performLogout() {
  // stopCLService runs first, so AppConfig.enabled is false and the timer is cancelled before the
  // request goes out.
  stopCLService();
  try {

   JSONObject jsonObject = new JSONObject();

   jsonObject.put("action", "MobileService");
   jsonObject.put("subAction", "LogOut");
   jsonObject.put("entityID", "centralbank");

   JSONObject subObject = new JSONObject();
   subObject.put("entityID", "centralbank");
   // mobileNo comes from the encrypted preference "FGH"; the rest of the body is fixed.
   subObject.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
   jsonObject.put("inputParam", subObject);

   ServerRequestTask requestProcessor = new ServerRequestTask(DBC.this, jsonObject);
   requestProcessor.execute();

   // onResponse reads pendingAction to treat the reply as a logout; FinishActivityTask also closes
   // the activity after 1000 ms even when no reply has arrived.
   pendingAction = "Logout";
   new Handler().postDelayed(new FinishActivityTask(this), 1000);

  }catch (Exception exp){

  }
 }


 public static LinearLayout notificationContainer;
 public static BadgeView notificationBadge;



 /**
  * The dialog cannot be dismissed by back or an outside touch, so it closes only through Logout,
  * which calls performLogout, or Cancel.
  */
 public final void showLogoutConfirm() {
  AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(DBC.this , R.style.AlertDialogTheme));

  builder.setTitle(getResources().getString(R.string.msg_popup_logout));
  builder.setPositiveButton(getResources().getString(R.string.menu_logout), new LogoutConfirmListener(this));

  builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new CancelDialogListener());

  builder.setCancelable(false);

  AlertDialog alertDialog = builder.create();
  alertDialog.show();
 }

 /**
  * Clearing AppConfig.enabled also changes how onCreate and onNewIntent handle later push
  * notifications.
  */
 public final void stopCLService() {
  AppConfig.enabled=false;
  if(sessionTimer!=null){
   sessionTimer.cancel();
  }

  // Unbinding is tried only when both the bound flag and the service object are set; if
  // unbindService throws, the flag stays true so a later call tries again.
  if (UpiSessionManager.isServiceBound) {
   if(UpiSessionManager.clServices != null) {
    try {
     UpiSessionManager.clServices.unbindService();
     UpiSessionManager.isServiceBound = false;
     try {
      Log.d("NPCI", "CLService Unbinded.");
     } catch (Exception exp) {
     }
    } catch (Exception exp) {
     UpiSessionManager.isServiceBound = true;
    }
   }
  }
 }
 public static ImageView logoView;
 public ImageView notificationButton,menuButton,logoutButton;
 public static TextView titleView;
 public static String biometricFlag="";
 public LinearLayout headerView;

 /**
  * Relies on the static views found in onCreate. An empty title shows the logo instead; any other
  * text is shown in normal weight and hides the logo.
  */
 public static void showTitle(String title){
  titleView.setTypeface(null,Typeface.NORMAL);
  if(title.equals("")){
   titleView.setVisibility(TextView.GONE);
   logoView.setVisibility(ImageView.VISIBLE);
  }
  else {
   titleView.setVisibility(TextView.VISIBLE);
   titleView.setText(title);

   logoView.setVisibility(ImageView.GONE);
  }
 }
 public String pendingAction="";
 /**
  * True while the back stack is empty; BackStackChangeListener keeps it in sync, and onBackPressed
  * uses it to choose between press-twice logout and plain back.
  */
 public static boolean backEnabled=true;
 public static int defaultIndex=-1;

 /**
  * Each call discards the previous Timer with its pending task and starts a new one, so expiry
  * falls AppConfig.timeout ms after the latest call. With 300000 ms, a touch at 60 s moves expiry
  * from 300 s to 360 s.
  */
 public final void resetSessionTimer() {
  if (sessionTimer != null) {
   sessionTimer.cancel();
  }
  try {
   Log.d("NPCI", "User Interacted!!!");
  }catch (Exception exp){}
  sessionTimer = new Timer();

  sessionTimer.schedule(new SessionTimerTask(this), AppConfig.timeout);
 }

 /**
  * The framework calls this for each touch, key or trackball event dispatched to the activity,
  * which keeps the session alive while the user is active.
  */
 @Override
 public final void onUserInteraction() {
  resetSessionTimer();
 }
 @Override
 public final void onResponse(String response) {
  // pendingAction picks how the reply is read: "Logout" shows a toast and closes the activity, and
  // "EnableDisableBiometric" parses the JSON.
  if(pendingAction.equalsIgnoreCase("Logout")){
   Toast.makeText(this, getString(R.string.msg_logout_successfuly), Toast.LENGTH_SHORT).show();
   AppConfig.enabled = false;
   finish();
  }else if(pendingAction.equalsIgnoreCase("EnableDisableBiometric")){
   try {
    JSONObject jsonObject = new JSONObject(response);
    String status = jsonObject.optString("status");
    // Status "00" shows the result dialog and stores responseParameter.biometricEnableStatus; "01"
    // toasts the server's msg; any other status is ignored, and malformed JSON is only logged.
    if(status.equals("00")){
     JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
     responseParameter.optString("result");
     String enableStatus = responseParameter.optString("biometricEnableStatus");

     showBiometricResult(enableStatus);
     AppPrefs.getInstance().putEncrypted("BiometricEnableDisableFlag",enableStatus);
    }else  if(status.equals("01")) {
     Toast.makeText(getApplicationContext(),jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
    }
   } catch (JSONException e) {
    Log.d("NPCI", "" + e.getMessage());
   }

  }
 }

 /**
  * Copies the URI's query parameters into the AppSession singleton, then pops one screen and opens
  * SendMoneyFragment with a "SendMoney : <uri>" marker. For a query of pa=a@b&am=10, the payee
  * address is "a@b", the amount is "10", and each absent parameter is passed as null.
  */
 public final void handleDeepLink(Intent intent) {
  extras = new Bundle();
  extras.putString("PushNotification", "SendMoney : "+intent.getDataString());
  Uri paramsData = Uri.parse(intent.getData().toString());
  AppSession.getInstance().setAmount(paramsData.getQueryParameter("am"));
  AppSession.getInstance().setAppId(paramsData.getQueryParameter("appid"));
  AppSession.getInstance().setAppName(paramsData.getQueryParameter("appname"));
  AppSession.getInstance().setTransactionRef(paramsData.getQueryParameter("tr"));
  AppSession.getInstance().setCurrency(paramsData.getQueryParameter("cu"));
  AppSession.getInstance().setMerchantCode(paramsData.getQueryParameter("mc"));
  AppSession.getInstance().setPayeeAddress(paramsData.getQueryParameter("pa"));
  AppSession.getInstance().setPayeeName(paramsData.getQueryParameter("pn"));
  AppSession.getInstance().setTransactionId(paramsData.getQueryParameter("tid"));
  AppSession.getInstance().setTransactionNote(paramsData.getQueryParameter("tn"));
  AppSession.getInstance().setMinAmount(paramsData.getQueryParameter("mam"));
  AppSession.getInstance().setUrl(paramsData.getQueryParameter("url"));

  String temp="Temp  :"+AppSession.getInstance();
  try {
   Log.d("NPCI",temp);
  }catch (Exception exp){}
  FragmentNavigator.popBackStack(getSupportFragmentManager());
  FragmentNavigator.addFragment(getSupportFragmentManager(), new SendMoneyFragment(), R.id.fragmentHolderDashboard,extras);
 }

 /**
  * Shows a non-cancelable dialog at the bottom that only its button closes. "Y" in any case
  * selects the enabled text; every other value, including "N" and "", selects the disabled text.
  */
 public final void showBiometricResult(String biometricsFlag) {
  Dialog dialog = new Dialog(activity, R.style.AppDialogTheme);
  Window window = dialog.getWindow();
  window.setGravity(Gravity.BOTTOM);
  window.setLayout(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
  dialog.setContentView(R.layout.biometric_successfull_dilog_box);
  dialog.setCancelable(false);
  Button btnCancel = dialog.findViewById(R.id.btnCancel);
  TextView detailsTv = dialog.findViewById(R.id.detailsTv);

  if(biometricsFlag.equalsIgnoreCase("Y")){
   detailsTv.setText(getResources().getText(R.string.quick_pinless_login_in_bhim_cent_upi_enabled_successfully));
  }else{
   detailsTv.setText(getResources().getText(R.string.quick_pinless_login_in_bhim_cent_upi_disable_successfully));
  }

  btnCancel.setOnClickListener(new DismissDialogListener(dialog));
  dialog.show();
 }

 @Override
 public final boolean onOptionsItemSelected(MenuItem item) {
  switch (item.getItemId()) {
   // The up arrow, shown only while the back stack is non-empty, goes through onBackPressed, so it
   // pops one screen rather than starting the logout prompt.
   case android.R.id.home:
    onBackPressed();
    return true;
   default:
    return super.onOptionsItemSelected(item);
  }
 }
}
