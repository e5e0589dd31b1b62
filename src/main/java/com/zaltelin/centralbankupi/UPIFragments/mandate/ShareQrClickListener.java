/*
 * Shares the mandate QR panel as an image. It snapshots the fragment's QR content layout from its
 * drawing cache, writes it as a JPEG in the public Pictures directory, and sends an ACTION_SEND
 * intent with a FileProvider URI for that file.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

class ShareQrClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;

    public ShareQrClickListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClickEvent) {
        Context con = fragment.getContext();
        Toast.makeText(fragment.getContext(), "Share QR image.", Toast.LENGTH_SHORT).show();
        Intent share = new Intent(Intent.ACTION_SEND);

        View qrImageView = fragment.qrContentLayout;
        qrImageView.setDrawingCacheEnabled(true);

        // This runs before the try, so a failure while building the bitmap is not caught by it.
        Bitmap b = Bitmap.createBitmap(qrImageView.getDrawingCache());

        Context context = fragment.getContext();
        // The suffix is the wall-clock time in milliseconds. A matching existing file is
        // overwritten.
        String fileName = "Mandate" + System.currentTimeMillis();
        // Any failure in saving or sharing shows a further toast, after the first has already shown.
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".jpg");
            FileOutputStream ostream = new FileOutputStream(file);
            // JPEG at quality 100, the top of the 0 to 100 scale.
            b.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.flush();
            ostream.close();

            // NEW_TASK lets startActivity launch from the plain context used below.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // The authority must match a provider declared for the app, or getUriForFile throws
            // and the failure toast shows.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.zaltelin.centralbank", file));


            share.setType("image/jpeg");

            // If no app handles the intent, startActivity throws and the catch shows the failure
            // toast.
            con.startActivity(share);

        } catch (Exception error) {
            Toast.makeText(fragment.getContext(), "Unable to share QR image.", Toast.LENGTH_SHORT).show();
        }


    }
}
