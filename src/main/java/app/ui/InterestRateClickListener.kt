/*
 * Switches the fragment's four result panels according to a fixed action code and, for codes 0 to
 * 2, builds a JSON request and hands it to fragment.sendRequest. Each request starts from the
 * baseRequestJson of a new NLIInnerJson. A fresh inner object is assigned to its requestJson field
 * and filled, then nested under "inputParam" in that outer object. Code 3 only shows the info
 * panel, and any other code opens a web page instead of switching panels. The binding is
 * dereferenced with !!, so a click while the binding is null throws NullPointerException before
 * any request is built.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.nli.fragment.InterestForexRatesFragment
import com.zaltelin.centralbank.nli.services.NLIInnerJson

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * The action code is fixed when the listener is created, so each button gets its own instance
 * carrying its own code.
 */
class InterestRateClickListener(
    val fragment: InterestForexRatesFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Exactly one panel is left VISIBLE and the other three are set to GONE, so
                // earlier results do not stay on screen.
                fragment.binding!!.depositLayout.visibility = View.VISIBLE
                fragment.binding!!.retrieveListLayout.visibility = View.GONE
                fragment.binding!!.forexLayout.visibility = View.GONE
                fragment.binding!!.infoLayout.visibility = View.GONE
                // With no attached activity, the panels have already been switched but no request
                // is sent. Control then reaches the return after this block.
                fragment.activity?.let { activity ->
                    val rateFetchDepositServiceInnerJson = NLIInnerJson(
                        activity,
                        BaseRequest.SubAction.RateFetchDepositService,
                        BaseRequest.Action.RateFetchDepositService
                    )
                    // The outer request is captured before requestJson is replaced, so the new
                    // inner object is nested inside it rather than replacing it.
                    val requestJson = rateFetchDepositServiceInnerJson.baseRequestJson
                    rateFetchDepositServiceInnerJson.requestJson = JSONObject()
                    try {
                        // Deposit and retrieve-list inner parameters carry both entityId and
                        // language. The forex request further down puts only language.
                        rateFetchDepositServiceInnerJson.requestJson!!.put("entityId", "CBI")
                        rateFetchDepositServiceInnerJson.requestJson!!.put("language", "en_US")
                        // The catch below covers only JSONException, so a null baseRequestJson
                        // makes this !! throw out of onClick.
                        requestJson!!.put("inputParam", rateFetchDepositServiceInnerJson.requestJson)
                        requestJson.put("entityId", "CBI")
                    } catch (ex: JSONException) {
                        // After a JSON failure the error is reported, and the request is still
                        // sent with whatever fields were put before the failure.
                        UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
                    }
                    // The last argument is a tag handed to sendRequest. Here it matches the
                    // service name.
                    requestJson?.let { request ->
                        this@InterestRateClickListener.fragment.sendRequest(
                            fragment.activity, request,
                            fragment.getString(R.string.please_wait), "RateFetchDepositService"
                        )
                    }
                    return
                }
                return
            }

            1 -> {
                fragment.binding!!.depositLayout.visibility = View.GONE
                fragment.binding!!.retrieveListLayout.visibility = View.VISIBLE
                fragment.binding!!.forexLayout.visibility = View.GONE
                fragment.binding!!.infoLayout.visibility = View.GONE
                fragment.activity?.let { activity ->
                    val retrieveListServiceJson1 = NLIInnerJson(
                        activity,
                        BaseRequest.SubAction.RetrieveListService,
                        BaseRequest.Action.RetrieveListService
                    )
                    val requestJson = retrieveListServiceJson1.baseRequestJson
                    retrieveListServiceJson1.requestJson = JSONObject()
                    try {
                        retrieveListServiceJson1.requestJson!!.put("entityId", "CBI")
                        retrieveListServiceJson1.requestJson!!.put("language", "en_US")
                        requestJson!!.put("inputParam", retrieveListServiceJson1.requestJson)
                        requestJson.put("entityId", "CBI")
                    } catch (ex: JSONException) {
                        UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
                    }
                    // Unlike the other two requests, this tag differs from the action name
                    // ("GetRetrieveListService" versus RetrieveListService).
                    requestJson?.let { request ->
                        this@InterestRateClickListener.fragment.sendRequest(
                            fragment.activity, request,
                            fragment.getString(R.string.please_wait), "GetRetrieveListService"
                        )
                    }
                    return
                }
                return
            }

            2 -> {
                fragment.binding!!.depositLayout.visibility = View.GONE
                fragment.binding!!.retrieveListLayout.visibility = View.GONE
                fragment.binding!!.forexLayout.visibility = View.VISIBLE
                fragment.binding!!.infoLayout.visibility = View.GONE
                fragment.activity?.let { activity ->
                    val rateFetchForexServiceInnerJson = NLIInnerJson(
                        activity,
                        BaseRequest.SubAction.RateFetchForexService,
                        BaseRequest.Action.RateFetchForexService
                    )
                    val requestJson = rateFetchForexServiceInnerJson.baseRequestJson
                    rateFetchForexServiceInnerJson.requestJson = JSONObject()
                    try {
                        // Forex rates are requested with only a language inside inputParam. The
                        // entityId goes on the outer object.
                        rateFetchForexServiceInnerJson.requestJson!!.put("language", "en_US")
                        requestJson!!.put("inputParam", rateFetchForexServiceInnerJson.requestJson)
                        requestJson.put("entityId", "CBI")
                    } catch (ex: JSONException) {
                        UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
                    }
                    requestJson?.let { request ->
                        this@InterestRateClickListener.fragment.sendRequest(
                            fragment.activity, request,
                            fragment.getString(R.string.please_wait), "RateFetchForexService"
                        )
                    }
                    return
                }
                return
            }

            3 -> {
                fragment.binding!!.depositLayout.visibility = View.GONE
                fragment.binding!!.retrieveListLayout.visibility = View.GONE
                fragment.binding!!.forexLayout.visibility = View.GONE
                fragment.binding!!.infoLayout.visibility = View.VISIBLE
                // The info panel needs no server data, so no request is built.
                return
            }

            else -> {
                // Any code outside 0 to 3 fires an implicit VIEW intent for a fixed URL.
                // startActivity throws ActivityNotFoundException if no app on the device can
                // handle it.
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.bank.example/en/Intt_Rate")))
                return
            }
        }
    }
}
