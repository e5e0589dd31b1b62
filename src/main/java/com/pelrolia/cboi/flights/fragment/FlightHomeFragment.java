/*
 * Runs the flight search home screen: a two-tab pager (single way and return) hosting
 * SingleReturnWayFragment pages, a passenger bottom sheet for adult, child and infant counts, and
 * a class bottom sheet listing cabin types loaded from "air/CabinTypes" when no cached list
 * exists. Other screens get the current choices as events: each change posts a new
 * FlightHomeFragment carrying returnTrip, travellerModel and selectedCabinName on the default
 * EventBus. onCreateView binds views and publishes the static instance, onActivityCreated builds
 * both sheets and the pager, and onResume gives the static cabinList a fresh list for the network
 * response to fill. onDestroy clears the static state and dismisses both dialogs.
 */
package com.pelrolia.cboi.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomNonScrollViewPager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.activity.FlightActivity;
import com.pelrolia.cboi.flights.adapter.CabinListAdapter;
import com.pelrolia.cboi.flights.adapter.FlightHomeAdapter;
import com.pelrolia.cboi.flights.model.FlightCabinListModel;
import com.pelrolia.cboi.flights.model.FlightHomeModel;
import com.pelrolia.cboi.flights.model.TravellerTempModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the sheet and search views, and for the alert dialogs it
 * shows.
 */
public class FlightHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, CabinListAdapter.OnItemClickListener {

    @BindView(R2.id.viewPager)
    public CustomNonScrollViewPager mViewPager;
    @BindView(R2.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R2.id.btnSearchFlights)
    public CustomButton mBtnSearchFlights;

    /**
     * Found in the passenger sheet during onActivityCreated, so they are null until then.
     */
    public ImageView adultMinusIcon, infantMinusIcon, childMinusIcon, infantPlusIcon, childPlusIcon, adultPlusIcon;
    public CustomTextView adultCountText, childCountText, infantCountText, cancelButton, doneButton;
    /**
     * Live counts edited in the passenger sheet; adultCount starts at 0 and is raised to 1 in
     * onActivityCreated.
     */
    public int adultCount, childCount, infantCount;
    /**
     * Counts last confirmed with Done; Cancel restores them, and they start at one adult, no
     * children and no infants.
     */
    private int savedAdultCount = 1, savedChildCount, savedInfantCount;
    /**
     * Rebuilt on each Done; for example 2 adults and 1 child give "2A 1C " with a trailing space
     * for the empty infant label.
     */
    public String passengerSummary = "", adultLabel = "", childLabel = "", infantLabel = "";
    public BottomSheetBehavior passengerSheetBehavior;
    public ConstraintLayout passengerSheet;
    public BottomSheetDialog passengerDialog;
    public View dialogView;
    public AppCompatActivity activity;
    public ArrayList<FlightHomeModel> tabs = new ArrayList<>();
    public RecyclerView cabinRecyclerView;
    public BottomSheetBehavior classSheetBehavior;
    public ConstraintLayout classSheet;
    public BottomSheetDialog classDialog;
    /**
     * Static, so it outlives a single fragment: onDestroy sets it to null, onResume assigns an
     * empty list, and the cabin response fills that list.
     */
    public static ArrayList<FlightCabinListModel> cabinList;
    public CabinListAdapter cabinAdapter;
    public String selectedCabinName = "";
    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    public static FlightHomeFragment instance;
    public TravellerTempModel travellerModel = new TravellerTempModel();
    public boolean returnTrip;

    public FlightHomeFragment() {
    }

