/*
 * RecyclerView adapter that shows drop-off points as BusPointRowBinding rows. Each row has the
 * point's name on a radio button, its time in 12-hour form and a checked state taken from the
 * model. The adapter keeps the listener and the selected pickup, and it hands itself to every
 * DropoffViewHolder it creates.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

import java.text.ParseException;
import java.util.ArrayList;

public final class DropoffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<DropoffModel> items;
    public final BusSelectionListener listener;
    public final PickupModel selectedPickup;

    public DropoffAdapter(ArrayList<DropoffModel> items, PickupModel selectedPickup, BusSelectionListener listener) {
        this.items = items;
        this.listener = listener;
        this.selectedPickup = selectedPickup;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusPointRowBinding binding = BusPointRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new DropoffViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes DropoffViewHolder.
        DropoffViewHolder viewHolder = (DropoffViewHolder) holder;
        viewHolder.binding.radioPlaceSelected.setText(items.get(position).getName());
        try {
            // An unparseable time clears the timing text, so a recycled row shows no stale time.
            viewHolder.binding.txtBusTiming.setText(DateTimeUtils.formatTime12h(items.get(position).getTime()));
        } catch (ParseException e) {
            viewHolder.binding.txtBusTiming.setText("");
        }
        // The checked state is set from the model on every bind, so a recycled row never keeps the
        // radio state of the item it showed before.
        viewHolder.binding.radioPlaceSelected.setChecked(items.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
