/*
 * Routes clicks from many unrelated screens through one listener: each instance holds a target
 * object and an integer kind, and onClick picks the branch for that kind, casts the target and
 * works on its fields. Form branches share one pattern. An if/else-if chain yields the first
 * failing message, and a snackbar shows it. Only when every check passes does the branch build
 * either a confirmation list for ConfirmationFragment or a JSON request sent through
 * VolleyRequestQueue, with the fragment passed as the receiver and a string tag naming the reply.
 * Other branches only navigate, hand a fragment result back, press back or dismiss a dialog, and
 * nothing is kept between clicks.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.WebViewActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddFavFeatureFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddLockerNominationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.FavouriteFeaturesListFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.FragmentApplyLoanAgainstPPF
import com.zaltelin.centralbank.hamburgernavigation.fragments.IMPSEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.InwardRemittanceRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDGenerationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.NEFTEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PosPayStatusFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.RetailLoanLeadGenerationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ViewLockerNominationDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ViewAPYDetailsFragment
import com.zaltelin.centralbank.nli.fragment.BranchATMDetailsFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsFullScreenGoogleMapFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsNUAddressListFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsSearchByStateCityFragment
import com.zaltelin.centralbank.registration.customviews.PinEntryEditText
import com.zaltelin.centralbank.registration.fragment.LandingPageFragment
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.CommonDisplayTNCFragment
import com.zaltelin.centralbank.vas.fragments.DenominationFragment
import com.zaltelin.centralbank.vas.fragments.DonationAddAddressDetailsFragment
import com.zaltelin.centralbank.vas.fragments.EnableDebitFreezeFragment
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositFragment
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositSubmissionFragment
import com.zaltelin.centralbank.vas.fragments.LinkAadharToAccountFragment
import com.zaltelin.centralbank.vas.fragments.MyPortfolioFragment
import com.zaltelin.centralbank.vas.fragments.MyPortfolioGraphicalViewFragment
import com.zaltelin.centralbank.vas.fragments.ViewImageFragment
import com.zaltelin.centralbank.vas.models.ApplyLoanAgainstPPFRequestModel
import com.zaltelin.centralbank.vas.models.DonationRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import com.zaltelin.centralbankupi.UPIFragments.DBC
import com.zaltelin.centralbankupi.UPIFragments.accounts.SetUpiPinOptionFragment
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionHistoryFragment
import com.zaltelin.centralbankupi.adapters.TransactionHistoryAdapter
import java.text.DecimalFormat
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

// Click listener shared by many screens; kind selects which handler runs against target.
class ClickRouter(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    /**
     * Each branch casts target to the type paired with its kind. A wrong pairing throws
     * ClassCastException on the first click. Kinds with no case fall to else, which requires
     * target to be a View.OnClickListener.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val f = target as FavouriteFeaturesListFragment
                // activity!! throws if the fragment is detached; AddFavFeatureFragment is placed
                // in R.id.container through replaceFragmentWithBackStack with a null bundle, so it
                // gets no arguments.
                MyFragmentManager.replaceFragmentWithBackStack(f.activity!!.supportFragmentManager, AddFavFeatureFragment(), R.id.container, null)
            }
            1 -> {
                val f = target as FragmentApplyLoanAgainstPPF
                val b = f.binding!!
                val amountTxt = b.edtRequestLoanAmount.text.toString()

                var isValid = false
                // The chain stops at the first failing check, so one message is shown per click,
                // in this order: blank amount, amount above the eligibility field's number,
                // spinner still at position 0, TPIN shorter than 8 characters, terms unchecked.
                // Only the final else sets isValid and yields an empty message. The limit compared
                // is getNumber of the eligibility field, while the message quotes the
                // eligibility_amount argument.
                var msg = if (amountTxt.isBlank()) "Please enter request Loan Amount"
                else if (amountTxt.toDouble() > Utilities.getNumber(b.edtLoanEligibility.text.toString())) "You are eligible for max Loan up to \u20b9" + f.arguments!!.getString("eligibility_amount")
                else if (b.spnDisbursementSpinner.selectedItemPosition == 0) "Please select Saving Account Number"
                else if (b.edtTransPass.text.toString().isBlank() || ViewInflater.getTextLength(b.edtTransPass) < 8) "Please enter valid TPIN"
                else if (!b.cbAcceptTNC.isChecked) "Please accept Terms and Conditions"
                else { isValid = true; "" }
                // An empty message means the form passed, so the snackbar appears only on failure;
                // msg and isValid are always set together by the chain above.
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    val m = ApplyLoanAgainstPPFRequestModel()
                    // The model is stored on the fragment before it is filled; f.requestModel
                    // refers to the same object, so every field set in apply below is visible
                    // through it.
                    f.requestModel = m
                    m.apply {
                        ppfAccountNum = b.edtPpfAccNo.text.toString()
                        accountno = f.selectedAccount!!.accNum
                        rrn = f.rrn
                        customerId = UserInfoData.getInstance()!!.readDecryptedString("THMD")
                        mobileNo = UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                        custName = f.selectedAccount!!.customerName
                        // Each address line is cut to its first 40 characters, so a 55-character
                        // line goes out as its first 40, and a null read becomes an empty string.
                        // The first line is read through UiHelpers.getUserInfoValue, the other
                        // three through readDecryptedString.
                        address = UiHelpers.getUserInfoValue(UserInfoData.Companion, "ADDRESS1")?.take(40) ?: ""
                        address1 = UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2")?.take(40) ?: ""
                        address2 = UserInfoData.getInstance()!!.readDecryptedString("ADDRESS3")?.take(40) ?: ""
                        address3 = UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4")?.take(40) ?: ""
                        pinCode = UserInfoData.getInstance()!!.readDecryptedString("PINCODE")
                        // bankCode is non-null in the model: a null Branch read throws here, after
                        // the fields above have already been written.
                        bankCode = UserInfoData.getInstance()!!.readDecryptedString("Branch")!!
                        // Three zeros are appended to the normalized text, so a normalized "5000"
                        // is sent as "5000000"; the eligibility amount below is scaled the same
                        // way, keeping both values alike.
                        amount = Utilities.normalizeAmount(b.edtRequestLoanAmount.text.toString()) + "000"
                        clientId = UserInfoData.getInstance()!!.readDecryptedString("id")
                        eligibleamtlad = Utilities.normalizeAmount(b.edtLoanEligibility.text.toString()) + "000"
                    }
                    val cmnArgs = Bundle()
                    // The confirmation screen gets label/value rows under the key
                    // ConfirmationList; the values are the raw field texts, not the normalized,
                    // zero-padded amounts put in the model.
                    val confirmList = ArrayList<ConfirmationModel>()
                    confirmList.add(ConfirmationModel("PPF Account Number", b.edtPpfAccNo.text.toString()))
                    confirmList.add(ConfirmationModel("Rate of Interest", b.edtRateOfInterest.text.toString()))
                    confirmList.add(ConfirmationModel("Loan Eligibility", b.edtLoanEligibility.text.toString()))
                    confirmList.add(ConfirmationModel("Request Loan Amount", b.edtRequestLoanAmount.text.toString()))
                    confirmList.add(ConfirmationModel("Rate of Interest on Loan", b.edtRateOfInterestOnLoan.text.toString()))
                    confirmList.add(ConfirmationModel("Loan Tenure(in Months)", b.edtLoanTenure.text.toString()))
                    confirmList.add(ConfirmationModel("Disbursement Account", f.selectedAccount!!.accNum))
                    cmnArgs.putParcelableArrayList("ConfirmationList", confirmList)
                    // The confirmation reports to f.selfReference, and addAndHideFragment is given
                    // f as the fragment to hide, so f and its requestModel remain in the fragment
                    // manager under the confirmation screen.
                    val confirm = ConfirmationFragment.newInstance(f.selfReference!!)
                    MyFragmentManager.addAndHideFragment(f.activity!!.supportFragmentManager, f, confirm, R.id.container, cmnArgs)
                }
            }
            2 -> {
                val f = target as IMPSEnquiryFragment
                val b = f.binding!!
                var isValid = false
                // IMPS numbers shorter than 10 characters and TPINs shorter than 8 are rejected; a
                // blank number fails the first test because it negates isNotBlank.
                var msg = if (!b.impsNoET.text.toString().isNotBlank() || b.impsNoET.text.length < 10) "Please enter valid IMPS transaction Number"
                else if (b.tpinET.text.isNullOrBlank() || b.tpinET.text.length < 8) "Please enter valid Transaction Password."
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    // If the fragment has no activity, the click ends here silently after
                    // validation has already passed.
                    val act = f.activity ?: return
                    // HambugerInnerJson supplies the requestJson for this action and sub-action;
                    // the inputParam built here is stored on it first and filled afterwards.
                    val jsonObj = HambugerInnerJson(act, BaseRequest.SubAction.IMPSTransactionEnquiryService, BaseRequest.Action.IMPSTransactionEnquiryService)
                    val txnNum = b.impsNoET.text.toString(); val pwd = b.tpinET.text.toString()
                    val requestJson = jsonObj.requestJson; val inputParam = JSONObject()
                    jsonObj.inputParam = inputParam
                    try {
                        inputParam.put("entityId", "ORG"); inputParam.put("language", "en_US")
                        inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        // The account sent is the accNum of the first entry in the HSS-filtered
                        // list, not one chosen on screen; the list must hold at least one entry or
                        // indexing [0] throws.
                        inputParam.put("accountno", UserModel.getInstance()!!.getFilteredAccTypeList("HSS")[0].accNum)
                        inputParam.put("bankRefNo", txnNum)
                        // Only the EncryptionUtils.encrypt output of the password is put in the
                        // request; the plain text stays in pwd.
                        inputParam.put("credData", EncryptionUtils.encrypt(pwd))
                        inputParam.put("channelName", "MBANKING")
                        inputParam.put("device", InnerJsonHandler.buildDeviceJson(act))
                        // inputParam is attached only after it is filled. entityId is sent both
                        // inside inputParam and at the top level of the request.
                        requestJson!!.put("inputParam", inputParam)
                        requestJson.put("entityId", "ORG")
                    } catch (e: JSONException) {
                        // A JSON failure is only printed and requestJson stays non-null, so the
                        // request is still sent with whatever fields were added before the
                        // failure.
                        try { e.printStackTrace() } catch (e: Exception) { e.printStackTrace() }
                    }
                    if (requestJson != null) {
                        val hostActivity = f.activity; val progressMessage = f.getString(R.string.please_wait)
                        // Without a network nothing is queued; an error dialog with Retry and
                        // Cancel reports back through f.dialogCallback under the NetworkError tag.
                        if (Utilities.isNetworkAvailable(hostActivity!!)) {
                            // f fills two parameters of sendRequest, and the reply is identified
                            // by the tag ImpsEnquiry; the please_wait string is the progress text.
                            VolleyRequestQueue.getInstance(hostActivity)?.sendRequest(f.activity, b.root, f, f, "ImpsEnquiry", progressMessage, requestJson)
                        } else Utilities.showErrorDialog(f.context!!, f.dialogCallback!!, f.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                    }
                }
            }
            3 -> {
                val f = target as InwardRemittanceRequestFragment
                val b = f.binding!!
                var isValid = false
                var msg = if (ViewInflater.getTrimmedTextLength(b.edtReferenceNo) == 0) "Please enter valid Reference Number"
                else if (f.selectedPurpose == null || f.selectedPurpose!!.id.isNullOrEmpty()) "Please select Purpose"
                else if (f.selectedAccount == null || f.selectedAccount!!.accNum.isNullOrEmpty()) "Please select Settlement Account"
                else if (ViewInflater.getTextLength(b.edtSettlementAmt) == 0) "Please enter settlement amount"
                else if (!Utilities.isValidAmount(b.edtSettlementAmt.text.toString())) "Please enter valid settlement amount"
                else if (b.edtSettlementAmt.text.toString().toDouble() <= 0.0) "Please enter valid settlement amount"
                else if (f.selectedCurrency == null || f.selectedCurrency!!.id.isNullOrEmpty()) "Please select Currency Type"
                else if (b.edtTransPass.text.isNullOrBlank() || b.edtTransPass.text.length < 8) "Please enter valid Transaction Password."
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    val cmnArgs = Bundle()
                    val confirmList = ArrayList<ConfirmationModel>()
                    confirmList.add(ConfirmationModel(f.getString(R.string.str_reference_number), UiHelpers.getTrimmedText(b.edtReferenceNo)))
                    confirmList.add(ConfirmationModel(f.getString(R.string.str_purpose_labl), f.selectedPurpose?.displayvalue.toString()))
                    confirmList.add(ConfirmationModel(f.getString(R.string.str_settlement_account_labl), f.selectedAccount?.accNum.toString()))
                    // DecimalFormat applies the size of the last group in the pattern, so this
                    // groups by three: a trimmed 1234567.891 shows as 1,234,567.89 after half-even
                    // rounding to two places, and 500 shows as 500 with no decimal point.
                    confirmList.add(ConfirmationModel(f.getString(R.string.str_settlement_amount_labl), DecimalFormat("#,##,###.##").format(b.edtSettlementAmt.text.toString().trim().toDouble())))
                    confirmList.add(ConfirmationModel(f.getString(R.string.str_currency_type_labl), f.selectedCurrency?.displayvalue.toString()))
                    cmnArgs.putParcelableArrayList("ConfirmationList", confirmList)
                    // Here the confirmation reports to f.responseListener; only the amount row is
                    // formatted, the others show the entered reference and the selected display
                    // values.
                    val confirm = ConfirmationFragment.newInstance(f.responseListener!!)
                    MyFragmentManager.addAndHideFragment(f.activity!!.supportFragmentManager, f, confirm, R.id.container, cmnArgs)
                }
            }
            4 -> {
                val f = target as MMIDGenerationFragment
                // Without a selected account only a snackbar is shown; with one but no activity,
                // nothing happens.
                if (f.selectedAccount != null) {
                    val act = f.activity
                    if (act != null) {
                        val jsonObj = HambugerInnerJson(act, BaseRequest.SubAction.GenerateMMIDService, BaseRequest.Action.GenerateMMIDService)
                        val requestJson = jsonObj.requestJson; val inputParam = JSONObject()
                        // A failed version lookup does not stop the request: the error is logged
                        // and an empty string is sent as mobileAppVersion.
                        val appVersion = try {
                            act.packageManager.getPackageInfo(act.packageName, 0).versionName.toString()
                        } catch (e: PackageManager.NameNotFoundException) { Utilities.logError("APP", "" + e.message); "" }
                        jsonObj.inputParam = inputParam
                        try {
                            inputParam.put("entityId", "ORG"); inputParam.put("language", "en_US")
                            inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            inputParam.put("mobileAppVersion", appVersion)
                            // This branch sends the account's accountNo, where the other branches
                            // read accNum.
                            inputParam.put("accNum", f.selectedAccount!!.accountNo)
                            requestJson!!.put("inputParam", inputParam)
                            requestJson.put("entityId", "ORG")
                        } catch (e: JSONException) {
                            try { e.printStackTrace() } catch (e: Exception) { e.printStackTrace() }
                        }
                        // Sent through the fragment's own sendRequest with tag GenerateMMID, so
                        // this branch performs no network check itself.
                        if (requestJson != null) f.sendRequest(f.activity, requestJson, f.getString(R.string.please_wait), "GenerateMMID")
                    }
                } else Utilities.showSnackbar(f.binding!!.root, f.activity, "Please select account for which MMID needs to be generated.")
            }
            5 -> {
                val f = target as NEFTEnquiryFragment
                val b = f.binding!!
                var isValid = false
                // UTR numbers need at least 5 characters and the password at least 8; a blank UTR
                // fails through the negated isNotBlank.
                var msg = if (!b.utrNoET.text.toString().isNotBlank() || b.utrNoET.text.length < 5) "Please enter valid UTR Number"
                else if (b.tpinET.text.isNullOrBlank() || b.tpinET.text.length < 8) "Please enter valid Transaction Password."
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    val act = f.activity ?: return
                    val jsonObj = HambugerInnerJson(act, BaseRequest.SubAction.UtrEnquiryService, BaseRequest.Action.UtrEnquiryService)
                    val txnNum = b.utrNoET.text.toString(); val pwd = b.tpinET.text.toString()
                    val requestJson = jsonObj.requestJson; val inputParam = JSONObject()
                    jsonObj.inputParam = inputParam
                    try {
                        inputParam.put("entityId", "ORG"); inputParam.put("language", "en_US")
                        inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        // As in the IMPS branch, the account sent is the first in the HSS-filtered
                        // list rather than one picked on screen.
                        inputParam.put("accountno", UserModel.getInstance()!!.getFilteredAccTypeList("HSS")[0].accNum)
                        inputParam.put("utrNumber", txnNum)
                        inputParam.put("credData", EncryptionUtils.encrypt(pwd))
                        inputParam.put("channelName", "MBANKING")
                        inputParam.put("device", InnerJsonHandler.buildDeviceJson(act))
                        requestJson!!.put("inputParam", inputParam)
                        requestJson.put("entityId", "ORG")
                    } catch (e: JSONException) {
                        try { e.printStackTrace() } catch (e: Exception) { e.printStackTrace() }
                    }
                    if (requestJson != null) {
                        val hostActivity = f.activity; val progressMessage = f.getString(R.string.please_wait)
                        if (Utilities.isNetworkAvailable(hostActivity!!)) {
                            VolleyRequestQueue.getInstance(hostActivity)?.sendRequest(f.activity, b.root, f, f, "NeftEnquiry", progressMessage, requestJson)
                        } else Utilities.showErrorDialog(f.context!!, f.errorDialogCallback!!, f.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                    }
                }
            }
            6 -> {
                val f = target as PosPayStatusFragment
                val b = f.binding!!
                var isValid = false
                // An account must be chosen and the cheque number must have at least 6 characters;
                // this branch asks for no password.
                var msg = if (f.selectedAccount == null || f.selectedAccount!!.accNum.isNullOrEmpty()) "Please select the account"
                else if (b.etChequeNumber.text.isNullOrBlank() || b.etChequeNumber.text.length < 6) "Please enter a valid Cheque number"
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    val act = f.activity ?: return
                    val jsonObj = HambugerInnerJson(act, BaseRequest.SubAction.PositivePayStatusEnquiryService, BaseRequest.Action.PositivePayStatusEnquiryService)
                    // txnNum is taken from the selected account and pwd from the cheque field;
                    // they are sent as accountno and chequeNo, and nothing in this request is
                    // encrypted.
                    val txnNum = f.selectedAccount!!.accNum; val pwd = b.etChequeNumber.text.toString()
                    val requestJson = jsonObj.requestJson; val inputParam = JSONObject()
                    jsonObj.inputParam = inputParam
                    try {
                        inputParam.put("accountno", txnNum)
                        inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        inputParam.put("entityId", "ORG")
                        inputParam.put("language", "en_US")
                        inputParam.put("chequeNo", pwd)
                        inputParam.put("device", InnerJsonHandler.buildDeviceJson(act))
                        requestJson!!.put("inputParam", inputParam)
                        requestJson.put("entityId", "ORG")
                    } catch (e: JSONException) {
                        try { e.printStackTrace() } catch (e: Exception) { e.printStackTrace() }
                    }
                    if (requestJson != null) {
                        val hostActivity = f.activity; val progressMessage = f.getString(R.string.please_wait)
                        if (Utilities.isNetworkAvailable(hostActivity!!)) {
                            // The reply tag is PostPayStatusEnquiry, and the offline dialog
                            // reports through f.self.
                            VolleyRequestQueue.getInstance(hostActivity)?.sendRequest(f.activity, b.root, f, f, "PostPayStatusEnquiry", progressMessage, requestJson)
                        } else Utilities.showErrorDialog(f.context!!, f.self!!, f.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                    }
                }
            }
            7 -> {
                val f = target as RetailLoanLeadGenerationFragment
                val b = f.binding!!
                var isValid = false
                val sel = f.selectedLoanCategory
                val amountTxt = b.edtLoanAmount.text.toString()
                // Accepted input: a category with a non-empty id, amount text that after trimming
                // starts with neither 0 nor a dot, and a value above 0 and at most 1000000000. For
                // example 0500 and .5 fail the second check, 1000000001 fails the third, and
                // 1000000000 passes.
                var msg = if (sel == null || sel.id.isNullOrEmpty()) "Please select Retail Loan Category"
                else if (amountTxt.isBlank() || amountTxt.trim().startsWith("0") || amountTxt.trim().startsWith(".")) "Please enter a valid Loan amount (It should not start with 0 or .)"
                else if (amountTxt.toDouble() <= 0.0 || amountTxt.toDouble() > 1000000000.0) "Please enter a valid Loan amount (Amount should be less than 100 crore)"
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    // This Bundle shadows the binding named b, which is why the amount is read
                    // again through f.binding below.
                    val b = Bundle()
                    val c = ArrayList<ConfirmationModel>()
                    c.add(ConfirmationModel(f.getString(R.string.str_retail_loan_category), sel?.displayvalue))
                    // The amount row goes through Utilities.formatAmount; the category row shows
                    // the selected item's displayvalue.
                    c.add(ConfirmationModel(f.getString(R.string.str_loan_amount), Utilities.formatAmount(f.binding!!.edtLoanAmount.text.toString())))
                    b.putParcelableArrayList("ConfirmationList", c)
                    // Unlike the other confirmation branches, this one uses R.id.accountsContainer
                    // and reports to f.sourceFragment.
                    MyFragmentManager.addAndHideFragment(f.activity!!.supportFragmentManager, f, ConfirmationFragment.newInstance(f.sourceFragment!!), R.id.accountsContainer, b)
                }
            }
            8 -> {
                val f = target as ViewLockerNominationDetailsFragment
                val b = Bundle()
                // AddLockerNominationFragment is opened with flowIdentifier Edit, the locker info
                // as a Parcelable, and the records as their toString text under
                // View_Nomination_Object.
                b.putString("flowIdentifier", "Edit")
                b.putParcelable("LOCKER_INFO", f.lockerInfo)
                b.putString("View_Nomination_Object", f.records.toString())
                // The cast requires the fragment's context to be an AppCompatActivity; any other
                // context throws ClassCastException.
                MyFragmentManager.replaceFragmentWithTag((f.context as AppCompatActivity).supportFragmentManager, AddLockerNominationFragment(), R.id.container, b)
            }
            9 -> {
                val f = target as ViewAPYDetailsFragment
                // Kinds 9, 17, 24 and 25 only press back on the host activity; activity!! throws
                // if the fragment is detached.
                f.activity!!.onBackPressed()
            }
            10 -> {
                val f = target as BranchATMDetailsFragment
                val location = f.model
                try {
                    // The URI is built from the model's coordinates, so Latitude 19.07 and
                    // Longitude 72.87 give google.navigation:q=19.07,72.87, and the intent is
                    // limited to the Google Maps package.
                    val gmmIntentUri = Uri.parse("google.navigation:q=" + location.Latitude + "," + location.Longitude)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    f.startActivity(mapIntent)
                } catch (ex: Exception) {
                    // If no activity can handle the intent, startActivity throws
                    // ActivityNotFoundException; it is caught and printed, so the click shows
                    // nothing.
                    try { ex.printStackTrace() } catch (e: Exception) { e.printStackTrace() }
                }
            }
            11 -> {
                val f = target as LocateUsFullScreenGoogleMapFragment
                val bankList = f.atmList
                // A null or empty list shows a toast; otherwise the list and the isAtm flag go to
                // LocateUsNUAddressListFragment through its constructor.
                if (bankList != null && bankList.isNotEmpty())
                    MyFragmentManager.replaceFragmentWithBackStack((f.context as AppCompatActivity).supportFragmentManager, LocateUsNUAddressListFragment(bankList, f.isAtm), R.id.container, null)
                else Utilities.showToast(f.context, f.getString(R.string.str_no_data_available))
            }
            12 -> {
                val f = target as LocateUsNUAddressListFragment
                val cmnArgs = Bundle()
                // The reverse trip of kind 11: the list goes in the bundle as location_list, and
                // isAtm is given both in the bundle and to the constructor.
                cmnArgs.putParcelableArrayList("location_list", f.locationList)
                cmnArgs.putBoolean("isAtm", f.isAtm)
                MyFragmentManager.replaceFragmentWithBackStack((f.context as AppCompatActivity).supportFragmentManager, LocateUsFullScreenGoogleMapFragment(f.isAtm), R.id.container, cmnArgs)
            }
            13 -> {
                val f = target as LocateUsSearchByStateCityFragment
                val pincodeTxt = f.binding!!.pincodeEdit.text
                // The outer test lets through an empty pincode or one of exactly 6 characters; any
                // other length, such as 4, shows the invalid-pincode dialog in the else.
                if (pincodeTxt.isNullOrEmpty() || f.binding!!.pincodeEdit.text.length == 6) {
                    // A 6-character pincode fetches at once and skips the state, district and city
                    // checks; an empty one needs all three, checked in that order, and fetches
                    // only when none is empty.
                    if (!(f.binding!!.pincodeEdit.text.isNullOrEmpty()) && f.binding!!.pincodeEdit.text.length == 6)
                        f.fetchAtmList()
                    else if (f.selectedState.isNullOrEmpty()) Utilities.showErrorDialog(f.activity!!, f.fragmentCallback!!, f.getString(R.string.str_pls_select_state), Constants.ErrorDialogTag.CommonError, "OK", "")
                    else if (f.selectedDistrict.isNullOrEmpty()) Utilities.showErrorDialog(f.activity!!, f.fragmentCallback!!, f.getString(R.string.str_pls_select_district), Constants.ErrorDialogTag.CommonError, "OK", "")
                    else if (f.selectedCity.isNullOrEmpty()) Utilities.showErrorDialog(f.activity!!, f.fragmentCallback!!, f.getString(R.string.str_pls_select_city), Constants.ErrorDialogTag.CommonError, "OK", "")
                    else f.fetchAtmList()
                } else Utilities.showErrorDialog(f.activity!!, f.fragmentCallback!!, f.getString(R.string.str_enter_valid_pincode), Constants.ErrorDialogTag.CommonError, "OK", "")
            }
            14 -> {
                val f = target as PinEntryEditText
                // text!! assumes the field has text; the cursor is moved to the end, then the
                // click is forwarded to externalListener when one is set.
                val curText = f.text!!
                f.setSelection(curText.length)
                f.externalListener?.onClick(v)
            }
            15 -> {
                val f = target as LoginFragment
                // Opens WebViewActivity with the page address in the WEBURL extra and the
                // chat_assistant string as activityTitle.
                val intent = Intent(f.activity, WebViewActivity::class.java)
                val b = UiHelpers.stringBundle("WEBURL", "https://assistant.example/index.html#!/chatbot"); b.putString("activityTitle", f.getString(R.string.chat_assistant))
                intent.putExtras(b); f.startActivity(intent)
            }
            16 -> {
                val f = target as SendSmsFragment
                // activity?.supportFragmentManager!! throws when the fragment is detached;
                // LandingPageFragment is placed with no arguments.
                MyFragmentManager.replaceFragmentInContainer(f.activity?.supportFragmentManager!!, LandingPageFragment(), null)
            }
            17 -> {
                val f = target as CommonDisplayTNCFragment
                f.activity!!.onBackPressed()
            }
            18 -> {
                val f = target as DenominationFragment
                // The result is set before back is pressed, so a listener registered for
                // DenominationList receives the denominations under the key data.
                f.setFragmentResult("DenominationList", bundleOf(Pair("data", f.denominations)))
                f.activity!!.onBackPressed()
            }
            19 -> {
                val f = target as DonationAddAddressDetailsFragment
                val b = f.binding!!
                var isValid = false
                var msg = if (b.edtAddLine1.text.isNullOrBlank()) "Please enter address line 1"
                else if (b.edtAddLine2.text.isNullOrBlank()) "Please enter address line 2"
                else if (b.edtCity.text.isNullOrBlank()) "Please enter City name"
                else if (b.edtState.text.isNullOrBlank()) "Please Enter State name."
                else if (b.edtPincode.text.isNullOrBlank() || b.edtPincode.text.length < 6) "Please enter valid pin code."
                else if (b.edtMobNo.text.isNullOrBlank() || !Constants.MobileValidator.isValidMobile(b.edtMobNo.text.toString())) "Please enter valid mobile number."
                else if (b.edtEmail.text.isNullOrBlank() || !Constants.EmailValidator.isValidEmail(b.edtEmail.text.toString())) "Please enter valid Email Id."
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    // An existing donationRequest is reused and only its seven address and contact
                    // fields are overwritten, so values set on it earlier are kept; a new model is
                    // created only when none exists.
                    if (f.donationRequest == null) f.donationRequest = DonationRequestModel()
                    f.donationRequest!!.address1 = b.edtAddLine1.text.toString()
                    f.donationRequest!!.address2 = b.edtAddLine2.text.toString()
                    f.donationRequest!!.state = b.edtState.text.toString()
                    f.donationRequest!!.city = b.edtCity.text.toString()
                    f.donationRequest!!.pinCode = b.edtPincode.text.toString()
                    f.donationRequest!!.phoneNumber = b.edtMobNo.text.toString()
                    f.donationRequest!!.eMail = b.edtEmail.text.toString()
                    // The AddressDetails result is set before the back stack is popped, so it is
                    // in place when the screen below resumes.
                    f.setFragmentResult("AddressDetails", bundleOf(Pair("data", f.donationRequest)))
                    MyFragmentManager.popBackStackImmediately((f.context as AppCompatActivity).supportFragmentManager)
                }
            }
            20 -> {
                val f = target as EnableDebitFreezeFragment
                val b = f.binding!!
                var isValid = false
                // Needs a selected account and a password of at least 8 characters; remarks are
                // optional and sent as typed, empty included.
                var msg = if (f.selectedAccount == null || f.selectedAccount!!.accNum.isNullOrEmpty()) "Please select Account Number"
                else if (b.edtTransPass.text.isNullOrBlank() || b.edtTransPass.text.length < 8) "Please enter valid Transaction Password."
                else { isValid = true; "" }
                if (msg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, msg)
                if (isValid) {
                    val a = f.activity ?: return
                    val jsonObj = VASInnerJson(a, BaseRequest.SubAction.PostRestrictionService, BaseRequest.Action.PostRestrictionService)
                    // The account number comes through UiHelpers.getAccNumOrThrow rather than by
                    // reading accNum directly.
                    val accNum = UiHelpers.getAccNumOrThrow(f.selectedAccount)
                    val remarks = b.edtRemarks.text.toString(); val pwd = b.edtTransPass.text.toString()
                    val requestJson = jsonObj.requestJson; val inputParam = JSONObject()
                    jsonObj.inputParam = inputParam
                    try {
                        inputParam.put("channelName", "MBANKING")
                        inputParam.put("accountno", accNum)
                        inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        inputParam.put("entityId", "ORG")
                        inputParam.put("language", "en_US")
                        inputParam.put("remarks", remarks)
                        // The device JSON is built from the VASInnerJson's context, not from the
                        // fragment's activity.
                        inputParam.put("device", InnerJsonHandler.buildDeviceJson(jsonObj.context))
                        inputParam.put("credData", EncryptionUtils.encrypt(pwd))
                        inputParam.put("channelName", "MBANKING")
                        requestJson!!.put("inputParam", inputParam)
                        requestJson.put("entityId", "ORG")
                    } catch (e: JSONException) {
                        // A JSONException is only logged, and requestJson stays non-null, so the request
                        // is still sent.
                        UiHelpers.logException(e, StringBuilder(""), "APP")
                    }
                    if (requestJson != null) {
                        val hostActivity = f.activity; val progressMessage = f.getString(R.string.please_wait)
                        if (Utilities.isNetworkAvailable(hostActivity!!)) {
                            // Reply tag enableDebitFreeze; offline, the error dialog reports
                            // through f.dialogCallbackFragment.
                            VolleyRequestQueue.getInstance(hostActivity)?.sendRequest(f.activity, b.root, f, f, "enableDebitFreeze", progressMessage, requestJson)
                        } else Utilities.showErrorDialog(f.context!!, f.dialogCallbackFragment!!, f.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                    }
                }
            }
            21 -> {
                val f = target as GreenChannelDepositFragment
                MyFragmentManager.replaceFragmentWithBackStack(f.activity!!.supportFragmentManager, GreenChannelDepositSubmissionFragment(), R.id.container, null)
            }
            22 -> {
                val f = target as LinkAadharToAccountFragment
                val b = f.binding!!
                val aadharTxt = b.edtAadhaarNo.text
                val accObj = f.selectedAccount
                // Aadhaar needs at least 12 characters, then an account with a non-empty accNum,
                // then a password of at least 8; an empty errMsg means the form passed, so no
                // isValid flag is kept here.
                val errMsg = if (aadharTxt.isNullOrBlank() || aadharTxt.length < 12) "Please enter valid aadhaar number"
                else if (accObj == null || accObj?.accNum.isNullOrEmpty()) "Please select account number"
                else if (b.edtTransPass.text.isNullOrBlank() || b.edtTransPass.text.length < 8) "Please enter valid Transaction Password."
                else ""
                if (errMsg.isNotBlank()) Utilities.showSnackbar(b.root, f.activity, errMsg)
                else {
                    // A valid form sends LinkAadhaarToAccount; the reply comes back to the fragment
                    // under the tag "LinkAadhaarToAcc".
                    val a = f.activity ?: return
                    val json = VASInnerJson(a, BaseRequest.SubAction.LinkAadhaarToAccount, BaseRequest.Action.LinkAadhaarToAccount)
                    // This branch uses buildCustomerRequest and requestParams instead of filling
                    // inputParam by hand; the four fields are added to requestParams after the
                    // request object is obtained, and that object is what gets sent.
                    val request = json.buildCustomerRequest()!!
                    json.requestParams!!.put("accNum", accObj!!.accNum)
                    json.requestParams!!.put("aadhaarNo", aadharTxt.toString())
                    json.requestParams!!.put("credData", EncryptionUtils.encrypt(b.edtTransPass.text.toString()))
                    json.requestParams!!.put("channelName", "MBANKING")
                    if (Utilities.isNetworkAvailable(a)) {
                        VolleyRequestQueue.getInstance(a).sendRequest(a, b.root, f, f, "LinkAadhaarToAcc", f.getString(R.string.please_wait), request)
                    } else Utilities.showErrorDialog(a, f.errorDialogTarget!!, f.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                }
            }
            23 -> {
                val f = target as MyPortfolioFragment
                // The portfolio totals reach the graphical view through its constructor, not a
                // bundle.
                MyFragmentManager.replaceFragmentWithBackStack((f.context as AppCompatActivity).supportFragmentManager, MyPortfolioGraphicalViewFragment(f.totalAssets, f.netLiabilities), R.id.container, null)
            }
            24 -> {
                val f = target as ViewImageFragment
                f.activity!!.onBackPressed()
            }
            25 -> {
                val f = target as SetUpiPinOptionFragment
                f.activity!!.onBackPressed()
            }
            26 -> {
                val f = target as TransactionHistoryFragment
                // The mode is read from the button's exact label, star and two spaces included;
                // any other label text sends the click to the else branch.
                if (f.addFavButton.text == "\u2729  Favourite Transactions") {
                    f.addFavButton.text = "Transaction History"
                    DBC.showTitle("Favourite Transaction")
                    // If the fragment is no longer added, onClick returns here after the label and
                    // title have already changed, leaving filterActive and the adapter as they
                    // were.
                    if (!f.isAdded) return@onClick
                    f.filterActive = true
                    // The favourite view gets a new ArrayList holding filterFavourites' result,
                    // while the full view below reuses f.transactions itself.
                    f.adapter = TransactionHistoryAdapter(f.activity, ArrayList(TransactionHistoryFragment.filterFavourites(f.transactions)), f.resources, f.self)
                } else {
                    f.addFavButton.text = "\u2729  Favourite Transactions"
                    DBC.showTitle(f.resources.getString(R.string.title_transaction_history))
                    if (!f.isAdded) return@onClick
                    f.filterActive = false
                    f.adapter = TransactionHistoryAdapter(f.activity, f.transactions, f.resources, f.self)
                }
                // Both paths end here, binding the list view to the adapter just created.
                f.listView.adapter = f.adapter
            }
            27 -> {
                val f = target as OperatorSheet
                // Kind 27 only dismisses the sheet's dialog.
                f.dialog.dismiss()
            }
            28 -> {
                val f = target as EliteOfferHomeFragment
                f.locationDialog.dismiss()
                // The location dialog is dismissed first; a new location request starts only when
                // nearbyOffers is still empty.
                if (f.nearbyOffers.isEmpty()) f.requestLocation()
            }
            else -> {
                // Kind 29: FlightCabinViewHolder, a click listener of its own.
                (target as android.view.View.OnClickListener).onClick(v)
            }
        }
    }
}
