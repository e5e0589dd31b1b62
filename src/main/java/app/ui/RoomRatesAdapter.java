/*
 * Lists selectable room rates for a hotel detail fragment. onCreateViewHolder inflates a row and
 * checks ten children by hand, keeping six of them plus the root in a binding; onBindViewHolder
 * fills room type, inclusions, a rounded price and a night-stay label, then sets the radio button
 * from selectedPosition and attaches click listeners carrying the row's position. When the list
 * has a single rate, binding that row selects it and hands it to the fragment, so the fragment has
 * a room without a click.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.RoomRates;

import java.util.ArrayList;

public final class RoomRatesAdapter extends RecyclerView.Adapter {
    /**
     * Index of the checked row; -1, set in the constructor, leaves every radio button unchecked.
     */
    public int selectedPosition;
    public final String checkIn;
    public final String checkOut;
    public final ArrayList<RoomRates> roomRates;
    public final FragmentActivity activity;
    /**
     * Typed as TaggedMarker but set from a HotelDetailFragment, which binding casts back to when
     * auto-selecting.
     */
    public final TaggedMarker listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder7 holder = (ItemViewHolder7) viewHolder;
        TextView roomTypeView = holder.binding.tvRoomType;
        ArrayList roomRates = this.roomRates;
        // getRoom_Type() must not return null for any bound rate.
        roomTypeView.setText(((RoomRates) roomRates.get(position)).getRoom_Type().getRoom_Description());
        ArrayList<String> inclusions = ((RoomRates) roomRates.get(position)).getInclusions();
        Context context = this.activity;
        RoomRateBinding binding = holder.binding;
        // A null list gives blank text. Example, writing T for the tick string: [Breakfast, WiFi]
        // becomes " T Breakfast", a line break, then " T WiFi"; an empty list gives " T ", and an
        // item that itself contains ", " or a bracket is split or altered the same way.
        if (inclusions != null) {
            // Turns the list text "[a, b]" into tick-prefixed lines
            String inclusionText = ((RoomRates) roomRates.get(position)).getInclusions().toString()
                    .replace("[", " " + context.getResources().getString(R.string.elite_sdk_true_tick) + " ")
                    .replace("]", "")
                    .replace(", ", System.getProperty("line.separator") + " "
                            + context.getResources().getString(R.string.elite_sdk_true_tick) + " ");
            binding.tvRoomInclusion.setText(inclusionText);
        } else {
            binding.tvRoomInclusion.setText("");
        }

        double totalAmount = ((RoomRates) roomRates.get(position)).getTotalAmount();
        // Math.round gives a long, narrowed to int before formatting, so 1499.5 shows as the
        // formatted 1500 and 1499.4 as 1499.
        binding.tvRoomPrice.setText(Utils.formatPrice((int) Math.round(totalAmount)).trim());
        StringBuilder builder = new StringBuilder("/");
        String checkIn = this.checkIn;
        String checkOut = this.checkOut;
        // The day count is computed twice, once for the text and once for the label: 3 gives "/3 "
        // plus the plural label, while 1, 0 or a negative count gets the singular one.
        StringBuilder nightsBuilder = builder.append(Utils.getNoOfDays(checkIn, checkOut)).append(" ");
        int noOfDays = Utils.getNoOfDays(checkIn, checkOut);
        String nightStay = nightsBuilder.append(noOfDays <= 1
                ? context.getResources().getString(R.string.elite_sdk_night_label)
                : context.getResources().getString(R.string.elite_sdk_nights_label)).toString();
        binding.tvRoomNightStay.setText(nightStay);
        int size = roomRates.size();
        RadioButton radioButton = binding.radioButton;
        // With one rate this runs on every bind of that row: it records the position, marks the
        // model selected and stores it on the fragment with roomSelected set, so the lone rate
        // counts as chosen.
        if (size == 1) {
            this.selectedPosition = position;
            ((RoomRates) roomRates.get(position)).setSelected(true);
            radioButton.setChecked(true);
            RoomRates selectedRoom = (RoomRates) roomRates.get(position);
            HotelDetailFragment fragment = (HotelDetailFragment) this.listener;
            fragment.selectedRoom = selectedRoom;
            fragment.roomSelected = true;
        }

        // Recomputed on every bind so a recycled row drops a stale check; only the row at
        // selectedPosition is checked.
        radioButton.setChecked(this.selectedPosition == position);
        // New listeners are attached on each bind so every one carries the position this row now
        // shows, not one from an earlier bind.
        radioButton.setOnClickListener(new RoomRateClickListener(this, position));
        binding.roomRowContainer.setOnClickListener(new RoomRateClickListener2(this, position));
        binding.tvCancellationPolicy.setOnClickListener(new ItemClickListener(this, position, 24));
    }

    @Override
    public final int getItemCount() {
        ArrayList roomRates = this.roomRates;
        // A null list yields zero rows.
        return roomRates != null ? roomRates.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_hotel_select_room_row, parent, false);
        // missingId names the child about to be looked up, so the exception at the end reports the
        // first missing one; the barrier, image card, hotel image and rupee label are only checked
        // for presence and not kept.
        int missingId = R.id.barrierRoomType;
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierRoomType) != null) {
            missingId = R.id.cardViewHotelImg;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cardViewHotelImg) != null) {
                missingId = R.id.ivHotel;
                if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.ivHotel) != null) {
                    missingId = R.id.roomTypeRadioButton;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.roomTypeRadioButton);
                    if (radioButton != null) {
                        // The root must be a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.tvCancellationPolicy;
                        CustomTextView tvCancellationPolicy = (CustomTextView) ViewBindings.findChildViewById(view,
                                R.id.tvCancellationPolicy);
                        if (tvCancellationPolicy != null) {
                            missingId = R.id.tvHotelRupee;
                            if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelRupee) != null) {
                                missingId = R.id.tvRoomInclusion;
                                CustomTextView tvRoomInclusion = (CustomTextView) ViewBindings.findChildViewById(view,
                                        R.id.tvRoomInclusion);
                                if (tvRoomInclusion != null) {
                                    missingId = R.id.tvRoomNightStay;
                                    CustomTextView tvRoomNightStay = (CustomTextView) ViewBindings
                                            .findChildViewById(view, R.id.tvRoomNightStay);
                                    if (tvRoomNightStay != null) {
                                        missingId = R.id.tvRoomPrice;
                                        CustomTextView tvRoomPrice = (CustomTextView) ViewBindings
                                                .findChildViewById(view, R.id.tvRoomPrice);
                                        if (tvRoomPrice != null) {
                                            missingId = R.id.tvRoomType;
                                            CustomTextView tvRoomType = (CustomTextView) ViewBindings
                                                    .findChildViewById(view, R.id.tvRoomType);
                                            if (tvRoomType != null) {
                                                // The root layout is passed twice, filling two of
                                                // the binding's view slots.
                                                RoomRateBinding binding = new RoomRateBinding(root, radioButton, root,
                                                        tvCancellationPolicy, tvRoomInclusion, tvRoomNightStay,
                                                        tvRoomPrice, tvRoomType);
                                                return new ItemViewHolder7(binding);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RoomRatesAdapter(FragmentActivity activity, ArrayList roomRates, HotelDetailFragment listener,
            String checkIn, String checkOut) {
        this.selectedPosition = -1;

        // The list is stored as passed in, not copied.
        this.roomRates = roomRates;
        this.activity = activity;
        this.listener = listener;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
    }
}
