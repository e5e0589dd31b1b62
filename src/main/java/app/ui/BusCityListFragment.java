/*
 * Shows a searchable list of bus cities, for departure or return as chosen by isDeparture. When a
 * non-empty city list is passed in, onCreateView builds the adapter and switches the host toolbar
 * into search mode. When the list is empty, loadCities shows a shimmer placeholder and requests
 * Bus/City from the bus API, and CityListListener receives the reply. The fragment borrows its
 * search field, search icon and search bar from the host activity's toolbar, so it attaches a
 * SearchTextWatcher2 there on view creation and detaches it in onDestroyView. showCityState
 * replaces the list with the error panel for empty or failed results.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusCityListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in onCreateView from views checked one by one; it stays null until then, and
     * showCityState reads it through the fragment passed in.
     */
    public BusCityListBinding binding;
    /**
     * Chooses the search hint in showSearchMode: true gives the depart-from hint, false the
     * return-from hint.
     */
    public boolean isDeparture;
    /**
     * Raw list handed to CityAdapter; when it is empty at view creation, the cities are fetched
     * instead of shown.
     */
    public ArrayList cities = new ArrayList<>();
    /**
     * Host activity, cast in onCreateView; the host must be an AppCompatActivity or the cast
     * fails.
     */
    public AppCompatActivity activity;
    /**
     * This and the next three views come from the host's toolbar, not this fragment's layout, so
     * the host must supply mToolbar containing imgSearch, etSearchCity and flight_search_view.
     */
    public Toolbar toolbar;
    public View flightSearchView;
    public ImageView searchIcon;
    /**
     * Scoped to the host activity in onViewCreated, so fragments of the same activity get the same
     * BusViewModel; it is still null while onCreateView runs.
     */
    public BusViewModel viewModel;
    /**
     * Created in onCreateView only when cities were passed in.
     */
    public CityAdapter adapter;
    public EditText searchEditText;
    /**
     * Kept so onDestroyView can remove the exact watcher that was added to the shared search
     * field.
     */
    private SearchTextWatcher2 searchTextWatcher;

    /**
     * Used when the system recreates the fragment, so cities is empty, isDeparture is false and
     * the list is fetched again.
     */
    public BusCityListFragment() {
        new GetBusCityListResponseModel();
    }

    /**
     * cities is kept as given; an empty list still leads to a fetch in onCreateView.
     */
    public BusCityListFragment(ArrayList cities, boolean isDeparture) {
        new GetBusCityListResponseModel();
        this.isDeparture = isDeparture;
        this.cities = cities;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_city_list, container, false);
        // missingId tracks the view being looked up, so if any lookup returns null the exception
        // below names that view; each step sets it before the lookup it guards.
        int missingId = R.id.empty_list_view;
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_list_view);
        if (emptyView != null) {
            EliteErrorBinding emptyViewBinding = EliteErrorBinding.bind(emptyView);
            missingId = R.id.layer1;
            View layer = ViewBindings.findChildViewById(view, R.id.layer1);
            if (layer != null) {
                ScrollView layerScrollView = (ScrollView) layer;
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.main_layout;
                ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                if (mainLayout != null) {
                    missingId = R.id.recities;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recities);
                    if (recyclerView != null) {
                        missingId = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                R.id.shimmer_layout);
                        if (shimmerLayout != null) {
                            missingId = R.id.txtTopCity;
                            // txtTopCity is only checked for presence; it is not stored in the
                            // binding.
                            if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txtTopCity) != null) {
                                binding = new BusCityListBinding(rootLayout, emptyViewBinding, mainLayout, recyclerView,
                                        shimmerLayout);
                                activity = (AppCompatActivity) getActivity();
                                // These lookups search the activity's view tree, so the host must
                                // already have inflated its toolbar.
                                toolbar = activity.findViewById(R.id.mToolbar);
                                searchIcon = toolbar.findViewById(R.id.imgSearch);
                                searchEditText = toolbar.findViewById(R.id.etSearchCity);
                                flightSearchView = toolbar.findViewById(R.id.flight_search_view);

                                // The watcher is added on each view creation and removed in
                                // onDestroyView, so each view lifetime has one watcher on the
                                // field.
                                searchTextWatcher = new SearchTextWatcher2(this);
                                searchEditText.addTextChangedListener(searchTextWatcher);

                                // An empty list triggers the network load; otherwise the passed
                                // list is shown at once in search mode.
                                if (cities.isEmpty()) {
                                    loadCities();
                                } else {
                                    showSearchMode();
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                    binding.recyclerView.setLayoutManager(mLayoutManager);
                                    adapter = new CityAdapter(cities, BusCityListFragment.this);
                                    // Tells RecyclerView its own size does not depend on adapter
                                    // content, so item changes need not relayout the list itself.
                                    binding.recyclerView.setHasFixedSize(true);
                                    binding.recyclerView.setAdapter(adapter);
                                    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                                }

                                // Tied to the view lifecycle at RESUMED, so the provider's menu
                                // changes apply only while this view is resumed and are dropped
                                // when the view is destroyed.
                                requireActivity().addMenuProvider(new MenuVisibilityProvider(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Example: if recities is absent, missingId holds R.id.recities and the message ends with
        // that resource's full name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);

    }

    @Override
    public final void onClick(View view) {

    }

    /**
     * Hides the toolbar search bar and unhooks the watcher, so typing in the activity's field no
     * longer reaches this fragment once its view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        flightSearchView.setVisibility(View.GONE);
        searchEditText.removeTextChangedListener(searchTextWatcher);
    }

    /**
     * Puts the screen into the loading state, with shimmer on and list hidden, then fires the city
     * request whose result goes to CityListListener.
     */
    public final void loadCities() {
        flightSearchView.setVisibility(View.GONE);
        FlightUtils.setupFlightHeader(activity, 1,
                null, 4,
                getString(R.string.elite_sdk_toolbar_bus));
        binding.shimmerLayout.setVisibility(VISIBLE);
        binding.recyclerView.setVisibility(GONE);
        binding.shimmerLayout.startShimmer();
        // Exceptions thrown while building or sending the request are caught and dropped here.
        try {
            ApiRequest request = new ApiRequest();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(AppConfig.busApiUrl);
            request.setUrl("Bus/City");
            request.setHeaders(ModuleIdParams.getModuleIdParams());
            // BusCityListTypeToken gives the client the generic response type to parse the reply
            // into.
            request.setResponseType(new BusCityListTypeToken());
            ApiClient.getInstance().get(request, new CityListListener(this), false);
        } catch (Exception ignored) {

        }

    }

    /**
     * Search-bar setup runs only when this fragment is the one currently in bus_containerBase; the
     * shimmer-to-list switch at the end runs either way.
     */
    public final void showSearchMode() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.bus_containerBase);
        if (activity != null && fragment instanceof BusCityListFragment) {
            flightSearchView.setVisibility(View.VISIBLE);
            EditText editText = searchEditText;
            if (activity != null && editText != null) {
                // Posted so focus and the keyboard are requested on a later pass of the main
                // thread, after the current view work finishes.
                editText.post(new FocusAndShowKeyboard(editText, activity));
            }

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);

            // The field is shared across uses, so old text is cleared before the hint for this
            // direction is set.
            searchEditText.setText("");
            if (isDeparture)
                searchEditText.setHint(activity.getResources().getString(R.string.elite_sdk_hint_depart_from));
            else
                searchEditText.setHint(activity.getResources().getString(R.string.elite_sdk_hint_return_from));
            // A new SearchIconClickListener is set each time search mode is entered, replacing the
            // previous one.
            searchIcon.setOnClickListener(new SearchIconClickListener(this));
        }
        binding.shimmerLayout.setVisibility(GONE);
        binding.recyclerView.setVisibility(VISIBLE);
        binding.shimmerLayout.stopShimmer();
    }

    /**
     * Static helper that swaps the city list for the error panel. isEmptyCity true means an empty
     * result: buttons hidden, no-city message. false means failure: cancel and retry shown with
     * the generic error text.
     */
    public static void showCityState(BusCityListFragment fragment, boolean isEmptyCity) {
        if (isEmptyCity) {
            fragment.binding.emptyView.buttonLayout.setVisibility(GONE);
            fragment.binding.emptyView.errorMessage.setText(fragment.getString(R.string.elite_sdk_text_no_city_found));
        } else {
            fragment.binding.emptyView.buttonLayout.setVisibility(VISIBLE);
            fragment.binding.emptyView.errorMessage.setText(fragment.getString(R.string.elite_sdk_error_text));
        }

        fragment.binding.mainLayout.setVisibility(GONE);
        // The image is set only when the activity reference exists.
        if (fragment.activity != null) {
            fragment.binding.emptyView.errorImage.setImageDrawable(AppCompatResources.getDrawable(fragment.activity, R.drawable.ic_elite_sdk_no_flight));
        }
        fragment.binding.emptyView.root.setVisibility(VISIBLE);

        // Listeners are reassigned on each call, so repeated calls leave one listener per button.
        fragment.binding.emptyView.cancelButton.setOnClickListener(new BackPressClickListener(fragment));
        fragment.binding.emptyView.retryButton.setOnClickListener(new VisibilityClickListener(fragment));
    }
}
