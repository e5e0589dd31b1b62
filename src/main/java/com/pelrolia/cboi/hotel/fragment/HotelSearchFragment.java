/*
 * Collects the inputs for a hotel search: destination, check-in and check-out dates, and the rooms
 * with their guests. It then hands them to a hotel list screen. Dates arrive through
 * onDateRangeSelected and the destination through onLocationSelected. Rooms are edited in a bottom
 * sheet whose AddRoomAdapter owns the working list, and the fragment copies that list back into
 * rooms on add, remove, done or cancel. updateGuestSummary turns rooms into the counts and the
 * text shown in the rooms field. showHotelsList packs the fields into a Bundle for
 * HotelsListFragment. When the view is destroyed, the fragment finishes the host activity and
 * clears the static date fields in Utils.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.interfaces.RangeDatePickListener;
import com.pelrolia.cboi.hotel.activity.HotelActivity;
import com.pelrolia.cboi.hotel.adapter.AddRoomAdapter;
import com.pelrolia.cboi.hotel.interfacce.LocationClickListener;
import com.pelrolia.cboi.hotel.model.AddRoomsModel;
import com.pelrolia.cboi.hotel.model.ChildrenDetailsModel;
import com.pelrolia.cboi.hotel.model.HotelDestinationResponseModel;
import com.pelrolia.cboi.hotel.model.HotelListRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HotelSearchFragment extends BaseFragment implements RangeDatePickListener, LocationClickListener {

    @BindView(R2.id.etHotelCheckin)
    public TextInputEditText etHotelCheckin;
    @BindView(R2.id.tilHotelCheckin)
    public TextInputLayout tilHotelCheckin;
    @BindView(R2.id.etHotelCheckout)
    public TextInputEditText etHotelCheckout;
    @BindView(R2.id.tilHotelCheckout)
    public TextInputLayout tilHotelCheckout;
    @BindView(R2.id.etHotelDestination)
    public TextInputEditText etHotelDestination;
    @BindView(R2.id.tilHotelDestination)
    public TextInputLayout tilHotelDestination;
    @BindView(R2.id.tilHotelRooms)
    public TextInputLayout tilHotelRooms;
    @BindView(R2.id.etHotelRooms)
    public TextInputEditText etHotelRooms;

    /**
     * Epoch milliseconds of the selected check-in and check-out days, set only in
     * onDateRangeSelected.
     */
    public long checkinMillis, checkoutMillis;
    /**
     * Request-format strings (yyyy-MM-dd'T'HH:mm:ss) passed to the list screen as CHECKIN_DATE and
     * CHECKOUT_DATE.
     */
    public String checkinDate, checkoutDate;
    /**
     * dd MMM yy strings shown in the fields and joined with " - " for the list screen.
     */
    public String displayCheckinDate, displayCheckoutDate;
    /**
     * Totals recomputed from rooms by updateGuestSummary; they are not updated as rooms change
     * elsewhere.
     */
    public int roomCount, adultCount = 0, childCount = 0;

    public String locationCode, duration;

    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();
    public ArrayList<HotelDestinationResponseModel> destinationList = new ArrayList<>();
    public HotelDestinationDialog destinationDialog = new HotelDestinationDialog();
    public BottomSheetBehavior roomSheetBehavior;
    public AddRoomAdapter roomAdapter;
    /**
     * Working room list; onResume guarantees it holds at least one room, and the add-room flow
     * caps it at four.
     */
    public ArrayList<AddRoomsModel> rooms = new ArrayList<>();

    public HotelSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_search, container, false);
        // Fills the @BindView fields; they stay null until this runs, so no handler may touch them
        // before the view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A fresh dialog and adapter are built on every tap, over the current rooms list. The dialog
     * is not cancelable and the sheet is not hideable, so only Cancel or Done can close it.
     */
    @OnClick(R2.id.etHotelRooms)
    public void onClickRooms() {
        Utils.hideKeyboard(getActivity());
        final BottomSheetDialog roomSheetDialog = new BottomSheetDialog(getActivity());
        View bottomSheetRoom = View.inflate(getActivity(), R.layout.bottomsheet_hotel_search, null);
        roomSheetDialog.setContentView(bottomSheetRoom);
        roomSheetDialog.setCancelable(false);
        roomSheetBehavior = BottomSheetBehavior.from(((View) bottomSheetRoom.findViewById(R.id.hotelBottomSheet)));
        roomSheetBehavior.setHideable(false);
        roomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        CustomTextView noterTV = bottomSheetRoom.findViewById(R.id.tvCancel);
        noterTV.setOnClickListener((View it) -> onCancelRoomSheet(roomSheetDialog, it));

        CustomTextView addRoomButton = bottomSheetRoom.findViewById(R.id.tvAddRoom);
        addRoomButton.setOnClickListener(it -> onAddRoomClick(addRoomButton, it));

        RecyclerView addRoomsList = bottomSheetRoom.findViewById(R.id.recyclerViewAddRooms);
        addRoomsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both callbacks pull the adapter's current list back into rooms so later size checks and
        // the summary see edits made inside the sheet. On removal the adapter's flag decides
        // whether the add-room button is shown again.
        roomAdapter = new AddRoomAdapter(getActivity(), rooms, new AddRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd(int position) {
                HotelSearchFragment.this.rooms = roomAdapter.getAllRooms();
            }

            @Override
            public void onItemRemove(boolean buttonHide, int position) {
                HotelSearchFragment.this.rooms = roomAdapter.getAllRooms();
                if (buttonHide) {
                    addRoomButton.setVisibility(View.GONE);
                } else {
                    addRoomButton.setVisibility(View.VISIBLE);
                }
            }
        });
        addRoomsList.setAdapter(roomAdapter);

        CustomTextView txtDone = bottomSheetRoom.findViewById(R.id.txtDone);
        txtDone.setOnClickListener((View it) -> onRoomSheetDone(roomSheetDialog, it));

        roomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is snapped back to expanded, so the sheet cannot be swiped partly or
                // fully off screen.
                if(newState == BottomSheetBehavior.STATE_DRAGGING)
                    roomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        roomSheetDialog.show();
    }

    public final void onCancelRoomSheet(BottomSheetDialog dialog, View v){
        // Closing this way skips updateGuestSummary, so the rooms field keeps its previous text.
        dialog.dismiss();
        // restore the room list kept by the adapter before editing
        this.rooms = roomAdapter.getSavedRooms();
    }

    /**
     * Done closes the sheet only when rooms is non-empty and every room passes validateRoom. The
     * loop stops at the first failing index and leaves the sheet open. With an empty list nothing
     * happens at all.
     */
    public final void onRoomSheetDone(BottomSheetDialog dialog, View v){
        this.rooms = roomAdapter.getAllRooms();
        if(rooms.size()>0){
            boolean validAll = true;
            for(int i=0; i<rooms.size(); i++){
                if(!roomAdapter.validateRoom(i)){
                    validAll = false;
                    break;
                }
            }
            if(validAll) {
                dialog.dismiss();
                updateGuestSummary();
            }
        }
    }

    /**
     * A room can be added only while there are fewer than four, and only if the last room
     * currently passes validation. For example, with three valid rooms a tap adds a fourth room
     * with one adult and hides the button. At four rooms a tap shows the max-room toast instead.
     */
    public final void onAddRoomClick(CustomTextView addRoomButton, View v){
        if(rooms.size()<4){
            if(roomAdapter.validateRoom(rooms.size()-1)) {
                AddRoomsModel addroom = new AddRoomsModel();
                addroom.setTotalAdults(1);
                rooms.add(addroom);
                if (rooms.size() == 4) {
                    addRoomButton.setVisibility(View.GONE);
                }
                roomAdapter.notifyDataSetChanged();
            }
        } else{
            Utils.getToastMsg(getActivity(), getResources().getString(R.string.elite_sdk_error_max_room_limit), 0);
        }
    }

    /**
     * Counts are reset and re-summed over every room. For example, two rooms holding 2+1 adults
     * and 0+1 children give roomCount 2, adultCount 3 and childCount 1, and the text reads 2 plus
     * the plural room string, then " | 3" plus the plural adult string, then " | 1" plus the
     * singular child string.
     */
    public final void updateGuestSummary(){
        adultCount = 0;
        childCount = 0;
        roomCount = 0;
        for(int i=0; i<rooms.size(); i++) {
            adultCount = adultCount + rooms.get(i).getTotalAdults();
            childCount = childCount + rooms.get(i).getTotalChildren();
            roomCount = rooms.size();

            // The text is rebuilt and set on each pass, so only the last pass, with full totals,
            // is what remains. With no rooms the loop never runs, and the counts become zero while
            // the field text is left unchanged.
            StringBuffer buffer = new StringBuffer();
            String room_text = roomCount == 1 ? (" " + getResources().getString(R.string.elite_sdk_text_room)) :
                    (roomCount > 1 ? (" " + getResources().getString(R.string.elite_sdk_text_rooms)) : "");
            buffer.append(roomCount + room_text);

            if (adultCount > 0) {
                String persons_text = adultCount == 1 ? (" " + getResources().getString(R.string.elite_sdk_text_adult)) :
                        (adultCount > 1 ? (" " + getResources().getString(R.string.elite_sdk_text_adults)) : "");
                buffer.append(" | " + adultCount + persons_text);
            }
            if (childCount > 0) {
                String childrenString = childCount == 1 ? (" " + getResources().getString(R.string.elite_sdk_text_child)) :
                        (childCount > 1 ? (" " + getResources().getString(R.string.elite_sdk_text_children)) : "");
                buffer.append(" | " + childCount + childrenString);
            }
            // A valid summary also clears any error shown earlier on the rooms field.
            tilHotelRooms.setErrorEnabled(false);
            tilHotelRooms.setError(null);
            etHotelRooms.setText(buffer.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).hideToolbarSubTitle();
        ((HotelActivity) getActivity()).showToolbarTitle(getString(R.string.elite_sdk_toolbar_hotel));
        // The default of one room with one adult is seeded before the summary is refreshed, so the
        // field is never summarised from an empty list after a resume.
        if(rooms.size() == 0){
            rooms.clear();
            AddRoomsModel addRoom = new AddRoomsModel();
            addRoom.setTotalAdults(1);
            rooms.add(addRoom);
        }
        updateGuestSummary();
    }

    @Override
    public void onDateRangeSelected(Integer range, String from, String to) {
        Date startDate = null, endDate = null;
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yy");
        SimpleDateFormat serverFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            startDate = serverFormat.parse(from);
            if (TextUtils.isEmpty(to)) {
                endDate = new Date();
            } else {
                endDate = serverFormat.parse(to);
            }
        } catch (ParseException e) {
        }

        if (range == R.id.etHotelCheckin) {
            tilHotelCheckin.setErrorEnabled(false);
            tilHotelCheckin.setError(null);
            etHotelCheckin.setText(displayFormat.format(startDate));
            checkinMillis = startDate.getTime();
            displayCheckinDate = displayFormat.format(startDate);
            checkinDate = requestFormat.format(startDate);
        } else if (range == R.id.etHotelCheckout) {
            tilHotelCheckout.setErrorEnabled(false);
            tilHotelCheckout.setError(null);
            etHotelCheckout.setText(displayFormat.format(endDate));
            checkoutMillis = endDate.getTime();
            this.displayCheckoutDate = displayFormat.format(endDate);
            checkoutDate = requestFormat.format(endDate);

            tilHotelCheckin.setErrorEnabled(false);
            tilHotelCheckin.setError(null);
            etHotelCheckin.setText(displayFormat.format(startDate));
            checkinMillis = startDate.getTime();
            displayCheckinDate = displayFormat.format(startDate);
            checkinDate = requestFormat.format(startDate);
        }

    }

    @Override
    public void onLocationSelected(HotelDestinationResponseModel hotelModel) {
        // The code stored here is what the list screen receives as LOCATION_CODE, while the
        // visible field only holds the name.
        etHotelDestination.setText(hotelModel.getName());
        locationCode = hotelModel.getCode();
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError("");
    }

    /**
     * Every value is read from the fragment's fields at call time, so dates, destination and
     * updateGuestSummary must have run beforehand. The new fragment is added to
     * hotel_containerBase through HotelActivity.
     */
    public final void showHotelsList(HotelListRequest hotelListRequest) {
        try {
            Fragment fragment = new HotelsListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("HOTEL_LIST_REQUEST", hotelListRequest);
            bundle.putString("LOCATION", etHotelDestination.getText().toString());
            bundle.putString("CHECKIN_DATE", checkinDate);
            bundle.putString("CHECKOUT_DATE", checkoutDate);
            // Combined label, for example the check-in and check-out display strings joined as
            // "<in> - <out>".
            bundle.putString("DISPLAY_mDateList", displayCheckinDate + " - " + displayCheckoutDate);
            bundle.putInt("ADULT_COUNT", adultCount);
            bundle.putInt("CHILD_COUNT", childCount);
            bundle.putInt("ROOM_COUNT", roomCount);
            bundle.putString("DURATION", duration);
            bundle.putString("LOCATION_CODE", locationCode);
            bundle.putIntegerArrayList("ADULT_LIST", adultList);
            bundle.putParcelableArrayList("CHILDREN_LIST", childrenList);
            fragment.setArguments(bundle);
            ((HotelActivity) getActivity()).addFragment(fragment, R.id.hotel_containerBase, true);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying this view also finishes the host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
        // These static date fields on Utils outlive the fragment, so they are reset here.
        Utils.mDateList.clear();
        Utils.onwarddate = null;
        Utils.returndate = null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The edit menu item, if this menu has one, is hidden while this screen is shown.
        MenuItem item = menu.findItem(R.id.menuEdit);
        if (item != null) {
            if (item.isVisible()) {
                item.setVisible(false);
            }
        }
    }

}
