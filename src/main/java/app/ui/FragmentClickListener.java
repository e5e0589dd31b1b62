/*
 * Handles clicks for two controls of TransactionDetailsFragment, with the mode chosen at
 * construction. The favourite mode builds a JSON request and runs it through a ServerRequestTask
 * that is handed the fragment. Before sending, it stores secretKey, requestId and action on the
 * fragment. The other mode draws the scroll view's content into a bitmap and passes it to the
 * fragment's shareBitmap helper.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionDetailsFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Fixed for the lifetime of the listener.
     */
    public final int mode;

    public final TransactionDetailsFragment fragment;

    public FragmentClickListener (TransactionDetailsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick (View view) {

        int i = this.mode;

        final TransactionDetailsFragment detailsFragment = this.fragment;

        // Mode 0 marks the transaction as favourite; any other mode shares a screenshot of the details.
        switch (i) {
            case 0:

                TransactionDetailModel transactionDetails = detailsFragment.transactionDetails;

                String favoriteTxnHistoryUdfKey = transactionDetails.txnId;

                String type = transactionDetails.type;

                AppPrefs appPrefs = AppPrefs.getInstance();
                Integer timeout = AppConfig.timeout;
                appPrefs.getClass();
                // The stored value read here is kept on the fragment and sent below as mobileNo.
                detailsFragment.secretKey = AppPrefs.getEncrypted("FGH");

                // Kept on the fragment and sent below as the sessionToken of the request.
                detailsFragment.requestId = AppPrefs.getUpiValue();

                try {
                    JSONObject request = new JSONObject();
                    request.put("action", "PSPService");
                    request.put("subAction", "addFavouriteTxnHistory");
                    request.put("entityID", "centralbank");
                    request.put("sessionToken", detailsFragment.requestId);

                    JSONObject inputParam = new JSONObject();
                    inputParam.put("entityID", "centralbank");
                    inputParam.put("mobileNo", detailsFragment.secretKey);
                    inputParam.put("txnID", favoriteTxnHistoryUdfKey);
                    inputParam.put("type", type);
                    inputParam.put("lang", "en");
                    request.put("inputParam", inputParam);

                    // The fragment records which subAction is in flight before the task starts.
                    detailsFragment.action = "addFavouriteTxnHistory";

                    ServerRequestTask serverRequestTask = new ServerRequestTask(detailsFragment.getActivity(), detailsFragment, request);
                    // The request travels through the constructor, so no string arguments are
                    // passed.
                    serverRequestTask.execute(new String[0]);
                } catch (JSONException jSONException) {}
                return;
            default:
                TransactionDetailsFragment fragment = detailsFragment;

                try {
                    // The check-status and home buttons are hidden so they are not drawn into the
                    // image, and they are shown again after sharing. If any step in between
                    // throws, the catch only prints the stack trace and the buttons stay hidden.
                    fragment.checkStatusButton.setVisibility(View.GONE);
                    fragment.homeButton.setVisibility(View.GONE);
                    NestedScrollView scrollView = fragment.scrollView;
                    // The size of the scroll view's only child is used, not the visible viewport,
                    // so the whole content is captured. A 1080 by 3200 child gives a 1080x3200
                    // bitmap even when only part of it is on screen. A child that has not been
                    // laid out has size 0, which createBitmap rejects, so control lands in the
                    // catch.
                    int totalHeight = scrollView.getChildAt(0).getHeight();
                    int width = fragment.scrollView.getChildAt(0).getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);


                    Canvas canvas = new Canvas(bitmap);
                    // The background, or white when there is none, is painted first, so the image
                    // has an opaque backdrop instead of transparent pixels.
                    Drawable backgroundDrawable = scrollView.getBackground();
                    if (backgroundDrawable != null)
                    {
                        backgroundDrawable.draw(canvas);
                    }
                    else
                    {
                        canvas.drawColor(Color.WHITE);
                    }


                    scrollView.getChildAt(0).draw(canvas);

                    Context context = fragment.getContext();

                    // The current time in milliseconds makes the name differ from one share to the
                    // next.
                    String name = "transaction_" + System.currentTimeMillis();
                    TransactionDetailsFragment.shareBitmap(context, bitmap, name);

                    fragment.checkStatusButton.setVisibility(View.VISIBLE);
                    fragment.homeButton.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    e.printStackTrace();
                }

                return;
        }
    }
}
