/*
 * Activity that hosts the registration and login fragments in fragmentHolderRegistration and picks
 * the first one at launch. A plain launch shows PinHandlerFragment when the LoginFlag extra is
 * true, and RegisterMobileFragment otherwise. A launch carrying URI data goes through
 * handleDeepLink when the registration flag allows it, or on to SMSR when it does not.
 * handleDeepLink copies the UPI link's query parameters into the AppSession singleton and opens
 * PinHandlerFragment tagged by the link's authority. The activity also owns the static titleView
 * and forwards activity results to the hosted fragment.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.MIA;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppSession;

public class RHA extends MIA implements ServerRequestTask.ResponseListener {

    public static TextView titleView;

    /**
     * Holds the launch extras at first. handleDeepLink replaces them with a fresh Bundle, so
     * extras from the launch intent never reach a deep-link fragment.
     */
    public Bundle extras;

    /**
     * titleView is static, set in onCreate and cleared when that activity is destroyed; without it
     * (a screen hosted by DBC) nothing is set. An empty title hides the view.
     */
    public static void setTitleText(String titleText) {
        if (titleView == null) {
            return;
        }
        // titleText must be non-null.
        if (titleText.equals("")) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
    }

    @Override
    public void onResponse(String result) {
        // A null or empty result is treated as no reply from the server.
        if (result != null && !result.equals("")) {
            // non-empty responses are not handled here
            throw new NullPointerException();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        }
    }

    public void handleDeepLink(Intent intent) {

        // Without a URI nothing happens, and the current extras are kept.
        if (intent != null && intent.getData() != null) {


            extras = new Bundle();

            String url = intent.getData().toString();
            // rawData keeps the link text with "%20" turned into a space, then every other "%"
            // too. For example, "pn=A%20B%26C" becomes "pn=A B%26C" and then "pn=A B 26C". The
            // fields below are read from the Uri, not from this string.
            url = url.replaceAll("%20", " ");
            url = url.replaceAll("%", " ");
            Uri uri = intent.getData();

            // Every field is overwritten on each link, and a parameter missing from the link
            // becomes null, so nothing from an earlier link carries over.
            AppSession.getInstance().action = uri.getAuthority();
            AppSession.getInstance().amount = uri.getQueryParameter("am");
            AppSession.getInstance().appId = uri.getQueryParameter("appid");
            AppSession.getInstance().appName = uri.getQueryParameter("appname");
            AppSession.getInstance().txnRef = uri.getQueryParameter("tr");
            AppSession.getInstance().currency = uri.getQueryParameter("cu");
            AppSession.getInstance().merchantCode = uri.getQueryParameter("mc");
            AppSession.getInstance().payeeAddress = uri.getQueryParameter("pa");
            AppSession.getInstance().payeeName = uri.getQueryParameter("pn");
            AppSession.getInstance().txnId = uri.getQueryParameter("tid");
            AppSession.getInstance().txnNote = uri.getQueryParameter("tn");
            AppSession.getInstance().minAmount = uri.getQueryParameter("mam");
            AppSession.getInstance().url = uri.getQueryParameter("url");
            AppSession.getInstance().signature = uri.getQueryParameter("sign");

            if (uri.getQueryParameter("mode") != null) {
                // Mode falls back to "04" when it is absent or empty: "mode=" and no mode both
                // give "04", while "mode=01" keeps "01".
                AppSession.getInstance().mode = uri.getQueryParameter("mode").equalsIgnoreCase("") ? "04" : uri.getQueryParameter("mode");
            } else {
                AppSession.getInstance().mode = "04";
            }
            AppSession.getInstance().purpose = uri.getQueryParameter("purpose");
            AppSession.getInstance().orgId = uri.getQueryParameter("orgid");
            AppSession.getInstance().rawData = url;

            String s = uri.getAuthority();

            try {
                Log.d("DevLog", s);
            } catch (Exception e) {
            }

            //here we check data from DeepLink Intent.
            if (uri.getAuthority().equalsIgnoreCase("pay")) {

                extras.putString("PushNotification", "SendMoney");
                extras.putString("FlowIdentifier", "AlreadyRegistered");
                FragmentNavigator.addFragment(getSupportFragmentManager(), new PinHandlerFragment(), R.id.fragmentHolderRegistration, extras);


            } else if (uri.getAuthority().equalsIgnoreCase("collect")) {

                extras.putString("PushNotification", "CollectMandate");
                extras.putString("FlowIdentifier", "AlreadyRegistered");
                FragmentNavigator.addFragment(getSupportFragmentManager(), new PinHandlerFragment(), R.id.fragmentHolderRegistration, extras);

            } else if (uri.getAuthority().equalsIgnoreCase("mandate")) {

                extras.putString("PushNotification", "CreateMandate");
                extras.putString("FlowIdentifier", "AlreadyRegistered");
                FragmentNavigator.addFragment(getSupportFragmentManager(), new PinHandlerFragment(), R.id.fragmentHolderRegistration, extras);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            Log.d("NPCI", "on resp");
        } catch (Exception e) {
        }

        // Only the fragment currently in fragmentHolderRegistration gets the result; with an empty
        // container, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolderRegistration);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_holder);
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // With AppConfig.enabled false, the stored session key and session id are reset to empty
        // before any fragment starts.
        if (!AppConfig.enabled) {
            try {
                Log.d("DecryptedSessionID", "");
            } catch (Exception e) {
            }

            AppConfig.sessionKey = "";
            ServerRequestTask.sessionId = "";
        }
        // Extras are null on a launch without extras. extras.getBoolean then throws, the outer
        // catch swallows the exception, and no fragment is added.
        extras = getIntent().getExtras();
        // Points the static title at this instance's view, which stays hidden until setTitleText
        // gives it text.
        titleView = findViewById(R.id.txtTitle);
        titleView.setVisibility(View.GONE);
        try {

            if (getIntent().getData() == null) {

                if (extras.getBoolean("LoginFlag")) {
                    extras.putString("FlowIdentifier", "AlreadyRegistered");
                    FragmentNavigator.addFragment(getSupportFragmentManager(), new PinHandlerFragment(), R.id.fragmentHolderRegistration, extras);
                }
                else {
                    FragmentNavigator.addFragment(getSupportFragmentManager(), new RegisterMobileFragment(), R.id.fragmentHolderRegistration, extras);
                }
            } else {

                // Only null or exactly "NO" (case-sensitive) blocks the link, so "no" and "yes"
                // both go on to handleDeepLink.
                String isLoginFlag = AppPrefs.getInstance().getPlain("QWE");

                try {
                    Log.d("NPCI", "Tester " + isLoginFlag);
                } catch (Exception e) {
                }

                if (isLoginFlag != null) {
                    if (!isLoginFlag.equals("NO")) {
                        try {
                            Log.d("NPCI", "On Create");
                        } catch (Exception e) {
                        }
                        handleDeepLink(getIntent());

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_not_registered_on_upi), Toast.LENGTH_SHORT).show();

                        startActivity(new Intent(this, SMSR.class));
                        // finish removes this activity, so pressing back from SMSR does not return
                        // to it.
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_not_registered_on_upi), Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(this, SMSR.class));
                    finish();
                }
            }
        } catch (Exception e) {

        }




        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));
        try {
            // Replaces the default title and home icon with action_bar_custom. If the theme has no
            // action bar, getSupportActionBar returns null, the exception is swallowed, and the
            // bar is left untouched.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(Boolean.FALSE);
            actionBar.setDisplayShowTitleEnabled(Boolean.FALSE);
            actionBar.setDisplayShowCustomEnabled(Boolean.TRUE);
            View actionBarView = LayoutInflater.from(this).inflate(R.layout.action_bar_custom, null);
            actionBar.setCustomView(actionBarView);
        } catch (Exception e) {
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Log.d("NPCI", "On New Intent " + intent.getData());
        } catch (Exception e) {
        }

        // Unlike onCreate, no registration check is made here. The activity's stored intent is not
        // replaced either, so getIntent still returns the first one.
        handleDeepLink(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up in the action bar acts the same as the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including returns from other apps; its result is not read here.
        AppUtils.isDeviceRooted(this);


    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this instance's view. A newer RHA
        // that already set its own title keeps it, and the destroyed activity is not held by the
        // static field.
        if (titleView == findViewById(R.id.txtTitle)) {
            titleView = null;
        }
        super.onDestroy();
    }

}
