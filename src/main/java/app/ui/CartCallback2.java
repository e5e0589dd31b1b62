/*
 * Handles the result of a cart request made from a product dialog. On success the cart goes into
 * the owner's view model, the dialog closes, and the owner shows the products again. On an
 * unsuccessful reply or a failure, a failure toast appears and the dialog closes. Each callback
 * reads the shared ProductDialogParams fresh from the ValueHolder.
 */
package app.ui;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CartCallback2 implements ApiCallback {
    public final ValueHolder parent;

    public CartCallback2(ValueHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result that is not a CommonJsonObjModel throws ClassCastException
        // here.
        CommonJsonObjModel<CartModel> model = (CommonJsonObjModel<CartModel>) result;
        processCartResponse(model.getData());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        CommonJsonObjModel<CartModel> resultCallback = (CommonJsonObjModel<CartModel>) errorModel;
        ProductDialogParams data = parent.data;

        Utils.getToastMsg(data.context,
                data.context.getResources().getString(R.string.elite_sdk_goal_failure_txt),
                Toast.LENGTH_SHORT);

        // The isShowing check skips dismissing a dialog that the user has already closed.
        if (data.dialog.isShowing())
            data.dialog.dismiss();
    }

    @Override
    public void onFailure(AppException throwable) {
        ProductDialogParams data = parent.data;

        Utils.getToastMsg(data.context,
                data.context.getResources().getString(R.string.elite_sdk_goal_failure_txt),
                Toast.LENGTH_SHORT);

        if (data.dialog.isShowing())
            data.dialog.dismiss();
    }


    /**
     * Runs in a fixed order: view model update, then dialog dismissal, then re-showing the
     * products.
     */
    void processCartResponse(CartModel cartModel) {
        ProductDialogParams data = parent.data;

        var parentOwner = data.owner;

        // With no view model the cart data is dropped, but the dialog still closes and the
        // products are still shown.
        if (parentOwner.viewModel != null) {
            parentOwner.viewModel.setMileStoneViewModel(cartModel);
        }

        if (data.dialog.isShowing())
            data.dialog.dismiss();

        // Null products skips the re-show, leaving only the dismissed dialog.
        if (data.products != null) {
            parentOwner.show(data.context, data.products);
        }
    }
}
