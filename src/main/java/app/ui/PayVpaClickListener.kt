/*
 * Click handler for the pay-by-VPA screen: it keeps no state of its own and reads everything from
 * the PayUsingVPA fragment's binding and from the shared UserModel UPI list. The spinner's
 * selected position is used as an index into UserModel's upiList, so the spinner items must be in
 * the same order as that list. One branch builds a balance-enquiry JSON request and passes it to
 * the fragment's sendRequest. The other checks the form fields in a fixed order, shows the first
 * failure, and on success packs the entered details into a Bundle for a ConfirmationFragment.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.upi.fragments.PayUsingVPA
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.ArrayList
import org.json.JSONObject
import unnamed.UiHelpers.getUserInfoValue

/**
 * The action code is fixed when the listener is built; any value other than 0 runs the
 * validate-and-confirm branch.
 */
class PayVpaClickListener(private val fragment: PayUsingVPA, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0: balance enquiry for the selected account; otherwise validate input and open the confirmation screen
        when (this.action) {
            0 -> {
                // If nothing is selected, the click does nothing and shows no message.
                if (fragment.binding!!.fromVpaSpinner != null && fragment.binding!!.fromVpaSpinner.selectedItem != null) {
                    // The selected spinner position picks the account number from upiList; the
                    // request is built for the balance-enquiry action and sub-action.
                    val `object`: JSONObject = DashboardInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.BalanceEnquiryService,
                        BaseRequest.Action.BalanceEnquiryService
                    ).buildAccountFlagRequest(
                        getUserInfoValue(
                            UserInfoData.Companion,
                            "FKDC"
                        ),
                        UserModel.getInstance()!!.upiList!![fragment.binding!!.fromVpaSpinner.selectedItemPosition].accountNo,
                        "0"
                    )!!
                    // The last argument repeats the service name used to build the request, and
                    // the please-wait string is passed along with it.
                    fragment.sendRequest(
                        fragment.activity,
                        `object`,
                        fragment.getString(R.string.please_wait),
                        "BalanceEnquiryService"
                    )
                }

            }

            else -> {
                // Each branch of the nested checks assigns this exactly once, and it stays empty
                // only when every check passes.
                val string: String
                var valid = false

                // The checks run from the outside in, and the first one that fails decides the
                // message. For example, an empty amount fails isValidNumber and gives "Please
                // enter valid amount.", even if the VPA is also empty.
                if (fragment.binding!!.fromVpaSpinner != null
                    && !fragment.binding!!.fromVpaSpinner.selectedItem?.toString().isNullOrEmpty()
                ) {
                    if (Utilities.isValidNumber(fragment.binding!!.amountInput.text.toString())) {
                        // Amounts that parse but are zero or negative, such as "0" or "-5", get
                        // the same message as amounts that do not parse.
                        if (fragment.binding!!.amountInput.text.toString().toDouble() > 0) {
                            if (fragment.binding!!.beneficiaryVpaInput != null && !fragment.binding!!.beneficiaryVpaInput.text.toString()
                                    .isEmpty()
                            ) {
                                if (!fragment.binding!!.upiPinInput.text.isNullOrBlank()) {
                                    // Only the length of the PIN is checked here, so "123" is
                                    // rejected while any four or more characters pass.
                                    if (fragment.binding!!.upiPinInput.text!!.length < 4) {
                                        string = "Please enter valid UPI PIN."
                                    } else {
                                        valid = true
                                        string = ""
                                    }
                                } else {
                                    string = "Please enter valid UPI PIN."
                                }
                            } else {
                                string = "Please enter valid beneficiary VPA."
                            }
                        } else {
                            string = "Please enter valid amount."
                        }
                    } else {
                        string = "Please enter valid amount."
                    }
                } else {
                    string = "Please select From VPA"
                }

                // Because string is blank only on success, every failed check shows exactly one
                // message.
                if (string.isNotBlank()) {
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, string)
                }

                if (valid) {

                    val args = Bundle()
                    val confirmationList = ArrayList<ConfirmationModel>()

                    // The payee name is not validated and is copied as it is displayed.
                    val payeeName = fragment.binding!!.payeeNameText.text.toString()
                    confirmationList.add(ConfirmationModel("Payee Name", payeeName))

                    val toVpa = fragment.binding!!.beneficiaryVpaInput.text.toString()
                    confirmationList.add(ConfirmationModel("To VPA", toVpa))

                    // Uses the same position-to-upiList lookup as the balance branch.
                    val payerName =
                        UserModel.getInstance()!!.upiList!![fragment.binding!!.fromVpaSpinner.selectedItemPosition].custName
                    confirmationList.add(ConfirmationModel("Payer Name", payerName))

                    val fromVpa = fragment.binding!!.fromVpaSpinner.selectedItem.toString()
                    confirmationList.add(ConfirmationModel("From VPA", fromVpa))

                    // Formats to two decimals in the default locale, so "12.5" becomes "12.50".
                    val amount =
                        String.format("%.2f", fragment.binding!!.amountInput.text.toString().toDouble())
                    confirmationList.add(ConfirmationModel("Amount", amount))

                    // The remark is optional and can be an empty entry in the list.
                    val remark = fragment.binding!!.remarkInput.text.toString()
                    confirmationList.add(ConfirmationModel("Remark", remark))

                    // The rows are stored under the key ConfirmationList, in the order they were
                    // added.
                    args.putParcelableArrayList("ConfirmationList", confirmationList)

                    // The new ConfirmationFragment is built from the fragment's baseFragment and
                    // is placed into R.id.container with these args.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.baseFragment!!),
                        R.id.container, args
                    )
                }

            }

        }
    }
}
