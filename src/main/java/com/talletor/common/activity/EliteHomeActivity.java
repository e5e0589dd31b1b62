/*
 * Hosts the SDK home screen. It inflates the toolbar layout into a binding by hand. From the
 * launch intent it then starts a fresh session, resumes with a stored member token, or shows a
 * non-cancelable dialog, and adds HomeFragment to containerBase in the first two cases. One
 * onClick routes toolbar taps: it opens help, search, pinned offers, redeem history or voice
 * search, or clears the session and closes the SDK. currentFragment is refreshed on resume and
 * after back, and the points click expects it to hold a HomeFragment. Inactivity and expiry timers
 * come from BaseActivity.
 */
package com.talletor.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.CommonModelInterface;

import java.util.Locale;

import app.ui.ActivityEliteSdkHomeBinding;
import app.ui.ActivityHolder2;
import app.ui.PermissionResultCallback;
import app.ui.EliteHelpDialog;
import app.ui.EliteOfferHomeFragment;
import app.ui.EliteOfferListFragment;
import app.ui.EliteSearchFragment;
import app.ui.GiftCardSearchFragment;
import app.ui.HelpBottomSheetDialog;
import app.ui.HomeBackPressedCallback;
import app.ui.HomeExitClickListener;
import app.ui.HomeFragment;
import app.ui.PointBalanceFetcher;
import app.ui.RedeemHistoryFragment;
import app.ui.SharedPrefsManager;
import app.ui.SpeechResultCallback;

/**
 * Acts as the click listener for each toolbar view registered in onCreate; onClick tells them
 * apart by view id.
 */
