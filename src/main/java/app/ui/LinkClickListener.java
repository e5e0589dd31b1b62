/*
 * Opens the offer's online URL in a WebViewDialogFragment when a bottom sheet item is tapped, then
 * closes the sheet.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LinkClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final OfferDetailFragment fragment;

    public LinkClickListener(OfferDetailFragment fragment,
                      BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String myData = fragment.offerDetails.getOnlineUrl();

        if (!myData.startsWith("http://") && !myData.startsWith("https://")) {
            myData = "https://" + myData;
        }

        WebViewDialogFragment newFragment = WebViewDialogFragment.newInstance(myData, null, null);
        newFragment.show(fragment.getParentFragmentManager(), "Constraints");

        // Dismissed after show, so the web view dialog is already queued on the parent fragment
        // manager when the sheet closes.
        dialog.dismiss();
    }
}
