/*
 * Collects three image documents and a transaction PIN for converting an NRO account to a savings
 * account, then submits them in three steps. Submit validates the form and sends a TPIN check
 * through the Volley queue. When that check answers with status "00", uploadFiles sends the three
 * images as one multipart call, and a body of "00" triggers the conversion request carrying the
 * names built for the uploaded files. onResponse routes both Volley replies by the tag of the
 * queue's current request, and final success shows NewCommonSuccessFragment, whose Home button
 * returns to the home screen. The picker result, documentType and the three uri fields share
 * state, so documentType must be set before the picker launches for the result to land in the
 * right slot.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentConvertNroToSavingAccountBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.retrofitNetworking.PostAPISingletonClass
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * The fragment is its own listener for Volley replies and errors, error-dialog buttons and
 * dismissal, and success-screen buttons, so each callback acts on this screen's fields.
 */
class ConvertNROToSavingAccountFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick,
    SuccessFragmentButtonClick {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val value = 0
    }
    /**
     * Null until onCreateView inflates it; every use asserts it with !!, so each caller relies on
     * the view existing when it runs.
     */
    var binding: FragmentConvertNroToSavingAccountBinding? = null
    /**
     * Both callbacks point at this fragment once onCreate runs; they are handed to
     * Utilities.showErrorDialog and NewCommonSuccessFragment, which report back through the
     * interface methods below.
     */
    var dialogCallback: ConvertNROToSavingAccountFragment? = null
    var successCallback: ConvertNROToSavingAccountFragment? = null
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is created; the three Browse buttons launch it.
     */
    lateinit var pickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds "utilityBills", "idProof" or "selfDecl", as set by the last Browse button tapped; it
     * is compared case-insensitively when the picker returns and decides which document slot the
     * result fills.
     */
    var documentType: String? = null

    /**
     * A null uri means that document is not chosen; Submit refuses to proceed unless all three are
     * set, and uploadFiles asserts them.
     */
    var utilityBillsUri: Uri? = null
    var idProofUri: Uri? = null
    var selfDeclUri: Uri? = null

    /**
     * Filled by createMultipartPart during uploadFiles and sent with the conversion request; each
     * stays null until an upload has built it.
     */
    private var utilityBillsFileName: String? = null
    private var idProofFileName: String? = null
    private var selfDeclFileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        successCallback = this

        // The result is ignored unless it is RESULT_OK with a data uri, so cancelling the picker
        // leaves the current selection untouched. Example: after tvIdProofBrowse, documentType is
        // "idProof", so the chosen uri is size-checked and shown in clSelectedIdProofDoc.
        pickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                if (documentType.equals("utilityBills", true)) {
                    onFileSelected(uri, binding!!.clSelectedUtilityDoc, binding!!.tvSelectedUtilityFile)
                } else if (documentType.equals("idProof", true)) {
                    onFileSelected(uri, binding!!.clSelectedIdProofDoc, binding!!.tvSelectedIdProofFile)
                } else if (documentType.equals("selfDecl", true)) {
                    onFileSelected(uri, binding!!.clSelectedSelfDeclDoc, binding!!.tvSelectedSelfDeclFile)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConvertNroToSavingAccountBinding.inflate(inflater, container, false)

        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        val actionBar = activity.supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        activity.supportActionBar!!.setTitle(resources.getString(R.string.nro_to_saving_account))
        val linkText = getString(R.string.str_tnc_with_link)
        binding!!.tvTNCLabl.text = Html.fromHtml(linkText, Html.FROM_HTML_MODE_COMPACT)
        binding!!.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()

        // The button's enabled state follows the checkbox, and the submit handler checks the box
        // again as well.
        binding!!.cbAcceptTNC.setOnCheckedChangeListener { _, isChecked ->
            binding!!.apply {
                btnSubmit.isEnabled = isChecked
            }
        }

        binding!!.tvUtilityBrowse.setOnClickListener {
            documentType = "utilityBills"
            pickerLauncher.launch(openImageFileIntent())
        }

        // Clearing the uri, hiding the row and blanking the name removes the document, so Submit
        // reports missing documents again until a new one is picked.
        binding!!.utilityCrossIM.setOnClickListener {
            utilityBillsUri = null
            binding!!.clSelectedUtilityDoc.visibility = View.GONE
            binding!!.tvSelectedUtilityFile.text = ""
        }

        binding!!.tvIdProofBrowse.setOnClickListener {
            documentType = "idProof"
            pickerLauncher.launch(openImageFileIntent())
        }

        binding!!.idProofCrossIM.setOnClickListener {
            idProofUri = null
            binding!!.clSelectedIdProofDoc.visibility = View.GONE
            binding!!.tvSelectedIdProofFile.text = ""
        }

        binding!!.tvSelfDeclBrowse.setOnClickListener {
            documentType = "selfDecl"
            pickerLauncher.launch(openImageFileIntent())
        }

        binding!!.selfDeclCrossIM.setOnClickListener {
            selfDeclUri = null
            binding!!.clSelectedSelfDeclDoc.visibility = View.GONE
            binding!!.tvSelectedSelfDeclFile.text = ""
        }

        // The checks run in order: TPIN, then documents, then terms. The first failure shows a
        // snackbar and stops. Only when all pass is the TPIN sent for validation, tagged
        // "ValidateTPIN" so that onResponse continues with the upload.
        binding!!.btnSubmit.setOnClickListener {
            val typedTPIN = UiHelpers.getTrimmedText(binding!!.edtTransPass)
            if (typedTPIN.isEmpty()) {
                Utilities.showSnackbar(
                    binding!!.root,
                    requireContext(),
                    resources.getString(R.string.str_valid_tpin)
                )
                return@setOnClickListener
            }
            if (utilityBillsUri == null || idProofUri == null || selfDeclUri == null) {
                Utilities.showSnackbar(
                    binding!!.root,
                    requireContext(),
                    "Please upload all documents to proceed."
                )
                return@setOnClickListener
            }

            if (!binding!!.cbAcceptTNC.isChecked) {
                Utilities.showSnackbar(
                    binding!!.root,
                    requireContext(),
                    "Please accept Term & Condition to proceed."
                )
                return@setOnClickListener
            }

            val submitActivity = requireActivity()
            val innerJson = RegistrationInnerJson(
                submitActivity,
                BaseRequest.SubAction.ValidateTpin,
                BaseRequest.Action.ValidateTpin
            )
            val request = innerJson.buildServiceRequest(typedTPIN, "")
            val progressMsg = getString(R.string.validating_tpin_please_wait)
            sendRequest(submitActivity, request, progressMsg, "ValidateTPIN")
        }

        return binding!!.root
    }

    private fun openImageFileIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    // Shows the picked file if its size is accepted and stores its uri for the current document type.
    fun onFileSelected(uri: Uri?, layout: ConstraintLayout, textView: TextView) {
        val activity = requireActivity()
        // The uri must be non-null here; the picker callback calls this only after checking it.
        // When the size check fails, the stored uri for the current type is also cleared, so an
        // earlier accepted file of that type is dropped rather than kept behind a hidden row.
        if (Utilities.isFileSizeValid(uri!!, activity)) {
            val fileName = Utilities.getFileName(requireActivity(), uri)
            layout.visibility = View.VISIBLE
            textView.text = fileName.toString()
            if (documentType.equals("utilityBills", true)) {
                utilityBillsUri = uri
            } else if (documentType.equals("idProof", true)) {
                idProofUri = uri
            } else if (documentType.equals("selfDecl", true)) {
                selfDeclUri = uri
            }
        } else {
            Utilities.showToast(requireContext(), getString(R.string.str_file_size_should_be_less_than_5mb))
            layout.visibility = View.GONE
            textView.text = ""
            if (documentType.equals("utilityBills", true)) {
                utilityBillsUri = null
            } else if (documentType.equals("idProof", true)) {
                idProofUri = null
            } else if (documentType.equals("selfDecl", true)) {
                selfDeclUri = null
            }
        }
    }

    /**
     * Called when an error dialog built with dialogCallback is dismissed; it leaves this screen
     * for the home screen.
     */
    override fun onDialogDismissed() {
        val activity = activity!!
        binding!!
        Utilities.goToHomeScreen(activity, "")
    }

    override fun onPositiveClick(errorType: Constants.ErrorDialogTag?) {}

    /**
     * Only the Upload_Documents tag acts here, by resending the TPIN validation with the current
     * field text; other tags, including NetworkError from sendRequest, do nothing. errorType must
     * not be null.
     */
    override fun onNegativeClick(errorType: Constants.ErrorDialogTag?) {
        if (errorType!! == Constants.ErrorDialogTag.Upload_Documents) {
            val typedTPIN = UiHelpers.getTrimmedText(binding!!.edtTransPass)
            val activity = activity
            val innerJson = RegistrationInnerJson(
                activity!!,
                BaseRequest.SubAction.ValidateTpin,
                BaseRequest.Action.ValidateTpin
            )
            val request = innerJson.buildServiceRequest(typedTPIN, "")
            val progressMsg = getString(R.string.validating_tpin_please_wait)
            sendRequest(activity, request, progressMsg, "ValidateTPIN")
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // A reply may wrap its fields in a "data" object, so it is unwrapped first and
            // "status" and "msg" are read from the same level for both request kinds.
            var status = response!!
            if (status.has("data")) status = status.getJSONObject("data")
            if (status.has("status") && status.getString("status") == "00") {
                // The tag of VolleyRequestQueue.currentRequest, not the response itself, decides
                // the next step: "ValidateTPIN" starts the upload, "NriNROToSaving" shows the
                // success screen, and any other tag does nothing.
                val currRequest = VolleyRequestQueue.currentRequest
                if (currRequest!!.tag.toString().equals("NriNROToSaving", true)) {
                    showSuccessScreen(status)
                } else if (currRequest!!.tag.toString().equals("ValidateTPIN", true)) {
                    uploadFiles()
                }
            } else {
                // Any status other than "00", or a missing status, shows the server's "msg" or a
                // generic message in an error dialog tagged CommonError.
                Utilities.showErrorDialog(
                    activity!!,
                    dialogCallback!!,
                    status.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            // Parsing and null failures are reported through UiHelpers instead of being shown, and
            // the screen stays as it was.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Network-level failures only show a snackbar stamped with the current time in dd-MM-yyyy
     * HH:mm:ss; nothing is retried.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Only HOME acts, by sending the user to the home screen; DOWNLOAD and other tags are ignored.
     */
    override fun onButtonClick(successActionTag: Constants.SuccessActionTag?) {
        when (successActionTag) {
            Constants.SuccessActionTag.DOWNLOAD -> {}
            Constants.SuccessActionTag.HOME -> {
                val activity = activity!!
                binding!!
                Utilities.goToHomeScreen(activity, "")
            }
            else -> {}
        }
    }

    /**
     * requestName becomes the request's tag, which onResponse reads to pick the next step. Without
     * a network, an error dialog tagged NetworkError with Retry and Cancel is shown and nothing is
     * queued. A null queue instance also sends nothing.
     */
    fun sendRequest(context: Context?, request: JSONObject?, progressMsg: String, requestName: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue = VolleyRequestQueue.getInstance(context)
            if (queue != null) {
                queue.addToRequestQueue(activity, binding!!.root, this, this, requestName, progressMsg, request)
            }
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                dialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Runs only after the TPIN check succeeds, so all three uris are expected to be set. Each part
     * name starts with the value read from UserInfoData under the shown key plus a suffix, and
     * createMultipartPart records a file-name field as a side effect.
     */
    private fun uploadFiles() {
        val parts = ArrayList<MultipartBody.Part>()

        parts.add(
            createMultipartPart(
                requireActivity(),
                utilityBillsUri!!,
                "${UserInfoData.getInstance()!!.readDecryptedString("THMD")}_IdProof"
            )
        )
        parts.add(
            createMultipartPart(
                requireActivity(),
                idProofUri!!,
                "${UserInfoData.getInstance()!!.readDecryptedString("THMD")}_UtilityBills"
            )
        )
        parts.add(
            createMultipartPart(
                requireActivity(),
                selfDeclUri!!,
                "${UserInfoData.getInstance()!!.readDecryptedString("THMD")}_SelfDecl"
            )
        )

        // The call runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val networkResult = PostAPISingletonClass
                .callUploadFileToService(requireActivity(), true, parts)

            if (networkResult != null && networkResult.isSuccessful) {
                Utilities.logDebug("Jordan >> raw ", networkResult.toString())
                Utilities.logDebug("Jordan >> body ", networkResult.body()!!)

                withContext(Dispatchers.Main) {
                    // Success needs both an HTTP success and a body exactly equal to "00",
                    // compared case-sensitively. The conversion request then carries the TPIN and
                    // the three names recorded during part creation.
                    if (!networkResult.body().isNullOrBlank() && networkResult.body().equals("00", ignoreCase = false)) {
                        // Handle successful file upload response
                        val innerJson = HambugerInnerJson(
                            activity!!,
                            BaseRequest.SubAction.NROToSavings,
                            BaseRequest.Action.NROToSavings
                        )
                        val request = innerJson.buildOpeningRequest(
                            UiHelpers.getTrimmedText(binding!!.edtTransPass),
                            utilityBillsFileName,
                            idProofFileName,
                            selfDeclFileName
                        )
                        val progressMsg = getString(R.string.please_wait)
                        sendRequest(activity, request, progressMsg, "NriNROToSaving")
                    } else {
                        val message = "File Uploading Failed"
                        Utilities.showToast(requireContext(), message)
                    }
                }
            } else {
                // call failed or result is null
                withContext(Dispatchers.Main) {
                    // Any other outcome only shows a toast and logs the raw response, and the form
                    // keeps its values so Submit can be tapped again.
                    val message = "File Uploading Failed"
                    Utilities.showToast(requireContext(), message)
                }
                networkResult?.raw()?.let { Utilities.logDebug("Jordan >> Failed 1", it.message) }
                Utilities.logDebug("Jordan >> Failed 2", networkResult?.raw().toString())
            }
        }
    }

    private fun createMultipartPart(
        activity: FragmentActivity,
        uri: Uri,
        prependFileName: String
    ): MultipartBody.Part {
        val file = Utilities.getFileFromUri(activity, uri)

        // getType must return a type for the uri, because its result is asserted; a type string
        // that cannot be parsed yields a null media type.
        val mimeType: MediaType? = activity.contentResolver.getType(uri)!!.toMediaTypeOrNull()
        val requestFile = file!!.asRequestBody(mimeType)

        // Which name field is recorded depends on the suffix in prependFileName, matched
        // case-insensitively, not on which uri was passed.
        if (prependFileName.contains("utilityBills", true)) {
            utilityBillsFileName = "${prependFileName}_${file!!.name}"
        } else if (prependFileName.contains("idProof", true)) {
            idProofFileName = "${prependFileName}_${file!!.name}"
        } else if (prependFileName.contains("selfDecl", true)) {
            selfDeclFileName = "${prependFileName}_${file!!.name}"
        }

        // The same name serves as both the form field name and the file name. Example: prefix
        // "<value>_SelfDecl" with a file named "scan.jpg" gives "<value>_SelfDecl_scan.jpg".
        val fileName = "${prependFileName}_${file!!.name}"
        return MultipartBody.Part.createFormData(
            fileName, fileName, requestFile
        )
    }

    private fun showSuccessScreen(status: JSONObject) {
        // Nothing is shown unless the reply has a responseParameter with an rrn; the rrn and msg
        // become the success page content.
        if (status.has("responseParameter")) {
            val responseParameter = status.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrn = responseParameter.getString("rrn")
                val dataAndTime = responseParameter.optString("datetime")

                val msg = status.optString("msg", "")

                val successPage = SuccessModelWrapper.instance
                val dataList = ArrayList<SuccessModel.Data>()
                // When the server sends no datetime, the current time formatted as dd MMM yyyy,
                // hh:mm a is used instead.
                if (dataAndTime.isEmpty()) {
                    dataList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.DATE_AND_TIME,
                            Utilities.formatDate(Date().time, "dd MMM yyyy, hh:mm a")
                        )
                    )
                } else {
                    dataList.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, dataAndTime))
                }

                val args = UiHelpers.successBundle(
                    "keySuccessData",
                    successPage.createSuccessCaseModel(
                        msg,
                        rrn,
                        true,
                        false,
                        false,
                        dataList,
                    ),
                    "header",
                    "Request Submitted",
                )
                // Turns off sharing on the success page.
                args.putBoolean("SHOW_SHARE", false)

                val newCommonSuccessFragment = NewCommonSuccessFragment()
                // The success fragment reports its button taps to onButtonClick through
                // successCallback.
                newCommonSuccessFragment.buttonClickListener = successCallback!!

                // The success page is added into R.id.container through addAndHideFragment, with
                // this fragment passed alongside it.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    newCommonSuccessFragment,
                    R.id.container,
                    args
                )
            }
        }
    }
}
