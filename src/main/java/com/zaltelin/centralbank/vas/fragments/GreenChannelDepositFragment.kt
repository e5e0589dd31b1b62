/*
 * Loads the user's green channel deposits and shows them in a list, and turns a deposit enquiry
 * reply into a detail screen. onCreateView builds a JSON request from HambugerInnerJson and sends
 * it through sendRequest to VolleyRequestQueue. The fragment is its own success and error
 * listener. onResponse unwraps the reply, checks its status and then routes it by the tag of the
 * queue's current request, either to populateDepositList or to showDepositEnquiry.
 * showDepositEnquiry reads depositListModel, so that field must be set before an enquiry reply is
 * handled.
 */
package com.zaltelin.centralbank.vas.fragments

import android.content.Context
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
import app.ui.ClickRouter
import app.ui.requireActionBar
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentGreenChannelDepositBinding
import com.zaltelin.centralbank.fundTransfer.fragments.CommonDetailFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.GreenChannelDepositAdapter
import com.zaltelin.centralbank.vas.models.GreenChannelDepositListModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Both Volley listener interfaces are implemented here, so every request sent through sendRequest
 * reports back to onResponse or onErrorResponse. The fragment also acts as the callback for its
 * own error dialogs, through hostFragment.
 */
class GreenChannelDepositFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {

    /**
     * The deposit row that an enquiry reply describes. showDepositEnquiry reads its rrn, account,
     * amount, ifsc, panNo and dateCapture. Nothing in this class assigns it.
     */
    var depositListModel: GreenChannelDepositListModel? = null

    /**
     * Set in onCreateView. Every later use dereferences it with !!, so those calls must run while
     * the view exists.
     */
    private var binding: FragmentGreenChannelDepositBinding? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Holds this same fragment from onCreate on. It is passed as the callback to
     * Utilities.showErrorDialog, so any error dialog shown before onCreate would throw on the !!.
     */
    private var hostFragment: GreenChannelDepositFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment = this

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentGreenChannelDepositBinding.inflate(inflater, container, false)


        // The cast of activity and supportActionBar both use !!. The host must be an
        // AppCompatActivity and the layout must contain R.id.toolbar, or this throws before any
        // view is returned.
        val toolbar = binding!!.root.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.apply {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            requireActionBar(this).title =
                this@GreenChannelDepositFragment.resources.getString(R.string.str_green_channel_deposit)
        }

        binding!!.btnNewReq.setOnClickListener(ClickRouter(this, 21))

