/*
 * Runs the flight search home screen. It shows a two-tab pager of search forms (one-way and
 * return), a bottom sheet for choosing adult, child and infant counts, a bottom sheet listing
 * cabin classes, and a search button that checks the shared search request and opens the results.
 * Passenger counts are edited in working fields and copied into the saved fields and
 * travellerModel only on Done. Each Done, tab change and cabin setup pushes the return-tab flag,
 * traveller model and class into the activity-scoped FlightViewModel. Cabin classes come from
 * cabinList if it is already filled, and otherwise from a network request.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightCabinListModel;
import com.talletor.flights.model.FlightHomeModel;
import com.talletor.flights.model.FlightViewModel;
import com.talletor.flights.model.TravellerTempModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class FlightHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {

    public BottomSheetBehavior passengerSheetBehavior;
    public BottomSheetBehavior classSheetBehavior;
    public BottomSheetDialog passengerDialog;
    public BottomSheetDialog classDialog;
    /**
     * Set in onCreateView and cleared in onDestroy, this is a static handle on the live fragment;
     * it is null before the view is created and after destruction.
     */
    public static FlightHomeFragment instance;
    /**
     * Working counts changed by the passenger sheet's plus and minus buttons; they reach
     * travellerModel only when Done is tapped.
     */
    private int adultCount;
    private int childCount;
    private int infantCount;
    /**
     * Counts as of the last Done, restored on Cancel; adults start at 1 to match the one-adult
     * minimum.
     */
    private int savedAdultCount = 1;
    private int savedChildCount;
    private int savedInfantCount;
    /**
     * Cleared and rebuilt on every Done, so these only carry text between taps.
     */
    private String passengerSummary = "";
    private String adultSummary = "";
    private String childSummary = "";
    private String infantSummary = "";
    /**
     * Two entries, one-way at index 0 and return at index 1; the tab listener relies on this
     * order.
     */
    private final ArrayList<FlightHomeModel> tabItems = new ArrayList<>();
    public AppCompatActivity activity;
    /**
     * Empty until setupCabinList picks the first cabin; the empty value is how that method knows
     * no class has been chosen yet.
     */
    public String flightClass = "";
    public TravellerTempModel travellerModel = new TravellerTempModel();
    private FlightViewModel flightViewModel;
    /**
     * Cabin choices shown in the class sheet. If already filled when the view is created, the list
     * is reused with no network request. Set to null in onDestroy.
     */
    public ArrayList<FlightCabinListModel> cabinList = new ArrayList<>();
    /**
     * True while the second (return) tab is selected; pushed to the view model on each save.
     */
    public boolean returnTabSelected;
    private RecyclerView cabinRecycler;
    public CabinListAdapter cabinAdapter;
    private FlightHomeBinding flightHomeBinding;
    private PassengerListBinding passengerBinding;
    private ClassListBinding classListBinding;
    /**
     * One listener for every passenger sheet button and the search button; it forwards to
     * onClick(View), which tells them apart by reference.
     */
    private final View.OnClickListener clickListener = view -> onClick(view);


    /**
     * Limits kept here: adults plus children at most 9, at least one adult, and never more infants
     * than adults. Each refused step shows an alert whose listener is this fragment, and its
     * dialog onClick only dismisses it.
     */
    public void onClick(View v) {
        if (v == passengerBinding.imageAdd) {
            // The check runs before the increment, so a total of 8 allows one more to reach 9, and
            // a total of 9 is refused.
            if (adultCount + childCount < 9) {
                ++adultCount;
                passengerBinding.txtValue.setText(String.valueOf(adultCount));
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_maximum_flight_passanger_count), FlightHomeFragment.this);
            }
        } else if (v == passengerBinding.imageRemove) {
            if (adultCount != 1) {
                // Blocks dropping adults below the infant count: with 2 adults and 2 infants,
                // removing an adult is refused until an infant is removed first.
                if (infantCount < adultCount) {
                    --adultCount;
                    passengerBinding.txtValue.setText(String.valueOf(adultCount));
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_infant_count), FlightHomeFragment.this);
                }
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_minimum_limit), FlightHomeFragment.this);
            }
        } else if (v == passengerBinding.imageAddChild) {
            if (adultCount + childCount < 9) {
                ++childCount;
                passengerBinding.txtValueChild.setText(String.valueOf(childCount));
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_maximum_flight_passanger_count), FlightHomeFragment.this);
            }
        } else if (v == passengerBinding.imgRemoveChild) {
            if (childCount != 0) {
                --childCount;
                passengerBinding.txtValueChild.setText(String.valueOf(childCount));
            }
        } else if (v == passengerBinding.imageAddInfant) {
            if (infantCount < adultCount) {
                ++infantCount;
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_infant_count_exceed), FlightHomeFragment.this);
            }
            // Runs on both branches, so a refused add just redraws the unchanged count.
            passengerBinding.txtValueInfant.setText(String.valueOf(infantCount));
        } else if (v == passengerBinding.imgRemoveInfant) {
            if (infantCount != 0) {
                --infantCount;
                passengerBinding.txtValueInfant.setText(String.valueOf(infantCount));
            }
        } else if (v == passengerBinding.txtCancel) {
            // Discards edits since the last Done and redraws all three counters before hiding the
            // sheet.
            adultCount = savedAdultCount;
            childCount = savedChildCount;
            infantCount = savedInfantCount;
            passengerBinding.txtValue.setText(String.valueOf(adultCount));
            passengerBinding.txtValueChild.setText(String.valueOf(childCount));
            passengerBinding.txtValueInfant.setText(String.valueOf(infantCount));
            passengerDialog.hide();
        } else if (v == passengerBinding.txtDone) {
            try {
                if (!passengerSummary.equals("")) {
                    passengerSummary = "";
                }
                if (!adultSummary.equals("")) {
                    adultSummary = "";
                }
                if (!childSummary.equals("")) {
                    childSummary = "";
                }
                if (!infantSummary.equals("")) {
                    infantSummary = "";
                }
                // Mixed groups use short tags, for example 2 adults and 1 child give "2A" and
                // "1C".
                if (adultCount > 0) {
                    adultSummary = adultCount + "A";
                }
                if (childCount > 0) {
                    childSummary = childCount + "C";
                }
                if (infantCount > 0) {
                    infantSummary = infantCount + "I";
                }
                // Adults travelling alone get a spelled-out label instead: 1 gives "1 Adult", 3
                // gives "3 Adults".
                if (adultCount > 0 && childCount == 0 && infantCount == 0) {
                    if (adultCount == 1) {
                        adultSummary = "1 Adult";
                    } else {
                        adultSummary = adultCount + " Adults";
                    }
                }
                // Empty parts still add their separators, so 2 adults and 1 child yield "2A 1C "
                // and 2 adults alone yield "2 Adults  ".
                passengerSummary = "" + adultSummary + " " + childSummary + " " + infantSummary;
                travellerModel.setPassenger(passengerSummary);
                travellerModel.setAdultCount(adultCount);
                travellerModel.setChildrenCount(childCount);
                travellerModel.setInfantCount(infantCount);
                saveTravellerSelection(returnTabSelected, travellerModel, flightClass);
                // The saved counts take the new values, so a later Cancel returns to them.
                savedAdultCount = adultCount;
                savedChildCount = childCount;
                savedInfantCount = infantCount;
            } catch (Exception e) {
                // Any exception leaves the sheet open and skips the rest, including the local
                // commit if it was not yet reached.
                return;
            }
            passengerDialog.hide();
        } else if (v == flightHomeBinding.searchButton) {
            // The checks read static state from the current search form and
            // FlightUtils.searchRequest, not from this fragment's fields.
            FlightSearchFragment searchFragment = FlightSearchFragment.currentInstance;
            // Re-format the selected dates for the date validation below
            try {
                DateFormat format = new SimpleDateFormat("dd MMM yy");
                // Each date is parsed and then formatted with the same pattern. If the return date
                // is empty or unparseable, or searchRequest is null, the exception is swallowed
                // and the fields keep whatever the earlier lines left.
                searchFragment.departureDateText = format.format(format.parse(FlightUtils.searchRequest.getOnwardDate()));
                searchFragment.returnDateText = format.format(format.parse(FlightUtils.searchRequest.getReturnDate()));
            } catch (Exception e) {
            }
            // A null search request makes the button do nothing.
            if (FlightUtils.searchRequest != null) {
                // Checks run in order and only the first failing one is shown: origin,
                // destination, departure date, travellers, class, the same city (compared ignoring
                // case), then the date pair.
                if (TextUtils.isEmpty(FlightUtils.searchRequest.getOrigin())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_origin_validation), searchFragment);
                } else if (TextUtils.isEmpty(FlightUtils.searchRequest.getDestination())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_destination_validation), searchFragment);
                } else if (TextUtils.isEmpty(FlightUtils.searchRequest.getOnwardDate())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_departure_date_validation), searchFragment);
                } else if (TextUtils.isEmpty(FlightUtils.searchRequest.getmPassenger())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_travellers_validation), searchFragment);
                } else if (TextUtils.isEmpty(FlightUtils.searchRequest.getCabinName())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_class_validation), searchFragment);
                } else if (FlightUtils.searchRequest.getOrigin().equalsIgnoreCase(FlightUtils.searchRequest.getDestination())) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_same_city_validation), searchFragment);
                } else if (!Validation.isValidmDateList(searchFragment.departureDateText, searchFragment.returnDateText, false)) {
                    Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_error_date), searchFragment);
                } else {
                    // Uses the search form's static return-tab flag; a missing return date is an
                    // error only on the return tab.
                    if (FlightSearchFragment.returnTabSelected) {
                        if (TextUtils.isEmpty(FlightUtils.searchRequest.getReturnDate())) {
                            Utils.showAlert(searchFragment.activity, searchFragment.getString(R.string.elite_sdk_return_date_validation), searchFragment);
                            return;
                        }
                    } else {
                        // A one-way search that passes the checks clears the error state on all
                        // six input layouts.
                        searchFragment.binding.originInputLayout.setErrorEnabled(false);
                        searchFragment.binding.destinationInputLayout.setErrorEnabled(false);
                        searchFragment.binding.classInputLayout.setErrorEnabled(false);
                        searchFragment.binding.departureInputLayout.setErrorEnabled(false);
                        searchFragment.binding.returnInputLayout.setErrorEnabled(false);
                        searchFragment.binding.travellersInputLayout.setErrorEnabled(false);
                    }
                    // The host must be a FlightActivity for this cast.
                    FlightActivity activity = (FlightActivity) getActivity();
                    FlightResultsFragment detailsFragment = new FlightResultsFragment(FlightUtils.searchRequest);
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Results are added over this screen with a back-stack entry, so Back returns
                    // to the search form.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.flight_containerBase, detailsFragment).commit();
                }
            }
        }
    }


    /**
     * Listener given to each alert; any button just dismisses it.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Writes to the activity-scoped view model. It is called on Done, on tab change and in cabin
     * setup, so the view model holds the current choices.
     */
    public void saveTravellerSelection(boolean returnTabSelected, TravellerTempModel travellerModel, String flightClass) {
        flightViewModel.setIsReturnTabSelected(returnTabSelected);
        flightViewModel.setTravellerTempModel(travellerModel);
        flightViewModel.setFlightClass(flightClass);
    }

    /**
     * Needs cabinList and cabinRecycler to be set. When no class has been chosen, the first cabin
     * is selected and marked checked, so cabinList must then hold at least one item. The passenger
     * text here comes from the adult count alone.
     */
    public void setupCabinList() {
        passengerSummary = FormHelpersKt.appendIntAndString(new StringBuilder(), adultCount, "Adult");
        travellerModel.setPassenger(passengerSummary);
        if (flightClass.equals("")) {
            flightClass = cabinList.get(0).getName();
            cabinList.get(0).setChecked(true);
        }
        saveTravellerSelection(returnTabSelected, travellerModel, flightClass);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        cabinRecycler.setLayoutManager(mLayoutManager);
        // A new adapter is built on each call and is given this fragment.
        cabinAdapter = new CabinListAdapter(cabinList, FlightHomeFragment.this);
        cabinRecycler.setHasFixedSize(true);
        cabinRecycler.setAdapter(cabinAdapter);
        cabinRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_flight_home, container, false);
        flightHomeBinding = FlightHomeBinding.bind(rootView);
        activity = (AppCompatActivity) getActivity();
        // Publishes the static handle as soon as the view exists.
        instance = this;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle and the shared date list in Utils, then closes and releases
        // both sheets.
        cabinList = null;
        instance = null;
        returnTabSelected = false;
        Utils.mDateList.clear();
        if (passengerDialog != null) {
            passengerDialog.dismiss();
            passengerDialog = null;
        }
        if (classDialog != null) {
            classDialog.dismiss();
            classDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the flight toolbar each time the screen resumes.
        FlightUtils.setupFlightHeader(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so any fragment of the same activity that asks for
        // FlightViewModel gets this instance.
        flightViewModel = new ViewModelProvider(getActivity()).get(FlightViewModel.class);
        // One adult is the minimum. Counts chosen before the view was re-created are kept.
        if (adultCount < 1) {
            adultCount = 1;
        }
        // Only adults are synced here; the saved child and infant counts keep whatever the last
        // Done stored.
        savedAdultCount = adultCount;
        Utils.dividerForTabLayout(flightHomeBinding.tabLayout, activity);
        //region passenger Dialog
        passengerDialog = new BottomSheetDialog(activity, R.style.EliteSdkAppBottomSheetDialogTheme);
        passengerBinding = PassengerListBinding.inflate(getLayoutInflater(), null, false);
        passengerDialog.setContentView(passengerBinding.getRoot());
        passengerBinding.txtValue.setText(String.valueOf(adultCount));
        passengerBinding.txtValueChild.setText(String.valueOf(childCount));
        passengerBinding.txtValueInfant.setText(String.valueOf(infantCount));
        // Not cancellable and, below, not hideable, so the sheet closes only through Cancel or
        // Done.
        passengerDialog.setCancelable(false);
        Utils.screenRecordingDisable(passengerDialog.getWindow(), getContext());

        passengerSheetBehavior = BottomSheetBehavior.from(passengerBinding.bottomSheet);
        passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        passengerSheetBehavior.setHideable(false);
        passengerSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {}

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A downward drag past an offset of -0.5 snaps the sheet back to expanded.
                if (slideOffset < -0.5) {
                    passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        passengerBinding.txtCancel.setOnClickListener(clickListener);
        passengerBinding.txtDone.setOnClickListener(clickListener);

        passengerBinding.imageAdd.setOnClickListener(clickListener);
        passengerBinding.imageAddChild.setOnClickListener(clickListener);
        passengerBinding.imageAddInfant.setOnClickListener(clickListener);

        passengerBinding.imageRemove.setOnClickListener(clickListener);
        passengerBinding.imgRemoveChild.setOnClickListener(clickListener);
        passengerBinding.imgRemoveInfant.setOnClickListener(clickListener);
        //endregion

        //region cabin list
        if (cabinList != null && cabinList.size() > 0) {
            // Applied below, once cabinRecycler is assigned.
        } else {
            try {
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.setmActivityContext((AppCompatActivity) getActivity());
                apiRequest.setBaseUrl(AppConfig.flightApiUrl);
                // Fetches cabin types relative to the flight API base URL, with the module
                // headers, and decodes them through FlightCabinListTypeToken.
                apiRequest.setUrl("air/CabinTypes");
                apiRequest.setHeaders(ModuleIdParams.getModuleIdParamsC());
                apiRequest.setResponseType(new FlightCabinListTypeToken());
                ApiClient.getInstance().get(apiRequest, new ApiCallback() {
                    @Override
                    public void onFailure(AppException e) {
                    }

                    @Override
                    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // A null response is ignored, and the failure paths do nothing, so the
                        // class list stays empty in both cases.
                        if (response != null) {
                            // The unchecked casts assume the response is a CommonJsonArrayModel of
                            // cabin items.
                            ArrayList<FlightCabinListModel> items = (ArrayList<FlightCabinListModel>) ((CommonJsonArrayModel<FlightCabinListModel>) response).getData();
                            cabinList = items;
                            setupCabinList();
                        }
                    }
                }, true);
            } catch (Exception e) {
            }
        }
        //endregion

        //region class dialog
        classDialog = new BottomSheetDialog(activity, R.style.EliteSdkAppBottomSheetDialogTheme);
        classListBinding = ClassListBinding.inflate(getLayoutInflater(), null, false);
        classDialog.setContentView(classListBinding.getRoot());
        Utils.screenRecordingDisable(classDialog.getWindow(), getContext());

        classSheetBehavior = BottomSheetBehavior.from(classListBinding.bottomSheet);

        classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        classSheetBehavior.setHideable(false);
        classSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Same snap-back as the passenger sheet.
                if (slideOffset < -0.5) {
                    classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // Assigned before setupCabinList runs for a list that is already filled.
        cabinRecycler = classListBinding.recCabin;
        if (cabinList != null && cabinList.size() > 0) {
            setupCabinList();
        }
        //endregion

        FragmentActivity fragmentActivity = getActivity();
        // Cleared first so that a re-created view does not append a second pair of tabs.
        tabItems.clear();
        FlightSearchFragment firstFragment = new FlightSearchFragment();
        String title = getString(R.string.elite_sdk_tab_single_way);
        tabItems.add(new FlightHomeModel(firstFragment, title));
        FlightSearchFragment secondFragment = new FlightSearchFragment();
        title = getString(R.string.elite_sdk_tab_return);
        tabItems.add(new FlightHomeModel(secondFragment, title));
        FlightTabsAdapter adapter = new FlightTabsAdapter(fragmentActivity, tabItems);
        flightHomeBinding.viewPager.setAdapter(adapter);
        // Tab labels come from tabItems by position.
        new TabLayoutMediator(flightHomeBinding.tabLayout, flightHomeBinding.viewPager, (tab, position) -> tab.setText(tabItems.get(position).getTabTitle())).attach();
        // Keeps one page on each side alive, so with two tabs both search forms stay created.
        flightHomeBinding.viewPager.setOffscreenPageLimit(1);
        // Seeds the adult count so the model holds at least one adult before any Done.
        travellerModel.setAdultCount(adultCount);

        flightHomeBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                flightHomeBinding.viewPager.setCurrentItem(tab.getPosition());
                // Position 1 is the return tab, matching the order in tabItems.
                if (tab.getPosition() == 1) {
                    returnTabSelected = true;
                } else {
                    returnTabSelected = false;
                }
                // Saves on each change so the view model reflects the visible tab.
                saveTravellerSelection(returnTabSelected, travellerModel, flightClass);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        flightHomeBinding.searchButton.setOnClickListener(clickListener);
    }
}
