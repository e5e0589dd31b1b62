/*
 * Shows a service-request menu as an expandable list in which each row carries a string naming the
 * screen it opens, and reports the result of a Re-KYC details request. onCreateView inflates the
 * layout, makes its toolbar the activity's action bar, builds the rows and attaches the adapter
 * and click listeners. Network replies arrive in onResponse, which branches on the tag of
 * VolleyRequestQueue.currentRequest. For the Re-KYC reply it parses the payload into kycDetails
 * and passes a message and an ErrorDialogTag to Utilities.M. kycDetails is state shared with
 * onNegativeClick, which forwards it to ReKYCDetaailsFragment and so needs onResponse to have
 * stored it first.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.fragment.ReKYCDetaailsFragment
import com.zaltelin.centralbank.dashboard.model.GetKYCDetailsModel
import com.zaltelin.centralbank.insuranceAndinvestment.adapters.CommonExpandableListAdapter
import com.zaltelin.centralbank.insuranceAndinvestment.models.Child
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers
import app.ui.ChildClickListener
import app.ui.FragmentGroupClickListener

/**
 * Acts as its own Volley success and error listener and as the CustomDialogClick callback, so
 * request results and the follow-up navigation are both handled in this class.
 */
class ServiceRequesstFragment : Fragment(), CustomDialogClick, Response.ErrorListener,Response.Listener<JSONObject> {
    var expandableList: ExpandableListView? = null
    var rootView: View? = null
    var toolbar: Toolbar? = null
    /**
     * Set to this in onCreateView and passed to Utilities.M in onResponse; it stays null until the
     * view has been created.
     */
    var hostFragment: ServiceRequesstFragment? = null
    /**
     * Null until a ReKYCDetalisService reply with a responseParameter object is parsed in
     * onResponse; onNegativeClick puts whatever value it holds into the bundle.
     */
    var kycDetails: GetKYCDetailsModel? = null
    var adapter: CommonExpandableListAdapter? = null
    /**
     * Top-level menu rows; their order here is the order in which they are added and handed to the
     * adapter.
     */
    var items: ArrayList<CommonExpandableListModel>? = null

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onErrorResponse(error: VolleyError?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Casts the host activity to AppCompatActivity and dereferences supportActionBar, so it throws
     * if the activity is not an AppCompatActivity or has no action bar after setSupportActionBar.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_request_service, container, false)
        // Kept so onResponse can pass this fragment to Utilities.M as the CustomDialogClick.
        hostFragment = this@ServiceRequesstFragment
        val res = this.resources

        expandableList = rootView!!.findViewById<View>(R.id.elv_card_option) as ExpandableListView

        toolbar = rootView!!.findViewById(R.id.toolbar) as Toolbar


        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title =
            resources.getString(R.string.str_service_request)


        // Add data for the expandable list
        items = ArrayList<CommonExpandableListModel>().apply {
            // Child rows for the NRI group; each one has a title, false, null and the name string
            // of the screen it stands for.
            val NRIServices=ArrayList<Child>().apply {
               add(Child(getString(R.string.str_inward_remittance_request),false,null,
                    "InwardRemittanceRequestFragment"))
               add(Child(getString(R.string.str_convert_saving_to_nro_acc),false,null,
                    "SavingToNRIConversionFragment"))
               add(Child(getString(R.string.str_convert_nro_to_saving_acc),false,null,
                    "ConvertNROToSavingAccountFragment"))
               add(Child(getString(R.string.str_update_kyc_rekyc),false,null,
                    "UpdateKYCReKYCFragment"))
           }
            // Each leaf row passes its title, false, null, false, null and a screen name string.
            add(CommonExpandableListModel(
                getString(R.string.one_term_depo_acc), false,null,false,null,
                "PMJJBYFragment"))
            add(CommonExpandableListModel(
                getString(R.string.close_depo_acc), false,null,false,null,
                "ClosureMMDC_RD_FDFragment"))
            add(CommonExpandableListModel(
                getString(R.string.neft_enquiry), false,null,false,null,
                "NEFTEnquiryFragment"))
            add(CommonExpandableListModel(
                getString(R.string.imps_enquiry), false,null,false,null,
                "IMPSEnquiryFragment"))
            add(CommonExpandableListModel(
                getString(R.string.submit_feedback), false,null,false,null,
                "FeedbackFragment"))
            add(CommonExpandableListModel(
                getString(R.string.req_for_stat_email), false,null,false,null,
                "AccountStatementReqFragment"))
            add(CommonExpandableListModel(
                getString(R.string.mmid_gen), false,null,false,null,
                "MMIDGenerationFragment"))
            // Uses ApplyProductFragment.TAG rather than a string literal for this row's screen
            // name.
            add(CommonExpandableListModel(
                getString(R.string.str_apply_products), false,null,false,null,
                ApplyProductFragment.TAG))
            add(CommonExpandableListModel(
                getString(R.string.rekyc_conf), false,null,false,null,
                "ReKYCDetaailsFragment"))
            add(CommonExpandableListModel(
                getString(R.string.e_certificate), false,null,false,null,
                "ECertificateFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_gstin), false,null,false,null,
                "GSTINFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_urc_number), false,null,false,null,
                "URCNumberFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_apply_solvency_certificate), false,null,false,null,
                "ApplySolvencyCertificateFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_apply_for_stock_statement), false,null,false,null,
                "ApplyStockStatementFragment"))
                // The only row that passes true and a child list; its own screen name is null, so
                // it has no screen of its own beyond the NRIServices entries.
                add(CommonExpandableListModel(
                getString(R.string.str_nri_services), false,null,true,NRIServices,
                null))
            add(CommonExpandableListModel(
                getString(R.string.str_locker_nomination), false,null,false,null,
                "ViewLockerNominationFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_aeps_transaction_management), false,null,false,null,
                "AEPSTXNManagementFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_minors_account_details), false,null,false,null,
                "CommonDetailFragment"))
            add(CommonExpandableListModel(
                getString(R.string.str_manage_channel), false,null,false,null,
                "DigitalChannelEnableDisableFragment"))
            add(CommonExpandableListModel(
                getString(R.string.email_otp_for_nri), false,null,false,null,
                "EmailOTPForNRIFragment"))

        }

