/*
 * Click listener for one row of an operator list or a region list; it reports the picked item to
 * the adapter's callback.
 */
package app.ui;

import android.view.View;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final OperatorRegionAdapter owner;
    public final int position;

    public SelectionClickListener(OperatorRegionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OperatorRegionAdapter adapter = owner;
        List<OperatorListModel> operators = adapter.operators;
        int pos = position;
        DismissingSelectionCallback dismissingSelectionCallback = adapter.listener;
        // Operators win when both lists are set; position indexes whichever list is used and must
        // be in range.
        if (operators != null) {
            dismissingSelectionCallback.onOperatorRegionSelected(operators.get(pos), null);
            return;
        }
        List<RegionListModel> regions = adapter.regions;
        if (regions != null) {
            dismissingSelectionCallback.onOperatorRegionSelected(null, regions.get(pos));
        } else {
            // With neither list set, nothing is reported; this line only throws
            // NullPointerException if the callback is null.
            dismissingSelectionCallback.getClass();
        }
    }
}
