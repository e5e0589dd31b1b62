/*
 * Receives ML Kit barcode results from either a live camera frame or a picked gallery image and,
 * on the first non-empty result, marks the shared fragment as scanned and opens the payment
 * screen. The fragment's qrScanned flag is the only guard, so results from frames still in flight
 * are dropped once it is set. The chosen QR text and its source travel to SendMoneyFragment in a
 * Bundle.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import app.ui.ViewInflater;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

import java.util.List;
import java.util.Objects;


class BarcodeSuccessListener implements OnSuccessListener<List<Barcode>> {
    public final QrScanFragment fragment;
    public final boolean fromGallery;

    public BarcodeSuccessListener(QrScanFragment fragment, boolean fromGallery) {
        this.fragment = fragment;
        this.fromGallery = fromGallery;
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        // Setting qrScanned before navigating stops a second navigation; an empty list leaves the
        // flag clear so scanning carries on.
        if (!fragment.qrScanned && barcodes.size() > 0) {
            fragment.qrScanned = true;
            // With several codes in one result, the loop leaves the last one's raw value in
            // scannedQrString.
            for (Barcode barcode : barcodes) {
                fragment.scannedQrString = barcode.getRawValue();
            }

            String qrString = fragment.scannedQrString;
            Bundle bundle = new Bundle();
            bundle.putString("flow", "QRPAY");
            bundle.putString("qrString", qrString);
            // fromGallery is true for the picked-image path and false for live frames.
            bundle.putBoolean("qrFromGallery", fromGallery);
            // debug logging
            String qrDecode = ViewInflater.concatStrings("QR String:- ", qrString);
            try {
                Log.d("NPCI", qrDecode);
            } catch (Exception e) {
            }
            FragmentActivity activity = fragment.getActivity();
            // Throws NullPointerException if the fragment is no longer attached to an activity.
            Objects.requireNonNull(activity);
            SendMoneyFragment nextFragment = new SendMoneyFragment();
            FragmentNavigator.replaceWithSlide(activity.getSupportFragmentManager(), nextFragment, R.id.fragmentHolderDashboard, bundle);
        }
    }
}
