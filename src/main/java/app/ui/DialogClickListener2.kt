/*
 * Handles the confirm click of two input dialogs, and the constructor used fixes kind, which picks
 * the branch in onClick and how the untyped fields are cast back. Kind 0 checks an OTP, closes the
 * dialog and has the profile fragment send an OTP validation request built from the OTP and the
 * stored string. Kind 1 copies the typed remarks into the passbook fragment and reports a negative
 * click with the stored tag.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.fragment.CustomerProfileFragment
import com.zaltelin.centralbank.hamburgernavigation.RemarksClick
import com.zaltelin.centralbank.hamburgernavigation.fragments.LandscapeMpassbookFragment
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities

class DialogClickListener2 : View.OnClickListener {
    /**
     * Is 0 for the profile OTP dialog and 1 for the passbook remarks dialog. It is set only by the
     * constructors and read by onClick to choose its casts.
     */
    val kind: Int
    val input: EditText
    val dialog: Dialog
    /**
     * Typed Any because kind 0 stores a Context and kind 1 stores the passbook fragment. onClick
     * casts it back by kind.
     */
    val source: Any
    val callback: CustomDialogClick
    /**
     * Holds a String for kind 0, passed as the second argument of buildOtpRequest, and an
     * ErrorDialogTag for kind 1.
     */
    val extra: Any

    // OTP dialog of the customer profile screen
    constructor(
        input: EditText,
        source: Context,
        dialog: Dialog,
        callback: CustomerProfileFragment,
        extra: String
    ) {
        this.kind = 0
        this.input = input
        this.source = source
        this.dialog = dialog
        this.callback = callback
        this.extra = extra
    }

    // Remarks dialog of the landscape passbook screen
    constructor(
        input: EditText,
        dialog: Dialog,
        source: LandscapeMpassbookFragment,
        callback: LandscapeMpassbookFragment,
        extra: Constants.ErrorDialogTag
    ) {
        this.kind = 1
        this.input = input
        this.dialog = dialog
        this.source = source
        this.callback = callback
        this.extra = extra
    }

    override fun onClick(v: View?) {
        if (kind == 0) {
            val context = source as Context
            val fragment = callback as CustomerProfileFragment
            val rrn = extra as String
            // Blank input, or a length below 6 by ViewInflater.getTextLength, shows a toast and leaves
            // the dialog open for another try.
            if (input.text.toString().trim()
                    .isEmpty() || ViewInflater.getTextLength(input) < 6) {
                Utilities.showToast(context, "OTP should not empty or invalid")
            } else {
                // The dialog closes before the request is built, so a null activity or a null json
                // below ends the click with the dialog gone and nothing sent.
                dialog.dismiss()
                val OTP = input.text.toString().trim()
                if (fragment.activity != null) {
                    val json = RegistrationInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.OTPValidation,
                        BaseRequest.Action.OTPValidation
                    )
                        .buildOtpRequest(OTP, rrn)
                    if (json != null) fragment.sendRequest(
                        fragment.activity!!,
                        json,
                        (fragment.getString(R.string.please_wait)),
                        "OTPValidation"
                    )
                }
            }
        } else {
            // This local hides the callback field: it is source cast to RemarksClick, and the cast
            // throws if source is not one. The field itself is still used below for
            // onNegativeClick.
            val callback = source as RemarksClick
            val tag = extra as Constants.ErrorDialogTag
            // Empty input keeps the dialog open, yet the remarks are still written and
            // onNegativeClick still runs with the tag.
            if (input.text.toString() != "") {
                dialog.dismiss()
            }
            (callback as LandscapeMpassbookFragment).remarks = input.text.toString()
            this.callback.onNegativeClick(tag)
        }
    }
}
