/*
 * Shows a filter screen for a list of buses passed in the arguments and narrows that list by
 * departure slot, bus type, fare, operator and m-ticket. initUI builds each section's choices
 * either from selections saved earlier in the static filterHolder or from the buses themselves,
 * and binds them to three RecyclerViews, a price seek bar and a checkbox. Pressing apply runs a
 * fixed chain: departure slot, bus type, price, operator, then m-ticket. Each stage passes its
 * whole input on when nothing is chosen, and shows the no-bus-found toast and stops when its own
 * result is empty. The final stage sorts the remaining buses, publishes them through the
 * activity-scoped BusViewModel and pops the back stack, while each stage writes its selections
 * back to filterHolder.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.BusNameModel;
import com.talletor.bus.model.BusTypeModel;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.FlightFilteredStopsModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * onClick tells the four controls apart by comparing the clicked view with the binding's fields.
 * Every instance field below holds state for one filter session; the two static fields are shared
 * by all instances in the process.
 */
public final class BusFilterFragment extends BaseFragment implements View.OnClickListener {
    public Bundle arguments;
    /**
     * Rounded total fare, base fare plus tax, of the first bus after setupPriceRange sorts the
     * list. It becomes the shown minimum when no price filter was saved.
     */
    public double fareFloor = 0.0;
    /**
     * Saved price bounds, taken from filterHolder only when isFilterApplied is set. Otherwise both
     * stay 0, which sends setupPriceRange down its default branch.
     */
    public double filterMaxPrice = 0.0;
    public double filterMinPrice = 0.0;
    /**
     * Rounded total fare of the last bus in that sorted list, used as the seek bar's maximum.
     */
    public double fareCeiling = 0.0;
    /**
     * Result wrapper handed to the view model. applyFilteredBuses fills it with sortedBusList and
     * marks it as filtered.
     */
    public final BusFilterResultModel sortedBuses = new BusFilterResultModel();
    public boolean isFilterApplied;
    /**
     * The buses from the arguments. Every filter run and every rebuild of the bus-type list starts
     * again from this full list.
     */
    public ArrayList busList;
    /**
     * Scratch list shared by setupPriceRange and applyFilteredBuses. Each of them clears and
     * refills it before sorting.
     */
    public final ArrayList sortedBusList = new ArrayList<>();
    public ArrayList departureSelection;
    public ArrayList busTypeSelection;
    public ArrayList operatorSelection;
    public String[] departureLabels;
    public String[] busTypeLabels;
    /**
     * Because this field is static, the saved choices outlive this fragment and are read back by
     * the next instance opened with isFilterApply set.
     */
    public static SelectBusFilterHolderModel filterHolder = new SelectBusFilterHolderModel();
    /**
     * Gate for the departure stage. updateSelections(0) collects chosen slots only while this is
     * true; when it is false, selectedDepartureLabels stays empty and apply skips straight to the
     * bus-type stage.
     */
    public static boolean isDepartureFilterApplied;
    public CustomTextView resetView;

    public FragmentBusFilterBinding binding;
    public AppCompatActivity mActivity;
    public BusViewModel viewModel;

    public ArrayList mDepartureList = new ArrayList<>();
    public ArrayList mBusTypeList = new ArrayList<>();
    public ArrayList mOperatorList = new ArrayList<>();

    public FlightStopsAdapter3 departureAdapter;
    /**
     * Names chosen at apply time. updateSelections rebuilds them from the isSelected flags of the
     * matching list before each stage uses them.
     */
    public final ArrayList selectedBusTypeNames = new ArrayList<>();
    public final ArrayList selectedDepartureLabels = new ArrayList<>();
    public final ArrayList selectedOperatorNames = new ArrayList<>();

    public BusNameAdapter busTypeAdapter;
    public BusNameAdapter operatorAdapter;
    /**
     * Inclusive hour bounds of the departure slot that onClick is currently matching against.
     */
    public int minDepartureHour;
    public int maxDepartureHour;
    /**
     * Price bounds shown under the seek bar. A maximum of 0 ends up in filterHolder and means no
     * upper price filter.
     */
    public double selectedMinPrice, selectedMaxPrice, selectedPriceDraft;
    /**
     * Starting state of the m-ticket checkbox, restored from filterHolder. The filter stage reads
     * the checkbox itself rather than this field.
     */
    public boolean mTicketOnly;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusFilterFragment() {
    }

