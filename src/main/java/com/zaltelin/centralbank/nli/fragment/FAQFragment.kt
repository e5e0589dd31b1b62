/*
 * Fetches the FAQ list from the server and shows it in a searchable, vertically scrolling list.
 * onCreateView builds the toolbar, search box and list, then calls loadFaqs when the network is up
 * or shows a retry dialog when it is not. loadFaqs builds the JSON request and requestServer sends
 * it through VolleyRequestQueue, with this fragment as both the success and error listener.
 * onResponse parses the reply into FaqModel items, sorts them by sequence number and installs a
 * FaqAdapter, whose filter the search box drives as the user types.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.nli.adapter.FaqAdapter
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.registration.model.FaqModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The fragment passes itself as the Volley listeners and, through the fragment field, as the
 * callback for its own error dialogs.
 */
class FAQFragment: Fragment(), Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {

    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    /**
     * Stays null until a successful reply arrives, and each successful reply replaces it with a
     * new list.
     */
    var faqList: ArrayList<FaqModel>? = null
    lateinit var toolbar: Toolbar
    lateinit var searchEdit: EditText
    /**
     * Stays null until a reply with at least one FAQ entry arrives, so the search watcher has to
     * use safe calls.
     */
    var faqAdapter: FaqAdapter? = null
    /**
     * Assigned in onCreate, which runs before onCreateView, so it is set before any dialog that
     * uses it can appear.
     */
    lateinit var fragment: FAQFragment

    override fun onErrorResponse(error: VolleyError?) {

    }

