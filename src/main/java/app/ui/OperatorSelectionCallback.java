/*
 * Receives operator, region and amount picks for MobileRechargeFragment and writes them into its
 * fields and inputs. Modes 0 and 1 both store the operator and request its regions with a fixed
 * ModuleId map. Any other mode treats the call as a region pick: it clears the operator error and
 * shows "operator | region" in the input. A region pick reads fragment.operator, so an operator
 * must already be stored.
 */
package app.ui;

import android.text.Selection;

import com.zaltelin.CentralBank.R;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.HashMap;

/**
 * Callback for operator selection
 */
public final class OperatorSelectionCallback implements OperatorSelectionListener, AmountSelectListener {

    @Override
    public void onOperatorRegionSelected(OperatorListModel operator, RegionListModel region) {
        switch (mode){
            case 0:
                fragment.operator = operator;

                RegionRequester regionRequester = new RegionRequester(fragment);
                HashMap params = new HashMap<>();
                // Both operator modes send the same fixed module id.
                params.put("ModuleId", "99aff46f-bdfa-11e7-8376-00155d0a0867");
                regionRequester.fetchOperatorRegions(
                        fragment.getActivity(),
                        fragment.operator,
                        params
                );
                break;
            case 1:
                fragment.operator = operator;

                RegionRequester regionRequester2 = new RegionRequester(fragment);
                HashMap params2 = new HashMap<>();
                params2.put("ModuleId", "99aff46f-bdfa-11e7-8376-00155d0a0867");
                regionRequester2.fetchOperatorRegions(
                        fragment.getActivity(),
                        fragment.operator,
                        params2
                );
                break;
            default:
                fragment.binding.operatorInputLayout.setErrorEnabled(false);
                fragment.binding.operatorInputLayout.setError(null);
                fragment.region = region;

                // For example, operator "Alpha" and region "North" give "Alpha | North".
                String combinedName = fragment.operator.getName() + " | " + region.getDisplayName();
                fragment.binding.operatorInput.setText(combinedName);
        }
    }

    @Override
    public void onAmountSelected(String amount) {
        // An amount of "199" appears as the rupee label, a space, then 199.
        String amountText = fragment.getString(R.string.elite_sdk_rupee_item) + " " + amount;
        fragment.binding.amountInput.setText(amountText);
        if (fragment.binding.amountInput.getText() != null) {
            // Keep the cursor after the inserted amount
            Selection.setSelection(fragment.binding.amountInput.getText(), fragment.binding.amountInput.getText().length());
        }
        // The fragment keeps the raw amount, without the currency prefix shown in the input.
        fragment.amount = amount;
    }

    public final MobileRechargeFragment fragment;
    /**
     * 0 and 1 handle an operator pick identically; any other value handles a region pick.
     */
    public final int mode;

    public OperatorSelectionCallback(MobileRechargeFragment fragment,int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }
}