    /**
     * Puts the bundle into the fragment's arguments, where onCreate reads it back.
     */
    public BusFilterFragment(Bundle args) {
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because onCreate runs before onCreateView, and initUI needs the bus list
        // stored in these arguments.
        arguments = getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_filter, container, false);
        // Labelled block: each required child view is looked up in turn, and the first null breaks
        // out with id still holding that view's id, which the exception below names. Views that
        // are checked but not kept only have to exist in the layout.
        int id;
        missingId:
        {
            id = R.id.btnApplyFilter;
            CustomButton btnApplyFilter = ViewBindings.findChildViewById(view, id);
            if (btnApplyFilter == null) {
                break missingId;
            }
            id = R.id.cbmTicket;
            AppCompatCheckBox cbmTicket = ViewBindings.findChildViewById(view, id);
            if (cbmTicket == null) {
                break missingId;
            }
            id = R.id.imgDown2;
            CustomImageView imgDown2 = ViewBindings.findChildViewById(view, id);
            if (imgDown2 == null) {
                break missingId;
            }
            id = R.id.layout_bus_operator;
            ConstraintLayout layoutBusOperator = ViewBindings.findChildViewById(view, id);
            if (layoutBusOperator == null) {
                break missingId;
            }
            id = R.id.layout_bus_type;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rec_bus_operator;
            RecyclerView recBusOperator = ViewBindings.findChildViewById(view, id);
            if (recBusOperator == null) {
                break missingId;
            }
            id = R.id.rec_bus_type;
            RecyclerView recBusType = ViewBindings.findChildViewById(view, id);
            if (recBusType == null) {
                break missingId;
            }
            id = R.id.rec_departure_time;
            RecyclerView recDepartureTime = ViewBindings.findChildViewById(view, id);
            if (recDepartureTime == null) {
                break missingId;
            }
            id = R.id.skPrice1;
            AppCompatSeekBar skPrice1 = ViewBindings.findChildViewById(view, id);
            if (skPrice1 == null) {
                break missingId;
            }
            id = R.id.txt_all;
            CustomTextView txtAll = ViewBindings.findChildViewById(view, id);
            if (txtAll == null) {
                break missingId;
            }
            id = R.id.txt_bus_type;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_clear;
            CustomTextView txtClear = ViewBindings.findChildViewById(view, id);
            if (txtClear == null) {
                break missingId;
            }
            id = R.id.txt_departure_time;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_m_ticket;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_max_price;
            CustomTextView txtMaxPrice = ViewBindings.findChildViewById(view, id);
            if (txtMaxPrice == null) {
                break missingId;
            }
            id = R.id.txt_min_price;
            CustomTextView txtMinPrice = ViewBindings.findChildViewById(view, id);
            if (txtMinPrice == null) {
                break missingId;
            }
            id = R.id.txt_price;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_title_operator;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider1;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider4;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider5;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // Only the views that this class later touches are stored in the binding.
            binding = new FragmentBusFilterBinding((ConstraintLayout) view, btnApplyFilter, cbmTicket,
                    imgDown2, layoutBusOperator, recBusOperator, recBusType, recDepartureTime, skPrice1,
                    txtAll, txtClear, txtMaxPrice, txtMinPrice);
            // The cast is unchecked, so the host must be an AppCompatActivity.
            mActivity = (AppCompatActivity) getActivity();
            // initUI runs before onViewCreated, so viewModel is still null at this point. It is
            // first used when apply publishes a result.
            initUI();
            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resets the selection lists, loads the buses and labels, then fills each section from saved
     * selections or from busList and wires the listeners. A section that throws while being built
     * is skipped by its own catch, and the remaining sections are still set up.
     */
    public final void initUI() {
        departureSelection = new ArrayList<>();
        departureSelection.clear();
        busTypeSelection = new ArrayList<>();
        busTypeSelection.clear();
        filterMaxPrice = 0.0;
        filterMinPrice = 0.0;
        operatorSelection = new ArrayList<>();
        operatorSelection.clear();

        // Without the bus_detail_list key, busList keeps its current value, which is null on first
        // use. The builders below then fail inside their try blocks.
        if (arguments != null && arguments.containsKey("bus_detail_list")) {
            busList = arguments.getParcelableArrayList("bus_detail_list");
            isFilterApplied = arguments.getBoolean("isFilterApply");
        }
        // The code below indexes departureLabels 0 to 7 and busTypeLabels 0 to 8, so these
        // resource arrays must be at least that long.
        departureLabels = getResources().getStringArray(R.array.elite_sdk_departure_filter);
        busTypeLabels = getResources().getStringArray(R.array.elite_sdk_bus_type_filter);

        binding.recDepartureTime.setLayoutManager(new LinearLayoutManager(
                mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.recBusType.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recBusOperator.setLayoutManager(new LinearLayoutManager(mActivity));

        // Restores the previous session's choices from the static holder in place of the fresh
        // empty lists.
        if (isFilterApplied) {
            departureSelection = filterHolder.getmBusDepartureList();
            busTypeSelection = filterHolder.getmSelectedBusType();
            filterMinPrice = filterHolder.getmMinSeekPrice();
            filterMaxPrice = filterHolder.getmMaxSeekPrice();
            mTicketOnly = filterHolder.isMTicket;
            operatorSelection = filterHolder.getmSelectedBusOperator();
        }
        ArrayList departureSource = departureSelection;
        mDepartureList.clear();
        ArrayList departureStops = new ArrayList();
        departureStops.clear();

        addDepartureStops(departureStops);
        // A non-empty saved list is used as it is, without copying. Otherwise the four default
        // slots are shown, all unselected.
        if (departureSource != null && departureSource.size() > 0) {
            mDepartureList = departureSource;
        } else {
            mDepartureList.addAll(departureStops);
        }

        departureAdapter = new FlightStopsAdapter3(mActivity, mDepartureList, this);
        binding.recDepartureTime.setHasFixedSize(true);
        binding.recDepartureTime.setAdapter(departureAdapter);
        ArrayList busTypeSource = busTypeSelection;

        try {
            mBusTypeList.clear();
            // Same choice as for departures: a saved non-empty list is reused, or a fresh list is
            // built with nothing selected.
            if (busTypeSource != null && busTypeSource.size() > 0) {
                mBusTypeList = busTypeSource;
            } else {
                mBusTypeList.addAll(buildBusTypeFilters(busList, false));
            }
            // On a repeat build the existing adapter is reused and only told to redraw.
            if (busTypeAdapter == null) {
                busTypeAdapter = new BusNameAdapter(mActivity, mBusTypeList);
            } else {
                busTypeAdapter.notifyDataSetChanged();
            }
            binding.recBusType.setAdapter(busTypeAdapter);
        } catch (Exception ignored) {
        }

        // Must run after busList is loaded, because setupPriceRange sorts a copy of that list.
        setupPriceRange(filterMinPrice, filterMaxPrice);
        binding.skPrice1.setOnSeekBarChangeListener(new PriceSeekBarListener(this));

        ArrayList operatorSource = operatorSelection;
        try {
            mOperatorList.clear();
            if (operatorSource != null && operatorSource.size() > 0) {
                mOperatorList = operatorSource;
            } else {
                mOperatorList.addAll(buildOperatorList(busList));
            }

            if (operatorAdapter == null) {
                operatorAdapter = new BusNameAdapter(mActivity, mOperatorList);
            } else {
                operatorAdapter.notifyDataSetChanged();
            }
            binding.recBusOperator.setAdapter(operatorAdapter);

            // Only the first operator's selection decides whether the list starts expanded
            boolean firstSelected = false;
            Iterator iterator = mOperatorList.iterator();
            if (iterator.hasNext()) {
                firstSelected = ((BusNameModel) iterator.next()).isSelected();
            }

            // The arrow is turned here when the list starts open, which keeps it in step with
            // onClick, since onClick turns it 180 degrees on every tap.
            if (firstSelected) {
                binding.recBusOperator.setVisibility(View.VISIBLE);
                binding.imgDown2.setRotation(binding.imgDown2.getRotation() + 180);
            } else {
                binding.recBusOperator.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        // The box is checked before its listener is attached, so restoring the saved state does
        // not fire the listener.
        binding.cbmTicket.setChecked(mTicketOnly);
        binding.cbmTicket.setOnCheckedChangeListener(new TicketToggleListener());

        binding.btnApplyFilter.setOnClickListener(new ClickListenerWrapper(this, 0));
        binding.txtClear.setOnClickListener(new ClickListenerWrapper(this, 1));
        binding.txtAll.setOnClickListener(new ClickListenerWrapper(this, 2));
        binding.layoutBusOperator.setOnClickListener(new ClickListenerWrapper(this, 3));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the host activity, so it is the same instance that other
        // fragments of that activity get from ViewModelProvider.
        viewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);
    }

    /**
     * Sorts a copy of busList with comparator 19, takes the first and last entries as the fare
     * floor and ceiling, and sets up the seek bar and labels. A positive maxPrice means a saved
     * filter: the bar is set to that maximum and the bounds go back into filterHolder. Otherwise
     * the bar starts at 0 and the floor is used as the minimum.
     */
    public final void setupPriceRange(double minPrice, double maxPrice) {
        ArrayList priceList = sortedBusList;

        try {
            if (priceList.size() > 0) {
                priceList.clear();
            }
            // A null busList fails here and an empty one fails at get below. In either case the
            // catch leaves the seek bar and price labels as they were.
            priceList.addAll(busList);
            Collections.sort(priceList, new SortComparator(19));

            if (maxPrice > 0) {
                selectedMinPrice = minPrice;
                selectedMaxPrice = maxPrice;

                // The total is rounded to a whole number. For example, a base fare of 480.4 plus
                // tax of 24.3 gives 504.7, which rounds to 505.
                BusModel lastBus = (BusModel) priceList.get(priceList.size() - 1);
                fareCeiling = Math.round(lastBus.getBusStatus().getBaseFares().get(0)
                        + lastBus.getBusStatus().getTotalTax());

                filterHolder.setmMaxSeekPrice(selectedMaxPrice);
                filterHolder.setmMinSeekPrice(selectedMinPrice);
                binding.skPrice1.setMax((int) fareCeiling);
                binding.skPrice1.setProgress((int) selectedMaxPrice);

            } else {
                BusModel firstBus = (BusModel) priceList.get(0);
                fareFloor = Math.round(firstBus.getBusStatus().getBaseFares().get(0)
                        + firstBus.getBusStatus().getTotalTax());

                BusModel lastBus = (BusModel) priceList.get(priceList.size() - 1);
                fareCeiling = Math.round(lastBus.getBusStatus().getBaseFares().get(0)
                        + lastBus.getBusStatus().getTotalTax());

                selectedMinPrice = fareFloor;
                selectedMaxPrice = 0.0;

                binding.skPrice1.setMax((int) fareCeiling);
                filterHolder.setmMaxSeekPrice(selectedMaxPrice);
                filterHolder.setmMinSeekPrice(selectedMinPrice);
                binding.skPrice1.setProgress(0);
            }

            // Both prices are cast to int before formatting, so any fraction is dropped: a saved
            // minimum of 504.7 is shown as 504.
            binding.txtMinPrice.setText(getString(R.string.elite_sdk_Rs) + " " +
                    Utils.priceFormatter((int) selectedMinPrice));
            binding.txtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " +
                    Utils.priceFormatter((int) selectedMaxPrice));
        } catch (Exception ignored) {
        }
    }

    /**
     * Final step of the apply chain. It copies the result into sortedBusList, sorts it with
     * comparator 20, wraps it in sortedBuses and hands it to the view model.
     */
    public final void applyFilteredBuses(ArrayList result) {

        try {
            // An empty result publishes nothing and leaves this screen open, without a toast.
            if (result.size() > 0) {
                BusFilterResultModel resultModel = sortedBuses;
                ArrayList detailList = sortedBusList;

                detailList.clear();
                detailList.addAll(result);
                Collections.sort(detailList, new SortComparator(20));

                resultModel.setBusDetailsList(detailList);
                resultModel.setFilterApply(true);

                // The result is published before the back stack is popped. The pop casts the host
                // to BusActivity, and any failure there is caught after the result has already
                // been set.
                viewModel.setBusFilterResult(resultModel);
                ((BusActivity) getActivity()).popBackStackEntries(1);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Groups buses into at most six entries keyed by busTypeLabels, each entry carrying the lowest
     * total fare seen for its group and the given selected flag. For example, an AC bus at 600 and
     * another at 550 give one busTypeLabels[0] entry priced 550. Only groups that some bus falls
     * into appear in the result.
     */
    public final ArrayList buildBusTypeFilters(ArrayList source,
                                               boolean isSelected) {
        try {
            ArrayList result = new ArrayList<>();
            double min;

            ArrayList acList = new ArrayList();
            ArrayList nonAcList = new ArrayList();
            ArrayList sleeperList = new ArrayList();
            ArrayList seaterList = new ArrayList();
            ArrayList otherList = new ArrayList();
            ArrayList privateList = new ArrayList();

            // Each bus joins exactly one group from each of three pairs: AC or not, seating test,
            // and make test. Because every group list has a single fixed key, each list holds at
            // most one model.
            for (Object item : source) {
                BusModel bus = (BusModel) item;
                min = bus.getBusStatus().getBaseFares().get(0) + bus.getBusStatus().getTotalTax();

                if (bus.getBusType().isAc()) {
                    String key = busTypeLabels[0];
                    if (!updateExistingCompany(acList, key, min)) {
                        acList.add(new BusNameModel(key, min, isSelected));
                    }
                } else {
                    String key = busTypeLabels[1];
                    if (!updateExistingCompany(nonAcList, key, min)) {
                        nonAcList.add(new BusNameModel(key, min, isSelected));
                    }
                }

                // Seating equal to busTypeLabels[8], ignoring case, goes to the busTypeLabels[3]
                // group; any other seating goes to busTypeLabels[2].
                if (!bus.getBusType().getSeating().equalsIgnoreCase(busTypeLabels[8])) {
                    String key = busTypeLabels[2];
                    if (!updateExistingCompany(sleeperList, key, min)) {
                        sleeperList.add(new BusNameModel(key, min, isSelected));
                    }
                } else {
                    String key = busTypeLabels[3];
                    if (!updateExistingCompany(seaterList, key, min)) {
                        seaterList.add(new BusNameModel(key, min, isSelected));
                    }
                }

                String make = bus.getBusType().getMake();
                // The make is lowercased but the labels are not, so only a lowercase label can
                // ever match here.
                if (make.toLowerCase().contains(busTypeLabels[7])
                        || make.toLowerCase().contains(busTypeLabels[6])) {
                    String key = busTypeLabels[4];
                    if (!updateExistingCompany(privateList, key, min)) {
                        privateList.add(new BusNameModel(key, min, isSelected));
                    }
                } else {
                    String key = busTypeLabels[5];
                    if (!updateExistingCompany(otherList, key, min)) {
                        otherList.add(new BusNameModel(key, min, isSelected));
                    }
                }
            }

            // The result order is fixed: sleeperList, seaterList, acList, nonAcList, privateList,
            // then otherList.
            result.addAll(sleeperList);
            result.addAll(seaterList);
            result.addAll(acList);
            result.addAll(nonAcList);
            result.addAll(privateList);
            result.addAll(otherList);
            return result;
        } catch (Exception ignored) {
        }
        // Any exception, such as a null field on a bus, gives null. The callers then fail at
        // addAll and catch that.
        return null;
    }

    /**
     * Builds one unselected entry per company name, compared ignoring case, priced at that
     * company's lowest total fare, then sorts the list with comparator 21. Returns null if any
     * step throws.
     */
    public static ArrayList buildOperatorList(ArrayList source) {
        try {
            double min;
            ArrayList result = new ArrayList();
            result.clear();

            for (Object o : source) {
                BusModel bus = (BusModel) o;
                min = bus.getBusStatus().getBaseFares().get(0) + bus.getBusStatus().getTotalTax();
                String operator = bus.getCompanyName();

                if (!updateExistingCompany(result, operator, min)) {
                    result.add(new BusNameModel(operator, min, false));
                }
            }

            Collections.sort(result, new SortComparator(21));
            return result;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Looks for an entry whose name equals the given name, ignoring case. If found, it lowers that
     * entry's price when the new price is smaller and returns true; otherwise it returns false so
     * the caller adds a new entry. For example, with an existing entry priced 700, a call at 650
     * sets the price to 650 and a call at 800 leaves it at 700, and both return true.
     */
    public static boolean updateExistingCompany(ArrayList list,
                                                String name, double price) {
        try {
            for (Object o : list) {
                BusNameModel model = (BusNameModel) o;

                if (model.getmCompanyName().equalsIgnoreCase(name)) {
                    if (model.getmPrice() > price) {
                        model.setmPrice(price);
                    }
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Backs the all and clear controls by rebuilding every bus-type entry with the given selected
     * flag. If the rebuild throws, the method returns before the adapter is notified.
     */
    public final void refreshBusTypeItems(boolean isChecked) {
        try {
            if (mBusTypeList.size() > 0) {
                // When mBusTypeList came from filterHolder, this clears and refills that same list
                // object.
                mBusTypeList.clear();
            }
            mBusTypeList.addAll(buildBusTypeFilters(busList, isChecked));
        } catch (Exception ignored) {
            return;
        }
        try {
            // Collects every name, selected or not. Apply rebuilds this list from the isSelected
            // flags in updateSelections(1) before it is used.
            selectedBusTypeNames.clear();
            if (mBusTypeList.size() > 0) {
                for (Object o : mBusTypeList) {
                    BusNameModel model = (BusNameModel) o;
                    if (!selectedBusTypeNames.contains(model.getmCompanyName())) {
                        selectedBusTypeNames.add(model.getmCompanyName());
                    }
                }
            }
            busTypeAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds four unselected slots, pairing departureLabels[i] with departureLabels[i + 4] for i
     * from 0 to 3. onClick maps the first four labels to hour ranges.
     */
    public final void addDepartureStops(ArrayList target) {
        target.add(new FlightFilteredStopsModel(departureLabels[0], departureLabels[4],
                false));
        target.add(new FlightFilteredStopsModel(departureLabels[1], departureLabels[5],
                false));
        target.add(new FlightFilteredStopsModel(departureLabels[2], departureLabels[6],
                false));
        target.add(new FlightFilteredStopsModel(departureLabels[3], departureLabels[7],
                false));
    }

    /**
     * Filter type 0 is departures, 1 is bus types and 2 is operators. Each type rebuilds its own
     * selected-name list from the isSelected flags and stores its list in filterHolder; any other
     * value does nothing.
     */
    public final void updateSelections(int filterType) {
        int index;
        if (filterType == 0) {
            selectedDepartureLabels.clear();
            // Both the label collection and the save to the holder depend on the static gate, so
            // with the gate off neither happens.
            if (isDepartureFilterApplied) {
                for (index = 0; index < mDepartureList.size(); index++) {
                    if (((FlightFilteredStopsModel) mDepartureList.get(index)).isDepartureSelected()) {
                        selectedDepartureLabels.add(((FlightFilteredStopsModel) mDepartureList.get(index)).getHeading());
                    }
                }
                filterHolder.setmBusDepartureList(mDepartureList);
            }
        } else if (filterType == 1) {
            selectedBusTypeNames.clear();
            for (index = 0; index < mBusTypeList.size(); index++) {
                if (((BusNameModel) mBusTypeList.get(index)).isSelected()) {
                    selectedBusTypeNames.add(((BusNameModel) mBusTypeList.get(index))
                            .getmCompanyName());
                }
            }
            filterHolder.setmSelectedBusType(mBusTypeList);
        } else if (filterType == 2) {
            selectedOperatorNames.clear();
            for (index = 0; index < mOperatorList.size(); index++) {
                if (((BusNameModel) mOperatorList.get(index)).isSelected()) {
                    selectedOperatorNames.add(((BusNameModel) mOperatorList.get(index))
                            .getmCompanyName());
                }
            }
            filterHolder.setmSelectedBusOperator(mOperatorList);
        }
    }

    /**
     * The operator header toggles the list and turns the arrow, the all and clear controls rebuild
     * the bus types, and apply starts the filter chain with the departure stage.
     */
    @Override
    public final void onClick(View view) {
        if (view == binding.layoutBusOperator) {
            if (binding.recBusOperator.getVisibility() == View.GONE) {
                binding.recBusOperator.setVisibility(View.VISIBLE);
            } else {
                binding.recBusOperator.setVisibility(View.GONE);
            }
            binding.imgDown2.setRotation(binding.imgDown2.getRotation() + 180);
        } else if (view == binding.txtAll) {
            refreshBusTypeItems(true);
        } else if (view == binding.txtClear) {
            refreshBusTypeItems(false);
        } else if (view == binding.btnApplyFilter) {
            // An empty bus list stops here with the toast, before any selection is read.
            if(busList.size() <= 0){
                Utils.getToastMsg(mActivity,getString(R.string.elite_sdk_filter_no_bus_found),
                        Toast.LENGTH_SHORT);
                return;
            }
            // Fills selectedDepartureLabels, which decides whether the departure stage runs at
            // all.
            updateSelections(0);
            ArrayList filteredList = new ArrayList();
            ArrayList source = busList;
            if (selectedDepartureLabels.size() > 0) {
                for (int index = 0; index < selectedDepartureLabels.size(); index++) {
                    String label = (String) selectedDepartureLabels.get(index);

                    // Labels are matched ignoring case. The four slots cover hours 1 to 5, 6 to
                    // 12, 13 to 18 and 19 to 24.
                    if (label.equalsIgnoreCase(departureLabels[0])) {
                        minDepartureHour = 1;
                        maxDepartureHour = 5;
                    } else if (label.equalsIgnoreCase(departureLabels[1])) {
                        minDepartureHour = 6;
                        maxDepartureHour = 12;
                    } else if (label.equalsIgnoreCase(departureLabels[2])) {
                        minDepartureHour = 13;
                        maxDepartureHour = 18;
                    } else if (label.equalsIgnoreCase(departureLabels[3])) {
                        minDepartureHour = 19;
                        maxDepartureHour = 24;
                    }

                    for (int idx = 0; idx <= source.size() - 1; idx++) {
                        String[] timeParts =
                                ((BusModel) source.get(idx))
                                        .getDepartureTime().split(" ")[1].split(":");
                        // Reads the part after the first space as HH:MM. For example, "06:30"
                        // gives hour 6 and minute 30, which the next step raises to hour 7, still
                        // inside the 6 to 12 slot. "12:30" becomes 13 and joins the 13 to 18 slot,
                        // while "05:45" keeps hour 5.
                        int hour = Integer.parseInt(timeParts[0]);
                        int min = Integer.parseInt(timeParts[1]);
                        // A departure past 6, 12 or 18 o'clock falls into the next slot
                        if (min > 0 && (hour == 6 || hour == 12 || hour == 18)) {
                            hour += 1;
                        }
                        // Midnight itself stays in the 19-24 slot and later times in that hour
                        // join the 1-5 slot.
                        if (hour == 0) {
                            hour = min > 0 ? 1 : 24;
                        }
                        // The non-zero checks mean that before any label has matched a slot, no
                        // bus is added. With several slots chosen, each bus is tested against each
                        // slot in turn.
                        if (minDepartureHour != 0 && maxDepartureHour != 0
                                && hour >= minDepartureHour
                                && hour <= maxDepartureHour) {
                            filteredList.add((BusModel) source.get(idx));
                        }
                    }
                }

                // Only a non-empty departure result moves on to the bus-type stage; an empty one
                // shows the toast and stops the chain.
                if (filteredList.size() > 0) {
                    filterByBusTypeSelection(filteredList);
                } else {
                    Utils.getToastMsg(mActivity,
                            getString(R.string.elite_sdk_filter_no_bus_found),
                            Toast.LENGTH_SHORT);
                }
            } else {
                // No departure slot was chosen, so the whole list goes on unfiltered.
                filterByBusTypeSelection(source);
            }
        }
    }

    /**
     * Keeps buses that have at least one tag equal, ignoring case, to a selected bus-type name,
     * then passes them to the price stage. With nothing selected the input passes through
     * unchanged; an empty match shows the toast and stops.
     */
    public final void filterByBusTypeSelection(ArrayList source) {
        try {
            ArrayList filteredList = new ArrayList();
            updateSelections(1);
            ArrayList selectedTypes = selectedBusTypeNames;

            try {
                if (selectedTypes.size() > 0) {
                    for (int idx = 0; idx <= source.size() - 1; idx++) {
                        // The tags are the bus's three group labels plus its raw make, so a
                        // selected name can match a group or a make.
                        ArrayList tags =
                                buildBusTypeTags(((BusModel) source.get(idx)).getBusType());

                        for (int i = 0; i <= selectedTypes.size() - 1; i++) {
                            String type = (String) selectedTypes.get(i);
                            for (int j = 0; j <= tags.size() - 1; j++) {
                                if (((String) tags.get(j)).equalsIgnoreCase(type)) {
                                    // A bus matching several selected names or tags is added only
                                    // once.
                                    if (!filteredList.contains(source.get(idx))) {
                                        filteredList.add((BusModel) source.get(idx));
                                    }
                                }
                            }
                        }
                    }

                    if (filteredList.size() > 0) {
                        filterByPriceRange(filteredList);
                    } else {
                        Utils.getToastMsg(mActivity,
                                getString(R.string.elite_sdk_filter_no_bus_found),
                                Toast.LENGTH_SHORT);
                    }
                } else {
                    filterByPriceRange(source);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Keeps buses whose total fare lies between the holder's minimum and maximum, both inclusive.
     * For example, with bounds 505 and 900, fares of 505 and 900 pass and 901 does not. An empty
     * input shows the toast.
     */
    public final void filterByPriceRange(ArrayList source) {
        if (source.size() > 0) {
            double totalFare;
            ArrayList filteredList = new ArrayList();
            // A maximum of 0 or less means no price limit was set, so the whole list moves on to
            // the operator stage.
            if (filterHolder.getmMaxSeekPrice() > 0) {
                int idx = 0;

                while (idx <= source.size() - 1) {
                    double totalTax = ((BusModel) source.get(idx)).getBusStatus().getTotalTax();
                    totalFare = ((BusModel) source.get(idx)).getBusStatus().getBaseFares().get(0) + totalTax;

                    try {
                        if (filterHolder.getmMinSeekPrice() != -1
                                && filterHolder.getmMaxSeekPrice() != -1
                                && totalFare <= filterHolder.getmMaxSeekPrice()
                                && totalFare >= filterHolder.getmMinSeekPrice()) {
                            filteredList.add((BusModel) source.get(idx));
                        }
                    } catch (Exception ignored) {
                    }

                    ++idx;
                }

                if (filteredList.size() > 0) {
                    filterByOperator(filteredList);
                } else {
                    Utils.getToastMsg(mActivity, getString(R.string.elite_sdk_filter_no_bus_found),
                            Toast.LENGTH_SHORT);
                }
            } else {
                filterByOperator(source);
            }
        } else {
            Utils.getToastMsg(mActivity, getString(R.string.elite_sdk_filter_no_bus_found),
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Keeps buses whose company name equals a selected operator, ignoring case, then hands them to
     * the m-ticket stage. With no operator selected, the input passes through unchanged.
     */
    public final void filterByOperator(ArrayList source) {
        try {
            updateSelections(2);
            ArrayList filteredList = new ArrayList();
            ArrayList selectedOperators = selectedOperatorNames;

            try {
                if (selectedOperators.size() > 0) {
                    for (int idx = 0; idx < source.size(); idx++) {
                        String operator = ((BusModel) source.get(idx)).getCompanyName();
                        for (int i = 0; i <= selectedOperators.size() - 1; i++) {
                            if (operator.equalsIgnoreCase((String) selectedOperators.get(i))) {
                                // A bus is added once for each selected name that matches its
                                // operator.
                                filteredList.add((BusModel) source.get(idx));
                            }
                        }
                    }

                    if (filteredList.size() > 0) {
                        filterByMTicket(filteredList);
                    } else {
                        Utils.getToastMsg(mActivity,
                                getString(R.string.elite_sdk_filter_no_bus_found),
                                Toast.LENGTH_SHORT);
                    }
                } else {
                    filterByMTicket(source);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Last filter stage before publishing. With the box unchecked, every bus moves on to
     * applyFilteredBuses.
     */
    public final void filterByMTicket(ArrayList source) {
        try {
            // This reads the checkbox itself, not mTicketOnly. When it is checked and no bus has
            // an m-ticket, nothing is published and the "no bus found" toast is shown.
            if (binding.cbmTicket.isChecked()) {
                ArrayList mTicketList = new ArrayList();
                for (int idx = 0; idx <= source.size() - 1; idx++) {
                    if (((BusModel) source.get(idx)).isMTicket()) {
                        mTicketList.add((BusModel) source.get(idx));
                    }
                }
                if (mTicketList.size() > 0) {
                    applyFilteredBuses(mTicketList);
                } else {
                    Utils.getToastMsg(mActivity,
                            getString(R.string.elite_sdk_filter_no_bus_found),
                            Toast.LENGTH_SHORT);
                }
            } else {
                applyFilteredBuses(source);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the tags a bus can be matched on: busTypeLabels[0] or [1], [2] or [3], [4] or [5] by
     * the same tests buildBusTypeFilters uses, plus the make as it stands. Returns null if any
     * step throws, which the caller's catch absorbs.
     */
    public final ArrayList buildBusTypeTags(BusTypeModel busType) {
        try {
            ArrayList tags = new ArrayList();
            if (busType.isAc()) {
                tags.add(busTypeLabels[0]);
            } else {
                tags.add(busTypeLabels[1]);
            }

            if (!busType.getSeating().equalsIgnoreCase(busTypeLabels[8])) {
                tags.add(busTypeLabels[2]);
            } else {
                tags.add(busTypeLabels[3]);
            }

            if (busType.getMake().toLowerCase().contains(busTypeLabels[6])
                    || busType.getMake().toLowerCase().contains(busTypeLabels[7])) {
                tags.add(busTypeLabels[4]);
            } else {
                tags.add(busTypeLabels[5]);
            }

            tags.add(busType.getMake());
            return tags;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calls FlightUtils with the arguments bundle and different integer values from onResume
        // whenever this screen is destroyed.
        FlightUtils.setupFlightHeader(mActivity, 2, arguments, 1, "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The header is set up again on each resume. Only a returned header view is searched for
        // the reset control.
        View headerView = FlightUtils.setupFlightHeader(mActivity, 3, arguments, 2, "");

        if (headerView != null) {
            resetView = headerView.findViewById(R.id.txtReset);
            // The reset listener is attached only when the header shows the reset text.
            if (resetView.getVisibility() == View.VISIBLE) {
                resetView.setOnClickListener(new ResetFilterClickListener(this));
            }
        }
    }
}
