/*
 * Walks a customer through a four-step re-KYC confirmation: identity proof, permanent address,
 * communication address, then a declaration, with one section visible at a time. onCreateView
 * reads a GetKYCDetailsModel from the arguments, binds the views and fills every section at once,
 * so each step only changes visibility. Each tap on proceed moves the currentStep string to the
 * next section. At the declaration step, choosing change opens CustomerProfileFragment with the
 * same model. Otherwise a Volley re-KYC request is sent with this fragment as both listeners, and
 * onResponse either shows a success screen or a dialog with the server's message.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.GetKYCDetailsModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class ReKYCDetaailsFragment : Fragment(), CustomDialogClick, View.OnClickListener,
    SuccessFragmentButtonClick, Response.ErrorListener, Response.Listener< JSONObject> {

    /**
     * Set to this in onCreateView and given to the success fragment as its button listener, so
     * that fragment's actions come back to onButtonClick; being lateinit, it must be assigned
     * before onResponse reads it.
     */
    lateinit var successCallbackFragment: ReKYCDetaailsFragment
    private lateinit var rootView: View



    private var panTypeInput:TextInputEditText?= null
    private var panNumberInput:TextInputEditText?= null
    private var addressProofInput1:TextInputEditText?= null
    private var aadhaarNoInput1:TextInputEditText?= null
    private var addressTypeInput1:TextInputEditText?= null
    private var permanentAddressInput:TextInputEditText?= null

    private var addressProofInput2:TextInputEditText? = null
    private var aadhaarNoInput2:TextInputEditText?  = null
    private var addressTypeInput2:TextInputEditText?  = null
    private var communicationAddressInput:TextInputEditText?  = null


    private var proceedButton: Button? = null
    private var panLayout: ConstraintLayout? = null
    private var permanentAddressLayout: ConstraintLayout? = null
    private var communicationAddressLayout: ConstraintLayout? = null
    private var declarationLayout: ConstraintLayout? = null

    private var changeRadioButton: RadioButton? = null

    private var kycDetails: GetKYCDetailsModel? = null
    /**
     * Only an exact match on one of these strings moves the flow, and any other value makes the
     * proceed button do nothing. onCreateView resets it, so a view rebuilt from the back stack
     * starts again at the first step.
     */
    private var currentStep = "identityProof" // "identityProof", "addressProofPermanent", "addressProofPresent", "declaration"
    /**
     * Given to every dialog as its CustomDialogClick target; onPositiveClick and onNegativeClick
     * here are empty, so dialog button taps run no code in this fragment.
     */
    private lateinit var hostFragment: ReKYCDetaailsFragment
    override fun onClick(view: View?) {
        val id = view?.id
        // Clicks from any view other than btn_proceed are ignored. Each branch hides the other
        // three sections and shows the next one, in the order identity, permanent address,
        // communication address, declaration.
        if (id == R.id.btn_proceed) {
            // Handle the click event for btn_proceed here
            if (currentStep == "identityProof") {
                // Transition to Layout 2
                panLayout?.visibility = View.GONE
                permanentAddressLayout?.visibility = View.VISIBLE
                communicationAddressLayout?.visibility = View.GONE
                declarationLayout?.visibility = View.GONE
                currentStep = "addressProofPermanent"
            } else if (currentStep == "addressProofPermanent") {
                // Transition to Layout 3
                panLayout?.visibility = View.GONE
                permanentAddressLayout?.visibility = View.GONE
                communicationAddressLayout?.visibility = View.VISIBLE
                declarationLayout?.visibility = View.GONE
                currentStep = "addressProofPresent"
            } else if (currentStep == "addressProofPresent") {
                // Transition to Layout 4
                panLayout?.visibility = View.GONE
                permanentAddressLayout?.visibility = View.GONE
                communicationAddressLayout?.visibility = View.GONE
                declarationLayout?.visibility = View.VISIBLE
                currentStep = "declaration"
            } else if (currentStep == "declaration") {
                // Handle the radio button selection logic here
                if (changeRadioButton!!.isChecked) {
                    val args = Bundle()
                    // Uses the same key that onCreateView reads, so the profile screen gets the
                    // model this screen showed; it is null if no arguments were passed.
                    args.putSerializable("KYCDetailsModel", kycDetails)
                    // Added with a back stack entry, so going back brings this fragment's view
                    // back, and onCreateView restarts it at the identity step.
                    MyFragmentManager.replaceFragmentWithBackStack(requireActivity().supportFragmentManager, CustomerProfileFragment(), R.id.container, args)
                } else {
                    callReKYCService()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragmrnt_rekyc_details, container, false)
        hostFragment = this
        successCallbackFragment = this

        // The cast is to a nullable type, so a missing key leaves kycDetails null and every field
        // is filled from null values.
        if (arguments != null) {
            kycDetails = arguments?.getSerializable("KYCDetailsModel") as GetKYCDetailsModel?
        }

        // Reset on every view creation, because the field outlives the view when the fragment
        // returns from the back stack.
        currentStep = "identityProof"

        // Initialize the input fields for each step
        panTypeInput = rootView.findViewById(R.id.et_IdType_pan)
        panNumberInput = rootView.findViewById(R.id.et_panNo)
        addressProofInput1 = rootView.findViewById(R.id.et_addProof1)
        aadhaarNoInput1 = rootView.findViewById(R.id.et_aadharNo1)
        addressTypeInput1 = rootView.findViewById(R.id.et_addType1)
        permanentAddressInput = rootView.findViewById(R.id.et_permanant_add)


        addressProofInput2 = rootView.findViewById(R.id.et_addProof2)
        aadhaarNoInput2 = rootView.findViewById(R.id.et_aadharNo2)
        addressTypeInput2 = rootView.findViewById(R.id.et_addType2)
        communicationAddressInput = rootView.findViewById(R.id.et_communication_add)


        panLayout = rootView.findViewById(R.id.clPanId)
        permanentAddressLayout = rootView.findViewById(R.id.clPermanentAdd)
        communicationAddressLayout = rootView.findViewById(R.id.clCommAdd)
        declarationLayout = rootView.findViewById(R.id.clRadioBtns)
        proceedButton = rootView.findViewById(R.id.btn_proceed)

        // Initialize the radio buttons
        val rgDeclaration = rootView.findViewById<RadioGroup>(R.id.rgDeclaration)
        // The only radio button kept as a field, because onClick decides the declaration outcome
        // from its checked state alone.
        changeRadioButton = rootView.findViewById(R.id.rbChange)
        val noChangeRadioButton = rootView.findViewById<RadioButton>(R.id.rbNoChange)
        // Fill the fields from the KYC details passed in the arguments
        fetchAndDisplayIdentityProofData()

        // Set click listener for the proceed button
        proceedButton?.setOnClickListener(this)

        /* Set up the toolbar */
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Both casts assume the host is an AppCompatActivity. The !! on supportActionBar holds
        // because setSupportActionBar was called on the line above.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.title = "Re-KYC Confirmation"
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        return rootView
    }

    /**
     * Fills all four sections from kycDetails. Any null value, including a null kycDetails,
     * reaches setText as null, which a TextView shows as empty text.
     */
    private fun fetchAndDisplayIdentityProofData() {
        // Update UI fields with the values from kycDetails
        panTypeInput?.setText(kycDetails?.ID1_type)
        panNumberInput?.setText(kycDetails?.ID_number)
        // A null or empty proof type is passed through. The word "aadhar" in any case, such as
        // "AADHAR", is shown as "Aadhaar". Any other value is shown unchanged. The !! is reached
        // only after the value was found to be non-empty.
        addressProofInput1?.setText(if (kycDetails?.Permanent_Address_proof_type.isNullOrEmpty()) kycDetails?.Permanent_Address_proof_type else if (kycDetails?.Permanent_Address_proof_type!!.equals("aadhar", ignoreCase = true)) "Aadhaar" else kycDetails?.Permanent_Address_proof_type)
        aadhaarNoInput1?.setText(kycDetails?.Permanent_address_proof_number)
        addressTypeInput1?.setText("Permanent Address")

        permanentAddressInput?.let {
            // The four lines are joined with single spaces and nulls become empty strings, so no
            // separators are dropped. For example, Add1 "A", Add2 "B" and the others null give "A
            // B" followed by two spaces.
            val sb = StringBuilder()
            sb.append(kycDetails?.Permanent_address_Add1 ?: "")
                .append(' ')
                .append(kycDetails?.Permanent_address_Add2 ?: "")
                .append(' ')
                .append(kycDetails?.Permanent_address_Add3 ?: "")
                .append(' ')
                .append(kycDetails?.Permanent_address_Add4 ?: "")
            it.setText(sb.toString())
        }
        // Same normalisation as the permanent proof type, applied to the present-address proof
        // type.
        addressProofInput2?.setText(if (kycDetails?.Present_Address_proof_type.isNullOrEmpty()) kycDetails?.Present_Address_proof_type else if (kycDetails?.Present_Address_proof_type!!.equals("aadhar", ignoreCase = true)) "Aadhaar" else kycDetails?.Present_Address_proof_type)
        aadhaarNoInput2?.setText(kycDetails?.Present_address_proof_number)
        addressTypeInput2?.setText("Communication Address")

        communicationAddressInput?.let {
            val sb = StringBuilder()
            sb.append(kycDetails?.Present_address_Add1 ?: "")
                .append(' ')
                .append(kycDetails?.Present_address_Add2 ?: "")
                .append(' ')
                .append(kycDetails?.Present_address_Add3 ?: "")
                .append(' ')
                .append(kycDetails?.Present_address_Add4 ?: "")
            it.setText(sb.toString())
        }
    }
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
    }

    /**
     * Any Volley failure shows the same connection-failed dialog; the empty negative label is
     * passed for a single OK choice.
     */
    override fun onErrorResponse(error: VolleyError) {
        context?.let {
            Utilities.showCustomDialog(
                it, hostFragment, getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
            )
        }
    }
    override fun onResponse(response: JSONObject) {
        // Shadows the parameter so it can be swapped for the nested "data" object when there is
        // one; otherwise status and msg are read from the top level.
        var response = response
        try {
            if (response.has("data")) response = response.getJSONObject("data")
            // Only the status "00" counts as success. A missing or different status goes to the
            // else branch, whose getString("msg") throws a JSONException if msg is absent, and
            // that exception is caught below.
            if (response.has("status") && response.getString("status") == "00") {

                // The tag is taken from the shared VolleyRequestQueue.currentRequest, not from
                // this response. The !! throws a NullPointerException, which the JSONException
                // catch does not handle.
                val currentRequest: Request<*> =
                    VolleyRequestQueue.currentRequest!!
                // Matches the "ReKYCService" tag that callReKYCService passes to sendRequest;
                // contains with ignoreCase also accepts longer or differently cased tags.
                if (currentRequest.tag.toString().contains("ReKYCService", ignoreCase = true)) {
                    response.optString("msg")

                    // A "00" status without a responseParameter key ends here with no change to
                    // the screen.
                    if (response.has("responseParameter")) {
                        val successCaseModel: SuccessModelWrapper =
                            SuccessModelWrapper.instance
                        val dataList: ArrayList<SuccessModel.Data> =
                            ArrayList<SuccessModel.Data>()

                        // The month has no leading zero, and HH is a 24-hour clock.
                        val currentDateStr =
                            SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(Date())
                        // The success screen's only data row is the device's local time when the
                        // response was handled, not a time sent by the server.
                        dataList.add(
                            SuccessModel.Data(
                                SuccessModel.Fields.DATE_AND_TIME,
                                currentDateStr
                            )
                        )
                        // The message text is the same as the "header" string put into the bundle
                        // below.
                        val model = successCaseModel.createSuccessCaseModel(
                            "Your Re-KYC details have been submitted successfully.",
                            "",
                            true,
                            false,
                            false,
                            dataList
                        )
                        val fragmentData = Bundle()
                        fragmentData.putParcelable("keySuccessData", model)
                        fragmentData.putString("header", "Your Re-KYC details have been submitted successfully.")
                        fragmentData.putString("Re-KYC_submit_flag", "Re-KYC Submit")
                        val fragmentRegister = ReKYCDetaailsFragment()
                        val newCommonSuccessFragment = NewCommonSuccessFragment()
                        // Without this listener, the HOME action from the success screen would not
                        // reach onButtonClick.
                        newCommonSuccessFragment.buttonClickListener =
                            successCallbackFragment
                        // The fragment passed to be hidden is the new ReKYCDetaailsFragment
                        // created above, not this instance; the bundle goes along with the success
                        // fragment.
                        MyFragmentManager.addAndHideFragment(
                            requireActivity().supportFragmentManager,
                            fragmentRegister,
                            newCommonSuccessFragment,
                            R.id.container,
                            fragmentData
                        )
                    }
                }
            } else {
                Utilities.showCustomDialog(
                    this.getContext()!!, hostFragment, response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
                )
            }
        } catch (e: JSONException) {
            val errorMsg = StringBuilder("")
            // A malformed response is only appended and reported under the "CENT" tag; no dialog
            // is shown from this path.
            UiHelpers.appendErrorAndReport(e, errorMsg, "CENT")
        }
    }

    /**
     * Only the HOME action is handled; any other success action does nothing here.
     */
    override fun onButtonClick(action: Constants.SuccessActionTag) {
        if (action == Constants.SuccessActionTag.HOME) {
            Utilities.goToHome( requireActivity(), "")
        }
    }

    private fun callReKYCService() {
        // Without an attached activity, nothing is sent and nothing is shown.
        if (getActivity() != null) {
            val request: JSONObject? = DashboardInnerJson(
                requireActivity(), BaseRequest.SubAction.ReKYCService,
                BaseRequest.Action.ReKYCService
            ).buildDeviceRequest()
            // If the request builder returns null, the method ends without sending anything or
            // showing a message.
            if (request != null) {
                val messages: String = requireActivity().resources.getString(R.string.please_wait)
                // Network availability is checked before the queue is used, so an offline tap
                // shows the dialog below and sends nothing.
                if (Utilities.isNetworkAvailable(requireActivity())) {
                    val rq: VolleyRequestQueue? = VolleyRequestQueue.getInstance(requireActivity())
                    // This fragment is both the error and success listener, and "ReKYCService" is
                    // the tag onResponse checks before showing the success screen.
                    rq!!.sendRequest(requireActivity(), rootView, this, this, "ReKYCService", messages, request)
                } else {
                    // Tagged NetworkError with Retry and Cancel labels; since both dialog
                    // callbacks here are empty, Retry does not call callReKYCService again.
                    Utilities.showCustomDialog(
                        getContext()!!, hostFragment, resources.getString(R.string.str_connection_failed),
                        Constants.ErrorDialogTag.NetworkError,
                        "Retry", "Cancel"
                    )
                }
            }
        }
    }
}
