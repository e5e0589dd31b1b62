/*
 * Watches the payment page shown in a CashConfirmDialog's WebView and reacts to the URL it
 * finishes on. At the success URL from PaymentHelper, it marks the dialog to navigate and, if the
 * dialog is visible and resumed, confirms the cash payment through a PaymentOrderManager and
 * dismisses the dialog. At the failure URL it shows an alert. A main-frame load error shows a
 * toast and makes the dialog cancelable.
 */
package app.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class PaymentWebViewClient extends WebViewClient {
    public final CashConfirmDialog host;

    public PaymentWebViewClient(CashConfirmDialog host) {
        super();
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String paymentSuccessUrl = PaymentHelper.getCpgSuccessUrl();
        CashConfirmDialog host = this.host;
        // URLs must match exactly, so a success URL with extra query parameters does not count as
        // success.
        if (paymentSuccessUrl != null && url.equals(PaymentHelper.getCpgSuccessUrl())) {
            // The flag is set even when the dialog is not visible or resumed, in which case the
            // confirm call and the dismiss are skipped.
            host.shouldNavigate = true;
            if (host.isVisible() && host.isResumed()) {
                PaymentOrderManager orderManager = new PaymentOrderManager(host.getActivity());
                orderManager.confirmCashPayment(host.moduleId, host.orderId, host.token);
                host.dismiss();
            }
        } else if (PaymentHelper.getCpgFailureUrl() != null && url.equals(PaymentHelper.getCpgFailureUrl())) {
            Utils.showAlert(host.getActivity(), host.getActivity().getResources().getString(R.string.elite_sdk_card_payment_failed), new BackToHomeClickListener2(this));
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        CashConfirmDialog host = this.host;
        // Errors from sub-resources are ignored; only a failure of the main page is reported.
        if (request.isForMainFrame()) {
            Utils.getToastMsg(host.getActivity(), "ERROR", 0);
            host.getDialog().setCancelable(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
