/*
 * Shows drop-off points as single-choice radio rows, each with a place name and a time in 12-hour
 * form. A tap on a row's radio button or on its layout clears the checked flag on every model and
 * checks the tapped one. It then redraws the whole list and passes the position, the chosen
 * drop-off and the pickup given at construction to the listener. The checked state lives on the
 * models, so each bind restores the radio from them.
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
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.interfaces.BusPointsSelectListener;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class DroppingPointAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor is stored, not copied, and the adapter changes its models'
     * checked flags.
     */
    public ArrayList<DropoffModel> dropoffList;
    public BusPointsSelectListener selectListener;
    /**
     * Never read here except to pass it unchanged to every selection callback.
     */
    public PickupModel pickup;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R2.id.radio_place_selected)
        public AppCompatRadioButton mRadioPlaceSelected;
        @BindView(R2.id.txt_bus_timing)
        public CustomTextView mTxtTiming;
        @BindView(R2.id.main_layout)
        public ConstraintLayout mMainLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views share one handler, which compares the clicked view against them, so a tap
            // anywhere on the row selects it.
            mRadioPlaceSelected.setOnClickListener(this::onClick);

            mMainLayout.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {

            if(v==mRadioPlaceSelected || v==mMainLayout){

                // NO_POSITION is -1, for example while the row is being removed, and using it as
                // an index would throw.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                DropoffModel drop = dropoffList.get(position);

                // Unchecking every model before checking one keeps at most one drop-off checked;
                // with three rows and row 2 tapped, only row 2 stays true.
                for(DropoffModel model:dropoffList){
                    model.setChecked(false);
                }

                drop.setChecked(true);

                // A full refresh is used because the row that was checked before may be anywhere
                // in the list.
                notifyDataSetChanged();

                selectListener.onPointSelected(position, drop, pickup);
            }
        }
    }

    public DroppingPointAdapter(ArrayList<DropoffModel> dropoffList, PickupModel pickup, BusPointsSelectListener selectListener) {
        this.dropoffList= dropoffList;
        this.selectListener = selectListener;
        this.pickup = pickup;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_bus_points_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.mRadioPlaceSelected.setText(dropoffList.get(position).getName());

        try{
            myHolder.mTxtTiming.setText(BusUtils.formatTo12Hour(dropoffList.get(position).getTime()));
        } catch (ParseException e) {
            // an unparsable time clears the timing text
            myHolder.mTxtTiming.setText("");
        }

        // Set on every bind so that a recycled holder does not keep another row's radio state.
        myHolder.mRadioPlaceSelected.setChecked(dropoffList.get(position).isChecked());

    }

    @Override
    public int getItemCount() {
        return dropoffList.size();
    }
}
