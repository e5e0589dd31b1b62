/*
 * Lists pickup points as single-choice rows. Each bind draws the name, the 12-hour time and the
 * checked state from that row's PickupModel. A tap on the radio or the row moves the checked flag
 * in the models to that item, redraws every row and reports the choice to the listener. The
 * checked state lives in the models rather than the views, so recycled rows show the right radio.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.interfaces.BusPointsSelectListener;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class BoardingPointAdapter extends RecyclerView.Adapter {

    public ArrayList<PickupModel> pickups;
    public BusPointsSelectListener selectListener;

    /**
     * The given list is kept, not copied, so the setChecked calls in onClick change the caller's
     * models too.
     */
    public BoardingPointAdapter(ArrayList pickups, BusPointsSelectListener selectListener) {
        this.pickups = pickups;
        this.selectListener = selectListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_bus_points_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.mRadioPlaceSelected.setText(pickups.get(i).getName());

        try {
            holder.mTxtTiming.setText(BusUtils.formatTo12Hour(pickups.get(i).getTime()));
        } catch (ParseException e) {
            // timing is cleared when the time can't be parsed
            holder.mTxtTiming.setText("");
        }

        // Set on every bind because a recycled holder still carries the previous row's checked
        // state.
        holder.mRadioPlaceSelected.setChecked(pickups.get(i).isChecked());

    }

    @Override
    public int getItemCount() {
        return pickups.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(3110)
        public AppCompatRadioButton mRadioPlaceSelected;
        @BindView(3706)
        public CustomTextView mTxtTiming;
        @BindView(2979)
        public ConstraintLayout mMainLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            mRadioPlaceSelected.setOnClickListener(this::onClick);
            mMainLayout.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View view) {

            if (view == mRadioPlaceSelected || view == mMainLayout) {
                int position = getAdapterPosition();
                // A click can arrive while the holder is being removed or before layout settles;
                // with no position there is no model to select.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PickupModel model = pickups.get(position);
                // Example: with A checked and C tapped at position 2, all three flags are cleared
                // and C is set. The full refresh then unchecks A's radio before the listener
                // receives (2, C).
                for (PickupModel m : pickups) {
                    m.setChecked(false);
                }
                model.setChecked(true);
                notifyDataSetChanged();
                selectListener.onPointSelected(position, model);
            }

        }
    }
}
