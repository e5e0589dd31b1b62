/*
 * Fragment that lets the user pick a departure or return airport from a searchable list.
 * onCreateView binds the layout, sets up the list adapter and takes over the host activity's
 * toolbar search field, wiring its text watcher and clear icon. fetchAirports switches to a
 * shimmer placeholder and asks the flight API for airports matching the current search text. Its
 * outcome ends in one of two states: showContent reveals the list, or showEmptyState shows a
 * no-result or error panel with cancel and retry buttons. onDestroyView hides the toolbar search
 * view and detaches the watcher.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.activity.FlightActivity;

import java.util.ArrayList;

public class FlightCityListFragment extends BaseFragment implements View.OnClickListener {

    public AppCompatActivity activity;
    public Toolbar toolbar;
    public ImageView searchIcon;
    public EditText searchEditText;
    public View searchView;

    /**
     * Set only by the one-argument constructor and used only to choose the hint text; the
     * no-argument constructor leaves it false, so a fragment recreated that way shows the return
     * hint.
     */
    public boolean isDeparture;
    public AirportListAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so whatever it holds is what the list
     * displays once the adapter is notified.
     */
    public ArrayList cities = new ArrayList<>();
    public FlightCityListBinding binding;
    public StateHolder2 stateHolder;
    /** The search form's shared selection, handed over when the picker is opened. */
    public ArrayList selected;

    /**
     * Kept so onDestroyView can remove the exact watcher instance, because the search field
     * belongs to the activity's toolbar and outlives this fragment's view.
     */
    private SearchTextWatcher searchTextWatcher;

    public FlightCityListFragment() {
    }

    public FlightCityListFragment(boolean isDeparture) {
        this.isDeparture = isDeparture;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for resource and drawable lookups in showContent and showEmptyState; onCreateView
        // assigns it again.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_flight_city_list, container, false);
        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.empty_list_view;
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so the exception at the end names the first view that was not found.
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_list_view);
        if (emptyView != null) {
            EliteErrorBinding emptyBinding = EliteErrorBinding.bind(emptyView);
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.main_layout;
            RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
            if (mainLayout != null) {
                missingId = R.id.recities;
                RecyclerView recities = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recities);
                if (recities != null) {
                    missingId = R.id.shimmer_layout;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                            R.id.shimmer_layout);
                    if (shimmerLayout != null) {
                        missingId = R.id.txtTopCity;
                        // txtTopCity is only checked for presence; it is not kept in the binding.
                        if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txtTopCity) != null) {
                            binding = new FlightCityListBinding(rootLayout, emptyBinding, rootLayout, mainLayout,
                                    recities, shimmerLayout);
                            activity = (AppCompatActivity) getActivity();
                            // The toolbar and its search widgets are looked up in the host
                            // activity's view, not this fragment's layout, so they must already
                            // exist there with these ids.
                            toolbar = activity.findViewById(R.id.mToolbar);
                            searchIcon = toolbar.findViewById(R.id.imgSearch);
                            searchEditText = toolbar.findViewById(R.id.etSearchCity);
                            searchView = toolbar.findViewById(R.id.flight_search_view);

                            FlightActivity eliteFlightActivity = (FlightActivity) getActivity();

                            adapter = new AirportListAdapter(cities, this);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                            binding.recities.setLayoutManager(mLayoutManager);
                            binding.recities.setHasFixedSize(true);
                            binding.recities.setAdapter(adapter);
                            binding.recities.setItemAnimator(new DefaultItemAnimator());

                            searchView.setVisibility(View.VISIBLE);
                            searchEditText.setHintTextColor(getResources().getColor(R.color.elite_sdk_toolbar_hint_color));
                            // Each time the view is created, the field is cleared, focused and
                            // given the keyboard, so every visit starts with an empty search.
                            searchEditText.setText("");
                            searchEditText.requestFocus();
                            Utils.showKeyboardInFragment(searchEditText, getActivity());
                            if (isDeparture)
                                searchEditText.setHint(getString(R.string.elite_sdk_hint_depart_from));
                            else
                                searchEditText.setHint(getString(R.string.elite_sdk_hint_return_from));

                            searchIcon.setOnClickListener(new ClearSearchClickListener(this));
                            searchTextWatcher = new SearchTextWatcher(this);
                            searchEditText.addTextChangedListener(searchTextWatcher);
                            // The menu provider is tied to the view lifecycle: it applies only
                            // while the view is at least RESUMED and is removed when the view is
                            // destroyed.
                            requireActivity().addMenuProvider(new OptionsMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);

                            return binding.root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This function is used to get all the airports.
     */
    public final void fetchAirports() {
        // Switches to the loading state: the empty panel and the list are hidden and the shimmer
        // starts; showContent or showEmptyState later reverse this.
        binding.emptyBinding.root.setVisibility(View.GONE);
        binding.contentRoot.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.mainLayout.setVisibility(View.GONE);
        binding.shimmerLayout.startShimmer();
        try {
            ApiRequest request = new ApiRequest();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(AppConfig.flightApiUrl);
            // The field text becomes one encoded path segment. An empty field leaves that
            // segment empty.
            request.setUrl("air/Airports/" + Uri.encode(searchEditText.getText().toString()) + "/10");
            request.setHeaders(ModuleIdParams.getFlightHeaders());
            request.setResponseType(new AirportListTypeToken());
            ApiClient.getInstance().get(request, new ProductListCallback3(this), false);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public final void showContent() {
        // Makes no view changes once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        // Content uses the grey background, while the loading state set in fetchAirports uses
        // white.
        binding.contentRoot.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_1a0));
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.stopShimmer();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * isNoAirportsFound true shows the no-city-found message with the button row hidden; false
     * shows the generic error text with the cancel and retry buttons visible.
     */
    public static void showEmptyState(FlightCityListFragment listFragment, boolean isNoAirportsFound) {
        if (isNoAirportsFound) {
            listFragment.binding.emptyBinding.buttonLayout.setVisibility(View.GONE);
            listFragment.binding.emptyBinding.errorMessage.setText(listFragment.getString(R.string.elite_sdk_text_no_city_found));

        } else {
            listFragment.binding.emptyBinding.buttonLayout.setVisibility(View.VISIBLE);
            listFragment.binding.emptyBinding.errorMessage.setText(listFragment.getString(R.string.elite_sdk_error_text));

        }
        listFragment.binding.mainLayout.setVisibility(View.GONE);
        // The error icon is only set while the cached activity is non-null; otherwise the panel
        // keeps whatever image it had.
        if (listFragment.activity != null) {
            listFragment.binding.emptyBinding.errorImage.setImageDrawable(AppCompatResources.getDrawable(listFragment.activity, R.drawable.ic_elite_sdk_no_flight));
        }
        listFragment.binding.emptyBinding.root.setVisibility(View.VISIBLE);
        // Listeners are set every time the panel is shown; each call replaces the previous
        // listener, so repeated errors do not stack handlers.
        listFragment.binding.emptyBinding.cancelButton.setOnClickListener(new BackClickListener2(listFragment));
        listFragment.binding.emptyBinding.retryButton.setOnClickListener(new RetryClickListener(listFragment));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search view lives in the activity's toolbar, so it has to be hidden here or it stays
        // on screen after this fragment's view is gone.
        searchView.setVisibility(View.GONE);
        searchEditText.removeTextChangedListener(searchTextWatcher);
    }
}
