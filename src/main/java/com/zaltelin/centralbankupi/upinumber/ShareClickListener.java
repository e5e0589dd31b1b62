package com.zaltelin.centralbankupi.upinumber;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;

/**
 * Shares the QR card as an image, with the app name and UPI number as text.
 */
class ShareClickListener implements View.OnClickListener {
    public final ShareUpiQrFragment fragment;

    public ShareClickListener(ShareUpiQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.handlePermissions(fragment.getActivity())) {
            return;
        }
        String path = MediaStore.Images.Media.insertImage(fragment.getContext().getContentResolver(),
                DownloadClickListener.drawCard(fragment.qrContent), "UPI_" + fragment.upiNumberText.getText(), "UPI number QR");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.upiNumberText.getText());
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "\n"
                + fragment.getString(R.string.upi_number) + " " + fragment.upiNumberText.getText());
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_using)));
    }
}
