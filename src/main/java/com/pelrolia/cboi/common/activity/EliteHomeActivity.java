/*
 * Hosts the SDK home screen. On creation it picks a sign-in path from the launch intent or from a
 * stored member token, starts BaseActivity's session and inactivity timers, and adds the home
 * fragment to containerBase. Back first pops the fragment back stack, then returns the home pager
 * to its first page, and only then leaves and reports through the SDK session callback. A
 * back-stack listener resumes whichever fragment becomes visible. The toolbar switches between a
 * profile and points view and a search bar, which voice input can fill through a recognizer
 * activity that returns request code 11.
 */
package com.pelrolia.cboi.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.EliteHomeFragment;
import com.pelrolia.cboi.common.fragment.FAQFragment;
import com.pelrolia.cboi.common.model.CommonModelInterface;
import com.pelrolia.cboi.member.commonapis.PointBalancePresenter;
import com.pelrolia.cboi.networking.preferences.NetworkPreference;
import com.pelrolia.cboi.networking.service.RetrofitService;

import java.util.List;
import java.util.Locale;

public class EliteHomeActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @BindView(R2.id.searchView)
    public SearchView searchView;
    @BindView(R2.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R2.id.ivBack)
    public ImageView ivBack;
    @BindView(R2.id.img_search_view)
    public ImageView img_search_view;
    @BindView(R2.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.rlUserProfile)
    public LinearLayout rlUserProfile;
    @BindView(R2.id.tvEarnedPoints)
    public TextView tvEarnedPoints;
    @BindView(R2.id.txtAvailablePointsLabel)
    public TextView txtAvailablePointsLabel;
    @BindView(R2.id.ivMic)
    public ImageView ivMic;
    @BindView(R2.id.shimmerPointView)
    public ShimmerFrameLayout shimmerPointView;
    @BindView(R2.id.ivOverView)
    public ImageView ivOverView;
    @BindView(R2.id.ivActionBarLogo)
    public ImageView ivActionBarLogo;
    @BindView(R2.id.linLaySearch)
    public LinearLayout linLaySearch;
    @BindView(R2.id.ivPinnedOffers)
    public ImageView ivPinnedOffers;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    /**
     * This is fetched when the object is constructed, before onCreate, and the same manager serves
     * every transaction and back-stack query here.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * One home fragment per activity; onCreate sets its arguments before adding it.
     */
    public EliteHomeFragment homeFragment = new EliteHomeFragment();
    /**
     * Refreshed in onResume and onBackStackChanged; onBackPressed reads it to decide whether to
     * reset the pager.
     */
    public Fragment currentFragment;
    /**
     * Static, so it is set once when the class first loads and every instance shares it, not once
     * per activity creation.
     */
    public static final long createdAtMillis = System.currentTimeMillis();

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        // With entries on the stack, one is popped and the listener is removed and then re-added,
        // which leaves exactly one registration even after onBackStackChanged dropped it on
        // reaching the home fragment.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            // On the home fragment with the pager past page 0, Back goes to page 0 instead of
            // leaving; for example, on page 2 the first press shows page 0 and the next press
            // closes the activity.
            if (currentFragment instanceof EliteHomeFragment && ((EliteHomeFragment) currentFragment).viewPager.getCurrentItem() != 0)
                ((EliteHomeFragment) currentFragment).viewPager.setCurrentItem(0);
            else {
                super.onBackPressed();
                // The SDK session callback gets true once the default back handling has started
                // leaving the screen.
                CommonModelInterface.getInstance().sessionCallback(true);
            }
        }
        // This runs after whichever branch above was taken, so every Back press closes a visible
        // search bar and clears its query.
        if (searchView.getVisibility() == View.VISIBLE) {
            String searchedData = searchView.getQuery().toString();
            if (searchedData.length() > 0) {
                searchView.setQuery("", false);
            }
            searchView.setVisibility(View.GONE);
            linLaySearch.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            ivMic.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onBackStackChanged() {
        // Reads whatever now sits in containerBase after a push or a pop; nothing happens when the
        // container is empty.
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
        if (currentFragment != null)
            if (currentFragment instanceof EliteHomeFragment) {
                // After this removal, later stack changes go unseen until onBackPressed adds the
                // listener again.
                fragmentManager.removeOnBackStackChangedListener(this);
                EliteHomeFragment eliteHomeFragment = (EliteHomeFragment) currentFragment;
                // Resume the page currently shown inside the home fragment's pager
                BaseFragment target = (BaseFragment) eliteHomeFragment.viewPager.getAdapter().instantiateItem(eliteHomeFragment.viewPager, eliteHomeFragment.viewPager.getCurrentItem());
                target.onResume();
            } else
                currentFragment.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return early, so the layout and the rest of onCreate still run on an
        // exit request.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(SDKCommonFields.EXIT_ELITE_SDK) && getIntent().getBooleanExtra(SDKCommonFields.EXIT_ELITE_SDK, false))
            finish();
        setContentView(R.layout.activity_elite_sdk_home);
        // The launch path needs both an SSO token and a session interval; if either is missing,
        // control falls through to the stored-token check.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(SDKCommonFields.SSO_TOKEN) && getIntent().hasExtra(SDKCommonFields.SESSION_TIME_INTERVAL)) {
            // This writes BaseActivity's static timeout, so every later timer in any BaseActivity
            // uses this interval; the timers start only after it is set.
            SESSION_TIMEOUT = getIntent().getExtras().getLong(SDKCommonFields.SESSION_TIME_INTERVAL);
            startSessionTimer();
            startInactivityTimer();
            String ssoToken = getIntent().getExtras().getString(SDKCommonFields.SSO_TOKEN);
            Bundle bundle = new Bundle();
            bundle.putString(SDKCommonFields.SSO_TOKEN, ssoToken);
            homeFragment.setArguments(bundle);
            // Clears the previous session, forces a fresh points fetch and drops cached endpoints,
            // so the new token does not mix with earlier state.
            SessionManager.getInstance(this).clearSession(this);
            PointBalancePresenter.shouldFetch = true;
            RetrofitService.endpoints = null;
            // False keeps the home fragment off the back stack, so Back at home reaches the pager
            // and exit branches.
            addFragment(homeFragment, R.id.containerBase, false);
        } else {
            // Without launch extras, a saved member_token allows re-entry with an empty SSO token;
            // the timers keep the current SESSION_TIMEOUT.
            NetworkPreference.initialize2(this);
            if (NetworkPreference.getInstance().preferences.contains("member_token")) {
                String ssoToken = "";
                Bundle bundle = new Bundle();
                bundle.putString(SDKCommonFields.SSO_TOKEN, ssoToken);
                homeFragment.setArguments(bundle);
                addFragment(homeFragment, R.id.containerBase, false);
                startSessionTimer();
                startInactivityTimer();
            } else {
                // With no token and no stored login, a dialog that cannot be cancelled explains
                // the missing parameters, and its OK button closes the activity.
                String parameterMissing = getString(R.string.elite_sdk_parameter_missing);
                AlertDialog.Builder dialogBuilder;
                AlertDialog alertDialog;
                dialogBuilder = new AlertDialog.Builder(EliteHomeActivity.this, R.style.EliteSdkCustomDialogTheme);
                dialogBuilder.setMessage(parameterMissing);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(R.string.elite_sdk_txt_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        EliteHomeActivity.this.finish();
                    }
                });
                alertDialog = dialogBuilder.create();
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
        // Views are bound only here, so every @BindView field is still null earlier in onCreate,
        // and the toolbar must be set after this.
        ButterKnife.bind(EliteHomeActivity.this);
        setSupportActionBar(mToolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hides the back arrow and title again and re-reads the fragment in the
        // container.
        ivBack.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
    }

    public void updateEarnedPoints() {
        shimmerPointView.c();
        // Swaps the loading placeholder for the points text and its label.
        shimmerPointView.setVisibility(View.GONE);
        tvEarnedPoints.setVisibility(View.VISIBLE);
        txtAvailablePointsLabel.setVisibility(View.VISIBLE);
        // Concatenating an empty string turns the available points value into text.
        tvEarnedPoints.setText(SessionManager.getInstance(this).getApplicationData().getAvailablePoints() + "");
        tvEarnedPoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 matches startVoiceSearch; the first recognized phrase goes into the search view
        // and is submitted.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            List<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (textMatchList != null) {
                searchView.setQuery(textMatchList.get(0), true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSessionTimer();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Help pushes an FAQ fragment onto the back stack so Back returns from it; logout and home
        // hand off to Utils.
        if (itemId == R.id.menu_help) {
            addFragment(new FAQFragment(), R.id.containerBase, true);
        } else if (itemId == R.id.menu_logout) {
            Utils.logOutUser(this);
        } else if (itemId == R.id.menu_home) {
            Utils.goToBobHome(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the audio permission request, and only the first permission is checked; a
        // grant starts voice search, while a denial with no rationale to show brings up an alert
        // pointing to app settings.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startVoiceSearch();
            } else if (!(shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))) {
                Utils.showAlert(this, "You clicked on Never ask again for Audio Record permission please change the permission from app setting", (dialog, which) -> {

                });
            }
        }
    }


    public final void startVoiceSearch() {
        // The recognizer intent is built once and reused, with the free-form model and the
        // device's default language.
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        // The result comes back in onActivityResult under the same code 11.
        startActivityForResult(speechIntent, 11);
    }

    /**
     * Hides the profile, title, logo and overview icons, shows the search bar, back arrow and mic,
     * then expands and focuses the search field; onBackPressed hides the search parts again.
     */
    public void showSearchView() {
        img_search_view.setVisibility(View.GONE);
        rlUserProfile.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        ivActionBarLogo.setVisibility(View.GONE);
        ivOverView.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        linLaySearch.setVisibility(View.VISIBLE);
        ivMic.setVisibility(View.VISIBLE);
        searchView.setIconified(false);
        searchView.requestFocus();
    }

}
