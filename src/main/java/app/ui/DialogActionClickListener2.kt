/*
 * Acts as a single click listener for several dialogs, with an integer `func` choosing what the
 * click does. The four stored values are typed `Any` and cast inside each branch, so every
 * constructor call must pass the types that its branch expects, or the click throws
 * `ClassCastException`. Branches 0 and 3 check an OTP of at least six characters and send an
 * OTP-validation request, branch 2 checks a TPIN of at least eight characters and sends a
 * delete-beneficiary request, and branch 1 opens the add-nominee flow. Any other value passes the
 * click on to the bottom-sheet receipt option handler.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.fundTransfer.fragment.FragmentPayeeDetails
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.VASActivity
import com.talletor.Utility.Utils
import kotlin.jvm.internal.Ref
import org.json.JSONException
import java.io.Serializable
import unnamed.UiHelpers

/** Click handler shared by several dialogs; [func] selects the action. */
class DialogActionClickListener2 : View.OnClickListener {
    /**
     * Values 0 to 3 each pick a branch in `onClick`. Every other value, including the 4 set by the
     * first constructor, reaches the bottom-sheet `else` branch.
     */
    val func: Int
    val context: Any
    val primaryRef: Any
    val binder: Any
    val dialog: Any

    /**
     * Fixes `func` to 4, so clicks go to the `else` branch, which casts the stored values back to
     * exactly these parameter types.
     */
    constructor(
        context: Context, primaryRef: ReceiptDetailsBinding, binder: BottomSheetDialog, dialog: StringPairCallback
    ) {
        func = 4
        this.context = context
        this.primaryRef = primaryRef
        this.binder = binder
        this.dialog = dialog
    }

    /**
     * Typed for the EditText-based branches (0, 2 and 3). `binder` must be the fragment type that
     * the chosen branch casts to.
     */
    constructor(
        primaryRef: EditText, context: Context, dialog: Dialog, binder: Fragment, type: Int
    ) {
        func = type
        this.primaryRef = primaryRef
        this.context = context
        this.dialog = dialog
        this.binder = binder
    }

    /**
     * Takes untyped values so that branch 1 can be given its `Ref.ObjectRef` flag and nominee
     * list. No check is made here; the casts happen only on click.
     */
    constructor(
        primaryRef: Any, context: Any, binder: Any, dialog: Dialog, type: Int
    ) {
        func = type
        this.primaryRef = primaryRef
        this.context = context
        this.binder = binder
        this.dialog = dialog

    }

