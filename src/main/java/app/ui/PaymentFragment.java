/*
 * Splits an order's payable amount between loyalty points and a card or UPI payment, collects the
 * card or UPI details and submits the payment. onCreate reads the payment details from the
 * fragment arguments. onCreateView builds the form, reads the module's PaymentType and
 * PFPaymentType settings and picks a first split of totalAmount into pointAmount and cardAmount.
 * The terms checkbox and the section layouts then switch between splits and between card and UPI
 * entry, and each path rewrites the shared amount fields before refreshing the summaries. The pay
 * button checks the entered details, then either stores the details for an M-PIN step or runs
 * startOtpFlow, which requests an OTP or calls submitPayment directly.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.CommonModelInterface;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.models.UpiVerificationRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class PaymentFragment extends BaseFragment implements Marker2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Payable order total in currency. In most configuration branches onCreateView adds the
     * processing fee to it, but the "All" branches with a Points or Cash fee rule leave it without
     * the fee, so readers must know which branch ran.
     */
    public double totalAmount;
    /**
     * Part charged by card or UPI. Most checks here treat any value above zero as "a card part
     * exists", and submitPayment fills card data only then.
     */
    public double cardAmount;
    /**
     * Part paid by points, held as currency; updatePointsSummary converts it to points for
     * display.
     */
    public double pointAmount;

    /**
     * submitPayment sends this and otpReferenceId as empty strings while they are null.
     */
    public String otp;
    public String otpReferenceId;
    /**
     * Filled by startOtpFlow from the module's OtpType setting; null means no OTP step.
     */
    public String otpType;
    /**
     * Module payment type from PaymentHelper; it selects the split branch in onCreateView and the
     * rules in onCheckedChanged.
     */
    public String paymentType;
    /**
     * Rule for who pays the processing fee ("Points", "Cash" or "All"); defaults to "All" when no
     * setting matches the module.
     */
    public String pfPaymentType;
    /**
     * Currency value of the member's points for this module, read once in onCreateView and
     * compared against totalAmount to decide splits.
     */
    public double availableAmount;
    public double processingFee;
    public String cardType;
    /**
     * submitPayment sends a UPI payment only when this is true and the UPI field is not empty;
     * every reset path in this class sets it back to false.
     */
    public boolean upiVerified;
    public static final int defaultValue = 0;

    /**
     * Filled at most once by showCardEntry when BIN validation is switched on and a card part
     * exists.
     */
    public final ArrayList binList = new ArrayList();
    public int pendingCount = 0;
    public int failureCount = 0;
    public PaymentOrderManager paymentController;
    public PaymentDetailsModel paymentDetails;
    public OtpBottomSheetFragment callbackHandler;
    /** OTP resends asked for in this payment; the third one blocks the OTP step. */
    public int resendCount;
    /**
     * Set in onCreateView; every method that touches the form needs the view to exist first.
     */
    public SearchFormBinding binding;

    /**
     * Builds a PaymentRequestModel from the current split and form, then posts it to the "Payment"
     * endpoint. Both amounts are rounded to two decimals. Card details are filled only when
     * cardAmount is above zero, so a points-only payment sends a card block with every field
     * empty.
     */
    public final void submitPayment() {
        PaymentOrderManager controller = this.paymentController;
        PaymentRequestModel model = new PaymentRequestModel();
        model.setOrderId(paymentDetails.getOrderId());
        model.setRequestId(paymentDetails.getRequestId());
        model.setOriginUrl(AppConfig.paymentGatewayUrl);
        model.setOTP(otp == null ? "" : otp);
        model.setOTPReferenceId(otpReferenceId == null ? "" : otpReferenceId);
        model.setPayByPointAmount(Utils.RoundTo2Decimals(pointAmount));
        model.setPayByCardAmount(Utils.RoundTo2Decimals(cardAmount));
        model.setMemberId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());
        model.setRedemptionType("");
        // Each card field starts as an empty string, so the fields the chosen branch does not fill
        // are sent as "" rather than null.
        PaymentRequestModel.CardInfo cardInfo = new PaymentRequestModel.CardInfo();
        cardInfo.setCardCompany("");
        cardInfo.setCardHolderName("");
        cardInfo.setCardNumber("");
        cardInfo.setCVV("");
        cardInfo.setCardType("");
        cardInfo.setExpiryMonth("");
        cardInfo.setExpiryYear("");
        cardInfo.setUpiId("");
        if (cardAmount > 0.0d) {
            // A verified, non-empty UPI id takes priority over the card fields. The same test at
            // the PGPaymentType step must stay in step with this one, or the gateway type and the
            // data sent would disagree.
            if (upiVerified && !TextUtils.isEmpty(binding.promoInput.getText().toString())) {
                cardInfo.setUpiId(binding.promoInput.getText().toString());
            } else {
                cardInfo.setCardHolderName(binding.nameInput.getText().toString().trim());
                cardInfo.setCVV(binding.phoneInput.getText().toString());
                cardInfo.setCardType(cardType);
                cardInfo.setExpiryMonth(binding.departureInput.getText().toString());
                cardInfo.setExpiryYear(binding.arrivalInput.getText().toString());
                try {
                    // Dashes are stripped before encryption, so "1234-5678-9012-3456" is encrypted
                    // as its 16 digits. If encryption throws, the request still goes out with an
                    // empty card number.
                    cardInfo.setCardNumber(AesGcmCrypto.encryptAesCbc(binding.emailInput.getText().toString().replace("-", ""), AppConfig.encryptionKey));
                } catch (Exception e) {
                    // card number stays empty if it cannot be encrypted
                }
            }
            // The response URL is attached only when there is a card or UPI part to charge.
            cardInfo.setCashPaymentReponseUrl(AppConfig.paymentGatewayUrl);
        }
        model.setCardData(cardInfo);
        model.setProcessingFeeAmount(paymentDetails.getProcessingFee());
        if (upiVerified && !TextUtils.isEmpty(binding.promoInput.getText().toString())) {
            model.setPGPaymentType("UPI");
        }
        String moduleId = paymentDetails.getModuleId();
        OtpErrorHandler completionCallback = new OtpErrorHandler(this);
        // The payment spends points, so the next balance fetch reads the balance again.
        PointBalanceFetcher.isFirstFetch = true;
        // The controller's activity is cast, so it must be an AppCompatActivity or this line
        // throws ClassCastException.
        model.setmActivityContext((AppCompatActivity) controller.activity);
        model.setBaseUrl(AppConfig.paymentApiUrl);
        model.setUrl("Payment");
        model.setHeaders(PaymentHelper.getHeaders(moduleId));
        model.setResponseType(new PaymentResponseTypeToken());
        // The callback receives the order id and the rounded card amount. Completion handling for
        // this fragment goes through the OtpErrorHandler built above.
        ApiClient.getInstance().request(model, new PaymentResponseCallback(controller, moduleId, model.getOrderId(), model.getPayByCardAmount(), completionCallback), true);
    }

    /**
     * Hides the card area and clears every card and UPI input along with the verification flag. It
     * is used when points cover the whole amount and no card entry is needed.
     */
    public final void resetCardForm() {
        binding.travellerLayout.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.emailInput.setText("");
        binding.nameInput.setText("");
        binding.phoneInput.setText("");
        binding.departureInput.setText("");
        binding.arrivalInput.setText("");
        upiVerified = false;
        binding.promoInput.setText("");
        binding.footerText.setVisibility(View.GONE);
    }

    /**
     * Switches the form to card entry: section one shown, oneWayRadio checked, and any UPI id and
     * verification state cleared.
     */
    public final void showCardEntry() {
        if (getResources().getBoolean(R.bool.elite_sdk_bin_validation_payment)) {
            // The BIN list loads only when the resource flag is on, the list is still empty and
            // there is a card part; BinListCallback receives the result.
            if ((binList.isEmpty()) && (cardAmount > 0)) {
                new BinListLoader(getActivity(), new BinListCallback(this));
            }
        }
        binding.sectionOneLayout.setVisibility(View.VISIBLE);
        binding.sectionTwoLayout.setVisibility(View.GONE);
        binding.oneWayRadio.setChecked(true);
        binding.roundTripRadio.setChecked(false);
        upiVerified = false;
        binding.promoInput.setText("");
        binding.footerText.setVisibility(View.GONE);
    }

    /**
     * Shows cardAmount with the rupee symbol, for example 250.5 formatted with "#.##" as "250.5".
     * When UPI is not applicable it hides the UPI choice and forces card entry through
     * showCardEntry.
     */
    public final void updateCashSummary() {
        String rupeeSymbol = getString(R.string.elite_sdk_Rs);
        String formattedPrice = Utils.formatDecimalAndRounded(getActivity(), cardAmount, "#.##");
        binding.labelText3.setText(rupeeSymbol + formattedPrice);
        if (PaymentHelper.isUpiApplicable()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.oneWayRadio.setVisibility(View.INVISIBLE);
            showCardEntry();
        }
    }

    /**
     * Shows the points part twice: its currency value in parentheses in labelText5, and the number
     * of points from the module's point rate in labelText4.
     */
    public final void updatePointsSummary() {
        String pointsAmount = "(" + getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(getActivity(), pointAmount, "#.##") + ")";
        binding.labelText5.setText(pointsAmount);
        String pointsValue = Utils.formatDecimalAndRounded(getActivity(), Utils.getPointForAmount(pointAmount, Utils.getPointRate(getActivity(), paymentDetails.getModuleId())), "#.##");
        String pointsText = pointsValue + " " + getString(R.string.elite_sdk_pts);
        binding.labelText4.setText(pointsText);
    }

    /**
     * Hides the split row and the card price views; the cash-only paths use this after filling the
     * amounts.
     */
    public final void hidePaymentViews() {
        binding.classLayout.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.priceText.setVisibility(View.GONE);
        binding.labelText3.setVisibility(View.GONE);
    }

    /**
     * Puts the whole totalAmount on the card. Callers that want the fee included add processingFee
     * to totalAmount before calling.
     */
    public final void applyCashOnly() {
        cardAmount = totalAmount;
        pointAmount = 0.0d;
        binding.travellerLayout.setVisibility(View.VISIBLE);
        binding.iconImage.setVisibility(View.VISIBLE);
        updatePointsSummary();
        updateCashSummary();
    }

    /**
     * Uses points first and charges the rest. With totalAmount 1000: if availableAmount is 600,
     * points 600 and card 400.00; if availableAmount is 1200, points 1000, card 0 and the card
     * form is reset. Only the card remainder is rounded.
     */
    public final void applyPointsFirst() {
        if (availableAmount < totalAmount) {
            pointAmount = availableAmount;
            cardAmount = Utils.RoundTo2Decimals(totalAmount - availableAmount);
            binding.classLayout.setVisibility(View.VISIBLE);
            binding.travellerLayout.setVisibility(View.VISIBLE);
        } else {
            pointAmount = totalAmount;
            cardAmount = 0.0d;
            binding.classLayout.setVisibility(View.VISIBLE);
            resetCardForm();
        }
        updatePointsSummary();
        updateCashSummary();
    }

    /**
     * Looks up the OtpType setting for this payment's module, then chooses between submitting
     * directly, sending an OTP, or stopping with an alert.
     */
    public final void startOtpFlow() {
        String moduleId = paymentDetails.getModuleId();
        otpType = null;
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            Iterator it = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
            while (true) {
                if (it.hasNext()) {
                    ProgramConfiguration.ProgramModuleConfigs entry = (ProgramConfiguration.ProgramModuleConfigs) it.next();
                    // The key and module id are compared ignoring case, and the first matching
                    // entry wins.
                    if (entry.getConfigKey().equalsIgnoreCase("OtpType")) {
                        if (entry.getModuleId().equalsIgnoreCase(moduleId)) {
                            otpType = entry.getConfigValue();
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        } else if (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
            otpType = "Point";
        }
        // No OTP is needed when the type is empty or the part it protects is zero. For example,
        // OtpType "Point" with pointAmount 0 submits straight away.
        if (TextUtils.isEmpty(otpType) || (otpType.equalsIgnoreCase("Point") && pointAmount <= 0.0d) || (otpType.equalsIgnoreCase("Cash") && cardAmount <= 0.0d)) {
            submitPayment();
        } else if (otpType.equalsIgnoreCase("Point") || otpType.equalsIgnoreCase("Cash") || otpType.equalsIgnoreCase("All")) {
            // StateHolder receives the result of the OTP request for this fragment.
            paymentController.sendPaymentOtp(paymentDetails, new StateHolder(this));
        } else {
            // Any other OtpType value stops the payment; FinishClickListener handles the alert's
            // button.
            Utils.showAlert(getActivity(), getResources().getString(R.string.elite_sdk_txt_sorry), getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), new FinishClickListener(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist and carry the details parcel; every later step reads
        // paymentDetails without a null check.
        paymentDetails = getArguments().getParcelable(SDKCommonFields.ELITE_REQUEST_ID_DETAILS);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchFormBinding.inflate(inflater, container, false);
        // The keyboard does not open on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // One listener serves every tap, and onClick tells the views apart by id.
        binding.searchButton.setOnClickListener(this);
        binding.departureInput.setOnClickListener(this);
        binding.arrivalInput.setOnClickListener(this);
        binding.summaryText.setOnClickListener(this);
        binding.sectionFourLayout.setOnClickListener(this);
        binding.sectionThreeLayout.setOnClickListener(this);
        binding.termsCheckBox.setOnCheckedChangeListener(this);

        CustomEditText cardInput = binding.emailInput;
        // The same watcher class is attached to both the card number and the UPI inputs, each with
        // its own view.
        cardInput.addTextChangedListener(new CardNumberWatcher2(this, cardInput));
        CustomEditText upiInput = binding.promoInput;
        upiInput.addTextChangedListener(new CardNumberWatcher2(this, upiInput));

        binding.sectionTwoLayout.setVisibility(View.GONE);
        binding.sectionOneLayout.setVisibility(View.GONE);
        binding.footerText.setVisibility(View.GONE);
        // hintText shows the total with the fee and errorText the total without it; for 1000 and
        // 50 they read 1050 and 1000.
        binding.hintText.setText(getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(getActivity(), paymentDetails.getTotalAmount() + paymentDetails.getProcessingFee(), "#.##"));
        binding.errorText.setText(getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(getActivity(), paymentDetails.getTotalAmount(), "#.##"));

        binding.labelText6.setText(getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(getActivity(), paymentDetails.getProcessingFee(), "#.##"));
        binding.labelText2.setText(" " + Utils.formatDecimalAndRounded(getActivity(), ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints(), "#.##") + " " + getString(R.string.elite_sdk_pts));

        ArrayList monthList = new ArrayList();
        // Months are 1 to 12 without leading zeros, and these strings are what submitPayment sends
        // as the expiry month.
        for (int month = 1; month <= 12; month++) {
            monthList.add(String.valueOf(month));
        }
        ArrayAdapter monthAdapter = new ArrayAdapter(getActivity(), R.layout.elite_sdk_simple_spinner_item, monthList);
        binding.departureInput.setAdapter(monthAdapter);
        ArrayList yearList = new ArrayList();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Offsets 0 to 20 inclusive give 21 years, from the current year onward.
        for (int year = 0; year <= 20; year++) {
            yearList.add(String.valueOf(currentYear + year));
        }
        ArrayAdapter yearAdapter = new ArrayAdapter(getActivity(), R.layout.elite_sdk_simple_spinner_item, yearList);
        binding.arrivalInput.setAdapter(yearAdapter);

        paymentController = new PaymentOrderManager(getActivity());
        totalAmount = paymentDetails.getTotalAmount();
        // Read once here; later splits in this fragment do not refresh it.
        availableAmount = Utils.getAvailableAmount(getActivity(), paymentDetails.getModuleId());
        processingFee = paymentDetails.getProcessingFee();

        String moduleId = paymentDetails.getModuleId();
        pfPaymentType = "All";
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            Iterator it = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
            while (true) {
                if (it.hasNext()) {
                    ProgramConfiguration.ProgramModuleConfigs entry = (ProgramConfiguration.ProgramModuleConfigs) it.next();
                    if (entry.getConfigKey().equalsIgnoreCase("PFPaymentType")) {
                        if (entry.getModuleId().equalsIgnoreCase(moduleId)) {
                            // The matched value is trimmed before the case-insensitive comparisons
                            // below.
                            pfPaymentType = entry.getConfigValue().trim();
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }

        paymentType = PaymentHelper.getPaymentTypeConfig(paymentDetails.getModuleId());
        // With no payment type and no UPI option, no way to pay is left, so the alert ends the
        // flow.
        if (TextUtils.isEmpty(paymentType) && !PaymentHelper.isUpiApplicable()) {
            Utils.showAlert(getActivity(), getResources().getString(R.string.elite_sdk_txt_sorry), getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), new FinishClickListener(this));
        } else if (TextUtils.isEmpty(paymentType) && PaymentHelper.isUpiApplicable()) {
            // With no payment type but UPI available, the whole amount plus the fee goes to UPI
            // and no points are used. The UPI section is shown, the card option is hidden and the
            // card fields are cleared.
            double newTotal = totalAmount + processingFee;
            totalAmount = newTotal;
            cardAmount = newTotal;
            pointAmount = 0.0d;
            hidePaymentViews();
            String price = getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(getActivity(), cardAmount, "#.##");
            binding.labelText3.setText(price);
            binding.subtitleText.setVisibility(View.GONE);
            binding.cardOptionLayout.setVisibility(View.GONE);
            binding.roundTripRadio.setVisibility(View.INVISIBLE);
            binding.sectionTwoLayout.setVisibility(View.VISIBLE);
            binding.sectionOneLayout.setVisibility(View.GONE);
            binding.roundTripRadio.setChecked(true);
            binding.oneWayRadio.setChecked(false);
            binding.emailInput.setText("");
            binding.nameInput.setText("");
            binding.phoneInput.setText("");
            binding.departureInput.setText("");
            binding.arrivalInput.setText("");

        } else {
            // A null or empty paymentType never reaches this switch because the two branches above
            // catch it; any value not listed here goes to the default alert.
            switch (paymentType) {
                // The fee is folded in first, and the order is then paid all by points or all by
                // cash. Points are used only when they cover the whole amount, so applyPointsFirst
                // never splits here. For example, total 1000, fee 50 and available 1100 give
                // points 1050.
                case "OnlyPointOnlyCash":
                    totalAmount += processingFee;
                    if (pfPaymentType.equalsIgnoreCase("Points") && availableAmount >= totalAmount) {
                        applyPointsFirst();
                        resetCardForm();
                        binding.termsCheckBox.setVisibility(View.GONE);
                    } else if (pfPaymentType.equalsIgnoreCase("Cash")) {
                        applyCashOnly();
                        hidePaymentViews();
                        binding.termsCheckBox.setVisibility(View.GONE);
                    } else if (availableAmount < totalAmount) {
                        applyCashOnly();
                        hidePaymentViews();
                        binding.termsCheckBox.setVisibility(View.GONE);
                    } else {
                        applyPointsFirst();
                    }
                    break;

                case "Point":
                    totalAmount += processingFee;
                    // Points first, with any remainder on the card; the checkbox is hidden, so the
                    // user cannot switch to cash.
                    applyPointsFirst();
                    binding.termsCheckBox.setVisibility(View.GONE);
                    break;

                case "All":
                    // The fee joins the total when there is no fee rule, no fee, or the rule is
                    // "All". A non-empty rule other than Points, Cash or All with a positive fee
                    // matches no branch, and both amounts stay at zero.
                    if (TextUtils.isEmpty(pfPaymentType) || processingFee <= 0.0d || pfPaymentType.equalsIgnoreCase("All")) {
                        totalAmount += processingFee;
                        applyPointsFirst();
                    } else if (pfPaymentType.equalsIgnoreCase("Points") && (availableAmount >= totalAmount + processingFee)) {
                        // Here totalAmount stays without the fee, and the fee is added only into
                        // the split. onCheckedChanged depends on that and adds the fee again.
                        pointAmount = totalAmount + processingFee;
                        cardAmount = 0.0d;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        resetCardForm();
                    } else if (pfPaymentType.equalsIgnoreCase("Points") && (availableAmount < totalAmount + processingFee)) {
                        pointAmount = availableAmount;
                        // For example, total 1000, fee 50 and available 800 give points 800 and
                        // card 250.00.
                        cardAmount = Utils.RoundTo2Decimals((totalAmount + processingFee) - availableAmount);
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    } else if (pfPaymentType.equalsIgnoreCase("Cash") && (availableAmount >= totalAmount)) {
                        // Points cover the order and the card pays only the fee: total 1000 and
                        // fee 50 give card 50.
                        pointAmount = totalAmount;
                        cardAmount = processingFee;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    } else if (pfPaymentType.equalsIgnoreCase("Cash") && (availableAmount < totalAmount)) {
                        pointAmount = availableAmount;
                        // Points fall short of the order, so the card pays the rest of the order
                        // plus the fee: total 1000, fee 50 and available 700 give card 350.00.
                        cardAmount = Utils.RoundTo2Decimals((totalAmount + processingFee) - availableAmount);
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    }
                    break;

                case "Cash":
                    totalAmount += processingFee;
                    // The fee joins the total and everything goes to the card; the split views and
                    // the checkbox are hidden.
                    applyCashOnly();
                    hidePaymentViews();
                    binding.termsCheckBox.setVisibility(View.GONE);
                    break;

                case "PointPlusCash":
                    binding.termsCheckBox.setVisibility(View.GONE);
                    // The fee goes on the card only when points are strictly more than the order.
                    // With total 1000 and available exactly 1000 the else branch runs: the total
                    // becomes 1050, points 1000 and card 50.
                    if (pfPaymentType.equalsIgnoreCase("Cash") && processingFee > 0.0d) {
                        if (availableAmount > totalAmount) {
                            pointAmount = totalAmount;
                            cardAmount = processingFee;
                            binding.classLayout.setVisibility(View.VISIBLE);
                            binding.travellerLayout.setVisibility(View.VISIBLE);
                            updatePointsSummary();
                            updateCashSummary();
                        } else {
                            totalAmount += processingFee;
                            applyPointsFirst();
                        }
                    } else {
                        totalAmount += processingFee;
                        applyPointsFirst();
                    }
                    break;

                default:
                    Utils.showAlert(getActivity(), getResources().getString(R.string.elite_sdk_txt_sorry), getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), new FinishClickListener(this));
                    break;
            }
        }

        // When the proceed flag is set, the activity's expiry timer starts (timeoutSeconds turned
        // into milliseconds) and the OTP flow begins without a tap. The host must be a
        // PaymentActivity.
        if (getArguments().getBoolean(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, false)) {
            PaymentActivity activity = (PaymentActivity) getActivity();
            activity.expiryHandler.postDelayed(activity.expiryRunnable, BaseActivity.timeoutSeconds * 1000);
            startOtpFlow();
        }
        return binding.rootLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When points are not to be shown, the heading changes and the points labels are hidden on
        // every resume.
        if (!getActivity().getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            binding.labelText1.setText(getString(R.string.elite_sdk_amount_to_be_paid));
            binding.labelText4.setVisibility(View.GONE);
            binding.labelText2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means "use points" and unchecked means cash, both under the fee rules. For types
        // other than "All", totalAmount already holds the fee, so applyPointsFirst and
        // applyCashOnly work on it directly. In "All" with a fee rule the fee is added here.
        if (buttonView.getId() == binding.termsCheckBox.getId()) {
            if (isChecked) {
                if (!paymentType.equalsIgnoreCase("All") || TextUtils.isEmpty(pfPaymentType) || processingFee <= 0.0d) {
                    applyPointsFirst();
                } else if (pfPaymentType.equalsIgnoreCase("Cash")) {
                    if (availableAmount >= totalAmount) {
                        // Points cover the order and the card pays the fee; for 1000 and 50 the
                        // card pays 50.
                        pointAmount = totalAmount;
                        cardAmount = processingFee;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    } else {
                        pointAmount = availableAmount;
                        // Points fall short, so the card pays the rest plus the fee: 1000, 50 and
                        // available 700 give 350.
                        cardAmount = (totalAmount + processingFee) - availableAmount;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    }
                } else if (pfPaymentType.equalsIgnoreCase("Points")) {
                    if (availableAmount >= totalAmount + processingFee) {
                        // Points cover order and fee together, so the card form is reset and
                        // cardAmount is 0.
                        pointAmount = totalAmount + processingFee;
                        cardAmount = 0.0d;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        resetCardForm();
                        updatePointsSummary();
                        updateCashSummary();
                    } else {
                        pointAmount = availableAmount;
                        cardAmount = (totalAmount + processingFee) - availableAmount;
                        binding.classLayout.setVisibility(View.VISIBLE);
                        binding.travellerLayout.setVisibility(View.VISIBLE);
                        updatePointsSummary();
                        updateCashSummary();
                    }
                } else {
                    applyPointsFirst();
                }
            } else if (!paymentType.equalsIgnoreCase("All") || TextUtils.isEmpty(pfPaymentType) || processingFee <= 0.0d) {
                applyCashOnly();
            } else if (pfPaymentType.equalsIgnoreCase("Points")) {
                // With the Points fee rule the fee stays on points even when unchecked: total 1000
                // and fee 50 give card 1000 and points 50.
                pointAmount = processingFee;
                cardAmount = totalAmount;
                binding.classLayout.setVisibility(View.VISIBLE);
                binding.travellerLayout.setVisibility(View.VISIBLE);
                updatePointsSummary();
                updateCashSummary();
            } else if (pfPaymentType.equalsIgnoreCase("Cash")) {
                // With the Cash fee rule everything, fee included, goes on the card: 1000 and 50
                // give 1050.
                cardAmount = processingFee + totalAmount;
                pointAmount = 0.0d;
                binding.travellerLayout.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.VISIBLE);
                updatePointsSummary();
                updateCashSummary();
            } else {
                applyCashOnly();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // Pay button: checks the gateway setup and the chosen method's fields, then goes on to
        // M-PIN or OTP. Each failed check shows one alert and returns.
        if (viewId == binding.searchButton.getId()) {
            Utils.hideKeyboard(getActivity());
            // A card part needs both the CPG success and failure URLs to be set.
            if ((cardAmount > 0.0d) && ((TextUtils.isEmpty(PaymentHelper.getCpgSuccessUrl())) || (TextUtils.isEmpty(PaymentHelper.getCpgFailureUrl())))) {
                Utils.showAlert(getActivity(), getActivity().getResources().getString(R.string.elite_sdk_card_payment_unavailable), new NoOpDialogClickListener3());
            } else {
                if (cardAmount > 0.0d) {
                    if (!binding.roundTripRadio.isChecked() && !binding.oneWayRadio.isChecked()) {
                        Utils.showAlert(getActivity(), getString(R.string.elite_sdk_select_payment_method), null);
                        return;
                    }
                    // UPI needs a non-empty id that has been verified through the verify action.
                    if (binding.roundTripRadio.isChecked()) {
                        if (TextUtils.isEmpty(binding.promoInput.getText())) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_invalid_upi), null);
                            return;
                        } else if (!upiVerified) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_verify_upi), null);
                            return;
                        }
                    } else if (binding.oneWayRadio.isChecked()) {
                        if (binding.emailInput.getText().toString().isEmpty()) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_empty_card_no), null);
                            return;
                        } else if ((binding.emailInput.getText().toString().length() < 16) || (((binding.emailInput.getText().toString().length() > 16) && (binding.emailInput.getText().toString().length() < 19))) || !Validation.validateCardMod10(binding.emailInput.getText().toString().replace("-", "").trim())) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_invalid_card_no), null);
                            return;
                        } else if (binding.nameInput.getText().toString().isEmpty()) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_card_holder), null);
                            return;
                        } else if (TextUtils.isEmpty(binding.departureInput.getText().toString())) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_select_expiry_month), null);
                            return;
                        } else if (TextUtils.isEmpty(binding.arrivalInput.getText().toString())) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_select_expiry_year), null);
                            return;
                        } else if (binding.phoneInput.getText().toString().length() != 3) {
                            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_enter_valid_cvv), null);
                            return;
                        }
                    }
                }
                if (getActivity().getResources().getBoolean(R.bool.elite_sdk_m_pin_validation_required)) {
                    // The payment details are serialized to JSON, encrypted with the configured
                    // key as UTF-8 bytes and stored against the order id. The app then goes home
                    // and this activity finishes, so this fragment submits nothing on this path.
                    String encryptedData = AesGcmCrypto.encryptGcm(new Gson().toJson(paymentDetails), AppConfig.encryptionKey.getBytes(Charset.forName("UTF-8")));
                    CommonModelInterface.getInstance().setMPinAuthenticationCallback(paymentDetails.getOrderId(), encryptedData);
                    Utils.goToHome(getActivity());
                    getActivity().finish();
                } else {
                    // Without M-PIN, the OTP lookup decides whether to send an OTP or submit at
                    // once.
                    startOtpFlow();
                }
            }
        } else if (viewId == binding.departureInput.getId()) {
            // The expiry fields open their month or year lists on tap.
            binding.departureInput.showDropDown();
        } else if (viewId == binding.arrivalInput.getId()) {
            binding.arrivalInput.showDropDown();
        } else if (viewId == binding.summaryText.getId()) {
            Utils.hideKeyboard(getActivity());
            // Only ids that pass the local format check are sent to "Payment/VerifyUpi";
            // DataHolder receives the verification result for this fragment.
            if (Validation.isValidUpiId(binding.promoInput.getText().toString())) {
                FragmentActivity activity = getActivity();
                String upiId = binding.promoInput.getText().toString();
                DataHolder verificationCallback = new DataHolder(this);
                UpiVerificationRequest request = new UpiVerificationRequest();
                request.setmActivityContext((AppCompatActivity) activity);
                request.setBaseUrl(AppConfig.paymentApiUrl);
                request.setUrl("Payment/VerifyUpi");
                // The headers are built for this fixed module id rather than the payment's own
                // module.
                request.setHeaders(PaymentHelper.getHeaders("94a6ff9c-bdfa-11e7-8376-00155d0a0867"));
                request.setUpiId(upiId);
                request.setResponseType(new UpiVerificationTypeToken());
                ApiClient.getInstance().request(request, new UpiVerificationCallback(verificationCallback), true);
            } else {
                // An id that fails the format check clears any earlier verification and shows the
                // invalid-UPI message in red.
                upiVerified = false;
                binding.footerText.setText(getString(R.string.elite_sdk_invalid_upi));
                binding.footerText.setTextColor(getResources().getColor(R.color.elite_sdk_red));
                binding.footerText.setVisibility(View.VISIBLE);
            }
        } else if (viewId == binding.sectionFourLayout.getId()) {
            // Switches to UPI entry and clears the card fields so stale card data is not kept; the
            // UPI verification state is left as it was.
            binding.sectionTwoLayout.setVisibility(View.VISIBLE);
            binding.sectionOneLayout.setVisibility(View.GONE);
            binding.roundTripRadio.setChecked(true);
            binding.oneWayRadio.setChecked(false);
            binding.emailInput.setText("");
            binding.nameInput.setText("");
            binding.phoneInput.setText("");
            binding.departureInput.setText("");
            binding.arrivalInput.setText("");
        } else if (viewId == binding.sectionThreeLayout.getId()) {
            // Switches to card entry, which also clears the UPI id and its verification.
            showCardEntry();
        }
    }

}
