/*
 * Handles clicks on the passbook screen, with kind choosing one of three actions on the fragment.
 * Kind 0 sends a balance enquiry for the current account. Kind 1 loads the next period of
 * transactions, taking the date range from selectedDate or, when that is unset, from the selected
 * transaction's date. Any other kind opens the search screen for the chosen account. Each branch
 * reads state the fragment must already hold, such as accountNumber, TxnList, selectedPosition and
 * accountSpinner.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.mpassbook.TransactionDataClass
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookSearchFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.UiHelpers

class PassbookClickListener(val fragment: MPassbookFragment, kind: Int) :
    View.OnClickListener {
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Without an account number the click does nothing. The request carries the user
                // info value under key FKDC plus the account number and flag.
                if ((fragment.accountNumber != null)) {
                    val activity: FragmentActivity? = fragment.activity
                    val json = DashboardInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.BalanceEnquiryService,
                        BaseRequest.Action.BalanceEnquiryService
                    )
                        .buildAccountFlagRequest(
                            UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC"),
                            fragment.accountNumber, fragment.accountFlag
                        )
                    // sendRequest also receives the please-wait text and the label
                    // BalanceEnquiryService.
                    fragment.sendRequest(
                        activity,
                        json,
                        (fragment.getString(R.string.please_wait)),
                        "BalanceEnquiryService"
                    )
                }
            }
            1 -> {
                Utilities.log("OnClick  Position =>", fragment.selectedPosition.toString())
                val pLstTrans: List<*> = fragment.TxnList
                // An empty list makes the click do nothing, so no range is fetched before
                // transactions have loaded.
                if (!pLstTrans.isEmpty()) {
                    if (!(fragment.selectedDate == null) && !((fragment.selectedDate == ""))) {
                        fragment.isFirstLoad = false
                        // selectedDate holds the start of the last period loaded, as ddMMyyyy.
                        val outDf: DateFormat = SimpleDateFormat("ddMMyyyy")
                        // A string that does not match ddMMyyyy makes parse throw ParseException.
                        val dateObject: Date? = outDf.parse(fragment.selectedDate!!)
                        // getFromDate and getToDate both work from the same parsed date. The new
                        // from date then replaces selectedDate, so the next click starts from it.
                        val fromDate: String = fragment.getFromDate(dateObject!!)
                        val toDate: String = MPassbookFragment.getToDate(dateObject)
                        fragment.selectedDate = fromDate
                        fragment.fetchTransactions(fromDate, toDate)
                    } else {
                        val df: DateFormat = SimpleDateFormat("ddMMyyyy")
                        // trxDate is read as epoch milliseconds. A non-numeric value throws
                        // NumberFormatException, and selectedPosition must index into the list.
                        val millisecond: Long =
                            (pLstTrans[fragment.selectedPosition] as TransactionDataClass).trxDate.toLong()
                        fragment.selectedDate = df.format(Date(millisecond))
                        fragment.isFirstLoad = false
                        val outDf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                        // The day is reparsed with the dd/MM/yyyy pattern, so the Date has no time
                        // of day left from trxDate when the range is computed.
                        val dateObject: Date? = outDf.parse(
                            Utilities.convertDateFormat(
                                fragment.selectedDate!!, "ddMMyyyy",
                                "dd/MM/yyyy"
                            )
                        )
                        val fromDate: String = fragment.getFromDate(dateObject!!)
                        val toDate: String = MPassbookFragment.getToDate(dateObject)
                        // From here both branches agree: selectedDate holds the new from date, so
                        // later clicks take the first branch.
                        fragment.selectedDate = fromDate
                        fragment.fetchTransactions(fromDate, toDate)
                    }
                }
            }
            else -> {
                // Spinner position 0 counts as no account chosen and only shows a snackbar.
                if ((fragment.accountSpinner!!.selectedItemPosition == 0)) {
                    Utilities.showSnackbar(fragment.rootView, fragment.context, "Select Account Number")
                } else {
                    val args = Bundle()
                    // The key "Account Number" includes a space, and a reader of these args needs
                    // that exact key.
                    args.putString("Account Number", fragment.accountNumber)
                    val activity: FragmentActivity? = fragment.activity
                    // activity must be non-null here, or the !! throws.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        MPassbookSearchFragment(), R.id.container, args
                    )
                }
            }
        }
    }
}