    override fun onClick(view: View) {
        when (func) {
            0 -> {
                val otpText = primaryRef as EditText
                val ctx = context as Context
                val cardFragment = binder as ManageVirtualDebitCardFragment
                val otpDialog = dialog as Dialog
                // Input is trimmed before its length is checked: " 12345 " trims to 5 characters
                // and gets the toast. On failure the dialog stays open so the user can try again.
                if (otpText.text.toString().trim().isEmpty() || ViewInflater.getTrimmedTextLength(otpText) < 6) {
                    Utilities.showToast(ctx, cardFragment.getString(R.string.str_enter_valid_otp))
                } else {
                    otpDialog.dismiss()
                    val otpStr = otpText.text.toString().trim()
                    val activity = cardFragment.activity
                    val requestActivity = cardFragment.activity!!

                    val otpRequestOtp = RegistrationInnerJson(
                        requestActivity,
                        BaseRequest.SubAction.OTPValidation,
                        BaseRequest.Action.OTPValidation
                    )
                    // The request pairs the entered OTP with the fragment's `rrn`. The result is
                    // sent through the fragment's own `sendRequest`, with "OTPValidation" as the
                    // last argument.
                    val mApiPinJson = otpRequestOtp.buildOtpRequest(otpStr, cardFragment.rrn)
                    cardFragment.sendRequest(activity!!,
                        mApiPinJson!!,
                        cardFragment.getString(R.string.validating_otp_please_wait),
                        "OTPValidation")
                }
            }

            1 -> {
                //Add Nominee for all
                val isSingleNomineeForAll = primaryRef as Ref.ObjectRef<*>
                val selectedNomineeAccList = context as ArrayList<Parcelable>
                val dashboard = binder as DashBoardNavigationActivity
                val nomineeDialog = dialog as Dialog
                // The click does nothing while the flag's `element` is null; the dialog stays open
                // until a choice sets it.
                if (isSingleNomineeForAll.element != null) {
                    val intent = Intent(APP.startUserSession(), VASActivity::class.java)
                    // `VASActivity` gets the target flow name, the selected accounts and the
                    // single-nominee flag (as a `Serializable`) as extras.
                    intent.putExtra("flowIdentifier", "AddNomineeFragment")
                    intent.putParcelableArrayListExtra("list", selectedNomineeAccList)
                    intent.putExtra("isSingleNomineeForAll", isSingleNomineeForAll.element as Serializable)
                    dashboard.startActivity(intent)
                    nomineeDialog.dismiss()

                }
            }
            2 -> {
                val tpinText = primaryRef as EditText
                val ctx = context as Context
                val tpinDialog = dialog as Dialog
                val payeeDetails = binder as FragmentPayeeDetails

                // A TPIN is accepted only if its trimmed length is 8 or more; otherwise a toast is
                // shown and the dialog stays open.
                if (tpinText.text.toString().trim().isEmpty() || ViewInflater.getTrimmedTextLength(tpinText) < 8) {
                    Utilities.showToast(ctx, "TPIN should not be empty or Invalid")
                } else {
                    tpinDialog.dismiss()
                    val tpinStr = tpinText.text.toString().trim()
                    val activity = payeeDetails.activity
                    val requestActivity = payeeDetails.activity!!
                    val otpRequestFundTransfer = FundTransferInnerJson(requestActivity, BaseRequest.SubAction.DeleteBeneficiaryRequestService, BaseRequest.Action.DeleteBeneficiaryRequestService)
                    // The beneficiary's nickname and flag are read from the payee fragment and go
                    // into the request so that the entry can be identified.
                    val nickname = payeeDetails.beneficiary!!.beneficiary_nick_name
                    val baneficiaryFlag = payeeDetails.beneficiary!!.beneficiaryFlag

                    // `sharedJson` is the outer request object. The inner fields built below are
                    // attached to it under "inputParam" as the last step of the try block.
                    val mApiPinJson = otpRequestFundTransfer.sharedJson
                    otpRequestFundTransfer.innerJson = UiHelpers.newJsonObject(tpinStr, "tpin")

                    // If any `put` throws, the error is reported and the request is still sent
                    // below, carrying whatever was added before the failure.
                    try {
                        otpRequestFundTransfer.innerJson!!.put("entityId", "CBI")
                        otpRequestFundTransfer.innerJson!!.put("language", "en_US")
                        otpRequestFundTransfer.innerJson!!.put("channelName", "MBANKING")
                        otpRequestFundTransfer.innerJson!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        // The TPIN is placed in `credData` through `EncryptionUtils.encrypt`, next
                        // to the inner object that `newJsonObject` creates from it.
                        otpRequestFundTransfer.innerJson!!.put("credData", EncryptionUtils.encrypt(tpinStr))
                        otpRequestFundTransfer.innerJson!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        otpRequestFundTransfer.innerJson!!.put("beneficiaryNickName", nickname)
                        otpRequestFundTransfer.innerJson!!.put("beneficiaryFlag", baneficiaryFlag)
                        otpRequestFundTransfer.innerJson!!.put("device", InnerJsonHandler.buildDeviceJson(requestActivity))
                        mApiPinJson!!.put("inputParam", otpRequestFundTransfer.innerJson)
                    } catch (e: JSONException) {
                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                    }
                    payeeDetails.sendRequest(activity, mApiPinJson, payeeDetails.getString(R.string.delete_beneficiary), "DeleteBeneficiaryRequestService")
                }
            }

            3 -> {
                val otpText = primaryRef as EditText
                val ctx = context as Context
                val otpDialog = dialog as Dialog
                val transferFragment = binder as FundTransferFragment

                if (otpText.text.toString().trim()
                        .isEmpty() || ViewInflater.getTrimmedTextLength(otpText) < 6
                ) {
                    Utilities.showToast(ctx, "OTP should not empty or invalid")
                } else {
                    otpDialog.dismiss()
                    val otpStr = otpText.text.toString().trim()
                    val activity = transferFragment.activity

                    val otpRequestOtp = RegistrationInnerJson(
                        transferFragment.activity!!,
                        BaseRequest.SubAction.OTPValidation,
                        BaseRequest.Action.OTPValidation
                    )
                    val mApiPinJson = otpRequestOtp.buildOtpRequest(
                        otpStr,
                        transferFragment.transactionRef
                    )
                    // This is the same OTP check as branch 0, except that the request uses the
                    // fragment's `transactionRef`. It is then handed to `showFundTransferResult`
                    // instead of a fragment `sendRequest` call.
                    showFundTransferResult(transferFragment, R.string.please_wait,"getString(...)",
                        activity!!,
                        mApiPinJson!!,
                        "OTPValidation"
                    )
                }
            }

            else -> {
                // Passes the clicked `view` together with the four stored values, cast back to the
                // first constructor's parameter types. Only that constructor guarantees these
                // types.
                Utils.onBottomSheetOptionClick(
                    context as Context,
                    primaryRef as ReceiptDetailsBinding,
                    binder as BottomSheetDialog,
                    dialog as StringPairCallback,
                    view
                )
            }
        }
    }


}
