/*
 * Click handler for the cart fragment's address dialog buttons. Each click dismisses the dialog,
 * and action 0 then opens the add-address flow.
 */
package app.ui;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;
    public final int action;

    public DialogButtonClickListener(ShoppingCartFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.addressDialog.dismiss();
                fragment.openAddAddress();
                break;
            }
            // Any action other than 0 only dismisses the dialog.
            default: {
                fragment.addressDialog.dismiss();
            }
        }
    }
}