        // The list request is built and sent only while the fragment is attached. A detached
        // fragment sends nothing, and the list stays hidden.
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val hambugerInnerJson = HambugerInnerJson(
                fragmentActivity,
                BaseRequest.SubAction.GetAllGreenDeposit,
                BaseRequest.Action.GetAllGreenDeposit
            )
            // requestJson is the envelope and inputParam is the body. The body is filled field by
            // field and then attached under "inputParam", with entityId also set on the envelope.
            val json = hambugerInnerJson.requestJson
            hambugerInnerJson.inputParam = JSONObject()
            // Mobile number and customer id are read decrypted from UserInfoData under fixed keys.
            // A JSONException is only printed. The request still goes out whenever json is
            // non-null, possibly with some fields unset.
            try {
                hambugerInnerJson.inputParam!!.put("entityId", "CBI")
                hambugerInnerJson.inputParam!!.put("language", "en_US")
                hambugerInnerJson.inputParam!!.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                hambugerInnerJson.inputParam!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                json!!.put("inputParam", hambugerInnerJson.inputParam)
                json.put("entityId", "CBI")
            } catch (e: JSONException) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // The action string passed here is the same string onResponse compares, ignoring case,
            // with the current request's tag to choose populateDepositList.
            if (json != null) {
                sendRequest(
                    activity, json, getString(R.string.please_wait),
                    "GetGreenChannelDepositList"
                )
            }
        }


        return binding!!.root
    }

    /**
     * Some replies wrap the payload in "data". It is unwrapped first so that status and
     * responseParameter are read from one level. "00" is the only success status. Any other status
     * shows the reply's "msg", or a generic text, in an error dialog. Every exception, including
     * the !! on a null reply, is caught and passed to UiHelpers.appendExceptionAndReport.
     */
    override fun onResponse(jsonObject: JSONObject?) {
        var jsonObject = jsonObject
        try {
            if (jsonObject!!.has("data"))
                jsonObject = jsonObject.getJSONObject("data")
            if (jsonObject!!.has("status") && jsonObject.getString("status") == "00") {
                // The branch depends on VolleyRequestQueue.currentRequest at the time the reply is
                // handled, not on the reply's content. For example, a tag
                // "getgreenchanneldepositlist" takes the list branch. A tag matching neither
                // string leaves the screen unchanged.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("GetGreenChannelDepositList", ignoreCase = true)
                ) {
                    populateDepositList(jsonObject)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("GetGreenChannelDepositEnquiry", ignoreCase = true)
                ) {
                    showDepositEnquiry(jsonObject)
                }

            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    hostFragment!!,
                    jsonObject.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }

        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Transport failures only show a snackbar, and its text carries the current time formatted
     * dd-MM-yyyy HH:mm:ss. No dialog appears and nothing is retried here.
     */
    override fun onErrorResponse(volleyError: VolleyError) {


        Utilities.showSnackBar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * context must be non-null because of the !!. With a network, obj goes to the shared
     * VolleyRequestQueue, with this fragment as both listeners and the binding root passed along,
     * so the view must exist. Without a network, a NetworkError dialog offers Retry and Cancel.
     * Those choices reach onPositiveClick and onNegativeClick below, and both are empty.
     */
    fun sendRequest(
        context: Context?,
        obj: JSONObject,
        message: String,
        action: String
    ) {

        if (Utilities.isNetworkAvailable(context!!)) {
            val currentRequest =
                VolleyRequestQueue.getInstance(context)
            currentRequest?.sendRequest(
                activity,
                binding!!.root,
                this,
                this,
                action,
                message,
                obj
            )
        } else {

            Utilities.showErrorDialog(
                this.context!!,
                hostFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )

        }


    }


    /**
     * Called when a success dialog closes. It opens Utilities' progress dialog with an empty
     * message.
     */
    override fun onDialogDismissed() {
        Utilities.showProgressDialog(this.requireActivity(), "")
    }


    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
    }


    /**
     * Expects the array responseParameter.GetAllGreenDeposit, which Gson maps to
     * GreenChannelDepositListModel items. A non-empty list shows the card and binds a new adapter.
     * An empty list, such as {"responseParameter":{"GetAllGreenDeposit":[]}}, hides the card with
     * no dialog. A missing key or a missing array shows the reply's msg in an error dialog.
     */
    private fun populateDepositList(jsonObject: JSONObject) {
        if (jsonObject.has("responseParameter")) {
            val responseParameter = jsonObject.optJSONObject("responseParameter")
            val jsonArray = responseParameter?.optJSONArray("GetAllGreenDeposit")
            if (jsonArray != null) {
                val greenChannelDepositListModelArrayList: ArrayList<GreenChannelDepositListModel> =
                    Gson().fromJson(jsonArray.toString(), object :
                        TypeToken<ArrayList<GreenChannelDepositListModel?>?>() {}.type)

                if (greenChannelDepositListModelArrayList.isNotEmpty()) {
                    binding!!.cardViewList.visibility = View.VISIBLE
                    val linearLayoutManager: RecyclerView.LayoutManager =
                        LinearLayoutManager(activity)
                    binding!!.rvList.layoutManager = linearLayoutManager
                    val adapter =
                        GreenChannelDepositAdapter(activity!!, greenChannelDepositListModelArrayList)
                    binding!!.rvList.adapter = adapter
                    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    binding!!.rvList.addItemDecoration(decoration)

                    // Set after the adapter is bound. The wrapper hands this fragment to the
                    // adapter, so row selections lead back to this screen.
                    adapter.listener = GreenChannelInitAdapterListener(this@GreenChannelDepositFragment)
                } else {
                    binding!!.cardViewList.visibility = View.GONE
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    hostFragment!!,
                    jsonObject.optString(
                        "msg",
                        resources.getString(R.string.str_address_details_not_available_cannot_proceed)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } else {
            Utilities.showErrorDialog(
                activity!!,
                hostFragment!!,
                jsonObject.optString(
                    "msg",
                    resources.getString(R.string.str_address_details_not_available_cannot_proceed)
                ),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
        }
    }

    /**
     * The credit account is looked up across the user's accounts of three filtered types, taken in
     * that order. The first account whose accNum equals depositListModel.account, ignoring case,
     * is used. If nothing matches, accountModel stays null.
     */
    private fun showDepositEnquiry(jsonObject: JSONObject) {
        if (jsonObject.has("responseParameter")) {
            val responseParameter = jsonObject.optJSONObject("responseParameter")
            val list = ArrayList<AccountModel>()
            list.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
            list.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
            list.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
            var accountModel: AccountModel? = null
            for (modelTemp: AccountModel in list) {
                if (modelTemp.accNum.equals(depositListModel?.account, ignoreCase = true)) {
                    accountModel = modelTemp
                    break
                }
            }
            // Rows reach the detail screen in insertion order: reference, credit account, amount,
            // IFSC, PAN, status, planned date. Only status comes from the reply, defaulting to
            // "NA". The rest come from depositListModel. The planned date is converted from the
            // ddMMyyyy pattern to dd/MM/yyyy.
            val confirmationModels: ArrayList<ConfirmationModel> = ArrayList()
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.str_reference_number),
                    depositListModel?.rrn
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.str_credit_acc_labl),
                    accountModel?.toString().toString()
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.str_total_amount),
                    Utilities.formatAmount(depositListModel?.amount).toString()
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.ifsc_code),
                    depositListModel?.ifsc.toString()
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.pan_number),
                    depositListModel?.panNo.toString()
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.status),
                    responseParameter?.optString("status", "NA")
                )
            )
            confirmationModels.add(
                ConfirmationModel(
                    getString(R.string.str_planned_date_of_deposit),
                    Utilities.convertDate(
                        depositListModel?.dateCapture,
                        "ddMMyyyy",
                        "dd/MM/yyyy"
                    )
                )
            )


            // A null rrn throws at the !!. onResponse's catch reports that, and no navigation
            // happens. Otherwise the detail screen replaces R.id.container and is added to the
            // back stack, so Back returns to this list.
            val commonDetailFragment =
                CommonDetailFragment(depositListModel?.rrn!!, confirmationModels)
            MyFragmentManager.replaceFragmentWithBackStack(
                activity!!.supportFragmentManager,
                commonDetailFragment,
                R.id.container,
                null
            )

        } else {
            Utilities.showErrorDialog(
                activity!!,
                hostFragment!!,
                jsonObject.optString(
                    "msg",
                    resources.getString(R.string.str_address_details_not_available_cannot_proceed)
                ),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
        }
    }
}

/** The adapter's listener as the dispatchers know it: the screen whose rows ItemClickListener acts on. */
class GreenChannelInitAdapterListener(val fragment: GreenChannelDepositFragment) : GreenChannelDepositAdapter.ItemSelectListener
