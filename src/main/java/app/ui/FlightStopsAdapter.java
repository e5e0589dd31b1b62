/*
 * Recycler adapter that lists flight stop filter rows from FlightFilteredStopsModel items, each
 * with a heading and a timing text. Rows whose departure flag is set are drawn pressed and
 * selected with white text. All other rows are drawn plain with aqua text.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FlightStopsAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Raw list that is expected to hold only FlightFilteredStopsModel entries; the casts during
     * binding fail on anything else.
     */
    public final ArrayList items;
    public final FlightDetailsFragment listener;

    public FlightStopsAdapter(AppCompatActivity appCompatActivity, ArrayList arrayList, FlightDetailsFragment flightFilterFragment) {
        this.activity = appCompatActivity;
        this.items = arrayList;
        this.listener = flightFilterFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder11 itemViewHolder = (ItemViewHolder11) viewHolder;
        ArrayList arrayList = this.items;
        itemViewHolder.item.txtTime.setText(((FlightFilteredStopsModel) arrayList.get(position)).getHeading());
        itemViewHolder.item.txtTimeValue.setText(((FlightFilteredStopsModel) arrayList.get(position)).getTimings());
        // Both branches set every state and color because holders are reused. Otherwise a row
        // recycled from a selected position would keep its white text and selected look.
        if (((FlightFilteredStopsModel) arrayList.get(position)).isDepartureSelected()) {
            itemViewHolder.item.layoutMainStop.setPressed(true);
            itemViewHolder.item.layoutMainStop.setSelected(true);
            UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_white, itemViewHolder.item.txtTime);
            UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_white, itemViewHolder.item.txtTimeValue);
            // The return keeps a selected row from falling through to the unselected styling
            // below.
            return;
        }
        itemViewHolder.item.layoutMainStop.setPressed(false);
        itemViewHolder.item.layoutMainStop.setSelected(false);
        UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_aqua_color, itemViewHolder.item.txtTime);
        UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_aqua_color, itemViewHolder.item.txtTimeValue);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly inflated StopFilterRowBinding, inflated with the parent's
        // context.
        return new ItemViewHolder11(this, StopFilterRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
