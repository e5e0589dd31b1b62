/*
 * Loads and shows the customer's portfolio of assets and liabilities. When the view is created, it
 * builds an assets-and-liability request from stored user data and sends it through Volley, with
 * this fragment as both the success and the error listener. onResponse unwraps the reply, checks
 * the status and the request tag, then hands the payload to onAssetsAndLaibiltyResponseReceived.
 * That method sorts accounts into asset and liability groups by type code, sets the totals, and
 * fills the expandable list and the net-worth text. totalAssets and netLiabilities stay 0.0 until
 * a successful reply arrives, and the graphical-view button reads them at click time.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.zaltelin.centralbank.databinding.FragmentMyPortfolioBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.MyPortfolioExpandableListAdapter
import com.zaltelin.centralbank.vas.models.AccountDetailsModel
import com.zaltelin.centralbank.vas.models.MyPortfolioExpandedListModel
import com.zaltelin.centralbank.vas.models.ProtfolioChild
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class MyPortfolioFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
        Response.Listener<JSONObject>, CustomDialogClick {
    private lateinit var binding: FragmentMyPortfolioBinding
    /**
     * Set in onCreate and passed to the error dialogs as their callback, so it must be assigned
     * before onCreateView shows any dialog.
     */
    private lateinit var currentFragment: MyPortfolioFragment
    /**
     * Each successful reply replaces this list rather than adding to it, so a repeated response
     * does not duplicate the groups.
     */
    var portfolioGroups = ArrayList<MyPortfolioExpandedListModel>()
    var totalAssets = 0.0
    var netLiabilities = 0.0

    private lateinit var expandableListAdapter: MyPortfolioExpandableListAdapter

    companion object {
        /**
         * Skips null or empty balance strings and parses the rest, so a non-numeric balance throws
         * NumberFormatException. For example, balances "100.5", null, "" and "-20" sum to 80.5.
         */
        private fun calculateTotalBalance(accounts: ArrayList<AccountDetailsModel>): Double {
            var total = 0.0
            for (account in accounts) {
                val balance = account.balance
                if (balance != null && balance.isNotEmpty()) {
                    total += balance.toDouble()
                }
            }
            return total
        }

        /**
         * Keeps the input order and needs a non-null list. The type-code match is exact and
         * case-sensitive, so "hss" does not match "HSS", and accounts with a null code are never
         * kept.
         */
        fun filterByAccountType(data: ArrayList<AccountDetailsModel>?, accType: String): ArrayList<AccountDetailsModel> {
            val filteredList = ArrayList<AccountDetailsModel>()
            for (item in data!!) {
                if (item.accTypeCode != null && accType.contentEquals(item.accTypeCode!!, false)) {
                    filteredList.add(item)
                }
            }
            return filteredList
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyPortfolioBinding.inflate(inflater, container, false)


        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = resources.getString(R.string.my_portfolio)

        // The totals are read when the button is clicked, not when the listener is set, so a click
        // before a reply arrives passes 0.0 for both.
        binding.tvGraphicalView.setOnClickListener { MyFragmentManager.replaceFragmentWithBackStack(requireActivity().supportFragmentManager, MyPortfolioGraphicalViewFragment(totalAssets, netLiabilities), R.id.container, null) }
        activity?.let {
            val vasInnerJson = VASInnerJson(it, BaseRequest.SubAction.AssetsAndLiabilityService, BaseRequest.Action.AssetsAndLiabilityService)
            val baseJson = vasInnerJson.baseJson
            vasInnerJson.requestParams = JSONObject()
            try {
                val selectedAccountList: ArrayList<AccountModel> = ArrayList()

                val userModel = UserModel.getInstance()!!
                // Only the first "HSS" account from the stored user model is used, and only to
                // supply accNum.
                selectedAccountList.addAll(userModel.getFilteredAccTypeList("HSS"))
                vasInnerJson.requestParams!!.put("language", "en_US")
                vasInnerJson.requestParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                vasInnerJson.requestParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))


                // If there are no such accounts or the first has no number, accNum is left out of
                // the request rather than sent empty.
                if (selectedAccountList.size > 0 && !selectedAccountList[0].accNum.isNullOrEmpty()) {
                    vasInnerJson.requestParams!!.put("accNum", selectedAccountList[0].accNum)
                }

                baseJson!!.put("entityId", "CBI")
                baseJson.put("inputParam", vasInnerJson.requestParams)
            } catch (e: JSONException) {
                val errorString = StringBuilder("")
                UiHelpers.appendErrorAndReport(e, errorString, "CENT")
            }


            if (baseJson != null) {
                val activityReq = requireActivity()
                val message = getString(R.string.please_wait)
                // When offline, nothing is sent and a network error dialog is shown; its dismissal
                // reaches onDialogDismissed.
                if (Utilities.isAppOnline(activityReq)) {
                    val volleyRequestQueue = VolleyRequestQueue.getNewInstance(activityReq)
                    // The tag "AssetsLiabilites" must match, ignoring case, the check in
                    // onResponse, or a successful reply is silently ignored.
                    volleyRequestQueue?.sendRequest(activity, binding.root,
                            this, this, "AssetsLiabilites", message, baseJson)
                } else {
                    Utilities.showErrorDialog(requireContext(), currentFragment
                            , resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                }
            }
        }
        return binding.root
    }

    override fun onErrorResponse(error: VolleyError?) {
        // The snackbar text embeds the current time in dd-MM-yyyy HH:mm:ss format.
        val message = resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        Utilities.showSnackBar(binding.root, activity, message)
    }

    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // Replies may be wrapped in a "data" object; when it is present, the status and
            // payload are read from inside it.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // Only the status "00" counts as success; any other status, or a missing one, goes to
            // the error-dialog branch.
            if (response!!.has("status") && response.getString("status") == "00") {
                //Handle response success
                val requestId = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (requestId.contentEquals("AssetsLiabilites", true)) {
                    onAssetsAndLaibiltyResponseReceived(response)
                }

            } else {
                // A server "msg" is shown as-is when present; otherwise a generic message is
                // shown.
                if (response.has("msg")) {
                    Utilities.showErrorDialog(requireActivity(), currentFragment, response.getString("msg"),
                            Constants.ErrorDialogTag.CommonError, "OK", "")
                } else {
                    Utilities.showErrorDialog(requireActivity(), currentFragment, resources.getString(R.string.something_went_wrong),
                            Constants.ErrorDialogTag.CommonError, "OK", "")
                }
            }
        } catch (e: Exception) {
            // Catches everything thrown while handling the reply, including null-pointer and
            // number-parse errors from the helper methods, and reports it instead of crashing.
            val errorString = StringBuilder("")
            UiHelpers.appendExceptionAndReport(e, errorString, "CENT")
        }
    }

    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag) {}

    override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag) {}

    /**
     * Any dismissed error dialog pops the back stack and leaves this screen; this needs the
     * context to be an AppCompatActivity.
     */
    override fun onDialogDismissed() {
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }

    private fun onAssetsAndLaibiltyResponseReceived(response: JSONObject) {

        if (response.has("responseParameter")) {
            // Every account-driven update is skipped if responseParameter or accountList is
            // missing; customerName alone can still set the user name.
            val responseParameter: JSONObject = response.getJSONObject("responseParameter")
            if (responseParameter.has("customerName")) {
                val customerName = responseParameter.optString("customerName", "")
                binding.tvUserName.text = customerName
            }
            if (responseParameter.has("accountList")) {
                val accountList: JSONArray = responseParameter.getJSONArray("accountList")
                val gson = Gson()
                val listType = object : TypeToken<ArrayList<AccountDetailsModel>>() {}.type
                // Gson maps each JSON account to AccountDetailsModel through the reflected list
                // type.
                val allAccounts: ArrayList<AccountDetailsModel>? = gson.fromJson(accountList.toString(), listType)
                val assetsAccounts: ArrayList<AccountDetailsModel> = ArrayList()
                val liabilitiesAccounts: ArrayList<AccountDetailsModel> = ArrayList()

                // Assets are grouped in this code order, not in server order. Accounts whose code
                // is not in either list appear in no group and count toward no total.
                assetsAccounts.addAll(filterByAccountType(allAccounts, "HSS"))
                assetsAccounts.addAll(filterByAccountType(allAccounts, "CAA"))
                assetsAccounts.addAll(filterByAccountType(allAccounts, "PPF"))
                assetsAccounts.addAll(filterByAccountType(allAccounts, "TDA"))
                assetsAccounts.addAll(filterByAccountType(allAccounts, "SCSS"))

                liabilitiesAccounts.addAll(filterByAccountType(allAccounts, "LNA"))
                liabilitiesAccounts.addAll(filterByAccountType(allAccounts, "CCA"))
                liabilitiesAccounts.addAll(filterByAccountType(allAccounts, "OD"))
                val assetsAccountsList = ArrayList<ProtfolioChild>()
                for (assets in assetsAccounts) {
                    // A null balance stays null in the child row, while a non-numeric one throws
                    // and is caught in onResponse.
                    val balance = if (assets.balance != null) assets.balance!!.toDouble() else null
                    assetsAccountsList.add(ProtfolioChild(balance, assets.accNum, assets.accType))
                }
                val liabilitiesAccountsList = ArrayList<ProtfolioChild>()
                for (liab in liabilitiesAccounts) {
                    val balance = if (liab.balance != null) liab.balance!!.toDouble() else null
                    liabilitiesAccountsList.add(ProtfolioChild(balance, liab.accNum, liab.accType))
                }


                totalAssets = calculateTotalBalance(assetsAccounts)
                var totalLoan = 0.0
                var totalOverdraft = 0.0
                var totalCreditCard = 0.0

                // Each liability balance is added to its type's bucket, and a null balance counts
                // as 0.0.
                for (account in liabilitiesAccounts) {
                    if (account.accTypeCode.contentEquals("OD", false))
                        totalOverdraft += account.balance?.toDouble() ?: 0.0
                    else if (account.accTypeCode.contentEquals("LNA", false))
                        totalLoan += account.balance?.toDouble() ?: 0.0
                    else if (account.accTypeCode.contentEquals("CCA", false))
                        totalCreditCard += account.balance?.toDouble() ?: 0.0
                }

                // Subtraction for loan, addition for overdraft and credit card
                netLiabilities = -totalLoan + totalOverdraft + totalCreditCard

                // Worked example: a loan of 5000, an overdraft of 200 and a credit card balance of
                // 300 give netLiabilities = -5000 + 200 + 300 = -4500.
                portfolioGroups = ArrayList()
                // This group total is computed the same way as totalAssets, so the two values
                // match.
                portfolioGroups.add(MyPortfolioExpandedListModel("Total Assets",
                        calculateTotalBalance(assetsAccounts), false,
                        null,
                        true, assetsAccountsList, null))
                portfolioGroups.add(MyPortfolioExpandedListModel("Total Liabilities",
                        netLiabilities, false,
                        null,
                        true, liabilitiesAccountsList, null))

                // With totalAssets 10000 and netLiabilities -4500, the net worth shown is 5500,
                // formatted by toINRLocale.
                val total = totalAssets + netLiabilities
                val totalWithCurrency = Utilities.toINRLocale(total)
                binding.tvTotalNetworth.text = totalWithCurrency
                // A new adapter is built over the freshly replaced portfolioGroups on every
                // successful reply.
                expandableListAdapter = MyPortfolioExpandableListAdapter(requireActivity(), portfolioGroups)
                binding.elvMyPortfolio.setAdapter(expandableListAdapter)
                // Returning false leaves the click unhandled, so ExpandableListView performs its
                // default expand and collapse.
                val groupClickListener = ExpandableListView.OnGroupClickListener { parent, view, groupPosition, id ->
                    false
                }
                binding.elvMyPortfolio.setOnGroupClickListener(groupClickListener)

                // Returning false marks child clicks as not handled, so no action is taken on a
                // child row.
                val childClickListener = ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
                    false
                }
                binding.elvMyPortfolio.setOnChildClickListener(childClickListener)
            }
        }
    }
}
