package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.session.XmlHolder;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;


import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one instance is the listener for server replies, credential results and token results. Each
 * of those callbacks therefore reads and updates the same fields, chiefly mandate,
 * transactionRefId and pendingAction.
 */
public class MandateDetailsFragment extends Fragment implements ServerRequestTask.ResponseListener, UpiSessionManager.CredentialCallback, UpiSessionManager.TokenCallback {
    public static final int UNUSED_FLAG = 0;
    /**
     * The mandate on screen. The AfterMandate, execute and Details flows set it from the
     * "mandateHistory" argument. The URI builders and the revoke, pause and unpause request
     * builders read it, so those paths need it set first.
     */
    public MandateRecord mandate;
    public TextView startDateView;
    public TextView endDateView;
    public TextView frequencyView;
    public TextView umnView;
    public TextView rrnView;
    public TextView remarkView;
    public TextView amountView;
    public TextView fromAddressView;
    public TextView toAddressView;
    public TextView transactionIdView;
    public TextView amountLabelView;
    public String flowIdentifier;   // "ACTIVE", "AfterMandate", "Details", etc.
    /**
     * Key of the last request sent. Each request builder sets it just before starting
     * ServerRequestTask, and onResponse compares it to pick a parser. Values set in this class are
     * generateQrSignature, validateMandate, executeMandate, revokeMandate, pauseMandate,
     * unPauseMandate and GetXML. Any other value is parsed as a token reply.
     */
    public String pendingAction;
    /**
     * ShareQrClickListener is attached to this row in onCreateView, after the QR area is set up.
     */
    public LinearLayout shareLayout;
    public LinearLayout downloadLayout;
    /**
     * saveAndScanQrImage writes the drawing cache of this layout to the image file, so whatever it
     * shows at that moment is what gets saved.
     */
    public LinearLayout qrContentLayout;
    public LinearLayout toPaymentAddressLayout;
    public LinearLayout transactionIdLayout;
    public LinearLayout rrnLayout;
    public LinearLayout umnLayout;
    /**
     * Wraps the whole QR area. A flow makes it visible only when it also starts a QR signing
     * request, and the closing-status check hides it again.
     */
    public LinearLayout parentQrLayout;

    /**
     * mobileNo and deviceMobileNo are both read from the same encrypted "FGH" preference in
     * onCreateView. mobileNo goes into the execute and QR-signature requests, and deviceMobileNo
     * into the revoke, pause and unpause requests.
     */
    public String mobileNo;
    /**
     * Filled from AppPrefs.getUpiValue(), not from getDeviceId(). It is sent as deviceID in the
     * revoke, pause, unpause and execute device blocks and as sessionToken in the QR-signature
     * request. validateMandate reads getDeviceId() directly instead.
     */
    public String deviceId;
    public ImageView qrImageView;
    public TextView toVpaView;
    public Button executeButton;
    public ScrollView scrollView;
    public Toolbar toolbar;
    public int initiationModeDefault = 11;
    public String deviceMobileNo = "";
    public TextView pauseLabel;
    /**
     * Its checked state comes from pauseRequested, and the Details flow overrides that with
     * whether the status is PAUSED. PauseSwitchListener is attached before either value is set.
     */
    public SwitchCompat pauseSwitch;
    /**
     * Reference id used as refID and txnID in the revoke, pause and unpause requests, and as tid
     * and tr in the argument-based URIs. It is also the fallback reference number when a reply has
     * no rrn. The Details flow sets a fresh EXB id, and the AfterOnUsMandate flow copies the
     * "transactionId" argument.
     */
    public String transactionRefId = "";
    /**
     * Holds the QR data for the fallback flow. validateMandate sends its UMN and payee details,
     * and the validateMandate reply overwrites most of its fields when flowIdentifier is qrData.
     */
    public QrPaymentData qrData;
    public View rootView;
    public boolean initialised = false;
    /**
     * Holds the Pictures directory prepared by createImageFile, not the image file itself.
     */
    public File pictureFile;
    /**
     * Today's year, zero-based month and day of month. showPauseConfirmDialog captures them when
     * the pause sheet opens and keeps them in fields so they outlive that call.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;

    /**
     * executeMandate sends this as purpose, replacing the ePurpose argument it put under the same
     * key earlier. It sends initiationModeCode as initiationMode.
     */
    public java.lang.String purposeCode = "00";
    public java.lang.String initiationModeCode = "13";
    /**
     * onCreateView uses pauseRequested to set the switch's first state. onCredentialResult checks
     * it before unpauseRequested.
     */
    public boolean pauseRequested = false;
    public boolean unpauseRequested = false;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Sets the host title before inflation. The execute flow replaces it later with its own
        // title.
        DBC.showTitle("Mandate Details");
        rootView = inflater.inflate(R.layout.manage_mandate, container, false);
        deviceMobileNo = AppPrefs.getInstance().getEncrypted("FGH"); // mobile number
        // This value selects which data source fills the views and which buttons and menu items
        // stay visible. equals is called on it directly, so the argument bundle must contain it.
        flowIdentifier = getArguments().getString("flowIdentifier");
        AppPrefs.getInstance().getEncryptedPair();
        AppPrefs.getInstance().getDeviceId();

        startDateView = rootView.findViewById(R.id.txtStartDate);
        endDateView = rootView.findViewById(R.id.txtEndDate);
        frequencyView = rootView.findViewById(R.id.txtFrequency);
        umnView = rootView.findViewById(R.id.txtUMN);
        rrnView = rootView.findViewById(R.id.txtRRN);
        remarkView = rootView.findViewById(R.id.txtRemark);
        amountView = rootView.findViewById(R.id.txtAmount);
        fromAddressView = rootView.findViewById(R.id.txtFromAddress);
        toAddressView = rootView.findViewById(R.id.txtToAddress);
        transactionIdView = rootView.findViewById(R.id.txtTranId);
        qrImageView = rootView.findViewById(R.id.imgQR);
        toVpaView = rootView.findViewById(R.id.toVpa);
        amountLabelView = rootView.findViewById(R.id.amount);
        shareLayout = rootView.findViewById(R.id.llShare);
        downloadLayout = rootView.findViewById(R.id.llDownload);
        toPaymentAddressLayout = rootView.findViewById(R.id.linToPaymentAddress);
        transactionIdLayout = rootView.findViewById(R.id.linTransID);
        rrnLayout = rootView.findViewById(R.id.linRRN);
        umnLayout = rootView.findViewById(R.id.linUMN);
        qrContentLayout = rootView.findViewById(R.id.llContentQR);
        parentQrLayout = rootView.findViewById(R.id.parentQR);
        executeButton = rootView.findViewById(R.id.btn_execute);
        scrollView = rootView.findViewById(R.id.scroll_view);
        pauseLabel = rootView.findViewById(R.id.lbl_15);
        pauseSwitch = rootView.findViewById(R.id.switch_comp_pause);
        // The listener is attached before the setChecked calls below. Any of those calls that
        // changes the switch state therefore also runs PauseSwitchListener.
        pauseSwitch.setOnCheckedChangeListener(new PauseSwitchListener(this));

        mobileNo = AppPrefs.getInstance().getEncrypted("FGH"); // mobile number
        deviceId = AppPrefs.getUpiValue();

        // The pause controls start visible only for the ACTIVE flow with a pattern other than
        // ONETIME. Several branches below then set their own visibility for the flows they handle.
        if (flowIdentifier.equals("ACTIVE") && !mandate.mandatePattern.equals("ONETIME")) {
            pauseLabel.setVisibility(View.VISIBLE);
            pauseSwitch.setVisibility(View.VISIBLE);
        } else {
            pauseLabel.setVisibility(View.GONE);
            pauseSwitch.setVisibility(View.GONE);
        }
        // This sets the switch's initial state from pauseRequested. The Details branch overrides
        // it from the mandate status.
        if (pauseRequested) {
            pauseSwitch.setChecked(true);
        } else {
            pauseSwitch.setChecked(false);
        }

