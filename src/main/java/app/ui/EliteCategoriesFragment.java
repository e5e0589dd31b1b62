/*
 * Fragment that lists offer categories passed in its arguments, and sets up the host activity's
 * toolbar for that screen. onCreate reads the categories, onCreateView builds the RecyclerView and
 * its adapter from them, and onResume reshapes the toolbar. onCreate must run before onCreateView,
 * because the adapter is built from the categories field. The toolbar setup depends on the
 * concrete host activity, since EliteHomeActivity and EliteOfferActivity expose different toolbar
 * views.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;

import java.util.ArrayList;

public class EliteCategoriesFragment extends Fragment {

    /**
     * Built in onCreateView; only its rootView is read here.
     */
    public FragmentEliteSdkCategoriesBinding binding;
    /**
     * Stays null when the fragment has no arguments, and is then passed as null to the adapter.
     */
    public ArrayList categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Reads the list stored under the "ELITE_CATEGORIES" key and casts it without checking
            // its element type.
            categories = (ArrayList) getArguments().getSerializable("ELITE_CATEGORIES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_categories, container, false);
        // Looked up directly, not through the binding, so a missing view can be reported by its
        // resource name.
        RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_categories);
        if (rvCategories == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_categories);
            // The message ends with the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a FrameLayout, or this cast throws.
        binding = new FragmentEliteSdkCategoriesBinding((FrameLayout) view);
        EliteCategoryAdapter2 adapter = new EliteCategoryAdapter2(getActivity(), categories);
        rvCategories.setAdapter(adapter);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the categories title and back button are set again when the
        // user returns to this screen. Host activities of any other type keep their toolbar as it
        // is.
        if (getActivity()!=null&&getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteHomeActivity) getActivity()).binding.logoView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.locationView.setVisibility(View.GONE);

            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setText(getActivity().getResources().getString(R.string.elite_sdk_your_categories));
            ((EliteHomeActivity) getActivity()).binding.backButton.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.searchView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.cartView.setVisibility(View.GONE);
        } else if (getActivity()!=null&&getActivity() instanceof  EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteOfferActivity) getActivity()).binding.logoView.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setText(getActivity().getResources().getString(R.string.elite_sdk_your_categories));
            ((EliteOfferActivity) getActivity()).binding.backButton.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.searchView.setVisibility(View.GONE);
        }
    }
}
