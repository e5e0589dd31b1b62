/*
 * Runs the UPI home screen: it shows the balance of the payment address chosen in the spinner, the
 * five latest transactions and a grid of payment shortcuts, and it lets the user share a QR code
 * and set a profile picture. Every server request goes through ServerRequestTask, and each reply
 * comes back to onResponse. onResponse picks its branch from the shared pendingAction string,
 * except for the transaction history reply, which it spots by its content. A balance check runs as
 * a chain: refresh click, then token and key-list setup, then proceedWithSelectedAddress, then
 * onCredentialResult, then the balance branch of onResponse; refreshPending carries the request
 * across these callbacks. The profile picture passes from camera or gallery through a crop screen,
 * and photoPath holds the file between those activity results.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galnenor.imageletter.MaterialLetterIcon;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.UPIFragments.accounts.QrGeneratorDialog;
import com.zaltelin.centralbankupi.UPIFragments.collect.RequestMoneyFragment;
import com.zaltelin.centralbankupi.UPIFragments.mandate.ParentFragment;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.CIA;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.ProfilePrefs;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.PaymentAdapter2;
import com.zaltelin.centralbankupi.adapters.TransactionAdapter;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.model.AppItem;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the session, credential and server callbacks itself, so every reply lands on this
 * instance; the callbacks share its fields rather than passing state between them.
 */
public class UpiDashboardFragment extends Fragment implements View.OnClickListener, UpiSessionManager.TokenCallback, ServerRequestTask.FailureListener, ServerRequestTask.ResponseListener, PlaceholderInterface, UpiSessionManager.CredentialCallback {
    /**
     * Permission request code for the camera picker, which asks for camera and both storage
     * permissions.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Activity result code for the crop screen, which runs after both the camera path and the
     * gallery path.
     */
    private static final int CROP_REQUEST_CODE = 3;
    public final static int DEFAULT_CODE = 0;
    /**
     * Activity result codes 1 and 2 are for the gallery picker and the camera capture; they are
     * kept apart from the permission codes 101 and 102 handled in onRequestPermissionsResult.
     */
    private final static int GALLERY_REQUEST_CODE = 1;
    private final static int CAPTURE_REQUEST_CODE = 2;
    private static final int REQUEST_CODE_GALLERY = 102;
    /**
     * Items shown in the payment grid; both build methods replace this list, and bindPaymentList
     * reads it.
     */
    public ArrayList paymentOptions;
    public View rootView;
    /**
     * Names the request whose reply onResponse expects next; it is set just before each request is
     * sent, and a newer request overwrites it.
     */
    public String pendingAction;
    public ProfilePrefs profilePrefs;
    public ConstraintLayout transferMoneyLayout, receiveMoneyLayout;
    public ImageView rewardIcon, vasIcon, refreshIcon, eyeIcon, scanQrIcon, moreLessIcon;
    public TextView balanceText, shareQrText, accountNumberText;
    /**
     * Path of the image file for the current capture or crop; it holds the marker "Set" when a
     * stored picture was loaded, and it is saved in the instance state so it survives recreation
     * while the camera or crop screen is open.
     */
    public String photoPath;
    /**
     * Id made on each refresh click and passed to the balance enquiry bundle as "TransactionId".
     */
    public String transactionId, balance;
    /**
     * Records which picker the user chose, so a permission grant reopens the same one.
     */
    public Boolean cameraRequested = false;
    public Spinner upiIdSpinner;
    /**
     * balanceVisible says whether the amount or the "XXXX" mask is on screen; refreshPending is
     * true from a refresh click until proceedWithSelectedAddress sends the enquiry.
     */
    public boolean balanceVisible = false, refreshPending = false;
    public ArrayList transactions;
    /**
     * True while the grid shows the nine-item list with Bill Pay; the more/less icon toggles it.
     */
    public boolean hasLoaded = false;
    public RecyclerView paymentRecyclerView;
    /** The last five transactions, filled by showTransactions. */
    public RecyclerView transactionRecyclerView;
    public Bundle arguments;
    public MaterialLetterIcon profileIcon;
    public Uri galleryUri;
    public CardView billPaymentCard;
    public String mobileNumber;
    public boolean eyeToggle = true;

