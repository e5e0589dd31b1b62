/*
 * Shows a UPI payment QR code for a UPI number chosen from a spinner and, once the user enters an
 * amount and remarks, replaces it with a server-signed QR. onCreate takes the number list and
 * start position from the arguments. onCreateView wires the spinner, whose selection draws an
 * unsigned preview through buildUpiUri, and the generate button, which runs isValid and sends a
 * pipe-joined payload through requestQrSignature. onResponse routes the reply by lastRequestAction
 * and draws a QR from buildSignedUpiUri, or an unsigned fallback on failure. The download and
 * share buttons snapshot qrContentLayout with getViewBitmap and put the picture into the device
 * image store.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.upinumber.model.ExistingVpaDetails;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem.UpiNumberData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Registers itself as the ServerRequestTask listener in requestQrSignature, so server replies come
 * back through onResponse.
 */
public class DynamicUpiQrFragment extends Fragment implements ServerRequestTask.ResponseListener{

    public View rootView;
    public EditText remarksEdit;
    public EditText amountEdit;
    /**
     * Container that getViewBitmap captures for download and share, so whatever it draws ends up
     * in the saved or shared picture.
     */
    public LinearLayout qrContentLayout;
    /**
     * Panel holding download and share; onResponse shows it only after a signed QR is drawn, and
     * each spinner selection hides it again.
     */
    public ConstraintLayout qrGeneratedLayout;
    public Spinner upiNumberSpinner;
    /**
     * Raw list taken from the arguments that backs the spinner adapter; onItemSelected casts every
     * selected item to UpiNumberData.
     */
    public ArrayList upiNumbers;
    /**
     * Spinner index to preselect; it falls back to 0 when the position argument is absent.
     */
    public int selectedPosition;
    public ImageView qrImageView;
    public TextView upiNumberText;
    /**
     * Last bitmap produced by createQrBitmap; the download and share handlers use its toString as
     * the stored image's description.
     */
    public Bitmap qrBitmap;
    public ProgressDialog progressDialog;
    /**
     * Tag of the request in flight: requestQrSignature sets it and onResponse compares it to
     * choose how a reply is parsed.
     */
    public String lastRequestAction;
    public UpiNumberData pendingCallback;
    public Button downloadButton, shareButton, generateQrButton;

    /**
     * Signed variant: amount and note are left empty and the server signature is appended as
     * "sign". The name and signature are percent-encoded; in the address only spaces are escaped
     * to %20.
     */
    public static String buildSignedUpiUri(String paymentAddress, String payeeName, String signature) {
        String vpa ="upi://pay?appid=com.zaltelin.centralbankupi&tr=&mc=0000&pa=" + paymentAddress;
        vpa =vpa+ "&pn=" + Uri.encode(payeeName) + "&tn=&am=&cu=INR&sign=" + Uri.encode(signature);
        vpa=vpa.replaceAll(" ","%20");
        AppUtils.logDebug("NPCI","URI : "+vpa);
        return vpa;
    }

    /**
     * Unsigned variant used for the spinner preview and the fallbacks. Only the payee name is
     * percent-encoded, while remarks and amount go in raw, so the final replaceAll escapes just
     * their spaces. For example, remarks "rent due" and amount "10" give
     * ...&tn=rent%20due&am=10&cu=INR.
     */
    public static String buildUpiUri(String paymentAddress, String payeeName, String amount,String remarks) {
        String vpa ="upi://pay?appid=com.zaltelin.centralbankupi&tr=&mc=0000&pa=" + paymentAddress;
        vpa =vpa+ "&pn=" + Uri.encode(payeeName) + "&tn=" + remarks + "&am=" + amount + "&cu=INR";
        vpa=vpa.replaceAll(" ","%20");
        AppUtils.logDebug("NPCI","URI : "+vpa);
        return vpa;
    }

