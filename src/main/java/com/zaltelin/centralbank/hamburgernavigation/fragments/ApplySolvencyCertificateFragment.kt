package com.zaltelin.centralbank.hamburgernavigation.fragments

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

class ApplySolvencyCertificateFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject?>, CustomDialogClick,
    SuccessFragmentButtonClick, ConfirmationProceed {

    var binding: FragmentApplySolvencyCertificateBinding? = null
    var errorDialogHost: ApplySolvencyCertificateFragment? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var cachedValue: String? = null
    var formattedAmount: String? = null
    var hostFragment: ApplySolvencyCertificateFragment? = null
    private var successHostFragment: ApplySolvencyCertificateFragment? = null
    private var progressDialog: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three fields point to this fragment. It hosts the error dialogs, receives the
        // confirmation result and handles the success screen buttons.
        errorDialogHost = this
        hostFragment = this
        successHostFragment = this

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {

                val data = result.data
                data?.data?.let { selectedUri ->
                    binding!!.tvSelectedFile.text =
                        selectedUri.lastPathSegment.toString().substringAfterLast("/")
                    binding!!.clSelectedDoc.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApplySolvencyCertificateBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!
            .setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(resources.getString(R.string.str_apply_solvency_certificate))
        binding!!.edtApplicationAmt.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding!!.edtApplicationAmt.filters = arrayOf(Utilities.amountFilter)
        binding!!.tvBrowse.setOnClickListener { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) findFile() }
        binding!!.crossIM.setOnClickListener { binding!!.clSelectedDoc.visibility = View.GONE }
        binding!!.edtApplicationAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amount = s.toString()
                formattedAmount = ""
                // Only whole amounts get the words line. An amount with a decimal point, or an
                // empty field, clears tvWords. For example, "1500" is formatted and "1500.5"
                // leaves it blank.
                if (amount.isNotEmpty() && !amount.contains(".", ignoreCase = true)) {
                    formattedAmount = IndianCurrency.getInCurrencyFormatINR(amount)
                }
                binding!!.tvWords.text = formattedAmount
            }

            override fun afterTextChanged(s: Editable?) {}
        })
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
                    ConfirmationDialog.newInstance(hostFragment, params)
                        .show(requireActivity().supportFragmentManager, "ConfirmationDialog")
                }
            } catch (e: Exception) {
            }
        }

        return binding!!.root
    }

    private val isValidData: Boolean
        get() {
            Utilities.resetBackground(binding!!.root)
            val storedData = SharedPref(requireContext()).getUserData("")
            val encrypt = storedData!!.user
            val accountNumber = storedData.accountNumber
            val accountType = storedData.accountType
            //fetch and keep encrypted form to be added in a request packet
            val amount = binding!!.edtApplicationAmt.text.toString().trim { it <= ' ' }
            val message = ErrorMessageHelper()
            if (TextUtils.isEmpty(amount)) {
                binding!!.edtApplicationAmt.requestFocus()
                Utilities.showErrorAlert(message.validationEmptyApplicationAmount())
                return false
            }
            // A string that is not a number, such as ".", throws here. The submit listener's catch
            // swallows it, so no alert or dialog is shown.
            if (amount.toFloat() <= 0) {
                binding!!.edtApplicationAmt.requestFocus()
                Utilities.showErrorAlert(message.validationZeroApplicationAmount())
                return false
            }
            // The file name text is the only check here that a document was picked.
            if (TextUtils.isEmpty(binding!!.tvSelectedFile.text.toString())) {
                Utilities.showErrorAlert(message.validationBrowseDocs())
                return false
            }
            val userAndPassword = util.getNameValue(
                binding!!.edtTransPass,
                Constants.Validator.Transaction_Password, "atpin"
            )
            val nimo = JSONObject()
            try {
                nimo.put("accountNo", accountNumber)
                nimo.put("fileName", binding!!.tvSelectedFile.text.toString())
                nimo.put("accountType", accountType)
                nimo.put("amount", amount)
                // The session check comes after the field checks. An empty user value shows the
                // session-expired alert, and no request body is stored.
                if (!TextUtils.isEmpty(encrypt)) {
                    nimo.put("user", encrypt)
                    nimo.put("secret", userAndPassword)
                } else {
                    Utilities.showErrorAlert(Constants.ERROR_SESSION_EXPIRE)
                    return false
                }
                // request body sent once the user confirms
                cachedValue = nimo.toString()
            } catch (e: Exception) {
            }
            // The network check is last, so an offline device only stops the submit once all field
            // checks have passed.
            if (!NetworkUtility.isNetworkAvailable(
                    errorDialogHost,
                    binding!!.root,
                    Constants.ErrorDialogTag.NONE
                )
            ) return false

            return true
        }

    private fun findFile() {
        val intent: Intent
        // Below KitKat any type may be picked with ACTION_GET_CONTENT. From KitKat on,
        // ACTION_OPEN_DOCUMENT is used, and EXTRA_MIME_TYPES limits the picker to images, Word
        // files and PDFs.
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
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        resultLauncher!!.launch(intent)
    }

    //Error Response here
    override fun onErrorResponse(error: VolleyError?) {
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
            // Some responses wrap the payload in "data". It is unwrapped before the status is
            // read.
            if (responseData!!.has("data")) {
                responseData = responseData.getJSONObject("data")
            }
            // "00" is the success status. Any other status, or a missing one, shows the server
            // "msg" or the generic message.
            if (responseData.has("status") && responseData.getString("status") == "00") {
                // The success screen opens only when the queue's current request name contains
                // "ApplySolvencyCertificate", ignoring case.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ApplySolvencyCertificate", true)) {
                    showSuccessScreen(responseData)
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogHost!!,
                    responseData.optString("msg", getResources().getString(R.string.something_went_wrong)),
                    ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    //right here we getting success value after success response
    private fun showSuccessScreen(responseData: JSONObject) {

        if (responseData.has("responseParameter")) {
            val responseParam = responseData.getJSONObject("responseParameter")
            // Without "rrn" nothing happens. "datetime" must be present too, or getString throws
            // and the catch in onResponse reports it.
            if (responseParam.has("rrn")) {
                val rrn = responseParam.getString("rrn")
                val dateTime = responseParam.getString("datetime")
                val message = responseData.optString("msg", "")
                val successWrapper = SuccessModelWrapper.instance
                val data: MutableList<SuccessModel.Data> = ArrayList()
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
                args.putBoolean("SHOW_SHARE", false)
                val successFragment = NewCommonSuccessFragment()
                successFragment.callBackListener = successHostFragment!!
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    ApplySolvencyCertificateFragment(),
                    successFragment,
                    R.id.container,
                    args
                )
            }
        }
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {}

    /**
     * Cancelling the confirmation does nothing. The form stays as it was.
     */
    override fun onProceed(isProceed: Boolean) {
        if (isProceed) {
            val hostActivity = requireActivity()
            val message = getString(R.string.please_wait)
            if (hostActivity != null) {
                // Prevents a second progress dialog while one is showing, and skips it when the
                // activity is finishing.
                if (!requireActivity().isFinishing && progressDialog == null) {
                    progressDialog = CustomProgressDialog(requireContext(), message)
                    progressDialog!!.show()
                }
            }
            // The request starts one second after the progress dialog appears. cachedValue is read
            // when the runnable runs, not when it is posted.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                NetworkUtility.initiateVolleyRequest(
                    errorDialogHost, requireActivity(), JSONObject(cachedValue!!), this,
                    this, Constants.BASE_URL + Constants.URL_Solvency_Certificate
                )
            }, 1000);
        }
    }

    /**
     * Dismissing the success dialog always returns to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateToHome(activity!!, "")
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {}

    /**
     * Only the HOME action is handled. Every other tag is ignored.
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
