/*
 * Collects a bus trip's origin, destination and travel date, checks them and opens a results
 * screen. onCreateView resolves every required child view, builds the binding and wires the click
 * listeners, and onViewCreated subscribes to the city list and the selected city held in the
 * activity's BusViewModel. onClick compares the clicked view with the binding's views to open a
 * city list, swap the two cities, open a date picker or start a search. Each new screen is added
 * over this one in bus_containerBase and pushed on the back stack. onDestroy clears date state
 * that is kept statically in Utils.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;

import java.util.ArrayList;

/**
 * Acts both as the click handler for its views and as the dialog listener passed to every alert it
 * shows.
 */
public class BusHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Null until onCreateView succeeds, so any click path that reads it needs the view to exist.
     */
    public BusHomeBinding binding;
    /**
     * Cached in onCreateView and used for alerts, the date picker, fragment transactions and the
     * toolbar.
     */
    public AppCompatActivity activity;
    /**
     * Set just before a city list is opened: true for the origin field, false for the destination
     * field.
     */
    public boolean isOriginPicker;
    public GetBusCityListResponseModel cityListResponse;
    public BusViewModel viewModel;
    /**
     * City names and their ids start empty; the reverse action swaps the ids together with the
     * names, and openSearchResults sends the ids as they are.
     */
    public String originCity = "";
    public String destinationCity = "";
    public String originCityId = "";
    public String destinationCityId = "";
    /**
     * The same list object is handed to every BusCityListFragment this screen opens.
     */
    public final ArrayList cityList = new ArrayList<>();

    @Override
    public final void onClick(View view) {
        // The row and its edit text both open the picker, because the edit text is made
        // non-focusable in onCreateView and a tap on it works like a button.
        if (view == binding.fromCityLayout || view == binding.fromCityEdit) {
            isOriginPicker = true;
            // The second argument is true here and false for the destination picker below.
            BusCityListFragment cityListFragment = new BusCityListFragment(cityList, true);
            FragmentTransaction transaction = ((BusActivity) activity).getSupportFragmentManager().beginTransaction();
            // Pushing on the back stack lets Back pop the city list and show this screen again.
            transaction.addToBackStack(null);
            // add rather than replace keeps this fragment and its field values alive beneath the
            // list.
            transaction.add(R.id.bus_containerBase, cityListFragment).commit();
            return;
        }
        if (view == binding.toCityLayout || view == binding.toCityEdit) {
            isOriginPicker = false;
            BusCityListFragment cityListFragment = new BusCityListFragment(cityList, false);
            FragmentTransaction transaction = ((BusActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.bus_containerBase, cityListFragment).commit();
            return;
        }
        if (view == binding.reverseImage) {
            try {
                // Both fields must be filled before a swap; the check compares the untrimmed text
                // with "", so a field holding only spaces passes it.
                if (!binding.fromCityEdit.getText().toString().equals("")) {
                    if (!binding.toCityEdit.getText().toString().equals("")) {
                        // swap origin and destination
                        originCity = binding.fromCityEdit.getText().toString().trim();
                        String tmpCity = binding.toCityEdit.getText().toString().trim();
                        // Example: from "A" (id 1) and to "B" (id 2) become from "B" (id 2) and to
                        // "A" (id 1); names and ids move together so a later search stays
                        // consistent.
                        String previousOrigin = originCity;
                        originCity = tmpCity;
                        destinationCity = previousOrigin;
                        String tmpStr = originCityId;
                        originCityId = destinationCityId;
                        destinationCityId = tmpStr;
                        binding.fromCityEdit.setText(tmpCity);
                        binding.toCityEdit.setText(destinationCity);
                    } else {
                        // The fragment is the alert's listener, so its button only dismisses the
                        // dialog through onClick(DialogInterface, int).
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_destination), this);
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_origin), this);
                }
            } catch (Exception e) {
                // ignored
            }
            return;
        }
        if (view == binding.travelDateLayout || view == binding.travelDateEdit || view == binding.travelDateImage) {
            // The field's current text is passed as the starting value and its view id identifies
            // the target; DateTextCallback receives the chosen date.
            Utils.showSingleDatePicker(activity, new DateTextCallback(this), binding.travelDateEdit.getText().toString(),
                    getResources().getString(R.string.elite_sdk_txt_date_picker), 1, 1, binding.travelDateEdit.getId(),
                    true);
            return;
        }
        // Any other view that reaches this handler is ignored.
        if (view != binding.searchButton) {
            return;
        }
        try {
            // Checks run in order origin, destination, same city, date; the first failure shows
            // its alert and nothing else runs.
            if (!TextUtils.isEmpty(binding.fromCityEdit.getText().toString().trim())) {
                if (!TextUtils.isEmpty(binding.toCityEdit.getText().toString().trim())) {
                    // Comparison ignores case and outer spaces, so "Pune" and " pune " count as
                    // the same city and block the search.
                    if (binding.fromCityEdit.getText().toString().trim().equalsIgnoreCase(
                            binding.toCityEdit.getText().toString().trim())) {
                        Utils.showAlert(activity, getString(R.string.elite_sdk_same_buscity_validation), this);
                    } else if (!TextUtils.isEmpty(binding.travelDateEdit.getText().toString().trim())) {
                        openSearchResults();
                    } else {
                        Utils.showAlert(activity, getString(R.string.elite_sdk_travel_date_validation), this);
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_destination_validation), this);
                }
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_origin_validation), this);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds the search request from the trimmed field text plus the stored ids; the ids are not
     * checked here and are sent empty if they were never set.
     */
    public final void openSearchResults() {
        Bundle bundle = new Bundle();
        CommonBusDataModel obj = new CommonBusDataModel();
        obj.setFromCity(binding.fromCityEdit.getText().toString().trim());
        obj.setToCity(binding.toCityEdit.getText().toString().trim());
        obj.setFromCityId(originCityId);
        obj.setToCityId(destinationCityId);
        obj.setTravelDate(binding.travelDateEdit.getText().toString().trim());
        // The request travels under the key "common_bus_data" in the bundle given to
        // BusDetailListFragment's constructor.
        bundle.putParcelable("common_bus_data", obj);
        // The host must be a BusActivity and the fragment must be attached, or the cast or the
        // later call fails.
        FragmentActivity busActivity = (BusActivity) getActivity();
        BusDetailListFragment detailListFragment = new BusDetailListFragment(bundle);
        FragmentTransaction transaction = busActivity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.add(R.id.bus_containerBase, detailListFragment).commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_home, container, false);
        // missingId always holds the id being checked, so when a lookup returns null control falls
        // out of the nest to the throw with that id. imgFrom, tilCityFrom, tilCityTo and
        // tilTavelDate are only checked for presence and are not kept in the binding.
        int missingId = R.id.btnSearchBus;
        CustomButton searchButton = ViewBindings.findChildViewById(view, R.id.btnSearchBus);
        if (searchButton != null) {
            missingId = R.id.etCityFrom;
            CustomEditText fromCityEdit = ViewBindings.findChildViewById(view, R.id.etCityFrom);
            if (fromCityEdit != null) {
                missingId = R.id.etCityTo;
                CustomEditText toCityEdit = ViewBindings.findChildViewById(view, R.id.etCityTo);
                if (toCityEdit != null) {
                    missingId = R.id.etTravelDate;
                    CustomEditText travelDateEdit = ViewBindings.findChildViewById(view, R.id.etTravelDate);
                    if (travelDateEdit != null) {
                        missingId = R.id.imgFrom;
                        if (ViewBindings.findChildViewById(view, R.id.imgFrom) != null) {
                            missingId = R.id.imgReverse;
                            CustomImageView reverseImage = ViewBindings.findChildViewById(view, R.id.imgReverse);
                            if (reverseImage != null) {
                                missingId = R.id.imgTravelDate;
                                CustomImageView travelDateImage = ViewBindings.findChildViewById(view,
                                        R.id.imgTravelDate);
                                if (travelDateImage != null) {
                                    missingId = R.id.linDate;
                                    LinearLayout travelDateLayout = ViewBindings.findChildViewById(view, R.id.linDate);
                                    if (travelDateLayout != null) {
                                        missingId = R.id.linFromCity;
                                        LinearLayout fromCityLayout = ViewBindings.findChildViewById(view,
                                                R.id.linFromCity);
                                        if (fromCityLayout != null) {
                                            missingId = R.id.linToCity;
                                            LinearLayout toCityLayout = ViewBindings.findChildViewById(view,
                                                    R.id.linToCity);
                                            if (toCityLayout != null) {
                                                missingId = R.id.tilCityFrom;
                                                if (ViewBindings.findChildViewById(view, R.id.tilCityFrom) != null) {
                                                    missingId = R.id.tilCityTo;
                                                    if (ViewBindings.findChildViewById(view, R.id.tilCityTo) != null) {
                                                        missingId = R.id.tilTavelDate;
                                                        if (ViewBindings.findChildViewById(view,
                                                                R.id.tilTavelDate) != null) {
                                                            binding = new BusHomeBinding((ConstraintLayout) view,
                                                                    searchButton, fromCityEdit, toCityEdit,
                                                                    travelDateEdit, reverseImage, travelDateImage,
                                                                    travelDateLayout, fromCityLayout, toCityLayout);
                                                            activity = (AppCompatActivity) getActivity();
                                                            // Each listener gets this fragment and a distinct
                                                            // index from 0 to 9.
                                                            binding.fromCityLayout.setOnClickListener(new ClickDispatcher3(this, 0));
                                                            binding.toCityLayout.setOnClickListener(new ClickDispatcher3(this, 1));
                                                            binding.travelDateLayout.setOnClickListener(new ClickDispatcher3(this, 2));
                                                            binding.fromCityEdit.setOnClickListener(new ClickDispatcher3(this, 3));
                                                            binding.toCityEdit.setOnClickListener(new ClickDispatcher3(this, 4));
                                                            binding.reverseImage.setOnClickListener(new ClickDispatcher3(this, 5));
                                                            binding.travelDateEdit.setOnClickListener(new ClickDispatcher3(this, 6));
                                                            binding.travelDateImage.setOnClickListener(new ClickDispatcher3(this, 7));
                                                            // The city fields are made non-focusable so a tap
                                                            // opens the picker without a keyboard; the date
                                                            // field only hides its cursor and stays focusable.
                                                            binding.fromCityEdit.setFocusable(false);
                                                            binding.fromCityEdit.setCursorVisible(false);
                                                            binding.toCityEdit.setFocusable(false);
                                                            binding.toCityEdit.setCursorVisible(false);
                                                            binding.travelDateEdit.setCursorVisible(false);
                                                            // A view holds a single click listener, so this one
                                                            // with index 8 replaces the index 5 listener set
                                                            // above.
                                                            binding.reverseImage.setOnClickListener(new ClickDispatcher3(this, 8));
                                                            binding.searchButton.setOnClickListener(new ClickDispatcher3(this, 9));
                                                            // The Back callback is tied to the view's lifecycle
                                                            // and is dropped when the view is destroyed.
                                                            requireActivity().getOnBackPressedDispatcher()
                                                                    .addCallback(getViewLifecycleOwner(), new BackPressCallback(this));
                                                            return binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // a required child view is absent from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName gives the full "package:type/name" form of the missing id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dates are shared statically through Utils, so they are reset here to keep stale
        // selections out of the next booking screen.
        Utils.mDateList.clear();
        Utils.onwarddate = null;
        Utils.returndate = null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar is set up again each time the fragment resumes.
        FlightUtils.setupFlightHeader(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_bus));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the activity as the ViewModelProvider owner gives every fragment of that activity
        // the same BusViewModel instance.
        this.viewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);
        // Observers use the view's lifecycle owner, so they stop with the view and are registered
        // again when it is recreated.
        this.viewModel.getBusCityListResponseModel().observe(getViewLifecycleOwner(), new ListSeedObserver(this));
        this.viewModel.getSelectedCityResponseModel().observe(getViewLifecycleOwner(), new CityChangeObserver(this));
    }
}
