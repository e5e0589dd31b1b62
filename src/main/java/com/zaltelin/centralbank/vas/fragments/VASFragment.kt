/*
 * Builds the value-added services menu. onCreateView makes the layout's toolbar the action bar,
 * fills a fixed, ordered list of VASModel entries and binds it to a vertical RecyclerView through
 * VASModuleListAdapter. A tap does one of two things: it opens the entry's URL through an
 * ACTION_VIEW intent, or it replaces R.id.container with the screen its tag names. The NEFT/RTGS
 * charges entry sends a Volley request instead, with this fragment as both listeners. onResponse
 * sends a successful reply, chosen by the tag of VolleyRequestQueue.currentRequest, to
 * showImageFromResponse, and failures end in error dialogs hosted by hostFragment or in the log.
 */
package com.zaltelin.centralbank.vas.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.fundTransfer.fragment.SetPrimaryAccountFragment
import com.zaltelin.centralbank.fundTransfer.fragment.SetThresholdGrossIncomeLimitFragment
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.VASModuleListAdapter
import com.zaltelin.centralbank.vas.models.VASModel
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Acts as its own Volley success and error listener and as the CustomDialogClick receiver for the
 * error dialogs it raises, so a reply to a request sent here comes back to onResponse or
 * onErrorResponse below.
 */
class VASFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Kept after onCreateView so the click handler can pass it to sendRequest. It is null until
     * onCreateView runs.
     */
    var rootView: View? = null
    /**
     * Set to this in onCreateView and passed to Utilities.showErrorDialog as the receiver of the
     * dialog's button clicks, so it must not be read before onCreateView.
     */
    var hostFragment: VASFragment? = null
    var recyclerView: RecyclerView? = null
    /**
     * Rebuilt from scratch on every onCreateView, so entries are never duplicated when the view is
     * recreated.
     */
    var vasModels: ArrayList<VASModel>? = null
    var toolbar: Toolbar? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_vas, container, false)
        hostFragment = this
        // Takes the fragment's resources once for the toolbar title, and the inner click handler
        // reads the same property later.
        val resources = resources
        recyclerView = rootView!!.findViewById(R.id.rv_vas)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_value_added_services)

        // Stacks entries in a single vertical column, one row per VASModel, in the order they are
        // added below.
        val gridLayoutManager = LinearLayoutManager(context)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = gridLayoutManager
        // Entry order here is the display order. The first argument is the title and the second
        // chooses between a URL and a fragment tag. The three-argument form gives only a URL.
        vasModels = ArrayList()

        vasModels!!.add(VASModel(getString(R.string.mPassbook), false, null, "MPassbookFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_donation), false, null, "DonationFragment"))
        // Link entries carry null as their tag, so a link can only open its URL. If the URL were
        // empty, the tap would fall through to tag matching and then do nothing.
        vasModels!!.add(VASModel(getString(R.string.str_apply_for_new_account), true, "https://www.portal.example/#/onlineAccOpening", null))
        vasModels!!.add(VASModel(getString(R.string.str_apply_forLocker), true, "https://www.portal.example/#/dashboardCommonPages/onlineLocker", null))
        vasModels!!.add(VASModel(getString(R.string.str_apply_forLoan), true, "https://lending.example:1805/lendperfect/landing"))
        vasModels!!.add(VASModel(getString(R.string.str_tax_payment), true, "https://www.portal.example/#/"))
        vasModels!!.add(VASModel(getString(R.string.str_tac_credit_statementChallan), true, "https://www.tdscpc.gov.in/app/tapn/tdstcscredit.xhtml"))
        vasModels!!.add(VASModel(getString(R.string.my_nps_title), true, "https://enps.nsdl.com/eNPS/NationalPensionSystem.html"))
        vasModels!!.add(VASModel(getString(R.string.str_nps_transact), true, "https://enps.nsdl.com/eNPS/NationalPensionSystem.html"))
        vasModels!!.add(VASModel(getString(R.string.str_set_standing_Inst), false, null, "ViewStandingInstructionFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_enable_debtFrez), false, null, "EnableDebitFreezeFragment"))

        // This tag is the localized title string itself, not a class name, so the click handler
        // must compare against the same getString value to reach the server-request branch.
        vasModels!!.add(VASModel(getString(R.string.str_neft_rtgs_charges), false, null, getString(R.string.str_neft_rtgs_charges)))

        vasModels!!.add(VASModel(getString(R.string.str_nom_facility), false, null, "NominationTabsFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_stp_ckcc), true, "https://lending.example:5791/lendperfect/landing"))
        vasModels!!.add(VASModel(getString(R.string.str_apply_for_PPF), false, null, "AplyPPFVASFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_apply_for_scss), false, null, "SCSSVASFragment"))

        vasModels!!.add(VASModel(getString(R.string.str_pensioner_life_certi), true, "https://video-verify.example/home?client_id=YOUR_PLC_CLIENT_ID&api_key=YOUR_PLC_API_KEY&process=U"))
        vasModels!!.add(VASModel(getString(R.string.str_open_acc_kyc), true, "https://video-verify.example/home?client_id=YOUR_CLIENT_ID&api_key=YOUR_API_KEY&process=U"))
        vasModels!!.add(VASModel(getString(R.string.str_gst_reg), true, "https://services.gst.gov.in/services/searchtp"))
        vasModels!!.add(VASModel(getString(R.string.str_m_kisan), true, "https://mkisan.gov.in"))
        vasModels!!.add(VASModel(getString(R.string.str_open_demat), true, "https://www.portal.example"))
        vasModels!!.add(VASModel(getString(R.string.open_trading), true, "https://www.motilaloswal.com/Alliance/CBI/index.html"))
        vasModels!!.add(VASModel(getString(R.string.str_green_channel_deposit), false, null, "GreenChannelDepositFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_app_ckcc), true, "https://credit.example/portal/?instId=9610&appType=INDEPENDENT&tag=SELF_SERVE&product=KCC&language=en#/selfserve/journey"))
        vasModels!!.add(VASModel(getString(R.string.str_apply_mudra), true, "https://credit.example/portal/?instId=9610&appType=INDEPENDENT&tag=SELF_SERVE&product=BL&language=en#/selfserve/journey"))
        vasModels!!.add(VASModel(getString(R.string.str_set_primary_account), false, null, "SetPrimaryAccountFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_threshold_annual_income), false, null, "SetThresholdGrossIncomeLimitFragment"))

        // context!! means the adapter may only be built while the fragment is attached, as it is
        // during onCreateView.
        val cartItemAdapter = VASModuleListAdapter(context!!, vasModels!!)
        cartItemAdapter.itemSelectListener = object : VASModuleListAdapter.ItemSelectListener {
            override fun onItemSelect(vasModel: VASModel) {
                // A link entry with a non-empty URL opens it in whatever activity handles
                // ACTION_VIEW, then returns so the tag dispatch below is skipped.
                if (vasModel!!.isRedirectionLink) {
                    if (!vasModel.redirectionURL.isNullOrEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(vasModel.redirectionURL))
                        startActivity(intent)
                        return
                    }
                }
                // Matching is a case-sensitive substring test on the tag, and the first branch
                // that matches wins. A tag that matches no branch makes the tap do nothing.
                if (!vasModel.fragmentTag.isNullOrEmpty()) {
                    when {

                        // Each fragment branch pushes a new instance into R.id.container with
                        // back-stack entry and no arguments, so Back returns to this menu.
                        vasModel.fragmentTag!!.contains("LinkAadharToAccountFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, LinkAadharToAccountFragment(), R.id.container, null)

                        vasModel.fragmentTag!!.contains("MPassbookFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, MPassbookFragment(), R.id.container, null)

                        vasModel.fragmentTag!!.contains("DonationFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, DonationFragment(), R.id.container, null)

                        vasModel.fragmentTag!!.contains("ViewStandingInstructionFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, ViewStandingInstructionFragment(), R.id.container, null)

                        vasModel.fragmentTag!!.contains("EnableDebitFreezeFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, EnableDebitFreezeFragment(), R.id.container, null)
                        vasModel.fragmentTag!!.contains("NominationTabsFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, NominationTabsFragment(), R.id.container, null)
                        vasModel.fragmentTag!!.contains("NominationVASFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, NominationVASFragment(), R.id.container, null)


                        vasModel.fragmentTag!!.contains("AplyPPFVASFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, AplyPPFVASFragment(), R.id.container, null)
                        vasModel.fragmentTag!!.contains("SCSSVASFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, SCSSVASFragment(), R.id.container, null)

                        // NEFT/RTGS charges are fetched from the server and shown as an image
                        vasModel.fragmentTag!!.contains(getString(R.string.str_neft_rtgs_charges), false) -> {
                            // A local copy of activity keeps one non-null reference for the whole
                            // request build, even if the fragment detaches while the request is
                            // built.
                            val activity = activity
                            if (activity != null) {
                                // NLIInnerJson supplies the base request for this action and
                                // sub-action. The sub-parameters built next are nested under
                                // "inputParam", so the body sent ends up as base fields plus
                                // entityId plus inputParam{entityId, language}.
                                val nliInnerJson = NLIInnerJson(activity, BaseRequest.SubAction.NEFTRTGSChargesService, BaseRequest.Action.NEFTRTGSChargesService)
                                val jsonRequest = nliInnerJson.baseRequestJson
                                val jsonSubInputParam = JSONObject()
                                nliInnerJson.requestJson = jsonSubInputParam
                                try {
                                    jsonSubInputParam.put("entityId", "CBI")
                                    jsonSubInputParam.put("language", "en_US")
                                    jsonRequest!!.put("entityId", "CBI")
                                    jsonRequest.put("inputParam", nliInnerJson.requestJson)
                                } catch (e: JSONException) {
                                    // A JSONException is only reported. jsonRequest is still
                                    // non-null, so a partly filled request can still be sent.
                                    UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
                                }

                                if (jsonRequest != null) {
                                    val please_wait = getString(R.string.please_wait)
                                    // A request is sent only while a network is connected.
                                    // Otherwise a Retry/Cancel dialog with the NetworkError tag
                                    // appears and no request is made.
                                    if (Utilities.isNetworkConnected(activity)) {
                                        val volleyRequest = VolleyRequestQueue.getInstance(activity)
                                        // The string tag given here is what onResponse later finds
                                        // in VolleyRequestQueue.currentRequest to route the reply.
                                        // please_wait is passed with rootView for the progress
                                        // display.
                                        volleyRequest?.sendRequest(activity, rootView, this@VASFragment, this@VASFragment, "NEFTRTGSChargesService", please_wait, jsonRequest)
                                    } else {
                                        Utilities.showErrorDialog(context!!, hostFragment!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                                    }
                                }
                            }
                        }

                        vasModel.fragmentTag!!.contains("GreenChannelDepositFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, GreenChannelDepositFragment(), R.id.container, null)


                        vasModel.fragmentTag!!.contains("SetPrimaryAccountFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, SetPrimaryAccountFragment(), R.id.container, null)

                        vasModel.fragmentTag!!.contains("SetThresholdGrossIncomeLimitFragment", false) -> MyFragmentManager
                                .replaceFragmentWithBackStack(activity!!.supportFragmentManager, SetThresholdGrossIncomeLimitFragment(), R.id.container, null)
                    }
                }
            }
        }
        recyclerView!!.adapter = cartItemAdapter
        recyclerView!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        return rootView
    }

    /**
     * Falls back to toString when the message is null. For example, a null error gives "null". The
     * failure is only logged, and no dialog is shown.
     */
    override fun onErrorResponse(error: VolleyError?) {
        val errorMessage = error?.message ?: error.toString()
        Utilities.logError("CENT", errorMessage)
    }

    /**
     * Any exception here, including a null response, a missing key or a null currentRequest, is
     * caught at the bottom and reported instead of crashing.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var responseObject = response
            // Replies may wrap the payload in "data". For {"data":{"status":"00",...}}, the inner
            // object becomes responseObject, and a reply with no "data" key is read as it is.
            if (responseObject!!.has("data")) {
                responseObject = responseObject.getJSONObject("data")
            }
            // Success means status is exactly "00". Any other status, or a missing one, takes the
            // else path, which shows the server's "msg" if present and a generic message if not.
            if (responseObject!!.has("status") && responseObject.getString("status") == "00") {
                when {
                    // Routes by the tag of the last request sent through VolleyRequestQueue,
                    // matched without regard to case. A success whose tag does not match is
                    // silently ignored.
                    VolleyRequestQueue.currentRequest!!.tag.toString().contains("NEFTRTGSChargesService", true) -> showImageFromResponse(responseObject)
                }

            } else {
                if (responseObject.has("msg")) {
                    Utilities.showErrorDialog(activity!!, hostFragment!!, responseObject.getString("msg"), Constants.ErrorDialogTag.CommonError, "OK", "")
                } else {
                    Utilities.showErrorDialog(activity!!, hostFragment!!, resources.getString(R.string.something_went_wrong), Constants.ErrorDialogTag.CommonError, "OK", "")
                }

            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(), "CENT")
        }
    }

    /**
     * Expects responseParameter.Base64Image in the reply and passes it to ViewImageFragment under
     * the "pdfBase64" key, with back-stack entry. If responseParameter is absent, nothing is
     * shown. A missing Base64Image makes getString throw, and onResponse's catch handles it.
     */
    fun showImageFromResponse(responseObject: JSONObject) {
        val args: Bundle
        if (responseObject.has("responseParameter")) {
            val responseParametr = responseObject.getJSONObject("responseParameter")
            val base64Image = responseParametr.getString("Base64Image")
            args = UiHelpers.stringBundle("pdfBase64", base64Image)
            val fragment = ViewImageFragment()
            val fragmentManager = activity!!.supportFragmentManager
            MyFragmentManager.replaceFragmentWithBackStack(fragmentManager, fragment, R.id.container, args)

        }
    }



    /**
     * Both dialog callbacks take no action for any tag, so the Retry, OK and Cancel buttons only
     * close the dialogs this fragment raises.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