        // Setup our custom adapter
        adapter = CommonExpandableListAdapter(
            activity!!,
            items!!
        )

        // Set the adapter to the list view
        expandableList!!.setAdapter(adapter)
        // Rows open their screens (type 1 is this menu); the listeners return false, so
        // ExpandableListView's default handling still runs, including expand and collapse.
        expandableList!!.setOnGroupClickListener(FragmentGroupClickListener(this, 1))
        expandableList!!.setOnChildClickListener(ChildClickListener(this, 1))


        return rootView
    }

    companion object {
        private val initialGroupIndex = 0
    }

    //************* To process response comes from the middle layer. **************

    override fun onResponse(response: JSONObject?){
        // Shadows the parameter with a var so the nested "data" object can replace it below.
        var response = response
        // Skips the reply when the fragment is no longer attached, since getString and the
        // context!! calls below need a context.
        if (context == null) return
        try {

            // Replies that wrap their payload in "data" are unwrapped, while others are read at
            // the top level, so both shapes reach the same checks.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }


            when {
                // Branches on the tag of the last queued request, compared case-insensitively with
                // "ReKYCDetalisService"; every other tag takes the else branch. currentRequest
                // must be non-null here.
                VolleyRequestQueue.currentRequest!!.tag.toString().equals("ReKYCDetalisService", ignoreCase = true) -> {
                    // Only a status of exactly "00" is parsed. Any other status, or a missing one,
                    // shows the reply's msg through Utilities.S.
                    if (response.has("status") && response.getString("status") == "00") {
                        Utilities.Q( "CENT",response.toString())
                        if (response.has("responseParameter")) {
                            val responsedata =
                                response.getJSONObject("responseParameter").toString()
                            kycDetails = Gson().fromJson(responsedata, GetKYCDetailsModel::class.java)
                            // Flag and date are compared case-sensitively. For example, rekycflag
                            // "Y" with ReKYC_due_date "31-12" gives the expiring message, and "Y"
                            // with "0" gives the expired message. A flag of "y" or null, or a null
                            // kycDetails, fails both tests because the null-safe equals returns
                            // false, so it falls to the third message.
                            if (kycDetails?.rekycflag.equals("Y", ignoreCase = false) && !kycDetails?.ReKYC_due_date.equals(
                                    "0", ignoreCase = false
                                )
                            ) {
                                // Tagged GetKYCDetailsServiceYes, the tag that onNegativeClick
                                // answers by opening ReKYCDetaailsFragment.
                                Utilities.M(
                                    context!!,
                                    hostFragment!!,
                                    "Your KYC is expiring on " + kycDetails?.ReKYC_due_date + ".Complete Re-KYC immediately",
                                    Constants.ErrorDialogTag.GetKYCDetailsServiceYes,
                                    getString(R.string.str_ok),
                                    ""
                                )
                            } else if (kycDetails?.rekycflag.equals("Y", ignoreCase = false) && kycDetails?.ReKYC_due_date.equals(
                                    "0", ignoreCase = false
                                )
                            ) {
                                Utilities.M(
                                    context!!,
                                    hostFragment!!,
                                    "Your KYC details are expired, please update immediately for enjoying uninterrupted services",
                                    Constants.ErrorDialogTag.GetKYCDetailsServiceYes,
                                    getString(R.string.str_ok),
                                    ""
                                )

                            } else {
                                // Tagged GetKYCDetailsServiceNo, for which onNegativeClick takes
                                // no action.
                                Utilities.M(
                                    context!!, hostFragment!!,
                                    "Your Re-KYC is already completed successfully and valid till " + kycDetails?.ReKYC_due_date, Constants.ErrorDialogTag.GetKYCDetailsServiceNo,
                                    getString(R.string.str_ok), ""
                                );
                            }
                        }
                    } else {
                        // getString throws JSONException if msg is missing, which the catch below
                        // handles.
                        val message: String = response.getString("msg")
                        Utilities.S(rootView, context, message)
                    }
                }
                else -> {
                    // Any request other than the Re-KYC one shows its msg with the CommonError
                    // tag, whatever its status.
                    var message: String = response.getString("msg")
                    Utilities.M(
                        context!!,
                        hostFragment!!, message,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            }
        } catch (e: JSONException) {
            // JSON parse failures from any branch end here and are reported with the "CENT" label;
            // nothing is shown to the user.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }

    }

    /**
     * Throws on a null tag. For GetKYCDetailsServiceYes it puts kycDetails under the key
     * "KYCDetailsModel" with putSerializable, so the model type must be Serializable. It then
     * hands a new ReKYCDetaailsFragment and that bundle to
     * MyFragmentManager.replaceFragmentWithBackStack for R.id.container. Every other tag does
     * nothing.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!! == Constants.ErrorDialogTag.GetKYCDetailsServiceYes) {
            val bundle = Bundle()
            bundle.putSerializable("KYCDetailsModel", kycDetails)
            MyFragmentManager.replaceFragmentWithBackStack(
                activity!!.supportFragmentManager,
                ReKYCDetaailsFragment(),
                R.id.container,
                bundle
            )
        } else if (tag == Constants.ErrorDialogTag.GetKYCDetailsServiceNo) {
        }
    }


}
