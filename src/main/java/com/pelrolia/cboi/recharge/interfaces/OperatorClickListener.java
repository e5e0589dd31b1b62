/*
 * Callback contract that hands an implementer an operator model and a region model together in a
 * single call.
 */
package com.pelrolia.cboi.recharge.interfaces;

import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

public interface OperatorClickListener {

    void onOperatorClick(OperatorListModel operatorListModel,
                         RegionListModel regionListModel);
}
