/*
 * Shows the user's cards in a swipeable pager with each card's per-channel limits below it, plus a
 * list of card actions that open other screens or call the server. onCreateView binds the views,
 * fills the options list and sends the card-list request. onResponse parses the reply into cards
 * and calls setCardData, which builds the pager and fills the limit table for the card at
 * currentCardIndex. Swiping updates selectedCard, which onItemClick, onStatusToggled and
 * highlightEnabledLimits read, so a card list must have arrived first. Every request goes out
 * through callWebService with a string tag, and onResponse picks its handling by reading that tag
 * back from VolleyRequestQueue.currentRequest, not from the reply.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.adapter.CardPagerAdapter
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest.Action
import com.zaltelin.centralbank.common.services.BaseRequest.SubAction
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.adapter.ZoomOutPageTransformer
import com.zaltelin.centralbank.utils.CommonListAdapter
import com.zaltelin.centralbank.utils.CommonListClickListner
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import unnamed.UiHelpers
import unnamed.ViewClickListener

/**
 * The same instance is passed to CommonListAdapter, CardPagerAdapter and VolleyRequestQueue as
 * their listener, so list taps, card status toggles and network replies all come back to this
 * object.
 */
class CardServicesFragment : Fragment(), CommonListClickListner, Response.ErrorListener,
    Response.Listener<JSONObject>,
    CardStatusToggled {
    /**
     * Linked to the pager in setCardData, so its dots follow the number of cards.
     */
    private var dotsIndicator: WormDotsIndicator? = null
    /**
     * Index of the page on screen. It survives reloads, so setCardData reopens the same card, and
     * it indexes cards directly, so it must stay below cards.size.
     */
    private var currentCardIndex = 0
    /**
     * Kept so snackbars and the request queue have a view to attach to.
     */
    private var rootView: View? = null
    private var cardViewPager: ViewPager? = null
    /**
     * An empty list is created in onCreateView; only the DebitCardList branch of onResponse fills
     * it.
     */
    private var cards: ArrayList<CardModel>? = null
    private var pagerAdapter: CardPagerAdapter? = null
    /**
     * Card whose limits are on screen. It is null until the first card list is shown; onItemClick
     * checks for that, while onStatusToggled and highlightEnabledLimits assume it is set.
     */
    var selectedCard: CardModel? = null
    private var modifyLimitButton: Button? = null
    /**
     * Set in onCreate; setCardData builds no pager adapter while this is still null.
     */
    private var selfFragment: CardServicesFragment? = null
    /**
     * These ten views hold a domestic and an international value for each of five channels;
     * setCardData fills them and highlightEnabledLimits colours them.
     */
    private var domesticCashLimitView: TextView? = null
    private var internationalCashLimitView: TextView? = null
    private var domesticPurchaseLimitView: TextView? = null
    private var internationalPurchaseLimitView: TextView? = null
    private var domesticEcomLimitView: TextView? = null
    private var domesticMotoLimitView: TextView? = null
    private var internationalMotoLimitView: TextView? = null
    private var internationalEcomLimitView: TextView? = null
    private var domesticContactlessLimitView: TextView? = null
    private var internationalContactlessLimitView: TextView? = null

    /**
     * updateRowVisibility shows or hides these five rows per card.
     */
    private var atmCashWithdrawalRow: TableRow? = null
    private var posRow: TableRow? = null
    private var ecomRow: TableRow? = null
    private var motoRow: TableRow? = null
    private var contactlessRow: TableRow? = null
    /**
     * updateRowVisibility compares each card's card_bin with this value, ignoring case.
     */
    private val targetCardBin = "652324"

    /**
     * Transport failures of every tagged request end here. The snackbar text includes the device
     * time of the failure, formatted as day-month-year with a 24-hour clock.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            rootView, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * position is the row index in the debit_card_latest_options array shown in the options list,
     * so reordering that array changes which flow each row opens.
     */
    override fun onItemClick(position: Int) {
        // No card list has been shown yet, so no action can run.
        val selected = selectedCard ?: run {
            Utilities.showSnackBar(
                rootView, activity, resources.getString(R.string.str_error_no_debit_card)
            )
            return
        }

        // A masked number that is missing or still contains the literal XXXX is treated the same
        // as having no card.
        if (selected.masked_card_number == null || selected.masked_card_number!!.contains("XXXX")) {
            Utilities.showSnackBar(
                rootView, activity, resources.getString(R.string.str_error_no_debit_card)
            )
            return
        }
        val fragment: Fragment
        val bundle = Bundle()
        // Positions 0 to 3 all open CommonCardFragment with the card, and differ only in the
        // flowIdentifier string it receives. Positions 4 and 5 open their own screens with no
        // arguments, and any other position does nothing. Each screen is added to the back stack,
        // so Back returns here.
        when (position) {
            0 -> {
                val flowIdentifier = "Permanent Block Debit Card"
                bundle.putParcelable("CARDMODEL", selected)
                bundle.putString("flowIdentifier", flowIdentifier)
                fragment = CommonCardFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, bundle
                )
                return
            }

            1 -> {
                val flowIdentifier = "Debit Card PIN Regeneration"
                bundle.putParcelable("CARDMODEL", selected)
                bundle.putString("flowIdentifier", flowIdentifier)
                fragment = CommonCardFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, bundle
                )
                return
            }

            2 -> {
                val flowIdentifier = "Temporary Block Debit Card"
                bundle.putParcelable("CARDMODEL", selected)
                bundle.putString("flowIdentifier", flowIdentifier)
                fragment = CommonCardFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, bundle
                )
                return
            }

            3 -> {
                val flowIdentifier = "Temporary Un-Block Debit Card"
                bundle.putParcelable("CARDMODEL", selected)
                bundle.putString("flowIdentifier", flowIdentifier)
                fragment = CommonCardFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, bundle
                )
                return
            }

            // Unlike the four flows above, these screens get no card in their arguments.
            4 -> {
                fragment = ManageUsageFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, null
                )
                return
            }

            5 -> {
                fragment = ManageCardLimitsFragment()
                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager, fragment, R.id.container, null
                )
                return
            }
        }
    }

    /**
     * true sends CardActivationService and false sends CardSuspensionService. Both build the same
     * parameters, except that suspension also sends language en_US. The reply returns through
     * onResponse under the matching tag.
     */
    override fun onStatusToggled(activate: Boolean) {
        if (activate) {
            val debitCardJson = CardServicesInnerJson(
                requireActivity(),
                SubAction.CardActivationService,
                Action.CardActivationService
            )
            // Base envelope from CardServicesInnerJson; the card parameters are nested inside it
            // under inputParam.
            var json = debitCardJson.baseRequest
            val requestParams = JSONObject()
            debitCardJson.inputParam = requestParams
            // customerId and mobileNo are read decrypted from UserInfoData under their stored
            // keys. cardno is the full card_number, not the masked one checked in onItemClick.
            try {
                requestParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                requestParams.put("cardno", selectedCard!!.card_number)
                requestParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                requestParams.put("entityId", "CBI")
                requestParams.put("securityKey", DeviceInfo.getSecurityKey(requireActivity()))
                requestParams.put("mobileAppVersion", requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName)
                // entityId is written both inside inputParam and on the outer envelope.
                json!!.put("entityId", "CBI")
                json.put("inputParam", requestParams)
            } catch (e: JSONException) {
                // A JSON failure is reported, but the request below is still sent with whatever
                // fields were put before the failure.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            val message = getString(R.string.please_wait)
            callWebService(
                requireActivity(),
                json,
                message,
                "CardActivationService"
            )
        } else {
            val debitCardJson = CardServicesInnerJson(
                requireActivity(),
                SubAction.CardSuspensionService,
                Action.CardSuspensionService
            )
            var json = debitCardJson.baseRequest
            val requestParams = JSONObject()
            debitCardJson.inputParam = requestParams
            try {
                requestParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                requestParams.put("cardno", selectedCard!!.card_number)
                requestParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                // Only the suspension request carries a language field.
                requestParams.put("language", "en_US")
                requestParams.put("securityKey", DeviceInfo.getSecurityKey(requireActivity()))
                requestParams.put("mobileAppVersion", requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName)
                requestParams.put("entityId", "CBI")
                json!!.put("entityId", "CBI")
                json.put("inputParam", requestParams)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            val message = getString(R.string.please_wait)
            callWebService(
                requireActivity(),
                json,
                message,
                "CardSuspensionService"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so setCardData can hand this fragment to CardPagerAdapter.
        selfFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lookup below goes through rootView with !!, so they must all come after this
        // inflate.
        rootView = inflater.inflate(R.layout.fragment_card_services, container, false)
        cardViewPager = rootView!!.findViewById(R.id.card_view_pager)
        val applyCardBtn = rootView!!.findViewById<Button>(R.id.applyCardBtn)

        // Starts empty each time the view is created. currentCardIndex is not reset, so a
        // recreated view reopens the last viewed card once the list reloads.
        cards = ArrayList()
        domesticCashLimitView = rootView!!.findViewById(R.id.tv_ad)
        internationalCashLimitView = rootView!!.findViewById(R.id.tv_ai)
        domesticPurchaseLimitView = rootView!!.findViewById(R.id.tv_pd)
        internationalPurchaseLimitView = rootView!!.findViewById(R.id.tv_pi)
        domesticEcomLimitView = rootView!!.findViewById(R.id.tv_ed)
        internationalEcomLimitView = rootView!!.findViewById(R.id.tv_ei)
        domesticMotoLimitView = rootView!!.findViewById(R.id.tv_moto_d)
        internationalMotoLimitView = rootView!!.findViewById(R.id.tv_moto_i)
        domesticContactlessLimitView = rootView!!.findViewById(R.id.tv_cd)
        internationalContactlessLimitView = rootView!!.findViewById(R.id.tv_ci)

        atmCashWithdrawalRow = rootView!!.findViewById(R.id.tr_atm_cash_wdl)
        posRow = rootView!!.findViewById(R.id.tr_pos)
        ecomRow = rootView!!.findViewById(R.id.tr_ecom)
        motoRow = rootView!!.findViewById(R.id.tr_moto)
        contactlessRow = rootView!!.findViewById(R.id.tr_contactless)
        modifyLimitButton = rootView!!.findViewById(R.id.modify_limit)
        dotsIndicator =
            rootView!!.findViewById(R.id.card_worm_dots_indicator)
        // No-op page listener
        cardViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The selected card's limit screen (ManageCardLimitsFragment stays the options list's last entry).
        modifyLimitButton!!.setOnClickListener(ViewClickListener(this, 6))

        // Installs this layout's toolbar as the activity's action bar. The host must be an
        // AppCompatActivity, or the cast throws ClassCastException.
        val myToolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(myToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setTitle(
            resources.getString(
                R.string.str_card_services
            )
        )
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Copies the string array into a mutable list for CommonListAdapter; taps on a row come
        // back through onItemClick with the row index.
        val menuItems: MutableList<String?> = ArrayList()
        val menuItemsArr = resources.getStringArray(R.array.debit_card_latest_options)
        Collections.addAll(menuItems, *menuItemsArr)
        val optionsList = rootView!!.findViewById<RecyclerView>(R.id.card_options_rv)
        optionsList.layoutManager = mLayoutManager
        optionsList.adapter = CommonListAdapter(requireActivity(), this, menuItems as ArrayList<*>)
        // The card list is requested on every onCreateView, after all views and the options list
        // are bound, so the reply has views to fill. buildRequest produces the full request here;
        // the status calls instead fill baseRequest by hand.
        val debitCardJson = CardServicesInnerJson(
            requireActivity(),
            SubAction.ListOfCardService,
            Action.ListOfCardService
        )
        val json = debitCardJson.buildRequest()
        val message = getString(R.string.please_wait)
        callWebService(
            requireActivity(), json, message, "DebitCardList"
        )
        return rootView
    }

    /**
     * Replies to every request sent by callWebService arrive here. The branch is chosen by the tag
     * of VolleyRequestQueue.currentRequest, compared ignoring case, so a reply is routed by
     * whichever request the queue currently holds as current.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        Utilities.logDebug("CENT", "" + response)
        try {
            // When a data object is present, it is unwrapped first so every branch reads status,
            // msg and responseParameter at the same level.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("DebitCardList", ignoreCase = true)
            ) {
                // A status of 00 counts as success; any other status, or no status at all, shows
                // the server's msg.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.has("cardList")) {
                            val mFilterListArray = responseParameter.getJSONArray("cardList")
                            // An empty cardList keeps the cards from the previous load. For
                            // example, a first reply with two cards and a later reply with an
                            // empty list still shows those two cards.
                            if (mFilterListArray.length() > 0) {
                                cards!!.clear()
                                for (l in 0 until mFilterListArray.length()) {
                                    val jsonObj = mFilterListArray.getJSONObject(l)
                                    // Gson maps each entry onto CardModel by property name, so the
                                    // JSON keys must match CardModel's fields.
                                    val builder = GsonBuilder()
                                    builder.serializeNulls()
                                    val gson = builder.create()
                                    val objectCardModel =
                                        gson.fromJson(jsonObj.toString(), CardModel::class.java)
                                    cards!!.add(objectCardModel)
                                }
                            }
                        }
                        // This runs whenever responseParameter is present, even with no cardList.
                        // If no cards were ever loaded, the indexing inside setCardData throws and
                        // the catch below shows the generic dialog.
                        setCardData()
                    }
                } else {
                    // getString throws if msg is missing, which also falls into the catch below.
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                // The negative button leaves this screen; onPositiveClick takes no
                                // action.
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("CardSuspensionService", ignoreCase = true)
            ) {
                // For suspension, activation and limit replies, the server's msg is shown in the
                // same dialog whether status is 00 or not, and the negative button goes back in
                // every case.
                if (response.has("status") && response.getString("status") == "00") {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                } else {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("CardActivationService", ignoreCase = true)
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                } else {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("SetCCLimitService", ignoreCase = true)
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                } else {
                    val statusMsg = response.getString("msg")
                    Utilities.showErrorDialog(requireContext(),
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: ErrorDialogTag) {
                            }

                            override fun onNegativeClick(tag: ErrorDialogTag) {
                                requireActivity().onBackPressed()
                            }
                        },
                        statusMsg, ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
                    )
                }
            }
        } catch (e: Exception) {
            // Any parse failure or missing field ends here. Its negative button finishes the whole
            // activity instead of going back one screen.
            Utilities.showErrorDialog(requireContext(),
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: ErrorDialogTag) {
                    }

                    override fun onNegativeClick(tag: ErrorDialogTag) {
                        requireActivity().finish()
                    }
                },
                "DebitCardError", ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
            )
        }
    }

    /**
     * Rebuilds the pager from cards and shows the card at currentCardIndex; called after each
     * successful card list reply that has responseParameter.
     */
    private fun setCardData() {
        // A new adapter is built on each call so the pager shows the newly parsed list.
        pagerAdapter =
            if (cards != null && selfFragment != null) CardPagerAdapter(cards!!, selfFragment!!) else null
        cardViewPager!!.adapter = pagerAdapter
        cardViewPager!!.setPageTransformer(true, ZoomOutPageTransformer())
        dotsIndicator!!.setViewPager(cardViewPager!!)
        cardViewPager!!.clipToPadding = false
        // With two or more cards, 20 px of right padding plus clipToPadding false lets the next
        // card show at the edge, with 10 px between pages.
        if (cards!!.size > 1) {
            cardViewPager!!.setPadding(ZERO, ZERO, 20, ZERO)
            cardViewPager!!.pageMargin = 10

        }
        // currentCardIndex must be below cards.size here. For example, index 1 with a single card
        // throws IndexOutOfBoundsException, which onResponse catches.
        cardViewPager!!.currentItem = currentCardIndex
        selectedCard = cards!![currentCardIndex]

        // Same fill as in onPageSelected below: first the texts, then row visibility, then
        // colours, since highlightEnabledLimits reads selectedCard.
        selectedCard?.let { card: CardModel ->
            domesticCashLimitView!!.text = card.domesticCashLimit
            internationalCashLimitView!!.text = card.internationalCashLimit
            domesticPurchaseLimitView!!.text = card.domesticPurchaseLimit
            internationalPurchaseLimitView!!.text = card.internationalPurchaseLimit
            domesticEcomLimitView!!.text = card.domesticEcomFundTransferLimit
            internationalEcomLimitView!!.text = card.internationalEcomFundTransferLimit
            domesticMotoLimitView!!.text = card.domesticMOTOLimit
            internationalMotoLimitView!!.text = card.internationalMOTOLimit
            domesticContactlessLimitView!!.text = card.domesticContactLessFundTransferLimit
            internationalContactlessLimitView!!.text =
                card.internationalContactLessFundTransferLimit
            updateRowVisibility(card)
            highlightEnabledLimits()
        }

        // Keeps selectedCard and currentCardIndex in step with the visible page, so later actions
        // and reloads use the card the user swiped to.
        cardViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position indexes the same cards list that the adapter was built from.
            override fun onPageSelected(position: Int) {
                selectedCard = cards!![position]
                currentCardIndex = position
                selectedCard?.let {
                    domesticCashLimitView!!.text = it.domesticCashLimit
                    internationalCashLimitView!!.text = it.internationalCashLimit
                    domesticPurchaseLimitView!!.text = it.domesticPurchaseLimit
                    internationalPurchaseLimitView!!.text = it.internationalPurchaseLimit
                    domesticEcomLimitView!!.text = it.domesticEcomFundTransferLimit
                    internationalEcomLimitView!!.text = it.internationalEcomFundTransferLimit
                    domesticMotoLimitView!!.text = it.domesticMOTOLimit
                    internationalMotoLimitView!!.text = it.internationalMOTOLimit
                    domesticContactlessLimitView!!.text =
                        it.domesticContactLessFundTransferLimit
                    internationalContactlessLimitView!!.text =
                        it.internationalContactLessFundTransferLimit
                    updateRowVisibility(it)
                    highlightEnabledLimits()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * For a card whose card_bin matches targetCardBin, only the contactless row is visible; any
     * other card shows all five rows. Limit texts are still set on hidden rows.
     */
    private fun updateRowVisibility(card: CardModel) {
        // Check if card_bin matches the target value
        if (card.card_bin.equals(targetCardBin, ignoreCase = true)) {
            // Hide the first 4 rows
            atmCashWithdrawalRow!!.visibility = View.GONE
            posRow!!.visibility = View.GONE
            ecomRow!!.visibility = View.GONE
            motoRow!!.visibility = View.GONE
            contactlessRow!!.visibility = View.VISIBLE
        } else {
            // Show all rows
            atmCashWithdrawalRow!!.visibility = View.VISIBLE
            posRow!!.visibility = View.VISIBLE
            ecomRow!!.visibility = View.VISIBLE
            motoRow!!.visibility = View.VISIBLE
            contactlessRow!!.visibility = View.VISIBLE
        }
    }

    /**
     * An enabled limit gets a white background with primary text colour; a disabled one gets a
     * gray background with gray text, from two separate resources, gray and Gray.
     */
    private fun setLimitHighlight(textView: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorTextPrimary
                )
            )
        } else {
            textView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.gray)
            )
            textView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.Gray)
            )
        }
    }

    // Each limit is enabled when its letter is followed by '1' in the enable string
    private fun highlightEnabledLimits() {
        // Each enable string is read at fixed positions: cash at 1 and 2, purchase at 3 and 4,
        // ecom at 7 and 8, contactless at 9 and 10, MOTO at 11 and 12; indexes 0, 5 and 6 are not
        // read. For example, w1 at indexes 9 and 10 enables contactless, since case is ignored,
        // while W0 there disables it. Each string must be non-null and at least 13 characters
        // long.
        val domestic = selectedCard!!.domesticEnable!!
        setLimitHighlight(
            domesticCashLimitView!!,
            domestic[1].equals('C', ignoreCase = true) && domestic[2] == '1'
        )
        setLimitHighlight(
            domesticPurchaseLimitView!!,
            domestic[3].equals('P', ignoreCase = true) && domestic[4] == '1'
        )
        setLimitHighlight(
            domesticEcomLimitView!!,
            domestic[7].equals('E', ignoreCase = true) && domestic[8] == '1'
        )
        setLimitHighlight(
            domesticMotoLimitView!!,
            domestic[11].equals('M', ignoreCase = true) && domestic[12] == '1'
        )
        setLimitHighlight(
            domesticContactlessLimitView!!,
            domestic[9].equals('W', ignoreCase = true) && domestic[10] == '1'
        )

        // The international string uses the same positions as the domestic one.
        val international = selectedCard!!.internationalEnable!!
        setLimitHighlight(
            internationalCashLimitView!!,
            international[1].equals('C', ignoreCase = true) && international[2] == '1'
        )
        setLimitHighlight(
            internationalPurchaseLimitView!!,
            international[3].equals('P', ignoreCase = true) && international[4] == '1'
        )
        setLimitHighlight(
            internationalEcomLimitView!!,
            international[7].equals('E', ignoreCase = true) && international[8] == '1'
        )
        setLimitHighlight(
            internationalMotoLimitView!!,
            international[11].equals('M', ignoreCase = true) && international[12] == '1'
        )
        setLimitHighlight(
            internationalContactlessLimitView!!,
            international[9].equals('W', ignoreCase = true) && international[10] == '1'
        )
    }

    /**
     * Queues request on the shared VolleyRequestQueue with tagMsg as its tag, which onResponse
     * later matches, and serverMsg as the progress text. This fragment serves as both the success
     * and the error listener.
     */
    private fun callWebService(
        context: Context, request: JSONObject?, serverMsg: String, tagMsg: String
    ) {
        // When offline, nothing is queued, and both dialog callbacks take no action.
        if (Utilities.isNetworkAvailable(context)) {
            val volleyRequest: VolleyRequestQueue? = VolleyRequestQueue.getInstance(context)
            // If getInstance returns null, the request is dropped with no message.
            if (volleyRequest != null) {
                volleyRequest.sendRequest(
                    activity, rootView, this, this, tagMsg, serverMsg, request
                )
            }
        } else {
            Utilities.showErrorDialog(requireContext(),
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: ErrorDialogTag) {
                    }

                    override fun onNegativeClick(tag: ErrorDialogTag) {
                    }
                },
                resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * ZERO is used only for the pager padding in setCardData.
     */
    companion object {
        private const val ZERO = 0
    }
}
