/*
 * Builds a form for requesting e-certificates: a certificate-type spinner decides which of the
 * account, financial-year, quarter, PAN and date fields are visible, and each spinner's listener
 * keeps the matching selected field in step with the user's choice. The fragment is itself the
 * Volley listener and error listener for requestECertificate, so replies arrive in onResponse.
 * That method unwraps an optional "data" object, checks the status and picks a handler from the
 * tag of VolleyRequestQueue.currentRequest. A generated PDF arrives as base64 and is saved either
 * to a stored folder URI or to a folder the user picks through a launcher registered in onCreate.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.android.volley.Response
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentECertificateBinding
import com.zaltelin.centralbank.hamburgernavigation.model.ECertificateTypeModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.DispatchingCallback
import app.ui.ECertificateClickListener
import unnamed.UiHelpers
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements both Volley listener interfaces and both dialog callback interfaces, so one instance
 * receives network replies, network failures, dialog button clicks and success-popup dismissals.
 */
@Suppress("DEPRECATION")
class ECertificateFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick, SuccessDialogCallBack {

    companion object{
        const val INITIAL_POSITION = 0
    }
    /**
     * Set in onCreateView; since it is lateinit, reading it earlier throws, and
     * requestECertificate and onErrorResponse both read binding.root.
     */
    lateinit var binding: FragmentECertificateBinding
    /**
     * Current form choices, written only by the spinner listeners below, with panCard also cleared
     * on a type change; the account uses null for its placeholder while year and quarter use an
     * empty string.
     */
    var selectedCertificateType: ECertificateTypeModel? = null
    var selectedAccount: AccountModel? = null
    var selectedFinancialYear: String? = null
    var selectedQuarter: String? = null
    var panCard: String? = null
    /**
     * Both are assigned this fragment in onCreate, which routes popup clicks to onPositiveClick
     * and onNegativeClick and success-popup dismissal to onDialogDismissed below.
     */
    lateinit var dialogCallback: CustomDialogClick
    lateinit var messageDialogCallback: SuccessDialogCallBack
    /**
     * Registered in onCreate; while it is null, the ?. launch in the folder popup does nothing.
     */
    private var folderPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept in a field rather than a local, so code outside onGeneratePDFResponseReceived can read
     * it after that method returns.
     */
    var pdfBase64 :String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_e_certificate, container, false)
        binding = FragmentECertificateBinding.bind(view)
        (activity as AppCompatActivity).setSupportActionBar(view.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity).setTitle(resources.getString(R.string.e_certificate))

        //Certificate Type
        val certificateTypeList: ArrayList<ECertificateTypeModel> = ArrayList()
        // Entries are added so that list index equals id and matches the when branches below: 0
        // placeholder, 1 TDS, 2 Interest, 3 Home Loan.
        var type: ECertificateTypeModel = ECertificateTypeModel()
        type.certificatetype = "Select Certificate"
        type.id = "0"
        certificateTypeList.add(type)
        type = ECertificateTypeModel()
        type.certificatetype = "TDS Certificate (form 16A)"
        type.id = "1"
        certificateTypeList.add(type)
        type = ECertificateTypeModel()
        type.certificatetype = "Interest Certificate"
        type.id = "2"
        certificateTypeList.add(type)
        type = ECertificateTypeModel()
        type.certificatetype = "Home Loan Certificate"
        type.id = "3"
        certificateTypeList.add(type)

        // ArrayAdapter fills each row from the item's toString, so the spinner text depends on
        // ECertificateTypeModel.
        val certificateTypeAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, certificateTypeList)
        certificateTypeAdapter.setDropDownViewResource(R.layout.spinner_item_inside)

        binding.spnTypeOfCertificate.adapter = certificateTypeAdapter

        binding.spnTypeOfCertificate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Also fires when the spinner first lays out at position 0, which hides the body until
            // a real type is picked.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Reset spinners
                binding.spnAccountNumber.setSelection(0)
                binding.spnFinancialYear.setSelection(0)
                binding.spnQuarter.setSelection(0)

                binding.edtPanCard.setText("")
                binding.tvDob.setText("")
                panCard = ""
                // Stored even for position 0, so selectedCertificateType then holds the
                // placeholder entry rather than null.
                selectedCertificateType = certificateTypeList[position]

                if(position > 0){
                    binding.clBody.visibility = View.VISIBLE
                    // Each branch sets the same twelve views explicitly, so switching types never
                    // leaves a field visible from the previous choice: TDS shows year, quarter,
                    // PAN and date; Interest shows year plus its note; Home Loan (position 3)
                    // shows account and year.
                    when(position) {
                        1 -> {  //TDS
                            binding.tvAccountNumber.visibility = View.GONE
                            binding.spnAccountNumber.visibility = View.GONE
                            binding.tvFinancialYear.visibility = View.VISIBLE
                            binding.spnFinancialYear.visibility = View.VISIBLE
                            binding.tvFinancialYearText.visibility = View.VISIBLE
                            binding.tvInterestCertificateNote.visibility = View.GONE
                            binding.tvQuarter.visibility = View.VISIBLE
                            binding.spnQuarter.visibility = View.VISIBLE
                            binding.tvPanCard.visibility = View.VISIBLE
                            binding.edtPanCard.visibility = View.VISIBLE
                            binding.tvDobLabl.visibility = View.VISIBLE
                            binding.tvDob.visibility = View.VISIBLE
                        }
                        2 -> {  //Interest

                            binding.tvAccountNumber.visibility = View.GONE
                            binding.spnAccountNumber.visibility = View.GONE
                            binding.tvFinancialYear.visibility = View.VISIBLE
                            binding.spnFinancialYear.visibility = View.VISIBLE
                            binding.tvFinancialYearText.visibility = View.VISIBLE
                            binding.tvInterestCertificateNote.visibility = View.VISIBLE
                            binding.tvQuarter.visibility = View.GONE
                            binding.spnQuarter.visibility = View.GONE
                            binding.tvPanCard.visibility = View.GONE
                            binding.edtPanCard.visibility = View.GONE
                            binding.tvDobLabl.visibility = View.GONE
                            binding.tvDob.visibility = View.GONE
                        }
                        3 -> {
                            binding.tvAccountNumber.visibility = View.VISIBLE
                            binding.spnAccountNumber.visibility = View.VISIBLE
                            binding.tvFinancialYear.visibility = View.VISIBLE
                            binding.spnFinancialYear.visibility = View.VISIBLE
                            binding.tvFinancialYearText.visibility = View.VISIBLE
                            binding.tvInterestCertificateNote.visibility = View.GONE
                            binding.tvQuarter.visibility = View.GONE
                            binding.spnQuarter.visibility = View.GONE
                            binding.tvPanCard.visibility = View.GONE
                            binding.edtPanCard.visibility = View.GONE
                            binding.tvDobLabl.visibility = View.GONE
                            binding.tvDob.visibility = View.GONE
                        }
                        4 -> {
                            binding.tvAccountNumber.visibility = View.VISIBLE
                            binding.spnAccountNumber.visibility = View.VISIBLE
                            binding.tvFinancialYear.visibility = View.VISIBLE
                            binding.spnFinancialYear.visibility = View.VISIBLE
                            binding.tvFinancialYearText.visibility = View.VISIBLE
                            binding.tvInterestCertificateNote.visibility = View.GONE
                            binding.tvQuarter.visibility = View.GONE
                            binding.spnQuarter.visibility = View.GONE
                            binding.tvPanCard.visibility = View.GONE
                            binding.edtPanCard.visibility = View.GONE
                            binding.tvDobLabl.visibility = View.GONE
                            binding.tvDob.visibility = View.GONE
                        }
                    }

                }else{
                    binding.clBody.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        //Account All Model
        val accountModelList: ArrayList<AccountModel> = ArrayList()
        //Add Default Entry
        var model = UiHelpers.accountWithNumber("Select")
        // The placeholder sits at index 0, so position 0 of the account spinner means no account
        // chosen.
        accountModelList.add(model)

        // After the placeholder come the accounts UiHelpers adds for "HSS", then the user's "CAA"
        // accounts; the !! calls throw if no UserModel instance exists yet.
        UiHelpers.addFilteredAccounts(accountModelList, UserModel.getInstance()!!, "HSS")
        accountModelList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))

        val financialYearAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, accountModelList)
        financialYearAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAccountNumber.adapter = financialYearAdapter
        binding.spnAccountNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    // Position maps straight into accountModelList because the adapter shows that
                    // same list in that order.
                    selectedAccount = accountModelList[position]
                } else {
                    selectedAccount = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //Financial Year
        val financialYearList = getFinancialYears()

        val financialyearAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, financialYearList)
        financialyearAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnFinancialYear.adapter = financialyearAdapter

        binding.spnFinancialYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    // Stores the key rather than the label, so the value is the compact year key
                    // built in getFinancialYears.
                    selectedFinancialYear = financialYearList[position].id
                } else {
                    selectedFinancialYear = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        //Quarter Year
        val quarterList: ArrayList<KeyValueModel> = ArrayList()
        // The "00" placeholder key is never stored; position 0 maps to an empty selectedQuarter
        // instead.
        var keyValue = KeyValueModel("00", "- Select -")
        quarterList.add(keyValue)
        // The ids Q1 to Q4 are the values selectedQuarter receives.
        keyValue = KeyValueModel("Q1", "Quater1 (Apr - Jun)")
        quarterList.add(keyValue)
        keyValue = KeyValueModel("Q2", "Quater2 (Jul - Sept)")
        quarterList.add(keyValue)
        keyValue = KeyValueModel("Q3", "Quater3 (Oct - Dec)")
        quarterList.add(keyValue)
        keyValue = KeyValueModel("Q4", "Quater4 (Jan - Mar)")
        quarterList.add(keyValue)

        val quarterAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, quarterList)
        quarterAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnQuarter.adapter = quarterAdapter

        binding.spnQuarter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedQuarter = quarterList[position].id
                } else {
                    selectedQuarter = ""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

        // Both views share one listener class, told apart by the integer passed along with this
        // fragment.
        binding.tvDob.setOnClickListener(ECertificateClickListener(this,0))

        binding.btnGeneratePdf.setOnClickListener(ECertificateClickListener(this,1))

        return view
    }

    // "- Select -" followed by five financial years starting two years back
    private fun getFinancialYears(): ArrayList<KeyValueModel> {
        val calendar = Calendar.getInstance()
        // For a current year Y, startYear is Y-2 and endYear is Y+2; the inclusive range runs five
        // times, so the list holds six entries counting the placeholder.
        val startYear = calendar.get(Calendar.YEAR) - 2
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.DAY_OF_MONTH)
        val endYear = startYear + 4
        val yearList: ArrayList<KeyValueModel> = ArrayList()
        yearList.add(KeyValueModel("00", "- Select -"))
        for (year in startYear..endYear) {
            val nextYear = year + 1
            // Key is the start year followed by the two-digit end year
            val key = year.toString() + Utilities.convertDateFormat(nextYear.toString(), "yyyy", "yy")
            // The label spans the start year and the following year in full, for example start
            // year Y gives "Y-(Y+1)".
            val label = "$year-$nextYear"
            yearList.add(KeyValueModel(key, label))
        }
        return yearList
    }

    /**
     * Entry point for sending a request; context must be non-null or the !! throws. The fragment
     * passes itself as both success and error listener, so the reply lands in onResponse or
     * onErrorResponse.
     */
    fun requestECertificate(context: Context?, jsonParam: JSONObject, url: String, method: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue = VolleyRequestQueue.getInstance(context)
            // Because of ?., nothing is sent and no popup is shown if getInstance returns null.
            queue?.sendJsonRequest(activity, binding.root, this, this, method, url, jsonParam)
        } else {
            // Without network, an error popup tagged NetworkError offers Retry and Cancel; its
            // clicks go to this fragment, whose onPositiveClick does nothing and whose
            // onNegativeClick leaves the screen.
            Utilities.showErrorPopup(
                requireContext(),
                dialogCallback,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }


    private fun onGeneratePDFResponseReceived(response: JSONObject) {

        // A missing "responseParameter" object throws JSONException, which the catch in onResponse
        // reports. A missing or empty "base64_pdf" shows an error popup and saves nothing.
        pdfBase64 = response.getJSONObject("responseParameter").optString("base64_pdf", "")
        if (pdfBase64.isNullOrEmpty()) {
            Utilities.showErrorPopup(
                requireActivity(),
                dialogCallback,
                resources.getString(R.string.something_went_wrong),
                Constants.ErrorDialogTag.CommonError, "OK", ""
            )
            return
        }

        // A non-empty FSUP value is taken to mean a folder URI was stored earlier; only then is
        // the PDF written directly.
        val fsupUri = UiHelpers.getUserInfoValue(UserInfoData.Companion, "FSUP")
        var isfsupUri: Boolean? = if (fsupUri == null || fsupUri.isEmpty()) false else true

        if (isfsupUri == true) {
            // The file name prefix is the chosen type's label plus an underscore, so
            // selectedCertificateType must already be set. The URI is read again through
            // readDecryptedString rather than reusing fsupUri.
            Utilities.savePDFContent(
                requireActivity(),
                selectedCertificateType!!.certificatetype+"_",
                pdfBase64,
                Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
            )
        } else {
            // With no stored folder, the popup's negative button opens the system folder picker
            // (ACTION_OPEN_DOCUMENT_TREE), whose result goes to the callback registered in
            // onCreate; the positive button does nothing.
            Utilities.showErrorPopupSelectFolder(
                context,
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                        folderPickerLauncher?.launch(intent)
                    }
                },
                Constants.ErrorDialogTag.DownloadSS,
                getString(R.string.str_choose_folder_to_download_pdf),
                getString(R.string.btn_choose_folder),
                ""
            )
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        messageDialogCallback = this

        // registerForActivityResult has to run while the fragment is being created, before it
        // starts, so the launcher is set up here rather than when the popup appears. Each result
        // is passed to a new DispatchingCallback built with this fragment and the value 25.
        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 25).onActivityResult(it) }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * The negative button of any popup using dialogCallback closes the screen through the
     * activity's back handling; activity!! throws if the fragment is detached.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        activity!!.onBackPressed()
    }



    override fun onResponse(response: JSONObject?) {
        try {
            // A null response throws here and lands in the catch below, which reports it instead
            // of crashing.
            var response = response!!
            // Replies may arrive wrapped in a "data" object; after this line both shapes are read
            // the same way.
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            // Only status "00" counts as success; a missing status takes the error branch.
            if (response.has("status") && response.getString("status") == "00") {
                // The handler is chosen by the tag of VolleyRequestQueue.currentRequest, so that
                // shared value must still be the request this reply answers. Matching is a
                // case-insensitive substring test checked in this order, and a tag matching none
                // of the four names is silently ignored.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("GenerateECertificate", ignoreCase = true)) {
                    onGeneratePDFResponseReceived(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ECertificateDepositForm16", ignoreCase = true)) {
                    // The Form16, interest and home-loan cases each show the server message;
                    // dismissing it calls onDialogDismissed, which leaves the screen.
                    Utilities.showSuccessPopup(
                        requireActivity(),
                        messageDialogCallback,
                        response.optString("msg"),
                        "OK"
                    )
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ECertificateDepositInterest", ignoreCase = true)) {
                    Utilities.showSuccessPopup(
                        requireActivity(),
                        messageDialogCallback,
                        response.optString("msg"),
                        "OK"
                    )
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ECertificateHomeLoan", ignoreCase = true)) {
                    Utilities.showSuccessPopup(
                        requireActivity(),
                        messageDialogCallback,
                        response.optString("msg"),
                        "OK"
                    )
                }
            } else {
                // Shows the server message when present and otherwise the generic resource string.
                Utilities.showErrorPopup(
                    requireActivity(),
                    dialogCallback,
                    response.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            // Any exception, including a missing "responseParameter" from the PDF handler or a
            // null current request, is reported with the tag "CENT" and no popup.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        // The VolleyError is not inspected; every network failure shows the same snackbar, with
        // the current time formatted as dd-MM-yyyy HH:mm:ss filled into the string resource.
        Utilities.showSnackBar(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Reached when a success popup shown with messageDialogCallback is dismissed; returns to the
     * previous screen.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }
}
