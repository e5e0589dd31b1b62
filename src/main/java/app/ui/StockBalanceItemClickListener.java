/*
 * Reacts to a denomination being picked for a gift-card purchase. When the multi-quantity resource
 * flag is set, it shows the shimmer loader, disables submit, hides the stock status and requests
 * the stock balance for that denomination and the fragment's product. StockBalanceListener then
 * handles the response for the same fragment. Without the flag, it hides only the loader and
 * status views and makes no request.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.egiftcard.models.StockBalanceRequest;

public final class StockBalanceItemClickListener implements AdapterView.OnItemClickListener {

    public final BuyVoucherFragment fragment;

    public StockBalanceItemClickListener(BuyVoucherFragment fragment) {

        this.fragment = fragment;

    }



    @Override

    public void onItemClick(AdapterView<?> adapterView, View view,

                            int i, long l) {



        if (fragment.getResources().getBoolean(R.bool.elite_sdk_is_multi_quantity_enable)) {



            fragment.binding.loadingView.setVisibility(View.VISIBLE);



            // Submit stays disabled while the stock check is in flight, so a purchase cannot start
            // without a result.
            BuyVoucherFragment.disableSubmit(fragment);



            fragment.binding.loadingView.startShimmer();



            fragment.binding.stockStatusView.setVisibility(View.GONE);



            // The denomination sent is the picked item's toString text.
            String denomination = adapterView.getItemAtPosition(i).toString();

            StockBalanceRequest request = new StockBalanceRequest();

            request.setmActivityContext((AppCompatActivity) fragment.getActivity());

            request.setBaseUrl(AppConfig.giftCardApiUrl);

            request.setUrl("GiftCard/GetStockBalance");

            request.setHeaders(ModuleIdParams.getGiftCardHeaders());

            request.setDenomination(denomination);

            request.setBrandProductCode(fragment.productId);

            // The type token tells the client how to parse the response body.
            request.setResponseType(new StockBalanceResponseToken());

            ApiClient.getInstance().request(request, new StockBalanceListener(fragment), false);



        } else {



            fragment.binding.loadingView.setVisibility(View.GONE);

            fragment.binding.stockStatusView.setVisibility(View.GONE);



        }



    }

}
