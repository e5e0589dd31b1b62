package com.zaltelin.centralbankupi.upinumber;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;

/**
 * Saves the QR card (number and code) to the gallery.
 */
class DownloadClickListener implements View.OnClickListener {
    public final ShareUpiQrFragment fragment;

    public DownloadClickListener(ShareUpiQrFragment fragment) {
        this.fragment = fragment;
    }

    /** The QR card as drawn on screen. */
    static Bitmap drawCard(View card) {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.handlePermissions(fragment.getActivity())) {
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(fragment.getContext().getContentResolver(),
                    drawCard(fragment.qrContent), "UPI_" + fragment.upiNumberText.getText(), "UPI number QR");
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.qr_saved_into_gallery), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
