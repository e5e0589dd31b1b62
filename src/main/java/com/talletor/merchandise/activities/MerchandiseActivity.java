package com.talletor.merchandise.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

import app.ui.ActivityMerchandiseBinding;
import app.ui.ExclusiveOffersFragment;
import app.ui.MerchandiseListFragment;
import app.ui.ProductDetailFragment;
import app.ui.ProductListFragment;
import app.ui.ProductListFragment2;
import app.ui.ProductListFragment3;
import app.ui.ShoppingCartFragment;
import app.ui.ThirdTabFragment;
import app.ui.WishlistFragment;

/**
 * Hosts the merchandise screens in R.id.fragmentContainer; the intent extras pick the first
 * screen. The toolbar shows a title, search, wishlist and the cart with its count.
 */
public class MerchandiseActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public FragmentManager fragmentManager = getSupportFragmentManager();
    /** The toolbar's views; the screens reach them through either name. */
    public ActivityMerchandiseBinding binding, toolbarBinding;
    public int viewMoreMode;
    /**
     * Shared by every instance in the process: the number of products in the cart and their ids.
     */
    public static int cartCount = 0;
    public static ArrayList<String> cartProductIds = new ArrayList<>();
    public static String toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = toolbarBinding = ActivityMerchandiseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mToolbar);
        binding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Only the presence of "isViewMore" matters: present gives 1, absent gives 0.
        viewMoreMode = getIntent().hasExtra("isViewMore") ? 1 : 0;
        // The extras are checked in this order and the first match wins; with none of them the
        // merchandise home is shown.
        if (getIntent().hasExtra("productId")) {
            Fragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productId", getIntent().getStringExtra("productId"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (getIntent().hasExtra("subCategoryId")) {
            binding.toolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
            Fragment fragment = new MerchandiseListFragment();
            Bundle args = new Bundle();
            args.putString("subCategoryId", getIntent().getStringExtra("subCategoryId"));
            args.putString("title", getIntent().getStringExtra("title"));
            fragment.setArguments(args);
            addFragment(fragment);
        } else if (getIntent().hasExtra("isHomeCart")) {
            addFragment(new ShoppingCartFragment());
        } else if (getIntent().hasExtra("MERCHANDISE_PRODUCT_TYPE")) {
            Fragment fragment = new ProductListFragment3();
            Bundle args = new Bundle();
            args.putString("MERCHANDISE_PRODUCT_TYPE", getIntent().getStringExtra("MERCHANDISE_PRODUCT_TYPE"));
            args.putString("page_title", getIntent().getStringExtra("page_title"));
            fragment.setArguments(args);
            addFragment(fragment);
        } else if (getIntent().getParcelableArrayListExtra("offer_list") != null
                || getIntent().hasExtra("viewMoreExclusiveOffer")) {
            addFragment(new ExclusiveOffersFragment());
        } else if (getIntent().hasExtra("deals_url")) {
            ProductListFragment fragment = new ProductListFragment();
            // The URL is handed over through a field, not fragment arguments.
            fragment.queryUrl = getIntent().getStringExtra("deals_url");
            addFragment(fragment);
        } else if (getIntent().hasExtra("SearchValue")) {
            ProductListFragment2 fragment = new ProductListFragment2();
            fragment.searchKey = getIntent().getStringExtra("SearchValue");
            addFragment(fragment);
        } else if (getIntent().hasExtra("isHomeWishList")) {
            addFragment(new WishlistFragment());
        } else {
            addFragment(new ThirdTabFragment(viewMoreMode));
        }
    }

    private void addFragment(Fragment fragment) {
        fragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The listener is registered only when something is popped, and onBackStackChanged removes
        // it. With an empty stack the activity's default back handling runs.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        fragmentManager.removeOnBackStackChangedListener(this);
        if (currentFragment != null) {
            currentFragment.onResume();
        }
    }

    /** A count of 0 hides the cart icon and its count; any other value is shown as text. */
    public void updateCartCount(int number) {
        if (number == 0) {
            binding.toolbarAction.setVisibility(View.GONE);
            binding.cartBadge.setVisibility(View.GONE);
            return;
        }
        binding.toolbarAction.setVisibility(View.VISIBLE);
        binding.cartBadge.setVisibility(View.VISIBLE);
        binding.cartBadge.setText(String.valueOf(number));
    }

    /** Clears and hides the search row and shows the title, search icon and cart again. */
    public void resetToolbar() {
        if (binding.searchView.getQuery().length() > 0) {
            binding.searchView.setQuery("", false);
        }
        binding.searchLayout.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.GONE);
        binding.voiceSearchIcon.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.toolbarTitle.setVisibility(View.VISIBLE);
        binding.primaryAction.setVisibility(View.VISIBLE);
        updateCartCount(cartCount);
    }

    public void hideSearchBar() {
        resetToolbar();
    }

    public void showDefaultToolbar() {
        resetToolbar();
    }

    /** Shows the search row; the title, search icon and cart are hidden meanwhile. */
    public void showSearchBar() {
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.voiceSearchIcon.setVisibility(View.VISIBLE);
        binding.primaryAction.setVisibility(View.GONE);
        binding.toolbarTitle.setVisibility(View.GONE);
        binding.toolbarAction.setVisibility(View.GONE);
        binding.cartBadge.setVisibility(View.GONE);
    }

    public void showSearchToolbar() {
        showSearchBar();
    }

    /** Title-only toolbar of the address and wishlist screens. */
    public void setupToolbar() {
        resetToolbar();
        binding.primaryAction.setVisibility(View.GONE);
        binding.secondaryAction.setVisibility(View.GONE);
        binding.filterIcon.setVisibility(View.GONE);
    }

    public void updateToolbar() {
        setupToolbar();
    }

    public void setToolbarTitle(String title) {
        binding.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarTitle.setText(title);
    }
}