    /**
     * Does nothing if the fragment is detached. The inner parameters (entityId and language) are
     * nested under inputParam, and entityId is also put at the top level of the base request.
     */
    fun loadFaqs() {

        val context = activity

        if (context != null) {

            val nliInnerJson = NLIInnerJson(context, BaseRequest.SubAction.GetFAQs, BaseRequest.Action.GetFAQs)

            val getFaq = nliInnerJson.baseRequestJson
            nliInnerJson.requestJson = JSONObject()
            try {
                nliInnerJson.requestJson!!.put("entityId", "CBI")
                nliInnerJson.requestJson!!.put("language", "en_US")
                getFaq!!.put("inputParam", nliInnerJson.requestJson)
                getFaq.put("entityId", "CBI")

            } catch (e: JSONException) {
                // After a JSON failure the error is reported, and the request is still sent with
                // whatever fields were already put.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            requestServer(getFaq)
        }
    }

    /**
     * A null request is dropped without any message. Online requests are tagged "GetFAQ", and
     * onResponse uses that tag to recognise the reply.
     */
    private fun requestServer(request: JSONObject?) {
        if (request != null) {

            val context = requireActivity()
            val reqId = getString(R.string.please_wait)

            if (Utilities.isNetworkAvailable(context)) {

                val sentRequest = VolleyRequestQueue.getInstance(context)

                sentRequest?.sendRequest(activity, rootView, this, this, "GetFAQ", reqId, request)
            }
            else {

                // Because this fragment is the callback, the dialog's buttons reach
                // onPositiveClick and onNegativeClick below.
                Utilities.showErrorDialog(requireContext(), fragment, resources.getString(R.string.str_connection_failed),
                    Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
            }
        }
    }

    /**
     * Both of this fragment's own dialogs use the NetworkError tag, so their positive button
     * closes the host activity.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_f_a_q, container, false)

        recyclerView = rootView.findViewById(R.id.rvFaq)

        toolbar = rootView.findViewById(R.id.toolbar)
        searchEdit = rootView.findViewById(R.id.edt_search)

        (activity as AppCompatActivity).setSupportActionBar(this.toolbar)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getString(R.string.frequently_asked_question)

        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change filters the list by the whole current text, not only by the changed
            // characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter exists only once the FAQs have been loaded
                faqAdapter?.filter?.filter(s.toString())

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        val relatedProductListLayoutManager = LinearLayoutManager(getActivity())
        relatedProductListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = relatedProductListLayoutManager

        val context = requireActivity()

        // The anonymous callback differs from this fragment's own. Its positive button goes back,
        // and its negative button retries only when the network is back, otherwise it shows a
        // snackbar.
        if (Utilities.isNetworkAvailable(context)) {

            loadFaqs()
        }
        else {
            Utilities.showErrorDialog(requireActivity(), object : CustomDialogClick{
                override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    requireActivity().onBackPressed()
                }

                override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                    if (Utilities.isNetworkAvailable(requireActivity())) {
                        ZERO_CODE
                        loadFaqs()
                    } else {
                        // view is the rootView returned below, available once onCreateView has
                        // finished.
                        Utilities.showSnackbar(view, activity, resources.getString(R.string.no_network))
                    }
                }

            }, resources.getString(R.string.no_network),
                Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel")
        }



        return rootView
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Retries without checking the network first. requestServer checks it again and shows the
     * dialog again if the device is still offline.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        loadFaqs()
    }

    /**
     * Unwraps an optional "data" object first, so both {"status":"00",...} and
     * {"data":{"status":"00",...}} count as success. Any other status shows the server's "msg" in
     * a snackbar.
     */
    override fun onResponse(response: JSONObject?) {

        Utilities.logInfo("CENT", "" + response)

        try {

            var responseJSONObject = response

            if (response!!.has("data")) {
                responseJSONObject = response!!.getJSONObject("data")
            }

            if (responseJSONObject!!.has("status") && responseJSONObject!!.getString("status") == "00") {

                // Relies on VolleyRequestQueue.currentRequest still holding the FAQ request. The
                // tag is matched case-insensitively.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("GetFAQ", ignoreCase = true)) {

                    if (responseJSONObject.has("responseParameter")) {

                        val responseParameterJsonObject = responseJSONObject.getJSONObject("responseParameter")

                        // If the "faq" array is missing or empty, the list is left empty and the
                        // adapter already shown is not replaced.
                        faqList = ArrayList()

                        if (responseParameterJsonObject.has("faq")){

                            val jsonFaqList = responseParameterJsonObject.getJSONArray("faq")

                            if (jsonFaqList.length() > 0) {
                                for (i in 0 until jsonFaqList.length()) {

                                    val jsonFAQObject = jsonFaqList.getJSONObject(i)
                                    val model = FaqModel()
                                    // A missing question, answer or sequenceNo throws
                                    // JSONException, which ends parsing and leads to the error
                                    // dialog below.
                                    model.question = jsonFAQObject.getString("question")
                                    model.answer = jsonFAQObject.getString("answer")
                                    model.sequenceNo = jsonFAQObject.getInt("sequenceNo")
                                    model.isExpanded = false

                                    faqList?.add(model)
                                }

                                // Sorts in ascending order, so entries with sequence numbers 3, 1,
                                // 2 are shown as 1, 2, 3.
                                Collections.sort(faqList, SortBySequenceNumber())

                                // No adapter is built if the fragment was detached while the
                                // request was in flight.
                                faqAdapter = if (activity != null) FaqAdapter(requireActivity(), faqList!!) else null

                                recyclerView.adapter = faqAdapter

                            }
                        }
                    }
                }
            }
            else{

                // A failure reply without "msg" also throws JSONException and is handled by the
                // catch below.
                val error = responseJSONObject.getString("msg")

                Utilities.showSnackbar(view, context, error)
            }

        } catch (e: JSONException) {
            // The dialog is shown only while the fragment is attached. The inner try stops a
            // failure while showing the dialog from escaping the listener.
            try {
                e.printStackTrace()
                if (isAdded) {
                    Utilities.showErrorDialog(requireContext(), fragment, resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    inner class SortBySequenceNumber : Comparator<FaqModel> {


        /**
         * The sign of the difference gives the order: a negative result when o1 has the lower
         * sequence number, for example 2 - 5 = -3.
         */
        override fun compare(o1: FaqModel, o2: FaqModel): Int {
            return o1.sequenceNo - o2.sequenceNo
        }
    }

    companion object {
        val ZERO_CODE = 0
    }
}
