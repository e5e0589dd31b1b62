/*
 * Hosts the scan-and-pay screen: a live camera preview whose frames go to an ML Kit QR scanner,
 * plus a gallery path that decodes a picked image with the same scanner. Helper listeners and
 * timers hold this fragment and read or write its public fields directly, chiefly qrScanned, which
 * the first successful decode sets to stop scanning and trigger navigation. Camera wiring happens
 * in setupCamera, called from both onCreateView and onResume once camera and audio permissions are
 * held, and onDetach releases the camera and scanner. Each view creation and each resume also
 * starts a one-second timer that clicks the tap layout.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.zaltelin.CentralBank.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.UpiClickListener;

@SuppressLint("ValidFragment")
public class QrScanFragment extends Fragment {

    public static final int FLAG_NONE = 0;

    /**
     * Stays null until setupCamera runs with both permissions granted.
     */
    public CameraView cameraView;
    public ImageView flashButton;

    public View rootView;
    /**
     * Set by BarcodeSuccessListener on the first non-empty decode; no code in this class clears
     * it, so one instance navigates at most once.
     */
    public boolean qrScanned = false;
    public String scannedQrString;

    /**
     * Request code for the image chooser, checked in onActivityResult.
     */
    public final int galleryRequestCode = 200;

    public boolean flashOn = false;

    /**
     * Clicked programmatically by both auto-tap timers; assigned in onCreateView before the first
     * timer starts.
     */
    public ConstraintLayout tapTapLayout;

    /**
     * Shared by the frame and gallery paths; closed and set to null in onDetach.
     */
    public BarcodeScanner barcodeScanner;

    @SuppressLint("ValidFragment")
    public QrScanFragment() {
    }


    /**
     * Wraps a CameraView frame's bytes as an NV21 ML Kit image with the frame's rotation to the
     * user; a 1280x720 frame rotated 90 is passed as width 1280, height 720, rotation 90, and ML
     * Kit turns it upright.
     */
    public static InputImage toInputImage(Frame frame) {
        byte[] data = frame.getData();
        // frame size (width, height) and rotation
        int width = frame.getSize().getWidth();
        int height = frame.getSize().getHeight();
        return InputImage.fromByteArray(data, width, height, frame.getRotationToUser(), InputImage.IMAGE_FORMAT_NV21);
    }

    /**
     * Keeps setupCamera from asking for camera permissions more than once per instance, even after
     * a denial.
     */
    private boolean permissionRequested = false;

    /**
     * Needs both CAMERA and RECORD_AUDIO. If either is missing, nothing is wired up and both are
     * requested under code 100, at most once per fragment. It runs from onCreateView and again from onResume, so each
     * successful call registers its listeners and a frame processor again.
     */
    public final void setupCamera() {
        if (PermissionUtils2.hasPermission(getActivity(), Manifest.permission.CAMERA) &&
                PermissionUtils2.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {

            flashButton = rootView.findViewById(R.id.imgFlash);
            ImageView btnChooseFromGallery = rootView.findViewById(R.id.btnChooseFromGallery);
            btnChooseFromGallery.setOnClickListener(new GalleryPickClickListener(this));

            cameraView = rootView.findViewById(R.id.cameraView);
            // Binding to the activity lifecycle lets CameraView open and close the camera along
            // with it.
            cameraView.setLifecycleOwner(getActivity());
            cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
            cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);

            flashButton.setOnClickListener(new FlashToggleListener(this));

            // debug logging
            try {
                Log.d("NPCI", "Bahar");
            } catch (Exception e) {
            }

            // register the frame processor; the first one switches frame processing on
            cameraView.addFrameProcessor(new ScanFrameProcessor(this));

            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build();

            // Only the first successful call builds a client; after onDetach nulls it, a later
            // call builds a fresh one.
            if (barcodeScanner == null) {
                barcodeScanner = BarcodeScanning.getClient(options);
            }

        } else if (!permissionRequested) {
            permissionRequested = true;
            String[] permissionsNeeded = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            requestPermissions(permissionsNeeded, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns RESULT_CANCELED and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == galleryRequestCode) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    // Decodes the full image on the calling thread; an unreadable URI throws
                    // IOException, shown as a toast.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    long timeStamp = SystemClock.elapsedRealtime();
                    // Rotation 0, so the image is scanned as decoded.
                    InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
                    // Skips decoding when a live frame has already produced a result.
                    if (!qrScanned) {
                        barcodeScanner.process(inputImage)
                                .addOnSuccessListener(new BarcodeSuccessListener(this, true));
                    }
                } catch (IOException e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be set before setupCamera, which looks up its child views.
        rootView = inflater.inflate(R.layout.fragment_scan_and_pay_upi, container, false);

        TextView help = rootView.findViewById(R.id.textNote);
        // Both listeners share one class and are told apart by the integer passed.
        help.setOnClickListener(new UpiClickListener(this, 0));
        tapTapLayout = rootView.findViewById(R.id.taptap);
        tapTapLayout.setOnClickListener(new UpiClickListener(this, 1));

        new InitialAutoTapTimer(this).start();

        setupCamera();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // cameraView stays null when permissions were never granted, leaving nothing to release.
        if (cameraView == null) {
            return;
        }
        cameraView.close();
        cameraView.destroy();
        cameraView.clearFrameProcessors();
        cameraView.mapGesture(Gesture.PINCH, GestureAction.NONE);
        cameraView.mapGesture(Gesture.TAP, GestureAction.NONE);
        // Closing releases the ML Kit detector; nulling lets a later setupCamera create a new one.
        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grant array, which Android delivers when the request is interrupted, is
        // ignored.
        if (grantResults != null && grantResults.length > 0) {
            switch (requestCode) {

                case 100: {
                    // Only the first result, CAMERA, is checked; when granted, the camera is wired
                    // on the next setupCamera call from onResume.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        isAdded();
                    }
                }
                break;
                case 12233: {
                    // grantResults[0] is WRITE_EXTERNAL_STORAGE, the first permission
                    // GalleryPickClickListener requests.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode);
                    } else {
                        isAdded();
                    }
                }
                break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts another auto-tap timer, separate from the one started in
        // onCreateView.
        new ResumeAutoTapTimer(this).start();

        // Repeating setup here lets permissions granted while paused take effect.
        setupCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
