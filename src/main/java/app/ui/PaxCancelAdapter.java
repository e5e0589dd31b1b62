/*
 * Lists the passengers of a booking as checkbox rows for choosing whom to cancel on one leg. Each
 * row's label joins prefix, first name and last name, skipping empty parts. The checkbox is
 * enabled only when the chosen leg's flight entry is cancellable and not cancelled. Each bind
 * attaches a FlightCancelCheckListener with the row position. Rows are built by hand into a
 * CancelPaxRowBinding, and a NullPointerException is thrown when the layout lacks either view.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightDetails;
import com.talletor.flights.model.PaxDetails;

import java.util.ArrayList;

public final class PaxCancelAdapter extends RecyclerView.Adapter<ProductViewHolder2> {

    public final ArrayList paxList;
    public final boolean returnLeg;

    public PaxCancelAdapter(ArrayList paxList, boolean returnLeg) {
        this.paxList = paxList;
        this.returnLeg = returnLeg;
    }

    @Override
    public int getItemCount() {
        return paxList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder2 holder, int position) {

        // Every non-empty part except the last name carries a trailing space, so prefix Mr, first
        // name A and an empty last name give "Mr A ".
        holder.binding.checkbox.setText((TextUtils.isEmpty(((PaxDetails) paxList.get(position)).getPrefix())
                ?"":((PaxDetails) paxList.get(position)).getPrefix()+" ")+
                (TextUtils.isEmpty(((PaxDetails) paxList.get(position)).getPaxFirstName())?"":
                        ((PaxDetails) paxList.get(position)).getPaxFirstName()+" ")+
                (!TextUtils.isEmpty(((PaxDetails) paxList.get(position)).getPaxLastName())?
                        ((PaxDetails) paxList.get(position)).getPaxLastName():""));

        holder.binding.tvPaxType.setText("| "+((PaxDetails) paxList.get(position)).getPaxType());

        CancelPaxRowBinding binding = holder.binding;
        // The row can't be selected when its leg is not cancellable or already cancelled
        if((returnLeg &&
                (!((FlightDetails)((PaxDetails) paxList.get(position))
                        .getFlightDetails().get(0)).isCancellable()||
                        ((FlightDetails)((PaxDetails) paxList.get(position))
                 .getFlightDetails().get(0)).isCancelled()))||
                (!returnLeg &&(!((FlightDetails)((PaxDetails) paxList.get(position))
                        .getFlightDetails().get(1)).isCancellable()||
                        ((FlightDetails)((PaxDetails) paxList.get(position))
                 .getFlightDetails().get(1)).isCancelled()))){

            binding.checkbox.setEnabled(false);
        }
        else
            binding.checkbox.setEnabled(true);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // position when the holder is reused.
        binding.checkbox.setOnCheckedChangeListener(new FlightCancelCheckListener(PaxCancelAdapter.this,position));
    }

    @NonNull
    @Override
    public ProductViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_cancel_flight_booking, parent,
                false);
        // missingId tracks which view is looked up next, so the exception names the first one
        // missing; for example, a layout with the checkbox but no tvPaxType reports tvPaxType.
        int missingId = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.tvPaxType;
            CustomTextView tvPaxType = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvPaxType);
            if (tvPaxType != null) {
                CancelPaxRowBinding binding = new CancelPaxRowBinding((LinearLayout) view, checkbox, tvPaxType);
                return new ProductViewHolder2(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
