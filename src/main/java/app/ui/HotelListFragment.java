/*
 * Shows hotel search results. onCreateView binds the layout by hand, reads the search parameters
 * from the arguments and starts the search, whose reply goes to HotelSearchCallback. A shimmer
 * placeholder shows while loading, and showErrorState swaps it for an empty view with a message.
 * That view's retry button resends the same request and its cancel button goes back. onResume
 * fills the hosting HotelActivity's header, so the host must be a HotelActivity, and both onResume
 * and onClick need binding set up by onCreateView first.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.HotelListRequest;

import java.util.ArrayList;

public class HotelListFragment extends BaseFragment implements ActionMarker, DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Set only in onCreateView, once all four required views are found.
     */
    public HotelListBinding binding;
    public HotelListAdapter hotelAdapter;

    public boolean priceAscending = true;
    public boolean ratingDescending = true;
    public HotelListRequest searchRequest;
    public String location;
    public String checkInDate;
    public String checkOutDate;
    public int roomCount;
    public String duration;
    public String displayDates;
    public String locationCode;
    public int adultCount;
    public int childCount;
    public String pendingFilter;
    /**
     * Replaced by the ADULT_LIST argument when arguments exist; Bundle returns null for an absent
     * key.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList childrenList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup sets id first, so when one fails the exception at the end names that view's
        // resource.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_list, container, false);
        int id = R.id.HotelListTabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.HotelListTabLayout);
        if (tabLayout != null) {
            id = R.id.layoutEmptyView;
            View emptyViewRoot = ViewBindings.findChildViewById(view, R.id.layoutEmptyView);
            if (emptyViewRoot != null) {
                // The empty view is an included layout, bound through EliteErrorBinding to reach
                // its buttons and message.
                EliteErrorBinding emptyView = EliteErrorBinding.bind(emptyViewRoot);
                id = R.id.recyclerViewHotelList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewHotelList);
                if (recyclerView != null) {
                    id = R.id.shimmerHotelListView;
                    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                            R.id.shimmerHotelListView);
                    if (shimmerView != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws.
                        binding = new HotelListBinding((RelativeLayout) view, tabLayout, emptyView, recyclerView, shimmerView);

                        Utils.dividerForTabLayout(binding.tabLayout, getActivity());

                        // With no arguments, no search starts and location stays null, while
                        // onResume calls location.contains; the LOCATION argument is a
                        // precondition.
                        Bundle arguments = getArguments();
                        if (arguments != null) {
                            // An absent key gives null here; searchHotels then throws
                            // NullPointerException on the first setter, which its catch turns into
                            // the error state.
                            searchRequest = (HotelListRequest) arguments.getParcelable("HOTEL_LIST_REQUEST");
                            location = arguments.getString("LOCATION");
                            checkInDate = arguments.getString("CHECKIN_DATE");
                            checkOutDate = arguments.getString("CHECKOUT_DATE");
                            roomCount = arguments.getInt("ROOM_COUNT");
                            duration = arguments.getString("DURATION");
                            // The DISPLAY_mDateList value is the text onResume puts in the
                            // activity's date header.
                            displayDates = getArguments().getString("DISPLAY_mDateList");
                            adultCount = getArguments().getInt("ADULT_COUNT");
                            childCount = getArguments().getInt("CHILD_COUNT");
                            locationCode = getArguments().getString("LOCATION_CODE");
                            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
                            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");

                            // The search is sent from onCreateView, so each time the view is
                            // recreated it is sent again.
                            searchHotels(searchRequest);
                        }

                        // Tab changes are handled by TabSelectionListener, which is given this
                        // fragment.
                        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

                        // Both buttons share onClick(View), which tells them apart by ID.
                        binding.emptyView.retryButton.setOnClickListener(this);
                        binding.emptyView.cancelButton.setOnClickListener(this);

                        return binding.rootView;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dialog button clicks are ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Fills in the activity, endpoint, headers and response type on the given request, then sends
     * it. Retry passes the same object back, so these setters run again each time. Any exception
     * shows the generic error state.
     */
    public final void searchHotels(HotelListRequest request) {
        try {
            // The cast needs an AppCompatActivity host; a ClassCastException here is caught below
            // like any other failure.
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(AppConfig.hotelApiUrl);
            request.setUrl("Hotel/Search");
            // The headers are replaced with the module ID params on every call, so headers set
            // earlier on this request are overwritten.
            request.setHeaders(ModuleIdParams.getModuleIdParams());
            request.setResponseType(new HotelListTypeToken());
            ApiClient.getInstance().request(request, new HotelSearchCallback(HotelListFragment.this), false);
        } catch (Exception e) {
            // Fragment.getString throws when the fragment is detached, so the error state is
            // skipped then; false keeps the retry and cancel buttons available.
            if (getActivity() != null)
                showErrorState(HotelListFragment.this, getString(R.string.elite_sdk_error_text), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shimmer started in onResume while the binding still holds the view.
        binding.shimmerView.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the text before the first comma is shown, so "Paris, France" shows "Paris". A
        // location with no comma is shown as it is.
        String location = this.location.contains(",") ? this.location.split(",")[0] : this.location;
        // The host must be a HotelActivity; its location, date and rooms header views are made
        // visible and filled here.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.rootBinding.innerBinding.locationText.setVisibility(View.VISIBLE);
        activity.rootBinding.innerBinding.locationText.setText(location);
        HotelActivity dateActivity = (HotelActivity) getActivity();
        dateActivity.rootBinding.innerBinding.dateText.setVisibility(View.VISIBLE);
        dateActivity.rootBinding.innerBinding.dateText.setText(displayDates);
        ((HotelActivity) getActivity()).rootBinding.innerBinding.roomsText.setVisibility(View.VISIBLE);
        // Started on every resume and stopped in onDestroyView.
        binding.shimmerView.startShimmer();
    }

    @Override
    public void onClick(View view) {
        // IDs are compared because both empty-view buttons use this listener.
        if (view.getId() == binding.emptyView.cancelButton.getId()) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (view.getId() == binding.emptyView.retryButton.getId()) {
            // Retry hides the error view and shows the shimmer again before resending the same
            // searchRequest object.
            binding.shimmerView.setVisibility(View.VISIBLE);
            binding.emptyView.rootView.setVisibility(View.GONE);
            searchHotels(searchRequest);
        }
    }

    /**
     * Static so callbacks can pass the fragment in; it hides the shimmer and shows the empty view
     * with the message.
     */
    public static void showErrorState(HotelListFragment fragment, String message, boolean hideButton) {
        fragment.binding.shimmerView.setVisibility(View.GONE);
        fragment.binding.emptyView.rootView.setVisibility(View.VISIBLE);
        fragment.binding.emptyView.errorMessage.setText(message);

        // Buttons are hidden only on request; a later call with false does not show them again.
        if (hideButton) {
            fragment.binding.emptyView.buttonLayout.setVisibility(View.GONE);
        }
    }
}
