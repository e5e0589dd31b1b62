/*
 * Shows an HTML form passed in the arguments inside a non-cancelable dialog, then confirms a cash
 * payment. onCreate reads the module id, order id, form and token from the arguments. onCreateView
 * inflates the layout, builds the binding, configures the WebView and loads the form, with a
 * PaymentWebViewClient that is handed this dialog. When the dialog resumes with shouldNavigate
 * set, it asks PaymentOrderManager to confirm the cash payment for the stored module, order and
 * token, and then dismisses itself.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public class CashConfirmDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    private static final String MODULE_ID = "moduleId";
    private static final String ORDER_ID = "orderId";
    private static final String HTML_FORM = "htmlForm";
    private static final String TOKEN = "token";
    private static final String REFERENCE_NO = "referenceNo";

    public String moduleId;
    public String orderId;
    public String htmlForm;
    public String token;
    public CashConfirmBinding binding;
    /**
     * Nothing in this class sets it to true. PaymentWebViewClient is given this dialog and can
     * reach this public field. onResume reads it to decide whether to confirm and close.
     */
    public boolean shouldNavigate = false;

    public CashConfirmDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.EliteSdkAppTheme;
        setStyle(style, theme);

        // Without arguments the fields stay null, and the WebView is then handed a null htmlForm.
        if (getArguments() != null) {
            moduleId = getArguments().getString(MODULE_ID);
            orderId = getArguments().getString(ORDER_ID);
            htmlForm = getArguments().getString(HTML_FORM);
            token = getArguments().getString(TOKEN);
            getArguments().getString(REFERENCE_NO);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_cash_confirm_dialog, container, false);
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        // findChildViewById returns null when the inflated layout has no webView id. Failing here
        // with the resource name shows a layout mismatch at once, before a null binding is used.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new CashConfirmBinding((LinearLayout) view, webView);
        // Back presses and outside taps cannot close the dialog, so it has to be closed by an
        // explicit dismiss, as onResume does.
        setCancelable(false);

        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        // The page starts fully zoomed out over the wide viewport. Pinch zoom stays available
        // while the on-screen zoom buttons are hidden.
        binding.webView.setInitialScale(1);
        // JavaScript is enabled, so scripts in the loaded form can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.setWebViewClient(new PaymentWebViewClient(CashConfirmDialog.this));
        // With a null base URL the page loads as about:blank, so relative links in the form have
        // no origin to resolve against.
        binding.webView.loadDataWithBaseURL(null, htmlForm, "text/html", "UTF-8", null);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show as well as on each return to the dialog. Only a set flag
        // triggers the confirmation, and the dismiss that follows removes the dialog.
        if (shouldNavigate) {
            new PaymentOrderManager(getActivity()).confirmCashPayment(moduleId, orderId, token);
            dismiss();
        }
    }
}
