/*
 * Drives a RecyclerView of hotel room cards, each editing one AddRoomsModel from the caller's
 * rooms list in place. onBindViewHolder fills a card from its model and attaches handlers that
 * change adult and child counts within per-room caps. Each handler writes straight back into the
 * model, and child changes call updateChildAgeViews to show one age spinner per child and reset
 * ages of hidden slots. removeRoom tells the listener, removes the room, and rebinds every card.
 * validateRoom is meant to be called afterwards to check that each counted child has an age,
 * showing a toast for the first missing one.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.model.AddRoomsModel;

import java.util.ArrayList;

public class AddRoomAdapter extends RecyclerView.Adapter {
    /**
     * A separate list filled from the constructor's rooms, so later removals from rooms do not
     * change its contents.
     */
    public ArrayList<AddRoomsModel> allRooms = new ArrayList<>();
    public ArrayList<AddRoomsModel> rooms;
    public Context context;
    public OnItemClickListener listener;
    public ArrayAdapter<String> childAgeAdapter;

    public AddRoomAdapter(Context c, ArrayList<AddRoomsModel> rooms, OnItemClickListener listener) {
        this.context = c;
        this.rooms = rooms;
        this.allRooms.addAll(rooms);
        this.listener = listener;
        // One adapter over the child-age string array, shared by all four spinners of every card;
        // each entry must parse as an int because selections are read back with Integer.parseInt.
        this.childAgeAdapter = new ArrayAdapter<String>(c, R.layout.elite_sdk_custom_spinner_layout, c.getResources().getStringArray(R.array.elite_sdk_child_age));
    }

    public interface OnItemClickListener {
        void onRemoveClick(int position);
    }

    @NonNull
    @Override
    @SuppressLint("CutPasteId")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cardview_add_hotel_room, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder room = (ViewHolder) holder;
        // With only one room left the cancel button is hidden, so the last room cannot be removed
        // from the card.
        if (rooms.size() > 1) {
            room.tvCancel.setVisibility(View.VISIBLE);
        } else {
            room.tvCancel.setVisibility(View.GONE);
        }
        room.tvRoomNo.setText("Room " + (position + 1));
        room.tvAdultCount.setText(rooms.get(position).getTotalAdults() + "");
        room.tvChildrenCount.setText(rooms.get(position).getTotalChildren() + "");
        // Runs before the selections below: for each shown slot whose age is 0 it copies the
        // spinner's current item into the model, so the checks that follow usually find a nonzero
        // age to select.
        updateChildAgeViews(room, position);

        // An age of 0 means no age stored, so the spinner is left where it is.
        if (rooms.get(position).getChildOneAge() != 0) {
            room.spinnerAgeOne.setSelection(((ArrayAdapter<String>) room.spinnerAgeOne.getAdapter()).getPosition(rooms.get(position).getChildOneAge() + ""));
        }
        if (rooms.get(position).getChildTwoAge() != 0) {
            // All four spinners hold the same childAgeAdapter, so looking up the index through
            // spinnerAgeOne's adapter gives the same result as through spinnerAgeTwo's.
            room.spinnerAgeTwo.setSelection(((ArrayAdapter<String>) room.spinnerAgeOne.getAdapter()).getPosition(rooms.get(position).getChildTwoAge() + ""));
        }
        if (rooms.get(position).getChildThreeAge() != 0) {
            room.spinnerAgeThree.setSelection(((ArrayAdapter<String>) room.spinnerAgeOne.getAdapter()).getPosition(rooms.get(position).getChildThreeAge() + ""));
        }
        if (rooms.get(position).getChildFourAge() != 0) {
            room.spinnerAgeFour.setSelection(((ArrayAdapter<String>) room.spinnerAgeOne.getAdapter()).getPosition(rooms.get(position).getChildFourAge() + ""));
        }

        // The position is captured at bind time; removeRoom's full refresh rebinds every card, so
        // each handler receives its new position.
        room.tvCancel.setOnClickListener(view -> removeRoom(position, view));

        room.imgAddAdult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adult = rooms.get(position).getTotalAdults();
                int totalPerson = adult + rooms.get(position).getTotalChildren();
                // A room holds at most 8 guests
                if (totalPerson < 8) {
                    // Example: 5 adults and 2 children total 7, so adults become 6 and the total
                    // reaches 8; the next click lands in the else branch.
                    rooms.get(position).setTotalAdults(rooms.get(position).getTotalAdults() + 1);
                    room.tvAdultCount.setText(rooms.get(position).getTotalAdults() + "");
                } else {
                    // At the limit both add buttons are disabled; only the two remove handlers
                    // enable them again.
                    room.imgAddAdult.setEnabled(false);
                    room.imgAddChild.setEnabled(false);
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_hotel_adult_per_room_limit), 0);
                }
            }
        });

        room.imgRemoveAdult.setOnClickListener(v -> {
            // Removing anyone frees a place, so both add buttons are re-enabled before the count
            // is checked.
            room.imgAddAdult.setEnabled(true);
            room.imgAddChild.setEnabled(true);
            int adult = rooms.get(position).getTotalAdults();
            // Adults never drop below 1; a click at 1 only re-enables the add buttons.
            if (adult != 1) {
                rooms.get(position).setTotalAdults(rooms.get(position).getTotalAdults() - 1);
                room.tvAdultCount.setText(rooms.get(position).getTotalAdults() + "");
            }
        });

        room.imgAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adult = rooms.get(position).getTotalAdults();
                int totalPerson = adult + rooms.get(position).getTotalChildren();
                // The combined cap of 8 is checked first, so with 8 guests the adult limit message
                // is shown even when fewer than 4 children are booked.
                if (totalPerson < 8) {
                    // Four children at most, one for each age spinner on the card.
                    if (rooms.get(position).getTotalChildren() < 4) {
                        rooms.get(position).setTotalChildren(rooms.get(position).getTotalChildren() + 1);
                        room.tvChildrenCount.setText(rooms.get(position).getTotalChildren() + "");
                        // Shows the new child's age spinner and, if its slot holds 0, seeds the
                        // age from that spinner's current item.
                        updateChildAgeViews(room, position);
                    } else {
                        room.imgAddChild.setEnabled(false);
                        Utils.getToastMsg(context,context.getString(R.string.elite_sdk_hotel_child_per_room_limit), 0);
                    }
                } else {
                    room.imgAddAdult.setEnabled(false);
                    room.imgAddChild.setEnabled(false);
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_hotel_adult_per_room_limit), 0);
                }
            }
        });

        room.imgRemoveChild.setOnClickListener(v -> {
            room.imgAddAdult.setEnabled(true);
            room.imgAddChild.setEnabled(true);
            // At zero children the click changes nothing beyond re-enabling the add buttons.
            if (rooms.get(position).getTotalChildren() != 0) {
                rooms.get(position).setTotalChildren(rooms.get(position).getTotalChildren() - 1);
                room.tvChildrenCount.setText(rooms.get(position).getTotalChildren() + "");
                // Hiding the last shown spinner also resets that slot's age to 0 in the model.
                updateChildAgeViews(room, position);
            }
        });

        room.spinnerAgeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Each selection, including one made by setSelection during binding, overwrites
                // the model's age with the parsed item text.
                rooms.get(position).setChildOneAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        room.spinnerAgeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                rooms.get(position).setChildTwoAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        room.spinnerAgeThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                rooms.get(position).setChildThreeAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        room.spinnerAgeFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                rooms.get(position).setChildFourAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The listener is called before the removal, so for it the position still names the room being
     * removed; notifyDataSetChanged then renumbers the cards and refreshes cancel-button
     * visibility.
     */
    public final void removeRoom(int position, View view) {
        listener.onRemoveClick(position);
        rooms.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows rooms, so removals shrink the list at once.
        return rooms.size();
    }

    /**
     * Non-static so its constructor can reach the adapter's shared childAgeAdapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvRoomNumber)
        public CustomTextView tvRoomNo;
        @BindView(R2.id.tvValueAdult)
        public CustomTextView tvAdultCount;
        @BindView(R2.id.tvValueChildAge)
        public CustomTextView tvChildrenCount;
        @BindView(R2.id.tvCancelRoom)
        public CustomImageView tvCancel;
        @BindView(R2.id.imgRemoveAdult)
        public CustomImageView imgRemoveAdult;
        @BindView(R2.id.ivAddAdult)
        public CustomImageView imgAddAdult;
        @BindView(R2.id.ivRemoveChild)
        public CustomImageView imgRemoveChild;
        @BindView(R2.id.ivAddChild)
        public CustomImageView imgAddChild;

        @BindView(R2.id.view_child_one_age)
        public View viewAgeOne;
        @BindView(R2.id.view_child_two_age)
        public View viewAgeTwo;
        @BindView(R2.id.view_child_three_age)
        public View viewAgeThree;
        @BindView(R2.id.view_child_four_age)
        public View viewAgeFour;

        @BindView(R2.id.spinner_child_one_age)
        public Spinner spinnerAgeOne;
        @BindView(R2.id.spinner_child_two_age)
        public Spinner spinnerAgeTwo;
        @BindView(R2.id.spinner_child_three_age)
        public Spinner spinnerAgeThree;
        @BindView(R2.id.spinner_child_four_age)
        public Spinner spinnerAgeFour;


        public ViewHolder(View view) {
            super(view);
            // Must run before the setAdapter calls, because it is what fills the spinner fields
            // from view.
            ButterKnife.bind(this, view);
            // The same ArrayAdapter instance is set on every spinner of every holder.
            spinnerAgeOne.setAdapter(childAgeAdapter);
            spinnerAgeTwo.setAdapter(childAgeAdapter);
            spinnerAgeThree.setAdapter(childAgeAdapter);
            spinnerAgeFour.setAdapter(childAgeAdapter);
        }
    }

    // Shows one age picker per child and clears the ages of the hidden pickers
    public final void updateChildAgeViews(ViewHolder room, int position) {
        // A shown picker with no age in the model takes the age its spinner currently shows.
        AddRoomsModel model = rooms.get(position);
        // Example: count 2 with ages 0 and 0 seeds slots one and two from their spinners, while
        // slots three and four are left for the switch to reset.
        int count = model.getTotalChildren();
        if (count >= 1 && model.getChildOneAge() == 0) {
            model.setChildOneAge(Integer.parseInt(room.spinnerAgeOne.getSelectedItem().toString()));
        }
        if (count >= 2 && model.getChildTwoAge() == 0) {
            model.setChildTwoAge(Integer.parseInt(room.spinnerAgeTwo.getSelectedItem().toString()));
        }
        if (count >= 3 && model.getChildThreeAge() == 0) {
            model.setChildThreeAge(Integer.parseInt(room.spinnerAgeThree.getSelectedItem().toString()));
        }
        if (count >= 4 && model.getChildFourAge() == 0) {
            model.setChildFourAge(Integer.parseInt(room.spinnerAgeFour.getSelectedItem().toString()));
        }
        // Example: 2 children shows containers one and two, resets slot three here and slot four
        // after the break.
        switch (rooms.get(position).getTotalChildren()) {
            // With no children, slots one to three are reset here and slot four below, after the
            // break.
            case 0:
                room.viewAgeOne.setVisibility(View.GONE);
                room.viewAgeTwo.setVisibility(View.GONE);
                room.viewAgeThree.setVisibility(View.GONE);
                room.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildOneAge(0);
                rooms.get(position).setChildTwoAge(0);
                rooms.get(position).setChildThreeAge(0);
                break;
            case 1:
                room.viewAgeOne.setVisibility(View.VISIBLE);
                room.viewAgeTwo.setVisibility(View.GONE);
                room.viewAgeThree.setVisibility(View.GONE);
                room.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildTwoAge(0);
                rooms.get(position).setChildThreeAge(0);
                break;
            case 2:
                room.viewAgeOne.setVisibility(View.VISIBLE);
                room.viewAgeTwo.setVisibility(View.VISIBLE);
                room.viewAgeThree.setVisibility(View.GONE);
                room.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildThreeAge(0);
                break;
            case 3:
                room.viewAgeOne.setVisibility(View.VISIBLE);
                room.viewAgeTwo.setVisibility(View.VISIBLE);
                room.viewAgeThree.setVisibility(View.VISIBLE);
                room.viewAgeFour.setVisibility(View.GONE);
                // Three children keep three ages, and slot four is reset after the break.
                break;
            case 4:
                room.viewAgeOne.setVisibility(View.VISIBLE);
                room.viewAgeTwo.setVisibility(View.VISIBLE);
                room.viewAgeThree.setVisibility(View.VISIBLE);
                room.viewAgeFour.setVisibility(View.VISIBLE);
                // Returning skips the slot-four reset, because four children keep all four ages.
                return;
            default:
                // Any count outside 0 to 4 leaves visibility and stored ages as they are.
                return;
        }
        // Reached only from cases 0 to 3, whose fourth spinner is hidden.
        rooms.get(position).setChildFourAge(0);
    }

    /**
     * Checks the ages in slot order up to the room's child count and toasts only the first slot
     * whose age is 0 or less. Example: 2 children with ages 4 and 0 shows the child-two message
     * and returns false. More than 4 children matches no branch and returns false without a toast,
     * as does any exception, such as a position outside rooms.
     */
    public boolean validateRoom(int positioin) {
        // Stays false unless the branch for the exact child count finds every needed age set.
        boolean isValid = false;
        try {
            int childSize = rooms.get(positioin).getTotalChildren();
            // With no children there are no ages to check.
            if (childSize == 0) {
                isValid = true;
            }
            if (childSize == 1) {
                if (rooms.get(positioin).getChildOneAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_one_age), 0);
                } else {
                    isValid = true;
                }
            }
            if (childSize == 2) {
                if (rooms.get(positioin).getChildOneAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_one_age), 0);
                } else if (rooms.get(positioin).getChildTwoAge() <= 0) {
                    Utils.getToastMsg(context, context.getString(R.string.elite_sdk_error_child_two_age), 0);
                } else {
                    isValid = true;
                }
            }
            if (childSize == 3) {
                if (rooms.get(positioin).getChildOneAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_one_age), 0);
                } else if (rooms.get(positioin).getChildTwoAge() <= 0) {
                    Utils.getToastMsg(context, context.getString(R.string.elite_sdk_error_child_two_age), 0);
                } else if (rooms.get(positioin).getChildThreeAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_three_age), 0);
                } else {
                    isValid = true;
                }
            }
            if (childSize == 4) {
                if (rooms.get(positioin).getChildOneAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_one_age), 0);
                } else if (rooms.get(positioin).getChildTwoAge() <= 0) {
                    Utils.getToastMsg(context, context.getString(R.string.elite_sdk_error_child_two_age), 0);
                } else if (rooms.get(positioin).getChildThreeAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_three_age), 0);
                } else if (rooms.get(positioin).getChildFourAge() <= 0) {
                    Utils.getToastMsg(context,context.getString(R.string.elite_sdk_error_child_four_age), 0);
                } else {
                    isValid = true;
                }
            }
        } catch (Exception e) {

        }
        // An exception caught above leaves the result false and shows nothing.
        return isValid;
    }
}
