/*
 * Shows a paged list of merchandise products for a search key and opens a product's detail screen
 * when one is selected. onCreateView attaches the adapter over the shared products list and adds a
 * scroll listener that receives this fragment. onResume sets the host activity's toolbar and loads
 * only when no products are held. loadProducts builds the query from the key, pageIndex and
 * pageSize and sends it with a callback that holds this fragment. showEmptyState swaps the list
 * for a no-products panel.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

public class ProductListFragment2 extends Fragment implements ProductSelectListener {
    /**
     * The adapter gets this same list instance. It belongs to the fragment rather than the view,
     * so loaded items persist across view recreation.
     */
    public final ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    public ProductListAdapter adapter;
    public final int pageSize = 20;
    public Integer pageIndex = 1;
    public boolean loading = false;

    /**
     * Read by onResume for the first load; if nothing assigns it, it stays null.
     */
    public String searchKey;

    public DealsProductDetailsBinding binding;

    public ProductListFragment2() {}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DealsProductDetailsBinding.inflate(inflater, container);

        // Without an activity no adapter or scroll listener is attached, so the list stays empty.
        if (getActivity() == null) {
            return binding.root;
        }

        adapter = new ProductListAdapter(getActivity(), products,this);
        binding.productList.setAdapter(adapter);
        // The scroll listener gets this fragment, so it can reach pageIndex, loading and
        // loadProducts.
        binding.productList.addOnScrollListener(new PaginationScrollListener3(this));

        return binding.root;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (getActivity() != null) {
            // Toolbar mode follows the fragment in fragmentContainer. A RecordAudioHostFragment gets
            // the search toolbar. Anything else gets the default toolbar with the header hidden
            // and the shared title.
            Fragment fragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (fragment instanceof RecordAudioHostFragment) {
                ((MerchandiseActivity) getActivity()).showSearchToolbar();
            } else {
                ((MerchandiseActivity) getActivity()).showDefaultToolbar();
                ((MerchandiseActivity) getActivity()).binding.headerLayout.setVisibility(View.GONE);
                ((MerchandiseActivity) getActivity()).setToolbarTitle(MerchandiseActivity.toolbarTitle);
            }
        }

        // Only an empty list triggers a load, so coming back to this fragment keeps the pages
        // already loaded instead of fetching again.
        if (products.isEmpty()) {
            loadProducts(searchKey);
        }
    }

    /**
     * key goes into the query percent-encoded; pageIndex and pageSize go in as they are. A null key is sent as the text
     * "null".
     */
    public final void loadProducts(String key) {

        // The full-screen shimmer is used only while no products are held; loads made after items
        // arrive skip it and leave the list visible.
        if (products.isEmpty()) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.emptyView.container.setVisibility(View.GONE);
        }

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // Example: key "red shoe" with pageIndex 2 gives
        // Products?e.key=red%20shoe&e.pageIndex=2&e.pageSize=20.
        request.setUrl("Products?e.key=" + Uri.encode(key)
                + "&e.pageIndex=" + pageIndex
                + "&e.pageSize=" + pageSize);
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new SalesProductJsonTypeToken());

        ApiClient.getInstance().get(request, new ProductListCallback4(
                this), false);
    }

    @Override
    public void onProductSelected(SalesProductModel.Products product) {

        if (getActivity() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getId());
        Fragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = ((MerchandiseActivity)getActivity()).getSupportFragmentManager().beginTransaction();
        // The detail fragment is added on top of this one instead of replacing it, and the
        // transaction goes on the back stack, so Back removes the detail and this list is still
        // there with its items.
        transaction.addToBackStack(null);
        transaction.add(R.id.fragmentContainer, fragment).commit();
    }

    public static void showEmptyState(ProductListFragment2 fragment) {

        if (fragment.getActivity() == null) {
            return;
        }

        // Stops the loading shimmer and ends with only the empty panel visible, showing the
        // placeholder image and the no-products text with its button row hidden.
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);

        // Only the last setting of each view counts here: the list, its layout and the progress
        // bar all end up hidden.
        fragment.binding.productList.setVisibility(View.VISIBLE);
        fragment.binding.productListLayout.setVisibility(View.VISIBLE);
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.productList.setVisibility(View.GONE);
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.productListLayout.setVisibility(View.GONE);
        fragment.binding.emptyView.container.setVisibility(View.VISIBLE);
        fragment.binding.emptyView.buttonLayout.setVisibility(View.GONE);
        AppCompatImageView errorIconView = fragment.binding.emptyView.errorImage;

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            errorIconView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
        }
        fragment.binding.emptyView.errorMessage.setText(R.string.elite_sdk_no_products_txt);
    }
}
