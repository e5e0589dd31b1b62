/*
 * Lets the user apply for a solvency certificate by entering an amount, picking a document through
 * the system picker and typing a transaction password, then confirming and sending the request.
 * The submit button runs isValidData, which checks the inputs and stores the finished request JSON
 * in cachedValue. It then opens a ConfirmationDialog with this fragment as host; a positive answer
 * reaches onProceed, which shows a progress dialog and sends cachedValue one second later under
 * the tag "ApplySolvencyCertificate". onResponse or onErrorResponse then dismisses the progress
 * dialog and shows either a success fragment or an error. isValidData must succeed before
 * onProceed runs, because onProceed reads cachedValue with !!.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import app.ui.DispatchingCallback
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModel.Fields.APPLICATION_AMOUNT
import com.zaltelin.centralbank.common.model.SuccessModel.Fields.DATE_AND_TIME
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentApplySolvencyCertificateBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.IndianCurrency
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Acts as the error-dialog, confirmation, success-screen and Volley callback target for its own
 * flow, so every reply lands back in this instance.
 */
class ApplySolvencyCertificateFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject?>, CustomDialogClick,
    SuccessFragmentButtonClick, ConfirmationProceed {

    var binding: FragmentApplySolvencyCertificateBinding? = null
    /**
     * Set to this in onCreate and passed to Utilities.showErrorDialog as the CustomDialogClick
     * target.
     */
    var errorDialogHost: ApplySolvencyCertificateFragment? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The serialized request built by isValidData; onProceed parses it back into a fresh
     * JSONObject for each send.
     */
    var cachedValue: String? = null
    /** The picked certificate document, Base64 (DispatchingCallback 22 sets it). */
    var documentBase64: String? = null
    /**
     * Text shown in tvWords; it is reset to empty on every edit and stays empty when the amount
     * contains a decimal point.
     */
    var formattedAmount: String? = null
    /**
     * Set to this in onCreate and handed to ConfirmationDialog.newInstance as the host that
     * implements ConfirmationProceed.
     */
    var hostFragment: ApplySolvencyCertificateFragment? = null
    /**
     * Set to this in onCreate and used as the success fragment's buttonClickListener, so
     * success-screen buttons reach onButtonClick.
     */
    private var successHostFragment: ApplySolvencyCertificateFragment? = null
    /**
     * Non-null only while a request is in flight; onProceed creates one only when this is null,
     * and both response handlers clear it.
     */
    private var progressDialog: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogHost = this
        hostFragment = this
        successHostFragment = this

        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started; every picker result is handed to
        // DispatchingCallback(this, 22).
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 22).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The casts assume the host is an AppCompatActivity; any other host throws at the !!.
        binding = FragmentApplySolvencyCertificateBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!
            .setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(resources.getString(R.string.str_apply_solvency_certificate))
        binding!!.edtApplicationAmt.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Assigning a new array replaces any filters set from the layout, leaving
        // Utilities.amountFilter as the only one.
        binding!!.edtApplicationAmt.filters = arrayOf(Utilities.amountFilter)
        // Below API 18 the click does nothing, so no document can be picked there.
        binding!!.tvBrowse.setOnClickListener { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) findFile() }
        // Clearing documentBase64 makes isValidData reject the form until another document is
        // picked.
        binding!!.crossIM.setOnClickListener { binding!!.clSelectedDocument.visibility = View.GONE; documentBase64 = null }
        binding!!.edtApplicationAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amount = s.toString()
                formattedAmount = ""
                // Only whole numbers are formatted: "150000" goes to
                // IndianCurrency.getInCurrencyFormatINR, while "1500.50" leaves tvWords blank.
                if (amount.isNotEmpty() && !amount.contains(".", ignoreCase = true)) {
                    formattedAmount = IndianCurrency.getInCurrencyFormatINR(amount)
                }
                binding!!.tvWords.text = formattedAmount
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Any exception thrown during validation or while building the dialog is swallowed, so the
        // click then has no visible effect.
        binding!!.btnSubmit.setOnClickListener {
            try {
                if (isValidData) {
                    val message = getString(R.string.str_choose_transaction)
                    val params = ConfirmationDialogParams(
                        "",
                        "",
                        message,
                        getString(R.string.proceed),
                        getString(R.string.cancel),
                        "",
                        requireView()
                    )
                    // This fragment implements ConfirmationProceed and is passed as the dialog's
                    // host.
                    ConfirmationDialog.newInstance(hostFragment, params)
                        .show(requireActivity().supportFragmentManager, "ConfirmationDialog")
                }
            } catch (e: Exception) {
            }
        }

        return binding!!.root
    }

    /**
     * Checks the amount, the picked document and the transaction password, then keeps the
     * SolvencyCert request for onProceed in cachedValue. The first failure is shown and stops.
     */
    private val isValidData: Boolean
        get() {
            // Checks run in a fixed order and only the first failure is shown: empty amount,
            // non-positive amount, missing document, then a password shorter than 8 characters.
            // For example "0.00" parses to 0f and is rejected, and text that does not parse
            // becomes 0f.
            val amount = binding!!.edtApplicationAmt.text.toString().trim { it <= ' ' }
            val tpin = binding!!.edtTransPass.text.toString().trim()
            val message = when {
                TextUtils.isEmpty(amount) -> "Please enter application amount"
                (amount.toFloatOrNull() ?: 0f) <= 0f -> "Please enter valid application amount"
                documentBase64.isNullOrEmpty() || TextUtils.isEmpty(binding!!.tvSelectedFileName.text.toString()) -> "Please browse and select the document"
                tpin.length < 8 -> getString(R.string.empty_tpin)
                else -> null
            }
            if (message != null) {
                Utilities.showSnackBar(binding!!.root, activity, message)
                return false
            }
            // Connectivity is checked only after the inputs pass, so no request is built while
            // offline.
            if (!Utilities.isNetworkAvailable(activity)) {
                Utilities.showErrorDialog(activity, errorDialogHost, getString(R.string.str_connection_failed),
                    ErrorDialogTag.NetworkError, "OK", "")
                return false
            }
            val json = HambugerInnerJson(activity, BaseRequest.SubAction.SolvencyCert, BaseRequest.Action.SolvencyCert)
            // If HambugerInnerJson yields no base request, validation fails without showing any
            // message.
            val request = json.requestJson ?: return false
            json.inputParam = JSONObject().apply {
                put("entityId", "CBI")
                put("language", "en_US")
                // Customer and mobile values are read from UserInfoData by key and decrypted.
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                // Only the first CASA account is used; with no account the value is null, and
                // Android's JSONObject.put then removes the key.
                put("accountNo", UserModel.getInstance()?.getCASAAccountList()?.firstOrNull()?.accNum)
                put("amount", amount)
                put("fileName", binding!!.tvSelectedFileName.text.toString())
                put("document", documentBase64)
                // Only the encrypted password is placed in the request.
                put("credData", EncryptionUtils.encrypt(tpin))
                put("channelName", "MBANKING")
            }
            request.put("inputParam", json.inputParam)
            request.put("entityId", "CBI")
            // Storing the request as a string lets onProceed send a fresh parsed copy each time.
            cachedValue = request.toString()
            return true
        }

    private fun findFile() {
        val intent: Intent
        // Below KitKat any content type can be fetched; on newer versions OPEN_DOCUMENT is used,
        // and EXTRA_MIME_TYPES widens the PDF type to images, Word and PDF.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
        } else {
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.setType("application/pdf")
        }
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*",
                "application/msword", "application/pdf"
            )
        )
        // CATEGORY_OPENABLE limits results to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        resultLauncher!!.launch(intent)
    }

    //Error Response here
    override fun onErrorResponse(error: VolleyError?) {
        // Nulling the dialog lets the next onProceed create a new one.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // The message is stamped with the current time in dd-MM-yyyy HH:mm:ss format.
        val errorMessage =
            getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        Utilities.showErrorMessage(
            binding!!.root,
            activity,
            errorMessage
        )
    }

    //Success Response here
    override fun onResponse(response: JSONObject?) {
        try {
            var responseData = response
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
            // The payload may be wrapped in "data"; it is unwrapped one level.
            if (responseData!!.has("data")) {
                responseData = responseData.getJSONObject("data")
            }
            // Status "00" means success, and the success screen is shown only when the current
            // request's tag contains ApplySolvencyCertificate, ignoring case; otherwise nothing is
            // shown.
            if (responseData.has("status") && responseData.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ApplySolvencyCertificate", true)) {
                    showSuccessScreen(responseData)
                }
            } else {
                // Shows the server's "msg" text, or the generic string when there is no "msg".
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogHost!!,
                    responseData.optString("msg", getResources().getString(R.string.something_went_wrong)),
                    ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            // Any failure, including a null response or a missing field, is reported under "CENT"
            // instead of crashing.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    //right here we getting success value after success response
    private fun showSuccessScreen(responseData: JSONObject) {

        // Nothing is shown unless both responseParameter and rrn are present; a missing datetime
        // throws inside getString and ends up in onResponse's catch.
        if (responseData.has("responseParameter")) {
            val responseParam = responseData.getJSONObject("responseParameter")
            if (responseParam.has("rrn")) {
                val rrn = responseParam.getString("rrn")
                val dateTime = responseParam.getString("datetime")
                val message = responseData.optString("msg", "")
                val successWrapper = SuccessModelWrapper.instance
                val data: MutableList<SuccessModel.Data> = ArrayList()
                // The amount is read again from the field, so "2500" becomes 2500.0 before it goes
                // to Utilities.formatAmount.
                data.add(
                    SuccessModel.Data(
                        APPLICATION_AMOUNT,
                        Utilities.formatAmount(
                            binding!!.edtApplicationAmt.text.toString().trim()
                                .toDouble()

                        )
                    )
                )
                data.add(SuccessModel.Data(DATE_AND_TIME, dateTime))
                val successModel =
                    successWrapper.createSuccessCaseModel(message, rrn, true, false, false, data)
                val args = UiHelpers.successBundle(
                    "keySuccessData",
                    successModel,
                    "header",
                    "Request Submitted"
                )
                // Sharing is turned off on the success screen.
                args.putBoolean("SHOW_SHARE", false)
                val successFragment = NewCommonSuccessFragment()
                successFragment.buttonClickListener = successHostFragment!!
                // The success fragment is added to R.id.container and this fragment is hidden, not
                // removed.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    successFragment,
                    R.id.container,
                    args
                )
            }
        }
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {}

    /**
     * A negative answer does nothing; a positive one sends the request built by the last
     * successful validation.
     */
    override fun onProceed(isProceed: Boolean) {
        if (isProceed) {
            val hostActivity = requireActivity()
            val message = getString(R.string.please_wait)
            if (hostActivity != null) {
                // Skips the progress dialog when the activity is finishing or a dialog is already
                // showing, which prevents stacked dialogs.
                if (!requireActivity().isFinishing && progressDialog == null) {
                    progressDialog = CustomProgressDialog(requireContext(), message)
                    progressDialog!!.show()
                }
            }
            // The send waits 1000 ms on the main looper; its "ApplySolvencyCertificate" tag is the
            // one onResponse checks before showing the success screen.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                VolleyRequestQueue.getInstance(requireActivity())?.sendRequest(requireActivity(), binding!!.root, this, this,
                    "ApplySolvencyCertificate", "", JSONObject(cachedValue!!))
            }, 1000);
        }
    }

    /**
     * Closing the success dialog always returns to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateToHome(activity!!, "")
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {}

    /**
     * Only the HOME action navigates; every other tag is ignored.
     */
    override fun onButtonClick(tag: SuccessActionTag?) {
        when (tag) {
            SuccessActionTag.HOME -> Utilities.navigateToHome(activity!!, "")
            else -> {}
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
