/*
 * Shows the user's cards in a swipeable card pager, with a two-tab pager below it that holds an
 * NcmcLoadMoneyFragment and an NcmcTransactionStatementFragment. onCreateView builds the card-list
 * request and passes it to sendRequest, which queues it with this fragment as both the success and
 * the error listener. onResponse picks its branch from the current request's tag. A card-list
 * reply fills cardList, with each balance masked, and then setCardData wires both pagers. A
 * balance reply writes into the card at cardIndex and into cardBalanceView, and swiping to a card
 * passes that card to dataListener and extraDataListener.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.android.volley.VolleyError
import com.android.volley.Response
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.adapter.NcmcViewPagerAdapter
import com.zaltelin.centralbank.cardservices.model.NCMCModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.adapter.ZoomOutPageTransformer
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class NcmcPrepaidCardFragment : Fragment(), Response.ErrorListener,
    NcmcViewPagerAdapter.MCMCCustomButtonListener, CustomDialogClick,
    Response.Listener<JSONObject>,CardStatusToggled {


    /**
     * Inflated in onCreateView and later handed to the request queue and to Utilities.S, so it
     * must exist before any request is sent.
     */
    var rootView: View? = null
    var cardPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var tabPager: ViewPager? = null
    var cardAdapter: NcmcViewPagerAdapter? = null
    var dotsIndicator: WormDotsIndicator? = null
    /**
     * Stays null until a card-list reply carries a non-empty cardList array; setCardData and the
     * page listener index into it by pager position.
     */
    var cardList: ArrayList<NCMCModel>? = null
    /**
     * Set to the first card in setCardData and passed to both tab pages; swiping does not change
     * it.
     */
    var selectedCard: NCMCModel? = null
    /**
     * Chooses which card a balance reply updates; this file only reads it, so it stays at its
     * initial 0 here.
     */
    var cardIndex = 0
    /**
     * The balance branch of onResponse dereferences this with !!, so it must be assigned before a
     * balance reply arrives.
     */
    var cardBalanceView: TextView? = null

    var activeFragment: NcmcPrepaidCardFragment? = null
    /**
     * Receives the card now shown after each swipe; when it is null, no notification is sent.
     */
    var dataListener: OnDataReceivedListener? = null
    var extraDataListener: OnDataReceivedListener? = null

    interface OnDataReceivedListener {
        fun onDataReceived(selectedCard: NCMCModel?)
    }

    /**
     * Only a child that is also an NcmcPrepaidCardFragment and whose parentFragment is this
     * instance gets onAttachFragment(this); any other child is ignored.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        val childFragm = childFragment as? NcmcPrepaidCardFragment
        childFragm?.let { if (it.parentFragment === this) it.onAttachFragment(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so sendRequest can pass this fragment as the click handler of the dialog it opens.
        activeFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_ncmc_prepaid_card, container, false)
        // The host activity must be an AppCompatActivity, because the casts and !! calls below
        // require it and a support action bar.
        val toolbar = rootView!!.findViewById<View>(R.id.toolbar) as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(
            resources.getString(
                R.string.str_ncmc_prepaid_card
            )
        )
        cardPager = rootView!!.findViewById(R.id.ncmc_card_view_pager)
        tabPager = rootView!!.findViewById(R.id.viewpager)
        tabLayout = rootView!!.findViewById(R.id.tabs)
        dotsIndicator = rootView!!.findViewById(R.id.wormDotsIndicator)
        val context = activity
        val cardListService: CardServicesInnerJson = CardServicesInnerJson(
            activity!!,
            BaseRequest.SubAction.NCMCCardListService,
            BaseRequest.Action.NCMCCardListService
        )
        // baseRequest is the outer envelope; a fresh inputParam object is filled and then nested
        // under the "inputParam" key at the end of the try block.
        val parantJson = cardListService.baseRequest
        cardListService.inputParam = JSONObject()
        try {
            parantJson!!.put("entityId", "CBI")
            cardListService.inputParam!!.put("language", "en_US")
            cardListService.inputParam!!.put("entityId", "CBI")
            // Both values come from UserInfoData.readDecryptedString under fixed keys and are sent
            // as they are returned.
            cardListService.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!
                .readDecryptedString("FKDC"))
            cardListService.inputParam!!.put("customerId", UserInfoData.getInstance()!!
                .readDecryptedString("THMD"))
            cardListService.inputParam!!.put("securityKey", DeviceInfo.getSecurityKey(
                activity!!
            ))
            // The same security key goes into inputParam and into the envelope's "device" field.
            parantJson.put("device", DeviceInfo.getSecurityKey(activity!!))
            parantJson.put("inputParam", cardListService.inputParam)


        } catch (e: JSONException) {
            // If a put fails, the error is reported and the request is still sent with only the
            // fields set before the failure.
            val localError: StringBuilder = StringBuilder("")
            UiHelpers.appendErrorAndReport(e, localError, "CENT")
        }
        val str_please_wait = getString(R.string.please_wait)
        // The service name "NCMCCardListService" becomes the tag that onResponse matches against,
        // so the reply lands in the card-list branch.
        sendRequest(
            context!!, parantJson,
            str_please_wait, "NCMCCardListService"
        )
        return rootView
    }

    /**
     * Sends a prepared JSON request to the shared queue, with this fragment receiving both the
     * response and the error callbacks.
     */
    fun sendRequest(
        appContext: Context,
        requestJson: JSONObject?, msg: String, serviceName: String
    ) {
        // When Utilities.A(appContext) is true, the request is queued with msg as the wait text;
        // otherwise Utilities.M gets the connection-failed string, the NetworkError tag and the
        // "Retry"/"Cancel" labels.
        if (Utilities.A(appContext)) {
            val requestQueue = VolleyRequestQueue.getInstance(appContext)!!
            requestQueue.sendRequest(
                this.activity, this.rootView,
                this, this, serviceName, msg, requestJson
            )
        } else {
            Utilities.M(
                context!!, activeFragment!!, resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    override fun onErrorResponse(error: VolleyError?) {

    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {

    }

    /**
     * Unwraps a top-level "data" object if there is one, then matches the current request's tag
     * without regard to case. For example, a tag containing "ncmccardlistservice" selects the
     * card-list branch.
     */
    override fun onResponse(response: JSONObject?) {
        var jsonObject: JSONObject? = response
        Utilities.Q("CENT", "" + jsonObject)
        try {
            if (jsonObject!!.has("data")) {
                jsonObject = jsonObject.getJSONObject("data")
            }
            // The branch is chosen from VolleyRequestQueue.getCurrentRequest(), not from the
            // response body, so that call must still return the request that produced this reply.
            if (VolleyRequestQueue.getCurrentRequest()!!.tag
                    .toString().contains("NCMCCardListService",true)) {
                // Only a status of exactly "00" counts as success; a missing status goes to the
                // else branch.
                if (jsonObject!!.has("status") && jsonObject.getString("status") == "00") {
                    if (jsonObject.has("responseParameter")) {
                        val json = jsonObject.getJSONObject("responseParameter")
                        if (json.has("cardList")) {
                            val cardArray = json.getJSONArray("cardList")
                            // If the array is missing or empty, cardList keeps its previous value,
                            // but setCardData is still called, and its try/catch logs whatever
                            // fails.
                            if (cardArray.length() > 0) {
                                cardList = ArrayList()
                                for (i in 0 until cardArray.length()) {
                                    var cardObj = cardArray.getJSONObject(i)
                                    val gsonBuilder = GsonBuilder()
                                    gsonBuilder.serializeNulls()
                                    // Each array element is turned into its JSON string and parsed
                                    // into an NCMCModel.
                                    var cardData = gsonBuilder.create().fromJson(cardObj.toString(), NCMCModel::class.java)
                                    // Each balance starts as "XXXX" until a balance reply replaces
                                    // it for the card at cardIndex.
                                    cardData.cardBal = "XXXX"
                                    cardList!!.add(cardData)
                                }
                            }
                        }
                        this.setCardData()
                    }
                } else {
                    // getString throws if "msg" is absent, and the catch block then shows a dialog
                    // with an empty message.
                    val msg = jsonObject.getString("msg")
                    Utilities.M(
                        context!!, object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag?) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag?) {
                                // The negative button closes the whole host activity, not only
                                // this fragment.
                                activity!!.finish()
                            }

                        }, msg,
                        ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )


                }
            } else if (VolleyRequestQueue.getCurrentRequest()!!.tag
                    .toString().contains("NCMCBalanceEnquiryService",true)) {
                if (jsonObject!!.has("status") && jsonObject.getString("status") == "00") {
                    if (jsonObject.has("responseParameter")) {
                        val json = jsonObject.getJSONObject("responseParameter")
                        // cardList?.get tolerates a null list, but the next line uses !!, so a
                        // balance reply needs a loaded list and a valid cardIndex.
                        var cardObj = cardList?.get(cardIndex)
                        cardObj?.cardBal = json.getString("available_bal")
                        // For example, an available_bal of "1500.00" is shown as "₹ 1500.00".
                        cardBalanceView!!.setText("₹ " + cardList!!.get(cardIndex).cardBal)
                    }
                } else {
                    val msg = jsonObject.getString("msg")
                    // A failed balance enquiry is reported through Utilities.S with the message,
                    // and the card's stored balance stays as it was.
                    Utilities.S(rootView, activity, msg)
                }
            }
        } catch (e: Exception) {
            // This catches every exception in the branches above; optString returns "" when "msg"
            // is absent, and the elvis covers a null response.
            val msg = jsonObject?.optString("msg") ?: ""
            Utilities.M(
                context!!, object : CustomDialogClick {
                    override fun onPositiveClick(tag: ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: ErrorDialogTag?) {
                        activity!!.finish()
                    }

                }, msg,
                ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
            )
        }

    }

    override fun onStatusToggled(status: Boolean) {

    }


    /**
     * Shows the first card, rebuilds the tab pages for that card, and binds the card pager, the
     * dots indicator and the swipe listener; it is called after each card-list reply.
     */
    fun setCardData() {
        try {
            selectedCard = cardList!!.get(0)
            // Keeps the tab the user was on when the tabs are rebuilt; it falls back to 0 when
            // there is no tabLayout.
            val selectedTab: Int = if (tabLayout == null) 0 else tabLayout!!.selectedTabPosition
            setupTabs(tabPager!!, selectedTab, selectedCard!!)
            // This must follow setupTabs so the tabs are built from the new adapter's page titles.
            tabLayout!!.setupWithViewPager(tabPager)
            cardAdapter = NcmcViewPagerAdapter(context!!, cardList!!)
            cardAdapter!!.customButtonListener = this
            cardPager!!.adapter = cardAdapter
            // Passing true tells ViewPager to draw pages in reverse order while
            // ZoomOutPageTransformer scales them.
            cardPager!!.setPageTransformer(true, ZoomOutPageTransformer())
            // The dots indicator is bound after the adapter is set, so it can read the page count.
            dotsIndicator!!.setViewPager(cardPager!!)
            cardPager!!.currentItem = 0
            cardPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The position indexes cardList directly, because the card adapter was built from
                // that same list.
                override fun onPageSelected(position: Int) {
                    val selected = cardList!![position]
                    dataListener?.onDataReceived(selected)
                    extraDataListener?.onDataReceived(selected)
                    // Asks the tab pager to refresh after the listeners have received the new
                    // card.
                    tabPager?.adapter?.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

        } catch (e: Exception) {
            e.printStackTrace()
            Utilities.Q("CENT", e.message ?: e.toString())
        }
    }


    /**
     * Tab order follows the order of the addFragment calls: position 0 is the load-money page and
     * position 1 is the statement page, and selectedTab picks which one is shown.
     */
    fun setupTabs(viewPager: ViewPager, selectedTab: Int, data: NCMCModel) {
        // The tab pages are added through this fragment's child manager.
        val adapter = ViewPagerAdapter(childFragmentManager)
        // Each page is built with the card data and this fragment, so the pages can call back into
        // it.
        var fragmentLoadMoney: NcmcLoadMoneyFragment = NcmcLoadMoneyFragment(data, this)
        var loadMoney: String = getString(R.string.str_load_money)
        adapter.addFragment(fragmentLoadMoney, loadMoney)
        var fragmentTransactionStatement: NcmcTransactionStatementFragment =
            NcmcTransactionStatementFragment(data, this)
        var transactionStatement: String = getString(R.string.str_statement)
        adapter.addFragment(fragmentTransactionStatement, transactionStatement)
        viewPager.adapter = adapter
        viewPager.currentItem = selectedTab
    }

    /**
     * Keeps two parallel lists, where title i labels fragment i; addFragment adds to both so they
     * stay the same length.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<CharSequence> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }


        override fun getPageTitle(i: Int): CharSequence? {
            return titleList[i]
        }


        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

    }


}
