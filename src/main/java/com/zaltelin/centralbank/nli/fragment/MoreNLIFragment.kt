/*
 * Shows a menu of extra services and sends each tap either to another screen in the app or to a
 * web address opened in an outside app. The view is inflated in onCreateView, then initializeIds
 * looks up every row in rootView and makes this fragment their single click listener, so onClick
 * tells rows apart only by view id. Most branches call sendServiceCount first, which builds a JSON
 * envelope and sends it through VolleyRequestQueue with this fragment as both reply and error
 * listener. Replies come back to onResponse or onErrorResponse. rootView is the state these steps
 * share, and it must be set before initializeIds or sendServiceCount runs.
 */
package com.zaltelin.centralbank.nli.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Acts as its own click listener, Volley reply and error listener, and CustomDialogClick handler,
 * so one instance receives row taps, network replies and dialog button events.
 */
class MoreNLIFragment : Fragment(),View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Holds the inflated layout. It is null until onCreateView runs, and both initializeIds and
     * sendServiceCount read views or pass the view from it, so they depend on that order.
     */
    private var rootView: View? = null
    /**
     * Each text row is assigned in initializeIds and registered there. Adding a row means adding a
     * field, a lookup, a listener call and a matching id branch in onClick.
     */
    private var faqIm: TextView? = null
    private var securityTipIm: TextView? = null
    private var missedCallService: TextView? = null
    private var whatsNew: TextView? = null
    private var interestForexRates: TextView? = null
    private var bbps: TextView? = null
    private var complaints: TextView? = null
    private var demoVideos: TextView? = null
    private var products: TextView? = null
    private var offersDeals: TextView? = null
    private var govSch: TextView? = null
    private var applyLoan: TextView? = null
    private var applyCc: TextView? = null
    private var bajajGenInc: TextView? = null
    private var applyFastTag: TextView? = null
    private var doorStepBanking: TextView? = null
    private var linkPanAadhar: TextView? = null
    private var nomination: TextView? = null
    private var national: TextView? = null
    private var stp: TextView? = null
    private var openDmat: TextView? = null
    private var openTrading: TextView? = null
    private var agriMandi: TextView? = null
    private var agriMandiWeather: TextView? = null
    private var pensionCerti: TextView? = null
    private var openAccKyc: TextView? = null
    private var centBhimUpi: TextView? = null
    private var taxPayment: TextView? = null
    private var preApproved: TextView? = null
    private var msmeGlobalMart: TextView? = null
    private var gem: TextView? = null
    private var applyBgLc: TextView? = null
    private var digisaathiHelpline: TextView? = null
    private var internetBanking: TextView? = null
    private var applyPos: TextView? = null
    private var cusGrevResiPolicy: TextView? = null
    private var odrPortal: TextView? = null
    private var eOts: TextView? = null
    private var loanInterestCertificate: TextView? = null
    /**
     * This entry is a LinearLayout rather than a TextView, so the whole row is the tap target, and
     * onClick routes it by the id ll_cent_e_trade.
     */
    private var centETradeLayout: LinearLayout? = null
    /**
     * Found inside the toolbar rather than the root layout, shown with the ic_home image, and
     * handled in onClick as a back action.
     */
    private var toolbarLogo: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("flowIdentifier")
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself. The host must be an AppCompatActivity, or the casts below throw ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_more_n_l_i, container, false)

        // Once setSupportActionBar has installed this toolbar, supportActionBar is non-null, which
        // is why the two following !! dereferences hold.
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_nav_more_services)

        // Runs only after rootView is assigned, because every lookup in initializeIds goes through
        // rootView.
        initializeIds()
        return rootView
    }


    /**
     * Each lookup uses rootView?., which gives null if the view is not inflated or the id is
     * missing from the layout. The !! calls below then throw NullPointerException, so a missing
     * row fails when the screen is built rather than when it is tapped.
     */
    private fun initializeIds() {
        val toolbar = rootView?.findViewById<Toolbar>(R.id.toolbar)
        faqIm =  rootView?.findViewById<TextView>(R.id.tv_faqIM)
        securityTipIm = rootView?.findViewById<TextView>(R.id.tv_securityTipIM)
        missedCallService = rootView?.findViewById<TextView>(R.id.tv_missed_call_service)
        whatsNew = rootView?.findViewById<TextView>(R.id.tv_whatsnew)
        interestForexRates = rootView?.findViewById<TextView>(R.id.tv_interestForxRates)
        bbps = rootView?.findViewById<TextView>(R.id.tv_bbps)
        complaints = rootView?.findViewById<TextView>(R.id.tv_complaints)
        demoVideos = rootView?.findViewById<TextView>(R.id.tv_demoVideos)
        products = rootView?.findViewById<TextView>(R.id.tv_products)
        offersDeals = rootView?.findViewById<TextView>(R.id.tv_offers_deals)
        govSch = rootView?.findViewById<TextView>(R.id.tv_GovSch)
        applyLoan = rootView?.findViewById<TextView>(R.id.tv_applyLoan)
        applyCc = rootView?.findViewById<TextView>(R.id.tv_apply_cc)
        bajajGenInc = rootView?.findViewById<TextView>(R.id.tv_bajaj_gen_inc)
        applyFastTag = rootView?.findViewById<TextView>(R.id.tv_apply_fastTag)
        doorStepBanking = rootView?.findViewById<TextView>(R.id.tv_door_step_bnking)
        linkPanAadhar = rootView?.findViewById<TextView>(R.id.tv_link_pan_aadar)
        nomination = rootView?.findViewById<TextView>(R.id.tv_nomination)
        national = rootView?.findViewById<TextView>(R.id.tv_national)
        stp = rootView?.findViewById<TextView>(R.id.tv_stp)
        openDmat = rootView?.findViewById<TextView>(R.id.tv_open_dmat)
        openTrading = rootView?.findViewById<TextView>(R.id.tv_open_trading)
        agriMandi = rootView?.findViewById<TextView>(R.id.tv_agri_mandi)
        agriMandiWeather = rootView?.findViewById<TextView>(R.id.tv_agri_mandi_weather)
        pensionCerti = rootView?.findViewById<TextView>(R.id.tv_pension_certi)
        openAccKyc = rootView?.findViewById<TextView>(R.id.tv_open_acc_kyc)
        centBhimUpi = rootView?.findViewById<TextView>(R.id.tv_cent_bhim_upi)
        taxPayment = rootView?.findViewById<TextView>(R.id.tv_tax_payment)
        preApproved = rootView?.findViewById<TextView>(R.id.tv_pre_approved)
        msmeGlobalMart = rootView?.findViewById<TextView>(R.id.tv_msme_global_mart)
        gem = rootView?.findViewById<TextView>(R.id.tv_gem)
        applyBgLc = rootView?.findViewById<TextView>(R.id.tv_apply_bg_lc)
        digisaathiHelpline = rootView?.findViewById<TextView>(R.id.tv_digisaathi_helpline)
        internetBanking = rootView?.findViewById<TextView>(R.id.tv_internet_banking)
        applyPos = rootView?.findViewById<TextView>(R.id.tv_apply_pos)
        cusGrevResiPolicy = rootView?.findViewById<TextView>(R.id.tv_cus_grev_resi_policy)
        odrPortal = rootView?.findViewById<TextView>(R.id.tv_odr_portal)
        eOts = rootView?.findViewById<TextView>(R.id.tv_e_ots)
        loanInterestCertificate = rootView?.findViewById<TextView>(R.id.tv_loan_interest_certificate)
        centETradeLayout = rootView?.findViewById<LinearLayout>(R.id.ll_cent_e_trade)

        // Looked up through the toolbar found in this method, so if the toolbar id is absent the
        // logo stays null and its listener call below throws.
        toolbarLogo = toolbar?.findViewById(R.id.toolbar_logo)
        toolbarLogo?.setImageResource(R.drawable.ic_home)

        // The same listener instance serves every row, and it has no per-view state, so
        // registration order does not matter.
        faqIm!!.setOnClickListener(this)
        securityTipIm!!.setOnClickListener(this)
        missedCallService!!.setOnClickListener(this)
        whatsNew!!.setOnClickListener(this)
        interestForexRates!!.setOnClickListener(this)
        bbps!!.setOnClickListener(this)
        complaints!!.setOnClickListener(this)
        demoVideos!!.setOnClickListener(this)
        products!!.setOnClickListener(this)
        offersDeals!!.setOnClickListener(this)
        govSch!!.setOnClickListener(this)
        applyLoan!!.setOnClickListener(this)
        applyCc!!.setOnClickListener(this)
        bajajGenInc!!.setOnClickListener(this)
        applyFastTag!!.setOnClickListener(this)
        doorStepBanking!!.setOnClickListener(this)
        linkPanAadhar!!.setOnClickListener(this)
        nomination!!.setOnClickListener(this)
        national!!.setOnClickListener(this)
        stp!!.setOnClickListener(this)
        openDmat!!.setOnClickListener(this)
        openTrading!!.setOnClickListener(this)
        toolbarLogo!!.setOnClickListener(this)
        agriMandi!!.setOnClickListener(this)
        agriMandiWeather!!.setOnClickListener(this)
        pensionCerti!!.setOnClickListener(this)
        openAccKyc!!.setOnClickListener(this)
        centBhimUpi!!.setOnClickListener(this)
        taxPayment!!.setOnClickListener(this)
        preApproved!!.setOnClickListener(this)
        msmeGlobalMart!!.setOnClickListener(this)
        gem!!.setOnClickListener(this)
        applyBgLc!!.setOnClickListener(this)
        digisaathiHelpline!!.setOnClickListener(this)
        internetBanking!!.setOnClickListener(this)
        applyPos!!.setOnClickListener(this)
        cusGrevResiPolicy!!.setOnClickListener(this)
        odrPortal!!.setOnClickListener(this)
        eOts!!.setOnClickListener(this)
        loanInterestCertificate!!.setOnClickListener(this)
        centETradeLayout!!.setOnClickListener(this)
    }

    /**
     * Dispatches on the tapped view's id. A null view or an id with no branch does nothing. Screen
     * branches swap a new fragment into R.id.container through the host's supportFragmentManager.
     * Link branches report the address and then start an ACTION_VIEW intent, and the system picks
     * the app that handles the URI.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tv_faqIM -> {
                // In-app screens are reported with an empty url because no address is opened. The
                // report is queued before the fragment swap.
                sendServiceCount("")
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,FAQFragment(),R.id.container,null)
            }
            R.id.tv_securityTipIM -> {
                sendServiceCount("")
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,SecurityTipsFragment(),R.id.container,null)
            }
            R.id.tv_missed_call_service -> {
                sendServiceCount("")
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,MissedCallServiceFragment(),R.id.container,null)
            }
            R.id.tv_whatsnew -> {
                sendServiceCount("")
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,WhatsNewFragment(),R.id.container,null)
            }
            R.id.tv_interestForxRates -> {
                sendServiceCount("")
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,InterestForexRatesFragment(),R.id.container,null)
            }
            // Every link branch follows this order: sendServiceCount gets the exact address the
            // user is about to open, and then the intent is started, so the report goes out even
            // though the outside app takes over the screen.
            R.id.tv_bbps -> {
                var url = "https://www.bbps.acmefin.example/bpscp/customer/CB03Login.htm"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_complaints -> {
                var url = "https://icc.acmefin-services.example/cucms_acmefin/docket/srbooking/srbooking"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            // Unlike the other in-app screens, this branch sends no service report.
            R.id.tv_demoVideos -> {
                MyFragmentManager.replaceFragmentWithBackStack((context as AppCompatActivity).supportFragmentManager,DemoFragment(),R.id.container,null)
            }
            R.id.tv_products -> {
                var url = "https://www.acmefin.example/en"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_offers_deals -> {
                var url = "https://acmefin.example/sites/default/files/offers.pdf"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_GovSch -> {
                var url = "https://www.acmefin.example/en"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_applyLoan -> {
                var url = "https://lendsafeonline.acmefin.example:1805/lendperfect/landing"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_apply_cc -> {
                var url = "https://acmefin.example/en/credit-cards"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_bajaj_gen_inc -> {
                var url = "http://apps.bajajallianz.com/eWorksite-Partner-Mobile/CarInsurance.php"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            // Shows a message and takes no other action: no report is sent and nothing opens.
            R.id.tv_apply_fastTag -> {
                Utilities.showMessage(this.view,context,"Service Temporarily Unavailable")
            }
            R.id.tv_door_step_bnking -> {
                var url = "https://www.psballiance.com/doorstep-banking.html"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_link_pan_aadar -> {
                var url = "https://eportal.incometax.gov.in/iec/foservices/#/login"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_nomination -> {
                var url = "https://www.acmefin-net.example/#/nomination"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_national -> {
                var url = "https://www.jansamarth.in/apply/acmefin"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_stp -> {
                var url = "https://lendsafeonline.acmefin.example:5791/lendperfect/landing"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_open_dmat -> {
                var url = "https://www.inb.acmefin-net.example/#/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_open_trading -> {
                var url = "https://www.motilaloswal.com/Alliance/AFI/index.html"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_agri_mandi -> {
                var url = "https://agmarknet.gov.in"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_agri_mandi_weather -> {
                var url = "https://enam.gov.in/web/weather_forecast"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_pension_certi -> {
                var url = "https://jeevanpramaan.gov.in/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_open_acc_kyc -> {
                var url = "https://rekyc.acmefin-services.example"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. This branch sends no service report.
            R.id.tv_cent_bhim_upi -> {
                // Opens the UPI app when installed, otherwise its store page
                val mIntent = activity!!.packageManager.getLaunchIntentForPackage("com.zaltelin.centralbankupi")
                if(mIntent != null) {
                    // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than
                    // stacking it on this activity.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(mIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The market scheme is handled only by an installed store app. If none can
                    // handle it, startActivity throws ActivityNotFoundException, and the catch
                    // retries the same intent with the web address of the store page.
                    try {
                        intent.data = Uri.parse("market://details?id=com.zaltelin.centralbankupi")
                        startActivity(intent)
                    } catch (anfe: ActivityNotFoundException) {
                        intent.data =Uri.parse("https://play.google.com/store/apps/details?id=com.zaltelin.centralbankupi")
                        startActivity(intent)
                    }
                }
            }
            R.id.tv_tax_payment -> {
                var url = "https://www.incometax.gov.in/iec/foportal/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_pre_approved -> {
                var url = "https://lendsafeonline.acmefin.example:1814/lendperfect/landing"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_msme_global_mart -> {
                var url = "https://www.msmemart.com/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_gem -> {
                var url = "https://gem.gov.in/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_apply_bg_lc -> {
                var url = "https://etrade.acmefin.example/iportalweb/CBXLogin.jsp"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_digisaathi_helpline -> {
                var url = "https://www.digisaathi.info"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_internet_banking -> {
                var url = "https://www.acmefin-net.example/#/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_apply_pos -> {
                var url = "https://www.acmefin-net.example/#/dashboardCommonPages/POS"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_cus_grev_resi_policy -> {
                var url = "https://www.acmefin.example/sites/default/files/2023-06/POLICY-ON-GRIEVANCE-REDRESSAL-MECHANISM-2023-24.pdf"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_odr_portal -> {
                var url = "https://smartodr.in/login"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_e_ots -> {
                var url = "https://acmefin-net.example/#/dashboardCommonPages/EOTS"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.tv_loan_interest_certificate -> {
                var url = "https://www.acmefin-net.example/#/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            R.id.ll_cent_e_trade -> {
                var url = "https://tradeportal.acmefin.example/omniapp/"
                sendServiceCount(url)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }

            // The home icon acts as a back press, which leaves this screen the same way the system
            // back button does.
            R.id.toolbar_logo->{
                activity!!.onBackPressed()
            }

        }

    }

    /**
     * Only logs the error. A null error or a null message logs as an empty string through orEmpty,
     * so the log call always gets a non-null argument.
     */
    override fun onErrorResponse(error: VolleyError?) {
        val errMsg = error?.message
        Utilities.printLog("AFIN", errMsg.orEmpty())
    }

    /**
     * A reply holding a data object is read as one kind of response. Any other reply is matched
     * against the request that VolleyRequestQueue reports as current, and it is treated as a
     * service report reply only if that request's tag contains "ServiceCount", ignoring case. That
     * is the tag sendServiceCount passes.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (response!!.has("data")){
                val dataJson = response.getJSONObject("data")
            } else{
                val currentCalledRequest = VolleyRequestQueue.getCurrentRequest()
                if (currentCalledRequest!!.tag.toString().contains("ServiceCount", true)) {
                    // A reply with no status key falls through to the non-success branch, because
                    // only the exact string 00 counts as success.
                    val resCode: String = if (response.has("status")) {
                        response.getString("status")
                    } else {
                        ""
                    }
                    if (resCode == "00") {
                        val responseMsg: String = response.getString("msg")
                        val responseParamJson = response.getJSONObject("responseParameter")
                        // responseParameter is read with getJSONObject, so a missing key throws
                        // JSONException into the catch below. rrn and transactionTime use
                        // optString, which gives an empty string instead of throwing when they are
                        // absent.
                        if (responseParamJson.length() > 0) {
                            val rrn: String = responseParamJson.optString("rrn")
                            val transTime: String = responseParamJson.optString("transactionTime")

                        }
                    }else{
                        val responseMsg: String = response.getString("msg")
                    }
                } else {
                    val responseMsg: String = response.getString("msg")
                }
            }
        } catch (ex: JSONException) { }
    }
    /**
     * Required by CustomDialogClick. Neither dialog button triggers any action on this screen.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

    }
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    // Reports the opened service link to the server
    fun sendServiceCount(url:String){
        // The activity is taken with !!, so this must be called while the fragment is attached, or
        // it throws NullPointerException before anything is built.
        val act = activity!!
        // NLIInnerJson is created with the ServiceCount action and sub-action. Its baseRequestJson
        // is the outer envelope, and the fresh requestJson is handed to it before it is filled, so
        // the fields below go into the object it already holds.
        val innerJsonObj = NLIInnerJson(act,BaseRequest.SubAction.ServiceCount,BaseRequest.Action.ServiceCount)
        val baseJsonObj = innerJsonObj.baseRequestJson
        val requestJson = JSONObject()
        innerJsonObj.requestJson = requestJson
        try {
            // The inner parameters are the fixed entity and language values, the opened address
            // and a device description from InnerJsonHandler. They are nested under inputParam in
            // the envelope.
            requestJson.put("entityId", "AFI")
            requestJson.put("language", "en_US")
            requestJson.put("url", url)
            requestJson.put("device", InnerJsonHandler.buildDeviceJson(act))
            // The envelope gets the session key from Constants, two values decrypted from
            // UserInfoData under fixed keys, and the device id. The UserInfoData singleton must
            // exist, or the !! throws.
            baseJsonObj!!.put("sessionId", Constants.requestKey)
            baseJsonObj.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            baseJsonObj.put("deviceId", DeviceInfo.getDeviceId(act))
            baseJsonObj.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            baseJsonObj.put("inputParam", requestJson)

        } catch (ex: JSONException) {
            // A JSONException is reported under the same log tag used in onErrorResponse.
            // Execution then goes on to the network check, so the request is still sent with
            // whatever fields were put before the failure.
            UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "AFIN")
        }
        // When no network is available, the method returns without sending or queuing anything,
        // and the user is not told.
        if(Utilities.isNetworkAvailable(act)) {
            val reqObj = VolleyRequestQueue.getInstance(act)
            // The tag "ServiceCount" is what onResponse later matches to recognise this reply.
            // This fragment is passed as both the success and the error listener.
            reqObj?.sendRequest(activity,rootView,this,this,"ServiceCount","",baseJsonObj)
        }

    }
}
