/*
 * Shows a QR code for a UPI payment address, with a spinner listing the user's UPI numbers.
 * onCreate reads that list and the starting index from the arguments. onCreateView binds the
 * spinner and the download and share buttons to listener classes that receive this fragment.
 * requestQrSignature asks the server to sign the QR data and sets action. onResponse then draws a
 * signed QR from buildSignedUpiUri when a signature comes back, or the unsigned buildUpiUri form
 * when the request fails. createQrBitmap turns a URI string into a black-and-white bitmap kept in
 * the bitmap field, and createImageFilePath returns a .jpg path under Pictures.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.upinumber.model.ExistingVpaDetails;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies to the requests this fragment starts arrive in onResponse and are routed by the action
 * field.
 */
public class ShareUpiQrFragment extends Fragment implements ServerRequestTask.ResponseListener {
    public Spinner upiNumberSpinner;
    public TextView upiNumberText;
    public ImageView qrImage;
    public View rootView;
    public LinearLayout qrContent;
    /**
     * A parcelable list from the arguments that backs the spinner. It must be non-null, because
     * the adapter is built on it.
     */
    public ArrayList allUpiNumbers;
    public ProgressDialog progressDialog;
    /**
     * The last QR image drawn by onResponse. It keeps its earlier value if a later encode throws
     * before assignment.
     */
    public Bitmap bitmap;
    public Button downloadButton;
    /**
     * The spinner index selected when the view is created, defaulting to 0.
     */
    public int position;

    /**
     * Names the pending request. onResponse compares it to choose a branch.
     */
    public String action;
    public Button shareButton;

    public ShareUpiQrFragment() {
        // Required empty public constructor
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        position = getArguments().getInt("position", 0);
        allUpiNumbers = getArguments().getParcelableArrayList("AllUPINumberArrayList");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_share_basic_upi_number_qr_code, container, false);

