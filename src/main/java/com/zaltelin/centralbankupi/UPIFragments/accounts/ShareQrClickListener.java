/*
 * Click handler whose mode depends on which constructor built it. Built with a
 * PaymentAddressFragment, it opens ShareQrTabsFragment with the clicked position and the
 * fragment's UPI number list, then dismisses the numbers dialog. Built with a QrGeneratorDialog,
 * it captures the dialog's QR layout as a PNG in the public Pictures folder and sends it with an
 * ACTION_SEND intent.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.upinumber.ShareQrTabsFragment;

import java.io.File;
import java.io.FileOutputStream;

class ShareQrClickListener implements View.OnClickListener {
    public final QrGeneratorDialog dialog;
    /**
     * Non-null only when the list-mode constructor is used; onClick checks it to choose the mode.
     */
    public final PaymentAddressFragment fragment;
    public final int position;
    public final Dialog numbersDialog;

    public ShareQrClickListener(QrGeneratorDialog qrGeneratorDialog) {
        this.dialog = qrGeneratorDialog;
        this.fragment = null;
        this.position = 0;
        this.numbersDialog = null;
    }

    public ShareQrClickListener(PaymentAddressFragment fragment, int position, Dialog dialog) {
        this.dialog = null;
        this.fragment = fragment;
        this.position = position;
        this.numbersDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putParcelableArrayList("AllUPINumberArrayList", fragment.upiNumberList);
            // The bundle carries the selected position and the full UPI number list, so the tabs
            // screen can start at the clicked entry. numbersDialog is dismissed only after the
            // replace is requested.
            FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new ShareQrTabsFragment(), R.id.fragmentHolderDashboard, bundle);
            numbersDialog.dismiss();
            return;
        }
        Toast.makeText(this.dialog.getContext(), "Share QR image.", Toast.LENGTH_SHORT).show();
        this.dialog.qrContentLayout.setDrawingCacheEnabled(true);
        // The drawing cache holds the layout as it is currently drawn, so the shared image shows
        // whatever QR and text are on screen at that moment.
        Bitmap bitmap = Bitmap.createBitmap(this.dialog.qrContentLayout.getDrawingCache());

        Context context = this.dialog.getContext();
        // Named from the wall-clock time in ms.
        String fileName = "QR_" + System.currentTimeMillis();
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    fileName + ".png");
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, "com.zaltelin.centralbank", file));
            intent.setType("image/png");
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure while writing the file or starting the share ends in this toast.
            Toast.makeText(context, "Unable to share QR image.", Toast.LENGTH_SHORT).show();
        }
    }
}
