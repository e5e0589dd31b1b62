/*
 * Applies a stock balance response to the voucher purchase screen. A failed or empty response
 * resets the quantity to 1 and allows purchase. A positive available quantity sets the maximum and
 * decides whether the plus button is enabled. Zero or less disables submission. Failures and
 * unsuccessful responses show a toast, stop the shimmer and enable submit.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.egiftcard.models.StockBalanceResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class StockBalanceListener implements ApiCallback {
    public final BuyVoucherFragment fragment;

    public StockBalanceListener(BuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast runs before the activity check; only the UI updates are skipped once the
        // fragment has detached.
        CommonJsonObjModel<StockBalanceResponse> model = (CommonJsonObjModel<StockBalanceResponse>) response;
        if (fragment.getActivity() == null) return;
        // Without data the limit is unknown. Quantity is reset to 1, minus is disabled, plus is
        // left enabled, and quantityLayout keeps its current visibility.
        if (!model.isSuccess() || model.getData() == null) {
            fragment.binding.stockShimmer.stopShimmer();
            fragment.binding.stockShimmer.setVisibility(View.GONE);

            fragment.quantity = 1;
            fragment.binding.quantityText.setText(fragment.quantity + "");

            BuyVoucherFragment.setButtonState(fragment.getActivity(), false, fragment.binding.minusButton);
            BuyVoucherFragment.setButtonState(fragment.getActivity(), true, fragment.binding.plusButton);
            BuyVoucherFragment.enableSubmit(fragment);
        } else if (Integer.parseInt(model.getData().getAvailableQuantity()) > 0) {
            fragment.maxQuantity = Integer.parseInt(model.getData().getAvailableQuantity());
            fragment.binding.stockShimmer.stopShimmer();
            fragment.binding.stockShimmer.setVisibility(View.GONE);
            fragment.quantity = 1;
            fragment.binding.quantityText.setText(fragment.quantity + "");

            BuyVoucherFragment.setButtonState(fragment.getActivity(), false, fragment.binding.minusButton);
            fragment.binding.quantityLayout.setVisibility(View.VISIBLE);

            // Plus is enabled only when a second unit exists. An available quantity of "5" enables
            // it, while "1" disables it because the quantity already equals the maximum.
            if (fragment.maxQuantity > 1) {
                BuyVoucherFragment.setButtonState(fragment.getActivity(), true, fragment.binding.plusButton);
            } else {
                BuyVoucherFragment.setButtonState(fragment.getActivity(), false, fragment.binding.plusButton);
            }

            BuyVoucherFragment.enableSubmit(fragment);
        } else {
            fragment.binding.stockShimmer.stopShimmer();
            fragment.binding.stockShimmer.setVisibility(View.GONE);
            BuyVoucherFragment.disableSubmit(fragment);
        }
    }

    @Override
    public void onFailure(AppException error) {
        showError(error.getMessage());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        showError(model.getMessage());
    }

    /** Shows the message, stops the stock shimmer and leaves the purchase open. */
    private void showError(String message) {
        if (fragment.getActivity() == null) return;
        Utils.getToastMsg(fragment.getActivity(), message, Toast.LENGTH_SHORT);
        fragment.binding.stockShimmer.stopShimmer();
        fragment.binding.stockShimmer.setVisibility(View.GONE);
        BuyVoucherFragment.enableSubmit(fragment);
    }
}