        upiNumberSpinner = rootView.findViewById(R.id.spn_upi_number);
        upiNumberText = rootView.findViewById(R.id.tv_upi_number);
        qrImage = rootView.findViewById(R.id.imgQR);
        qrContent = rootView.findViewById(R.id.qrContent);
        downloadButton = rootView.findViewById(R.id.btn_download);
        shareButton = rootView.findViewById(R.id.btnShare);
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);

        downloadButton.setOnClickListener(new DownloadClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Items render through their toString().
        ArrayAdapter vpaDetailsArrayAdapter = new ArrayAdapter<>(this.getContext(), R.layout.spinner_item, allUpiNumbers);
        vpaDetailsArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside);
        upiNumberSpinner.setAdapter(vpaDetailsArrayAdapter);

        upiNumberSpinner.setOnItemSelectedListener(new UpiNumberSelectListener(this));
        upiNumberSpinner.setSelection(position);
        return rootView;

    }


    /**
     * Encodes str as a 500 by 500 QR matrix and copies it pixel by pixel into a bitmap of the
     * matrix's size. An IllegalArgumentException from the encoder returns null, which callers pass
     * straight to setImageBitmap. A WriterException is thrown to the caller.
     */
    public final Bitmap createQrBitmap(String str)
            throws WriterException {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 500, 500);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Holds one int per pixel in row-major order. Pixel (x, y) is at y*width + x, so in a
        // 500-wide matrix (3, 2) is index 1003.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            // Opaque black and opaque white, matching the ARGB_8888 bitmap below.
            for (int x = 0; x < width; x++) {
                // black for set modules, white otherwise
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return qrBitmap;
    }


    /**
     * Builds the same URI as buildUpiUri with a trailing sign parameter. payeeName and signature
     * are percent-encoded, so "Example Payee" becomes pn=Example%20Payee; in vpa only spaces are
     * escaped, as %20.
     */
    public static String buildSignedUpiUri(String vpa, String payeeName, String signature) {


        StringBuilder sb = new StringBuilder();
        sb.append("upi://pay?appid=");
        sb.append("com.zaltelin.centralbankupi");
        // tr, tn and am have empty values, but their keys still appear in the URI.
        sb.append("&tr=");
        sb.append("&mc=");
        sb.append("0000");
        sb.append("&pa=");
        sb.append(vpa);
        sb.append("&pn=");
        sb.append(Uri.encode(payeeName));
        sb.append("&tn=");
        sb.append("");
        sb.append("&am=");
        sb.append("");
        sb.append("&cu=INR");
        // sign is the last parameter, after the currency.
        sb.append("&sign=");
        sb.append(Uri.encode(signature));


        String escapedUri = sb.toString();
        escapedUri = escapedUri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : " + escapedUri);
        } catch (Exception ignored) {
        }
        return escapedUri;
    }

    /**
     * This is the unsigned form, used whenever no signature is available, with the same
     * escaping.
     */
    public static String buildUpiUri(String vpa, String payeeName) {
        StringBuilder sb = new StringBuilder();
        sb.append("upi://pay?appid=");
        sb.append("com.zaltelin.centralbankupi");
        sb.append("&tr=");
        sb.append("&mc=");
        sb.append("0000");
        sb.append("&pa=");
        sb.append(vpa);
        sb.append("&pn=");
        sb.append(Uri.encode(payeeName));
        sb.append("&tn=");
        sb.append("");
        sb.append("&am=");
        sb.append("");
        sb.append("&cu=INR");


        String escapedUri = sb.toString();
        escapedUri = escapedUri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : " + escapedUri);
        } catch (Exception ignored) {
        }
        return escapedUri;
    }

    /**
     * For the signature reply, status 00 with a RESULT draws the signed QR, and status 00 without
     * a RESULT leaves the image unchanged. Any other status, or any exception in that branch,
     * shows a toast and draws the unsigned QR from the same arguments.
     */
    @Override
    public final void onResponse(String result) {

        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            progressDialog.dismiss(); // dismiss progressDialog
        }
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else if (ACTION_CHECK_NUMBER_AVAILABILITY.equalsIgnoreCase(action)) {
            try {
                JSONObject payloadObject = new JSONObject(result);

                // A missing responseParameter or RESULT throws here, and the empty catch below
                // drops the reply without any message.
                JSONObject resultObject = payloadObject.getJSONObject("responseParameter")
                        .getJSONObject("RESULT");

                ExistingVpaDetails existingVpaDetails = (ExistingVpaDetails) new Gson().fromJson(String.valueOf(resultObject), ExistingVpaDetails.class);

                existingVpaDetails.getClass();


                Toast.makeText(getContext(), payloadObject.optString("msg", getString(R.string.something_went_wrong)), Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
            }
        } else if ("generateQrSignature".equals(action)) {
            try {
                JSONObject resp = new JSONObject(result);
                // Only the status 00 counts as success here.
                if(resp.optString("status").equals("00")) {
                    JSONObject params = resp.getJSONObject("responseParameter");
                    if (params.has("RESULT")) {
                        int drawableWidth;
                        int drawableHeight;
                        try {
                            Log.d("NPCI", "Result");
                        } catch (Exception ignored) {
                        }
                        String signature = params.optString("RESULT");
                        // The payee address and name come from the arguments, not from the
                        // spinner's selected item.
                        bitmap = createQrBitmap(buildSignedUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"), signature));
                        qrImage.setImageBitmap(bitmap);
                        // GET DRAWABLE HEIGHT & WIDTH AFTER LAYOUT CALCULATIONS
                        drawableWidth = qrImage.getDrawable().getBounds().width();
                        drawableHeight = qrImage.getDrawable().getBounds().height();

                        // The intrinsic size replaces the bounds read just above and is the value
                        // passed to setMaxWidth and setMaxHeight.
                        drawableWidth = qrImage.getDrawable().getIntrinsicWidth();
                        drawableHeight = qrImage.getDrawable().getIntrinsicHeight();

                        // SET DRAWABLE WIDTH & HEIGHT AFTER LAYOUT CALCULATIONS
                        qrImage.setMaxWidth(drawableWidth);
                        qrImage.setMaxHeight(drawableHeight);


                    }
                }else{
                    // A rejected signature request still produces a usable QR, built without the
                    // sign parameter.
                    AppUtils.showToast(getContext(),"Unable to generate QR signature.");
                    bitmap = createQrBitmap(buildUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName")));
                    qrImage.setImageBitmap(bitmap);
                    // GET DRAWABLE HEIGHT & WIDTH AFTER LAYOUT CALCULATIONS
                    int drawableWidth = qrImage.getDrawable().getBounds().width();
                    int drawableHeight = qrImage.getDrawable().getBounds().height();

                    drawableWidth = qrImage.getDrawable().getIntrinsicWidth();
                    drawableHeight = qrImage.getDrawable().getIntrinsicHeight();

                    // SET DRAWABLE WIDTH & HEIGHT AFTER LAYOUT CALCULATIONS
                    qrImage.setMaxWidth(drawableWidth);
                    qrImage.setMaxHeight(drawableHeight);
                }

            } catch (Exception ignored) {
                // Any failure in the branch, including a JSON parse error, falls back to the
                // unsigned QR. If that encode also throws, bitmap keeps its previous value.
                AppUtils.showToast(getContext(),"Unable to generate QR signature.");
                String uri = buildUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"));
                try {
                    bitmap = createQrBitmap(uri);
                } catch (WriterException e) {
                }
                qrImage.setImageBitmap(bitmap);
                // GET DRAWABLE HEIGHT & WIDTH AFTER LAYOUT CALCULATIONS
                int drawableWidth = qrImage.getDrawable().getBounds().width();
                int drawableHeight = qrImage.getDrawable().getBounds().height();

                drawableWidth = qrImage.getDrawable().getIntrinsicWidth();
                drawableHeight = qrImage.getDrawable().getIntrinsicHeight();

                // SET DRAWABLE WIDTH & HEIGHT AFTER LAYOUT CALCULATIONS
                qrImage.setMaxWidth(drawableWidth);
                qrImage.setMaxHeight(drawableHeight);

            }
        }
    }

    /**
     * Compared with action ignoring case.
     */
    private static final String ACTION_CHECK_NUMBER_AVAILABILITY = "checkUPINumberAvailability";


    /**
     * Sends mappedData for signing, and onResponse reads the signature from
     * responseParameter.RESULT. action is set just before the task starts so the reply takes the
     * signature branch. If building the request throws, the exception is printed and no task runs.
     */
    public final void requestQrSignature(String mappedData){
        progressDialog.setMessage(getString(R.string.msg_generating_qr));
        // The dialog is shown only while the activity is alive, because showing a dialog on a
        // finishing activity can throw.
        if (!getActivity().isFinishing()) {
            progressDialog.show(); // show progress dialog.
        }

        try {

            JSONObject parameters = new JSONObject();
            parameters.put("action", "GenerateQRSignature");
            parameters.put("subAction", "GenerateQRSignature");

            parameters.put("entityID", "centralbank");
            parameters.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            JSONObject inputParameters = new JSONObject();

            inputParameters.put("entityID", "centralbank");

            inputParameters.put("qrData", mappedData);
            inputParameters.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));

            parameters.put("inputParam", inputParameters);

            action = "generateQrSignature";

            ServerRequestTask task = new ServerRequestTask(getActivity(), this, parameters, "Generating Sign QR", true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds a path under a Pictures directory at the external storage root, creating the
     * directory if missing. The name uses the wall-clock time in milliseconds, giving a name
     * such as CentUPI1734567890123.jpg.
     */
    public final String createImageFilePath() {
        File path = new File(Environment.getExternalStorageDirectory().getPath(), "Pictures");
        if (!path.exists()) {
            path.mkdirs();
        }
        // Only the path string is built here. No file is created at it.
        return path.getAbsolutePath() + "/CentUPI" + System.currentTimeMillis() + ".jpg";
    }

}
