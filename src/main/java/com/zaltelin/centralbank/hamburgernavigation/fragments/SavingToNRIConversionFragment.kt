/*
 * Runs a screen where the user attaches KYC, visa and FATCA documents and then submits a
 * conversion request. The flow starts in onNegativeClick with the Upload_Documents tag. It
 * validates the TPIN through sendRequest, and onResponse routes the success to uploadDocuments,
 * which sends the three files as one multipart upload. If the upload succeeds, a second request
 * tagged "NriKyc" carries the file names, and its success opens NewCommonSuccessFragment.
 * documentType decides which Uri field showSelectedFile fills. buildFilePart writes the file-name
 * fields that uploadDocuments later reads, so the parts must be built before the request.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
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
import com.zaltelin.centralbank.databinding.FragmentSavingToNriConversionBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.retrofitNetworking.PostAPISingletonClass
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.CheckedChangeHandler
import app.ui.DispatchingCallback
import app.ui.SavingToNriClickListener
import app.ui.requireActionBar
import unnamed.UiHelpers
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class SavingToNRIConversionFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick,
    SuccessFragmentButtonClick {
    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSavingToNriConversionBinding
    /**
     * Set to this fragment in onCreate and handed to the success fragment as its button listener,
     * so its buttons reach onButtonClick.
     */
    lateinit var hostFragment: SavingToNRIConversionFragment
    /**
     * showSelectedFile compares this, ignoring case, against "kyc", "visa" and "fatca" to pick the
     * Uri field to write. Null or any other value leaves all three fields untouched.
     */
    var documentType: String? = null
    /**
     * Set to this fragment in onCreate and passed to every error dialog, so their button presses
     * come back to onPositiveClick and onNegativeClick.
     */
    lateinit var callbackFragment: SavingToNRIConversionFragment
    /**
     * Each of the three Uris must be non-null by the time uploadDocuments runs, because it
     * dereferences them with !!.
     */
    var kycUri: Uri? = null
    var visaUri: Uri? = null
    var fatcaUri: Uri? = null
    /**
     * Null until buildFilePart builds the matching part; uploadDocuments then sends all three in
     * the conversion request.
     */
    private var kycFileName: String? = null
    private var visaFileName: String? = null
    private var fatcaFileName: String? = null
    /**
     * Registered in onCreate, and every result is forwarded to DispatchingCallback with the code
     * 29.
     */
    lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Handles a Volley failure for any request sent through sendRequest, putting the current time,
     * in the "dd-MM-yyyy HH:mm:ss" pattern, into the snackbar text.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding.root, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * uri must be non-null because of the !!. When the size check passes, the file name is shown
     * and the Uri is stored in the field chosen by documentType. When it fails, the row is hidden
     * and that field is reset.
     */
    fun showSelectedFile(uri: Uri?, layout: ConstraintLayout, view: TextView) {
        if (Utilities.isFileSizeValid(uri!!, requireActivity())) {
            val filename = Utilities.getFileName(requireActivity(), uri)
            layout.setVisibility(View.VISIBLE)
            view.text = filename.toString()
            if (documentType.equals("kyc", ignoreCase = true)) {
                kycUri = uri
            } else if (documentType.equals("visa", ignoreCase = true)) {
                visaUri = uri
            } else if (documentType.equals("fatca", ignoreCase = true)) {
                fatcaUri = uri
            }
        } else {
            Utilities.showToast(
                requireContext(),
                getString(R.string.str_file_size_should_be_less_than_5mb)
            )
            // Resetting here means a rejected pick also drops an earlier accepted file for the
            // same document type, so it cannot be uploaded later.
            layout.setVisibility(View.GONE)
            view.text = ""
            if (documentType.equals("kyc", ignoreCase = true)) {
                kycUri = null
            } else if (documentType.equals("visa", ignoreCase = true)) {
                visaUri = null
            } else if (documentType.equals("fatca", ignoreCase = true)) {
                fatcaUri = null
            }
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    /**
     * Only the Upload_Documents tag continues. Its negative button starts TPIN validation, and the
     * "ValidateTPIN" tag lets onResponse send a success on to uploadDocuments. Every other tag,
     * including NetworkError's "Cancel", does nothing.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        if (tag === Constants.ErrorDialogTag.Upload_Documents) {
            // The same trimmed field is read again in uploadDocuments to build the conversion
            // request.
            val tpin: String = UiHelpers.getTrimmedText(binding.edtTransPass)
            val innerJSON =
                RegistrationInnerJson(activity!!, BaseRequest.SubAction.ValidateTpin, BaseRequest.Action.ValidateTpin)
            val request = innerJSON.buildServiceRequest(tpin, "")
            val loadingMsg = getString(R.string.validating_tpin_please_wait)
            sendRequest(activity, request, loadingMsg, "ValidateTPIN")
        }
    }

    /**
     * A response counts as success only when status is exactly "00". The success is then routed by
     * the tag of the queue's current request; on failure, the server's "msg" is shown, or a
     * fallback text when "msg" is missing. Any exception is reported instead of crashing,
     * including a missing key or a null current request.
     */
    override fun onResponse(response: JSONObject) {
        var response = response
        try {
            // Example: {"data":{"status":"00"}} becomes {"status":"00"}, while an object without
            // "data" is read as it is.
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {
                // Routing assumes the current request is the one that produced this response. A
                // success carrying any other tag is ignored.
                if (VolleyRequestQueue.getCurrentRequest()!!
                        .tag.toString().equals("NriKyc", ignoreCase = true)
                ) {
                    handleNriKycResponse(response)
                } else if (VolleyRequestQueue.getCurrentRequest()!!
                        .tag.toString().equals("ValidateTPIN", ignoreCase = true)
                ) {
                    uploadDocuments()
                }
            } else {
                Utilities.showErrorDialog(
                    requireActivity(),
                    callbackFragment,  // Pass your Fragment instance
                    response.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Nothing is shown unless both responseParameter and its rrn are present. optString returns an
     * empty string for a missing datetime, so the isEmpty check falls back to the local time in
     * the "dd MMM yyyy, hh:mm a" pattern.
     */
    fun handleNriKycResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter = response.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrn = responseParameter.getString("rrn")
                val datetime = responseParameter.optString("datetime")
                val responseMessage = response.optString("msg", "")
                val successModelWrapper = SuccessModelWrapper.instance
                val dataList: ArrayList<SuccessModel.Data> = ArrayList()
                if (datetime.isEmpty()) {
                    dataList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.DATE_AND_TIME,
                            Utilities.formatDate(Date().time, "dd MMM yyyy, hh:mm a")
                        )
                    )
                } else {
                    dataList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.DATE_AND_TIME,
                            datetime
                        )
                    )
                }
                // The success model carries the server message and the rrn, with the three boolean
                // flags passed through to createSuccessCaseModel, and the header "Request
                // Submitted".
                val bundle: Bundle = UiHelpers.successBundle(
                    "keySuccessData",
                    successModelWrapper.createSuccessCaseModel(
                        responseMessage,
                        rrn,
                        true,
                        false,
                        false,
                        dataList
                    ),
                    "header", "Request Submitted"
                )
                bundle.putBoolean("SHOW_SHARE", false)
                val successFragment = NewCommonSuccessFragment()
                successFragment.buttonClickListener = hostFragment
                MyFragmentManager.addAndHideFragment(
                    requireActivity().supportFragmentManager,
                    this,
                    successFragment,
                    R.id.container,
                    bundle
                )
            }
        }
    }

    /**
     * Builds the parts in a fixed order: KYC, visa, FATCA. Each name prefix is the decrypted
     * "THMD" value plus a suffix. A null Uri or a null UserInfoData instance throws before any
     * upload starts.
     */
    fun uploadDocuments() {
        val multipartBody: ArrayList<MultipartBody.Part> = ArrayList()
        // Example: if the stored value is X, the prefix is "X_Kyc". That prefix contains "kyc", so
        // buildFilePart records it in kycFileName.
        multipartBody.add(
            buildFilePart(
                requireActivity(), kycUri!!, UserInfoData
                    .getInstance()!!.readDecryptedString("THMD") + "_Kyc"
            )
        )
        multipartBody.add(
            buildFilePart(
                requireActivity(), visaUri!!, UserInfoData
                    .getInstance()!!.readDecryptedString("THMD") + "_Visa"
            )
        )
        multipartBody.add(
            buildFilePart(
                requireActivity(), fatcaUri!!, UserInfoData
                    .getInstance()!!.readDecryptedString("THMD") + "_Fatca"
            )
        )
        // Tied to the view's lifecycle, so the coroutine is cancelled when the view is destroyed.
        // UI work inside it is switched to Dispatchers.Main.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = PostAPISingletonClass
                .callUploadFileToService(requireActivity(), true, multipartBody)

            // A null response or an unsuccessful HTTP status falls through to the failure toast.
            if (response != null && response.isSuccessful()) {
                withContext(Dispatchers.Main) {
                    val responseFromcbs = response.body()
                    // Only a body of exactly "00" counts as an uploaded batch. The follow-up
                    // request is tagged "NriKyc" so that onResponse hands its success to
                    // handleNriKycResponse.
                    if (!responseFromcbs.isNullOrBlank() && responseFromcbs.equals("00")) {
                        val innerJSON = HambugerInnerJson(
                            requireActivity(),
                            BaseRequest.SubAction.NROAccountConvert,
                            BaseRequest.Action.NROAccountConvert
                        )
                        val request = innerJSON.buildOpeningRequest(
                            UiHelpers.getTrimmedText(binding.edtTransPass),
                            kycFileName,
                            visaFileName,
                            fatcaFileName
                        )
                        val loadingMsg = getString(R.string.please_wait)
                        sendRequest(activity, request, loadingMsg, "NriKyc")
                    } else {
                        Utilities.showToast(
                            requireContext(),
                            "File Uploading Failed"
                        )
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    Utilities.showToast(
                        requireContext(),
                        "File Uploading Failed"
                    )
                }
                // Logs the raw message when a response exists. The second log prints "null" when
                // no response came back, because toString on a null receiver returns that text.
                response?.let {
                    if (it.raw() != null) {
                        Utilities.logDebug("Robin >> Failed 1", it.raw().message);
                    }
                }
                Utilities.logDebug("Robin >> Failed 2", response?.raw().toString());
            }
        }
    }

    /**
     * Turns the Uri into a File and reads its MIME type from the content resolver; an unknown type
     * throws at the !!. toMediaTypeOrNull yields null for a malformed type, and the body then has
     * no content type. As a side effect, the name is recorded in the matching file-name field.
     */
    fun buildFilePart(
        activity: FragmentActivity,
        uri: Uri?,
        prependFileName: String
    ): MultipartBody.Part {
        val file: File = Utilities.getFileFromUri(activity, uri!!)!!
        val mimeType: MediaType? = activity.contentResolver.getType(uri)!!.toMediaTypeOrNull()

        val requestFile: RequestBody = file.asRequestBody(mimeType);

        // Matching is a substring check ignoring case, tried in the order kyc, visa, fatca, so a
        // prefix containing several of these words goes to the first match.
        if (prependFileName.contains("kyc", ignoreCase = true)) {
            kycFileName = prependFileName + "_" + file.getName()
        } else if (prependFileName.contains("visa", ignoreCase = true)) {
            visaFileName = prependFileName + "_" + file.getName()
        } else if (prependFileName.contains("fatca", ignoreCase = true)) {
            fatcaFileName = prependFileName + "_" + file.getName()
        }
        // The form field name is the same prefix_name string recorded above, so it matches the
        // name uploadDocuments later sends in the conversion request. No filename is attached to
        // the part.
        return MultipartBody.Part.createFormData(prependFileName + "_" + file.getName(), null, requestFile)
    }

    /**
     * Both self references are set before any dialog or success callback can read them.
     * Activity-result registration has to happen while the fragment is being created, before it
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment = this
        hostFragment = this
        filePickerLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 29).onActivityResult(it) }
    }

    /**
     * context must be non-null. If the queue instance is null, the method returns without any
     * message. Without a network, it shows a NetworkError dialog, which neither click handler acts
     * on.
     */
    fun sendRequest(context: Context?, request: JSONObject?, message: String?, tag: String?) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue: VolleyRequestQueue = VolleyRequestQueue.getInstance(context) ?: return
            queue.sendRequest(activity, binding.root, this, this, tag, message, request)
        } else {
            Utilities.showErrorDialog(
                requireContext(),
                callbackFragment,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * The host activity must be an AppCompatActivity, because the casts and the action-bar calls
     * dereference it with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_saving_to_nri_conversion, container, false)
        binding = FragmentSavingToNriConversionBinding.bind(view)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().setTitle(resources.getString(R.string.str_savings_to_nro_acc))
        val tncText: String = getString(R.string.str_tnc_with_link)
        // The two-argument Html.fromHtml exists only from API level 24.
        val tncSpan: Spanned = Html.fromHtml(tncText, Html.FROM_HTML_MODE_COMPACT)
        binding.tvTNCLabl.text = tncSpan
        // Without LinkMovementMethod, the links in the span are drawn but do not respond to taps.
        binding.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()
        // The number passed to each handler selects the action it performs for this screen
        binding.cbAcceptTNC.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                10
            )
        )
        // Every clickable view gets its own code from 0 to 7, and no two views share a code.
        binding.tvKycBrowse.setOnClickListener(
            SavingToNriClickListener(this, 0)
        )
        binding.tvFatcaBrowse.setOnClickListener(
            SavingToNriClickListener(this, 5)
        )
        binding.tvVisaBrowse.setOnClickListener(
            SavingToNriClickListener(this, 2)
        )
        binding.btnDwnfatcaForm.setOnClickListener(
            SavingToNriClickListener(this, 4)
        )
        binding.kycCrossIM.setOnClickListener(
            SavingToNriClickListener(this, 1)
        )
        binding.visaCrossIM.setOnClickListener(
            SavingToNriClickListener(this, 3)
        )
        binding.fatcaCrossIM.setOnClickListener(
            SavingToNriClickListener(this, 6)
        )
        binding.btnSubmit.setOnClickListener(
            SavingToNriClickListener(this, 7)
        )
        return binding.root
    }

    /**
     * Dismissing the success dialog always returns to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateHome(requireActivity(), "")
    }

    /**
     * Only the HOME tag navigates; any other tag, or null, is ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag === Constants.SuccessActionTag.HOME) {
            Utilities.navigateHome(requireActivity(), "")
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