    /**
     * Encodes the text with ZXing into a 500x500 QR matrix and copies it into an ARGB_8888 bitmap,
     * with set modules black and the rest white. Returns null when the encoder throws
     * IllegalArgumentException; a WriterException passes up to the caller.
     */
    public Bitmap createQrBitmap(String qrData) throws WriterException
    {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(qrData,
                    BarcodeFormat.QR_CODE, 500, 500);
        } catch (IllegalArgumentException Illegalargumentexception) {
            return null;
        }
        // Takes the size from the matrix rather than assuming 500, so the bitmap follows whatever
        // the encoder produced.
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: pixel (x, y) sits at y*width + x, which matches the stride given
            // to setPixels below.
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    /**
     * Builds a JPEG path inside the external "Pictures" folder, creating the folder when absent.
     * The name suffix is the wall-clock time in milliseconds.
     */
    public String createImageFilePath() {
        File mFolder = new File(Environment.getExternalStorageDirectory().getPath(), "Pictures");
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }
        // Two calls within the same millisecond return the same path.
        return mFolder.getAbsolutePath() + "/CentUPI" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here. ShareQrTabsFragment supplies position and
        // AllUPINumberArrayList in one Bundle.
        selectedPosition = getArguments().getInt("position",0);
        upiNumbers=getArguments().getParcelableArrayList("AllUPINumberArrayList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_dynamic_upi_number_qr_code, container, false);

        upiNumberSpinner = rootView.findViewById(R.id.spn_upi_number);
        upiNumberText = rootView.findViewById(R.id.tv_upi_number);
        amountEdit = rootView.findViewById(R.id.edt_amount);
        remarksEdit = rootView.findViewById(R.id.edt_remarks);
        qrImageView = rootView.findViewById(R.id.imgQR);
        qrContentLayout = rootView.findViewById(R.id.qrContent);
        qrGeneratedLayout = rootView.findViewById(R.id.cl_code_generated);
        downloadButton = rootView.findViewById(R.id.btn_download);
        shareButton = rootView.findViewById(R.id.btnShare);
        generateQrButton = rootView.findViewById(R.id.btn_generateQRCode);

        // A single non-cancelable dialog is reused: requestQrSignature shows it and onResponse
        // dismisses it.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        // Runs only when AppUtils.handlePermissions returns true. The same snapshot is stored
        // twice: saveImage writes it as a JPEG at one generated path, and the media-store insert
        // uses a second, freshly generated title. A failed insert shows a generic toast, while
        // saveImage only prints its IO errors.
        downloadButton.setOnClickListener(v -> {
                    if (AppUtils.handlePermissions(getActivity())) {
                        String name = createImageFilePath();
                        Bitmap bitmap = getViewBitmap(qrContentLayout);
                        saveImage(bitmap, name);
                        try {
                            String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, createImageFilePath(), qrBitmap.toString());
                            Toast.makeText(getContext(), getResources().getString(R.string.qr_saved_into_gallery), Toast.LENGTH_LONG).show();
                        }catch (Exception e)
                        {
                            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    }
                }
        );

        // Snapshots the QR card, inserts it into the media store and shares the returned content
        // URI as EXTRA_STREAM. The UPI number goes in the subject, and the app name, number and
        // amount go in the text. A null insert result stops with a toast before any chooser opens.
        shareButton.setOnClickListener(view -> {
            if(AppUtils.handlePermissions(getActivity())) {
                Bitmap bitmap = getViewBitmap(qrContentLayout);
                String shareBody = getString(R.string.app_name) + "\n" + getString(R.string.upi_number) + " " + upiNumberText.getText() + "\n" + "Amount : " + amountEdit.getText();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                String bitmapPath = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, createImageFilePath(), qrBitmap.toString());
                if (bitmapPath == null) {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }
                Uri bitmapUri = Uri.parse(bitmapPath);
                intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                intent.putExtra(Intent.EXTRA_SUBJECT, upiNumberText.getText());
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
            }
        });

        // isValid has already checked that the amount parses as a number. The amount is then
        // reformatted to two decimals, so "5" becomes "5.00" and "12.5" becomes "12.50". The
        // payload joins nine pipe-separated fields in fixed order: app id, amount, NA, remarks,
        // VPA, the shown UPI number, NA, a handler address, and the app id again.
        generateQrButton.setOnClickListener(v -> {
            if(isValid()) {
                Double amount = Double.valueOf(amountEdit.getText().toString());
                NumberFormat formatter = new DecimalFormat("#0.00");
                String formattedAmount = formatter.format(amount);
                String req = AppConfig.getAppId() + "|" + formattedAmount + "|" + "NA" + "|" + remarksEdit.getText().toString() + "|" + "VPA" + "|" + upiNumberText.getText().toString() + "|" + "NA" + "|" + "http://qr-handler.example/handler|" + AppConfig.getAppId();
                AppUtils.logDebug("NPCI", "URI : " + upiNumberText.getText().toString() + req);
                requestQrSignature(req);
            }
        });

