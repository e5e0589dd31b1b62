/*
 * Builds a UPI payment URI from the payee address and name passed in the arguments and from the
 * amount and remark the user types, asks the server to sign it, and draws the result as a QR code.
 * onCreateView loads the tokens and views, then generateQrCode sends the unsigned URI for signing.
 * onResponse rebuilds the URI with the returned signature, or without one on failure, and renders
 * it through generateQrBitmap. The drawn layout can be saved or shared by listeners that hold this
 * dialog and read its public fields, and pendingAction ties each request to its response branch.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;


import org.json.JSONObject;

public class QrGeneratorDialog extends DialogFragment implements ServerRequestTask.ResponseListener {

    /**
     * GenerateClickListener replaces this on every Generate click.
     */
    public InputValidator inputValidator;
    /**
     * Holds the last rendered QR. In onResponse's exception fallback, a WriterException leaves the
     * previous bitmap here.
     */
    public Bitmap qrBitmap;
    public ImageView qrImageView;
    public TextView paymentAddressView;
    public EditText amountInput;
    public EditText remarkInput;
    public Button generateButton;
    /**
     * Loaded from encrypted preferences in onCreateView and sent as the mobileNo of the signature
     * request.
     */
    public String deviceToken;
    public View rootView;
    public LinearLayout shareLayout;
    public LinearLayout downloadLayout;
    /**
     * Saving and sharing capture this layout as drawn, not qrBitmap alone.
     */
    public LinearLayout qrContentLayout;
    /**
     * Loaded in onCreateView and sent as the sessionToken of the signature request.
     */
    public String sessionToken;
    /**
     * Request code for the next storage permission request. It starts at 11, and
     * DownloadQrClickListener increments it before each request.
     */
    public int permissionRequestCount;
    /**
     * Set to "generateQrSignature" before the signature request. onResponse ignores a reply unless
     * it holds that value.
     */
    public String pendingAction;
    public static final int REQUEST_CODE = 0;

    public QrGeneratorDialog() {
        ArrayList<String> imagesEncodedList = new ArrayList<>();
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        this.permissionRequestCount = 11;
    }

    /**
     * Captures qrContentLayout through its drawing cache, writes it as a quality-100 JPEG to a new
     * path from createPictureFilePath, and registers that path with the gallery. The same capture
     * is then run back through the ZXing reader, and the decoded text is logged.
     */
    public final void saveQrImage() {
        qrContentLayout.setDrawingCacheEnabled(true);
        Bitmap rootViewBitmap = Bitmap.createBitmap(qrContentLayout.getDrawingCache());
        String picturePath = null;
        try {
            picturePath = createPictureFilePath();
            try (FileOutputStream fileOutputStream = new FileOutputStream(picturePath)) {
                rootViewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            Toast.makeText(getContext(), getString(R.string.msg_image_saved), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error_saving_image), Toast.LENGTH_LONG).show();
        }
        AppUtils.addImageToGallery(getContext(), picturePath);
        try {
            int width = rootViewBitmap.getWidth();
            int height = rootViewBitmap.getHeight();
            int[] pixels = new int[width * height];
            // The pixels are copied into an int array before the bitmap is recycled, so decoding
            // works from the copy and not from the freed bitmap.
            rootViewBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            rootViewBitmap.recycle();
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
            // TRY_HARDER asks the reader to spend more effort locating the code. The hints go both
            // to setHints and to decode.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            reader.setHints(hints);
            Result result = reader.decode(bitmap, hints);
            String VALUE_KEY = "NPCI";
            Log.d(VALUE_KEY, "Scanned : " + result);
        } catch (Exception ex) {
        }
    }

    /**
     * Remark and amount are percent-encoded; in the other values only spaces are encoded.
     * For example, remark "rent june" gives tn=rent%20june. An empty amount yields "am=".
     */
    public static String buildPaymentUri(String paymentAddress, String paymentName, String amount, String remark) {
        String uri = "upi://pay?appid=com.zaltelin.centralbankupi&tr=&mc=0000&pa=" + paymentAddress + "&pn=" + paymentName + "&tn=" + Uri.encode(remark) + "&am=" + Uri.encode(amount) + "&cu=INR";
        uri = uri.replaceAll(" ", "%20");
        String VALUE_KEY = "NPCI";
        try {
            Log.d(VALUE_KEY, "URI : " + uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Builds the same URI as buildPaymentUri, with "&sign=" and the signature added after cu=INR.
     * The signature is not percent-encoded, but the final pass turns any space anywhere into %20.
     * For example, remark "rent" with signature "abc" gives a string ending
     * "&tn=rent&am=...&cu=INR&sign=abc".
     */
    public static String buildSignedPaymentUri(String paymentAddress, String paymentName, String amount, String remark, String signature) {
        String uri = "upi://pay?appid=com.zaltelin.centralbankupi&tr=&mc=0000&pa=" + paymentAddress + "&pn=" + paymentName + "&tn=" + Uri.encode(remark) + "&am=" + Uri.encode(amount) + "&cu=INR&sign=" + signature;
        uri = uri.replaceAll(" ", "%20");
        String VALUE_KEY = "NPCI";
        try {
            Log.d(VALUE_KEY, "URI : " + uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Path is <external storage>/Pictures/CentUPI<current time ms>.jpg, for example CentUPI1234.jpg.
     * The folder is created if missing.
     */
    public static String createPictureFilePath() {
        File externalStorage = new File(Environment.getExternalStorageDirectory().getPath(), "Pictures");
        if (!externalStorage.exists()) externalStorage.mkdirs();
        return externalStorage.getAbsolutePath() + "/CentUPI" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Encodes the URI as a 500 by 500 QR matrix and paints each module black or white into an
     * ARGB_8888 bitmap. It returns null when the writer throws IllegalArgumentException; a
     * WriterException passes to the caller.
     */
    public final Bitmap generateQrBitmap(String uri) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(uri, BarcodeFormat.QR_CODE, 500, 500);
        } catch (IllegalArgumentException illegalargumentexception) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row, so pixel (x, y) goes to index y * w + x. In a 500-wide
            // matrix, (3, 2) is index 1003.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Does nothing unless the PaymentAddress argument is present. Otherwise it builds the unsigned
     * URI from the arguments and the current field text and sends it for signing. No QR is drawn
     * here, because onResponse does that. Any exception, such as missing arguments, is logged
     * under the tag "eror...".
     */
    public final void generateQrCode() {
        try {
            Integer FRAGMENT_SCAN_REQUEST = AppConfig.timeout;
            String VALUE_KEY = "NPCI";
            try {
                Log.d(VALUE_KEY, "Generating QR");
            } catch (Exception e) {
            }
            if (getArguments().getString("PaymentAddress") != null) {
                String payeeUpi = getArguments().getString("PaymentAddress");
                // PaymentName falls back to an empty string when the key is missing.
                String payeeName = getArguments().containsKey("PaymentName") ? getArguments().getString("PaymentName") : "";
                String amount = amountInput.getText().toString();
                String purpose = remarkInput.getText().toString();
                FRAGMENT_SCAN_REQUEST = AppConfig.timeout;
                String VALUE_KEY_DATA = "NPCI";
                try {
                    Log.d(VALUE_KEY_DATA, "Payment Address : " + payeeUpi);
                } catch (Exception e) {
                }
                String uri = buildPaymentUri(payeeUpi, payeeName, amount, purpose);
                requestQrSignature(uri);
            }
        } catch (Exception e) {
            String obje = e.toString();
            String VALUE_KEY_ORIG_OBJ = "eror...";
            try {
                Log.d(VALUE_KEY_ORIG_OBJ, obje);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Sends the URI as qrData in a GenerateQRSignature request, with this dialog as the listener.
     * pendingAction is set before execute so that onResponse takes the signature branch.
     */
    public final void requestQrSignature(String uri) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", "GenerateQRSignature");
            jsonObj.put("subAction", "GenerateQRSignature");
            jsonObj.put("entityID", "centralbank");
            jsonObj.put("sessionToken", sessionToken);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("qrData", uri);
            inputParam.put("mobileNo", deviceToken);

            jsonObj.put("inputParam", inputParam);
            pendingAction = "generateQrSignature";
            ServerRequestTask postCheckRegister = new ServerRequestTask(this.getActivity(), this, jsonObj, "Generating Sign QR", true);
            postCheckRegister.execute();

        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the AppDialogTheme style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    /**
     * Loads both tokens and binds the views before calling generateQrCode, because the request
     * reads the tokens and the amount and remark fields. When PaymentAddress is given, a QR is
     * requested at once with empty amount and remark, so the URI carries "am=" and an empty tn.
     * The click listeners are attached after that first request is sent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_qr_generator, container, false);
        deviceToken = AppPrefs.getInstance().getEncrypted("FGH");
        sessionToken = AppPrefs.getUpiValue();
        this.paymentAddressView = rootView.findViewById(R.id.txtPaymentAddress);
        this.amountInput = rootView.findViewById(R.id.txtAmount);
        this.remarkInput = rootView.findViewById(R.id.txtRemark);
        this.qrImageView = rootView.findViewById(R.id.imgQR);
        this.generateButton = rootView.findViewById(R.id.btnGenerate);
        this.shareLayout = rootView.findViewById(R.id.llShare);
        this.downloadLayout = rootView.findViewById(R.id.llDownload);
        this.qrContentLayout = rootView.findViewById(R.id.llContentQR);

        if (getArguments().getString("PaymentAddress") != null) {
            this.qrImageView = rootView.findViewById(R.id.imgQR);
            paymentAddressView.setText("UPI ID : " + getArguments().getString("PaymentAddress"));
            generateQrCode();
        }
        this.generateButton.setOnClickListener(new GenerateClickListener(this));
        this.shareLayout.setOnClickListener(new ShareQrClickListener(this));
        this.downloadLayout.setOnClickListener(new DownloadQrClickListener(this));
        return rootView;
    }

    /**
     * Handles only the signature reply. Status "00" with a RESULT entry draws the signed URI.
     * Status "00" without RESULT draws nothing. Any other status, or a parse or render error,
     * shows a toast and draws the unsigned URI. After drawing, the view's maximum size is set to
     * the drawable's intrinsic size.
     */
    @Override
    public final void onResponse(String response) {
        JSONObject resObj;
        if ("generateQrSignature".equals(pendingAction)) {

            try {
                resObj = new JSONObject(response);
                if (resObj.optString("status").equals("00")) {
                    JSONObject responseParameter = resObj.getJSONObject("responseParameter");
                    String rr;
                    if (responseParameter.has("RESULT")) {
                        String VALUE_KEY_DATA = "NPCI";
                        try {
                            Log.d(VALUE_KEY_DATA, "Result");
                        } catch (Exception e) {
                        }
                        rr = responseParameter.optString("RESULT");
                        // Here PaymentName defaults to "" through getString's default argument.
                        String uri = buildSignedPaymentUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName", ""), amountInput.getText().toString(), remarkInput.getText().toString(), rr);
                        qrBitmap = generateQrBitmap(uri);
                        qrImageView.setImageBitmap(qrBitmap);
                        Drawable drawable = qrImageView.getDrawable();
                        Rect imageBounds = drawable.getBounds();
                        imageBounds.width();
                        imageBounds.height();
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        // Caps the view at the drawable's intrinsic width and height.
                        qrImageView.setMaxWidth(intrinsicWidth);
                        qrImageView.setMaxHeight(intrinsicHeight);
                    }
                } else {
                    AppUtils.showToast(getContext(), "Unable to generate QR signature.");

                    String uri = buildPaymentUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"), amountInput.getText().toString(), remarkInput.getText().toString());
                    qrBitmap = generateQrBitmap(uri);
                    qrImageView.setImageBitmap(qrBitmap);
                    Drawable drawable = qrImageView.getDrawable();
                    Rect imageBounds = drawable.getBounds();
                    imageBounds.width();
                    imageBounds.height();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    qrImageView.setMaxWidth(intrinsicWidth);
                    qrImageView.setMaxHeight(intrinsicHeight);
                }
            } catch (Exception e) {
                AppUtils.showToast(getContext(), "Unable to generate QR signature.");
                String uri = buildPaymentUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"), amountInput.getText().toString(), remarkInput.getText().toString());
                try {
                    // A WriterException here leaves qrBitmap unchanged, so the view gets whatever
                    // bitmap was there before, possibly null.
                    qrBitmap = generateQrBitmap(uri);
                } catch (WriterException e2) {
                }
                qrImageView.setImageBitmap(qrBitmap);
                Drawable drawable = qrImageView.getDrawable();
                Rect imageBounds = drawable.getBounds();
                imageBounds.width();
                imageBounds.height();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                qrImageView.setMaxWidth(intrinsicWidth);
                qrImageView.setMaxHeight(intrinsicHeight);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Saves the image when the first grant result is granted, whatever the request code is.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.saveQrImage();
        }
    }

}
