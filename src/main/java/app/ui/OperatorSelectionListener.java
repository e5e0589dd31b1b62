/*
 * Callback that receives a chosen operator and its region in one call.
 */
package app.ui;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

public interface OperatorSelectionListener {
    void onOperatorRegionSelected(OperatorListModel operator, RegionListModel region);
}
