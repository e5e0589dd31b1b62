/*
 * Collects a preferred name typed twice, checks it, stores it encrypted under the "PERF" key and
 * shows a success dialog. Navigation happens only once that dialog is dismissed, and its target
 * depends on the flowIdentifier argument read in onCreate. The order is onCreate (reads arguments
 * and sets selfFragment), then onCreateView (caches the fields and sets the toolbar), then onClick
 * on submit, then the dialog, then onDialogDismissed. The same flowIdentifier check also picks the
 * toolbar title.
 */
package com.zaltelin.centralbank.registration.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * A simple [Fragment] subclass.
 */
class RegistrationModeFragment : Fragment(), View.OnClickListener, SuccessDialogCallBack,
    CustomDialogClick {
    var submitButton: Button? = null
    var rootView: View? = null
    /**
     * Filled from the "flowIdentifier" argument; "LoginFragment" selects the credentials-recovery
     * path, while null or any other value selects the registration path.
     */
    var flowIdentifier: String? = null

    //preferred id variables
    var preferredName: String? = null
    var preferredIdField: TextInputEditText? = null
    var confirmPreferredField: TextInputEditText? = null
    /**
     * Set to this in onCreate and handed to showSuccessDialog as its callback, so dismissal comes
     * back to onDialogDismissed here.
     */
    var selfFragment: RegistrationModeFragment? = null
    /**
     * The dialog's button callbacks do nothing here; only dismissal triggers navigation.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * On the "LoginFragment" path it returns to LoginActivity and finishes the current activity;
     * otherwise it opens SetMpinFragment on the back stack.
     */
    override fun onDialogDismissed() {
        if (flowIdentifier != null && this.flowIdentifier == "LoginFragment") {
            val intent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task instead
            // of stacking a new copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            activity!!.finish()
        } else {
            // The value passed as "productSelected" is the one onClick just stored, read back
            // through decryption.
            val bundle = Bundle()
            bundle.putString(
                "productSelected",
                UserInfoData.getInstance()!!.readDecryptedString("PERF")
            )
            MyFragmentManager.replaceFragmentWithBackStack(
                activity?.supportFragmentManager!!,
                SetMpinFragment(), R.id.container, bundle
            )
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing one message. For
     * example, "abc" fails the length check with the same message as an empty field, while
     * "abcdefgh" against "abcdefgi" passes every length check and fails only the match.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.submitBTN) {
            // This flag stays true only if no branch below rejects the input.
            var val_preffered_id_field = true
            if (preferredIdField!!.text.toString().length == 0) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.empty_perferd_token)
                )
                val_preffered_id_field = false
            } else if (preferredIdField!!.text.toString().length < 8) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.empty_perferd_token)
                )
                val_preffered_id_field = false
            } else if (confirmPreferredField!!.text.toString().length == 0) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.empty_confirm_perferd_token)
                )
                val_preffered_id_field = false
            } else if (confirmPreferredField!!.text.toString().length < 8) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.empty_confirm_perferd_token)
                )
                val_preffered_id_field = false
            } else if (preferredIdField!!.text.toString() != confirmPreferredField!!.text.toString()) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.set_correct_perrferd)
                )
                val_preffered_id_field = false
            }
            if (val_preffered_id_field) {
                // The stored value is trimmed after validation, so "  abcdef" passes the
                // 8-character check and is stored as "abcdef".
                preferredName = preferredIdField!!.text.toString().trim()
                UserInfoData.getInstance()!!
                    .putEncryptedString("PERF", preferredName)
                // The dialog reports back to selfFragment; no navigation happens until the user
                // dismisses it.
                Utilities.showSuccessDialog(
                    activity!!,
                    selfFragment!!,
                    getString(R.string.str_preferred_name_set_successfull),
                    "Ok"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
        if (arguments != null) {
            // This is read only when arguments exist; otherwise flowIdentifier stays null and the
            // registration path is used.
            flowIdentifier = arguments!!.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mode_registration, container, false)
        submitButton = rootView?.findViewById(R.id.submitBTN)
        preferredIdField = rootView?.findViewById(R.id.et_perfred_id)
        confirmPreferredField = rootView?.findViewById(R.id.et_confirm_perferrd)
        // The casts below require the host to be an AppCompatActivity; the toolbar becomes its
        // action bar with Up navigation shown.
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (flowIdentifier != null && this.flowIdentifier == "LoginFragment") {
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Forgot Credentials"
        } else {
            (activity as AppCompatActivity?)!!.supportActionBar!!.title =
                resources.getString(R.string.registration)
        }

        submitButton?.setOnClickListener(this)
        return rootView
    }
}
