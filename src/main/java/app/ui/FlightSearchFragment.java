/*
 * Drives the flight search form: it builds the form's views, reacts to taps with city lists,
 * traveller and class dialogs and date pickers, and keeps the choices in a
 * FlightSearchRequestModel. Two references to the request are kept in step: the static
 * searchRequest here and FlightUtils.searchRequest, which onResume reads to refill the fields and
 * which onDestroy clears. Each tappable view gets a DelegatingClickListener2 holding this fragment
 * and a number, and onClick tells the views apart by reference. Picked dates come back through
 * onDateSelected or onDateRangeSelected into applyDates. The returnTabSelected flag, read in
 * onResume, decides whether the return-date views show and whether a return date is kept.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.FlightViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FlightSearchFragment extends BaseFragment
        implements View.OnClickListener,
        DialogInterface.OnClickListener,
        ProgressCallback {

    /**
     * Static, so it is shared by every instance; onCreateView sets it and onDestroy nulls it, so
     * it is null between one instance's onDestroy and the next onCreateView.
     */
    public static FlightSearchRequestModel searchRequest;
    /**
     * Read in onResume to show or hide the return views; onDestroyView sets it back to false.
     */
    public static boolean returnTabSelected = false;
    /**
     * Set to the latest instance whose view was built; onDestroy clears it only while it still
     * points at the instance being destroyed, so an older instance's teardown does not clear a
     * newer one.
     */
    public static FlightSearchFragment currentInstance = null;
    public AppCompatActivity activity;
    public FlightTabBinding binding;
    public String originCity, destinationCity, departureDateText, returnDateText, cityText;
    /**
     * True while the origin list was the last one opened from here, false for the destination
     * list.
     */
    public boolean isOriginPicker;
    public FlightViewModel flightViewModel;

    /**
     * The same list object is handed to every city list fragment opened from here, for origin and
     * destination alike.
     */
    public final ArrayList selectedItems = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.elite_sdk_fragment_flight_tab, container, false);
        // every view below is required; the first one missing is reported after the block
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the view that was
        // not found, and the code after the block reports that id.
        missingView:
        {
            id = R.id.etCityFrom;
            CustomEditText etCityFrom = ViewBindings.findChildViewById(root, id);
            if (etCityFrom == null) break missingView;
            id = R.id.etCityTo;
            CustomEditText etCityTo = ViewBindings.findChildViewById(root, id);
            if (etCityTo == null) break missingView;
            id = R.id.etClass;
            CustomEditText etClass = ViewBindings.findChildViewById(root, id);
            if (etClass == null) break missingView;
            id = R.id.etDeparture;
            CustomEditText etDeparture = ViewBindings.findChildViewById(root, id);
            if (etDeparture == null) break missingView;
            id = R.id.etReturn;
            CustomEditText etReturn = ViewBindings.findChildViewById(root, id);
            if (etReturn == null) break missingView;
            id = R.id.ettraveller;
            CustomEditText etTraveller = ViewBindings.findChildViewById(root, id);
            if (etTraveller == null) break missingView;
            id = R.id.imgClass;
            CustomImageView imgClass = ViewBindings.findChildViewById(root, id);
            if (imgClass == null) break missingView;
            id = R.id.imgDeparture;
            CustomImageView imgDeparture = ViewBindings.findChildViewById(root, id);
            if (imgDeparture == null) break missingView;
            id = R.id.imgFrom;
            CustomImageView imgFrom = ViewBindings.findChildViewById(root, id);
            if (imgFrom == null) break missingView;
            id = R.id.imgReturn;
            CustomImageView imgReturn = ViewBindings.findChildViewById(root, id);
            if (imgReturn == null) break missingView;
            id = R.id.imgReverse;
            CustomImageView imgReverse = ViewBindings.findChildViewById(root, id);
            if (imgReverse == null) break missingView;
            id = R.id.imgTraveller;
            CustomImageView imgTraveller = ViewBindings.findChildViewById(root, id);
            if (imgTraveller == null) break missingView;
            id = R.id.linDate;
            LinearLayout linDate = ViewBindings.findChildViewById(root, id);
            if (linDate == null) break missingView;
            id = R.id.linFromCity;
            LinearLayout linFromCity = ViewBindings.findChildViewById(root, id);
            if (linFromCity == null) break missingView;
            id = R.id.linToCity;
            LinearLayout linToCity = ViewBindings.findChildViewById(root, id);
            if (linToCity == null) break missingView;
            id = R.id.tilCityFrom;
            TextInputLayout tilCityFrom = ViewBindings.findChildViewById(root, id);
            if (tilCityFrom == null) break missingView;
            id = R.id.tilCityTo;
            TextInputLayout tilCityTo = ViewBindings.findChildViewById(root, id);
            if (tilCityTo == null) break missingView;
            id = R.id.tilClass;
            TextInputLayout tilClass = ViewBindings.findChildViewById(root, id);
            if (tilClass == null) break missingView;
            id = R.id.tilDeparture;
            TextInputLayout tilDeparture = ViewBindings.findChildViewById(root, id);
            if (tilDeparture == null) break missingView;
            id = R.id.tilReturn;
            TextInputLayout tilReturn = ViewBindings.findChildViewById(root, id);
            if (tilReturn == null) break missingView;
            id = R.id.tiltraveller;
            TextInputLayout tilTraveller = ViewBindings.findChildViewById(root, id);
            if (tilTraveller == null) break missingView;
            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(root, id);
            if (viewDivider1 == null) break missingView;
            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(root, id);
            if (viewDivider2 == null) break missingView;

            // The root must be a ConstraintLayout or this cast throws; imgFrom, linDate and
            // viewDivider2 must be found above but are not given to FlightTabBinding.
            binding = new FlightTabBinding((ConstraintLayout) root, etCityFrom, etCityTo, etClass, etDeparture,
                    etReturn, etTraveller, imgClass, imgDeparture, imgReturn, imgReverse, imgTraveller,
                    linFromCity, linToCity, tilCityFrom, tilCityTo, tilClass, tilDeparture, tilReturn,
                    tilTraveller, viewDivider1);
            // The activity must be an AppCompatActivity; it is the one later passed to alerts and
            // to the header setup.
            activity = (AppCompatActivity) getActivity();

            binding.etCityFrom.setOnClickListener(new DelegatingClickListener2(this, 0));

            binding.linFromCity.setOnClickListener(new DelegatingClickListener2(this, 9));
            binding.etCityTo.setOnClickListener(new DelegatingClickListener2(this, 10));
            binding.linToCity.setOnClickListener(new DelegatingClickListener2(this, 11));
            binding.tilDeparture.setOnClickListener(new DelegatingClickListener2(this, 12));
            binding.imgReturn.setOnClickListener(new DelegatingClickListener2(this, 13));
            binding.imgDeparture.setOnClickListener(new DelegatingClickListener2(this, 14));
            binding.tilReturn.setOnClickListener(new DelegatingClickListener2(this, 15));
            binding.tilTraveller.setOnClickListener(new DelegatingClickListener2(this, 16));
            binding.imgTraveller.setOnClickListener(new DelegatingClickListener2(this, 17));

            binding.tilClass.setOnClickListener(new DelegatingClickListener2(this, 1));
            binding.imgClass.setOnClickListener(new DelegatingClickListener2(this, 2));
            binding.imgReverse.setOnClickListener(new DelegatingClickListener2(this, 3));

            // With focus and cursor off, tapping a city field only fires its click listener to
            // open a picker instead of starting text entry.
            binding.etCityFrom.setFocusable(false);
            binding.etCityFrom.setCursorVisible(false);

            binding.etCityTo.setFocusable(false);
            binding.etCityTo.setCursorVisible(false);
            // This replaces the listener set on imgReverse with number 3 above, since a view keeps
            // a single click listener.
            binding.imgReverse.setOnClickListener(new DelegatingClickListener2(this, 4));
            binding.etTraveller.setOnClickListener(new DelegatingClickListener2(this, 5));
            binding.etClass.setOnClickListener(new DelegatingClickListener2(this, 6));
            binding.etDeparture.setOnClickListener(new DelegatingClickListener2(this, 7));
            binding.etReturn.setOnClickListener(new DelegatingClickListener2(this, 8));
            // A new view keeps the shared request when one exists, otherwise it starts a fresh one.
            // onResume refills the fields from FlightUtils.searchRequest, which outlives the view
            // until onDestroy.
            searchRequest = FlightUtils.searchRequest != null ? FlightUtils.searchRequest : new FlightSearchRequestModel();
            currentInstance = this;
            return binding.root;
        }
        // Reached only through a break; the missing view's id is turned into its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // The first branch whose views match wins; a view that matches none does nothing.
        if (v == binding.linFromCity || v == binding.etCityFrom) {
            isOriginPicker = true;
            // The origin list is added over flight_containerBase and pushed on the back stack, so
            // Back removes it; add leaves this fragment in place beneath it.
            FlightCityListFragment fragment = new FlightCityListFragment(true);
            fragment.stateHolder = new StateHolder2(this);
            fragment.selected = selectedItems;

            // The host must be a FlightActivity, or this cast throws.
            FragmentTransaction fragmentTransaction = ((FlightActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.flight_containerBase, fragment).commit();
        } else if (v == binding.etCityTo || v == binding.linToCity) {
            // Same as the origin branch, but with false both for isOriginPicker and for the list
            // fragment's constructor argument.
            isOriginPicker = false;
            FlightCityListFragment fragment = new FlightCityListFragment(false);
            fragment.stateHolder = new StateHolder2(this);
            fragment.selected = selectedItems;

            FragmentTransaction fragmentTransaction = ((FlightActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.flight_containerBase, fragment).commit();
        } else if (v == binding.imgReverse) {
            try {
                // Origin is checked before destination; an empty field shows an alert with this
                // fragment passed as its listener, whose onClick below just dismisses it.
                if (!binding.etCityFrom.getText().toString().equals("")) {
                    if (!binding.etCityTo.getText().toString().equals("")) {
                        // The names to swap are read from FlightUtils.searchRequest rather than
                        // from the fields, then written back to both the fields and this
                        // fragment's request.
                        originCity = FlightUtils.searchRequest.getOrigin();
                        destinationCity = FlightUtils.searchRequest.getDestination();

                        String temp = originCity;
                        originCity = destinationCity;
                        destinationCity = temp;
                        binding.etCityFrom.setText(originCity);
                        binding.etCityTo.setText(destinationCity);
                        searchRequest.setOrigin(binding.etCityFrom.getText().toString().trim());
                        searchRequest.setDestination(binding.etCityTo.getText().toString().trim());


                        String city_origin = binding.etCityFrom.getText().toString();
                        // The split cuts at each parenthesis with any spaces around it, so "City
                        // (ABC)" gives ["City", "ABC"]: index 0 is the name and index 1 the code;
                        // any exception here, such as text with no parenthesis, is caught and
                        // ignored, leaving whatever was set before it.
                        String[] name_origin = city_origin.split("\\s*[()]\\s*");
                        String cityName_origin = name_origin[0];
                        String cityCode_origin = name_origin[1];

                        String city_destination = binding.etCityTo.getText().toString();
                        String[] name_destination = city_destination.split("\\s*[()]\\s*");
                        String cityName_destination = name_destination[0];
                        String cityCode_destination = name_destination[1];

                        searchRequest.setmOriginCityCode(cityCode_origin);
                        searchRequest.setmOriginCityName(cityName_origin);
                        searchRequest.setmDestCityCode(cityCode_destination);
                        searchRequest.setmDestCityName(cityName_destination);

                        // Publishing the updated request lets onResume show the swapped cities
                        // when the form is resumed.
                        FlightUtils.searchRequest = searchRequest;
                    } else {
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_destination), this);
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_origin), this);
                }
            } catch (Exception ex) {
            }
        } else if (v == binding.etTraveller || v == binding.tilTraveller || v == binding.imgTraveller) {

            String text = "";
            // The dialog comes from FlightHomeFragment.instance and must already exist when a
            // traveller view is tapped.
            FlightHomeFragment.instance.passengerDialog.show();
            boolean isValid = TextUtils.isEmpty(text);
        } else if (v == binding.etClass || v == binding.tilClass || v == binding.imgClass) {
            String text = binding.etClass.getText().toString();
            FlightHomeFragment.instance.classDialog.show();
            boolean isValid = TextUtils.isEmpty(text);

        } else if (v == binding.etDeparture || v == binding.imgDeparture) {
            // With the return field empty, a single-date picker opens for departure; with a return
            // date shown, a range picker opens so both dates are chosen together.
            if (binding.etReturn.getText().toString().isEmpty() || binding.etReturn.getText().toString() == null) {
                String title = getResources().getString(R.string.elite_sdk_select_departure_date);
                showDatePicker(binding.etDeparture.getId(), title, false);
            } else {
                String title = getResources().getString(R.string.elite_sdk_select_departure_date);
                showDatePicker(binding.etDeparture.getId(), title, true);
            }
        } else if (v == binding.etReturn || v == binding.imgReturn) {
            // A return date can be picked only once the request has an onward date, and the return
            // field always opens the range picker.
            if (searchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                String title = getResources().getString(R.string.elite_sdk_select_return_date);
                showDatePicker(binding.etReturn.getId(), title, true);
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_departure), this);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Used as the listener of the alerts shown from onClick; any button just closes the
        // dialog.
        dialogInterface.dismiss();
    }

    /**
     * Opens a range picker when isLastPick is set, otherwise a single-date picker.
     *
     * @param fromField  id of the field the picker was opened from
     * @param titleResId title shown on the picker
     * @param isLastPick true to pick departure and return together
     */
    public void showDatePicker(int fromField, String titleResId, boolean isLastPick) {
        // Both pickers receive this fragment, through which onDateSelected or onDateRangeSelected
        // report the choice.
        if (isLastPick) {
            Utils.showMaterialDateRangePicker(
                    getActivity(),
                    this,
                    1,
                    0,
                    binding.etDeparture.getText().toString(), binding.etReturn.getText().toString(),
                    titleResId,
                    fromField, true);
        } else {
            Utils.showSingleDatePicker(getActivity(), this, binding.etDeparture.getText().toString(), titleResId, 1, 0, fromField, true);
        }
    }

    @Override
    public void onDateSelected(int dateField, String date) {
        applyDates(date, null, false);
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {
        applyDates(startDate, endDate, true);
    }

    /**
     * Parses the picked dates, writes them to both the fields and the request, then publishes the
     * request to FlightUtils; isReturn decides whether a return date is set or cleared.
     */
    public void applyDates(String depStr, String retStr, boolean isReturn) {
        // picked dates arrive as "dd-MM-yyyy"
        DateFormat inFmt = new SimpleDateFormat("dd-MM-yyyy");
        // Stored and shown dates alike use the "dd MMM yy" pattern: two-digit day, the month's
        // short name in the default locale and a two-digit year.
        DateFormat outFmt = new SimpleDateFormat("dd MMM yy");

        Date dep = null, ret = null;
        try {
            dep = inFmt.parse(depStr);
            // A null or empty return string gives the current time as ret, which is written out
            // only when isReturn is true.
            ret = TextUtils.isEmpty(retStr) ? new Date() : inFmt.parse(retStr);
        } catch (ParseException ignore) {
        }

        DateFormat fmt = new SimpleDateFormat("dd MMM yy");

        // The return date is emptied, in the field and in the request, so an earlier return date
        // is neither shown nor searched against a new departure.
        if (!isReturn) {
            searchRequest.setOnwardDate(outFmt.format(dep));
            searchRequest.setmDisplayDepDate(fmt.format(dep));
            String departDate = outFmt.format(dep);
            binding.etDeparture.setText(fmt.format(dep));
            binding.etReturn.setText("");
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");
        } else {
            // A range pick sets the return date in both the request and the field, and clears
            // nothing.
            searchRequest.setOnwardDate(outFmt.format(dep));
            searchRequest.setmDisplayDepDate(fmt.format(dep));
            String departDate = outFmt.format(dep);
            binding.etDeparture.setText(fmt.format(dep));
            searchRequest.setReturnDate(outFmt.format(ret));
            searchRequest.setmDisplayReturnDate(fmt.format(ret));
            binding.etReturn.setText(fmt.format(ret));
        }
        // Keeps FlightUtils.searchRequest equal to this fragment's request, so onResume refills
        // the fields with these dates.
        FlightUtils.searchRequest = searchRequest;
    }

    @Override
    public void onDestroy() {
        // Clearing both references makes the next view built in onCreateView start from a new
        // FlightSearchRequestModel.
        super.onDestroy();
        searchRequest = null;
        FlightUtils.searchRequest = null;
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Resets the return-tab flag and Utils' static date fields, while the request itself
        // survives until onDestroy.
        super.onDestroyView();
        returnTabSelected = false;
        Utils.mDateList.clear();
        Utils.onwarddate = null;
        Utils.returndate = null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";
        // The header is set up with the same arguments that onResume uses.
        FlightUtils.setupFlightHeader(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
    }

    @Override
    public void onResume() {
        // Shows or hides the return views by returnTabSelected, brings the two requests into line,
        // then refills the fields from the shared request.
        super.onResume();
        FlightUtils.setupFlightHeader(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
        if (returnTabSelected) {
            binding.viewDivider1.setVisibility(View.VISIBLE);
            binding.tilReturn.setVisibility(View.VISIBLE);
            binding.etReturn.setVisibility(View.VISIBLE);
            binding.imgReturn.setVisibility(View.VISIBLE);
            // With no shared request nothing is copied and it stays null, so the refill below is
            // skipped as well.
            if (FlightUtils.searchRequest != null) {
                // The return date is carried from the shared request into this view's request,
                // which then becomes the shared one.
                searchRequest.setReturnDate(FlightUtils.searchRequest.getReturnDate());
                searchRequest.setmDisplayReturnDate(FlightUtils.searchRequest.getmDisplayReturnDate());
                FlightUtils.searchRequest = searchRequest;
            }
        } else {
            binding.viewDivider1.setVisibility(View.GONE);
            binding.tilReturn.setVisibility(View.GONE);
            binding.etReturn.setVisibility(View.GONE);
            binding.imgReturn.setVisibility(View.GONE);
            // One-way mode wipes the return date from the request; when Utils.mDateList holds
            // exactly two entries, the one at index 1 is removed, leaving one, and any other size
            // is left alone.
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");
            int position = Utils.mDateList.size() - 1;
            if (Utils.mDateList.size() == 2) {
                Utils.mDateList.remove(position);
            }
            // Published on every pass through this branch, so the shared request is never null
            // after it.
            FlightUtils.searchRequest = searchRequest;
        }

        // Cities are refilled only when an origin is set, and dates only when an onward date is
        // set; in one-way mode the display return date is empty, so the return field is cleared.
        if (FlightUtils.searchRequest != null && FlightUtils.searchRequest.getOrigin() != null) {
            binding.etCityFrom.setText(FlightUtils.searchRequest.getOrigin());
            binding.etCityTo.setText(FlightUtils.searchRequest.getDestination());
        }
        if (FlightUtils.searchRequest != null && FlightUtils.searchRequest.getOnwardDate() != null) {
            binding.etDeparture.setText(FlightUtils.searchRequest.getmDisplayDepDate());
            binding.etReturn.setText(FlightUtils.searchRequest.getmDisplayReturnDate());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the view model is shared with the activity's other fragments,
        // while the observers below follow this view's lifecycle and stop when the view is
        // destroyed.
        flightViewModel = new ViewModelProvider(getActivity()).get(FlightViewModel.class);

        flightViewModel.getIsReturnTabSelected().observe(getViewLifecycleOwner(), new FlagObserver());
        // The traveller and cabin observers are given this fragment; the flag observer is not.
        flightViewModel.getTravellerTempModel().observe(getViewLifecycleOwner(), new TravellerObserver(FlightSearchFragment.this));
        flightViewModel.getFlightClass().observe(getViewLifecycleOwner(), new CabinNameObserver(FlightSearchFragment.this));

    }
}
