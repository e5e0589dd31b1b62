/*
 * Applies an operator chosen in DthRechargeFragment: it stores the operator, shows its name,
 * clears any error on the number field, and picks the keyboard type from the operator's validation
 * pattern.
 */
package app.ui;

import android.text.InputType;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

public final class OperatorSelectedCallback implements OperatorSelectionListener {

    public final DthRechargeFragment fragment;

    public OperatorSelectedCallback(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperatorRegionSelected(OperatorListModel operator, RegionListModel region) {
        fragment.selectedOperator = operator;
        fragment.binding.operatorName.setText(operator.getName());
        fragment.binding.numberLayout.setErrorEnabled(false);
        fragment.binding.numberLayout.setError(null);
        // set the keyboard accordingly
        if (fragment.selectedOperator.getValidation() != null && (fragment.selectedOperator.getValidation().contains("A-Z") || fragment.selectedOperator.getValidation().contains("a-z"))) {
            // A pattern containing A-Z or a-z allows letters, so [A-Z0-9]+ gets a text keyboard,
            // while [0-9]{10} or a null pattern gets the numeric keypad.
            fragment.binding.numberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            fragment.binding.numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
