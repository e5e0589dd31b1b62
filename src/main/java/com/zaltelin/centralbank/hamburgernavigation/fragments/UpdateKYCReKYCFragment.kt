/*
 * Lets a user pick four KYC documents (passport, visa, utility bill and FATCA form), validates
 * them, and submits them with a transaction password. The submit chain is: a TPIN validation
 * request, then a multipart upload of the four files, then a JSON "NriKyc" request naming the
 * uploaded files, then a success screen. Both JSON requests go through Volley with this fragment
 * as the response and error listener, and onResponse picks the next step from the tag of the
 * request in flight. The per-document URI and file-name fields are shared state filled by the
 * picker callback and createFilePart and read when the upload and the final request are built.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import okhttp3.MediaType.Companion.toMediaType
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
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentUpdateKycReKycBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.retrofitNetworking.PostAPISingletonClass
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.CheckedChangeHandler
import app.ui.UpdateKycClickListener
import app.ui.requireActionBar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

import java.util.Date

class UpdateKYCReKYCFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick, SuccessFragmentButtonClick {

    /**
     * View binding set in onCreateView; every UI method dereferences it with !!, so they must run
     * only while the view exists.
     */
    var binding: FragmentUpdateKycReKycBinding? = null
    /**
     * Set to this in onCreate and passed to Utilities.showErrorDialog, so dialog button clicks
     * come back to onPositiveClick, onNegativeClick and onDialogDismissed here.
     */
    var dialogCallback: UpdateKYCReKYCFragment? = null

    /**
     * Launched from outside this class to open a file picker; its result is routed by documentType
     * in the callback registered in onCreate.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Selects which document slot the next picker result fills; it is compared case-insensitively
     * against "passport", "visa", "utility" and "fatca", and any other value leaves every slot
     * untouched.
     */
    var documentType: String? = null
    /**
     * Set to this in onCreate and given to the success fragment, so its button clicks arrive in
     * onButtonClick.
     */
    var successCallback: UpdateKYCReKYCFragment? = null

    /**
     * Chosen document URIs, one per slot; a slot is set to null again when its picked file fails
     * the size check.
     */
    var passportUri : Uri? = null
    var visaUri : Uri? = null
    var utilityUri : Uri? = null
    var FatcaUri : Uri? = null

    /**
     * Upload file names recorded by createFilePart and later sent in the NriKyc request, so they
     * match the names used in the multipart upload.
     */
    var passportFileName : String? = null
    var visaFileName : String? = null
    var utilityFileName : String? = null
    var fatcaFileName : String? = null



    companion object {
        const val DEFAULT_CODE: Int = 0
    }


    /**
     * Any Volley failure, for either request type, ends in one snackbar whose message includes the
     * current time as dd-MM-yyyy HH:mm:ss.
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
     * Checks the picked file's size through Utilities.isValidFileSize before accepting it. When
     * valid, the row is shown with the file name and the URI is stored in the slot chosen by
     * documentType. When invalid, a toast is shown, the row is hidden and the name cleared, and
     * that slot's URI is reset to null so an oversized file cannot be uploaded.
     */
    fun showSelectedDocument(selectedFileUri : Uri, layoutVisibility : ConstraintLayout, selectedDocName : TextView) {
        val host = requireActivity()
        val isValid = Utilities.isValidFileSize(selectedFileUri , host)

        if(isValid){
            val selectedFileName = Utilities.getFileName(requireActivity(),selectedFileUri)
            layoutVisibility.visibility = View.VISIBLE
            selectedDocName.text = selectedFileName.toString()

            if(documentType.equals("passport", ignoreCase = true)){
                passportUri = selectedFileUri
            }else if(documentType.equals("visa", ignoreCase = true)){
                visaUri = selectedFileUri
            }else if(documentType.equals("utility", ignoreCase = true)){
                utilityUri = selectedFileUri
            }else if(documentType.equals("fatca", ignoreCase = true)){
                FatcaUri = selectedFileUri
            }

        }else{

            Utilities.showToast(requireContext(), getString(R.string.str_file_size_should_be_less_than_5mb))
            layoutVisibility.visibility = View.GONE
            selectedDocName.text = ""

            if(documentType.equals("passport", ignoreCase = true)){
                passportUri = null
            }else if(documentType.equals("visa", ignoreCase = true)){
                visaUri = null
            }else if(documentType.equals("utility", ignoreCase = true)){
                utilityUri = null
            }else if(documentType.equals("fatca", ignoreCase = true)){
                FatcaUri = null
            }
        }
    }


    /**
     * Empty, so a positive click on any error dialog shown with this callback does nothing beyond
     * the dialog's own handling.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Runs only when the response holds responseParameter with an rrn field; otherwise nothing is
     * shown.
     */
    fun handleNriKycResponse(respObj: JSONObject) {

        if (respObj.has("responseParameter")) {
            val obj = respObj.getJSONObject("responseParameter")
            if (obj.has("rrn")) {
                val transId = obj.getString("rrn")

                // optString returns an empty string for a missing key, and the isEmpty branch
                // below then uses the current time instead.
                val datetime = obj.optString("datetime")
                val msg = respObj.optString("msg", "")

                val successModel = SuccessModelWrapper.instance
                val dataList = ArrayList<SuccessModel.Data>()

                // With no server datetime, the success row shows the device time in the pattern dd
                // MMM yyyy, hh:mm a; otherwise the server string is shown unchanged.
                if (datetime.isEmpty()) {
                    dataList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.DATE_AND_TIME,
                            Utilities.formatDate(
                                Date().time,
                                "dd MMM yyyy, hh:mm a"
                            )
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

                // The rrn becomes the transaction id and msg the message of the success model; the
                // screen header is "Request Submitted".
                val bundle = UiHelpers.successBundle(
                    "keySuccessData",
                    successModel
                        .createSuccessCaseModel(
                            msg,
                            transId,
                            true,
                            false, false,
                            dataList
                        ),
                    "header",
                    "Request Submitted"
                )

                // Added after the bundle is built, so it travels with the success data to
                // NewCommonSuccessFragment.
                bundle.putBoolean("SHOW_SHARE", false)

                val successFragment = NewCommonSuccessFragment()
                // Without this listener the HOME button on the success screen would not reach
                // onButtonClick.
                successFragment.buttonClickListener = successCallback!!

                // The success fragment is added into R.id.container while this fragment is hidden,
                // not removed.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    successFragment,
                    R.id.container,
                    bundle
                )
            }
        }

    }

    /**
     * Builds one multipart part per document and uploads them together. All four URIs must be set
     * beforehand, because each is dereferenced with !!. The parts are created before the coroutine
     * starts, and createFilePart records the file names as it goes, so the names are already set
     * when the NriKyc JSON reads them.
     */
    fun uploadDocuments(){

        val multipartParts = ArrayList<MultipartBody.Part>()
        val activity = requireActivity()
        val userInfoData = UserInfoData.getInstance()!!

        // Each part's name starts with the value stored under "THMD" plus a document suffix, and
        // createFilePart matches that suffix to decide which file-name field to set.
        val fileNamePassportPart = createFilePart(activity, passportUri!!,
           userInfoData.readDecryptedString("THMD") + "_Passport"
        )
        val fileNameVisaPart = createFilePart(activity, visaUri!!,
            userInfoData.readDecryptedString("THMD") + "_Visa"
        )
        val documentTypeUtilityBillPart = createFilePart(activity, utilityUri!!,
            userInfoData.readDecryptedString("THMD") + "_UtilityBill"
        )
        val documentTypePProofPart = createFilePart(activity, FatcaUri!!,
            userInfoData.readDecryptedString("THMD") + "_Fatca"
        )

        multipartParts.add(fileNamePassportPart)
        multipartParts.add(fileNameVisaPart)
        multipartParts.add(documentTypeUtilityBillPart)
        multipartParts.add(documentTypePProofPart)

        // Tied to the view lifecycle, so the upload and its follow-up are cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {

            val result = PostAPISingletonClass.callUploadFileToService(requireActivity(), true, multipartParts)

            // A null result or a non-2xx HTTP status both lead to the failure toast in the else
            // branch.
            if(result!=null && result.isSuccessful){
                withContext(Dispatchers.Main){
                    val msg = result.body()
                    // The upload counts as accepted only when the body is exactly "00"; any other
                    // body, including an empty one, shows the failure toast.
                    if(!msg.isNullOrBlank() && msg=="00"){
                        val hostActivity = getActivity()!!
                        val helper = HambugerInnerJson(
                            hostActivity,
                            BaseRequest.SubAction.NRIKyc,
                            BaseRequest.Action.NRIKyc
                        )

                        var rawPass = UiHelpers.getTrimmedText(binding!!.edtTransPass)
                        var getMpinJosn = helper.requestJson
                        var getJson = JSONObject()
                        // The same JSONObject is assigned before it is filled, so the puts below
                        // are visible through helper.inputParam.
                        helper.inputParam = getJson
                        try {
                            getJson.put("entityId", "CBI")
                            getJson.put("language", "en_US")
                            getJson.put("mobileNo", userInfoData.readDecryptedString(
                                "FKDC"))
                            getJson.put("customerId", userInfoData.readDecryptedString(
                                "THMD"))
                            getJson.put("branchCode", userInfoData.readDecryptedString("Branch"))
                            getJson.put("emailId", userInfoData.readDecryptedString("MAIL"))
                            getJson.put("ifsc", userInfoData.readDecryptedString("IFSC"))
                            getJson.put("customerType", userInfoData.readDecryptedString("customerType"))
                            getJson.put("passportfilename", passportFileName)
                            getJson.put("visafilename", visaFileName)
                            getJson.put("billfilename", utilityFileName)
                            getJson.put("fatcafilename", fatcaFileName)
                            getJson.put("channelName", "MBANKING")
                            // The transaction password is read from the field again here and sent
                            // encrypted; an empty field still reaches encrypt.
                            getJson.put("credData", EncryptionUtils.encrypt(rawPass!!))
                            getJson.put(
                                "device",
                                InnerJsonHandler.buildDeviceJson(hostActivity)
                            )
                            // Wraps the filled parameters into the helper's request JSON; if a
                            // JSONException interrupts the puts, the partly built request is still
                            // sent below.
                            getMpinJosn!!.put("inputParam", getJson)
                            getMpinJosn.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Tagged "NriKyc" so that onResponse sends its success to
                        // handleNriKycResponse.
                        sendRequest(
                            getActivity(),
                            getMpinJosn,
                            getString(R.string.please_wait),
                            "NriKyc"
                        )
                    }else{
                        Utilities.showToast(requireContext(), "File Uploading Failed")
                    }
                }
            }else{
                withContext(Dispatchers.Main){
                    Utilities.showToast(requireContext(), "File Uploading Failed")
                }

                // Logged only when a response exists; a null result leaves only the toast.
                result?.raw()?.let {
                    Utilities.printLog(
                        "Alex >> Failed 1",
                        it.message
                    )
                }
            }
        }

    }

    /**
     * Copies the picked content into a File with Utilities.getFileFromUri and uses the MIME type
     * reported by the content resolver; both are dereferenced with !!. The documentType argument
     * is the part prefix, not the picker slot name. For example, prefix P_Passport with file a.pdf
     * gives the part name P_Passport and the file name P_Passport_a.pdf. That same file name is
     * stored in passportFileName.
     */
    fun createFilePart(activity: FragmentActivity, fileUri: Uri, documentType: String): MultipartBody.Part {
        val file = Utilities.getFileFromUri(activity, fileUri)

        val mediaType = activity.contentResolver.getType(fileUri)!!.toMediaType()

        val fileRequestBody = file!!.asRequestBody(mediaType)

        // Checks run in order and stop at the first case-insensitive match, so a prefix containing
        // several keywords sets only the first matching field.
        if(documentType.contains("passport", ignoreCase = true)){
            passportFileName = documentType + "_" + file!!.name
        }else if(documentType.contains("visa", ignoreCase = true)){
            visaFileName = documentType + "_" + file!!.name
        }else if(documentType.contains("UtilityBill", ignoreCase = true)){
            utilityFileName = documentType + "_" + file!!.name
        }else if(documentType.contains(
                "fatca",
                ignoreCase = true
            )){
            fatcaFileName = documentType + "_" + file!!.name
        }

        return MultipartBody.Part.createFormData(
            documentType,
            documentType + "_" + file!!.name,
            fileRequestBody
        )
    }

    /**
     * Sends only when a network is available, registering this fragment for both success and error
     * callbacks. The requestType string becomes the tag that onResponse later reads from
     * VolleyRequestQueue.currentRequest.
     */
    fun sendRequest(
        activity: Context?,
        request: JSONObject?,
        body: String?,
        requestType: String?
    ) {
        if (Utilities.isNetworkAvailable(activity!!)) {
            val queue =
                VolleyRequestQueue.getInstance(activity)

            queue?.sendRequest(
                getActivity(),
                binding!!.root,
                this,
                this,
                requestType,
                body,
                request
            )
        } else {
            // Without a network, shows a connection-failed dialog tagged NetworkError with Retry
            // and Cancel buttons, reported back through dialogCallback.
            Utilities.showErrorDialog(
                getContext()!!,
                dialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Dismissing any dialog that uses this callback returns to the home screen.
     */
    override fun onDialogDismissed() {
        val host = activity!!
        binding!!
        Utilities.navigateToHome(host, "")
    }

    /**
     * The result launcher is registered in onCreate because registerForActivityResult must be
     * called before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        successCallback = this
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result?.let {
                val data = it.data
                // A cancelled picker or a result without data is ignored, so the previous
                // selection stays in place.
                if (it.resultCode == AppCompatActivity.RESULT_OK && data != null) {

                    val selectedFileUri = data.data

                    if (selectedFileUri != null) {

                        // documentType chooses which row and label show the picked file;
                        // showSelectedDocument then stores or clears the matching URI using the
                        // same value.
                        if(documentType.equals("passport", ignoreCase = true)){
                            showSelectedDocument(selectedFileUri,binding!!.clSelectedPassportDoc,binding!!.tvSelectedPassportFile)

                        }else if(documentType.equals("visa", ignoreCase = true)){
                            showSelectedDocument(selectedFileUri,binding!!.clSelectedVisaDoc,binding!!.tvSelectedVisaFile)
                        }
                        else if(documentType.equals("utility", ignoreCase = true)){
                            showSelectedDocument(selectedFileUri,binding!!.clSelectedUtilityDoc,binding!!.tvSelectedUtilityFile)
                        }
                        else if(documentType.equals("fatca", ignoreCase = true)){
                            showSelectedDocument(selectedFileUri,binding!!.clSelectedFatcaDoc,binding!!.tvSelectedFatcaFile)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated and then bound, so binding.root is this view and is what onCreateView returns.
        val view = inflater.inflate(R.layout.fragment_update_kyc_re_kyc, container, false)
        binding = FragmentUpdateKycReKycBinding.bind(view)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById<Toolbar?>(R.id.toolbar))
        (activity as AppCompatActivity).getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // The action bar must have been installed by the setSupportActionBar call above before its
        // title can be set.
        requireActionBar(activity as AppCompatActivity?).title = resources
            .getString(R.string.str_update_kyc_rekyc)

        val text1 = getString(R.string.str_tnc_with_link)

        // The terms text is an HTML string resource; LinkMovementMethod below makes its links
        // respond to taps.
        val styledText1 =
            Html.fromHtml(text1, Html.FROM_HTML_MODE_COMPACT)

        binding!!.tvTNCLabl.setText(styledText1)
        binding!!.tvTNCLabl.setMovementMethod(LinkMovementMethod.getInstance())

        // Every clickable control gets a handler built with this fragment and a distinct integer
        // code, which is how the handler tells the controls apart.
        binding!!.cbAcceptTNC.setOnCheckedChangeListener(CheckedChangeHandler(this, 11))

        binding!!.tvPassportBrowse.setOnClickListener(UpdateKycClickListener(this, 1))
        binding!!.passportCrossIM.setOnClickListener(UpdateKycClickListener(this, 2))

        binding!!.tvVisaBrowse.setOnClickListener(UpdateKycClickListener(this, 3))
        binding!!.visaCrossIM.setOnClickListener(UpdateKycClickListener(this, 4))

        binding!!.tvUtilityBrowse.setOnClickListener(UpdateKycClickListener(this, 5))
        binding!!.utilityCrossIM.setOnClickListener(UpdateKycClickListener(this, 6))

        binding!!.btnDwnfatcaForm.setOnClickListener(UpdateKycClickListener(this, 7))

        binding!!.tvFatcaBrowse.setOnClickListener(UpdateKycClickListener(this, 8))
        binding!!.fatcaCrossIM.setOnClickListener(UpdateKycClickListener(this, 9))

        binding!!.btnSubmit.setOnClickListener(UpdateKycClickListener(this, 0))

        return binding!!.root
    }

    /**
     * Starts submission only for the dialog tagged Upload_Documents: the password is checked
     * server-side first, and the upload begins only after that request succeeds.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!! == Constants.ErrorDialogTag.Upload_Documents) {

            var rawPass = UiHelpers.getTrimmedText(binding!!.edtTransPass)
            val helper = RegistrationInnerJson(
                activity!!,
                BaseRequest.SubAction.ValidateTpin,
                BaseRequest.Action.ValidateTpin
            )
            // The request is built for the NRIKyc flow and tagged "ValidateTPIN" so its success
            // reaches uploadDocuments.
            val json: JSONObject = helper.buildServiceRequest(rawPass,"NRIKyc")!!
            sendRequest(
                activity,
                json,
                getString(R.string.validating_tpin_please_wait),
                "ValidateTPIN"
            )
        }

    }

    override fun onResponse(response: JSONObject?) {
        try {

            // Accepts both a wrapped body with a "data" object and a flat one.
            val respObj: JSONObject? =
                if (response!!.has("data")) response.getJSONObject("data") else response

            // Check status
            if (respObj!!.has("status") && respObj.getString("status") == "00") {
                // The handled request is found through VolleyRequestQueue.currentRequest, not
                // through the response itself, and its tag selects the next step.
                val currentRequest =
                    VolleyRequestQueue.currentRequest

                val requestName = currentRequest!!.tag.toString()

                if (requestName.equals("NriKyc", ignoreCase = true)) {
                    handleNriKycResponse(respObj)
                } else if (requestName.equals(
                        "ValidateTPIN",
                        ignoreCase = true
                    )
                ) {
                    uploadDocuments()
                }
            } else {
                // A missing or non-"00" status shows the server msg, or a generic message when msg
                // is absent, in a CommonError dialog with only an OK button.
                Utilities.showErrorDialog(
                    activity!!, dialogCallback!!,
                    respObj.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception, including the !! dereferences above, is reported under the tag "CENT"
            // and not rethrown.
            UiHelpers.appendExceptionAndReport(e, java.lang.StringBuilder(""), "CENT")
        }
    }

    /**
     * Only the HOME tag is handled; any other success-screen action is ignored here.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) {
            val host = activity!!
            binding!!
            Utilities.navigateToHome(host, "")
        }
    }
}
