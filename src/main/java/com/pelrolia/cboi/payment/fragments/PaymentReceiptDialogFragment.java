/*
 * Shows an order receipt in a full-screen dialog. onCreate reads the order and module details from
 * the arguments, and onCreateView binds the views through ButterKnife, sets up a zoomable WebView
 * and posts a request for the receipt of orderId. ReceiptResponseListener either renders the
 * returned text as a page or, on failure, shows a toast and dismisses. The cancel button stays
 * hidden until the page reports full progress, and then appears only when canCancelOrder is true;
 * its click handling lives in the generated binding class. Dismissing the dialog runs onDismiss,
 * which can end a PaymentActivity host.
 */
package com.pelrolia.cboi.payment.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.model.CommonModelInterface;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.activity.PaymentActivity;
import com.pelrolia.cboi.payment.models.ReceiptResponseModel;

import java.util.HashMap;

public class PaymentReceiptDialogFragment extends DialogFragment {

    @BindView(R2.id.webView)
    public WebView webView;
    @BindView(R2.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R2.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R2.id.btnCancel)
    public CustomButton btnCancel;

    /**
     * These four values come from the arguments bundle in onCreate. A missing string key leaves
     * its field null, and a missing canCancelOrder reads as false, which keeps the cancel button
     * hidden.
     */
    public String orderId;
    public String requestId;
    public String moduleId;
    public boolean canCancelOrder;

    public PaymentReceiptDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EliteSdkAppTheme);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            requestId = getArguments().getString("requestId");
            moduleId = getArguments().getString("moduleId");
            canCancelOrder = getArguments().getBoolean("canCancelOrder");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_payment_receipt_dialog, container, false);
        // ButterKnife.bind builds PaymentReceiptDialogFragment_ViewBinding, which fills the four
        // view fields and wires the back and cancel clicks, so no bound field may be used before
        // this line.
        ButterKnife.bind(this, v);
        // Hidden up front so cancelling cannot start before the receipt page has finished loading.
        btnCancel.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.elite_sdk_text_receipt);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // With the wide viewport on, an initial scale of 1 percent starts the page at the smallest
        // zoom the WebView allows, so the receipt opens zoomed out and the user can zoom in.
        webView.setInitialScale(1);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressbar.setProgress(newProgress);
                // Only the final progress value of 100 hides the bar and reveals the cancel
                // button; earlier values just advance the bar.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    btnCancel.setVisibility(canCancelOrder ? View.VISIBLE : View.GONE);
                }
            }
        });

        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.ORDER_BASE_URL);
        // The id is joined into the path, so orderId "123" requests Order/123/Receipt relative to
        // ORDER_BASE_URL, and a null id becomes the literal text "null".
        request.setUrl("Order/" + orderId + "/Receipt");
        HashMap<String, String> headertemp = new HashMap<>();
        headertemp.put("ModuleId", "0f57b4ef-bdfa-11e7-8376-00155d0a0867");
        request.setHeaders(headertemp);
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonJsonObjModel<ReceiptResponseModel> at runtime, despite erasure, so the response
        // can be parsed into it.
        request.setResponseType(new TypeToken<CommonJsonObjModel<ReceiptResponseModel>>() {
        });
        NetworkService.getInstance().postRequest(request, new ReceiptResponseListener(), false);

        return v;
    }

    /**
     * Receives the result of the receipt request. Both error callbacks, and a success that fails
     * the checks, end in a toast and dismiss, which in turn runs onDismiss.
     */
    public class ReceiptResponseListener implements RetrofitListener {
        @Override
        public void onSuccess(Object object) {
            CommonJsonObjModel<ReceiptResponseModel> response = (CommonJsonObjModel<ReceiptResponseModel>) object;
            // Any of three cases counts as failure: the success flag is false, data is absent, or
            // the email field is null or empty. The server's message is then shown as a toast.
            if (!response.isSuccess() || response.getData() == null || TextUtils.isEmpty(response.getData().getEmail())) {
                Utils.getToastMsg(getActivity(), response.getMessage(), 1);
                dismiss();
            } else if (webView != null) {
                // The email field's text becomes the page content. With an empty base URL and a
                // null MIME type, the WebView renders it as HTML decoded as UTF-8.
                webView.loadDataWithBaseURL("", response.getData().getEmail(), null, "UTF-8", null);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            Utils.getToastMsg(getActivity(), commonJsonObjModel.getMessage(), 1);
            dismiss();
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), 1);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Only delegates to the superclass; the closing side effects live in onDismiss.
        super.dismiss();
    }

    @OnClick(R2.id.ivBack)
    public void onClickBackButton() {
        // Reached from the back icon through the binding class; the dismissal then runs onDismiss.
        dismiss();
    }

    /**
     * Runs when the dialog is closed. A PaymentActivity host is then sent home and finished,
     * except while the host is being recreated for a configuration change.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (getActivity() instanceof PaymentActivity && !getActivity().isChangingConfigurations()) {
            Utils.backToHomeScreen(getActivity());
            getActivity().finish();
            CommonModelInterface.getInstance().sessionCallback(true);
        }
        super.onDismiss(dialog);
    }
}
