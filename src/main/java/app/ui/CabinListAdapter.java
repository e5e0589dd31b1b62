/*
 * Shows flight cabin classes as a list of radio rows. Each row shows a cabin's name and its
 * checked state from the model, with a divider under every row except the last. Rows come from a
 * layout whose radio button and divider are looked up by id, and creating a row fails at once,
 * naming the missing id, if either view is absent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.FlightCabinListModel;

import java.util.ArrayList;

public final class CabinListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of FlightCabinListModel entries. Binding casts each entry, so an element of another
     * type fails only when its row is bound.
     */
    public final ArrayList cabins;
    public final FlightHomeFragment selectionListener;

    public CabinListAdapter(ArrayList arrayList, FlightHomeFragment flightHomeFragment) {
        this.cabins = arrayList;
        this.selectionListener = flightHomeFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.cabins.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FlightCabinViewHolder flightCabinViewHolder = (FlightCabinViewHolder) viewHolder;
        ArrayList arrayList = this.cabins;
        FlightCabinListModel flightCabinListModel = (FlightCabinListModel) arrayList.get(position);
        CabinRowBinding cabinRowBinding = flightCabinViewHolder.binding;
        cabinRowBinding.cabinRadio.setText(flightCabinListModel.getName());
        // Only the last row hides its divider; every other row shows it again, because row views
        // are reused.
        if (arrayList != null && position == arrayList.size() - 1) {
            cabinRowBinding.divider.setVisibility(View.GONE);
        } else {
            cabinRowBinding.divider.setVisibility(View.VISIBLE);
        }
        // The checked state is set from the model on every bind and overwrites whatever a reused
        // row showed, so a selection must be stored in the models to survive scrolling.
        cabinRowBinding.cabinRadio.setChecked(((FlightCabinListModel) arrayList.get(position)).isChecked());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_flight_cabin_list, parent, false);
        // missingId tracks the id being looked up, so the exception names the first required child
        // that was not found.
        int missingId = R.id.radio_cabin_selected;
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.radio_cabin_selected);
        if (appCompatRadioButton != null) {
            missingId = R.id.viewDivider;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.viewDivider);
            if (findChildViewById != null) {
                // Both views were found. The row root is cast to ConstraintLayout, so the layout's
                // root must be one.
                return new FlightCabinViewHolder(this, new CabinRowBinding((ConstraintLayout) inflate, appCompatRadioButton, findChildViewById));
            }
        }
        // Example: if the radio is present but the divider is absent, missingId holds
        // R.id.viewDivider and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
