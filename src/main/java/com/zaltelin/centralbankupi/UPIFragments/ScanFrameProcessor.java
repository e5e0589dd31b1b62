/*
 * Feeds each camera preview frame to the fragment's ML Kit scanner until a QR code is accepted,
 * with results going to BarcodeSuccessListener marked as not from the gallery.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.common.InputImage;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;


class ScanFrameProcessor implements FrameProcessor {
    public final QrScanFragment fragment;

    public ScanFrameProcessor(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void process(@NonNull Frame frame) {
        // debug logging
        try {
            Log.d("NPCI", "Under");
        } catch (Exception e) {
        }
        int flag2 = QrScanFragment.FLAG_NONE;
        // Conversion treats the frame data as NV21.
        InputImage inputImage = QrScanFragment.toInputImage(frame);
        if (!fragment.qrScanned) {
            // Relies on setupCamera having created barcodeScanner; each frame starts its own
            // asynchronous decode.
            fragment.barcodeScanner.process(inputImage)
                    .addOnSuccessListener(new BarcodeSuccessListener(fragment, false));
        }
    }
}