    /**
     * Builds a value-only instance used as an EventBus payload; it is never inflated or bound.
     */
    public FlightHomeFragment(Boolean returnTrip, TravellerTempModel travellerModel, String selectedCabinName) {
        this.returnTrip = returnTrip;
        this.travellerModel = travellerModel;
        this.selectedCabinName = selectedCabinName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_flight_home, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        instance = this;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The field defaults to 0, so the minimum of one adult is set here.
        if (adultCount < 1) {
            adultCount = 1;
        }

        Utils.dividerForTabLayout(mTabLayout, activity);
        passengerDialog = new BottomSheetDialog(activity, R.style.EliteSdkAppBottomSheetDialogTheme);
        // The passenger sheet's views and listeners must be wired before the counts can be shown
        // or changed.
        ConstraintLayout currentLayout = setupBottomSheet(passengerDialog, true);

        adultMinusIcon = currentLayout.findViewById(R.id.imageRemove);
        adultPlusIcon = currentLayout.findViewById(R.id.imageAdd);
        adultCountText = currentLayout.findViewById(R.id.txtValue);
        childMinusIcon = currentLayout.findViewById(R.id.imgRemoveChild);
        childPlusIcon = currentLayout.findViewById(R.id.imageAddChild);
        childCountText = currentLayout.findViewById(R.id.txtValueChild);
        infantMinusIcon = currentLayout.findViewById(R.id.imgRemoveInfant);
        infantPlusIcon = currentLayout.findViewById(R.id.imageAddInfant);
        infantCountText = currentLayout.findViewById(R.id.txtValueInfant);
        adultCountText.setText(String.valueOf(adultCount));
        childCountText.setText(String.valueOf(childCount));
        infantCountText.setText(String.valueOf(infantCount));
        cancelButton = currentLayout.findViewById(R.id.txtCancel);
        doneButton = currentLayout.findViewById(R.id.txtDone);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        adultPlusIcon.setOnClickListener(this);
        childPlusIcon.setOnClickListener(this);
        infantPlusIcon.setOnClickListener(this);
        adultMinusIcon.setOnClickListener(this);
        childMinusIcon.setOnClickListener(this);
        infantMinusIcon.setOnClickListener(this);

        // A non-empty cached list is reused and no request is sent.
        if (cabinList != null && cabinList.size() > 0) {
            setupCabinList();
        } else {
            try {
                Request<CommonJsonArrayModel<FlightCabinListModel>> request = new Request<>();
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl(ApiConfiguration.l);
                request.setUrl("air/CabinTypes");
                request.setHeaders(FcmExecutors.X());
                TypeToken<CommonJsonArrayModel<FlightCabinListModel>> token = new TypeToken<CommonJsonArrayModel<FlightCabinListModel>>() {
                };
                request.setResponseType(token);
                // The result reaches CabinListResponseListener; if building the request throws, no
                // request is sent.
                NetworkService.getInstance().postRequest(request, new CabinListResponseListener(), true);
            } catch (Exception ex) {
            }
        }

        // Bottom sheet for cabin/class selection
        classDialog = new BottomSheetDialog(activity, R.style.EliteSdkAppBottomSheetDialogTheme);
        // This call replaces dialogView, so from here on it refers to the class sheet layout.
        currentLayout = setupBottomSheet(classDialog, false);
        cabinRecyclerView = currentLayout.findViewById(R.id.recCabin);

        // Clearing first stops tabs from piling up if this method runs again on the same instance.
        tabs.clear();
        tabs.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.elite_sdk_tab_single_way)));
        tabs.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.elite_sdk_tab_return)));
        // Both tabs use the same page type; the trip kind comes from returnTrip in the posted
        // events.
        mViewPager.setAdapter(new FlightHomeAdapter(getChildFragmentManager(), tabs));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Stores the starting adult count in the model before the user confirms anything in the
        // sheet.
        travellerModel.setAdultCount(adultCount);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the single way tab; any other position means a return trip.
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
                } else {
                    returnTrip = true;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting posts the same event again, so listeners get the current choices
                // even when the tab did not change.
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
                } else {
                    returnTrip = true;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
                }
            }
        });
        mBtnSearchFlights.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static fields are cleared so the next instance starts without stale cabins or a
        // dangling instance.
        cabinList = null;
        instance = null;
        returnTrip = false;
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
        cabinList = new ArrayList<>();
        // The numeric arguments are passed through unchanged; the title is the flight toolbar
        // string.
        FlightUtils.configureFlightView(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
    }

    @Override
    public void onClick(View view) {
        if (view == adultPlusIcon) {
            // Adults plus children may not pass 9, and infants are not counted; for example 5
            // adults and 4 children block both plus buttons.
            if (adultCount + childCount >= 9) {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_maximum_flight_passanger_count), this);
                return;
            } else {
                adultCount = adultCount + 1;
                adultCountText.setText(String.valueOf(adultCount));
            }
        } else if (view == childPlusIcon) {
            if (adultCount + childCount >= 9) {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_maximum_flight_passanger_count), this);
                return;
            } else {
                childCount = childCount + 1;
                childCountText.setText(String.valueOf(childCount));
            }
        } else if (view == infantPlusIcon) {
            // Infants may not outnumber adults: with 2 adults and 2 infants another infant is
            // refused.
            if (infantCount < adultCount) {
                infantCount = infantCount + 1;
            } else {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_infant_count_exceed), this);
            }
            // The text is refreshed even when the increase was refused, which leaves it unchanged.
            infantCountText.setText(String.valueOf(infantCount));
        } else if (view == adultMinusIcon) {
            if (adultCount == 1) {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_minimum_limit), this);
                return;
            }
            // Keeps infants at or below adults after the decrease: 2 adults with 2 infants is
            // refused, while 3 adults with 2 infants goes down to 2 adults.
            if (adultCount <= infantCount) {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_infant_count), this);
                return;
            }
            adultCount = adultCount - 1;
            adultCountText.setText(String.valueOf(adultCount));
        } else if (view == childMinusIcon) {
            // Children and infants stop at zero without an alert.
            if (childCount == 0) {
                return;
            }
            childCount = childCount - 1;
            childCountText.setText(String.valueOf(childCount));
        } else if (view == infantMinusIcon) {
            if (infantCount == 0) {
                return;
            }
            infantCount = infantCount - 1;
            infantCountText.setText(String.valueOf(infantCount));
        } else if (view == cancelButton) {
            // Cancel throws away unconfirmed edits by restoring the counts saved on the last Done.
            adultCount = savedAdultCount;
            childCount = savedChildCount;
            infantCount = savedInfantCount;
            adultCountText.setText(String.valueOf(adultCount));
            childCountText.setText(String.valueOf(childCount));
            infantCountText.setText(String.valueOf(infantCount));
            dismissDialog(true);
        } else if (view == doneButton) {
            try {
                // Clears the labels so a count that dropped to zero leaves no text from the
                // previous Done.
                if (!passengerSummary.equals("")) {
                    passengerSummary = "";
                }
                if (!adultLabel.equals("")) {
                    adultLabel = "";
                }
                if (!childLabel.equals("")) {
                    childLabel = "";
                }
                if (!infantLabel.equals("")) {
                    infantLabel = "";
                }
                if (adultCount > 0) {
                    adultLabel = adultCount + "A";
                }
                if (childCount > 0) {
                    childLabel = childCount + "C";
                }
                if (infantCount > 0) {
                    infantLabel = infantCount + "I";
                }
                // Adults only: spell out the label instead of the short form
                if (adultCount > 0 && childCount == 0 && infantCount == 0) {
                    adultLabel = (adultCount == 1) ? "1 Adult" : adultCount + " Adults";
                }
                // With adults only, 1 adult gives "1 Adult" followed by two spaces and 3 adults
                // give "3 Adults" followed by two spaces; 2 adults, 1 child and 1 infant give "2A
                // 1C 1I".
                passengerSummary = adultLabel + " " + childLabel + " " + infantLabel;
                travellerModel.setPassenger(passengerSummary);
                travellerModel.setAdultCount(adultCount);
                travellerModel.setChildrenCount(childCount);
                travellerModel.setInfantCount(infantCount);
                // Saving only on Done is what lets Cancel roll back later edits.
                savedAdultCount = adultCount;
                savedChildCount = childCount;
                savedInfantCount = infantCount;
                EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
            } catch (Exception ex) {
                // On an exception the event is not posted and the sheet stays open.
                return;
            }
            dismissDialog(true);
        } else if (view == mBtnSearchFlights) {
            // Relies on the static instance of the single or return page being set; the detail
            // list is opened only when that page validates.
            if (SingleReturnWayFragment.instance.validate()) {
                ((FlightActivity) getActivity()).changeFragment(new FlightDetailListFragment(FlightUtils.f), R.id.flight_containerBase, true);
            }
        }
    }

    /**
     * Handles the cabin type response; every failure path ends the host activity.
     */
    public class CabinListResponseListener implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onDataReceived(Object data) {
            CommonJsonArrayModel<FlightCabinListModel> cabinListModel = ((CommonJsonArrayModel<FlightCabinListModel>) data);
            if (getActivity() != null) {
                // The alert uses this listener, so dismissing it finishes the activity through
                // onClick below.
                if (cabinListModel == null || !cabinListModel.isSuccess() || cabinListModel.getData() == null) {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_txt_something_went_wrong), this);
                    // A null, unsuccessful or data-less response ends the flight flow once the
                    // alert is dismissed.
                } else {
                    // The data is added only when cabinList is non-null; after onDestroy has
                    // cleared it, the response is dropped.
                    if (cabinList != null) {
                        cabinList.clear();
                        cabinList.addAll(cabinListModel.getData());
                        setupCabinList();
                    }
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null) {
                Utils.getToastMsg(activity, error.getMessage(), 0);
                // The error message is shown as a toast and the flow closes.
                activity.finish();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            activity.finish();
        }

        /**
         * Any object response also ends the activity while the fragment is attached.
         */
        @Override
        public void onResponse(CommonJsonObjModel model) {
            if (getActivity() != null) {
                activity.finish();
            }
        }
    }

    /**
     * Needs a non-empty cabinList whenever no cabin is selected yet, because the first entry
     * becomes the default and is marked checked; the summary written here has no space, for
     * example "1Adult".
     */
    public void setupCabinList() {
        passengerSummary = adultCount + "" + "Adult";
        travellerModel.setPassenger(passengerSummary);
        if (selectedCabinName.equals("")) {
            selectedCabinName = cabinList.get(0).getName();
            cabinList.get(0).setChecked(true);
        }
        // Posts so that listeners receive the default cabin and passenger summary.
        EventBus.getDefault().post(new FlightHomeFragment(returnTrip, travellerModel, selectedCabinName));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cabinRecyclerView.setLayoutManager(layoutManager);
        cabinAdapter = new CabinListAdapter(cabinList, this);
        cabinRecyclerView.setHasFixedSize(true);
        cabinRecyclerView.setAdapter(cabinAdapter);
        cabinRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Inflates the class layout when isPassengerValue is false and the passenger layout otherwise,
     * and returns that layout's sheet view.
     */
    public final ConstraintLayout setupBottomSheet(BottomSheetDialog dialog, boolean isPassengerValue) {
        if (!isPassengerValue) {
            dialog.setContentView(dialogView = getLayoutInflater().inflate(R.layout.elite_sdk_dialog_class_list, null));
            classSheet = dialogView.findViewById(R.id.class_bottom_sheet);
            classSheetBehavior = BottomSheetBehavior.from(classSheet);
            // Opens fully expanded and cannot be hidden by a swipe.
            classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            classSheetBehavior.setHideable(false);
            classSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View view, float v) {

                }

                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    // Keep the sheet expanded while it is dragged
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Skipping the collapsed state plus forcing expanded stops a drag from
                        // shrinking or closing the sheet.
                        classSheetBehavior.setSkipCollapsed(true);
                        classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            return classSheet;
        } else {
            dialog.setContentView(dialogView = getLayoutInflater().inflate(R.layout.elite_sdk_dialog_passenger_list, null));
            // Not cancelable, so the passenger sheet closes only through Cancel or Done.
            dialog.setCancelable(false);
            passengerSheet = dialogView.findViewById(R.id.bottom_sheet);
            passengerSheetBehavior = BottomSheetBehavior.from(passengerSheet);
            passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            passengerSheetBehavior.setHideable(false);
            passengerSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View view, float v) {

                }

                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    // Keep the sheet expanded while it is dragged
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            return passengerSheet;
        }
    }

    /**
     * Hides rather than dismisses, so the same dialog and its views can be shown again; true picks
     * the passenger dialog, false the class dialog.
     */
    public void dismissDialog(boolean passenger) {
        BottomSheetDialog tmpPassengerDialog = passenger ? passengerDialog : classDialog;
        tmpPassengerDialog.hide();
    }

    /**
     * Closes the limit alerts raised by the passenger buttons without further action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
