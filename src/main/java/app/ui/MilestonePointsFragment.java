/*
 * Shows the products for one milestone. Its points arrive in the fragment arguments, the list
 * views are bound by hand in onCreateView, and products are fetched again on every resume through
 * a loader that reports to an OfferGoalCallback holding this fragment. A MilestoneViewModel scoped
 * to the host activity is observed for as long as the view lives, so other screens of that
 * activity share its data. The cart listener methods do nothing here.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.models.CartModel;
import com.talletor.rpgoals.models.MilestonePoints;
import com.talletor.rpgoals.models.MilestoneViewModel;

import java.util.ArrayList;

public class MilestonePointsFragment extends Fragment implements CartResponseListener {


  public final ArrayList cartItems = new ArrayList();
  public MilestoneViewModel milestoneViewModel;
  public MilestoneProductAdapter productsAdapter;
  public MilestoneFragmentBinding binding;
  public MilestonePoints milestonePoints;
  /**
   * Set from the parent fragment in onCreate; it stays null when there is no parent or when the
   * parent is not a ViewDelegate.
   */
  public ViewDelegate callback;

  @Override
  public final void onCartResponseError(String error) {
  }

  @Override
  public final void setCartCount(CartModel cartResponse, boolean showDialog) {
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Without arguments milestonePoints stays null, and onResume then passes null to the loader.
    if (getArguments() != null) {
      milestonePoints = getArguments().getParcelable("mileStonePoints");
    }
    try {
      callback = (ViewDelegate) getParentFragment();
    } catch (ClassCastException ignored) {
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.elite_sdk_fragment_mile_stone_products, viewGroup, false);
    // missingId holds the id currently being looked up, so the exception names the first view that
    // is missing.
    int missingId = R.id.emptyView;
    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.emptyView);
    if (findChildViewById != null) {
      EliteErrorBinding bind = EliteErrorBinding.bind(findChildViewById);
      missingId = R.id.rvMileStoneProductList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvMileStoneProductList);
      if (recyclerView != null) {
        missingId = R.id.shimmerMilestoneProducts;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate,
            R.id.shimmerMilestoneProducts);
        if (shimmerFrameLayout != null) {
          // Reached only when all three views exist; the root is cast to LinearLayout, so a layout
          // with another root type throws ClassCastException.
          this.binding = new MilestoneFragmentBinding((LinearLayout) inflate, bind, recyclerView, shimmerFrameLayout);
          return inflate;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onResume() {
    super.onResume();
    ProductLoader productLoader = new ProductLoader();
    // Runs on every resume, so returning to this fragment fetches the products again.
    productLoader.loadProducts(getActivity(), milestonePoints,
        new OfferGoalCallback(this));
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The provider is keyed on the activity, so this fragment gets the same MilestoneViewModel
    // instance as other fragments of that activity.
    milestoneViewModel = new ViewModelProvider(requireActivity()).get(MilestoneViewModel.class);
    // Tying the observer to the view lifecycle stops updates once the view is destroyed, so no
    // callback arrives after the binding's views are gone.
    milestoneViewModel.getMileStoneViewModel().observe(getViewLifecycleOwner(), new CartChangeObserver(this));
  }
}
