/*
 * Binds one bus passenger form per element of the passengers list and writes edits back into those
 * models. Binding labels the row and sets the gender buttons from the model and then from the
 * matching seat's status. It then attaches fresh gender listeners and text watchers tied to the
 * row's position. onCreateViewHolder inflates the row layout and checks every required view,
 * throwing with the name of the first one missing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class PassengerDetailsAdapter extends RecyclerView.Adapter {
    /**
     * PassengerDetailModel elements, one row each; binding may change an element's gender, and the
     * caller's models see that change.
     */
    public final ArrayList passengers;
    /**
     * Provides the seat list whose statuses can fix a passenger's gender.
     */
    public final CommonBusDataModel busData;

    public PassengerDetailsAdapter(ArrayList passengers, CommonBusDataModel cb) {
        this.passengers = passengers;
        busData = cb;
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowViewHolder holder= (RowViewHolder) viewHolder;
        // Labels count from one: position 0 shows "Passenger 1".
        holder.binding.noOfPassengers.setText("Passenger "+(position+1));

        // Finds this passenger's seat by seat number, ignoring case. If no seat matches, the
        // gender controls show the model's gender (none when it has none) and the model is left
        // as it is.
        holder.binding.rbMale.setEnabled(true);
        holder.binding.rbFemale.setEnabled(true);
        // A recycled row may still carry a check or a disabled button from the passenger it showed
        // before, so both buttons are re-enabled and the group cleared before this passenger's
        // state is applied.
        holder.binding.rgGender.clearCheck();
        String gender = ((PassengerDetailModel) passengers.get(position)).getGender();
        if ("M".equalsIgnoreCase(gender)) holder.binding.rbMale.setChecked(true);
        else if ("F".equalsIgnoreCase(gender)) holder.binding.rbFemale.setChecked(true);
        // The loop does not stop at the first match, so if several seats share a number the last
        // one applied decides. Seat numbers compare ignoring case, so "12a" matches "12A".
        for(BusSeatsAvailModel seatObj : busData.getmBusSeatsAvailModel()){
            if(seatObj.getSeatNo().equalsIgnoreCase(((PassengerDetailModel)passengers.get(position)).getSeatNo())){

                // Status "AF" locks the row to female: male is disabled, female checked, the group
                // tagged "F" and the model set to "F" even if it held "M". "AM" mirrors this for
                // male, and any other status keeps the gender set above.
                if(seatObj.getSeatStatus().equalsIgnoreCase("AF")){

                    holder.binding.rbMale.setEnabled(false);
                    holder.binding.rbFemale.setChecked(true);
                    holder.binding.rgGender.setTag("F");
                    ((PassengerDetailModel)passengers.get(position)).setGender("F");

                } else if(seatObj.getSeatStatus().equalsIgnoreCase("AM")){

                    holder.binding.rbFemale.setEnabled(false);
                    holder.binding.rbMale.setChecked(true);
                    holder.binding.rgGender.setTag("M");
                    ((PassengerDetailModel)passengers.get(position)).setGender("M");

                }
            }

        }

        // Each bind installs new listeners carrying this position, replacing those from the row's
        // earlier use, since a view holds one click listener.
        holder.binding.rbMale.setOnClickListener(new MaleGenderClickListener(this,holder,position));
        holder.binding.rbFemale.setOnClickListener(new FemaleGenderClickListener(this,holder,position));

        // Each of the three fields gets a watcher for this position through bindWatcher.
        bindWatcher(holder.binding.userFirstName,position);
        bindWatcher(holder.binding.userLastName,position);
        bindWatcher(holder.binding.userAge,position);
    }

    private void bindWatcher(CustomEditText editText, int position) {
        // A recycled row drops the watcher of its earlier position, so edits reach only this passenger.
        if (editText.getTag() instanceof PassengerNameWatcher) {
            editText.removeTextChangedListener((PassengerNameWatcher) editText.getTag());
        }
        // The watcher is kept in the field's tag so the next bind of this view can find and remove
        // it.
        PassengerNameWatcher watcher = new PassengerNameWatcher(this,editText,position);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_bus_passenger_details, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.inputAge;
        // missingId is advanced before each lookup, so the exception below names the first absent
        // view in this order: inputAge, inputFirstName, inputLastName, noOfPassengers, rbFemale,
        // rbMale, rgGender, txt_seat_number, userAge, userFirstName, userLastName. The three input
        // layouts and the seat number text are only checked for presence and are not kept in the
        // binding.
        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputAge) != null) {
            missingId = R.id.inputFirstName;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputFirstName) != null) {
                missingId = R.id.inputLastName;
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLastName) != null) {
                    missingId = R.id.noOfPassengers;
                    CustomTextView noOfPassengers = (CustomTextView) ViewBindings.findChildViewById(view, R.id.noOfPassengers);
                    if (noOfPassengers != null) {
                        missingId = R.id.rbFemale;
                        AppCompatRadioButton rbFemale = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
                                R.id.rbFemale);
                        if (rbFemale != null) {
                            missingId = R.id.rbMale;
                            AppCompatRadioButton rbMale = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
                                    R.id.rbMale);
                            if (rbMale != null) {
                                missingId = R.id.rgGender;
                                RadioGroup rgGender = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgGender);
                                if (rgGender != null) {
                                    missingId = R.id.txt_seat_number;
                                    if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_seat_number)
                                            != null) {
                                        missingId = R.id.userAge;
                                        CustomEditText userAge = (CustomEditText) ViewBindings.findChildViewById(view,
                                                R.id.userAge);
                                        if (userAge != null) {
                                            missingId = R.id.userFirstName;
                                            CustomEditText userFirstName = (CustomEditText) ViewBindings.findChildViewById(view,
                                                    R.id.userFirstName);
                                            if (userFirstName != null) {
                                                missingId = R.id.userLastName;
                                                CustomEditText userLastName = (CustomEditText) ViewBindings.findChildViewById(view,
                                                        R.id.userLastName);
                                                if (userLastName != null) {
                                                    // The layout's root view must be a ConstraintLayout,
                                                    // or this cast throws.
                                                    PassengerDetailBinding binding = new PassengerDetailBinding((ConstraintLayout) view,
                                                            noOfPassengers, rbFemale, rbMale, rgGender, userAge, userFirstName,
                                                            userLastName);
                                                    return new RowViewHolder(binding);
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
        // If rbMale were absent, missingId holds R.id.rbMale and the message ends with its full
        // resource name in package:id/rbMale form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
