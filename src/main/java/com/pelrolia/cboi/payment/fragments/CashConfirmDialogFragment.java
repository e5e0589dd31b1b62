/*
 * Shows a non-cancelable dialog whose WebView renders an HTML payment form taken from the
 * arguments, and watches which URL each page load ends on. onCreate reads moduleId, orderId,
 * htmlForm, token and referenceNo, so they are set before onCreateView loads htmlForm. When a
 * finished URL equals FcmExecutors.I(), a cash-confirm request goes out through NetworkService
 * with a CashConfirmResponseListener built from those fields. When it equals FcmExecutors.E(), a
 * failure alert leads back home. A main-frame load error shows a toast and lets the user dismiss
 * the dialog.
 */
package com.pelrolia.cboi.payment.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.payment.models.CashConfirmRequestModel;
import com.pelrolia.cboi.payment.utility.PaymentApis;
import com.pelrolia.cboi.payment.utility.PaymentApis$5;

import java.util.HashMap;

public class CashConfirmDialogFragment extends DialogFragment {

    /**
     * All five fields stay null when the fragment has no arguments.
     */
    public String moduleId, orderId, htmlForm, token, referenceNo;
    @BindView(R2.id.webView)
    public WebView webView;

    public CashConfirmDialogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_cash_confirm_dialog, container, false);
        ButterKnife.bind(this, view);
        // The dialog cannot be dismissed while the page loads; onReceivedError is the only place
        // that makes it cancelable again.
        setCancelable(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // A wide viewport with an initial scale of 1 opens the page fully zoomed out. Pinch zoom
        // is on and the on-screen zoom buttons are hidden.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null checks mean an unset value never matches. Matching uses exact equality,
                // so a URL with any extra query text does not count.
                if (FcmExecutors.I() != null && url.equals(FcmExecutors.I())) {
                    // Payment page reached its success URL: confirm the cash payment
                    PaymentApis paymentApis = new PaymentApis(getActivity());
                    CashConfirmRequestModel requestModel = new CashConfirmRequestModel();
                    // The cast requires the activity that PaymentApis holds to be an
                    // AppCompatActivity.
                    requestModel.setmActivityContext((AppCompatActivity) paymentApis.context);
                    requestModel.setBaseUrl(ApiConfiguration.paymentBaseUrl);
                    HashMap<String, String> headers = new HashMap<>();
                    // This is a fixed module header for the endpoint and does not depend on the
                    // moduleId argument, which goes to the response listener instead.
                    headers.put("ModuleId", "94a6ff9c-bdfa-11e7-8376-00155d0a0867");
                    requestModel.setHeaders(headers);
                    requestModel.setUrl("Payment/Cash/Confirm");
                    requestModel.setResponseType(new PaymentApis$5());
                    requestModel.setTokenNo(token);
                    // The listener is an inner class of paymentApis, so it is created with
                    // paymentApis.new and receives moduleId, orderId and referenceNo for handling
                    // the reply.
                    NetworkService.getInstance().sendRequest(requestModel, paymentApis.new CashConfirmResponseListener(moduleId, orderId, referenceNo), true);
                } else if (FcmExecutors.E() != null && url.equals(FcmExecutors.E())) {
                    Utils.showAlert(getActivity(), getActivity().getResources().getString(R.string.elite_sdk_card_payment_failed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.backToHomeScreen(getActivity());
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView and true is returned, so navigation stays
                // here and each page reaches onPageFinished.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored. Only a failed main page
                // shows the toast and makes the dialog cancelable, so the user is not stuck.
                if (request.isForMainFrame()) {
                    Toast.makeText(getContext(), "ERROR", Toast.LENGTH_SHORT).show();
                    getDialog().setCancelable(true);
                }
            }
        });
        // htmlForm comes from onCreate, which runs before onCreateView.
        webView.loadData(htmlForm, "text/html", "UTF-8");
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EliteSdkAppTheme);
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            orderId = getArguments().getString("orderId");
            htmlForm = getArguments().getString("htmlForm");
            token = getArguments().getString("token");
            referenceNo = getArguments().getString("referenceNo");
        }
    }

}
