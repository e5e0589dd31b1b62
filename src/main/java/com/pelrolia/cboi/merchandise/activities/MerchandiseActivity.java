/*
 * Hosts the merchandise screens in one activity: on creation it picks the first fragment from
 * whichever intent extra is present, and it lets fragments change toolbar state through public
 * show and hide methods. The cart badge, search box, search icon and wishlist icon are toggled
 * here, and a flag links showSearchBox to hideSearchBox so the cart icon comes back only if it was
 * showing before. Back presses pop the fragment back stack, and a listener that is active for one
 * change at a time re-runs onResume on the fragment that becomes current.
 */
package com.pelrolia.cboi.merchandise.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.FAQFragment;
import com.pelrolia.cboi.eliteoffers.fragements.HomeDealsListFragment;
import com.pelrolia.cboi.merchandise.fragments.DealsProductDetailsFragment;
import com.pelrolia.cboi.merchandise.fragments.MerchandiseHomeFragment;
import com.pelrolia.cboi.merchandise.fragments.ProductDetailFragment;
import com.pelrolia.cboi.merchandise.fragments.ProductListFragment;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment;
import com.pelrolia.cboi.merchandise.fragments.WishListMerchandiseFragment;

import java.util.ArrayList;

public class MerchandiseActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @BindView(R2.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R2.id.tvCartCount)
    public TextView tvCartCount;
    @BindView(R2.id.searchBox)
    public SearchView searchBox;
    @BindView(R2.id.ivMic)
    public ImageView ivMic;
    @BindView(R2.id.linLaySearch)
    public LinearLayout linLaySearch;
    @BindView(R2.id.ivMyCart)
    public ImageView ivMyCart;
    @BindView(R2.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R2.id.ivWishlist)
    public ImageView ivWishlist;

    /**
     * Shared by the back-press handling and the back-stack listener, which both act on the
     * fragment in fragmentContainer.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Set to 1 when the launching intent has an isViewMore extra and 0 otherwise; it is only
     * passed to MerchandiseHomeFragment when no other start extra matches.
     */
    public int viewMoreMode;
    public static Integer instanceCount = 0;
    public static ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Starts true, so hideSearchBox restores the cart icon if it runs before showSearchBox has
     * recorded anything.
     */
    private boolean cartBadgeWasVisible = true;


    /**
     * Only the first matching extra counts, in this order: productId, subCategoryId, isHomeCart,
     * showSearchView, offer_list, deals_url, isHomeWishList. If none is present, the home fragment
     * opens. Each start fragment is added with false, while the toolbar taps in the binding pass
     * true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_sdk_merchandise);
        // Must follow setContentView, because binding looks up the toolbar and icons in the
        // inflated layout. setSupportActionBar below needs mToolbar to be bound already.
        ButterKnife.bind(this);
        viewMoreMode = getIntent() != null && getIntent().hasExtra("isViewMore")? 1: 0;
        setSupportActionBar(mToolbar);


        if (getIntent() != null && getIntent().hasExtra("productId")) {
            Fragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productId", getIntent().getStringExtra("productId"));
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("subCategoryId")) {
            tvToolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
            String ID = getIntent().getStringExtra("subCategoryId");
            Bundle args = new Bundle();
            Fragment listFragment = new ProductListFragment();
            args.putString("subCategoryId", ID);
            listFragment.setArguments(args);
            addFragment(listFragment, R.id.fragmentContainer, false);
        } else if (getIntent()!= null && getIntent().hasExtra("isHomeCart")) {
            BaseFragment shoppingCartFragment = new ShoppingCartFragment();
            addFragment(shoppingCartFragment, R.id.fragmentContainer, false);
        }else if (getIntent()!= null && getIntent().hasExtra("showSearchView")) {
            BaseFragment shoppingCartFragment = new ShoppingCartFragment();
            addFragment(shoppingCartFragment, R.id.fragmentContainer, false);
        }  else if (getIntent() != null && getIntent().getParcelableArrayListExtra("offer_list") != null) {
            HomeDealsListFragment fragment = new HomeDealsListFragment();
            addFragment(fragment, R.id.fragmentContainer, false);
        }else if (getIntent() != null && getIntent().hasExtra("deals_url")) {
            String searchTxt =  getIntent().getStringExtra("deals_url");
            DealsProductDetailsFragment fragment = new DealsProductDetailsFragment();
            // The URL is set directly on the fragment field rather than passed in an arguments
            // bundle.
            fragment.searchKey = searchTxt;
            addFragment(fragment, R.id.fragmentContainer, false);
        }else if (getIntent()!= null && getIntent().hasExtra("isHomeWishList")) {
            BaseFragment  wishlistFragment = new WishListMerchandiseFragment();
            addFragment(wishlistFragment, R.id.fragmentContainer, false);
        } else {
            BaseFragment merchandiseHomeFragment = new MerchandiseHomeFragment(viewMoreMode);
            addFragment(merchandiseHomeFragment, R.id.fragmentContainer, false);
        }


    }


    /**
     * The toolbar back icon also ends up here. Removing the listener before adding it back keeps
     * it registered once, even after several presses in a row, so each pop triggers one
     * onBackStackChanged. With an empty back stack the activity falls back to the default
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Removes itself on the first change, so only pops started by onBackPressed reach this code,
     * not later back-stack changes. Calling onResume directly lets the fragment that is visible
     * again refresh the toolbar through the show and hide methods.
     */
    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        fragmentManager.removeOnBackStackChangedListener(this);
        if (currentFragment != null) {
            currentFragment.onResume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Help places the FAQ on containerBase, not fragmentContainer. The super result is returned
     * for every item, including the handled ones.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_home) {
            Utils.goToBobHome(this);
        } else if (itemId == R.id.menu_help) {
            FAQFragment faqFragment = new FAQFragment();
            addFragment(faqFragment, R.id.containerBase, true);
        } else if (itemId == R.id.menu_logout) {
            Utils.logOutUser(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A count of 0 hides both the icon and the count. Any other value, negatives included, is
     * shown as text: 3 becomes "3".
     */
    public void updateCartBadge(int number) {
        if (number == 0) {
            hideCartBadge();
            return;
        }
        ivMyCart.setVisibility(View.VISIBLE);
        tvCartCount.setVisibility(View.VISIBLE);
        ivMyCart.invalidate();
        tvCartCount.invalidate();
        tvCartCount.setText(number + "");
    }

    public void hideCartBadge() {
        ivMyCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
    }

    public void hideSearchBox() {
        // Passing false clears the text without submitting an empty query.
        if (searchBox.getQuery().length() > 0) {
            searchBox.setQuery("", false);
        }

        searchBox.setVisibility(View.GONE);
        ivMic.setVisibility(View.GONE);
        linLaySearch.setVisibility(View.GONE);
        // Cart icon and count become visible again only if they were shown before the search box opened.
        if (cartBadgeWasVisible) {
            ivMyCart.setVisibility(View.VISIBLE);
            tvCartCount.setVisibility(View.VISIBLE);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    public void hideSearchIcon() {
        ivSearch.setVisibility(View.GONE);
    }

    public void hideWishlistIcon() {
        ivWishlist.setVisibility(View.GONE);
    }


    /**
     * The cart icon's visibility has to be read before hideCartBadge runs. If read afterwards it
     * would always be GONE, and hideSearchBox would never bring the badge back.
     */
    public void showSearchBox() {

        searchBox.setVisibility(View.VISIBLE);
        ivMic.setVisibility(View.VISIBLE);
        linLaySearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        cartBadgeWasVisible = ivMyCart.getVisibility() == View.VISIBLE;
        hideCartBadge();
    }

    public void showSearchIcon() {
        ivSearch.setVisibility(View.VISIBLE);
    }

    public void showWishlistIcon() {
        ivWishlist.setVisibility(View.VISIBLE);
    }
}