        {
            // The adapter uses raw types, so each element's toString is what the spinner rows
            // display.
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, upiNumbers);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside);
            upiNumberSpinner.setAdapter(arrayAdapter);
        }
        // Each selection hides the generated panel and shows the generate button again, so a
        // signed QR never stays on screen next to a different number. The preview is rebuilt from
        // the selected number and the current amount and remarks text.
        upiNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                qrGeneratedLayout.setVisibility(View.GONE);
                generateQrButton.setVisibility(View.VISIBLE);
                String upinum=((UpiNumberData)parent.getItemAtPosition(position)).upiNumber;
                upiNumberText.setText(upinum);
                try {
                    qrBitmap = createQrBitmap(buildUpiUri(upinum,getArguments().getString("PaymentName"),amountEdit.getText().toString(),remarksEdit.getText().toString()));
                } catch (WriterException e) {
                }
                qrImageView.setImageBitmap(qrBitmap);
                Drawable d = qrImageView.getDrawable();
                Rect bounds = d.getBounds();

                double bitmapWidth = bounds.width();
                double bitmapHeight = bounds.height();
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                // Caps the ImageView's maximum size at the drawable's intrinsic size.
                qrImageView.setMaxWidth(width);
                qrImageView.setMaxHeight(height);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Setting the start position fires onItemSelected, which is what draws the first preview
        // QR.
        this.upiNumberSpinner.setSelection(this.selectedPosition);

        return rootView;
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 to fileName, creating the file first. The stream
     * is closed in finally even if compression throws, and IO errors are only printed. The
     * Pictures folder in the path is created beforehand by createImageFilePath.
     */
    private void saveImage(Bitmap bitmap, String fileName){
        File mFolder = new File(Environment.getExternalStorageDirectory().getPath());
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        File file = new File(fileName);
        try {
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: amount present, amount numeric, amount not zero, amount not above
     * AppPrefs.getMaxUpiAmount(), then remarks present. The first failing field gets an error and
     * focus, and false is returned.
     */
    private boolean isValid() {

        if (amountEdit.getText().toString().trim().equals("")) {
            amountEdit.setError("Enter Amount");
            amountEdit.requestFocus();
            return false;
        }else if (!isNumber(amountEdit.getText().toString().trim())) {
            amountEdit.setError("Enter valid Amount");
            amountEdit.requestFocus();
            return false;
        }else if (Float.valueOf(amountEdit.getText().toString().trim())==0) {
            amountEdit.setError("Amount can not be zero!");
            amountEdit.requestFocus();
            return false;
        }else if (Float.valueOf(amountEdit.getText().toString().trim())>AppPrefs.getMaxUpiAmount()) {
            amountEdit.setError("Amount can not be greater than "+AppPrefs.getMaxUpiAmount()+"!");
            amountEdit.requestFocus();
            return false;
        }
        else if (remarksEdit.getText().toString().trim().equals("")) {
            remarksEdit.setError("Enter Remarks");
            remarksEdit.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Returns true for any text Float.valueOf parses, for example "10", "10.5" or "1e2".
     */
    private boolean isNumber(String value) {
        try {
            Float.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns early when the fragment is detached, because the later steps need getActivity,
     * getContext and getArguments. The dialog is dismissed before any parsing, and a null or empty
     * reply ends with a toast.
     */
    @Override
    public void onResponse(String response) {
        if (getActivity() == null) {
            return;
        }
        if(!getActivity().isFinishing())
            progressDialog.dismiss();
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        else {
            // Handles a checkUPINumberAvailability tag, matched case-insensitively. It parses
            // RESULT into ExistingVpaDetails with Gson, but only the reply's msg reaches the user,
            // with a generic string when msg is absent. A parse error is swallowed with no
            // message.
            if ("checkUPINumberAvailability".equalsIgnoreCase(lastRequestAction)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String body = jsonObject.getJSONObject("responseParameter").getJSONObject("RESULT") + "";
                    ExistingVpaDetails existingVpaDetails = new Gson().fromJson(String.valueOf(body), ExistingVpaDetails.class);

                    String message=jsonObject.optString("msg",getString(R.string.something_went_wrong));
                    Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            } else if("generateQrSignature".equals(lastRequestAction)){
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Success needs status "00" and a RESULT key; a "00" reply without RESULT
                    // leaves the screen unchanged. The signed URI is built from the PaymentAddress
                    // and PaymentName arguments, with RESULT as the signature.
                    if(jsonObject.optString("status").equals("00")){
                        JSONObject jsonObjectData = jsonObject.getJSONObject("responseParameter");
                        if (jsonObjectData.has("RESULT")) {
                            AppUtils.logDebug("NPCI","Result");
                            String signature = jsonObjectData.optString("RESULT");
                            String signedVpa = buildSignedUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"),signature);
                            qrBitmap = createQrBitmap(signedVpa);
                            qrImageView.setImageBitmap(qrBitmap);
                            Drawable d = qrImageView.getDrawable();
                            Rect bounds = d.getBounds();
                            double bitmapWidth = bounds.width();
                            double bitmapHeight = bounds.height();
                            int width = d.getIntrinsicWidth();
                            int height = d.getIntrinsicHeight();
                            qrImageView.setMaxWidth(width);
                            qrImageView.setMaxHeight(height);
                            // Only this signed path shows the download and share panel and hides
                            // the generate button.
                            qrGeneratedLayout.setVisibility(View.VISIBLE);
                            generateQrButton.setVisibility(View.GONE);
                        }
                    }else{
                        // For any status other than "00", the fragment draws an unsigned QR with
                        // empty amount and remarks. The generate button stays visible, so the user
                        // can request a signature again.
                        AppUtils.showToast(getContext(),"Unable to generate QR signature.");
                        String unSignedUpi = buildUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"), "", "");
                        qrBitmap = createQrBitmap(unSignedUpi);
                        qrImageView.setImageBitmap(qrBitmap);
                        Drawable d = qrImageView.getDrawable();
                        Rect bounds = d.getBounds();

                        double bitmapWidth = bounds.width();
                        double bitmapHeight = bounds.height();
                        int width = d.getIntrinsicWidth();
                        int height = d.getIntrinsicHeight();
                        qrImageView.setMaxWidth(width);
                        qrImageView.setMaxHeight(height);
                    }


                } catch (Exception e) {
                    // Any exception, including a JSON parse error, gets the same unsigned
                    // fallback. If encoding here throws WriterException, the previous qrBitmap is
                    // shown again.
                    AppUtils.showToast(getContext(),"Unable to generate QR signature.");
                    String unSignedUpi = buildUpiUri(getArguments().getString("PaymentAddress"), getArguments().getString("PaymentName"), "", "");
                    try {
                        qrBitmap = createQrBitmap(unSignedUpi);
                    } catch (WriterException e2) {
                    }
                    qrImageView.setImageBitmap(qrBitmap);
                    Drawable d = qrImageView.getDrawable();
                    Rect bounds = d.getBounds();

                    double bitmapWidth = bounds.width();
                    double bitmapHeight = bounds.height();
                    int width = d.getIntrinsicWidth();
                    int height = d.getIntrinsicHeight();
                    qrImageView.setMaxWidth(width);
                    qrImageView.setMaxHeight(height);
                }
            }
        }
    }

    /**
     * Builds the request envelope. action and subAction name the signature service, sessionToken
     * carries the Android ID from AppPrefs, and inputParam holds the pipe-joined qrData together
     * with the value AppPrefs.getEncrypted returns. lastRequestAction is set before the task
     * starts so onResponse can route the reply; a JSON error is only printed.
     */
    public void requestQrSignature(String requestData) {
        progressDialog.setMessage(getString(R.string.msg_generating_qr));
        if(!getActivity().isFinishing())
            progressDialog.show();
        try {
            JSONObject inputRequestData = new JSONObject();
            inputRequestData.put("action","GenerateQRSignature");
            inputRequestData.put("subAction","GenerateQRSignature");
            inputRequestData.put("entityID","centralbank");
            inputRequestData.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            JSONObject inputData = new JSONObject();
            inputData.put("entityID","centralbank");
            inputData.put("qrData",requestData);
            inputData.put("mobileNo",AppPrefs.getInstance().getEncrypted("FGH"));
            inputRequestData.put("inputParam",inputData);

            lastRequestAction = "generateQrSignature";
            ServerRequestTask requestTask = new ServerRequestTask(getActivity(),this,inputRequestData, "Generating Sign QR",true);
            requestTask.execute();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies the drawing cache into a new bitmap before destroying the cache, because destroying
     * it frees the cached bitmap. Returns null when no cache could be built, for example for a
     * view with zero size.
     */
    public Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);

        //Ensure to call this or getDrawingCache() would return null later
        // if view wasn't set to use viewcache i.e setDrawingCacheEnabled(true)
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        if (bitmap!= null) {
            bitmap = Bitmap.createBitmap(bitmap);
            view.destroyDrawingCache();
            return bitmap;
        }else{
            return null;
        }
    }
}
