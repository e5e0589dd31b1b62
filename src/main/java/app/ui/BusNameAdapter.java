/*
 * Shows bus operators in a RecyclerView, one row per BusNameModel in the list it is given, with
 * the company name, a price after the currency string resource, and a checkbox. Each checkbox
 * carries its row's model as a tag and gets a BusNameCheckListener that holds this adapter and the
 * row position, so toggles act on the same list the adapter reads.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusNameModel;

import java.util.ArrayList;

public final class BusNameAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Raw list whose elements are cast to BusNameModel on bind; the caller's list object is kept,
     * so its changes appear on the next notify.
     */
    public final ArrayList buses;

    public BusNameAdapter(AppCompatActivity activity, ArrayList buses) {
        this.buses = buses;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout
                .elite_sdk_row_filter_bus_type, parent, false);
        return new GiftCardViewHolder(ItemViewBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewBinding binding = ((GiftCardViewHolder) viewHolder).binding;
        binding.txtBusName.setText(((BusNameModel) buses.get(position)).getmCompanyName());
        // The int cast drops any fraction before formatting, so a price of 499.9 is shown from
        // 499.
        int price = (int)((BusNameModel) buses.get(position)).getmPrice();
        binding.txtBusCost.setText(activity.getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(price));
        binding.chckBus.setChecked((((BusNameModel) buses.get(position)).isSelected()));
        binding.chckBus.setTag(buses.get(position));

        // A new listener is made on every bind, so it always holds the row's current position.
        binding.chckBus.setOnClickListener(new BusNameCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return buses.size();
    }
}
