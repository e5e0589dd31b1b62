/*
 * Wraps an OperatorSelectionListener so that a selection first dismisses the operator sheet's
 * dialog and then reaches the wrapped listener.
 */
package app.ui;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

public final class DismissingSelectionCallback implements OperatorSelectionListener {
  public final OperatorSelectionListener delegate;
  public final OperatorSheet sheet;

  public DismissingSelectionCallback(OperatorSheet rechargeSelectionBottomSheet, OperatorSelectionListener operatorRegionCallback) {
    this.sheet = rechargeSelectionBottomSheet;
    this.delegate = operatorRegionCallback;
  }

  @Override
  public final void onOperatorRegionSelected(OperatorListModel operatorListModel,
      RegionListModel regionListModel) {
    OperatorSelectionListener operatorRegionCallback = this.delegate;
    OperatorSheet sheet = this.sheet;
    // An operator takes priority: if both arguments are non-null, only the operator is forwarded
    // and the region becomes null. If both are null, nothing is dismissed or forwarded.
    if (operatorListModel != null) {
      sheet.dialog.dismiss();
      operatorRegionCallback.onOperatorRegionSelected(operatorListModel, null);
    } else if (regionListModel != null) {
      sheet.dialog.dismiss();
      operatorRegionCallback.onOperatorRegionSelected(null, regionListModel);
    }
  }
}
