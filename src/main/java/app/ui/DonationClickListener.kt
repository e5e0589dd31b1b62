/*
 * Handles clicks on the donation screen, with the constructor's type choosing the action. Type 0
 * opens the address details screen and hands it the fragment's current resultRequest. Type 1 asks
 * for the balance of the selected account. Any other type validates the form, builds a
 * DonationRequestModel on the fragment and sends it as a JSON request. All paths read state held
 * on DonationFragment, such as selectedAccount, remarks, instituteId, donationTypeId,
 * resultRequest and binding, and both network paths go out through fragment.sendRequest with a
 * please-wait text and a label string.
 */
package app.ui

import unnamed.UiHelpers
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.DonationAddAddressDetailsFragment
import com.zaltelin.centralbank.vas.fragments.DonationFragment
import com.zaltelin.centralbank.vas.models.DonationRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import com.zaltelin.centralbank.common.model.UserModel
import org.json.JSONException
import org.json.JSONObject

/** Click listener of the donation screen; [type] selects which button it serves. */
class DonationClickListener(
    val fragment: DonationFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The host context is cast to AppCompatActivity to reach its support fragment
                // manager, and the cast throws if the context is anything else or null.
                val supportFragmentManager = (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager,
                    DonationAddAddressDetailsFragment(fragment.resultRequest),
                    R.id.container,
                    null
                )
            }
            1 -> {
                // Without a selected account or its number the tap does nothing. A detached
                // fragment, or a null request from buildAccountFlagRequest, also ends the click
                // without a message.
                if ((fragment.selectedAccount == null) || (fragment.selectedAccount!!.accNum == null)) return
                val activity = fragment.activity ?: return
                val request = DashboardInnerJson(
                    activity,
                    BaseRequest.SubAction.BalanceEnquiryService,
                    BaseRequest.Action.BalanceEnquiryService
                ).buildAccountFlagRequest(
                    UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC"),
                    fragment.selectedAccount!!.accNum,
                    fragment.selectedAccount!!.accTypeFlag
                ) ?: return
                // The label BalanceEnquiryService is passed with this request, while the submit
                // path below uses DonationRequest.
                fragment.sendRequest(
                    fragment.activity,
                    request,
                    fragment.getString(R.string.please_wait),
                    "BalanceEnquiryService"
                )
            }
            else -> {
                val msg: String = when {
                    (fragment.instituteId == null) || (fragment.instituteId!!.isBlank()) -> {
                        "Please select Institute Name"
                    }
                    (fragment.donationTypeId == null) || (fragment.donationTypeId!!.isBlank()) -> {
                        "Please select Donation type"
                    }
                    (fragment.selectedAccount?.accNum.isNullOrEmpty()) -> {
                        "Please select Debit account"
                    }
                    (fragment.remarks.isBlank()) ||
                            (!Utilities.isNumeric(fragment.remarks)) ||
                            (fragment.remarks.toDouble() <= 0.0) -> {
                        "Please enter valid Donation amount."
                    }
                    (fragment.binding!!.passwordEdit.text == null) ||
                            (fragment.binding!!.passwordEdit.text!!.isBlank()) ||
                            (fragment.binding!!.passwordEdit.text.length < 8) -> {
                        "Please enter valid Transaction Password."
                    }
                    else -> ""
                }
                // Every failure message is non-blank and success yields an empty string, so only
                // one of this message and the submit block below runs on a tap.
                if (msg.isNotBlank()) Utilities.showMessage(
                    fragment.binding!!.root,
                    fragment.activity,
                    msg
                )

                if (msg.isEmpty()) {
                    // A fresh model replaces any earlier request on each valid tap, and the JSON
                    // below is built from this model rather than straight from the views.
                    fragment.request = DonationRequestModel()
                    fragment.request!!.also {
                        it.accountno = fragment.selectedAccount!!.accNum
                        it.txnAmount = fragment.remarks
                        it.channelName = "MBANKING"
                        it.credData = fragment.binding!!.passwordEdit.text.toString()
                        it.donationType = fragment.donationTypeId
                        it.institution = fragment.instituteId
                        // Address fields come from the address screen once it has produced a
                        // resultRequest; otherwise each one is set to an empty string rather than
                        // left null.
                        if (fragment.resultRequest != null) {
                            it.address1 = fragment.resultRequest!!.address1
                            it.address2 = fragment.resultRequest!!.address2
                            it.city = fragment.resultRequest!!.city
                            it.state = fragment.resultRequest!!.state
                            it.pinCode = fragment.resultRequest!!.pinCode
                            it.phoneNumber = fragment.resultRequest!!.phoneNumber
                            it.eMail = fragment.resultRequest!!.eMail
                        } else {
                            it.address1 = ""
                            it.address2 = ""
                            it.city = ""
                            it.state = ""
                            it.pinCode = ""
                            it.phoneNumber = ""
                            it.eMail = ""
                        }
                        it.accountType = fragment.selectedAccount!!.accountType
                        // The request's remarks come from remarksEdit. This is separate from
                        // fragment.remarks, which was copied into txnAmount above.
                        it.remarks = fragment.binding!!.remarksEdit.text.toString()
                    }

                    // If the fragment has lost its activity, onClick returns here with
                    // fragment.request already replaced but nothing sent.
                    val obj = VASInnerJson(
                        fragment.activity ?: return,
                        BaseRequest.SubAction.DonationService,
                        BaseRequest.Action.DonationService
                    )
                    val donationRequest = fragment.request!!
                    // json is the base envelope. inputParam is filled first and attached to it
                    // only at the end of the try block.
                    val json = obj.baseJson
                    obj.inputParam = JSONObject()
                    obj.inputParam!!.apply {
                        try {
                            put(
                                "entityId",
                                "entityId"
                            )
                            put("language", "en_US")
                            // Mobile number and customer id are read decrypted from UserInfoData
                            // under the keys FKDC and THMD.
                            put(
                                "mobileNo",
                                UserInfoData.getInstance()!!
                                    .readDecryptedString("FKDC")
                            )
                            put(
                                "customerId",
                                UserInfoData.getInstance()!!
                                    .readDecryptedString("THMD")
                            )
                            put("accountno", donationRequest.accountno)
                            put(
                                "txnAmount",
                                donationRequest.txnAmount
                            )
                            put("channelName", "MBANKING")
                            // credData was set from the password field's toString(), so it is
                            // non-null here.
                            put(
                                "credData",
                                EncryptionUtils.encrypt(donationRequest.credData!!)
                            )
                            put(
                                "donationType",
                                donationRequest.donationType
                            )
                            put(
                                "institution",
                                donationRequest.institution
                            )
                            // The customer name is looked up from the account number through
                            // UserModel and is not kept on the model.
                            put(
                                "customerName",
                                UserModel.getInstance()!!
                                    .getCustomerNameBasedOnAccountNo(donationRequest.accountno)
                            )
                            put(
                                "address1",
                                donationRequest.address1
                            )
                            put(
                                "address2",
                                donationRequest.address2
                            )
                            // City and state merge into one field: city Pune and state MH give
                            // "Pune, MH", and the empty defaults give ", ".
                            put(
                                "address3",
                                "${donationRequest.city}, ${donationRequest.state}"
                            )
                            put(
                                "pinCode",
                                donationRequest.pinCode
                            )
                            put(
                                "phoneNumber",
                                donationRequest.phoneNumber
                            )
                            put(
                                "eMail",
                                donationRequest.eMail
                            )
                            put(
                                "accountType",
                                donationRequest.accountType
                            )
                            put(
                                "remarks",
                                donationRequest.remarks
                            )
                            put(
                                "device",
                                InnerJsonHandler.buildDeviceJson(obj.context)
                            )
                            json!!.put("entityId", "CBI")
                            json.put("inputParam", obj.inputParam)
                        } catch (e: JSONException) {
                            // A JSONException is reported through appendErrorAndReport with the
                            // tag CENT, and the send below still runs whenever baseJson is
                            // non-null.
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                    }
                    if (json != null) fragment.sendRequest(
                        fragment.activity,
                        json,
                        fragment.getString(R.string.please_wait),
                        "DonationRequest"
                    )
                }
            }
        }
    }
}
