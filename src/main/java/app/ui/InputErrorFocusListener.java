/*
 * Clears the DTH operator input's error as soon as that field's view gains focus; losing focus
 * changes nothing.
 */
package app.ui;

import android.view.View;

public final class InputErrorFocusListener implements View.OnFocusChangeListener {
    public final DthRechargeFragment owner;

    public InputErrorFocusListener(DthRechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean pos) {
        if (pos) {
            DthRechargeFragment owner = this.owner;
            owner.binding.tilDthOperator.setErrorEnabled(false);
            owner.binding.tilDthOperator.setError(null);
        }
    }
}
