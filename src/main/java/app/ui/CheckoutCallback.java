/*
 * Handles the checkout API result for the shopping cart. A successful response with data becomes a
 * PaymentDetailsModel built from the returned request id and from the fragment's contact details,
 * total and products, and payment is started with it. A response marked unsuccessful, an
 * unsuccessful call or a failure shows its message as a short toast. onSuccess does nothing when
 * the fragment has no activity or the response is null.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.CheckoutResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentDetailsModel;

import java.util.ArrayList;

public final class CheckoutCallback implements ApiCallback {

    public final ShoppingCartFragment shoppingCartFragment;

    public CheckoutCallback(ShoppingCartFragment shoppingCartFragment) {
        this.shoppingCartFragment = shoppingCartFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        CommonJsonObjModel<CheckoutResponse> response = (CommonJsonObjModel<CheckoutResponse>) result;
        ShoppingCartFragment fragment = this.shoppingCartFragment;
        // A detached fragment has no activity to start payment from or to show a toast on, so both
        // checks must pass before anything else runs.
        if (fragment.getActivity() != null && response != null) {
            if (response.isSuccess() && response.getData() != null) {
                String requestId = response.getData().getRequestId();
                PaymentDetailsModel paymentDetails = new PaymentDetailsModel();
                // A fixed module id is sent with every checkout payment built here.
                paymentDetails.setModuleId("825362de-db45-11e7-960e-00155dc90735");
                paymentDetails.setRequestId(requestId);
                // Null or empty mobile numbers and emails are sent as empty strings rather than
                // null.
                paymentDetails.setMobileNumber(TextUtils.isEmpty(fragment.mobileNumber) ? "" : fragment.mobileNumber);
                paymentDetails.setEmailId(!TextUtils.isEmpty(fragment.email) ? fragment.email : "");
                paymentDetails.setTotalAmount(fragment.totalFinalPrice);
                // The description needs at least one product, because get(0) is read in both
                // branches. Example: three products with "Mug" first give "Mug and 2 Others", two
                // give "Mug and 1 Other", and one gives just "Mug".
                ArrayList cartProducts = fragment.saveForLaterProducts;
                // Describe the order by its first product, plus a count of the remaining ones
                paymentDetails.setDescription(cartProducts.size() > 1
                        ? new StringBuilder().append(((CartProduct) cartProducts.get(0)).getProduct().getName()).append(" and ")
                        .append(cartProducts.size() - 1 == 1 ? "1 Other" : cartProducts.size() - 1 + " Others").toString()
                        : ((CartProduct) cartProducts.get(0)).getProduct().getName());
                PaymentHelper.startPayment(fragment.getActivity(), paymentDetails);
            } else {
                Utils.getToastMsg(fragment.getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public final void onFailure(AppException apiError) {
        Utils.getToastMsg(shoppingCartFragment.getActivity(), apiError.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        // The cast is unchecked. Only getMessage is read, so the generic type makes no difference
        // here.
        CommonJsonObjModel<CheckoutResponse> failureResponse = (CommonJsonObjModel<CheckoutResponse>) errorModel;
        Utils.getToastMsg(shoppingCartFragment.getActivity(), failureResponse.getMessage(), Toast.LENGTH_SHORT);
    }
}
