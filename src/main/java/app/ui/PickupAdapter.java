/*
 * RecyclerView adapter that shows pickup points as BusPointRowBinding rows. Each row has the
 * point's name on a radio button, its time in 12-hour form and a checked state taken from the
 * model. The adapter holds the listener and passes itself to every PickupViewHolder it creates.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.bus.model.PickupModel;

import java.text.ParseException;
import java.util.ArrayList;

public final class PickupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PickupModel> items;
    public final PickupCallbackWrapper listener;

    public PickupAdapter(ArrayList<PickupModel> items, PickupCallbackWrapper listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusPointRowBinding binding = BusPointRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new PickupViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes PickupViewHolder.
        PickupViewHolder viewHolder = (PickupViewHolder) holder;
        viewHolder.binding.radioPlaceSelected.setText(items.get(position).getName());
        try {
            // An unparseable time is logged and clears the timing text, so a recycled row shows no stale time.
            viewHolder.binding.txtBusTiming.setText(DateTimeUtils.formatTime12h(items.get(position).getTime()));
        } catch (ParseException e) {
            Log.w("PickupAdapter", "Unparseable pickup time", e);
            viewHolder.binding.txtBusTiming.setText("");
        }

        // The checked state comes from the model on every bind, so a recycled row shows the state
        // of the item now at that position.
        viewHolder.binding.radioPlaceSelected.setChecked(items.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
