/*
 * A single View.OnClickListener serves six unrelated click actions. The integer type, fixed at
 * construction, picks the branch, and the three constructor objects are cast to the types that
 * branch expects. Branch 0 checks ECOM and MOTO amounts against the card's domestic or
 * international limits before calling submitLimit. Branches 1 and 2 require a transaction password
 * of at least eight characters before sending a validation or deregister request. Branch 3 sends a
 * nominee-refusal request, branch 4 records an account selection, branch 5 opens registration from
 * login, and any other type sends an SMS from the chosen SIM. If the arguments don't match the
 * type, a cast throws ClassCastException on click.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.hamburgernavigation.adapters.MMIDGenerationAdapter
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDAccountItemListener
import com.zaltelin.centralbank.hamburgernavigation.model.MMIDAccountModel
import com.zaltelin.centralbank.registration.RegistrationActivity
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import app.ui.DispatchRunnable
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import app.ui.ViewInflater

// Shared click listener; `type` selects which screen action the three captured objects belong to.
class DialogActionClickListener(val first: Any?, val second: Any?, val type: Int, val third: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val tvErrorMsg = first as TextView
                val limit = second as ManageVirtualDebitCardLimit
                val spnTxnType = third as Spinner
                // Any earlier error is hidden first, so a message stays visible only when this
                // click finds a new violation.
                tvErrorMsg.visibility = View.GONE
                // An empty ECOM field stops here with a toast; the MOTO field has no emptiness
                // check, and an empty or non-numeric MOTO parses to 0 below.
                if (ViewInflater.getTextLength(limit.edt_ecom) == 0) {
                    Utilities.showToast(limit.requireContext(), "Please enter a valid amount. Amount cannot be empty.")
                } else if (spnTxnType.selectedItem.toString().equals("Domestic", ignoreCase = true)) {
                    // Non-numeric entries and missing or non-numeric card limits both become 0, so
                    // with no domestic ECOM limit any positive amount fails. For example, 5000
                    // against a limit of 3000 shows the error, while 3000 against 3000 passes.
                    val ecomAmount = limit.edt_ecom.text.toString().toIntOrNull() ?: 0
                    val ecomLimit = limit.cardModel?.domesticEcomFundTransferProductLimit?.toIntOrNull() ?: 0
                    if (ecomAmount > ecomLimit) {
                        tvErrorMsg.text = "Domestic Limit Exceeds, Limit of ECOM is " + limit.cardModel?.domesticEcomFundTransferProductLimit
                        tvErrorMsg.visibility = View.VISIBLE
                    } else {
                        val motoAmount = limit.edt_moto.text.toString().toIntOrNull() ?: 0
                        // MOTO may not exceed the ECOM amount, so ECOM 2000 with MOTO 2500 fails
                        // here even if 2500 is under the MOTO card limit. The checks run in order
                        // (ECOM limit, MOTO against ECOM, MOTO limit) and only the first failure
                        // is shown.
                        if (motoAmount > (limit.edt_ecom.text.toString().toIntOrNull() ?: 0)) {
                            tvErrorMsg.text = "Limit of Moto must be less than or equal to Ecom <=" + (limit.edt_ecom.text.toString().toIntOrNull() ?: 0)
                            tvErrorMsg.visibility = View.VISIBLE
                        } else {
                            val motoValue = limit.edt_moto.text.toString().toIntOrNull() ?: 0
                            // A missing or non-numeric domestic MOTO limit counts as 0, as for
                            // ECOM.
                            if (motoValue > (limit.cardModel?.domesticMOTOProductLimit?.toIntOrNull() ?: 0)) {
                                tvErrorMsg.text = "Domestic Limit Exceeds, Limit of Moto is " + limit.cardModel?.domesticMOTOProductLimit
                                tvErrorMsg.visibility = View.VISIBLE
                            } else {
                                // This is reached only when all three checks pass; the error text
                                // is cleared and both fields go to submitLimit with code D and a
                                // state code that buildStateCode derives from them.
                                tvErrorMsg.text = ""
                                val edtEcom = limit.edt_ecom
                                val edtMoto = limit.edt_moto
                                limit.submitLimit(edtEcom, edtMoto, "D", ManageVirtualDebitCardLimit.buildStateCode(edtEcom, edtMoto))
                            }
                        }
                    }
                } else {
                    // These are the same three checks as the domestic path, in the same order, but
                    // against the international limits from cardModel.
                    val ecomAmount = limit.edt_ecom.text.toString().toIntOrNull() ?: 0
                    val ecomLimit = limit.cardModel?.internationalEcomFundTransferProductLimit?.toIntOrNull() ?: 0
                    if (ecomAmount > ecomLimit) {
                        tvErrorMsg.text = "International Limit Exceeds, Limit of ECOM is " + limit.cardModel?.internationalEcomFundTransferProductLimit
                        tvErrorMsg.visibility = View.VISIBLE
                    } else {
                        val motoAmount = limit.edt_moto.text.toString().toIntOrNull() ?: 0
                        if (motoAmount > (limit.edt_ecom.text.toString().toIntOrNull() ?: 0)) {
                            tvErrorMsg.text = "Limit of Moto must be less than or equal to Ecom <=" + (limit.edt_ecom.text.toString().toIntOrNull() ?: 0)
                            tvErrorMsg.visibility = View.VISIBLE
                        } else {
                            val motoValue = limit.edt_moto.text.toString().toIntOrNull() ?: 0
                            // A missing or non-numeric international MOTO limit counts as 0, as
                            // for ECOM.
                            if (motoValue > (limit.cardModel?.internationalMOTOProductLimit?.toIntOrNull() ?: 0)) {
                                tvErrorMsg.text = "International Limit Exceeds, Limit of Moto is " + limit.cardModel?.internationalMOTOProductLimit
                                tvErrorMsg.visibility = View.VISIBLE
                            } else {
                                tvErrorMsg.text = ""
                                val edtEcom = limit.edt_ecom
                                val edtMoto = limit.edt_moto
                                limit.submitLimit(edtEcom, edtMoto, "I", ManageVirtualDebitCardLimit.buildStateCode(edtEcom, edtMoto))
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                val text = first as EditText
                val fragment = second as ManageVirtualDebitCardFragment
                val dialog = third as Dialog
                val input = text.text
                // Length is counted on the raw text, so eight characters that include leading or
                // trailing spaces pass, as long as the text is not all blank.
                if (input != null && !input.isBlank() && text.text.length >= 8) {
                    val tpin = UiHelpers.getText(text)
                    val activity = fragment.activity
                    // The TPIN is the first argument of buildServiceRequest with an empty second
                    // argument. Activity and requestJson are force-unwrapped, so a fragment with
                    // no activity throws before the dialog closes.
                    val requestJson = RegistrationInnerJson(fragment.activity!!, BaseRequest.SubAction.ValidateTpin, BaseRequest.Action.ValidateTpin).buildServiceRequest(tpin, "")
                    val message = fragment.getString(R.string.validating_tpin_please_wait)
                    fragment.sendRequest(activity!!, requestJson!!, message, "ValidateTPIN")
                    // The dialog closes only after the request is handed to sendRequest; on
                    // invalid input it stays open and a snackbar is shown on the fragment's root
                    // view.
                    dialog.dismiss()
                } else {
                    Utilities.showSnackbar(fragment.binding!!.root, fragment.activity, "Please enter valid Transaction Password.")
                }
                return
            }
            2 -> {
                val text = first as EditText
                val activity = second as DashBoardNavigationActivity
                val dialog = third as Dialog
                val input = text.text
                if (input != null && !input.isBlank() && text.text.length >= 8) {
                    // The password is trimmed only here, after the length check above counted the
                    // untrimmed text.
                    val tpin = text.text.toString().trim()
                    val json = DashboardInnerJson(activity, BaseRequest.SubAction.deregister, BaseRequest.Action.deregister)
                    val request = json.request
                    // A fresh inputParam is stored on json and then filled through
                    // json.inputParam, so both names refer to the same object.
                    val inputParam = JSONObject()
                    json.inputParam = inputParam
                    try {
                        inputParam.put("language", "en_US")
                        // The mobile number is read decrypted from UserInfoData under the FKDC
                        // key, while the password itself goes only as encrypted credData.
                        json.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        json.inputParam!!.put("channelName", "MBANKING")
                        json.inputParam!!.put("entityId", "CBI")
                        json.inputParam!!.put("credData", EncryptionUtils.encrypt(tpin))
                        json.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(json.context))
                        json.inputParam!!.put("channelName", "MBANKING")
                        // inputParam is attached to the request after all its fields are set. If a
                        // JSONException is thrown part-way, it is reported and execution still
                        // falls through to sendRequest and dismiss.
                        request!!.put("inputParam", json.inputParam)
                    } catch (e: JSONException) {
                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                    }
                    activity.sendRequest(activity, request, activity.getString(R.string.please_wait), "DeRegister")
                    dialog.dismiss()
                } else {
                    Utilities.showToast(activity, "Please enter valid Transaction Password.")
                }
                return
            }
            3 -> {
                // The list is read without any per-element cast; joinToString below uses each
                // element's toString.
                val selectedNomineeAccList = first as ArrayList<*>
                val activity = second as DashBoardNavigationActivity
                val dialog = third as Dialog
                val model = AddNomineeRequestModel()
                // accountno stays unset when no account is selected; otherwise the entries are
                // joined with a pipe, so [A1, A2] becomes A1|A2.
                if (!selectedNomineeAccList.isEmpty()) {
                    model.accountno = selectedNomineeAccList.joinToString("|")
                }
                // This flag is sent below as tranIdentifierFlag, alongside the joined account
                // numbers.
                model.nomineeFlagReq = "R"
                val json = VASInnerJson(activity, BaseRequest.SubAction.AddNomineeService, BaseRequest.Action.AddNomineeService)
                val request = json.request
                val inputParam = JSONObject()
                json.inputParam = inputParam
                try {
                    inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    json.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    json.inputParam!!.put("entityId", "CBI")
                    json.inputParam!!.put("language", "en_US")
                    json.inputParam!!.put("accountno", model.accountno)
                    json.inputParam!!.put("tranIdentifierFlag", model.nomineeFlagReq)
                    request!!.put("inputParam", json.inputParam)
                    // entityId is written both inside inputParam and at the request's top level.
                    request.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                // No input check gates this branch, so the request is sent and the dialog
                // dismissed on every click, even with an empty selection.
                activity.sendRequest(activity, request, activity.getString(R.string.please_wait), "RefuseNomineeReminder")
                dialog.dismiss()
                return
            }
            4 -> {
                val adapter = first as MMIDGenerationAdapter
                val holder = second as MMIDGenerationAdapter.ViewHolder
                val model = third as MMIDAccountModel
                // The adapter records the clicked row's current position even when no item
                // listener is set.
                adapter.selectedPosition = holder.adapterPosition
                val listener = adapter.itemClickListener
                if (listener != null) {
                    // The listener must be an MMIDAccountItemListener to reach its fragment. That
                    // fragment takes the model as selectedAccount, then DispatchRunnable with code
                    // 11 is posted to the recycler view, so it runs after this click handler
                    // returns.
                    val fragment = (listener as MMIDAccountItemListener).fragment
                    fragment.selectedAccount = model
                    val binding = fragment.binding!!
                    binding.recyclerView.post(app.ui.DispatchRunnable(fragment, 11))
                }
                return
            }
            5 -> {
                // The dialog may be null; the ?. call below then skips dismiss while navigation
                // still happens.
                val dialog = first as BottomSheetDialog?
                val fragment = second as LoginFragment
                val setTpin = third as String?
                dialog?.dismiss()
                val intent = Intent(fragment.activity, RegistrationActivity::class.java)
                // The extras tell RegistrationActivity it was opened from LoginFragment and carry
                // the possibly null set_tpin string.
                intent.putExtra("parent_activity", "LoginFragment")
                intent.putExtra("set_tpin", setTpin)
                fragment.startActivity(intent)
                return
            }
            else -> {
                // Any type outside 0 to 5, including negative values, lands here.
                val selectedSimIndex = first as Ref.IntRef
                val helper = second as MMIDSMSHelper
                val selectSmsBottomSheetDialog = third as BottomSheetDialog
                // A value of -1 in the shared IntRef means no SIM has been chosen; the sheet stays
                // open and a toast asks for a selection.
                if (selectedSimIndex.element == -1) {
                    val activity = helper.context as AppCompatActivity
                    Utilities.showToast(activity, "Please select any sim to proceed.")
                } else {
                    selectSmsBottomSheetDialog.dismiss()
                    Utilities.logDebug("CENT", "RegisteredSIM : " + helper.registeredSim)
                    // The selected index picks an entry of subscriptionIds, which is converted
                    // through Number to an Int subscription id; true is passed as sendSms's second
                    // argument.
                    val subscriptionIds = helper.subscriptionIds!!
                    helper.sendSms((subscriptionIds[selectedSimIndex.element] as Number).toInt(), true)
                }
                return
            }
        }
    }
}