        // the closed-status check below only applies to flows that load a mandate record
        boolean checkMandateStatus = true;
        // AfterMandate takes every displayed value from the parcelled MandateRecord. It then
        // starts the QR path by asking the server to sign the unsigned URI.
        if (flowIdentifier.equalsIgnoreCase("AfterMandate")) {
            mandate = getArguments().getParcelable("mandateHistory");
            amountView.setText(mandate.amount);
            amountLabelView.setText("Amount: "+mandate.amount);
            remarkView.setText(mandate.remarks);
            // Stored validity dates are ddMMyyyy digits and are shown as dd MMM yyyy: a two-digit
            // day, a short month name and a four-digit year.
            startDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", mandate.validityStart));
            endDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", mandate.validityEnd));
            frequencyView.setText(mandate.mandatePattern != null ? mandate.mandatePattern : "NA");
            if (mandate.mandatePattern.equals("ONETIME")) {
                pauseLabel.setVisibility(View.GONE);
                pauseSwitch.setVisibility(View.GONE);
            } else {
                pauseLabel.setVisibility(View.VISIBLE);
                pauseSwitch.setVisibility(View.VISIBLE);
            }
            // Each optional row is hidden when its value is null, empty or the literal text
            // "null", the last of which is what a stringified missing value looks like. Otherwise
            // the row shows the value.
            if (mandate.umn == null || mandate.umn.equalsIgnoreCase("") || mandate.umn.equalsIgnoreCase("null")) {
                umnLayout.setVisibility(View.GONE);
            } else {
                umnView.setText(mandate.umn);
            }
            if (mandate.transactionId == null || mandate.transactionId.equalsIgnoreCase("") || mandate.transactionId.equalsIgnoreCase("null")) {
                transactionIdLayout.setVisibility(View.GONE);
            } else {
                transactionIdView.setText(mandate.transactionId);
            }
            if (mandate.rrn == null || mandate.rrn.equalsIgnoreCase("") || mandate.rrn.equalsIgnoreCase("null")) {
                rrnLayout.setVisibility(View.GONE);
            } else {
                rrnView.setText(mandate.rrn);
            }
            fromAddressView.setText(mandate.payerAddress);
            toAddressView.setText(mandate.payeeAddress);
            toVpaView.setText("VPA: "+mandate.payeeAddress);
            toPaymentAddressLayout.setVisibility(View.VISIBLE);
            // The QR image is drawn only when the signing reply reaches the generateQrSignature
            // branch of onResponse. The layout is shown at once, so it stays empty until the
            // server answers.
            apiRequest(buildUpiUri());
            parentQrLayout.setVisibility(View.VISIBLE);
        } else if (flowIdentifier.equalsIgnoreCase("AfterOnUsMandate")) {
            checkMandateStatus = false;
            // Extract values from arguments
            String paymentMode = getArguments().getString("TypeOfpaymentMode");
            String payerAddress = getArguments().getString("selectedPayerAddress");
            String accountNumber = getArguments().getString("eAccounNo");
            String remarks = getArguments().getString("eRemarks");
            String aadharNumber = getArguments().getString("eAdharNo");
            String refId = getArguments().getString("refID");
            // Stored in the field because the argument-based URI builders put transactionRefId
            // into tid and tr, and later replies use it as the fallback reference.
            transactionRefId = getArguments().getString("transactionId");
            String refUrl = getArguments().getString("refUrl");
            String merchantCode = getArguments().getString("merchantCode");
            String ifscCode = getArguments().getString("eIfscCode");
            String mobileNumber = getArguments().getString("eMobileNo");
            String mmid = getArguments().getString("eMMid");
            String rupayCard = getArguments().getString("eRupayCard");
            String iinAadhar = getArguments().getString("eIINAadhar");
            String rrn = getArguments().getString("rrnValue");
            amountView.setText(getArguments().getString("eAmount"));
            amountLabelView.setText("Amount: "+getArguments().getString("eAmount"));
            remarkView.setText(getArguments().getString("eRemarks"));
            startDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", getArguments().getString("eStartDate")));
            endDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", getArguments().getString("eEndDate")));
            frequencyView.setText(getArguments().getString("eFrequency"));
            if (mandate.mandatePattern.equals("ONETIME")) {
                pauseLabel.setVisibility(View.GONE);
                pauseSwitch.setVisibility(View.GONE);
            } else {
                pauseLabel.setVisibility(View.VISIBLE);
                pauseSwitch.setVisibility(View.VISIBLE);
            }
            if (getArguments().getString("UMN") == null || getArguments().getString("UMN").equalsIgnoreCase("") || getArguments().getString("UMN").equalsIgnoreCase("null")) {
                umnLayout.setVisibility(View.GONE);
            } else {
                umnView.setText(getArguments().getString("UMN"));
            }
            if (transactionRefId == null || transactionRefId.equalsIgnoreCase("") || transactionRefId.equalsIgnoreCase("null")) {
                transactionIdLayout.setVisibility(View.GONE);
            } else {
                transactionIdView.setText(transactionRefId);
            }
            if (rrn == null || rrn.equalsIgnoreCase("") || rrn.equalsIgnoreCase("null")) {
                rrnLayout.setVisibility(View.GONE);
            } else {
                rrnView.setText(getArguments().getString("rrnValue"));
            }
            fromAddressView.setText(payerAddress);
            toAddressView.setText(getArguments().getString("ePayeeAddress"));
            toVpaView.setText("VPA: "+getArguments().getString("ePayeeAddress"));
            toPaymentAddressLayout.setVisibility(View.VISIBLE);
            // Uses the argument-based unsigned URI. buildQrBitmap later checks the same flow name
            // to pick the matching signed builder, so the QR text and the signed text come from
            // the same arguments.
            apiRequest(buildUpiUriFromArgs());
            parentQrLayout.setVisibility(View.VISIBLE);
        } else if (flowIdentifier.equalsIgnoreCase("execute")) {
            mandate = getArguments().getParcelable("mandateHistory");
            amountView.setText(mandate.amount);
            amountLabelView.setText("Amount: "+mandate.amount);
            remarkView.setText(mandate.remarks);
            startDateView.setText(mandate.validityStart);
            endDateView.setText(mandate.validityEnd);
            frequencyView.setText(mandate.mandatePattern != null ? mandate.mandatePattern : "NA");
            if (mandate.umn == null || mandate.umn.equalsIgnoreCase("") || mandate.umn.equalsIgnoreCase("null")) {
                umnLayout.setVisibility(View.GONE);
            } else {
                umnView.setText(mandate.umn);
            }
            if (mandate.transactionId == null || mandate.transactionId.equalsIgnoreCase("") || mandate.transactionId.equalsIgnoreCase("null")) {
                transactionIdLayout.setVisibility(View.GONE);
            } else {
                transactionIdView.setText(mandate.transactionId);
            }
            if (mandate.rrn == null || mandate.rrn.equalsIgnoreCase("") || mandate.rrn.equalsIgnoreCase("null")) {
                rrnLayout.setVisibility(View.GONE);
            } else {
                rrnView.setText(mandate.rrn);
            }
            fromAddressView.setText(mandate.payerAddress);
            toAddressView.setText(mandate.payeeAddress);
            toVpaView.setText("VPA: "+mandate.payeeAddress);
            toPaymentAddressLayout.setVisibility(View.VISIBLE);
            parentQrLayout.setVisibility(View.GONE);
            executeButton.setVisibility(View.GONE);
        } else if (flowIdentifier.equalsIgnoreCase("Details")) {
            mandate = getArguments().getParcelable("mandateHistory");
            amountView.setText(mandate.amount);
            amountLabelView.setText("Amount: "+mandate.amount);
            remarkView.setText(mandate.remarks);
            startDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", mandate.validityStart));
            endDateView.setText(AppUtils.reformatDate("ddMMyyyy", "dd MMM yyyy", mandate.validityEnd));
            frequencyView.setText(mandate.mandatePattern != null ? mandate.mandatePattern : "NA");
            if (mandate.mandatePattern.equals("ONETIME")) {
                pauseLabel.setVisibility(View.GONE);
                pauseSwitch.setVisibility(View.GONE);
            } else {
                pauseLabel.setVisibility(View.VISIBLE);
                pauseSwitch.setVisibility(View.VISIBLE);
            }
            if (mandate.status.equals("PAUSED")) {
                pauseSwitch.setChecked(true);
            } else {
                pauseSwitch.setChecked(false);
            }
            if (mandate.umn == null || mandate.umn.equalsIgnoreCase("") || mandate.umn.equalsIgnoreCase("null")) {
                umnLayout.setVisibility(View.GONE);
            } else {
                umnView.setText(mandate.umn);
            }
            if (mandate.transactionId == null || mandate.transactionId.equalsIgnoreCase("") || mandate.transactionId.equalsIgnoreCase("null")) {
                transactionIdLayout.setVisibility(View.GONE);
            } else {
                transactionIdView.setText(mandate.transactionId);
            }
            if (mandate.rrn == null || mandate.rrn.equalsIgnoreCase("") || mandate.rrn.equalsIgnoreCase("null")) {
                rrnLayout.setVisibility(View.GONE);
            } else {
                rrnView.setText(mandate.rrn);
            }
            fromAddressView.setText(mandate.payerAddress);
            toAddressView.setText(mandate.payeeAddress);
            toVpaView.setText("VPA: "+mandate.payeeAddress);
            toPaymentAddressLayout.setVisibility(View.VISIBLE);
            if (mandate.status.equalsIgnoreCase("PENDING") || mandate.status.equalsIgnoreCase("CREATED")) {
                apiRequest(buildUpiUri());
                parentQrLayout.setVisibility(View.VISIBLE);
            } else {
                parentQrLayout.setVisibility(View.GONE);
            }
            if (mandate.isScan.equalsIgnoreCase("true")) {
                mandate.status.equalsIgnoreCase("CREATED");
            }
            executeButton.setVisibility(View.GONE);
            if (mandate.status.equals("PAUSED")) {
                pauseSwitch.setChecked(true);
            } else {
                pauseSwitch.setChecked(false);
            }
            // Builds a fresh reference for a later revoke, pause or unpause: "EXB" followed by the
            // random id with its hyphens removed. For example, an id "1a2b-3c4d" gives
            // "EXB1a2b3c4d".
            String uuid = AppUtils.generateRandomId();
            transactionRefId = "EXB".toUpperCase() + uuid.replaceAll("-", "");
            // This later pattern check ignores case and also treats an empty pattern like ONETIME.
            // Because it runs last, it decides the visibility of the pause controls in this flow.
            if (mandate.mandatePattern.equalsIgnoreCase("ONETIME") || mandate.mandatePattern.equalsIgnoreCase("")) {
                pauseLabel.setVisibility(View.GONE);
                pauseSwitch.setVisibility(View.GONE);
            } else {
                pauseSwitch.setVisibility(View.VISIBLE);
                pauseLabel.setVisibility(View.VISIBLE);
            }
        } else {
            checkMandateStatus = false;
            parentQrLayout.setVisibility(View.GONE);
            qrData = getArguments().getParcelable("qrData");
            executeButton.setVisibility(View.GONE);
            validateMandate(qrData);
        }
        // A closed mandate (status REVOKED, EXPIRED, REJECTED, FAILED or COMPLETED, in any case)
        // loses the QR and pause controls, even if a branch above showed them. A record whose
        // status is null passes through untouched.
        if (checkMandateStatus && mandate.status != null) {
            if (mandate.status.equalsIgnoreCase("REVOKED") || mandate.status.equalsIgnoreCase("EXPIRED") || mandate.status.equalsIgnoreCase("REJECTED") || mandate.status.equalsIgnoreCase("FAILED") || mandate.status.equalsIgnoreCase("COMPLETED")) {
                parentQrLayout.setVisibility(View.GONE);
                pauseSwitch.setVisibility(View.GONE);
                pauseLabel.setVisibility(View.GONE);
            }
        }
        // The four click listeners are attached only after the views are filled, and each one
        // receives this fragment instance.
        executeButton.setOnClickListener(new ExecuteMandateClickListener(this));
        shareLayout.setOnClickListener(new ShareQrClickListener(this));
        downloadLayout.setOnClickListener(new StoragePermissionClickListener(this));
        qrImageView.setOnClickListener(new QrImageToggleListener(this));
        toolbar = rootView.findViewById(R.id.toolbar);
        // Menu items are taken by position, so mandate_menu must keep the order save, revoke,
        // pause. Reordering that resource changes which item each branch below hides.
        toolbar.inflateMenu(R.menu.mandate_menu);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_action_more_vert));
        Menu menu = toolbar.getMenu();
        MenuItem save = menu.getItem(0);
        MenuItem revoke = menu.getItem(1);
        MenuItem pause = menu.getItem(2);
        // All four branches hide the toolbar. The execute button ends up visible only through the
        // last branch, which covers AfterOnUsMandate and the fallback flow because neither has a
        // branch of its own here.
        if (flowIdentifier.equalsIgnoreCase("AfterMandate")) {
            toolbar.setVisibility(View.GONE);
            executeButton.setVisibility(View.GONE);
            boolean openDrawerFromFlag = DBC.backEnabled;
        } else if (flowIdentifier.equalsIgnoreCase("Details")) {
            boolean openDrawerFromFlag = DBC.backEnabled;
            toolbar.setVisibility(View.GONE);
            // In Details the save item stays only for a CREATED mandate whose initiatedBy is
            // non-empty. The revoke item is hidden when revocable is "N".
            if (mandate.initiatedBy.equalsIgnoreCase("") || !mandate.status.equalsIgnoreCase("CREATED")) {
                save.setVisible(false);
            }
            if (mandate.revocable.equalsIgnoreCase("N")) {
                revoke.setVisible(false);
            }
        } else if (flowIdentifier.equalsIgnoreCase("execute")) {
            boolean openDrawerFromFlag = DBC.backEnabled;
            toolbar.setVisibility(View.GONE);
            executeButton.setVisibility(View.GONE);
            DBC.showTitle("Mandate Execution Details");
        } else {
            boolean openDrawerFromFlag = DBC.backEnabled;
            toolbar.setVisibility(View.GONE);
            save.setVisible(false);
            revoke.setVisible(false);
            executeButton.setVisibility(View.VISIBLE);
        }
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked and the request code is ignored. Any granted
        // permission request from this fragment therefore leads to saving the QR image.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveAndScanQrImage();
        }
    }

    @Override
    public final void onTokenReceived(String code, String message) {
        // With no cached key XML, it marks pendingAction as GetXML and fetches the list keys; when
        // that reply reaches onResponse, the GetXML branch continues the revoke. With XML present,
        // it registers the app and calls callRevokeMandate with the mandate and transactionRefId.
        if (XmlHolder.getInstance().xml.equals("")) {
            pendingAction = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else {
            if (UpiSessionManager.registerClApp("initial")) {
                if (!XmlHolder.getInstance().xml.equals("")) {
                    UpiSessionManager.callRevokeMandate(mandate, transactionRefId);
                    return;
                }
            }
            // The toast appears when registration fails or the XML is empty, because the success
            // path returns before this point.
            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCredentialResult(String resultCode, String credData, String credKi, String credCode, String extra, String credType) {
        try {
            Log.d("NPCI", "Cred Data Received");
        } catch (Exception e) {
        }
        // Nothing happens unless AppConfig.enabled is set. The credential then goes to pause when
        // pauseRequested is true, to unpause when only unpauseRequested is true, and to revoke
        // when neither flag is set.
        if (AppConfig.enabled) {
            if (pauseRequested) {
                requestPause(credData, credKi, credCode);
            } else if (unpauseRequested) {
                requestUnpause(credData, credKi, credCode);
            } else {
                revokeMandateWithCredential(credData, credKi, credCode);
            }
        }
    }

    /**
     * Builds the MandateService revokeMandate request from the current mandate and the three
     * credential parts, then sends it with a progress message. Any exception ends the method
     * silently without sending, for example a non-numeric mandate.amount in parseDouble.
     */
    public final void revokeMandateWithCredential(String credData, String credKi, String credCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "MandateService");
            jsonObject.put("subAction", "revokeMandate");
            jsonObject.put("entityID", "examplebank");

            JSONObject inputParams = new JSONObject();
            inputParams.put("entityID", "examplebank");
            // transactionRefId serves as both refID and txnID, while orgTxnID carries the
            // mandate's own transactionId.
            inputParams.put("refID", transactionRefId);
            inputParams.put("refUrl", "http://www.bank.example");
            inputParams.put("appID", "com.example.bankupi");
            inputParams.put("ifsc", mandate.ifsc);
            inputParams.put("accNum", mandate.accountNumber);
            inputParams.put("channel", "upi");
            inputParams.put("version", "Android " + Build.VERSION.RELEASE);
            inputParams.put("applicationFormNo", "");
            inputParams.put("ipoNo", "");
            inputParams.put("accType", "");
            inputParams.put("mandateName", mandate.mandateName);
            inputParams.put("mandatePattern", mandate.mandatePattern);
            // Rule type and value are sent only for patterns other than "One time", "ONETIME",
            // "Daily" and "As Presented". The comparison is case-sensitive, so "daily" still sends
            // them.
            if (!mandate.mandatePattern.equals("One time") && !mandate.mandatePattern.equals("ONETIME") && !mandate.mandatePattern.equals("Daily") && !mandate.mandatePattern.equals("As Presented")) {
                inputParams.put("mandateRuleType", mandate.ruleType);
                inputParams.put("mandateRuleValue", mandate.ruleValue);
            }
            inputParams.put("mandateValidityStart", mandate.validityStart);
            inputParams.put("mandateValidityEnd", mandate.validityEnd);
            inputParams.put("umn", mandate.umn);
            inputParams.put("txnType", "REVOKE");
            inputParams.put("orgTxnID", mandate.transactionId);
            // Purpose "01" in any case gives MAX, and every other purpose gives EXACT. The same
            // rule decides amrule in the URI builders.
            inputParams.put("minAmountRule", mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT");

            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy hh:mm:ss");
            try {
                Date startDate = dateFormat.parse(mandate.validityStart + " 00:00:00");
                Date endDate = dateFormat.parse(mandate.validityEnd + " 23:59:59");
                long difference = endDate.getTime() - startDate.getTime();
                long seconds = difference / 1000;
                long minutes = seconds / 60;
                String minutesInMilli = String.valueOf(minutes);
                try {
                    Log.d("minutesInMilli", minutesInMilli);
                } catch (Exception e) {
                }
            } catch (ParseException e) {
            }

            inputParams.put("blockFund", "N");
            inputParams.put("purpose", mandate.purpose);
            inputParams.put("initiationMode", "11");
            inputParams.put("initiatedBy", "PAYER");
            inputParams.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParams.put("addressType", "ACCOUNT");
            inputParams.put("credType", "PIN");
            inputParams.put("credSubType", "MPIN");
            inputParams.put("mobileNo", deviceMobileNo);
            inputParams.put("payerAddr", mandate.payerAddress);
            // This put replaces the payerName value added above, because a JSONObject keeps one
            // value per key, so mandate.payerName is what gets sent.
            inputParams.put("payerName", mandate.payerName);
            inputParams.put("txnID", transactionRefId);
            inputParams.put("txnNote", mandate.remarks);
            inputParams.put("payMode", "PAYMENTADDRESS");
            inputParams.put("remarks", mandate.remarks);
            inputParams.put("credData", credData);
            inputParams.put("credKi", credKi);
            inputParams.put("credCode", credCode);
            inputParams.put("shareToPayee", mandate.shareToPayee);

            JSONArray payeeDetailsArray = new JSONArray();
            // The pattern prints at least one integer digit and exactly two decimals: "150"
            // becomes "150.00" and "7.5" becomes "7.50". The payee entry above keeps the raw
            // amount text.
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject payeeDetailsObject = new JSONObject();
            payeeDetailsObject.put("payeeAddr", mandate.payeeAddress);
            payeeDetailsObject.put("payeeName", mandate.payeeName);
            payeeDetailsObject.put("txnAmount", mandate.amount + "");
            payeeDetailsArray.put(payeeDetailsObject);
            Double subTotal = 0.0;
            subTotal = Double.parseDouble(mandate.amount);
            inputParams.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(mandate.amount)));
            inputParams.put("payeeDetails", payeeDetailsArray);

            JSONObject deviceParams = new JSONObject();
            deviceParams.put("mobileNo", deviceMobileNo);
            // The device block puts the "GHJ" and "ASD" preference values in lat and lng, turns
            // them into a locality name, and adds the IP from LocationTracker. The other request
            // builders use the same layout.
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ"); // Latitude
            String longitude = AppPrefs.getInstance().getEncrypted("ASD"); // Longitude
            deviceParams.put("lng", longitude);
            deviceParams.put("lat", latitude);
            deviceParams.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceParams.put("ip", LocationTracker.getIpAddress());
            deviceParams.put("deviceID", deviceId);
            deviceParams.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParams.put("app", "com.example.bankupi");
            deviceParams.put("capability", "5200000200010004000639292929292");

            inputParams.put("device", deviceParams);
            jsonObject.put("inputParam", inputParams);
            // pendingAction must be set before execute, so that the reply is parsed by the
            // revokeMandate branch of onResponse.
            pendingAction = "revokeMandate";
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, getString(R.string.msg_revoke_mandate), true).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to validate a mandate by its UMN, with one payee entry built from the QR
     * data. It passes an empty progress message and false to ServerRequestTask. The reply is
     * parsed in the validateMandate branch of onResponse.
     */
    public void validateMandate(QrPaymentData qrData) {
        String umn = qrData.umn;
        String ePayeeAddress = qrData.payerAddress;
        String ePayeeName = qrData.payeeName;
        String eAmount = qrData.amount;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "MandateService");
            jsonObject.put("subAction", "validateMandate");
            jsonObject.put("deviceID", AppPrefs.getInstance().getDeviceId());
            jsonObject.put("entityID", "examplebank");

            JSONObject inputParams = new JSONObject();
            inputParams.put("umn", umn);
            inputParams.put("appID", "com.example.bankupi");
            jsonObject.put("inputParam", inputParams);

            JSONArray payeeDetailsArray = new JSONArray();
            JSONObject payeeDetailsObject = new JSONObject();
            payeeDetailsObject.put("payeeAddr", ePayeeAddress);
            payeeDetailsObject.put("payeeName", ePayeeName);
            payeeDetailsObject.put("txnAmount", eAmount);
            payeeDetailsArray.put(payeeDetailsObject);

            inputParams.put("payeeDetails", payeeDetailsArray);

            JSONObject deviceParams = new JSONObject();
            deviceParams.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceParams.put("lng", longitude);
            deviceParams.put("lat", latitude);
            deviceParams.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceParams.put("ip", LocationTracker.getIpAddress());
            deviceParams.put("deviceID", AppPrefs.getInstance().getDeviceId());
            deviceParams.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParams.put("app", "com.example.bankupi");
            deviceParams.put("capability", "5200000200010004000639292929292");

            inputParams.put("device", deviceParams);

            // The fresh EXB reference sent as txnID is not stored in transactionRefId, so later
            // replies cannot fall back to it.
            String uuid = AppUtils.generateRandomId();
            inputParams.put("txnID", "EXB".toUpperCase() + uuid.replaceAll("-", ""));
            inputParams.put("entityID", "examplebank");
            inputParams.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParams.put("txnType", "COLLECT");

            // inputParams is put here a second time. Because it is the same object, the keys added
            // after the first put are part of the request either way.
            jsonObject.put("inputParam", inputParams);
            pendingAction = "validateMandate";
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, "", false).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Sends a FundTransfer COLLECT request against an existing mandate. Inside this method,
     * transactionRefId is the parameter, which hides the field of the same name, and it is sent as
     * orgTxnID.
     */
    public final void executeMandate(String ePurpose, String mandateAmount, String eEndDate, String ePayeeAddress, String eRemarks, String refUrl, String transactionRefId, String payeeAddress, String payeeName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "FundTransfer");
            jsonObject.put("subAction", "FundsTransfer");
            jsonObject.put("entityID", "examplebank");

            String uuid = AppUtils.generateRandomId();
            // refID and txnID share one fresh id, made of "EXB" plus the random id with its
            // hyphens removed.
            String refID = "EXB".toUpperCase() + uuid.replaceAll("-", "");
            JSONObject inputParams = new JSONObject();
            inputParams.put("entityID", "examplebank");
            inputParams.put("purpose", ePurpose);
            inputParams.put("payMode", "PAYMENTADDRESS");
            inputParams.put("addressType", "ACCOUNT");
            inputParams.put("minAmountRule", mandateAmount);
            inputParams.put("txnType", "COLLECT");
            inputParams.put("mobileNo", mobileNo);

            // expreAfterRule is the number of minutes from now until 23:59:59 on eEndDate, which
            // is parsed as ddMMyyyy. An end of day 90 minutes away gives "90". A result of zero or
            // less gives "5". An unparsable date leaves the empty string.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
            String expreAfterRule = "";
            try {
                Date date1 = formatter.parse(eEndDate);
                Calendar c2 = Calendar.getInstance();
                c2.setTime(date1);
                c2.set(Calendar.HOUR_OF_DAY, 23);
                c2.set(Calendar.MINUTE, 59);
                c2.set(Calendar.SECOND, 59);
                Calendar currentCal = Calendar.getInstance();
                long diff = c2.getTimeInMillis() - currentCal.getTimeInMillis();
                // Integer division drops partial minutes: 119,999 ms gives 1. A negative
                // difference truncates toward zero, so -30,000 ms gives 0, which also falls back
                // to 5.
                long diffMinutes = diff / (60 * 1000);
                String minutes = "Minutes : " + diffMinutes;
                try {
                    Log.d("NPCI", minutes);
                } catch (Exception e) {
                }
                expreAfterRule = String.valueOf(diffMinutes <= 0 ? 5 : diffMinutes);
            } catch (ParseException e) {
            }
            inputParams.put("expreAfterRule", expreAfterRule);
            inputParams.put("payerAddr", ePayeeAddress);
            inputParams.put("appID", "com.example.bankupi");
            inputParams.put("txnNote", eRemarks);
            inputParams.put("payerName", "");
            inputParams.put("refUrl", refUrl);
            inputParams.put("refID", refID);
            inputParams.put("lang", "en");
            inputParams.put("remarks", eRemarks);
            // This raw amount is replaced by the formatted total put further down.
            inputParams.put("txnAmount", mandateAmount);
            inputParams.put("txnID", refID);
            inputParams.put("initiationMode", initiationModeCode);
            // Replaces the ePurpose value put earlier, so the request carries purposeCode and
            // initiationModeCode.
            inputParams.put("purpose", purposeCode);
            inputParams.put("orgTxnID", transactionRefId);

            JSONArray payeeDetailsArray = new JSONArray();
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject payeeDetailsObject = new JSONObject();
            String linePayeeAddr = "Address : " + payeeAddress;
            try {
                Log.d("NPCI", linePayeeAddr);
            } catch (Exception e) {
            }
            String payeeAmount = "Amount : " + mandateAmount;
            try {
                Log.d("NPCI", payeeAmount);
            } catch (Exception e) {
            }
            payeeDetailsObject.put("payeeAddr", payeeAddress);
            payeeDetailsObject.put("payeeName", payeeName);
            // Formats the payee amount to two decimals, unlike the revoke request, which sends the
            // raw text. A non-numeric amount throws here, and the outer catch drops the whole
            // request.
            payeeDetailsObject.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(mandateAmount)));
            payeeDetailsArray.put(payeeDetailsObject);
            Double subTotal = 0.0;
            subTotal = Double.parseDouble(mandateAmount);
            // subTotal round-trips through its string form (150.0 to "150.0" to "150.00"), and
            // this put replaces the earlier raw txnAmount.
            inputParams.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(subTotal + "")));
            inputParams.put("payeeDetails", payeeDetailsArray);

            JSONObject deviceParams = new JSONObject();
            deviceParams.put("mobileNo", mobileNo);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceParams.put("lng", longitude);
            deviceParams.put("lat", latitude);
            deviceParams.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceParams.put("ip", LocationTracker.getIpAddress());
            deviceParams.put("deviceID", deviceId);
            deviceParams.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParams.put("app", "com.example.bankupi");
            deviceParams.put("capability", "5200000200010004000639292929292");

            inputParams.put("device", deviceParams);
            jsonObject.put("inputParam", inputParams);
            // Set before the task starts, so the reply reaches the executeMandate branch of
            // onResponse. That branch shows success with the rrn, or an error dialog.
            pendingAction = "executeMandate";
            try {
                String jsonString = jsonObject.toString();
                try {
                    Log.d("NPCI", jsonString);
                } catch (Exception e) {
                }
            } catch (Exception it) {
            }
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, "Executing Mandate...", true).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to sign the given unsigned QR URI, sending deviceId as sessionToken. If the
     * reply carries a RESULT, the signed QR is drawn. Any other outcome draws the unsigned QR.
     */
    public final void apiRequest(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "GenerateQRSignature");
            jsonObject.put("subAction", "GenerateQRSignature");
            jsonObject.put("entityID", "examplebank");
            jsonObject.put("sessionToken", deviceId);

            JSONObject inputParams = new JSONObject();
            inputParams.put("entityID", "examplebank");
            inputParams.put("qrData", str);
            inputParams.put("mobileNo", mobileNo);
            jsonObject.put("inputParam", inputParams);
            pendingAction = "generateQrSignature";
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, "Generating Sign QR", true).execute();
        } catch (Exception e) {
        }
    }

    /**
     * The directory is "Pictures" under the external storage root and is created when missing. The
     * leading "/" in the name acts as the path separator. The number is the wall-clock time in
     * milliseconds.
     */
    public final String createImageFile() {
        // As a side effect this stores the Pictures directory in pictureFile. For a storage root
        // "/storage/x" and a time value of 12345, the result is
        // "/storage/x/Pictures/Bank_Upi12345.jpg".
        String imageFileName = "/Bank_Upi";
        pictureFile = new File(Environment.getExternalStorageDirectory().getPath(), "Pictures");
        if (!pictureFile.exists()) {
            pictureFile.mkdirs();
        }
        return pictureFile.getAbsolutePath() + imageFileName + System.currentTimeMillis() + ".jpg";
    }

    public final String buildSignedUpiUri(String sign) {
        String amrule = mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT";
        String uri;

        if (mandate.initiatedBy.equalsIgnoreCase("PAYEE")) {
            // tid and tr both carry the mandate's transactionId, and type, cu and mc are sent
            // empty. Field values are concatenated as they are, with no escaping except the space
            // replacement below.
            uri = "upi://mandate" + "?pa=" + mandate.payeeAddress +
                    "&pn=" + mandate.payeeName +
                    "&mn=" + mandate.mandateName +
                    "&tid=" + mandate.transactionId +
                    "&type=" + "" +
                    "&validitystart=" + mandate.validityStart +
                    "&validityend=" + mandate.validityEnd +
                    "&am=" + mandate.amount +
                    "&amrule=" + amrule +
                    "&recur=" + mandate.mandatePattern +
                    "&recurvalue=" + mandate.ruleValue +
                    "&recurtype=" + mandate.ruleType +
                    "&tr=" + mandate.transactionId +
                    "&url=" + mandate.refUrl +
                    "&cu=&mc=&tn=" + mandate.remarks;
        } else {
            uri = "upi://collect" + "?umn=" + mandate.umn +
                    "&am=" + mandate.amount +
                    "&tn=" + mandate.remarks +
                    "&validitystart=" + mandate.validityStart +
                    "&validityend=" + mandate.validityEnd +
                    "&amrule=" + amrule +
                    "&pa=" + mandate.payeeAddress;
        }

        uri += "&orgid=" + AppConfig.getOrgId() +
                "&mode=13" +
                "&purpose=" + mandate.purpose + "&sign=" + sign;
        // Only spaces are escaped, so a remark "gym fee" becomes "gym%20fee". The replacement runs
        // after sign is appended, so it applies to the signature text too.
        uri = uri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : "+uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Unsigned twin of buildSignedUpiUri, with identical fields and no trailing sign. apiRequest
     * sends this text for signing in the AfterMandate and Details flows, and buildDefaultQrBitmap
     * draws it when no signature comes back.
     */
    public final String buildUpiUri() {
        String amrule = mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT";
        String uri;

        if (mandate.initiatedBy.equalsIgnoreCase("PAYEE")) {
            uri = "upi://mandate" + "?pa=" + mandate.payeeAddress +
                    "&pn=" + mandate.payeeName +
                    "&mn=" + mandate.mandateName +
                    "&tid=" + mandate.transactionId +
                    "&type=" + "" +
                    "&validitystart=" + mandate.validityStart +
                    "&validityend=" + mandate.validityEnd +
                    "&am=" + mandate.amount +
                    "&amrule=" + amrule +
                    "&recur=" + mandate.mandatePattern +
                    "&recurvalue=" + mandate.ruleValue +
                    "&recurtype=" + mandate.ruleType +
                    "&tr=" + mandate.transactionId +
                    "&url=" + mandate.refUrl +
                    "&cu=&mc=&tn=" + mandate.remarks;
        } else {
            uri = "upi://collect" + "?umn=" + mandate.umn +
                    "&am=" + mandate.amount +
                    "&tn=" + mandate.remarks +
                    "&validitystart=" + mandate.validityStart +
                    "&validityend=" + mandate.validityEnd +
                    "&amrule=" + amrule +
                    "&pa=" + mandate.payeeAddress;
        }

        uri += "&orgid=" + AppConfig.getOrgId() +
                "&mode=13" +
                "&purpose=" + mandate.purpose;
        uri = uri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : "+uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Same URI shapes as buildSignedUpiUri, but every value comes from the fragment arguments, and
     * transactionRefId fills tid and tr. This is the signed text drawn in the AfterOnUsMandate
     * flow.
     */
    public final String buildSignedUpiUriFromArgs(String sign) {
        DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
        String eAmount = "";
        Double subTotal = 0.0;
        // The amount is parsed and turned back into text before formatting: "150" becomes 150.0,
        // then "150.0", then "150.00". A missing or non-numeric eAmount throws to the caller.
        subTotal = Double.parseDouble(getArguments().getString("eAmount")) + 0;
        eAmount = "" + subTotal;
        // strPurposevalue must be present. "01" selects MAX, any other value selects EXACT, and
        // the same value is sent again as purpose at the end.
        String amrule = getArguments().getString("strPurposevalue").equalsIgnoreCase("01") ? "MAX" : "EXACT";
        String uri;

        // A missing initiatedBy falls back to the collect form, the same as any value other than
        // PAYEE.
        if (getArguments().getString("initiatedBy") != null) {
            if (getArguments().getString("initiatedBy").equalsIgnoreCase("PAYEE")) {
                uri = "upi://mandate" + "?pa=" + getArguments().getString("ePayeeAddress") +
                        "&pn=" + getArguments().getString("ePayeeName") +
                        "&mn=" + getArguments().getString("strPurpose") +
                        "&tid=" + transactionRefId +
                        "&type=" + "" +
                        "&validitystart=" + getArguments().getString("eStartDate") +
                        "&validityend=" + getArguments().getString("eEndDate") +
                        "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                        "&amrule=" + amrule +
                        "&recur=" + getArguments().getString("eFrequency") +
                        "&recurvalue=" + getArguments().getString("eMandaterule") +
                        "&recurtype=" + getArguments().getString("eMandatevalue") +
                        "&tr=" + transactionRefId +
                        "&url=" + getArguments().getString("refUrl") +
                        "&cu=&mc=&tn=" + getArguments().getString("eRemarks");
            } else {
                uri = "upi://collect" + "?umn=" + getArguments().getString("UMN") +
                        "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                        "&tn=" + getArguments().getString("eRemarks") +
                        "&validitystart=" + getArguments().getString("eStartDate") +
                        "&validityend=" + getArguments().getString("eEndDate") +
                        "&amrule=" + amrule +
                        "&pa=" + getArguments().getString("ePayeeAddress");
            }
        } else {
            uri = "upi://collect" + "?umn=" + getArguments().getString("UMN") +
                    "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                    "&tn=" + getArguments().getString("eRemarks") +
                    "&validitystart=" + getArguments().getString("eStartDate") +
                    "&validityend=" + getArguments().getString("eEndDate") +
                    "&amrule=" + amrule +
                    "&pa=" + getArguments().getString("ePayeeAddress");
        }

        uri += "&orgid=" + AppConfig.getOrgId() +
                "&mode=13" +
                "&purpose=" + getArguments().getString("strPurposevalue") + "&sign=" + sign;
        uri = uri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : "+uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * This is the unsigned counterpart of buildSignedUpiUriFromArgs, and it is the string sent for
     * signing in the AfterOnUsMandate flow. In the PAYEE form it fills recurvalue and recurtype
     * from eMandaterule and eMandatevalue, as the signed form does.
     */
    public final String buildUpiUriFromArgs() {
        DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
        String eAmount = "";
        Double subTotal = 0.0;
        subTotal = Double.parseDouble(getArguments().getString("eAmount")) + 0;
        eAmount = "" + subTotal;
        String amrule = getArguments().getString("strPurposevalue").equalsIgnoreCase("01") ? "MAX" : "EXACT";
        String uri;

        // Same branching as the signed variant: PAYEE gives the mandate form, and a null or any
        // other initiatedBy gives the collect form keyed by the UMN argument.
        if (getArguments().getString("initiatedBy") != null) {
            if (getArguments().getString("initiatedBy").equalsIgnoreCase("PAYEE")) {
                uri = "upi://mandate" + "?pa=" + getArguments().getString("ePayeeAddress") +
                        "&pn=" + getArguments().getString("ePayeeName") +
                        "&mn=" + getArguments().getString("strPurpose") +
                        "&tid=" + transactionRefId +
                        "&type=" + "" +
                        "&validitystart=" + getArguments().getString("eStartDate") +
                        "&validityend=" + getArguments().getString("eEndDate") +
                        "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                        "&amrule=" + amrule +
                        "&recur=" + getArguments().getString("eFrequency") +
                        "&recurvalue=" + getArguments().getString("eMandaterule") +
                        "&recurtype=" + getArguments().getString("eMandatevalue") +
                        "&tr=" + transactionRefId +
                        "&url=" + getArguments().getString("refUrl") +
                        "&cu=&mc=&tn=" + getArguments().getString("eRemarks");
            } else {
                uri = "upi://collect" + "?umn=" + getArguments().getString("UMN") +
                        "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                        "&tn=" + getArguments().getString("eRemarks") +
                        "&validitystart=" + getArguments().getString("eStartDate") +
                        "&validityend=" + getArguments().getString("eEndDate") +
                        "&amrule=" + amrule +
                        "&pa=" + getArguments().getString("ePayeeAddress");
            }
        } else {
            uri = "upi://collect" + "?umn=" + getArguments().getString("UMN") +
                    "&am=" + decimalFormat.format(Double.parseDouble(eAmount)) +
                    "&tn=" + getArguments().getString("eRemarks") +
                    "&validitystart=" + getArguments().getString("eStartDate") +
                    "&validityend=" + getArguments().getString("eEndDate") +
                    "&amrule=" + amrule +
                    "&pa=" + getArguments().getString("ePayeeAddress");
        }

        // No sign parameter is added here. Apart from that, the text matches the signed variant
        // built from the same arguments.
        uri += "&orgid=" + AppConfig.getOrgId() +
                "&mode=13" +
                "&purpose=" + getArguments().getString("strPurposevalue");
        uri = uri.replaceAll(" ", "%20");
        try {
            Log.d("NPCI", "URI : "+uri);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Encodes the signed URI for the current flow into a QR requested at 500 by 500 and copies it
     * into an ARGB bitmap. An IllegalArgumentException from the encoder returns null. A
     * WriterException goes to the caller.
     */
    public final Bitmap buildQrBitmap(String sign) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // The flow name picks the builder: argument-based for AfterOnUsMandate and
            // MandateRecord-based otherwise. This matches the choice made when the signature was
            // requested, so the QR text and the signed text agree.
            if (flowIdentifier.equalsIgnoreCase("AfterOnUsMandate")) {
                bitMatrix = new MultiFormatWriter().encode(buildSignedUpiUriFromArgs(sign), BarcodeFormat.QR_CODE, 500, 500);
            } else {
                bitMatrix = new MultiFormatWriter().encode(buildSignedUpiUri(sign), BarcodeFormat.QR_CODE, 500, 500);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            return null;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are stored row by row, and row y starts at y * width. With width 500, the module
        // at x 3, y 2 lands at index 1003. Set modules become opaque black and clear ones opaque
        // white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws the same way as buildQrBitmap, but from the unsigned URI. It is used when the server
     * returns no usable signature.
     */
    public final Bitmap buildDefaultQrBitmap() throws WriterException {
        BitMatrix bitMatrix;
        try {
            if (flowIdentifier.equalsIgnoreCase("AfterOnUsMandate")) {
                bitMatrix = new MultiFormatWriter().encode(buildUpiUriFromArgs(), BarcodeFormat.QR_CODE, 500, 500);
            } else {
                bitMatrix = new MultiFormatWriter().encode(buildUpiUri(), BarcodeFormat.QR_CODE, 500, 500);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            return null;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Captures what qrContentLayout currently draws and writes it to a new file as a JPEG at
     * quality 100. A toast then reports whether the write worked. Afterwards it decodes the same
     * pixels with ZXing and logs the scanned text; decode failures are ignored.
     */
    public final void saveAndScanQrImage() {
        // The drawing cache must be enabled before getDrawingCache returns the rendered view.
        qrContentLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(qrContentLayout.getDrawingCache());
        String imagePath = null;
        try {
            imagePath = createImageFile();
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            Toast.makeText(getContext(), getString(R.string.msg_image_saved), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error_saving_image), Toast.LENGTH_LONG).show();
        }
        // Runs after the try whether or not the write succeeded. imagePath is still null here when
        // createImageFile itself threw.
        AppUtils.addImageToGallery(getContext(), imagePath);
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            // The pixels are copied out before recycle, so the luminance source reads only the int
            // array and never the recycled bitmap.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            // The ISO-8859-1 character set and TRY_HARDER are given both through setHints and to
            // decode. TRY_HARDER makes ZXing search the image more thoroughly at the cost of
            // speed.
            hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            reader.setHints(hints);
            Result result = reader.decode(binaryBitmap, hints);
            String resultText = "Scanned : " + result;
            Log.d("NPCI", resultText);
        } catch (Exception e) {
        }
    }

    /**
     * Single entry point for all server replies. A null or empty reply shows a not-responding
     * toast; otherwise pendingAction picks the parser. Accepted success values differ by branch:
     * some accept SUCCESS besides true and 00, and the QR-signature branch accepts only 00.
     */
    @Override
    public final void onResponse(String response) {
        Toast toast;
        if (response != null && !response.equals("")) {
            // For an execute reply, success shows "Mandate Executed Successfully" with the rrn as
            // reference when present. A failure shows the server msg or a generic text, and an
            // unparsable body shows the generic text. Each appears in a dialog that cannot be
            // cancelled.
            if (pendingAction.equalsIgnoreCase("executeMandate")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                        showMessageDialog("Mandate Executed Successfully", jsonObject.has("rrn") ? jsonObject.optString("rrn") : "");
                    } else {
                        String msg2 = jsonObject.has("msg") ? jsonObject.optString("msg") : getString(R.string.unable_to_process);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(msg2);
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ActivityBackListener(this));
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.unable_to_process));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new BackPressDismissListener(this));
                    builder.create().show();
                }
            } else if (!pendingAction.equals("CheckTransaction")) {
                if (pendingAction.equals("validateMandate")) {
                    try {
                        // The details arrive as nested JSON text: responseParameter is parsed,
                        // then its MANDATE_DETAILS string is parsed again. The views change only
                        // when flowIdentifier is qrData, ignoring case.
                        JSONObject responseRoot = new JSONObject(response);
                        String status2 = responseRoot.optString("status");
                        if (status2.equals("00") || status2.equals("true")) {
                            String responseParameter = responseRoot.optString("responseParameter");
                            JSONObject responseJson = new JSONObject(responseParameter);
                            String mandateDetails = responseJson.optString("MANDATE_DETAILS");
                            JSONObject mandateJson = new JSONObject(mandateDetails);
                            if (flowIdentifier.equalsIgnoreCase("qrData")) {
                                // Most QrPaymentData fields are overwritten from the reply, but
                                // frequency and txnId are not. Their views show whatever the QR
                                // data already held.
                                qrData.recurrencePattern = mandateJson.optString("recurrencePattern");
                                qrData.rrn = mandateJson.optString("rrn");
                                qrData.purpose = mandateJson.optString("purpose");
                                qrData.amount = mandateJson.optString("amount");
                                qrData.validityStart = mandateJson.optString("validityStart");
                                qrData.validityEnd = mandateJson.optString("validityEnd");
                                qrData.umn = mandateJson.optString("umn");
                                qrData.remarks = mandateJson.optString("remarks");
                                qrData.refUrl = mandateJson.optString("refURL");
                                qrData.payerAddress = mandateJson.optString("payerAddress");
                                qrData.payeeAddress = mandateJson.optString("payeeAddress");
                                qrData.payeeName = mandateJson.optString("payeeName");
                                qrData.purpose = mandateJson.optString("purpose");
                                qrData.initiationMode = mandateJson.optString("initiationMode");
                                startDateView.setText(qrData.validityStart);
                                endDateView.setText(qrData.validityEnd);
                                amountView.setText(qrData.amount);
                                amountLabelView.setText("Amount: "+qrData.amount);
                                remarkView.setText(qrData.remarks);
                                umnView.setText(qrData.umn);
                                transactionIdView.setText(qrData.txnId);
                                frequencyView.setText(qrData.frequency);
                                if (qrData.umn == null || qrData.umn.equalsIgnoreCase("") || qrData.umn.equalsIgnoreCase("null")) {
                                    umnLayout.setVisibility(View.GONE);
                                } else {
                                    umnView.setText(qrData.umn);
                                }
                                if (qrData.txnId == null || qrData.txnId.equalsIgnoreCase("") || qrData.txnId.equalsIgnoreCase("null")) {
                                    transactionIdLayout.setVisibility(View.GONE);
                                } else {
                                    transactionIdView.setText(qrData.txnId);
                                }
                                fromAddressView.setText(qrData.payerAddress);
                                // This flow hides the payee row, unlike the mandate-based flows,
                                // which show it.
                                toPaymentAddressLayout.setVisibility(View.GONE);
                                if (qrData.rrn == null || qrData.rrn.equalsIgnoreCase("") || qrData.rrn.equalsIgnoreCase("null")) {
                                    rrnLayout.setVisibility(View.GONE);
                                } else {
                                    rrnView.setText(qrData.rrn);
                                }
                            }
                        } else if (status2.equals("01") || status2.equals("false")) {
                            String errorMsg = getString(R.string.unable_to_process);
                            String msg3 = responseRoot.has("msg") ? responseRoot.optString("msg") : errorMsg;
                            showMessageDialog(msg3, "");
                        }
                    } catch (Exception e) {
                        toast = Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    String msg4;
                    // Revoke, pause and unpause replies share one shape and need a status field.
                    // The rrn in responseParameter, or transactionRefId when it is absent, becomes
                    // the dialog's reference number. A missing responseParameter throws and shows
                    // the generic toast.
                    if (pendingAction.equals("revokeMandate")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                                    msg4 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog("Mandate revoke successfully", rrn);
                                } else {
                                    String errorMsg2 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog(errorMsg2, rrn);
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else if (pendingAction.equals("pauseMandate")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                                    msg4 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog("Mandate Pause successfully", rrn);
                                } else {
                                    String errorMsg3 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog(errorMsg3, rrn);
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else if (pendingAction.equals("unPauseMandate")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                                    msg4 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog("Mandate unpause successfully", rrn);
                                } else {
                                    String errorMsg4 = jsonObject.optString("msg");
                                    String rrn = jsonObject.getJSONObject("responseParameter").has("rrn") ? jsonObject.getJSONObject("responseParameter").optString("rrn") : transactionRefId;
                                    showMessageDialog(errorMsg4, rrn);
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else if (pendingAction.equals("GetXML")) {
                        try {
                            JSONObject fetchKeys = new JSONObject(response);
                            if (fetchKeys.has("status")) {
                                String status = fetchKeys.optString("status");
                                if (status.equals("00") || status.equals("true")) {
                                    JSONObject responseParam = fetchKeys.getJSONObject("responseParameter");
                                    XmlHolder.getInstance().setXml(responseParam.optString("RESULT"));
                                    if (UpiSessionManager.registerClApp("initial")) {
                                        if (!XmlHolder.getInstance().xml.equals("")) {
                                            UpiSessionManager.callRevokeMandate(mandate, transactionRefId);
                                        } else {
                                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        String line = "XML : " + response;
                        try {
                            Log.d("NPCI", line);
                        } catch (Exception e) {
                        }
                    } else if ("generateQrSignature".equals(pendingAction)) {
                        try {
                            JSONObject qrSignature = new JSONObject(response);
                            String status = qrSignature.optString("status");
                            if (!status.equals("00")) {
                                showDefaultQr();
                            } else {
                                JSONObject responseParam = qrSignature.getJSONObject("responseParameter");
                                if (!responseParam.has("RESULT")) {
                                    showDefaultQr();
                                } else {
                                    try {
                                        Log.d("NPCI", "Result");
                                    } catch (Exception e) {
                                    }
                                    showQrCode(responseParam.optString("RESULT"));
                                }
                            }
                        } catch (JSONException e) {
                            showDefaultQr();
                        }
                    } else {
                        try {
                            JSONObject tokenResponse = new JSONObject(response);
                            if (tokenResponse.has("status")) {
                                String status = tokenResponse.optString("status");
                                if (status.equals("00") || status.equals("true")) {
                                    JSONObject responseParam = tokenResponse.getJSONObject("responseParameter");
                                    String token = responseParam.optString("RESULT");
                                    if (token != null && !token.equals("")) {
                                        // The stored expiry is 30 calendar days from now,
                                        // formatted dd/MM/yyyy. Calendar.add carries over into the
                                        // month and year, so day 15 of a 31-day month becomes day
                                        // 14 of the next month.
                                        Calendar calendar = Calendar.getInstance();
                                        Date todayDate = new Date();
                                        calendar.setTime(todayDate);
                                        calendar.add(Calendar.DAY_OF_MONTH, 30);
                                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                        Date fromDate = calendar.getTime();
                                        String formattedToDate = format.format(fromDate);
                                        String lineExpiry = "Expiry : " + formattedToDate;
                                        try {
                                            Log.d("NPCI", lineExpiry);
                                        } catch (Exception e) {
                                        }
                                        // The token is kept in memory and stored encrypted under
                                        // "XCV", with its expiry under "BNM". The flow then
                                        // continues like onTokenReceived, but shows
                                        // something_went_wrong instead of unable_to_process when
                                        // registration fails.
                                        XmlHolder.getInstance().token = token;
                                        AppPrefs.getInstance().putEncrypted("XCV", token);
                                        AppPrefs.getInstance().putEncrypted("BNM", formattedToDate);
                                        String lineTokenExpiry = "Token stored, Expiry : " + formattedToDate;
                                        try {
                                            Log.d("NPCI", lineTokenExpiry);
                                        } catch (Exception e) {
                                        }
                                        if (XmlHolder.getInstance().xml.equals("")) {
                                            pendingAction = "GetXML";
                                            UpiSessionManager.initialize(this);
                                            UpiSessionManager.fetchListKeys();
                                            return;
                                        }
                                        if (UpiSessionManager.registerClApp("initial")) {
                                            if (!XmlHolder.getInstance().xml.equals("")) {
                                                UpiSessionManager.callRevokeMandate(mandate, transactionRefId);
                                                return;
                                            }
                                        }
                                        toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
                                        toast.show();
                                    } else {
                                        toast = Toast.makeText(getContext(), getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else {
                                    toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            } else {
                                toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else if (!response.equals("")) {
                // CheckTransaction reply: status true, 00 or SUCCESS shows the server msg, any
                // other status shows msg or the generic text, and bad JSON shows the generic text.
                // Each appears in a platform AlertDialog that cannot be cancelled.
                try {
                    JSONObject responseRoot = new JSONObject(response);
                    String status2 = responseRoot.optString("status");
                    if (status2.equals("true") || status2.equals("00") || status2.equals("SUCCESS")) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(responseRoot.optString("msg"));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new EmptyClickListener());
                        builder.create().show();
                    } else {
                        String errorMsg5 = getString(R.string.unable_to_process);
                        String msg6 = responseRoot.has("msg") ? responseRoot.optString("msg") : errorMsg5;
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(msg6);
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogDismissListener());
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.unable_to_process));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new EmptyDialogListener());
                    builder.create().show();
                }
            } else {
                toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            Toast toast2 = Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG);
            toast2.show();
        }
    }

    public final void showMessageDialog(String msg, String refnum) {
        // The dialog appears only while the fragment is attached, because getString and
        // getResources need an attached fragment. A non-empty refnum is added to the title after
        // the reference label, and OK runs ActivityBackListener.
        if (isAdded()) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            if (!refnum.equals("")) {
                builder.setTitle(getString(R.string.msg_reference_no) + " " + refnum);
            }
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ActivityBackListener(this));
            builder.create().show();
        }
    }

    /**
     * Draws the unsigned QR, then caps the ImageView's maximum width and height at the drawable's
     * intrinsic size.
     */
    public final void showDefaultQr() {
        try {
            Bitmap qrBitmap = buildDefaultQrBitmap();
            qrImageView.setImageBitmap(qrBitmap);
            Drawable drawing2 = qrImageView.getDrawable();
            Rect bounds2 = drawing2.getBounds();
            int imgWidth = bounds2.width();
            int imgHeight = bounds2.height();
            int width2 = drawing2.getIntrinsicWidth();
            int height2 = drawing2.getIntrinsicHeight();
            qrImageView.setMaxWidth(width2);
            qrImageView.setMaxHeight(height2);
        } catch (WriterException writerException) {
            String line = writerException.toString();
            try {
                Log.d("eror...", line);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Signed counterpart of showDefaultQr. content is the signature returned by the server, which
     * buildQrBitmap appends as the sign parameter.
     */
    public final void showQrCode(String content) {
        try {
            Bitmap qrBitmap = buildQrBitmap(content);
            qrImageView.setImageBitmap(qrBitmap);
            Drawable drawing = qrImageView.getDrawable();
            Rect bounds = drawing.getBounds();
            int imgWidth = bounds.width();
            int imgHeight = bounds.height();
            int width = drawing.getIntrinsicWidth();
            int height = drawing.getIntrinsicHeight();
            qrImageView.setMaxWidth(width);
            qrImageView.setMaxHeight(height);
        } catch (WriterException writerException) {
            String line = writerException.toString();
            try {
                Log.d("eror...", line);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pause request with the same fields as revoke, except txnType PAUSE and the rule type and
     * value, which are sent here for every pattern. The credential parts come from
     * onCredentialResult.
     */
    private void requestPause(String credData, String credKi, String credCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "MandateService");
            jsonObject.put("subAction", "pauseMandate");
            jsonObject.put("entityID", "examplebank");

            JSONObject inputParams = new JSONObject();
            inputParams.put("entityID", "examplebank");
            inputParams.put("refID", transactionRefId);
            inputParams.put("refUrl", "http://www.bank.example");
            inputParams.put("appID", "com.example.bankupi");
            inputParams.put("ifsc", mandate.ifsc);
            inputParams.put("accNum", mandate.accountNumber);
            inputParams.put("channel", "upi");
            inputParams.put("version", "Android " + Build.VERSION.RELEASE);
            inputParams.put("applicationFormNo", "");
            inputParams.put("ipoNo", "");
            inputParams.put("accType", "");
            inputParams.put("mandateName", mandate.mandateName);
            inputParams.put("mandatePattern", mandate.mandatePattern);
            inputParams.put("mandateValidityStart", mandate.validityStart);
            inputParams.put("mandateValidityEnd", mandate.validityEnd);
            inputParams.put("umn", mandate.umn);
            inputParams.put("txnType", "PAUSE");
            inputParams.put("orgTxnID", mandate.transactionId);
            inputParams.put("minAmountRule", mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT");
            inputParams.put("mandateRuleType", mandate.ruleType);
            inputParams.put("mandateRuleValue", mandate.ruleValue);

            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy hh:mm:ss");
            try {
                Date startDate = dateFormat.parse(mandate.validityStart + " 00:00:00");
                Date endDate = dateFormat.parse(mandate.validityEnd + " 23:59:59");
                long difference = endDate.getTime() - startDate.getTime();
                long seconds = difference / 1000;
                long minutes = seconds / 60;
                String minutesInMilli = String.valueOf(minutes);
                try {
                    Log.d("minutesInMilli", minutesInMilli);
                } catch (Exception e) {
                }
            } catch (ParseException e) {
            }

            inputParams.put("blockFund", "N");
            inputParams.put("purpose", mandate.purpose);
            inputParams.put("initiationMode", "11");
            inputParams.put("initiatedBy", "PAYER");
            inputParams.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParams.put("addressType", "ACCOUNT");
            inputParams.put("credType", "PIN");
            inputParams.put("credSubType", "MPIN");
            inputParams.put("mobileNo", deviceMobileNo);
            inputParams.put("payerAddr", mandate.payerAddress);
            inputParams.put("payerName", mandate.payerName);
            inputParams.put("txnID", transactionRefId);
            inputParams.put("txnNote", mandate.remarks);
            inputParams.put("payMode", "PAYMENTADDRESS");
            inputParams.put("remarks", mandate.remarks);
            inputParams.put("credData", credData);
            inputParams.put("credKi", credKi);
            inputParams.put("credCode", credCode);
            inputParams.put("shareToPayee", mandate.shareToPayee);

            JSONArray payeeDetailsArray = new JSONArray();
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject payeeDetailsObject = new JSONObject();
            payeeDetailsObject.put("payeeAddr", mandate.payeeAddress);
            payeeDetailsObject.put("payeeName", mandate.payeeName);
            payeeDetailsObject.put("txnAmount", mandate.amount + "");
            payeeDetailsArray.put(payeeDetailsObject);
            Double subTotal = 0.0;
            subTotal = Double.parseDouble(mandate.amount);
            inputParams.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(mandate.amount)));
            inputParams.put("payeeDetails", payeeDetailsArray);

            JSONObject deviceParams = new JSONObject();
            deviceParams.put("mobileNo", deviceMobileNo);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceParams.put("lng", longitude);
            deviceParams.put("lat", latitude);
            deviceParams.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceParams.put("ip", LocationTracker.getIpAddress());
            deviceParams.put("deviceID", deviceId);
            deviceParams.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParams.put("app", "com.example.bankupi");
            deviceParams.put("capability", "5200000200010004000639292929292");

            inputParams.put("device", deviceParams);
            jsonObject.put("inputParam", inputParams);
            // Routes the reply to the pauseMandate branch, which shows the pause success text or
            // the server msg with a reference number.
            pendingAction = "pauseMandate";
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, getString(R.string.msg_pause_mandate), true).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Unpause request identical to the pause request apart from subAction unPauseMandate and
     * txnType UNPAUSE. It uses the same progress text and the same transactionRefId.
     */
    private void requestUnpause(String credData, String credKi, String credCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "MandateService");
            jsonObject.put("subAction", "unPauseMandate");
            jsonObject.put("entityID", "examplebank");

            JSONObject inputParams = new JSONObject();
            inputParams.put("entityID", "examplebank");
            inputParams.put("refID", transactionRefId);
            inputParams.put("refUrl", "http://www.bank.example");
            inputParams.put("appID", "com.example.bankupi");
            inputParams.put("ifsc", mandate.ifsc);
            inputParams.put("accNum", mandate.accountNumber);
            inputParams.put("channel", "upi");
            inputParams.put("version", "Android " + Build.VERSION.RELEASE);
            inputParams.put("applicationFormNo", "");
            inputParams.put("ipoNo", "");
            inputParams.put("accType", "");
            inputParams.put("mandateName", mandate.mandateName);
            inputParams.put("mandatePattern", mandate.mandatePattern);
            inputParams.put("mandateValidityStart", mandate.validityStart);
            inputParams.put("mandateValidityEnd", mandate.validityEnd);
            inputParams.put("umn", mandate.umn);
            inputParams.put("txnType", "UNPAUSE");
            inputParams.put("orgTxnID", mandate.transactionId);
            inputParams.put("minAmountRule", mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT");
            inputParams.put("mandateRuleType", mandate.ruleType);
            inputParams.put("mandateRuleValue", mandate.ruleValue);

            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy hh:mm:ss");
            try {
                Date startDate = dateFormat.parse(mandate.validityStart + " 00:00:00");
                Date endDate = dateFormat.parse(mandate.validityEnd + " 23:59:59");
                long difference = endDate.getTime() - startDate.getTime();
                long seconds = difference / 1000;
                long minutes = seconds / 60;
                String minutesInMilli = String.valueOf(minutes);
                try {
                    Log.d("minutesInMilli", minutesInMilli);
                } catch (Exception e) {
                }
            } catch (ParseException e) {
            }

            inputParams.put("blockFund", "N");
            inputParams.put("purpose", mandate.purpose);
            inputParams.put("initiationMode", "11");
            inputParams.put("initiatedBy", "PAYER");
            inputParams.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParams.put("addressType", "ACCOUNT");
            inputParams.put("credType", "PIN");
            inputParams.put("credSubType", "MPIN");
            inputParams.put("mobileNo", deviceMobileNo);
            inputParams.put("payerAddr", mandate.payerAddress);
            inputParams.put("payerName", mandate.payerName);
            inputParams.put("txnID", transactionRefId);
            inputParams.put("txnNote", mandate.remarks);
            inputParams.put("payMode", "PAYMENTADDRESS");
            inputParams.put("remarks", mandate.remarks);
            inputParams.put("credData", credData);
            inputParams.put("credKi", credKi);
            inputParams.put("credCode", credCode);
            inputParams.put("shareToPayee", mandate.shareToPayee);

            JSONArray payeeDetailsArray = new JSONArray();
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject payeeDetailsObject = new JSONObject();
            payeeDetailsObject.put("payeeAddr", mandate.payeeAddress);
            payeeDetailsObject.put("payeeName", mandate.payeeName);
            payeeDetailsObject.put("txnAmount", mandate.amount + "");
            payeeDetailsArray.put(payeeDetailsObject);
            Double subTotal = 0.0;
            subTotal = Double.parseDouble(mandate.amount);
            inputParams.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(mandate.amount)));
            inputParams.put("payeeDetails", payeeDetailsArray);

            JSONObject deviceParams = new JSONObject();
            deviceParams.put("mobileNo", deviceMobileNo);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceParams.put("lng", longitude);
            deviceParams.put("lat", latitude);
            deviceParams.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceParams.put("ip", LocationTracker.getIpAddress());
            deviceParams.put("deviceID", deviceId);
            deviceParams.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParams.put("app", "com.example.bankupi");
            deviceParams.put("capability", "5200000200010004000639292929292");

            inputParams.put("device", deviceParams);
            jsonObject.put("inputParam", inputParams);
            // Routes the reply to the unPauseMandate branch of onResponse.
            pendingAction = "unPauseMandate";
            new ServerRequestTask(getActivity(), MandateDetailsFragment.this, jsonObject, getString(R.string.msg_pause_mandate), true).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Bottom sheet asking the user to confirm an unpause. It ignores back presses and taps
     * outside, so only its own click listeners can close it. Yes and No are made visible only when
     * their labels are non-empty; otherwise the layout decides.
     */
    public final void showUnpauseConfirmDialog(final Context context, final String title, final String positiveButton, final String negativeButton) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(R.layout.bottomsheetunpause);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvAlertMsg = dialog.findViewById(R.id.tvAlertMsg);
        TextView tvYes = dialog.findViewById(R.id.tvYes);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        TextView tvSetting = dialog.findViewById(R.id.tvSetting);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        EditText eFromDate = dialog.findViewById(R.id.edtStartDate);
        EditText eToDate = dialog.findViewById(R.id.edtEndDate);

        if (!positiveButton.equals("")) {
            tvYes.setVisibility(View.VISIBLE);
        }
        if (!negativeButton.equals("")) {
            tvNo.setVisibility(View.VISIBLE);
        }

        // A "%s" format returns the text unchanged, so each label shows exactly the string passed
        // in.
        tvAlertMsg.setText(String.format("%s", title));
        tvYes.setText(String.format("%s", positiveButton));
        tvNo.setText(String.format("%s", negativeButton));
        tvSetting.setText(String.format("%s", ""));
        tvYes.setOnClickListener(new ConfirmPauseClickListener(this, dialog));
        tvNo.setOnClickListener(new DismissAndCheckListener(this, dialog));
        tvSetting.setOnClickListener(new CloseDialogListener(dialog));

        // The sheet is shown unless the context is an Activity that is already finishing, so no
        // window is added to an Activity that is going away.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Bottom sheet for choosing a pause period. The start field is locked and filled with today's
     * date, and the end field is cleared. Both date fields get click listeners that receive both
     * fields, and Yes receives the dialog and both fields.
     */
    public final void showPauseConfirmDialog(final Context context, final String title, final String positiveButton, final String negativeButton) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(R.layout.bottomsheetcustompausedialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvAlertMsg = dialog.findViewById(R.id.tvAlertMsg);
        TextView tvYes = dialog.findViewById(R.id.tvYes);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        TextView tvSetting = dialog.findViewById(R.id.tvSetting);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        EditText eFromDate = dialog.findViewById(R.id.edtStartDate);
        EditText eToDate = dialog.findViewById(R.id.edtEndDate);

        // These values are replaced further down: the start field gets today's date and the end
        // field is cleared.
        eFromDate.setText(startDateView.getText());
        eToDate.setText(endDateView.getText());
        eFromDate.setEnabled(false);

        if (!positiveButton.equals("")) {
            tvYes.setVisibility(View.VISIBLE);
        }
        if (!negativeButton.equals("")) {
            tvNo.setVisibility(View.VISIBLE);
        }

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int startYear = currentYear;
        int startMonth = currentMonth;
        int startDay = currentDay;
        // Calendar.MONTH is zero-based, so one is added. One-digit parts get a leading zero, so
        // day 7 becomes "07" and month index 2 becomes "03". The start text then reads
        // day-month-year joined by hyphens.
        String formattedStartDay = String.valueOf(startDay);
        String formattedStartMonth = String.valueOf(startMonth + 1);
        if (String.valueOf(startMonth + 1).length() == 1) {
            formattedStartMonth = ViewInflater.concatStrings("0", formattedStartMonth);
        }
        if (String.valueOf(startDay).length() == 1) {
            formattedStartDay = "0" + String.valueOf(startDay);
        }

        try {
            eFromDate.setText(formattedStartDay + "-" + formattedStartMonth + "-" + startYear);
            eToDate.setText("");
        } catch (Exception e) {
        }

        eFromDate.setOnClickListener(new DatePickerClickListener(this, eFromDate, eToDate));
        eToDate.setOnClickListener(new StartDateClickListener(this, eFromDate, eToDate));
        tvAlertMsg.setText(String.format("%s", title));
        tvYes.setText(String.format("%s", positiveButton));
        tvNo.setText(String.format("%s", negativeButton));
        tvSetting.setText(String.format("%s", ""));
        // Yes receives the dialog and both date fields. No dismisses through
        // DismissAndUncheckListener, and the empty settings text dismisses through
        // DismissBottomSheetListener.
        tvYes.setOnClickListener(new PauseConfirmListener(this, dialog, eFromDate, eToDate));
        tvNo.setOnClickListener(new DismissAndUncheckListener(this, dialog));
        tvSetting.setOnClickListener(new DismissBottomSheetListener(dialog));

        // Same guard as the unpause sheet: no show on an Activity that is finishing.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
