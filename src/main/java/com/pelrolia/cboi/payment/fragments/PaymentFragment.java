/*
 * Builds the checkout screen for one order, splitting the payable amount between the member's
 * available balance (shown as points) and a card. onCreate reads the order details from the
 * fragment arguments. onCreateView then uses the module's payment mode and redemption mode to fill
 * the shared fields payByPointAmount and payByCardAmount through splitPayment, payFullByCard or
 * payFullByPoints, and the update*Text methods display them. When a card share is shown,
 * validateBin may load a BIN list. requestOtp shows an OTP bottom sheet, and onOtpEntered stores
 * the code and calls submitPayment, which sends the split, the OTP and the encrypted card data;
 * failures reopen the sheet until a limit is hit.
 */
package com.pelrolia.cboi.payment.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.apimanager.BinValidationApi;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm;
import com.pelrolia.cboi.networking.interfaces.ApiEndPoints;
import com.pelrolia.cboi.payment.interfaces.OtpInputDialogListener;
import com.pelrolia.cboi.payment.interfaces.OtpReferenceListener;
import com.pelrolia.cboi.payment.interfaces.PaymentFailureListener;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;
import com.pelrolia.cboi.payment.models.PaymentRequestModel;
import com.pelrolia.cboi.payment.utility.PaymentApis;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class PaymentFragment extends BaseFragment implements OtpInputDialogListener {


    /**
     * All bound views are set by ButterKnife.bind in onCreateView; they are null before that call,
     * so no method that touches them may run earlier.
     */
    @BindView(R2.id.textTotalPayableAmount)
    public CustomTextView textTotalPayableAmount;
    @BindView(R2.id.etCardNo)
    public TextInputEditText etCardNo;
    @BindView(R2.id.etCardHolder)
    public TextInputEditText etCardHolder;
    @BindView(R2.id.autoTextExpiryMonth)
    public AutoCompleteTextView autoTextExpiryMonth;
    @BindView(R2.id.autoTextExpiryYear)
    public AutoCompleteTextView autoTextExpiryYear;
    @BindView(R2.id.etCvvNo)
    public TextInputEditText etCvvNo;
    @BindView(R2.id.imageDropDown)
    public CustomImageView imageDropDown;
    @BindView(R2.id.ll_payment_breakup)
    public LinearLayout llPaymentBreakup;
    @BindView(R2.id.textAvailableAmount)
    public CustomTextView textAvailableAmount;
    @BindView(R2.id.textAvailablePoints)
    public CustomTextView textAvailablePoints;
    @BindView(R2.id.textPayableCashAmount)
    public CustomTextView textPayableCashAmount;
    @BindView(R2.id.textPayablePoints)
    public CustomTextView textPayablePoints;
    @BindView(R2.id.textPayByPoint)
    public CustomTextView textPayByPoint;
    @BindView(R2.id.textPayablePointAmount)
    public CustomTextView textPayablePointAmount;
    @BindView(R2.id.viewSeparator)
    public View viewSeparator;
    @BindView(R2.id.cb_is_point_payment)
    public AppCompatCheckBox cbIsPointPayment;
    @BindView(R2.id.cl_payByCardAmount)
    public ConstraintLayout clPayByCardView;
    @BindView(R2.id.cl_payByPointAmount)
    public ConstraintLayout clPayByPointView;
    @BindView(R2.id.linProcessingFee)
    public LinearLayout mLinProcessingFee;
    @BindView(R2.id.textProductAmount)
    public CustomTextView textProductAmount;
    @BindView(R2.id.textProcessingFee)
    public CustomTextView textProcessingFee;
    @BindView(R2.id.labelAvailablePoints)
    public CustomTextView labelAvailablePoints;

    /**
     * Created in onCreateView; requestOtp and submitPayment both use it, so they can only run
     * after the view has been built.
     */
    public PaymentApis paymentApis;
    public String cardReference;
    public String paymentMode;
    public String cardType;
    /**
     * Starts as the product price from paymentDetails; several branches in onCreateView then add
     * processingFee, so a later split or payFullByCard works on the fee-inclusive total.
     */
    public double totalAmount;
    /**
     * Balance read once from Utils when the view is built; every comparison and split in
     * onCreateView uses this snapshot.
     */
    public double availableAmount;
    /**
     * The card and point shares are sent as-is by submitPayment, and a card share of zero or less
     * makes it send blank card fields.
     */
    public double payByCardAmount;
    public double payByPointAmount;
    public double processingFee;
    public PaymentDetailsModel paymentDetails;
    /**
     * Filled by validateBin's success callback; an empty list is the condition that triggers a
     * fetch.
     */
    public ArrayList<String> binList = new ArrayList<>();
    public OtpBottomSheetDialogFragment otpDialog;
    /**
     * Set by requestOtp's success callback and by onOtpEntered; submitPayment sends empty strings
     * while they are still null.
     */
    public String otpReferenceId;
    public String otp;
    public String redemptionMode;
    /**
     * Counts OTP re-requests made from onOtpCancelled; when it reaches 3 the next cancel blocks
     * the flow.
     */
    public int otpSendCount = 0;
    /**
     * Counts failures reported to submitPayment's listener across every submit from this fragment;
     * the third one sends the user home.
     */
    public int invalidOtpCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_elite_sdk_payment, container, false);
        // Binding has to come first, because every branch below writes to the bound views.
        ButterKnife.bind(this, myView);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
       paymentApis = new PaymentApis(getActivity());
       // Relies on onCreate having set paymentDetails; it is dereferenced here without a null
       // check.
       totalAmount = paymentDetails.getTotalAmount();
       availableAmount = Utils.getAvailableAmount(getActivity());
       processingFee = paymentDetails.getProcessingFee();
       // Both modes are derived from the module id; redemptionMode is compared case-insensitively
       // below, while paymentMode must match a case label exactly.
       redemptionMode = FcmExecutors.w(paymentDetails.getModuleId());
       paymentMode = FcmExecutors.c(getActivity(),paymentDetails.getModuleId());
       if(!TextUtils.isEmpty(paymentMode)){
           switch (paymentMode) {
               // In Cash redemption with a fee and a balance above the product price, points pay
               // the product and the card pays the fee. Example: price 1000, fee 20, balance 1200
               // gives 1000 in points and 20 by card. Otherwise the fee is folded into the total
               // and split.
               case "PointPlusCash":
                   cbIsPointPayment.setVisibility(View.GONE);
                   if (redemptionMode.equalsIgnoreCase("Cash") && processingFee > 0 && availableAmount > totalAmount) {
                       payFullByPoints();
                   } else {
                       totalAmount = totalAmount + processingFee;
                       splitPayment();
                   }
                   break;
                case "All":
                   // The special cases apply only when there is a fee and the redemption mode is
                   // set and is not All; in every other case the fee is added and the total split.
                   if (!TextUtils.isEmpty(redemptionMode) && processingFee > 0 && !redemptionMode.equalsIgnoreCase("All")) {
                       // Points mode compares the balance with price plus fee. Example: price
                       // 1000, fee 20, balance 1500 puts 1020 on points and hides the card
                       // section.
                       if (redemptionMode.equalsIgnoreCase("Points") && availableAmount >= totalAmount+processingFee) {
                           payByPointAmount = totalAmount + processingFee;
                           payByCardAmount = 0;
                           clPayByPointView.setVisibility(View.VISIBLE);
                           updatePointAmountText();
                           hidePayByCard();
                       } else if (redemptionMode.equalsIgnoreCase("Points") && availableAmount < totalAmount + processingFee) {
                           // Same order with balance 800: 800 on points and 1020 - 800 = 220 by
                           // card, rounded to two decimals.
                           payByPointAmount = availableAmount;
                           payByCardAmount = Utils.RoundTo2Decimals(totalAmount + processingFee - payByPointAmount);
                           clPayByPointView.setVisibility(View.VISIBLE);
                           clPayByCardView.setVisibility(View.VISIBLE);
                           updatePointAmountText();
                           updateCashAmountText();
                           validateBin();
                       } else if (redemptionMode.equalsIgnoreCase("Cash") && availableAmount >= totalAmount) {
                           payFullByPoints();
                       } else if (redemptionMode.equalsIgnoreCase("Cash") && availableAmount < totalAmount) {
                           // Balance 800 on that order gives 800 on points and 220 by card, the
                           // fee carried in the card share.
                           payByPointAmount = availableAmount;
                           payByCardAmount = Utils.RoundTo2Decimals(totalAmount + processingFee - payByPointAmount);
                           clPayByPointView.setVisibility(View.VISIBLE);
                           clPayByCardView.setVisibility(View.VISIBLE);
                           updatePointAmountText();
                           updateCashAmountText();
                           validateBin();
                       }
                   } else {
                       totalAmount = totalAmount + processingFee;
                       splitPayment();
                   }
                   break;
                case "Cash":
                   // The fee is added first because payFullByCard charges whatever totalAmount
                   // holds.
                   totalAmount = totalAmount + processingFee;
                   payFullByCard();
                   // These hides come after payFullByCard, since that call makes the separator
                   // visible.
                   clPayByPointView.setVisibility(View.GONE);
                   viewSeparator.setVisibility(View.GONE);
                   cbIsPointPayment.setVisibility(View.GONE);
                   break;
                case "Point":
                   totalAmount = totalAmount + processingFee;
                   splitPayment();
                   // splitPayment leaves a zero card share only when the balance covers the whole
                   // total.
                   if (payByCardAmount <= 0) {
                       hidePayByCard();
                   }
                   cbIsPointPayment.setVisibility(View.GONE);
                   break;
                case "OnlyPointOnlyCash":
                   // No mixing here: everything goes on points or everything on the card. Example:
                   // total 1020 with balance 800 puts all 1020 on the card.
                   totalAmount = totalAmount + processingFee;
                   if (redemptionMode.equalsIgnoreCase("Points") && availableAmount >= totalAmount) {
                       splitPayment();
                       hidePayByCard();
                   } else if (redemptionMode.equalsIgnoreCase("Cash") || availableAmount < totalAmount) {
                       payFullByCard();
                       clPayByPointView.setVisibility(View.GONE);
                       viewSeparator.setVisibility(View.GONE);
                   } else {
                       // Reached only when the balance covers the total and the mode is neither
                       // Points nor Cash, so splitPayment puts the whole total on points.
                       splitPayment();
                       // the point payment checkbox keeps its visibility here
                       break;
                   }
                   cbIsPointPayment.setVisibility(View.GONE);
                   break;
                default: {
                   // unknown payment type
                   String alertMessage = getString(R.string.elite_sdk_generic_api_error);
                   Utils.showAlert(getActivity(), alertMessage, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // The fragment may already be detached when the alert is tapped, so the
                           // activity is checked first.
                           if(getActivity()!=null)
                               getActivity().finish();
                       }
                   });
                   break;
                }
           }
       } else
       {
           // The view below is still filled in and returned; only dismissing the alert closes the
           // activity.
           String alertMessage = getString(R.string.elite_sdk_generic_api_error);
           Utils.showAlert(getActivity(), alertMessage, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   if(getActivity()!=null)
                       getActivity().finish();
               }
           });
       }
        // The fee row is hidden only when the fee is exactly zero.
        if(paymentDetails!=null&&paymentDetails.getProcessingFee()==0){
            mLinProcessingFee.setVisibility(View.GONE);
        } else {
            mLinProcessingFee.setVisibility(View.VISIBLE);
        }
        // These labels read paymentDetails, not the adjusted fields, so they show the same totals
        // whichever branch ran. The double is concatenated directly, so 1000 plus 20 shows as
        // 1020.0.
        textTotalPayableAmount.setText(getString(R.string.elite_sdk_Rs)+" "+(paymentDetails.getTotalAmount()+paymentDetails.getProcessingFee()));
        textProductAmount.setText(getString(R.string.elite_sdk_Rs)+" "+paymentDetails.getTotalAmount());
        textProcessingFee.setText(getString(R.string.elite_sdk_Rs)+" "+paymentDetails.getProcessingFee());
        // onResume may replace this text when the points view is turned off.
        textAvailableAmount.setText("("+getString(R.string.elite_sdk_Rs)+" "+ Utils.formatDecimal(Utils.getAvailableAmount(getActivity()),"#.##")+")");
        textAvailablePoints.setText(Utils.formatDecimal(Utils.getPointForAmount(Utils.getAvailableAmount(getActivity()), Utils.getPointRate(getActivity(),paymentDetails.getModuleId())), "#.##") +" " + getString(R.string.elite_sdk_pts));
        // The host activity must be a BaseActivity; the cast supplies the month and year lists,
        // and any other host would throw a ClassCastException here.
        ArrayAdapter<String> expiryMonthSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.elite_sdk_simple_spinner_item, ((BaseActivity) getActivity()).getArrayMonths());
        autoTextExpiryMonth.setAdapter(expiryMonthSpinnerAdapter);
        ArrayAdapter<String> expiryYearSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.elite_sdk_simple_spinner_item, ((BaseActivity) getActivity()).getArrayYears());
        autoTextExpiryYear.setAdapter(expiryYearSpinnerAdapter);
        return myView;
    }

    /**
     * Only hides the card section and separator; callers are responsible for setting the card
     * share themselves.
     */
    public final void hidePayByCard() {
        clPayByCardView.setVisibility(View.GONE);
        viewSeparator.setVisibility(View.GONE);
    }

    public final void payFullByCard() {
        // Puts the whole current totalAmount on the card, so callers add the fee first; the point
        // label then shows zero.
        payByCardAmount =totalAmount;
        payByPointAmount=0.0;
        clPayByCardView.setVisibility(View.VISIBLE);
        viewSeparator.setVisibility(View.VISIBLE);
        validateBin();
        updatePointAmountText();
        updateCashAmountText();
    }

    /**
     * Points take as much as the balance allows and the card takes the rest. Example: total 500
     * with balance 300 gives 300 in points and 200 by card; balance 600 gives 500 in points and
     * hides the card. Only the card share is rounded to two decimals.
     */
    public final void splitPayment() {
        if (availableAmount < totalAmount) {
            payByPointAmount = availableAmount;
            payByCardAmount =  Utils.RoundTo2Decimals(totalAmount - payByPointAmount);
            clPayByPointView.setVisibility(View.VISIBLE);
            clPayByCardView.setVisibility(View.VISIBLE);
            validateBin();
        } else {
            payByPointAmount = totalAmount;
            payByCardAmount = 0;
            clPayByPointView.setVisibility(View.VISIBLE);
            hidePayByCard();
        }
        updatePointAmountText();
        updateCashAmountText();
    }

    public final void updateCashAmountText() {
        textPayableCashAmount.setText(getString(R.string.elite_sdk_Rs)+" "+ payByCardAmount);
    }

    /**
     * The point count comes from Utils.getPointForAmount using the module's point rate, and it is
     * recomputed every time the split changes.
     */
    public final void updatePointAmountText() {
        textPayablePointAmount.setText(getString(R.string.elite_sdk_Rs)+" "+payByPointAmount);
        textPayablePoints.setText(Utils.getPointForAmount(payByPointAmount, Utils.getPointRate(getActivity(), paymentDetails.getModuleId())) +" " + getString(R.string.elite_sdk_pts));

    }

    /**
     * The card amount is the processing fee alone. This path is used only when the balance covers
     * the product price.
     */
    public final void payFullByPoints()
    {
        payByPointAmount =totalAmount;
        payByCardAmount = processingFee;
        // Both sections are shown, because the fee still has to be paid by card.
        clPayByPointView.setVisibility(View.VISIBLE);
        clPayByCardView.setVisibility(View.VISIBLE);
        updatePointAmountText();
        updateCashAmountText();

    }

    @Override
    public void onOtpEntered(String sOtp) {
        // The code is kept in a field so submitPayment can read it; the sheet is closed before the
        // request goes out.
        otp = sOtp;
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        submitPayment();
    }

    /**
     * Only closes the sheet; nothing is counted or requested here.
     */
    @Override
    public void onResendOtp() {
        if( otpDialog != null){
            otpDialog.dismiss();
        }
    }

    @Override
    public void onOtpCancelled() {
        // The counter starts at 0, so the first three cancellations each request a fresh OTP and
        // the fourth shows the blocked message and returns home.
        if (otpSendCount == 3) {
            otpDialog.dismiss();
            Utils.showAlert(getContext(), getString(R.string.elite_sdk_otp_blocked_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.backToHomeScreen(getActivity());
                }
            });
        } else {
            requestOtp();
            otpSendCount++;
        }
    }

    public final void requestOtp() {
        paymentApis.requestOtp(paymentDetails, new OtpReferenceListener() {
            @Override
            public void onOtpSuccess(String sOtpReferenceId) {
                // The sheet is created once and reused, so later OTP requests only pass it the new
                // reference value.
                if( otpDialog == null )
                otpDialog =  OtpBottomSheetDialogFragment.newInstance(getActivity(), PaymentFragment.this);

                otpDialog.setOTPValue(sOtpReferenceId);
                otpReferenceId = sOtpReferenceId;
                // The sheet is shown only while the fragment is added and resumed, and not while
                // it is already shown, so a late callback cannot show it on a stopped screen or
                // show it twice.
                if(isAdded() && isResumed()) {
                    if (otpDialog != null && !otpDialog.isAdded()) {
                       otpDialog.show(getChildFragmentManager(),"");
                    }
                }
            }
            @Override
            public void onFailure(String response) {
                if(isAdded() && isResumed()) {
                    // The activity is captured once so the click handler finishes the same
                    // activity the alert was shown on.
                    final Activity activity = getActivity();
                    Utils.showAlert(activity, response, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity != null)
                                activity.finish();
                        }
                    });
                }
            }
        });
    }


    public final void validateBin() {
        // The request runs only when the resource flag enables BIN checks and nothing has been
        // loaded yet; once a success fills binList, later calls do nothing.
        boolean isBinValidationRequired = getResources().getBoolean(R.bool.elite_sdk_bin_validation_payment);
        if (isBinValidationRequired && binList.isEmpty()) {
            new BinValidationApi(getActivity(), new BinValidationApi.BinListResponseListener() {
                @Override
                public void onBinListSuccess(ArrayList<String> binList) {
                    // Qualified with PaymentFragment.this because the callback parameter shadows
                    // the field.
                    PaymentFragment.this.binList.addAll(binList);
                }

                @Override
                public void onBinListFailure(String response) {
                    // A failed BIN fetch ends the payment screen once the alert is acknowledged.
                    Utils.showAlert(getActivity(), response, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(getActivity()!=null)
                                getActivity().finish();
                        }
                    });

                }
            });

        }
    }

    /**
     * Builds the request from the current split and OTP fields, so it depends on onCreateView
     * having set the amounts and on requestOtp for otpReferenceId.
     */
    public final void submitPayment() {
        PaymentRequestModel paymentRequest = new PaymentRequestModel();
        paymentRequest.setOrderId(paymentDetails.getOrderId());
        paymentRequest.setRequestId(paymentDetails.getRequestId());
        String originUrl = ApiEndPoints.ORIGIN_URL;
        paymentRequest.setOriginUrl(originUrl);
        paymentRequest.setOTP(otp == null ? "" : otp);
        paymentRequest.setOTPReferenceId(otpReferenceId == null ? "" : otpReferenceId);
        paymentRequest.setPayByPointAmount(payByPointAmount);
        paymentRequest.setPayByCardAmount(payByCardAmount);
        paymentRequest.setMemberId(SessionManager.getInstance(getActivity()).getMemberDetails().getUniqueCustomerId());
        paymentRequest.setRedemptionType("");
        PaymentRequestModel.CardInfo cardInfo = new PaymentRequestModel.CardInfo();
        cardInfo.setCardCompany("");
        // With no card share every card field is blank, so any card details typed into the form
        // are not sent.
        if (payByCardAmount <= 0) {
            cardInfo.setCardHolderName("");
            cardInfo.setCardNumber("");
            cardInfo.setCVV("");
            cardInfo.setCardType("");
            cardInfo.setExpiryMonth("");
            cardInfo.setExpiryYear("");
        } else {
            cardInfo.setCardHolderName(etCardHolder.getText().toString().trim());
            cardInfo.setCVV(etCvvNo.getText().toString());
            cardInfo.setCardType(cardType);
            cardInfo.setExpiryMonth(autoTextExpiryMonth.getText().toString());
            cardInfo.setExpiryYear(autoTextExpiryYear.getText().toString());
            cardInfo.setCashPaymentReponseUrl(originUrl);
            try {
                // Dashes are stripped before encryption, so 1234-5678-9012-3456 is encrypted as
                // 1234567890123456 using the shared configuration key.
                cardInfo.setCardNumber(Aes256Algorithm.encrypt(etCardNo.getText().toString().replace("-", ""), ApiConfiguration.encryptionKey));
            } catch (Exception e) {
                // the card number stays unset when encryption fails
            }
        }
        paymentRequest.setCardData(cardInfo);
        paymentRequest.setProcessingFeeAmount(paymentDetails.getProcessingFee());
        String moduleId = paymentDetails.getModuleId();

        // Each failure shows a toast and is counted. The third failure shows an alert that returns
        // home; earlier ones reopen the OTP sheet if the fragment is visible and the sheet is not
        // already shown.
        PaymentFailureListener paymentFailureListener = new PaymentFailureListener() {
            @Override
            public void onPaymentFailure(String bMessage) {
                if(getActivity()!=null) {
                    Utils.getToastMsg(getActivity(),bMessage, Toast.LENGTH_LONG);
                    invalidOtpCount++;
                    if(invalidOtpCount == 3 ){
                        bMessage = getString(R.string.elite_sdk_invalid_otp_try);
                        Utils.showAlert(getContext(), bMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.backToHomeScreen(getActivity());
                            }
                        });

                    } else {
                        if (isAdded() && isResumed()) {
                            if (otpDialog != null && !otpDialog.isAdded()) {
                                otpDialog.show(getChildFragmentManager(), "");
                            }
                        }
                    }
                }

            }
        };

        paymentApis.submitPayment(paymentRequest, moduleId, paymentFailureListener);
    }

    @OnClick({R2.id.textTotalPayableAmount, 2849, R2.id.imageDropDown})
    public void onClickPaymentBreakup() {
        // Each tap turns the arrow a further 180 degrees and switches the breakup section between
        // visible and gone.
        imageDropDown.setRotation(imageDropDown.getRotation() + 180);
        if (llPaymentBreakup.getVisibility() == View.VISIBLE)
            llPaymentBreakup.setVisibility(View.GONE);
        else
            llPaymentBreakup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which needs paymentDetails; a fragment created without
        // arguments would throw here.
        paymentDetails=getArguments().getParcelable(SDKCommonFields.ELITE_REQUEST_ID_DETAILS);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // When the points flag is off, the point labels are hidden and the available amount is
        // rewritten without parentheses, replacing the text set in onCreateView; this runs again
        // on every resume.
        boolean isPointView = getActivity().getResources().getBoolean(R.bool.elite_sdk_show_points);
        if(!isPointView) {
            textPayByPoint.setText(getString(R.string.elite_sdk_amount_to_be_paid));
            textPayablePoints.setVisibility(View.GONE);
            labelAvailablePoints.setText(R.string.elite_sdk_available_balance);
            textAvailablePoints.setVisibility(View.INVISIBLE);
            textAvailableAmount.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimal(Utils.getAvailableAmount(getActivity()), "#.##"));
        }
    }
}
