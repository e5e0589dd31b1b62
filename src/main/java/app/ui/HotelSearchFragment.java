/*
 * Collects a hotel search (a destination, check-in and check-out dates, and rooms holding adults
 * and children), checks it, and opens the result list in a new fragment with the search packed
 * into its arguments. The destination sheet, the date pickers and the rooms bottom sheet call back
 * into this fragment and write shared fields: locationCode, checkInMillis and checkOutMillis,
 * displayCheckIn and displayCheckOut, and roomList. The search button then reads those fields
 * together with the visible field text. Request dates are taken from the text fields, while the
 * stay length comes from the millisecond fields, so setDates must have run for both to agree.
 * onResume seeds one room with one adult when roomList is empty and redraws the guest summary.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.AddRoomsModel;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.hotel.model.HotelListRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HotelSearchFragment extends BaseFragment implements DestinationSelectListener, ProgressCallback, View.OnClickListener {

    /**
     * View references built in onCreateView; null before then, and every handler below reads them.
     */
    public HotelSearchBinding binding;
    /**
     * Behaviour of the rooms sheet, built again each time the rooms field is tapped.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Views of the rooms sheet that is open now; addRoom uses it to hide the add button once there
     * are four rooms.
     */
    public BottomSheetBinding bottomSheetBinding;
    /**
     * Adapter over roomList for the rooms sheet, replaced on each open; addRoom appends through
     * its rooms list.
     */
    public RoomsAdapter roomsAdapter;
    /**
     * Check-in and check-out as returned by Utils.formatCalenderDate when the search runs, then
     * sent in the request and the bundle. setDates declares locals with these names, so it never
     * writes these fields.
     */
    public String checkInDate;
    public String checkOutDate;
    /**
     * Stay length in whole days, held as text and computed on each search.
     */
    public String duration;
    /**
     * Code of the destination chosen in the sheet; the text field holds only the name, so a search
     * sends this value.
     */
    public String locationCode;
    /**
     * Epoch milliseconds of the chosen dates, set by setDates; the search subtracts them to get
     * the stay length.
     */
    public long checkInMillis;
    public long checkOutMillis;
    /**
     * Dates in dd MMM yy form, joined with " - " for the list screen. Once displayCheckIn is
     * non-null, the check-out field may open its picker.
     */
    public String displayCheckIn;
    public String displayCheckOut;
    /**
     * One entry per room with its adult, child and age values; RoomsAdapter is given this list and
     * the search reads it.
     */
    public ArrayList<AddRoomsModel> roomList = new ArrayList<>();
    /**
     * Totals over roomList, recomputed by updateRoomSummary and passed to the list screen.
     */
    public int adultCount = 0;
    public int childCount = 0;
    public int roomCount;
    /**
     * Per-room adult counts and child details from the last search. They are final, so each search
     * clears and refills them, and openHotelList sends these same fields.
     */
    public final ArrayList<Integer> adultsPerRoom = new ArrayList<>();
    public final ArrayList<ChildrenDetailsModel> childrenDetails = new ArrayList<>();
    /**
     * Handed to the destination sheet each time it opens, along with this fragment as the
     * listener.
     */
    public final ArrayList<HotelDestinationResponseModel> destinationList = new ArrayList<>();

    /**
     * A single sheet instance, reused for every destination pick.
     */
    public final HotelDestinationDialog destinationSheet = new HotelDestinationDialog();

    /**
     * Shows the chosen name, keeps the code for the request, and clears any destination error left
     * from a failed search.
     */
    @Override
    public final void onDestinationSelected(HotelDestinationResponseModel model) {
        binding.etHotelDestination.setText(model.getName());
        locationCode = model.getCode();
        binding.tilHotelDestination.setErrorEnabled(false);
        binding.tilHotelDestination.setError("");
    }

    /**
     * isMultiDate chooses a range picker or a single-date picker. Both start from the current
     * field text and report back through onDateRangeSelected or onDateSelected with viewId.
     */
    public final void showDatePicker(int viewId,String label,boolean isMultiDate){
        if (isMultiDate){
            Utils.showMaterialDateRangePicker(getActivity(), this, 1,2,
                    binding.etHotelCheckin.getText().toString(),
                    binding.etHotelCheckout.getText().toString(),
                    label,viewId,true);
        }else {
            Utils.showSingleDatePicker(getActivity(), this, binding.etHotelCheckin.getText().toString(),
                    label, 1,2,viewId,true);
        }
    }

    /**
     * Parses the picker's dd-MM-yyyy strings and writes the fields in dd MMM yy form, updating the
     * millis and display values to match. When isMultiDate is false only the check-in side
     * changes, so any existing check-out text and millis are kept.
     */
    public final void setDates(String mCheckIn,String mCheckOut,boolean isMultiDate){
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
        DateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy");
        Date checkInDate = null;
        Date checkOutDate = null;
        try {
            checkInDate = sdf_date.parse(mCheckIn);
            // TextUtils.isEmpty treats null as empty, so the single-date path (which passes null)
            // gets the current moment here, and the multi-date branch does not use it.
            if (TextUtils.isEmpty(mCheckOut)) {
                checkOutDate = new Date();
            } else {
                checkOutDate = sdf_date.parse(mCheckOut);
            }
        } catch (ParseException e) {
            checkOutDate = null;
        }
        // Each branch first clears the field's error, because a failed search may have left one.
        if (isMultiDate) {
            binding.tilHotelCheckin.setErrorEnabled(false);
            binding.tilHotelCheckin.setError(null);
            binding.etHotelCheckin.setText(dateFormat.format(checkInDate));
            // SimpleDateFormat parses to midnight in the device time zone, so check-out millis
            // minus check-in millis is close to a whole number of days.
            checkInMillis = checkInDate.getTime();
            displayCheckIn=dateFormat.format(checkInDate);
            binding.tilHotelCheckout.setErrorEnabled(false);
            binding.tilHotelCheckout.setError(null);
            binding.etHotelCheckout.setText(dateFormat.format(checkOutDate));
            checkOutMillis = checkOutDate.getTime();
            displayCheckOut=dateFormat.format(checkOutDate);
        } else {
            binding.tilHotelCheckin.setErrorEnabled(false);
            binding.tilHotelCheckin.setError(null);
            binding.etHotelCheckin.setText(dateFormat.format(checkInDate));
            checkInMillis = checkInDate.getTime();
            displayCheckIn=dateFormat.format(checkInDate);
        }
    }

    /**
     * Packs the request and the display values into arguments for HotelListFragment and adds it
     * over the container with a back-stack entry, so Back returns to this screen with its fields
     * kept. The cast needs the host to be a HotelActivity. Any exception in here is caught, and
     * then nothing opens.
     */
    public final void openHotelList(HotelListRequest hotelRequest) {
        try {
            Fragment fragment = new HotelListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("HOTEL_LIST_REQUEST",hotelRequest);
            bundle.putString("LOCATION",binding.etHotelDestination.getText().toString());
            bundle.putString("CHECKIN_DATE", checkInDate);
            bundle.putString("CHECKOUT_DATE", checkOutDate);
            // Shown as "<check-in> - <check-out>", both in dd MMM yy form.
            bundle.putString("DISPLAY_mDateList", displayCheckIn +" - "+displayCheckOut);
            bundle.putInt("ADULT_COUNT", adultCount);
            bundle.putInt("CHILD_COUNT", childCount);
            bundle.putInt("ROOM_COUNT", roomCount);
            bundle.putString("DURATION", duration);
            bundle.putString("LOCATION_CODE", locationCode);
            // Matches the request's per-room lists: index i in both describes room i.
            bundle.putIntegerArrayList("ADULT_LIST", adultsPerRoom);
            bundle.putParcelableArrayList("CHILDREN_LIST", childrenDetails);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = ((HotelActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.hotel_containerBase, fragment).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Result of a single-date pick, used when no check-out is set yet; only check-in is rewritten.
     */
    @Override
    public void onDateSelected(int id,String date) {
        setDates(date,null,false);
    }


    /**
     * Result of a range pick; both ends are rewritten.
     */
    @Override
    public void onDateRangeSelected(String fromDate, String toDate) {
        setDates(fromDate,toDate,true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root must be a ConstraintLayout,
        // because the binding cast below needs one.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_search, container, false);
        // Binds each view in turn; id holds the view that is looked up, for the error message
        int id = R.id.btnHotelSearch;
        CustomButton btnHotelSearch = ViewBindings.findChildViewById(view, R.id.btnHotelSearch);
        if (btnHotelSearch != null) {
            id = R.id.etHotelCheckin;
            CustomEditText etHotelCheckin = ViewBindings.findChildViewById(view, R.id.etHotelCheckin);
            if (etHotelCheckin != null) {
                id = R.id.etHotelCheckout;
                CustomEditText etHotelCheckout = ViewBindings.findChildViewById(view, R.id.etHotelCheckout);
                if (etHotelCheckout != null) {
                    id = R.id.etHotelDestination;
                    CustomEditText etHotelDestination = ViewBindings.findChildViewById(view, R.id.etHotelDestination);
                    if (etHotelDestination != null) {
                        id = R.id.etHotelRooms;
                        CustomEditText etHotelRooms = ViewBindings.findChildViewById(view, R.id.etHotelRooms);
                        if (etHotelRooms != null) {
                            id = R.id.ll_hotelDestination;
                            // ll_hotelDestination, ll_hotelRooms, tilHotelCheckinCheckout and
                            // viewDivider are only checked for presence; the binding keeps no
                            // reference to them.
                            if (ViewBindings.findChildViewById(view, R.id.ll_hotelDestination) != null) {
                                id = R.id.ll_hotelRooms;
                                if (ViewBindings.findChildViewById(view, R.id.ll_hotelRooms) != null) {
                                    id = R.id.tilHotelCheckin;
                                    TextInputLayout tilHotelCheckin = ViewBindings.findChildViewById(view, R.id.tilHotelCheckin);
                                    if (tilHotelCheckin != null) {
                                        id = R.id.tilHotelCheckinCheckout;
                                        if (ViewBindings.findChildViewById(view, R.id.tilHotelCheckinCheckout) != null) {
                                            id = R.id.tilHotelCheckout;
                                            TextInputLayout tilHotelCheckout = ViewBindings.findChildViewById(view, R.id.tilHotelCheckout);
                                            if (tilHotelCheckout != null) {
                                                id = R.id.tilHotelDestination;
                                                TextInputLayout tilHotelDestination = ViewBindings.findChildViewById(view, R.id.tilHotelDestination);
                                                if (tilHotelDestination != null) {
                                                    id = R.id.tilHotelRooms;
                                                    TextInputLayout tilHotelRooms = ViewBindings.findChildViewById(view, R.id.tilHotelRooms);
                                                    if (tilHotelRooms != null) {
                                                        id = R.id.viewDivider;
                                                        if (ViewBindings.findChildViewById(view, R.id.viewDivider) != null) {
                                                            binding = new HotelSearchBinding((ConstraintLayout) view, btnHotelSearch,
                                                                    etHotelCheckin, etHotelCheckout, etHotelDestination, etHotelRooms,
                                                                    tilHotelCheckin, tilHotelCheckout, tilHotelDestination, tilHotelRooms);
                                                            // All five inputs send taps to onClick, which tells
                                                            // them apart by view id.
                                                            binding.etHotelCheckin.setOnClickListener(this);
                                                            binding.etHotelCheckout.setOnClickListener(this);
                                                            binding.etHotelDestination.setOnClickListener(this);
                                                            binding.etHotelRooms.setOnClickListener(this);
                                                            binding.btnHotelSearch.setOnClickListener(this);

                                                            // The menu provider is tied to the view's lifecycle
                                                            // and is active only while RESUMED, so it goes away
                                                            // together with the view.
                                                            requireActivity()
                                                                    .addMenuProvider(new EditMenuProvider(),
                                                                            getViewLifecycleOwner(), Lifecycle.State.RESUMED);
                                                            return binding.rootView;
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
        // Reached only when a lookup returned null; id then names the first view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tearing down this view also finishes the host activity, so leaving the search screen
        // closes it.
        if (getActivity() != null){
            getActivity().finish();
        }
        // Clears date state held in static Utils fields, which outlives this fragment.
        Utils.mDateList.clear();
        Utils.onwarddate = null;
        Utils.returndate = null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";
    }

    /**
     * Matches the tapped view's id against the five views wired in onCreateView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.etHotelCheckin.getId()) {
            Utils.hideKeyboard(getActivity());
            String title;
            // If a check-out is already set, the range picker opens so both ends can change
            // together; otherwise only a check-in is picked, and check-out comes next.
            if (!binding.etHotelCheckout.getText().toString().isEmpty() &&
                    binding.etHotelCheckout.getText().toString() != null) {
                title=getResources().getString(R.string.elite_sdk_text_select_check_in_date);
                showDatePicker(binding.etHotelCheckin.getId(),title,true);
            }else {
                title=getResources().getString(R.string.elite_sdk_text_select_check_in_date);
                showDatePicker(binding.etHotelCheckin.getId(),title,false);
            }
        }
        else if (v.getId() == binding.etHotelCheckout.getId()) {
            // Check-out needs a check-in first, which is known only once setDates has set
            // displayCheckIn.
            if (displayCheckIn != null) {
                Utils.hideKeyboard(getActivity());
                String title;
                title=getResources().getString(R.string.elite_sdk_text_select_check_out_date);
                showDatePicker(binding.etHotelCheckout.getId(),title,true);
            } else {
                Utils.getToastMsg(getActivity(),"Please select check in date first", 0);
            }
        }
        else if (v.getId() == binding.etHotelDestination.getId()) {
            if (getActivity() != null) {
                // The field is cleared before the sheet opens; a new pick fills it again through
                // onDestinationSelected.
                binding.etHotelDestination.setText("");
                destinationSheet.show(getActivity().getSupportFragmentManager(), "");
                destinationSheet.setDestinationList(destinationList,this);
            }
        }
        else if (v.getId() == binding.btnHotelSearch.getId()) {
            // All four errors are cleared first. Then only the first failed check sets an error,
            // in this order: destination, check-in, check-out, date order, rooms.
            binding.tilHotelDestination.setErrorEnabled(false);
            binding.tilHotelDestination.setError(null);
            binding.tilHotelCheckin.setErrorEnabled(false);
            binding.tilHotelCheckin.setError(null);
            binding.tilHotelCheckout.setErrorEnabled(false);
            binding.tilHotelCheckout.setError(null);
            binding.tilHotelRooms.setErrorEnabled(false);
            binding.tilHotelRooms.setError(null);
            if (binding.etHotelDestination.getText().toString().trim().length() == 0) {
                binding.tilHotelDestination.setErrorEnabled(true);
                binding.tilHotelDestination.setError(getString(R.string.elite_sdk_error_destination));
            } else if (binding.etHotelCheckin.getText().toString().trim().length() == 0) {
                binding.tilHotelCheckin.setErrorEnabled(true);
                binding.tilHotelCheckin.setError(getString(R.string.elite_sdk_error_select_date));
            } else if (binding.etHotelCheckout.getText().toString().trim().length() == 0) {
                binding.tilHotelCheckout.setErrorEnabled(true);
                binding.tilHotelCheckout.setError(getString(R.string.elite_sdk_error_select_date));
            } else if (!Validation.isValidmDateList(binding.etHotelCheckin.getText().toString(),
                    binding.etHotelCheckout.getText().toString(), true)) {
                binding.tilHotelCheckout.setErrorEnabled(true);
                binding.tilHotelCheckout.setError(getString(R.string.elite_sdk_error_invalid_date));
            } else if (binding.etHotelRooms.getText().toString().trim().length() == 0) {
                binding.tilHotelRooms.setErrorEnabled(true);
                binding.tilHotelRooms.setError(getString(R.string.elite_sdk_error_room));
            } else {
                try {
                    // Request dates are converted from the dd MMM yy field text, not from the
                    // millis fields.
                    checkInDate = Utils.formatCalenderDate("dd MMM yy", binding.etHotelCheckin.getText().toString());
                    checkOutDate = Utils.formatCalenderDate("dd MMM yy", binding.etHotelCheckout.getText().toString());
                    // The gap is rounded to the nearest whole day. For example, 259,200,000 ms
                    // becomes "3", and 3 days plus 5 hours is still "3".
                    long differenceInMillis = checkOutMillis - checkInMillis;
                    duration = "" + Math.round(differenceInMillis / (double) TimeUnit.DAYS.toMillis(1));

                    HotelListRequest request = new HotelListRequest();
                    request.setCheckIn(checkInDate);
                    request.setCheckOut(checkOutDate);
                    request.setLocation(locationCode);
                    // The request takes the room count from the list size; updateRoomSummary keeps
                    // roomCount equal to it whenever the list is non-empty.
                    request.setRooms(roomList.size());
                    ArrayList<Integer> adultPerRoomList = new ArrayList<>();
                    ArrayList<ChildrenDetailsModel> childrenDetailsModelArrayList = new ArrayList<>();

                    // Builds one adult count and one child-details entry per room, in roomList
                    // order.
                    for (AddRoomsModel addRoomsModel : roomList) {

                        adultPerRoomList.add(addRoomsModel.getTotalAdults());

                        ChildrenDetailsModel childrenDetailsModel = new ChildrenDetailsModel();
                        childrenDetailsModel.setChildrenPerRoom(addRoomsModel.getTotalChildren());
                        ArrayList<Integer> childAgeList = new ArrayList<>();
                        // Ages are copied for the stated number of children, up to four. A count
                        // of 0, or any other count outside 1 to 4, gives an empty age list.
                        if (addRoomsModel.getTotalChildren() == 1) {
                            childAgeList.add(addRoomsModel.getChildOneAge());
                        } else if (addRoomsModel.getTotalChildren() == 2){
                            childAgeList.add(addRoomsModel.getChildOneAge());
                            childAgeList.add(addRoomsModel.getChildTwoAge());
                        } else if (addRoomsModel.getTotalChildren() == 3){
                            childAgeList.add(addRoomsModel.getChildOneAge());
                            childAgeList.add(addRoomsModel.getChildTwoAge());
                            childAgeList.add(addRoomsModel.getChildThreeAge());
                        } else if (addRoomsModel.getTotalChildren() == 4){
                            childAgeList.add(addRoomsModel.getChildOneAge());
                            childAgeList.add(addRoomsModel.getChildTwoAge());
                            childAgeList.add(addRoomsModel.getChildThreeAge());
                            childAgeList.add(addRoomsModel.getChildFourAge());
                        }
                        childrenDetailsModel.setChildrenAgePerRoom(childAgeList);
                        childrenDetailsModelArrayList.add(childrenDetailsModel);
                    }
                    // Fields that are final cannot be swapped for the new lists, so they are
                    // emptied and refilled in place.
                    if (adultsPerRoom.size() > 0){
                        adultsPerRoom.clear();
                    }
                    adultsPerRoom.addAll(adultPerRoomList);
                    request.setAdultsPerRoom(adultsPerRoom);


                    if (childrenDetails.size() > 0){
                        childrenDetails.clear();
                    }
                    childrenDetails.addAll(childrenDetailsModelArrayList);
                    request.setChildrenDetails(childrenDetails);
                    openHotelList(request);
                }catch(Exception e){}
            }
        }
        else if (v.getId() == binding.etHotelRooms.getId()) {
            Utils.hideKeyboard(getActivity());
            final FragmentActivity context = getActivity();
            // A new dialog and binding are built on every tap, replacing bottomSheetBinding and
            // roomsAdapter from any earlier open.
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
            View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_hotel_search, null, false);
            // Binds each view in turn; id holds the view that is looked up, for the error message
            int id = R.id.hotelBottomSheet;
            LinearLayout hotelBottomSheet = ViewBindings.findChildViewById(sheetView, R.id.hotelBottomSheet);
            if (hotelBottomSheet != null) {
                id = R.id.llButtons;
                if (ViewBindings.findChildViewById(sheetView, R.id.llButtons) != null) {
                    id = R.id.recyclerViewAddRooms;
                    RecyclerView recyclerViewAddRooms = ViewBindings.findChildViewById(sheetView, R.id.recyclerViewAddRooms);
                    if (recyclerViewAddRooms != null) {
                        id = R.id.tvAddRoom;
                        CustomTextView tvAddRoom = ViewBindings.findChildViewById(sheetView, R.id.tvAddRoom);
                        if (tvAddRoom != null) {
                            id = R.id.tvCancel;
                            CustomTextView tvCancel = ViewBindings.findChildViewById(sheetView, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.txtDone;
                                CustomTextView txtDone = ViewBindings.findChildViewById(sheetView, R.id.txtDone);
                                if (txtDone != null) {
                                    CoordinatorLayout sheetRoot = (CoordinatorLayout) sheetView;
                                    bottomSheetBinding = new BottomSheetBinding(sheetRoot, hotelBottomSheet,
                                            recyclerViewAddRooms, tvAddRoom, tvCancel, txtDone);
                                    mBottomSheetDialog.setContentView(sheetRoot);
                                    // Back and outside touches cannot close it; it closes through
                                    // Cancel or Done, two DialogClickListener4 instances told
                                    // apart by their last argument.
                                    mBottomSheetDialog.setCancelable(false);
                                    // The dialog has its own window, so the screen-recording
                                    // setting is applied to that window here.
                                    Utils.screenRecordingDisable(mBottomSheetDialog.getWindow(), getContext());
                                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.hotelBottomSheet);
                                    // The sheet cannot be dragged to the hidden state and opens
                                    // fully expanded.
                                    bottomSheetBehavior.setHideable(false);
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    bottomSheetBinding.tvCancel.setOnClickListener(new DialogClickListener4(this, mBottomSheetDialog, 0));
                                    bottomSheetBinding.tvAddRoom.setOnClickListener(new ClickListener(this, 0));
                                    LinearLayoutManager Manager = new LinearLayoutManager(getActivity());
                                    bottomSheetBinding.recyclerViewAddRooms.setLayoutManager(Manager);
                                    // The adapter works on roomList, which the search and
                                    // updateRoomSummary read after the sheet closes.
                                    roomsAdapter = new RoomsAdapter(getActivity(), roomList, new ProgramDataHolder(this));
                                    bottomSheetBinding.recyclerViewAddRooms.setAdapter(roomsAdapter);
                                    bottomSheetBinding.txtDone.setOnClickListener(new DialogClickListener4(this, mBottomSheetDialog, 1));
                                    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback4(this));
                                    mBottomSheetDialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a sheet lookup returned null; id names the first missing view.
            String resourceName = sheetView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The rooms sheet's add button: at most 4 rooms, the last one's child ages must be set before
     * another is added, and each new room starts with one adult. The button hides at the limit.
     */
    public void addRoom() {
        if (roomsAdapter.rooms.size() < 4) {
            // The rule is checked on the current last room: with one room, index 0 is checked. If
            // it fails, no room is added.
            if (roomsAdapter.isValidChildAges(roomsAdapter.rooms.size() - 1)) {
                AddRoomsModel room = new AddRoomsModel();
                room.setTotalAdults(1);
                roomsAdapter.rooms.add(room);
                // The fourth room hides the add button right away, so the sheet offers no further
                // add.
                if (roomsAdapter.rooms.size() == 4) {
                    bottomSheetBinding.tvAddRoom.setVisibility(View.GONE);
                }
                // A full refresh shows the appended row.
                roomsAdapter.notifyDataSetChanged();
            }
        } else {
            Utils.getToastMsg(getActivity(), getResources().getString(R.string.elite_sdk_error_max_room_limit), 0);
        }
    }

    @Override
    public void onResume() {
        // The host must be a HotelActivity. On each resume the shared toolbar hides its action
        // icons and logo and shows the hotel title.
        super.onResume();
        ((HotelActivity) getActivity()).binding.toolbar.ivPrimaryAction.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).binding.toolbar.ivSecondaryAction.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).binding.toolbar.ivLogo.setVisibility(View.GONE);
        String title=getResources().getString(R.string.elite_sdk_toolbar_hotel);
        ((HotelActivity) getActivity()).binding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        ((HotelActivity) getActivity()).binding.toolbar.tvTitle.setText(title);

        // An empty list gets one room with one adult, so a search never goes out with zero rooms.
        if (roomList.size() == 0) {
            roomList.clear();
            AddRoomsModel obj = new AddRoomsModel();
            obj.setTotalAdults(1);
            roomList.add(obj);
        }
        // Redraws the rooms field from roomList on each resume.
        updateRoomSummary();
    }

    /**
     * Sums adults and children over roomList and writes a summary with a singular or plural word
     * for each count. For example, rooms with 2+0 and 1+1 adults and children give "2 <rooms> | 3
     * <adults> | 1 <child>".
     */
    public void updateRoomSummary() {
        adultCount = 0;
        childCount = 0;
        roomCount = 0;
        // The text is rebuilt and written on every pass, so the last pass leaves the full totals.
        // With an empty list the counts stay 0 and the field keeps its old text.
        for (int i = 0; i < roomList.size(); i++) {
            adultCount = adultCount + roomList.get(i).getTotalAdults();
            childCount = childCount + roomList.get(i).getTotalChildren();
            roomCount = roomList.size();
            // These locals hide the fields of the same name and hold the running totals used to
            // build the text.
            int adultCount = this.adultCount;
            int childCount = this.childCount;
            int roomCount = roomList.size();

            StringBuffer guestString = new StringBuffer();
            // A part is added only when its count is above 0, so with no children the text ends
            // after the adults.
            if (roomCount > 0) {
                guestString.append("" + roomCount + ((roomCount == 1) ?
                        " "+getResources().getString(R.string.elite_sdk_text_room)
                        : (roomCount > 1) ? " "+getResources().getString(R.string.elite_sdk_text_rooms) : ""));
            }
            if (adultCount > 0) {
                guestString.append(" | " + adultCount + ((adultCount == 1) ?
                        " "+getResources().getString(R.string.elite_sdk_text_adult)
                        : (this.adultCount > 1)
                        ? " "+getResources().getString(R.string.elite_sdk_text_adults) : ""));
            }
            if (childCount > 0) {
                guestString.append(" | " + childCount + ((childCount == 1) ?
                        " "+getResources().getString(R.string.elite_sdk_text_child) :
                        (this.childCount > 1) ? " "+getResources().getString(R.string.elite_sdk_text_children) : ""));
            }
            // Clears a rooms error that a failed search may have left.
            binding.tilHotelRooms.setErrorEnabled(false);
            binding.tilHotelRooms.setError(null);
            binding.etHotelRooms.setText(guestString.toString());
        }
    }
}
