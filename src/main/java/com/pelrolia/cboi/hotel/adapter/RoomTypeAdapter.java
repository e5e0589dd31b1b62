/*
 * Lists a hotel's room rates as selectable rows with type, inclusions, rounded price, nights
 * between checkInDate and checkOutDate, a radio button and a cancellation policy link.
 * selectedPosition is the state shared by all rows. A tap on a radio button or on the row clears
 * the old rate's selected flag, flags the new rate, tells the listener and rebinds every row, so
 * only one radio shows checked. With exactly one rate, binding selects that rate automatically.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.interfacce.RoomSelectionClickListener;
import com.pelrolia.cboi.hotel.model.RoomRates;

import java.util.ArrayList;

public class RoomTypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RoomRates> roomRates;
    public RoomSelectionClickListener selectionListener;
    /**
     * -1 means nothing is chosen yet; any other value is an index into roomRates.
     */
    public int selectedPosition = -1;
    public String checkInDate;
    public String checkOutDate;

    public RoomTypeAdapter(Context context, ArrayList<RoomRates> roomRates, RoomSelectionClickListener listener
            , String checkInDate, String checkOutDate) {
        this.roomRates = roomRates;
        this.context = context;
        this.selectionListener = listener;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    /**
     * Shows the policy text of the rate at this position in an alert whose button just dismisses
     * it.
     */
    private void showCancellationPolicy(int position, View view) {
        Utils.showAlert(context, roomRates.get(position).getCancelPolicy(), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public int getItemCount() {
        if (roomRates != null) {
            return roomRates.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_hotel_select_room_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolderItem = (ViewHolder) holder;
        mViewHolderItem.tvRoomType.setText(roomRates.get(position).getRoom_Type().getRoom_Description());
        // This relies on the inclusions' toString using brackets and comma-space separators, as
        // java.util lists do: [WiFi, Breakfast] becomes a tick before WiFi, a line break, then a
        // tick before Breakfast. When inclusions are null, the text is not set.
        if (roomRates.get(position).getInclusions() != null)
            mViewHolderItem.tvInclusions.setText(roomRates.get(position).getInclusions().toString().
                    replace("[", " " + context.getResources().getString(R.string.elite_sdk_true_tick) + " ").
                    replace("]", "")
                    .replace(", ", System.getProperty("line.separator") + " " + context.getResources().getString(R.string.elite_sdk_true_tick) + " "));

        double amount = roomRates.get(position).getTotalAmount();
        // Rounded to the nearest whole number before formatting, so 899.6 shows as 900.
        mViewHolderItem.tvRoomPrice.setText(Utils.formatPrice((int) Math.round(amount)).trim());

        // A stay of 1 night or fewer takes the singular label, so 3 gives "/3 " followed by the
        // plural label.
        String finalNightStayText = "/" + Utils.getNoOfDays(checkInDate, checkOutDate) + " " + (Utils.getNoOfDays(checkInDate, checkOutDate) <= 1 ?
                context.getResources().getString(R.string.elite_sdk_night_label) : context.getResources().getString(R.string.elite_sdk_nights_label));
        mViewHolderItem.tvRoomNightStay.setText(finalNightStayText);

        // With a single rate, every bind of that row flags it, checks it and calls the listener
        // again.
        if (roomRates.size() == 1) {
            selectedPosition = position;
            roomRates.get(position).setSelected(true);
            mViewHolderItem.roomTypeRadioButton.setChecked(true);
            selectionListener.selectRoomRates(roomRates.get(position));
        }

        // This also resets a recycled holder's radio to match the current selection.
        mViewHolderItem.roomTypeRadioButton.setChecked(selectedPosition == position);
        mViewHolderItem.roomTypeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old flag is cleared first so only one rate carries it at a time.
                if (selectedPosition != -1) {
                    roomRates.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                roomRates.get(selectedPosition).setSelected(true);
                selectionListener.selectRoomRates(roomRates.get(position));
                // Rebinding all rows is what unchecks the previously selected radio.
                notifyDataSetChanged();
            }
        });

        // A tap on the row does the same as a tap on the radio button.
        mViewHolderItem.roomTypeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != -1) {
                    roomRates.get(selectedPosition).setSelected(false);
                }

                selectedPosition = position;
                roomRates.get(selectedPosition).setSelected(true);
                selectionListener.selectRoomRates(roomRates.get(position));
                notifyDataSetChanged();
            }
        });
        // Uses the position captured at bind time to pick whose policy to show.
        mViewHolderItem.tvCancellationPolicy.setOnClickListener(view -> showCancellationPolicy(position, view));
    }

    /**
     * Inner holder whose fields are filled by ButterKnife from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvRoomType)
        public CustomTextView tvRoomType;

        @BindView(R2.id.tvRoomInclusion)
        public CustomTextView tvInclusions;
        @BindView(R2.id.tvRoomPrice)
        public CustomTextView tvRoomPrice;
        @BindView(R2.id.tvRoomNightStay)
        public CustomTextView tvRoomNightStay;

        @BindView(R2.id.roomTypeRadioButton)
        public RadioButton roomTypeRadioButton;
        @BindView(R2.id.roomTypeRow)
        public ConstraintLayout roomTypeRow;
        @BindView(R2.id.tvCancellationPolicy)
        public CustomTextView tvCancellationPolicy;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder reads the fields. The returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
