/*
 * Shows a screen for blocking a debit card. It loads the user's card list from the server, fills a
 * spinner with it, and sends a block request for the chosen card when the button is pressed. Both
 * requests go through webServiceCall with this fragment as the listener, so every reply arrives in
 * onResponse. onResponse reads the current Volley request's tag to tell a card-list reply from a
 * block reply. cardModels is filled by the list reply and is also the spinner's backing list, so a
 * selected position indexes straight into it.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import java.util.Calendar
import java.util.Objects

/**
 * Implements ConfirmationProceed and Volley's response and error listeners, so this fragment is
 * the callback target of its own requests.
 */
class HotListDebitCardFragment :
    Fragment(),
    com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed,
    Response.ErrorListener,
    Response.Listener<JSONObject> {
    lateinit var rootView: View
    /**
     * Assigned in onCreateView before the list request is sent, so it exists when onResponse runs.
     * It is later handed to the spinner's ArrayAdapter as that adapter's backing list.
     */
    lateinit var cardModels: ArrayList<CardModel>
    lateinit var cardSpinner: Spinner
    lateinit var blockButton: Button
    /**
     * The label and value views for the card type are shown or hidden together, depending on the
     * selected card.
     */
    var cardTypeLabel: TextView? = null
    var cardTypeValue: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hot_list_debit_card, container, false)
        rootView = view
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (Objects.requireNonNull(activity) as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        Objects.requireNonNull(actionBar)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(getString(R.string.hotlist_card))
        cardModels = ArrayList<CardModel>()
        cardSpinner = rootView.findViewById(R.id.spnCardNumber)
        blockButton = rootView.findViewById(R.id.btnBlock)
        cardTypeLabel = rootView.findViewById(R.id.tvlbCardType)
        cardTypeValue = rootView.findViewById(R.id.tvCardType)
        // Block sends CardHotListingService for the chosen card, tagged "HotlistDebitCard".
        blockButton.setOnClickListener(unnamed.ViewClickListener(this, 8))
        // The card-list request is built once per view creation. A null result sends nothing, and
        // the spinner then stays without an adapter.
        val requestHTML = CardServicesInnerJson(
            requireActivity(), BaseRequest.SubAction.ListOfCardService, BaseRequest.Action.ListOfCardService
        ).buildDeviceRequest()
        if (requestHTML != null) {
            // The "DebitCardList" string passed here is the same text the first branch of
            // onResponse matches against the request tag.
            webServiceCall(requireActivity(), requestHTML, getString(R.string.please_wait), "DebitCardList")
        }
        return rootView
    }

    override fun onResponse(response: JSONObject?) {
        Utilities.Q("CENT", "" + response)
        try {
            // A response carrying "data" is unwrapped and its inner object handled the same way.
            if (response!!.has("data")) {
                // The recursion repeats for nested "data" objects. For example,
                // {"data":{"status":"00",...}} is handled exactly like {"status":"00",...}.
                onResponse(response.getJSONObject("data"))
            } else {
                // The current request's tag tells which call this response answers
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("DebitCardList", ignoreCase = true)
                ) {
                    // Only the status string "00" is treated as success. Any other value, or a
                    // missing status, takes the error branch.
                    if (response.has("status") && response.getString("status") == "00") {
                        if (response.has("responseParameter")) {
                            val mainObj = response.getJSONObject("responseParameter")
                            if (mainObj.has("cardList")) {
                                val cardObjs = mainObj.getJSONArray("cardList")
                                // An empty cardList skips the clear, so cardModels keeps its
                                // earlier entries and the adapter below is still built from them.
                                if (cardObjs.length() > 0) {
                                    cardModels.clear()
                                    for (i in 0 until cardObjs.length()) {
                                        val cardRequest = cardObjs.getJSONObject(i)
                                        // Each array element is turned back into a JSON string and
                                        // parsed by Gson into a CardModel, with a fresh builder
                                        // for each element.
                                        val gsonBuilder = GsonBuilder()
                                        gsonBuilder.serializeNulls()
                                        val cardModel =
                                                gsonBuilder.create().fromJson(
                                                        cardRequest.toString(),
                                                        CardModel::class.java
                                                )
                                        cardModels.add(cardModel)
                                    }
                                }
                            }
                            // ArrayAdapter shows each CardModel through its toString(). The
                            // adapter is created even when "cardList" is missing, so in that case
                            // the spinner is bound to the current list as it is.
                            val adapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.spinner_item, cardModels
                            )
                            adapter.setDropDownViewResource(R.layout.spinner_item_inside)
                            cardSpinner.adapter = adapter
                            cardSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected (
                                    adapterView: AdapterView<*>?, view: View?, pos: Int,
                                    id: Long
                                ) {
                                    // pos is safe to use as an index into cardModels because that
                                    // list is the adapter's own data. A card_type that is null or
                                    // "" hides both views.
                                    val isCardTypeEmpty = cardModels[pos].card_type.isNullOrEmpty()

                                    if (isCardTypeEmpty) {
                                        cardTypeLabel?.visibility= View.GONE
                                        cardTypeValue?.visibility= View.GONE
                                    }else{
                                        cardTypeValue?.text = cardModels[pos].card_type
                                        cardTypeLabel?.visibility= View.VISIBLE
                                        cardTypeValue?.visibility= View.VISIBLE
                                    }
                                }

                                override fun onNothingSelected (p0: AdapterView<*>?) {

                                }

                            }
                        }
                    } else {
                        // getString throws when "msg" is absent. The catch block then handles that
                        // failure and shows its generic debit-card error instead.
                        val msg = response.getString("msg")
                        Utilities.M(
                            requireContext(),
                            object : CustomDialogClick {
                                override fun onPositiveClick(tag: ErrorDialogTag) {}
                                // Choosing the negative option leaves this screen through the
                                // activity's back handling.
                                override fun onNegativeClick(tag: ErrorDialogTag) {
                                    requireActivity().onBackPressed()
                                }
                            },
                            msg,
                            ErrorDialogTag.CommonError,
                            getString(R.string.btn_ok),
                            ""
                        )
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("HotlistDebitCard", ignoreCase = true)
                ) {
                    // A success status without "responseParameter" produces no feedback at all.
                    // Only a reply that has both passes the server's message to Utilities.S.
                    if (response.has("status") && response.getString("status") == "00") {
                        if (response.has("responseParameter")) {
                            val msg = response.optString("msg", "")
                            Utilities.S(rootView, context, msg)
                        }
                    } else {
                        // When "msg" is missing, the message falls back to a string resource
                        // filled with a value built from the current time in milliseconds and the
                        // pattern "dd-MM-yyyy HH:mm:ss".
                        val msg = response.optString(
                            "msg",
                            getString(
                                R.string.str_something_went_wrong,
                                Utilities.o(
                                    Calendar.getInstance().timeInMillis, "dd-MM-yyyy HH:mm:ss"
                                )
                            )
                        )
                        Utilities.M(
                            requireContext(),
                            object : CustomDialogClick {
                                override fun onPositiveClick(tag: ErrorDialogTag) {}
                                override fun onNegativeClick(tag: ErrorDialogTag) {
                                    // On failure of the block request, the negative option pops
                                    // this fragment off the back stack rather than pressing back.
                                    MyFragmentManager.popBackStack(
                                        requireFragmentManager()
                                    )
                                }
                            },
                            msg,
                            null,
                            getString(R.string.btn_ok),
                            ""
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while handling a reply ends here, including a missing JSON key
            // or a null currentRequest. The negative option then finishes the whole activity.
            Utilities.M(
                requireContext(),
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: ErrorDialogTag) {}
                    override fun onNegativeClick(tag: ErrorDialogTag) {
                        requireActivity().finish()
                    }
                },
                getString(R.string.debitcard_err),
                ErrorDialogTag.CommonError,
                getString(R.string.btn_ok),
                ""
            )
        }
    }

    /**
     * context must be non-null, because the !! throws otherwise. The string passed as url is
     * forwarded to sendRequest together with this fragment, once as the success listener and once
     * as the error listener.
     */
    fun webServiceCall(context: Context?, `object`: JSONObject?, msg: String?, url: String?) {
        // When this check fails, a Retry/Cancel dialog is shown. Retry sends the same request again.
        if (Utilities.A(context!!)) {
            val vayaVersal = VolleyRequestQueue.getInstance(context)
            vayaVersal?.sendRequest(
                activity, rootView, this, this, url, msg,
                `object`
            )
        } else Utilities.M(
            this.context!!,
            object : CustomDialogClick {
                override fun onPositiveClick(tag: ErrorDialogTag) {}
                override fun onNegativeClick(tag: ErrorDialogTag) {
                    // Each retry calls this method again with the same arguments. So the dialog
                    // can come back repeatedly until the check passes or the other option is
                    // chosen.
                    webServiceCall(context, `object`, msg, url)
                }
            },
            resources.getString(R.string.str_connection_failed),
            ErrorDialogTag.NetworkError,
            "Retry", "Cancel"
        )
    }

    override fun onErrorResponse(error: VolleyError) {}
    override fun onProceed(isProceed: Boolean) {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
