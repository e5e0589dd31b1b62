/*
 * Merchandise home screen with two kinds of tab, featured sale products and product categories,
 * built from a typed array of tab title string ids. onCreateView binds the layout by hand, fills a
 * FragmentPageAdapter with one page per array entry and attaches a TabLayoutMediator. It then
 * gives each tab a custom label view, sets tab 1's label to the regular font, selects tabPosition
 * and requests the cart. Cart results update the shared MerchandiseActivity.cartCount and its
 * display, and onResume restores the host toolbar, so the host must be a MerchandiseActivity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.model.HomeTabModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartModel;

public class ThirdTabFragment extends BaseFragment implements CartResponseListener {

    public MerchandiseHomeBinding binding;

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Index of the tab selected on creation; the no-arg constructor leaves it at 0, and the
     * framework uses that constructor when it recreates the fragment.
     */
    public int tabPosition;

    public ThirdTabFragment() {

    }

    public ThirdTabFragment(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_elite_sdk_merchandise_home, container, false);
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabLayout)));
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewPager)));
        }
        binding = new MerchandiseHomeBinding((ConstraintLayout) view, viewPager, tabLayout);

        if (getActivity() != null) {
            FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getActivity());
            // The typed array is read by both loops and recycled only after the second one.
            TypedArray tabNames = getActivity().getResources().obtainTypedArray(R.array.elite_sdk_merchandise_tab_names);

            for (int index = 0; index < tabNames.length(); index++) {
                HomeTabModel homeTabModel = null;
                if (tabNames.getResourceId(index, -1) == R.string.elite_sdk_merchandise_sale_tab) {
                    ProductListFragment3 productListFragment = new ProductListFragment3();
                    Bundle bundle = new Bundle();
                    // The sale tab's page gets a product query with IsFeatured=true under
                    // MERCHANDISE_PRODUCT_TYPE; the category tab's page gets no arguments.
                    bundle.putString("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsFeatured=true");

                    productListFragment.setArguments(bundle);
                    homeTabModel = new HomeTabModel(productListFragment, R.string.elite_sdk_merchandise_sale_tab);
                } else if (tabNames.getResourceId(index, -1) == R.string.elite_sdk_merchandise_category_tab) {
                    ProductCategoryFragment productCategoryFragment = new ProductCategoryFragment();
                    homeTabModel = new HomeTabModel(productCategoryFragment, R.string.elite_sdk_merchandise_category_tab);
                }
                // Every array entry must be one of the two tab strings; any other id leaves
                // homeTabModel null, and getFragment throws NullPointerException.
                pageAdapter.fragments.add(homeTabModel.getFragment());
            }
            binding.viewPager.setAdapter(pageAdapter);

            // Tabs exist only after attach, so the custom-label loop below must run after this
            // line.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackDispatcher(23)).attach();

            // Swiping is turned off, so pages change only when a tab is selected.
            binding.viewPager.setUserInputEnabled(false);

            // This pass rebuilds the same tab models only to read their titles; the fragments
            // created here are never added to the adapter.
            for (int index = 0; index < tabNames.length(); index++) {
                HomeTabModel homeTabModel = null;

                if (tabNames.getResourceId(index, -1) == R.string.elite_sdk_merchandise_sale_tab) {
                    ProductListFragment3 productListFragment = new ProductListFragment3();
                    Bundle bundle = new Bundle();
                    bundle.putString("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsFeatured=true");

                    productListFragment.setArguments(bundle);
                    homeTabModel = new HomeTabModel(productListFragment, R.string.elite_sdk_merchandise_sale_tab);
                } else if (tabNames.getResourceId(index, -1) == R.string.elite_sdk_merchandise_category_tab) {
                    ProductCategoryFragment productCategoryFragment = new ProductCategoryFragment();
                    homeTabModel = new HomeTabModel(productCategoryFragment, R.string.elite_sdk_merchandise_category_tab);
                }

                if (getActivity() != null) {
                    View views = getActivity().getLayoutInflater().inflate(R.layout.elite_sdk_custom_homepage_tab, null);
                    TextView labelTextView = views.findViewById(R.id.tv_homepage_tab_label);
                    labelTextView.setText(getString(homeTabModel.getTitle()));
                    // getTabAt(index) lines up with the array entry because the adapter pages were
                    // added in that same order.
                    binding.tabLayout.getTabAt(index).setCustomView(labelTextView);
                }

            }
            tabNames.recycle();
            // Requires at least two tabs, since getTabAt(1) returns null otherwise.
            TextView tv_homepage_tab_label = (TextView) binding.tabLayout.getTabAt(1).getCustomView();
            tv_homepage_tab_label.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));

            binding.tabLayout.addOnTabSelectedListener(new TabFontSelectionListener(this));

            // tabPosition must be a valid tab index; an out-of-range value makes getTabAt return
            // null.
            binding.tabLayout.getTabAt(tabPosition).select();

        }

        if (getActivity() != null) {
            // The response comes back to this fragment through setCartCount or
            // onCartResponseError.
            new CartRequester(getActivity(), this).fetchCart(false);
        }

        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not just on creation, so returning to this screen restores
        // its title, both toolbar icons and the shared cart count.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).resetToolbar();
            ((MerchandiseActivity) getActivity()).binding.toolbarIconFirst.setVisibility(View.VISIBLE);
            ((MerchandiseActivity) getActivity()).binding.toolbarIconSecond.setVisibility(View.VISIBLE);

            String title = getString(R.string.elite_sdk_merchandise_title);
            ((MerchandiseActivity) getActivity()).binding.toolbarTitle.setText(title);
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
        }
    }

    @Override
    public void onCartResponseError(String error) {

    }

    @Override
    public void setCartCount(CartModel cartData, boolean isPlusIconSelected) {
        // A response without cart products leaves the count as it was.
        if (cartData.getCartProducts() != null) {
            if (getActivity() == null) return;
            // cartCount is static on MerchandiseActivity, so the total is shared with every screen
            // that reads it.
            MerchandiseActivity.cartCount = Utils.getMerchandiseProductsCount(cartData.getCartProducts());

            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
        }
    }
}
