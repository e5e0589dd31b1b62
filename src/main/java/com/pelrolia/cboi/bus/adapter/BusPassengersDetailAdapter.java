/*
 * Shows one editable row per passenger for a bus booking and writes the user's input straight back
 * into the passenger list the caller passed in. Each row binding numbers the passenger. When the
 * booked seat is reserved for one gender in the seat availability data, the binding fixes that
 * gender. It also attaches click listeners and text watchers that update the passenger at that
 * row's position. Listeners are replaced on every bind, so a recycled row only writes to the
 * passenger it currently shows.
 */
package com.pelrolia.cboi.bus.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.bus.model.BusSeatsAvailModel;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.PassengerDetailModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusPassengersDetailAdapter extends RecyclerView.Adapter {
    public ArrayList<PassengerDetailModel> passengers;
    public CommonBusDataModel commonBusData;

    /**
     * The list reference is stored as given, so edits made through the rows land in the caller's
     * list, and its size sets the row count.
     */
    public BusPassengersDetailAdapter(ArrayList<PassengerDetailModel> passengers,
                                      CommonBusDataModel commonBusData) {
        this.passengers = passengers;
        this.commonBusData = commonBusData;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_bus_passenger_details, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Positions are zero-based, so position 0 is shown as "Passenger 1".
        holder1.mNumPassengers.setText("Passenger "+ (position + 1));
        // A seat reserved for one gender ("AF" / "AM") fixes the passenger's gender
        holder1.mRadioMale.setEnabled(true);
        holder1.mRadioFemale.setEnabled(true);
        // Scans every availability entry, comparing seat numbers without regard to case. On a
        // match, status AF forces female and AM forces male, both on screen and in the model. Any
        // other status leaves the choice to the user.
        for (int i=0;i<commonBusData.getmBusSeatsAvailModel().size();i++){
            if (commonBusData.getmBusSeatsAvailModel().get(i).getSeatNo().equalsIgnoreCase(passengers.get(position).getSeatNo())){
                if (commonBusData.getmBusSeatsAvailModel().get(i).getSeatStatus().equalsIgnoreCase("AF")){
                    holder1.mRadioMale.setEnabled(false);
                    holder1.mRadioFemale.setChecked(true);
                    holder1.mRggender.setTag("F");
                    passengers.get(position).setGender("F");
                }else if (commonBusData.getmBusSeatsAvailModel().get(i).getSeatStatus().equalsIgnoreCase("AM")){
                    holder1.mRadioFemale.setEnabled(false);
                    holder1.mRadioMale.setChecked(true);
                    holder1.mRggender.setTag("M");
                    passengers.get(position).setGender("M");
                }
            }
        }

        // These are set on every bind and replace the previous listeners, so the captured position
        // matches the row's current item.
        holder1.mRadioMale.setOnClickListener(v -> {
            holder1.mRggender.setTag("M");
            passengers.get(position).setGender("M");
        });
        holder1.mRadioFemale.setOnClickListener(v -> {
            holder1.mRadioFemale.setTag("F");
            passengers.get(position).setGender("F");
        });

        bindWatcher(holder1.mEdtFirstName, position);
        bindWatcher(holder1.mEdtLastName, position);
        bindWatcher(holder1.mEdtAge, position);
    }

    /**
     * The watcher is kept in the field's tag so the next bind can remove it. Without that, a
     * recycled field would keep feeding text into the passenger it showed earlier.
     */
    private void bindWatcher(TextInputEditText edt, int position) {
        Object old = edt.getTag();
        if (old instanceof CustomTextWatcher) {
            edt.removeTextChangedListener((CustomTextWatcher) old);
        }
        CustomTextWatcher watcher = new CustomTextWatcher(edt, position);
        edt.addTextChangedListener(watcher);
        edt.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @SuppressLint("NonConstantResourceId")
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.noOfPassengers)
        public CustomTextView mNumPassengers;
        @BindView(R2.id.rgGender)
        public RadioGroup mRggender;
        @BindView(R2.id.rbMale)
        public AppCompatRadioButton mRadioMale;
        @BindView(R2.id.rbFemale)
        public AppCompatRadioButton mRadioFemale;
        @BindView(R2.id.userFirstName)
        public TextInputEditText mEdtFirstName;
        @BindView(R2.id.userLastName)
        public TextInputEditText mEdtLastName;
        @BindView(R2.id.userAge)
        public TextInputEditText mEdtAge;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Each instance belongs to one field and one row position, and writes that field's final text
     * into the matching passenger.
     */
    public class CustomTextWatcher implements TextWatcher{
        public TextInputEditText editText;
        public int position;

        public CustomTextWatcher(TextInputEditText edt, int position) {
            editText = edt;
            this.position = position;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field is identified by its view id. First and last names are stored trimmed, and
            // an empty age field leaves the stored age unchanged.
            if (editText.getId() == R.id.userFirstName)
                passengers.get(position).setFirstName(s.toString().trim());
            else if (editText.getId() == R.id.userLastName)
                passengers.get(position).setLastName(s.toString().trim());
            else if (editText.getId() == R.id.userAge && s.toString().length() > 0)
                passengers.get(position).setAge(Integer.parseInt(s.toString().trim()));

        }
    }
}
