/*
 * Handles the two buttons of the pay-by-account-and-IFSC screen. Both paths read the VPA spinner,
 * and its selected position is used as an index into UserModel.instance.upiList, so the spinner
 * entries must follow that list's order. Action 0 builds a balance enquiry request for that
 * account and passes it to the fragment's sendTransferRequest. Other actions check the form. When
 * every check passes, they pack the payee, payer and amount rows into a bundle and load a
 * ConfirmationFragment into the container.
 */
package app.ui

import unnamed.UiHelpers
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.upi.fragments.PayUsingAccIFSC
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.regex.Pattern

// action 0 requests the balance of the selected VPA account, any other value validates and confirms the payment
class PayIfscClickListener(val fragment: PayUsingAccIFSC,val action:Int) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                // Nothing is sent when the spinner has no selection.
                if(fragment.binding!!.vpaSpinner!=null && fragment.binding!!.vpaSpinner.selectedItem!=null) {
                    val pos = fragment.binding!!.vpaSpinner.selectedItemPosition
                    // The account number is taken from the upiList entry at the spinner position.
                    val result = DashboardInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.BalanceEnquiryService,
                        BaseRequest.Action.BalanceEnquiryService
                    ).buildAccountFlagRequest(UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC"),UserModel.instance!!.upiList!![pos].accountNo,"0")
                    fragment.sendTransferRequest(fragment.activity,result!!,fragment.getString(R.string.please_wait),"BalanceEnquiryService")
                }

            }
            else->{
                // The checks run from top to bottom, and the first one that fails supplies the
                // message, while an empty string means every check passed. The account number may
                // be 1 to 18 characters long. The IFSC must be exactly 11 characters and must also
                // match four capital letters, a zero, then six capital letters or digits. For
                // example, "ABCD0123456" passes, but "abcd0123456" gets through the length check
                // and fails the pattern check. The amount must be numeric and above zero, so "0"
                // fails. The UPI PIN must have at least four characters.
                val msg = if (fragment.binding!!.vpaSpinner.selectedItem?.toString().isNullOrEmpty()) {
                    "Please select from VPA"
                } else if (ViewInflater.getTextLength(fragment.binding!!.accountNumberInput) == 0) {
                    "Please enter valid account number."
                } else if (ViewInflater.getTextLength(fragment.binding!!.accountNumberInput) > 18) {
                    "Please enter valid 18-digit account number."
                } else if (ViewInflater.getTextLength(fragment.binding!!.ifscInput) == 0) {
                    "Please enter IFSC."
                } else if (ViewInflater.getTextLength(fragment.binding!!.ifscInput) != 11) {
                    "Please enter valid 11-digit IFSC."
                } else if(!Utilities.isNumeric(fragment.binding!!.amountInput.text.toString()) || !(fragment.binding!!.amountInput.text.toString().toDouble()>0.0)) {
                    "Please enter valid amount."
                }else if(fragment.binding!!.upiPinInput.text.isNullOrBlank() || fragment.binding!!.upiPinInput.text.length<4){
                    "Please enter valid UPI PIN."
                }else if(!Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$").matcher(fragment.binding!!.ifscInput.text.toString()).matches()){
                    "Please enter valid IFSC."
                }else{
                    ""
                }
                // A non-blank message is shown to the user and stops the flow, so the confirmation
                // screen is reached only when msg is empty.
                if(msg.isNotBlank()){Utilities.showMessage(fragment.binding!!.root,fragment.activity,msg)}
                else {
                    val dataBundle = Bundle()
                    val list = ArrayList<ConfirmationModel>()
                    list.add(ConfirmationModel("Payee Account Number", fragment.binding!!.accountNumberInput.text.toString()))
                    list.add(ConfirmationModel("Payee IFSC", fragment.binding!!.ifscInput.text.toString()))
                    // All three payer rows come from the upiList entry at the spinner position,
                    // following the same index rule as the balance request.
                    list.add(ConfirmationModel("Payer Name", UserModel.instance!!.upiList!![fragment.binding!!.vpaSpinner.selectedItemPosition].custName))
                    list.add(ConfirmationModel("Payer Account Number", UserModel.instance!!.upiList!![fragment.binding!!.vpaSpinner.selectedItemPosition].accountNo))
                    list.add(ConfirmationModel("Payer IFSC", UserModel.instance!!.upiList!![fragment.binding!!.vpaSpinner.selectedItemPosition].ifsc))
                    // The amount is formatted to two decimals, so an input of "150.5" is shown as
                    // "150.50".
                    list.add(ConfirmationModel("Amount", String.format("%.2f",fragment.binding!!.amountInput.text.toString().toDouble())))
                    list.add(ConfirmationModel("Remark", fragment.binding!!.remarkInput.text.toString()))
                    // The rows travel in the bundle under the key "ConfirmationList", and
                    // loadFragment is given that bundle along with the new fragment.
                    dataBundle.putParcelableArrayList("ConfirmationList", list)
                    // The ConfirmationFragment is created with the fragment's dialogTarget and
                    // placed in R.id.container.
                    MyFragmentManager.loadFragment(fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.dialogTarget!!), R.id.container, dataBundle)
                }
            }

        }
    }
}
