/*
 * Handles the result of a receipt request for the fragment reached through the holder. Failures
 * and unsuccessful responses show the message as a toast. On success it reuses or creates one
 * shared HtmlLoader and points it at the current order. It then prepares a PDF path under the
 * public Downloads directory and posts the loader to the main thread with the receipt content.
 * Finally it hides the progress view and turns the receipt button back into an enabled "view
 * receipt" button.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.ReceiptResponseModel;

import java.io.File;

public final class ReceiptDownloadCallback implements ApiCallback {

    public final ActivityHolder handler;

    public ReceiptDownloadCallback(ActivityHolder handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(AppException ex) {
        Utils.getToastMsg(handler.activity, ex.getMessage(), 1);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel jsonObjModel) {
        Utils.getToastMsg(handler.activity, jsonObjModel.getMessage(), 1);
    }

    @Override
    public final void onSuccess(Object result) {
        CommonJsonObjModel jsonObjModel = (CommonJsonObjModel) result;
        // Goes on only when the response reports success, has data, and the data's email field is
        // non-empty. In every other case the else branch toasts the response message.
        if (jsonObjModel.isSuccess() && jsonObjModel.getData() != null
                && !TextUtils.isEmpty(((ReceiptResponseModel) jsonObjModel.getData()).getEmail())) {
            if (handler.activity != null) {
                String email = ((ReceiptResponseModel) jsonObjModel.getData()).getEmail();
                // If the fragment is no longer attached to an activity, nothing further happens
                // and no toast is shown.
                if (handler.handler.fragment.getActivity() != null) {
                    String orderId = handler.handler.fragment.transaction.getOrderId();
                    HtmlLoader converter;
                    // lazily created shared converter, bound to the current order
                    synchronized (HtmlLoader.class) {
                        // The instance is created once and then reused. Each call overwrites
                        // htmlCache with its order id, so the field holds the id from the most
                        // recent download.
                        if (HtmlLoader.instance == null) {
                            HtmlLoader.instance = new HtmlLoader();
                        }
                        HtmlLoader.htmlCache = orderId;
                        converter = HtmlLoader.instance;
                    }
                    // The directory is the app name string followed directly by the receipt folder
                    // string, with no separator between them. The file name is the order id plus
                    // ".pdf"; for example, order id 42 gives 42.pdf.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + "/" + handler.handler.fragment.getActivity().getResources().getString(R.string.elite_sdk_app_name)
                            + handler.handler.fragment.getActivity().getResources().getString(R.string.elite_sdk_receipt_folder_name),
                            handler.handler.fragment.transaction.getOrderId() + ".pdf");
                    file.mkdirs();
                    FragmentActivity activity = handler.handler.fragment.getActivity();
                    if (activity == null) {
                        throw new IllegalArgumentException("context can't be null");
                    }
                    if (email == null) {
                        throw new IllegalArgumentException("htmlString can't be null");
                    }
                    // the receipt content is rendered to the PDF file on the main thread
                    if (!converter.loaded) {
                        // The receipt model's email value is what gets passed to the loader as its
                        // html content.
                        converter.activity = activity;
                        converter.html = email;
                        converter.file = file;
                        // Because loaded is set before posting and never reset here, a later
                        // download while it stays true skips the post and only shows the toast and
                        // restores the button.
                        converter.loaded = true;
                        new Handler(converter.activity.getMainLooper()).post(converter);
                    }
                    Utils.getToastMsg(handler.handler.fragment.getActivity(),
                            handler.handler.fragment.getString(R.string.elite_sdk_txt_receipt_dodnloaded), 1);
                    // The progress view is hidden whether or not a new render was posted above.
                    handler.handler.fragment.binding.progressView.setVisibility(View.GONE);
                    if (handler.handler.fragment.getActivity() != null) {
                        // Restyles the button with the app colour, a white label and the
                        // view-receipt text, then makes it clickable and enabled again.
                        handler.handler.fragment.binding.receiptButton.setBackgroundTintList(ColorStateList.valueOf(
                                handler.handler.fragment.getResources().getColor(R.color.elite_sdk_app_color)));
                        handler.handler.fragment.binding.receiptButton.setText(handler.handler.fragment.getActivity()
                                .getResources().getString(R.string.elite_sdk_button_view_receipt));
                        handler.handler.fragment.binding.receiptButton.setTextColor(ColorStateList.valueOf(
                                handler.handler.fragment.getResources().getColor(R.color.elite_sdk_white)));
                        handler.handler.fragment.binding.receiptButton.setClickable(true);
                        handler.handler.fragment.binding.receiptButton.setEnabled(true);
                    }
                }
            }
        } else {
            Utils.getToastMsg(handler.activity, jsonObjModel.getMessage(), 1);
        }
    }
}
