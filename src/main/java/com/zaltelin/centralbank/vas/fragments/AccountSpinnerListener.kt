/*
 * Reacts to a choice in the fragment's account spinner. It records the chosen account, splits its
 * customer name into the title, first name and last name fields, then posts a FetchAddress request
 * whose reply AplyPPFVASFragment.onResponse handles. Position 0 is the fragment's "Select"
 * placeholder, so choosing it clears the selection and the form instead.
 */
package com.zaltelin.centralbank.vas.fragments

import android.view.View
import android.widget.AdapterView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson

/**
 * Listener for account spinner selection.
 */
class AccountSpinnerListener(
    private val fragment: AplyPPFVASFragment,
    private val accountListRef: ArrayList<AccountModel>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position > 0) {
            // accountListRef must be the list backing the spinner's adapter, so that a position
            // picks the same account the user saw.
            val selected = accountListRef[position]
            fragment.selectedAccount = selected
            // A null customerName throws here, after selectedAccount has already been set.
            val customerName = selected.customerName!!
            // The name is split on single spaces. "Mr. John A Smith" gives four parts, so the
            // fields become "Mr", "John" and "Smith", and "A" is dropped. "Ms. Jane Doe" gives
            // three parts that map one to one.
            val parts = customerName.split(" ")
            // Split the customer name into title, first name and last name
            if (parts.size > 3) {
                // Only dots are stripped from the title, and any words after the fourth are
                // ignored.
                fragment.binding!!.edtTitle.setText(parts[0].replace(".", "").trim())
                fragment.binding!!.edtFirstName.setText(parts[1].trim())
                fragment.binding!!.edtLastName.setText(parts[3].trim())
            } else if (parts.size == 3) {
                fragment.binding!!.edtTitle.setText(parts[0].replace(".", "").trim())
                fragment.binding!!.edtFirstName.setText(parts[1].trim())
                fragment.binding!!.edtLastName.setText(parts[2].trim())
            } else {
                // With fewer than three words the name fields are cleared, and the address
                // is still fetched.
                fragment.binding!!.edtTitle.setText("")
                fragment.binding!!.edtFirstName.setText("")
                fragment.binding!!.edtLastName.setText("")
                Utilities.showToast(fragment.context, fragment.getString(R.string.user_details_not_found))
            }
            // Call fetch address service
            val activity = fragment.activity
            if (activity != null) {
                val request = VASInnerJson(
                    activity,
                    BaseRequest.SubAction.FetchAddressService,
                    BaseRequest.Action.FetchAddressService
                ).buildCheckRequest()
                // If buildCheckRequest returns null, nothing is sent and no message appears.
                if (request != null) {
                    val dialogMsg = fragment.getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(activity)) {
                        val instance = VolleyRequestQueue.getInstance(activity)
                        if (instance != null) {
                            // The fragment fills both listener arguments. The "FetchAddress" tag
                            // is what onResponse matches to send the reply to
                            // handleAddressResponse.
                            instance.postRequest(
                                fragment.activity, fragment.binding!!.root,
                                fragment, fragment,
                                "FetchAddress", dialogMsg, request
                            )
                        }
                    } else {
                        // When offline, no request is made. The dialog calls back into the
                        // fragment, whose "Cancel" leaves the screen.
                        Utilities.showCustomDialog(
                            fragment.context!!,
                            fragment.callbackFragment!!,
                            fragment.resources.getString(R.string.str_connection_failed),
                            ErrorDialogTag.NetworkError,
                            "Retry", "Cancel"
                        )
                    }
                }
            }
        } else {
            // The placeholder clears the account and every name and address field, but canProceed
            // keeps whatever the last address reply set.
            fragment.selectedAccount = null
            fragment.clearAddressFields()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