public class EliteHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same manager later calls to getSupportFragmentManager return, so lookups through it see
     * the transactions committed in onCreate.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Created once per activity; it gets its SSO token argument in onCreate before it is added.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public Fragment currentFragment;
    public ActivityEliteSdkHomeBinding binding;

    public ActivityResultLauncher permissionLauncher;
    /**
     * Registered in a field initializer, which is before the activity starts as
     * registerForActivityResult requires; SpeechResultCallback receives the recognizer result.
     */
    public final ActivityResultLauncher speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SpeechResultCallback(this));
    /**
     * Created lazily by startVoiceSearch together with speechIntent and reused on later voice
     * searches.
     */
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;

    // Time at which this class was loaded
    public static final long launchTime = System.currentTimeMillis();

    /**
     * Hides the back arrow and title, yet still stores the text and clears the padding, so code
     * that later shows the title displays this text.
     */
    public final void setTitleText(String text) {
        binding.ivBack.setVisibility(View.GONE);
        binding.tvToolbarTitle.setVisibility(View.GONE);
        binding.tvToolbarTitle.setText(text);
        binding.tvToolbarTitle.setPadding(0,0,0,0);
    }

    // Looks up a view of the layout and fails with its resource name when it is missing
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only schedules the close, so the rest of onCreate still runs for this launch.
        if (getIntent() != null && getIntent().getExtras() != null ) {
            if (getIntent().hasExtra(SDKCommonFields.EXIT_ELITE_SDK)) {
                boolean closeSdk = getIntent().getBooleanExtra(SDKCommonFields.EXIT_ELITE_SDK, false);
                if (closeSdk) {
                    finish();
                }
            }
        }
        OnBackPressedCallback onBackPressedCallback = new HomeBackPressedCallback(this);
        // Registered with this activity as lifecycle owner, so the back callback is dropped when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Must be registered before the activity reaches STARTED, which registering inside
        // onCreate satisfies.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 8)::onActivityResult);
        // Inflated without a parent. Some lookups only confirm that a view exists and are not
        // stored in the binding, but a missing id still fails at once with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_elite_sdk_home, null, false);
        requireView(view, R.id.appBar);
        requireView(view, R.id.containerBase);
        CustomImageView imgHelp = requireView(view, R.id.img_help);
        CustomImageView imgSearchView = requireView(view, R.id.img_search_view);
        CustomImageView imgTransaction = requireView(view, R.id.img_transaction);
        CustomImageView ivActionBarLogo = requireView(view, R.id.ivActionBarLogo);
        CustomImageView ivActionBarLogoShoonya = requireView(view, R.id.ivActionBarLogoShoonya);
        CustomImageView ivBack = requireView(view, R.id.ivBack);
        CustomImageView ivHomeIcon = requireView(view, R.id.ivHomeIcon);
        ImageView ivMic = requireView(view, R.id.ivMic);
        CustomImageView ivOverView = requireView(view, R.id.ivOverView);
        CustomImageView ivPinnedOffers = requireView(view, R.id.ivPinnedOffers);
        requireView(view, R.id.lin_lay);
        LinearLayout linLaySearch = requireView(view, R.id.linLaySearch);
        LinearLayout llPointsView = requireView(view, R.id.llPointsView);
        requireView(view, R.id.ll_points_view);
        Toolbar toolbar = requireView(view, R.id.mToolbar);
        LinearLayout rlUserProfile = requireView(view, R.id.rlUserProfile);
        SearchView searchView = requireView(view, R.id.search_view);
        ShimmerFrameLayout shimmerPointView = requireView(view, R.id.shimmerPointView);
        CustomTextView tvEarnedPoints = requireView(view, R.id.tvEarnedPoints);
        requireView(view, R.id.tvLocation);
        CustomTextView tvToolbarTitle = requireView(view, R.id.tvToolbarTitle);
        CustomTextView txtAvailablePointsLabel = requireView(view, R.id.txt_available_points_label);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // The arguments are positional, so their order must match the ActivityEliteSdkHomeBinding
        // constructor.
        binding = new ActivityEliteSdkHomeBinding(root, imgHelp, imgSearchView, imgTransaction, ivActionBarLogo,
                ivActionBarLogoShoonya, ivBack, ivHomeIcon, ivMic, ivOverView,
                ivPinnedOffers, linLaySearch, llPointsView, toolbar,
                rlUserProfile, searchView, shimmerPointView, tvEarnedPoints,
                tvToolbarTitle, txtAvailablePointsLabel);
        setContentView(root);
        Intent intent = getIntent();
        // A fresh session needs both the SSO token and the interval extra; without both, the code
        // falls back to a stored member token.
        if (intent != null && getIntent().getExtras() != null
                && getIntent().hasExtra(SDKCommonFields.SSO_TOKEN) && getIntent().hasExtra(SDKCommonFields.SESSION_TIME_INTERVAL)) {
            // The value overwrites the static timeout for all SDK activities. The host puts the
            // interval as a Long in milliseconds.
            timeoutSeconds = (int) (intent.getExtras().getLong(SDKCommonFields.SESSION_TIME_INTERVAL) / 1000);
            // For example, an interval of 600000 ms gives timeoutSeconds 600, and both timers are
            // posted for 600000 ms. An interval under 1000 ms truncates to 0 and posts them with
            // no delay. If the extra is not a Long, getLong yields 0.
            expiryHandler.postDelayed(expiryRunnable, timeoutSeconds * 1000);
            timeoutHandler.postDelayed(timeoutRunnable, timeoutSeconds * 1000);
            String customerData = intent.getExtras().getString(SDKCommonFields.SSO_TOKEN);
            Bundle arguments = new Bundle();
            arguments.putString(SDKCommonFields.SSO_TOKEN, customerData);

            homeFragment.setArguments(arguments);
            // Clears stored session data from any earlier launch before the new home screen loads;
            // the SSL key entries survive the clear.
            SessionManager.getInstance(this).clearSession(this);
            // PointBalanceFetcher and ActivityHolder2 keep static state across launches, so both
            // are reset for the new session.
            PointBalanceFetcher.isFirstFetch = true;
            ActivityHolder2.sharedNames = null;
            getSupportFragmentManager().beginTransaction().add(R.id.containerBase, homeFragment).commit();
        } else {
            SharedPrefsManager.initialize2(this);
            // Without the launch extras, an existing member_token opens the home screen with an
            // empty SSO token. The stored session is not cleared on this path.
            if (SharedPrefsManager.getInstance().preferences.contains("member_token")){
                Bundle arguments = new Bundle();
                arguments.putString(SDKCommonFields.SSO_TOKEN, "");

                homeFragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.containerBase, homeFragment).commit();
                expiryHandler.postDelayed(expiryRunnable, timeoutSeconds * 1000);
                timeoutHandler.postDelayed(timeoutRunnable, timeoutSeconds * 1000);
            } else {
                // With neither the extras nor a stored token, the user can only press OK, and
                // HomeExitClickListener handles that.
                String missingParameterMsg = getString(R.string.elite_sdk_parameter_missing);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.EliteSdkCustomDialogTheme);
                builder.setMessage(missingParameterMsg);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.elite_sdk_txt_ok,
                        new HomeExitClickListener(this));
                Dialog dialog = builder.create();
                if (dialog != null)
                    dialog.show();
            }
        }
        // Listeners are attached on every path, including the dialog path where no fragment was
        // added, so later clicks may find currentFragment null.
        setSupportActionBar(binding.mToolbar);
        binding.ivBack.setOnClickListener(this);
        binding.imgHelp.setOnClickListener(this);
        binding.llPointsView.setOnClickListener(this);
        binding.ivOverView.setOnClickListener(this);
        binding.imgSearchView.setOnClickListener(this);
        binding.ivPinnedOffers.setOnClickListener(this);
        binding.ivHomeIcon.setOnClickListener(this);
        binding.ivMic.setOnClickListener(this);
        binding.imgTransaction.setOnClickListener(this);
    }

    /**
     * Builds the intent once, asking for free-form speech in the device's default locale;
     * speechLauncher starts it and SpeechResultCallback gets the result.
     */
    public final void startVoiceSearch() {
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        speechLauncher.launch(speechIntent);
    }

    /**
     * Switches the toolbar into search mode; setIconified(false) expands the SearchView so
     * requestFocus can put the cursor in it at once.
     */
    public final void showSearchView() {
        binding.imgSearchView.setVisibility(View.GONE);
        binding.rlUserProfile.setVisibility(View.GONE);
        binding.tvToolbarTitle.setVisibility(View.GONE);
        binding.ivActionBarLogo.setVisibility(View.GONE);
        binding.ivOverView.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.linLaySearch.setVisibility(View.VISIBLE);
        binding.ivMic.setVisibility(View.VISIBLE);
        binding.searchView.setIconified(false);
        binding.searchView.requestFocus();
    }

    @SuppressLint("SetTextI18n")
    public final void updatePointsView() {
        binding.shimmerPointView.stopShimmer();
        binding.shimmerPointView.setVisibility(View.GONE);
        binding.tvEarnedPoints.setVisibility(View.VISIBLE);
        binding.txtAvailablePointsLabel.setVisibility(View.VISIBLE);
        binding.tvEarnedPoints.setText("" + Utils.formatDecimalAndRounded(this, ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints(), "#.##"));
        binding.tvEarnedPoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches back first, then reads the container's fragment again and calls its onResume
        // directly. For HomeFragment, the call goes to the page fragment selected in its view
        // pager instead.
        if (v.getId() == binding.ivBack.getId()) {
            getOnBackPressedDispatcher().onBackPressed();
            currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
            if (currentFragment != null) {
                if (currentFragment instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) currentFragment;
                    int nextTab = fragment.binding.viewPager.getCurrentItem();
                    Fragment offerFrag = (Fragment) fragment.pagerAdapter.fragments.get(nextTab);
                    offerFrag.onResume();
                } else {
                    currentFragment.onResume();
                }
            }
        } else if (v.getId() == binding.imgHelp.getId()) {
            // A boolean resource picks between the top help dialog and the bottom sheet; both are
            // shown with an empty tag.
            boolean openTopSheet =
                    getResources().getBoolean(R.bool.elite_sdk_help_icon_open_top_sheet);
            if (openTopSheet) {
                EliteHelpDialog helpDialog = new EliteHelpDialog();
                helpDialog.show(getSupportFragmentManager(), "");
            } else {
                HelpBottomSheetDialog dialog = new HelpBottomSheetDialog();
                dialog.show(getSupportFragmentManager(), "");
            }
        } else if (v.getId() == binding.llPointsView.getId()) {
            // Assumes the container holds a HomeFragment and switches its pager to page index 4.
            HomeFragment fragment = (HomeFragment) currentFragment;
            fragment.binding.viewPager.setCurrentItem(4);
        } else if (v.getId() == binding.ivOverView.getId()) {
            Utils.callStaticContentApi(getString(R.string.elite_sdk_static_content_overview),
                    getString(R.string.elite_sdk_static_content_short_name), this, null);
        } else if (v.getId() == binding.imgSearchView.getId()) {
            // Search opens on the back stack over the current screen. The offers home page and
            // offer lists get EliteSearchFragment. Anything else, including a null
            // currentFragment, gets GiftCardSearchFragment. The toolbar then switches to search
            // mode.
            if (currentFragment != null && currentFragment instanceof HomeFragment) {
                HomeFragment fragment = (HomeFragment) currentFragment;
                int nextTab = fragment.binding.viewPager.getCurrentItem();
                Fragment offerFrag = (Fragment) fragment.pagerAdapter.fragments.get(nextTab);
                if (offerFrag instanceof EliteOfferHomeFragment) {
                    EliteSearchFragment searchFragment = new EliteSearchFragment();
                    getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, searchFragment).commit();
                } else {
                    GiftCardSearchFragment searchFragment = new GiftCardSearchFragment();
                    getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, searchFragment).commit();
                }
            } else if (currentFragment != null && currentFragment instanceof EliteOfferListFragment) {
                EliteSearchFragment searchFragment = new EliteSearchFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, searchFragment).commit();
            } else {
                GiftCardSearchFragment searchFragment = new GiftCardSearchFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, searchFragment).commit();
            }
            showSearchView();
        } else if (v.getId() == binding.ivPinnedOffers.getId()) {
            // The list is added over the home screen with addToBackStack, so back returns to the
            // previous screen; only the true flag, the pinned offers title and 20 are set among
            // its arguments.
            EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(null, null, null, false, false, null, true, null,  getString(R.string.elite_sdk_pinned_offers), 20);
            getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, fragment).commit();
        } else if (v.getId() == binding.ivMic.getId()) {
            // Voice search starts at once when RECORD_AUDIO is granted; otherwise the permission
            // result goes to the PermissionResultCallback registered in onCreate.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
            }
        } else if (v.getId() == binding.ivHomeIcon.getId()) {
            // The stored session is cleared before the logout callback runs and the SDK is closed.
            SessionManager.getInstance(this).clearSession(this);
            CommonModelInterface.getInstance().setUserLogoutCallback();
            Utils.closeEliteSDK(this);
        } else if (v.getId() == binding.imgTransaction.getId()) {
            RedeemHistoryFragment fragment = new RedeemHistoryFragment();
            getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, fragment).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the toolbar title to hidden and empty and refreshes currentFragment, which the
        // click handlers read.
        setTitleText("");
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // When the resource is true, the help icon is hidden and main_menu is inflated; returning
        // false shows no options menu.
        boolean hideMenu =
                getResources().getBoolean(R.bool.elite_sdk_is_menu_available);
        if (hideMenu) {
            binding.imgHelp.setVisibility(View.GONE);
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.main_menu, menu);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Item handling is passed to Utils by item id; the superclass result is still returned.
        Utils.getOptionItemsSelected(this,
                item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // BaseActivity.onDestroy runs first and cancels the inactivity timer; the expiry timer is
        // cancelled here.
        super.onDestroy();
        expiryHandler.removeCallbacks(expiryRunnable);
    }
}