    public UpiDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" value, reformats it as "dd-MMM-yyyy hh:mm a" and cuts one
     * part from that text: "D" day, "M" month, "Y" year, "T" time. Any failure, including a parse
     * error that leaves dateSend null, ends in the outer catch and returns "", as does an unknown
     * part.
     */
    public static String formatDatePart(String dt, String part) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            Date date;
            String dateSend = null, stringTime = null;
            try {
                date = df.parse(dt);
                dateSend = df1.format(date);
            } catch (ParseException e) {
            }
            if (part.equals("D")) {
                // The first dash follows the two-digit day, so index is 2 and the day is the text
                // before it.
                int index = dateSend.indexOf("-");
                return dateSend.substring(0, index);
            } else if (part.equals("M")) {
                int index = dateSend.indexOf("-");
                // rem starts with the month name, and substring(0, index + 1) takes its first
                // three characters because index is 2.
                String rem = dateSend.substring(index + 1);

                return rem.substring(0, index + 1);
            } else if (part.equals("Y")) {
                int index = dateSend.indexOf("-");
                String rem = dateSend.substring(index + 1);
                // Skipping index + 2 = 4 characters of rem drops a three-letter month and its
                // dash, leaving "yyyy hh:mm a", and the first four characters of that are the
                // year.
                rem = rem.substring(index + 2);
                return rem.substring(0, 4);
            } else if (part.equals("T")) {
                // The formatted text is parsed back and printed as "HH:mm", so the time comes out
                // on the 24-hour clock despite the local names.
                SimpleDateFormat f24Hours = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                Date date1 = f24Hours.parse(dateSend);
                SimpleDateFormat f12Hours = new SimpleDateFormat("HH:mm");
                stringTime = f12Hours.format(date1);
                return stringTime;
            }
        } catch (Exception ex) {

        }
        return "";
    }

    /**
     * Builds a new adapter over the current paymentOptions each time, so a rebuilt list shows only
     * after this is called again.
     */
    public static void bindPaymentList(UpiDashboardFragment fragment) {
        ArrayList list = fragment.paymentOptions;
        PaymentAdapter2 adapter = new PaymentAdapter2(list, fragment);
        fragment.paymentRecyclerView.setAdapter(adapter);
    }

    /**
     * Continues a balance refresh once the UPI service has a token. With no key-list XML yet, it
     * fetches it under "GetXML", and the GetXML branch of onResponse resumes the refresh.
     * Otherwise it registers the app and sends the enquiry if a refresh is pending.
     */
    @Override
    public final void onTokenReceived(String token, String expiry) {
        if (XmlHolder.getInstance().getXml().equals("")) {
            pendingAction = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().getXml().equals("")) {
            if (refreshPending) {
                proceedWithSelectedAddress();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gate for the send, receive, scan and share actions. If the address registry is not ready, it
     * only starts the fetch, whose reply goes to onResult, and returns false, so the tap does
     * nothing and must be repeated. If the "SDF" flag is unset, it shows a non-cancelable dialog
     * whose OK button is handled by OpenProfileClickListener.
     */
    public final boolean hasPaymentAddress() {
        if (!AppRegistry.ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
            return false;
        }

        if (!AppPrefs.getInstance().getFlag("SDF")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new OpenProfileClickListener(this));
            builder.create().show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * createTempFile adds its own random digits between the "JPEG_<timestamp>_" prefix and ".jpg",
     * so names stay unique within a second. Setting photoPath here is the side effect the crop
     * result depends on.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoPath = image.getAbsolutePath();

        AppUtils.log("PATH : " + photoPath);
        return image;
    }

    /**
     * Needs both storage permissions; without them it requests both under REQUEST_CODE_GALLERY,
     * and onRequestPermissionsResult calls back here after a grant.
     */
    public final void openGallery() {
        if (PermissionUtils2.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils2.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST_CODE);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_GALLERY);
        }
    }

    /**
     * Collapsed grid of eight shortcuts. It replaces the paymentOptions field and returns that
     * same list, so assigning the return value to the field changes nothing more.
     */
    public final ArrayList buildPaymentOptions() {
        AppItem appItem1 = new AppItem();
        appItem1.setLabel(getString(R.string.self_transfer));
        appItem1.setIcon(getActivity().getDrawable(R.drawable.ic_self_transfer));


        AppItem appItem2 = new AppItem();
        appItem2.setLabel(getString(R.string.pay_to_contact));
        appItem2.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_contact));

        AppItem appItem3 = new AppItem();
        appItem3.setLabel(getString(R.string.pay_to_upi_id));
        appItem3.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_upi));

        AppItem appItem4 = new AppItem();
        appItem4.setLabel(getString(R.string.bank_trans));
        appItem4.setIcon(getActivity().getDrawable(R.drawable.ic_bank_transfer));

        AppItem appItem5 = new AppItem();
        appItem5.setLabel(getString(R.string.pay_to_mmid));
        appItem5.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_mmid));

        AppItem appItem6 = new AppItem();
        appItem6.setLabel(getString(R.string.fav));
        appItem6.setIcon(getActivity().getDrawable(R.drawable.ic_base_fav));

        AppItem appItem7 = new AppItem();
        appItem7.setLabel(getString(R.string.mange_upi_id));
        appItem7.setIcon(getActivity().getDrawable(R.drawable.ic_manage_upi_id));

        AppItem appItem8 = new AppItem();
        appItem8.setLabel(getString(R.string.upi_autopay));
        appItem8.setIcon(getActivity().getDrawable(R.drawable.ic_mandate));

        paymentOptions = new ArrayList();
        paymentOptions.add(appItem1);
        paymentOptions.add(appItem2);
        paymentOptions.add(appItem3);
        paymentOptions.add(appItem4);
        paymentOptions.add(appItem5);
        paymentOptions.add(appItem6);
        paymentOptions.add(appItem7);
        paymentOptions.add(appItem8);
        return paymentOptions;
    }

    /**
     * Expanded grid: the same eight items in the same order, followed by a ninth "Bill Pay" item
     * with a literal label.
     */
    public final ArrayList buildPaymentOptionsWithBillPay() {
        AppItem appItem1 = new AppItem();
        appItem1.setLabel(getString(R.string.self_transfer));
        appItem1.setIcon(getActivity().getDrawable(R.drawable.ic_self_transfer));


        AppItem appItem2 = new AppItem();
        appItem2.setLabel(getString(R.string.pay_to_contact));
        appItem2.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_contact));

        AppItem appItem3 = new AppItem();
        appItem3.setLabel(getString(R.string.pay_to_upi_id));
        appItem3.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_upi));

        AppItem appItem4 = new AppItem();
        appItem4.setLabel(getString(R.string.bank_trans));
        appItem4.setIcon(getActivity().getDrawable(R.drawable.ic_bank_transfer));

        AppItem appItem5 = new AppItem();
        appItem5.setLabel(getString(R.string.pay_to_mmid));
        appItem5.setIcon(getActivity().getDrawable(R.drawable.ic_pay_to_mmid));

        AppItem appItem6 = new AppItem();
        appItem6.setLabel(getString(R.string.fav));
        appItem6.setIcon(getActivity().getDrawable(R.drawable.ic_base_fav));

        AppItem appItem7 = new AppItem();
        appItem7.setLabel(getString(R.string.mange_upi_id));
        appItem7.setIcon(getActivity().getDrawable(R.drawable.ic_manage_upi_id));

        AppItem appItem8 = new AppItem();
        appItem8.setLabel(getString(R.string.upi_autopay));
        appItem8.setIcon(getActivity().getDrawable(R.drawable.ic_mandate));

        AppItem appItem9 = new AppItem();
        appItem9.setLabel("Bill Pay");
        appItem9.setIcon(getActivity().getDrawable(R.drawable.ic_bbps_billers));

        paymentOptions = new ArrayList();
        paymentOptions.add(appItem1);
        paymentOptions.add(appItem2);
        paymentOptions.add(appItem3);
        paymentOptions.add(appItem4);
        paymentOptions.add(appItem5);
        paymentOptions.add(appItem6);
        paymentOptions.add(appItem7);
        paymentOptions.add(appItem8);
        paymentOptions.add(appItem9);
        return paymentOptions;
    }

    /**
     * Cancelable form of the no-address prompt, with a Cancel button that only closes it; the
     * mobile-number check in onResponse uses it.
     */
    public final void showNoPaymentAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new OpenProfileClickListener(this));
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    /**
     * Single entry for every ServerRequestTask reply; the branch depends on pendingAction, which
     * each sender sets before executing.
     */
    @Override
    public final void onResponse(String response) {
        // Logout is checked before the empty-response test, so the process exits whatever the
        // reply holds.
        if (pendingAction.equals("LogOut")) {
            Toast.makeText(getContext(), getString(R.string.msg_logout_successfuly), Toast.LENGTH_SHORT).show();
            AppConfig.enabled = false;
            System.exit(0);
            return;
        }

        // A null or empty reply only shows a toast; pendingAction is left as it was.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        if ("getbalanceEnquiryService".equals(pendingAction)) {
            // Cleared before parsing, so a later reply does not fall into the balance branch
            // again.
            pendingAction = "";
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status.equals("00")) {
                    String responseParameter = jsonObject.getJSONObject("responseParameter").optString("RESULT");
                    balance = responseParameter;
                    balanceText.setText("₹ " + responseParameter);
                    // Long amounts get a smaller font: "1234567.89" has 10 characters, which is
                    // more than 6, so the size drops to 12.
                    if (responseParameter.length() > 6) balanceText.setTextSize(12);
                    eyeIcon.setImageResource(R.drawable.ic_eye_on);
                    balanceVisible = true;
                    // The eye toggle is enabled only here, once a balance exists to reveal.
                    eyeIcon.setEnabled(true);
                } else {
                    String errorMessage = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg")) {
                        errorMessage = jsonObject.optString("msg");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(errorMessage);
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                }
            } catch (JSONException ex) {
                String errorMessage = getString(R.string.unable_to_process);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(errorMessage);
                builder.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
            }


        } else if ("ValidateAddress".equalsIgnoreCase(pendingAction)) {
            QrGeneratorDialog dialogFragment = new QrGeneratorDialog();
            FragmentManager fm = getFragmentManager();
            Bundle bundle = new Bundle();
            String spinnerValue = upiIdSpinner.getSelectedItem().toString();
            bundle.putString("PaymentAddress", spinnerValue);
            JSONObject jsonRoot = null;
            try {
                jsonRoot = new JSONObject(response);
                JSONObject responseParameter = jsonRoot.getJSONObject("responseParameter");
                if (responseParameter.has("RESULT")) {
                    String PaymentName = responseParameter.optString("RESULT");
                    bundle.putString("PaymentName", PaymentName);
                }
            } catch (Exception e) {

            }
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "QRDialog");
        } else {
            try {
                // The transaction history request sets no pendingAction, so its reply is
                // recognised by the word "transactions" in the body before pendingAction is
                // consulted.
                if (response.contains("transactions")) {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        String responseParameter = jsonObject.optString("responseParameter");
                        JSONObject OBJ = new JSONObject(responseParameter);
                        ArrayList uiPaymentAddressList = new ArrayList();
                        // responseParameter comes from optString, which returns "" rather than
                        // null, and the JSONObject built from it on the line above has already
                        // thrown if it was empty.
                        if (responseParameter == null) return;
                        JSONArray array = OBJ.getJSONArray("transactions");

                        transactions = new ArrayList();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            TransactionDetailModel uiPaymentAddress = new TransactionDetailModel();
                            uiPaymentAddress.setAmount(obj.optString("AMOUNT"));
                            uiPaymentAddress.setType(obj.optString("TYPE"));
                            uiPaymentAddress.setAmount(obj.optString("AMOUNT"));
                            uiPaymentAddress.setFavourite(obj.optString("FAVOURITE"));
                            uiPaymentAddress.setStatus(obj.optString("TRNSTATUS"));
                            uiPaymentAddress.setRemarks(obj.optString("REMARKS"));
                            uiPaymentAddress.setFrequency(obj.optString("frequency"));
                            uiPaymentAddress.setTxnId(obj.optString("TXNID"));
                            uiPaymentAddress.setPaymentMode(obj.optString("PAYMENTMODE"));
                            uiPaymentAddress.setBeneficiaryName(obj.optString("BENNAME"));
                            uiPaymentAddress.setRequestType(obj.optString("REQUESTTYPE"));
                            uiPaymentAddress.setRemitterName(obj.optString("REMITTERNAME"));
                            uiPaymentAddress.setRemitterMobile(obj.optString("REMITTERMOBILE"));
                            uiPaymentAddress.setProcessingCode(obj.optString("PROCESSINGCODE"));
                            uiPaymentAddress.setPayeeAddress(obj.optString("PAYEEADDR"));
                            uiPaymentAddress.setPayerAddress(obj.optString("PAYERADDR"));
                            uiPaymentAddress.setPayerIfsc(obj.optString("PAYERIFSC"));
                            uiPaymentAddress.setPayeeCmid(obj.optString("PAYEECMID"));
                            uiPaymentAddress.setPayerCmid(obj.optString("PAYERCMID"));
                            if (obj.has("refURL"))
                                uiPaymentAddress.setRefUrl(obj.optString("refURL"));
                            uiPaymentAddress.setType(obj.optString("TYPE"));
                            if (obj.has("ERRORMSG"))
                                uiPaymentAddress.setErrorMessage(obj.optString("ERRORMSG"));
                            uiPaymentAddress.setRrn(obj.optString("RRN"));
                            String dtValue = obj.optString("DATETIME");
                            uiPaymentAddress.setDay(formatDatePart(dtValue, "D"));
                            uiPaymentAddress.setMonth(formatDatePart(dtValue, "M"));
                            uiPaymentAddress.setYear(formatDatePart(dtValue, "Y"));
                            uiPaymentAddress.setTime(formatDatePart(dtValue, "T"));
                            AppUtils.log("Type : " + obj.optString("TYPE"));
                            // reversal and refund entries carry no account numbers
                            if (!(obj.optString("TYPE").equals("RVSL") || obj.optString("TYPE").equals("RFND"))) {
                                uiPaymentAddress.setToAccount(obj.optString("TOACCOUNT"));
                                uiPaymentAddress.setFromAccount(obj.optString("FROMACCOUNT"));
                            }

                            transactions.add(uiPaymentAddress);
                            // Breaking after index 4 keeps at most five entries, indexes 0 to 4.
                            if (i == 4) {
                                break;
                            }
                        }
                        showTransactions((transactions));
                    } else if (status.equals("01") || status.equals("false")) {
                        String errorMessage = getString(R.string.unable_to_process);
                        if (jsonObject.has("msg")) {
                            errorMessage = jsonObject.optString("msg");
                        }
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else if (pendingAction.equalsIgnoreCase("CheckMobileNumberVPA")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String status = jsonObject.optString("status");
                        View view = getView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Success stores the "DSH" flag and moves to DashboardFragment; any other
                        // status, or a parse failure, shows the no-address dialog.
                        if (status.equals("true") || status.equals("00")) {
                            String mmid;

                            String fetchedMobileNumberVPA = AppPrefs.getInstance().getEncrypted("FGH");
                            // Only a stored value of at least 12 characters is cut, taking
                            // characters 2 to 11; a shorter value leaves mmid unset.
                            if (fetchedMobileNumberVPA.length() >= 12) {
                                mmid = fetchedMobileNumberVPA.substring(2, 12);
                            }
                            AppPrefs.getInstance().putFlag("DSH", true);
                            FragmentNavigator.replaceWithSlide(getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
                        } else {
                            showNoPaymentAddressDialog();
                        }

                    } catch (Exception ex) {
                        showNoPaymentAddressDialog();
                    }

                } else if (pendingAction.equals("GetXML")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            String status = jsonObject.optString("status");
                            if (status.equals("00") || status.equals("true")) {
                                JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                                // The stored XML is what onTokenReceived and the refresh click
                                // test for emptiness before registering the app.
                                XmlHolder.getInstance().setXml(responseParameter.optString("RESULT"));
                                if (refreshPending) {
                                    proceedWithSelectedAddress();
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                    AppUtils.log("XML : " + response);
                } else if (pendingAction.equalsIgnoreCase("notificationcount")) {
                    String status;
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            status = jsonObject.optString("status");
                            if (status.equals("00") || status.equals("true")) {
                                JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                                String countPending = responseParameter.optString("countPendingCollectReq");
                                AppUtils.log("Count : " + jsonObject.getJSONObject("responseParameter").optString("countPendingCollectReq"));
                                // The pending collect-request count is kept in encrypted prefs
                                // under "GKA" for other screens to read.
                                AppPrefs.getInstance().putEncrypted("GKA", countPending);
                            }
                        }
                    } catch (Exception ex) {

                    }
                    AppUtils.log("Count : " + response);
                } else if (pendingAction.equalsIgnoreCase("GetToken")) {
                    // Switches to "GetXML" and starts the key-list fetch before the token is
                    // parsed, so the next reply is routed to the XML branch even if parsing fails.
                    pendingAction = "GetXML";
                    String status;
                    status = "";
                    String Token = "";
                    String Expiry = "";
                    JSONObject jsonObject;
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.fetchListKeys();
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            status = jsonObject.optString("status");
                            if (status.equals("00") || status.equals("true")) {
                                JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                                Token = responseParameter.optString("RESULT");
                                if (Token != null && !Token.equals("")) {
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(new Date());
                                    // Expiry is 30 days after the current date, written as
                                    // dd/MM/yyyy and saved with the token in encrypted prefs.
                                    c.add(Calendar.DATE, 30);
                                    Expiry = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
                                    XmlHolder.getInstance().setToken(Token);
                                    AppPrefs.getInstance().putEncrypted("XCV", Token);
                                    AppPrefs.getInstance().putEncrypted("BNM", Expiry);
                                    AppUtils.log("Expiry : " + Expiry);
                                } else {
                                    // An empty token leaves both the holder and the prefs
                                    // unchanged.
                                    return;
                                }

                                AppUtils.log("Token : **** Expiry : " + Expiry);
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reads the selected spinner row and fetches the same index from AppRegistry.getEntries(),
     * which assumes the spinner items follow that list's order, as they do when the adapter is
     * built from getRegisteredItems(). callBalanceEnquiry collects the PIN, and its result comes
     * back through onCredentialResult.
     */
    public final void proceedWithSelectedAddress() {
        Bundle bundle = new Bundle();
        if (upiIdSpinner != null && upiIdSpinner.getAdapter() != null) {
            bundle.putString("PaymentAddress", upiIdSpinner.getSelectedItem().toString());
            ArrayList list = AppRegistry.getInstance().getEntries();
            bundle.putString("AccountNo", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getAccountNumber());
            bundle.putString("TransactionId", transactionId);
            bundle.putString("BankName", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getBankName());
            bundle.putString("credType", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getCredType());
            bundle.putString("credSubType", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getCredSubType());
            bundle.putString("credDLength", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getCredDLength());
            bundle.putString("credDType", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getCredDType());
            UpiSessionManager.callBalanceEnquiry(bundle);
            // Cleared only after the enquiry is sent, so a later token or XML callback does not
            // start a second one.
            refreshPending = false;
        } else {
            try {
                AppUtils.showSnackbar(getView(), "Invalid UPI Id");
            } catch (Exception e) {
                // A failure to show the snackbar, for example with no view attached, is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Handles the reply to fetchPaymentAddressList. Only a reply with a "msg" key is processed; a
     * null reply shows a toast, and parse errors are ignored.
     */
    @Override
    public final void onResult(String response) {
        if (response == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("msg")) {
                // Marking the notification as handled stops onCreateView from fetching the address
                // list again when this screen is rebuilt.
                DBC.notificationHandled = true;
                String status = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, response);
                boolean isRegistered = AppRegistry.ready;
                // No address registered: "SDF" is stored false, which makes hasPaymentAddress
                // prompt from then on, and the user is sent to DashboardFragment.
                if (status.equals("NOTAVAILABLE")) {
                    AppPrefs.getInstance().putFlag("SDF", false);
                    AppPrefs.getInstance().putFlag("DSH", true);
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
                } else {
                    // Rebuilds the spinner from the freshly parsed registry and selects the first
                    // entry, which fires MaskedItemSelectedListener and shows that account's
                    // number.
                    ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_text, AppRegistry.getInstance().getRegisteredItems());

                    upiIdSpinner.setAdapter(adp2);
                    upiIdSpinner.setSelection(0);
                    AppPrefs.getInstance().putFlag("DSH", false);
                }
            }
        } catch (Exception ex1) {

        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // getView() is already set at this stage because onCreateView has returned.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        if (savedInstanceState != null) photoPath = savedInstanceState.getString("filepath");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils.log("onActivityResult : " + resultCode + " " + data);
        // Cancelled results are ignored for every request code, including those passed to the
        // superclass.
        if (resultCode != Activity.RESULT_CANCELED) {

            switch (requestCode) {
                // The camera wrote into the file at photoPath through EXTRA_OUTPUT, so the file is
                // read from there and not from the data intent.
                case CAPTURE_REQUEST_CODE:
                    if (resultCode == Activity.RESULT_OK) {
                        File file = new File(photoPath);
                        Uri uri = FileProvider.getUriForFile(getContext(), "com.zaltelin.centralbank", file);
                        Intent intent = new Intent(getActivity(), CIA.class);
                        intent.putExtra("imageUri", uri.toString());
                        startActivityForResult(intent, CROP_REQUEST_CODE);
                    }
                    break;
                case CROP_REQUEST_CODE:
                    if (resultCode == Activity.RESULT_OK) {
                        try {

                            Log.d("PIC_CROP", "if");
                        } catch (Exception e) {
                        }
                        // The crop screen is expected to write into the file at photoPath, so the
                        // bitmap is decoded from there and stored as Base64 PNG through
                        // getStringImage.
                        profileIcon.setImageBitmap(BitmapFactory.decodeFile(photoPath));
                        profilePrefs.setProfileImage(getStringImage(BitmapFactory.decodeFile(photoPath)));
                        AppUtils.showSnackbar(profileIcon, getString(R.string.msg_profile_pic_updated));
                    } else {
                        try {
                            Log.d("PIC_CROP", "else");
                        } catch (Exception e) {
                        }
                        AppUtils.showSnackbar(profileIcon, getString(R.string.msg_unable_to_crop));
                    }
                    break;
                case GALLERY_REQUEST_CODE:


                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                        galleryUri = data.getData();
                        // photoPath is set from the picked image, then createImageFile replaces it
                        // with a new empty file. The crop screen gets the picked image as
                        // "galleryUri" and that new file as "imageUri", and the later crop result
                        // is read from the new file.
                        photoPath = getPath(galleryUri);

                        try {
                            File file = createImageFile();
                            Uri uri1 = FileProvider.getUriForFile(getContext(), "com.zaltelin.centralbank", file);
                            Intent intent = new Intent(getActivity(), CIA.class);

                            intent.putExtra("imageUri", uri1.toString());
                            intent.putExtra("galleryUri", galleryUri.toString());
                            startActivityForResult(intent, CROP_REQUEST_CODE);
                        } catch (Exception e) {
                        }
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }

        }

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.upiMandate:
                Bundle bundle = new Bundle();
                bundle.putString("FlowIdentifier", "UpdatePassword");
                FragmentNavigator.replaceWithSlide(getFragmentManager(), new ParentFragment(), R.id.fragmentHolderDashboard, bundle);
                break;
            case R.id.refresh:

                final int selPosition = upiIdSpinner.getSelectedItemPosition();
                // Marks a refresh as pending, so the token and XML callbacks know to go on to the
                // balance enquiry.
                refreshPending = true;
                AppUtils.log("Start");
                // initialize is called before each bind, so both the token and the credential
                // callbacks point at this fragment.
                UpiSessionManager.initialize(this);
                UpiSessionManager.bindTokenCallback();
                UpiSessionManager.initialize(this);
                UpiSessionManager.bindCredentialCallback();
                String uuid = AppUtils.generateRandomId();
                // The id is a fixed prefix plus the random id with its dashes removed.
                transactionId = "CBI".toUpperCase() + uuid.replaceAll("-", "");
                String currentToken = XmlHolder.getInstance().getToken();
                AppUtils.log("CL Init : " + UpiSessionManager.isServiceBound + " Token : " + (currentToken != null && !currentToken.isEmpty() ? "****" : currentToken));
                // With the service bound and a token held, this runs the same steps as
                // onTokenReceived directly; otherwise the service is started and the flow resumes
                // through the token callbacks.
                if (UpiSessionManager.isServiceBound && !XmlHolder.getInstance().getToken().equals("")) {

                    if (!XmlHolder.getInstance().getToken().equals("")) {
                        AppUtils.log("XML : " + XmlHolder.getInstance().getXml());
                        if (XmlHolder.getInstance().getXml().equals("")) {
                            pendingAction = "GetXML";
                            UpiSessionManager.initialize(this);
                            UpiSessionManager.fetchListKeys();
                            return;
                        } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().getXml().equals("")) {
                            if (refreshPending) {
                                proceedWithSelectedAddress();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    pendingAction = "GetToken";
                    AppUtils.log("Starting service");
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.initClService(getActivity(), this);
                }

                break;
            case R.id.rewardIM:
            // The reward icon and the transfer layout open the same send-money screen; the call is
            // made only when hasPaymentAddress passes.
            case R.id.cl_transfer_money: {
                if (hasPaymentAddress()) {
                    bundle = new Bundle();
                    bundle.putBoolean("IsSchedulePay", false);
                    bundle.putString("flow", "");
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new SendMoneyFragment(), R.id.fragmentHolderDashboard, bundle);
                }
            }
            break;
            case R.id.vasIM:
            // The VAS icon and the receive layout open the same request-money screen.
            case R.id.cl_Receive_money: {
                if (hasPaymentAddress()) {
                    bundle = new Bundle();
                    bundle.putString("flow", "");
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new RequestMoneyFragment(), R.id.fragmentHolderDashboard, bundle);
                }
            }
            break;
            case R.id.iv_scan_qr: {
                if (hasPaymentAddress()) {
                    FragmentNavigator.navigateDashboard(getFragmentManager(), new QrScanFragment(), null);
                }
            }

            break;
            case R.id.shareQR: {

                if (hasPaymentAddress()) {
                    try {
                        JSONObject parent = new JSONObject();
                        parent.put("action", "PSPService");
                        parent.put("subAction", "ValidateAddress");
                        parent.put("entityID", "centralbank");
                        parent.put("sessionToken", AppPrefs.getInstance().getAndroidId());


                        JSONObject inParam = new JSONObject();
                        inParam.put("entityID", "centralbank");
                        inParam.put("mobileNo", mobileNumber);
                        inParam.put("refID", "1234");
                        inParam.put("refUrl", "http://www.upi-bank.example");
                        inParam.put("payerAddr", upiIdSpinner.getSelectedItem().toString());
                        inParam.put("txnNote", "Send request");
                        inParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());

                        String randomId = AppUtils.generateRandomId();

                        // This local id shadows the transactionId field, which keeps the value
                        // from the last refresh.
                        String transactionId = "CBI".toUpperCase() + randomId.replaceAll("-", "");
                        inParam.put("txnID", transactionId);

                        JSONArray jsonArray = new JSONArray();
                        JSONObject obj = new JSONObject();
                        // The selected address is both payer and payee, because the QR is for
                        // receiving money to it.
                        obj.put("payeeAddr", upiIdSpinner.getSelectedItem().toString());
                        obj.put("payeeName", upiIdSpinner.getSelectedItem().toString());
                        jsonArray.put(obj);
                        inParam.put("payeeDetails", obj);
                        //************** Location Parameter*******************
                        String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
                        String longitude = AppPrefs.getInstance().getEncrypted("ASD");
                        String address = AppPrefs.getInstance().getEncrypted("VBN");

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mobileNo", mobileNumber);
                        jsonObject.put("lng", longitude);
                        jsonObject.put("lat", latitude);
                        // The location sent is looked up from the stored coordinates, while
                        // onCredentialResult sends the stored address text.
                        jsonObject.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
                        String ip = LocationTracker.getIpAddress();
                        jsonObject.put("ip", ip);
                        jsonObject.put("deviceID", AppPrefs.getInstance().getAndroidId());
                        jsonObject.put("os", "Android " + Build.VERSION.RELEASE);
                        jsonObject.put("app", "com.zaltelin.centralbankupi");
                        jsonObject.put("capability", "5200000200010004000639292929292");
                        inParam.put("device", jsonObject);
                        parent.put("inputParam", inParam);

                        // Replaces the single payee object put earlier with the array holding it;
                        // inParam is already inside parent, so the change is still sent.
                        inParam.put("payeeDetails", jsonArray);

                        // Set before execute so the reply reaches the ValidateAddress branch of
                        // onResponse, which opens the QR dialog.
                        pendingAction = "ValidateAddress";
                        new ServerRequestTask(getActivity(), this, parent, getString(R.string.msg_generating_qr), true).execute();
                    } catch (Exception ex) {

                    }
                }
            }
            break;
            case R.id.IVprofileView: {
                final CharSequence[] menu;
                // "Remove photo" appears only when a stored image exists; the click handler
                // matches the label text, not the position.
                if (profilePrefs.getProfileImage() != null) {
                    menu = new CharSequence[]{
                            getString(R.string.txt_take_photo),
                            getString(R.string.txt_choose_from_gallery),
                            getString(R.string.txt_remove_photo)};
                } else {
                    menu = new CharSequence[]{
                            getString(R.string.txt_take_photo),
                            getString(R.string.txt_choose_from_gallery)};
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
                builder.setTitle(getString(R.string.title_add_photo));
                builder.setItems(menu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (menu[item].equals(getString(R.string.txt_take_photo))) {
                            cameraRequested = true;
                            openCamera();
                        } else if (menu[item].equals(getString(R.string.txt_choose_from_gallery))) {
                            cameraRequested = false;
                            openGallery();
                        } else if (menu[item].equals(getString(R.string.txt_remove_photo))) {
                            profileIcon.setImageDrawable(profilePrefs.deleteProfileImage());
                            AppUtils.showSnackbar(profileIcon, getString(R.string.msg_profile_pic_removed));
                        }
                    }
                });
                builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log("Arjun  :  oncreateView");
        // Enables the credential handler; onCredentialResult does nothing while this is false, and
        // logout sets it to false.
        AppConfig.enabled = true;
        String title = getResources().getString(R.string.title_cent_upi);
        DBC.titleView.setTypeface(null, Typeface.BOLD);
        // An empty title string shows the logo view in its place.
        if (title.equals("")) {
            DBC.logoView.setVisibility(View.VISIBLE);
            DBC.titleView.setVisibility(View.GONE);
        } else {
            DBC.logoView.setVisibility(View.GONE);
            DBC.titleView.setVisibility(View.VISIBLE);
            DBC.titleView.setText(title);
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        String androidId = AppPrefs.getInstance().getAndroidId();
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        String deviceId = AppPrefs.getInstance().getEncrypted("ERT");
        String userId = AppPrefs.getInstance().getAndroidId();
        String pairName = AppPrefs.getInstance().getEncryptedPair();


        upiIdSpinner = rootView.findViewById(R.id.upiIds);
        accountNumberText = rootView.findViewById(R.id.acc_number);
        TextView upi = rootView.findViewById(R.id.tv_mapped_upiNumber);

        billPaymentCard = rootView.findViewById(R.id.billPaymentCV);
        // The touch listener returns false, so the touch is not consumed and the click listener
        // below still runs.
        billPaymentCard.setOnTouchListener((view, event) -> false);
        billPaymentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.showSnackbar(view, "Coming Soon.");
            }
        });
        balanceText = rootView.findViewById(R.id.balance);
        shareQrText = rootView.findViewById(R.id.shareQR);
        rewardIcon = rootView.findViewById(R.id.rewardIM);
        transferMoneyLayout = rootView.findViewById(R.id.cl_transfer_money);
        refreshIcon = rootView.findViewById(R.id.refresh);
        eyeIcon = rootView.findViewById(R.id.eye);
        // Disabled until a balance arrives.
        eyeIcon.setEnabled(false);
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (balanceVisible) {
                    balanceText.setText("XXXX");
                    balanceVisible = false;
                    eyeIcon.setImageResource(R.drawable.ic_eye_off);
                } else {
                    // Shows the amount last saved by the balance branch; the spinner listener sets
                    // it to null on every selection change.
                    balanceText.setText("₹ " + balance);
                    eyeIcon.setImageResource(R.drawable.ic_eye_on);
                    balanceVisible = true;
                }
            }

        });
        vasIcon = rootView.findViewById(R.id.vasIM);
        receiveMoneyLayout = rootView.findViewById(R.id.cl_Receive_money);
        scanQrIcon = rootView.findViewById(R.id.iv_scan_qr);
        rewardIcon.setOnClickListener(this);
        transferMoneyLayout.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        vasIcon.setOnClickListener(this);
        receiveMoneyLayout.setOnClickListener(this);
        scanQrIcon.setOnClickListener(this);
        shareQrText.setOnClickListener(this);
        upiIdSpinner.setOnItemSelectedListener(new MaskedItemSelectedListener());
        profileIcon = rootView.findViewById(R.id.IVprofileView);
        profileIcon.setInitials(true);
        profileIcon.setInitialsNumber(2);
        profileIcon.setLettersNumber(1);
        profileIcon.setLetter(AppUtils.shortenName(AppPrefs.getInstance().getEncryptedPair()));

        profileIcon.setShapeColor(getContext().getColor(R.color.upi_colorprimarydark));
        profilePrefs = new ProfilePrefs(getContext());
        String imageUrl = profilePrefs.getProfileImage();
        if (imageUrl != null) {
            // "Set" marks that a stored picture was shown; it is not a file path.
            photoPath = "Set";
            // The stored image is Base64 text from getStringImage, decoded with the same DEFAULT
            // flags.
            byte[] decodedString = Base64.decode(profilePrefs.getProfileImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            profileIcon.setImageBitmap(decodedByte);
        }

        profileIcon.setOnClickListener(this);

        arguments = getArguments();
        paymentRecyclerView = rootView.findViewById(R.id.paymentRV);
        transactionRecyclerView = rootView.findViewById(R.id.recentTransactionsRV);
        transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rootView.findViewById(R.id.tv_view_all_transactions).setOnClickListener(new OpenTransactionHistoryClickListener(this));
        moreLessIcon = rootView.findViewById(R.id.moreless);
        // Four columns, so the collapsed list of eight fills two rows and the expanded list of
        // nine starts a third.
        paymentRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        paymentOptions = buildPaymentOptions();
        bindPaymentList(this);
        moreLessIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable icon = null;
                // hasLoaded true means the expanded list is showing, so this click collapses it;
                // the flag flips after the list is rebuilt.
                if (hasLoaded) {
                    paymentOptions = buildPaymentOptions();
                    icon = getResources().getDrawable(R.drawable.ic_arrow_down);
                } else {
                    paymentOptions = buildPaymentOptionsWithBillPay();
                    icon = getResources().getDrawable(R.drawable.ic_arrow_up);
                }
                hasLoaded = !hasLoaded;

                moreLessIcon.setImageDrawable(icon);
                bindPaymentList(UpiDashboardFragment.this);
            }
        });
        LinearLayout vpaLL = rootView.findViewById(R.id.vpa);

        ArrayList list1 = new ArrayList();


        // arguments must be non-null; a missing "PushNotification" opens the dashboard itself. The
        // value is cleared before navigating so coming back here does not redirect again.
        if ("Notify".equals(arguments.getString("PushNotification"))) {
            AppUtils.log("PassedData : " + arguments.getString("PushNotification"));
            arguments.putString("PushNotification", "");
            FragmentNavigator.replaceWithSlide(getFragmentManager(), new UpiNotificationFragment(), R.id.fragmentHolderDashboard, getArguments());
        } else if ("SendMoney".equals(arguments.getString("PushNotification"))) {
            arguments.putString("PushNotification", "");
            arguments.putString("flow", "");
            FragmentNavigator.replaceWithSlide(getFragmentManager(), new SendMoneyFragment(), R.id.fragmentHolderDashboard, getArguments());
        } else if (!DBC.notificationHandled) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
        } else {
            AppUtils.log("XML : " + XmlHolder.getInstance().getXml());
        }


        // Built from whatever the registry holds now; onResult replaces this adapter when the
        // fetched list arrives.
        final ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_text, AppRegistry.getInstance().getRegisteredItems());

        upiIdSpinner.setAdapter(adp2);

        // The history request goes out first, and its reply is told apart by content, because
        // pendingAction is changed to "NotificationCount" just after.
        loadRecentTransactions();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "MobileService");
            jsonObject.put("subAction", "getCountPendingCollectReq");
            jsonObject.put("entityID", "centralbank");
            JSONObject inputParam = new JSONObject();

            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNumber);
            inputParam.put("txnType", "COLLECT");
            jsonObject.put("inputParam", inputParam);
            pendingAction = "NotificationCount";
            new ServerRequestTask(getActivity(), this, jsonObject, "", false).execute();

        } catch (Exception ex) {

        }

        return rootView;
    }

    /**
     * Encodes the bitmap as PNG and then Base64; PNG is lossless, so the quality value 50 has no
     * effect. DEFAULT Base64 inserts line breaks, which the DEFAULT decoding in onCreateView
     * accepts.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        AppUtils.log("Image Log:", encodedImage);
        return encodedImage;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults != null && grantResults.length > 0)
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // Only the first result is checked, which is the camera permission for this
                    // code; a grant reopens the picker the user chose.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (cameraRequested) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    } else {
                        AppUtils.log("onRequestPermissions", "else");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(getString(R.string.msg_grant_camera_storage_permission));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.btn_grant), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Denial offers the app's system settings page, where the
                                // permissions can be granted by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    // Same handling as the camera code; here the first result is the write-storage
                    // permission.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (cameraRequested) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    } else {
                        AppUtils.log("onRequestPermissions", "else");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(getString(R.string.msg_grant_camera_storage_permission));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.btn_grant), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.log("Arjun  :  onresume");
        "getbalanceEnquiryService".equals(pendingAction);
    }

    /**
     * Needs camera and both storage permissions; otherwise it requests all three under
     * CAMERA_REQUEST_CODE.
     */
    public final void openCamera() {
        if (PermissionUtils2.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionUtils2.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils2.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppUtils.log("onCameraClicked");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without an app that can handle the capture intent, nothing happens.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {

                }
                // If the file cannot be created, the capture is skipped with no message.
                if (photoFile != null) {
                    Uri uri = FileProvider.getUriForFile(getContext(), "com.zaltelin.centralbank", photoFile);
                    // EXTRA_OUTPUT makes the camera write into this file, which the capture result
                    // reads back through photoPath.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, CAPTURE_REQUEST_CODE);
                }
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved before the superclass call so the path is restored in onActivityCreated and
        // onViewStateRestored after recreation.
        outState.putString("filepath", photoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restore value
            photoPath = savedInstanceState.getString("filepath", "");
        }
    }


    /**
     * Asks for the transaction history; the reply holds "transactions" and onResponse keeps the
     * first five for the list under the balance.
     */
    public final void loadRecentTransactions() {
        try {
            JSONObject request = new JSONObject();
            request.put("action", "TransactionLog");
            request.put("subAction", "TransactionHistory");
            request.put("entityID", "centralbank");
            // This request takes its session token from AppPrefs.getUpiValue(), while the PSP
            // requests use the Android id.
            request.put("sessionToken", AppPrefs.getUpiValue());
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNumber);
            request.put("inputParam", inputParam);
            // No pendingAction is set; onResponse recognises this reply by the word
            // "transactions".
            new ServerRequestTask(getActivity(), this, request, "", false).execute();
        } catch (JSONException ignored) {
        }
    }

    public final void showTransactions(ArrayList transactions) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        TransactionAdapter adapter1 = new TransactionAdapter(transactions);
        // The click listener gets the same list as the adapter, so positions match the rows shown.
        adapter1.listener = new TransactionItemClickListener(this, transactions);
        transactionRecyclerView.setAdapter(adapter1);
        // Runs 100 ms later so the grid has its adapter and layout; with more than four items, as
        // 8 > 4, the grid stops nested scrolling and the outer scroll view handles it.
        paymentRecyclerView.postDelayed(new Runnable() {
            public void run() {
                int total = paymentRecyclerView.getAdapter().getItemCount();
                int first = 0;
                if (first == 0 && total > (first + 4)) paymentRecyclerView.setNestedScrollingEnabled(false);
            }
        }, 100);
        paymentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = recyclerView.getAdapter().getItemCount();
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Nested scrolling is on only when the grid has scrolled past its first item and
                // at least four items remain from the first visible one.
                if (first != 0 && total >= ((first + 4))) {
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }
        });


        AppPrefs prefs = AppPrefs.getInstance();
        // The flag is set before the dialog is shown, so the offer to create a UPI number appears
        // once, whatever the user answers.
        if (!prefs.getFlag("CreateUpiNumberPopUp")) {
            AppPrefs.getInstance().putFlag("CreateUpiNumberPopUp", true);
            AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.hint_upi_number), getString(R.string.msg_would_u_like_to_create_upi_no_for_transaction), null, getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_not_now), new CreateUpiCallback(this));
        }
    }

    // resolves a gallery content URI to a file path, falling back to the URI path
    private String getPath(Uri uri) {
        AppUtils.log("getPath");
        if (uri == null) return null;
        Cursor cursor = null;

        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A negative index means the provider has no DATA column; a cursor with no rows
                // also falls through to the URI path.
                if (column_index >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            }
        } finally {
            // The finally block closes the cursor even when a value is returned from inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Receives the PIN credential collected for the balance enquiry and sends it with the selected
     * address, its IFSC and its account number. The entry is taken from the registry at the
     * spinner's position, so the spinner must not change between the refresh and this call.
     */
    @Override
    public final void onCredentialResult(String txnid, String credential, String ki, String credentialCode, String credType,
                                         String credSubType) {
        if (AppConfig.enabled) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "PSPService");
                jsonObject.put("subAction", "BalanceEnquiry");
                jsonObject.put("entityID", "centralbank");
                jsonObject.put("sessionToken", AppPrefs.getInstance().getAndroidId());

                JSONObject inputParam = new JSONObject();
                inputParam.put("entityID", "centralbank");
                inputParam.put("refID", txnid);
                inputParam.put("refUrl", "http://www.upi-bank.example");
                inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
                // The request sends fixed values: PIN/MPIN credential type, ACCOUNT address type
                // and SAVINGS account type, not the credType and credSubType passed in.
                inputParam.put("addressType", "ACCOUNT");
                inputParam.put("credType", "PIN");
                inputParam.put("credSubType", "MPIN");
                inputParam.put("credData", credential);
                inputParam.put("credKi", ki);
                inputParam.put("mobileNo", mobileNumber);
                inputParam.put("credCode", credentialCode);
                inputParam.put("payerAddr", upiIdSpinner.getSelectedItem().toString());
                ArrayList list = AppRegistry.getInstance().getEntries();
                inputParam.put("ifsc", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getIFSC());
                inputParam.put("txnID", txnid);
                inputParam.put("txnNote", "Bal Enquiry");
                inputParam.put("accNum", ((PaymentAddress) list.get(upiIdSpinner.getSelectedItemPosition())).getAccountNumber());
                inputParam.put("accType", "SAVINGS");
                inputParam.put("requestType", "BalEnq");

                String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
                String longitude = AppPrefs.getInstance().getEncrypted("ASD");
                String address = AppPrefs.getInstance().getEncrypted("VBN");
                JSONObject device = new JSONObject();
                device.put("mobileNo", mobileNumber);
                device.put("lng", longitude);
                device.put("lat", latitude);
                device.put("location", address);
                String ip = LocationTracker.getIpAddress();
                device.put("ip", ip);
                device.put("deviceID", AppPrefs.getInstance().getAndroidId());
                device.put("os", "Android " + Build.VERSION.RELEASE);
                device.put("app", "com.zaltelin.centralbankupi");
                device.put("capability", "5200000200010004000639292929292");


                inputParam.put("device", device);

                jsonObject.put("inputParam", inputParam);
                // Set before execute so the reply is parsed by the balance branch of onResponse.
                pendingAction = "getbalanceEnquiryService";
                new ServerRequestTask(getActivity(), this, jsonObject).execute();

            } catch (Exception ex) {

            }
        }
    }

    /**
     * Masks the balance on every selection change, because a shown balance belongs to the previous
     * account, and shows the account number of the newly selected entry.
     */
    class MaskedItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {

                balanceText.setText("XXXX");
                balanceVisible = false;
                eyeIcon.setImageResource(R.drawable.ic_eye_off);
                // The eye stays disabled and balance is null until a refresh fetches this
                // account's balance.
                eyeIcon.setEnabled(false);
                balance = null;
                // The spinner position is used as an index into the registry entries; any failure
                // here is ignored and the old account number stays.
                accountNumberText.setText(((PaymentAddress) AppRegistry.getInstance().getEntries().get(upiIdSpinner.getSelectedItemPosition())).getAccountNumber());
            } catch (Exception ex) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
