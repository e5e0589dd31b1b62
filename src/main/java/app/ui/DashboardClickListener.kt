/*
 * Routes taps on the dashboard by action number. Action 0 hands off to the activity's navigation
 * handler, and actions 1 to 5 only show a "coming soon" toast. Actions 6 and 7 open
 * AccountInfoActivity for the account on the current page of the account pager. Any other action
 * asks the activity to fetch that account's balance. The account-based actions all read the same
 * shared state: activity.accountList indexed by accountPager.currentItem. So the pager page and
 * the list must line up, and the pager must already exist.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AccountInfoActivity
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Utilities

// action selects which dashboard click this listener handles
class DashboardClickListener(
    val activity: DashBoardNavigationActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.handleNavigationClick()
            }
            // Actions 1 through 5 behave the same way.
            1 -> Utilities.showToast(
                APP.startUserSession(),
                activity.getString(R.string.str_coming_soon)
            )
            2 -> Utilities.showToast(
                APP.startUserSession(),
                activity.getString(R.string.str_coming_soon)
            )
            3 -> Utilities.showToast(
                APP.startUserSession(),
                activity.getString(R.string.str_coming_soon)
            )
            4 -> Utilities.showToast(
                APP.startUserSession(),
                activity.getString(R.string.str_coming_soon)
            )
            5 -> Utilities.showToast(
                APP.startUserSession(),
                activity.getString(R.string.str_coming_soon)
            )
            6 -> {
                // The account shown is taken by pager index. For example, when the pager is on
                // page 2, accountList[2] is used. That element must be an AccountModel, or the
                // cast throws.
                val account = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val intent = Intent(activity, AccountInfoActivity::class.java)
                intent.putExtra("flowIdentifier", "Accounts")
                // The only extra that separates action 6 from action 7 is CLICK set to "RECENT";
                // action 7 sends an empty string instead.
                intent.putExtra("CLICK", "RECENT")
                intent.putExtra("tabPosition", 0)
                val accTypeCode = account.accTypeCode
                val accType = account.accType
                val accNumber = account.accNum

                // Only the type codes HSS, CAA, OD and CCA start the screen. For any other code,
                // or a null code, the intent is built but nothing is launched.
                if (accTypeCode == "HSS") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "HSS")
                    // pagerPosition comes from getPagerPosition, which is given this account
                    // number and the user's accounts filtered to the same type code. The account
                    // number and the UserModel instance must both be non-null here.
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "CAA") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "CAA")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "OD") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "OD")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "CCA") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "CCA")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CCA"))
                    )
                    activity.startActivity(intent)
                }
            }
            // Builds the same intent as action 6, with the same four-way branch on type code, but
            // leaves CLICK empty.
            7 -> {
                val account = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val intent = Intent(activity, AccountInfoActivity::class.java)
                intent.putExtra("CLICK", "")
                intent.putExtra("flowIdentifier", "Accounts")
                intent.putExtra("tabPosition", 0)
                val accTypeCode = account.accTypeCode
                val accType = account.accType
                val accNumber = account.accNum

                if (accTypeCode == "HSS") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "HSS")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "CAA") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "CAA")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "OD") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "OD")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
                    )
                    activity.startActivity(intent)
                } else if (accTypeCode == "CCA") {
                    intent.putExtra("accountType", accType)
                    intent.putExtra("accTypeCode", "CCA")
                    intent.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(accNumber!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CCA"))
                    )
                    activity.startActivity(intent)
                }
            }
            else -> {
                val tvAccountBalance =
                    activity.accountCardView!!.findViewById<View>(R.id.tvAccountBalance) as TextView
                // Request the balance of the account shown in the pager
                val model = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val accNum = model.accNum
                val accTypeFlag = model.accTypeFlag
                if (!accNum.isNullOrEmpty()) {
                    // The account type flag is passed to fetchAccountBalance along with the
                    // number, unchanged from the model.
                    activity.fetchAccountBalance(accNum, accTypeFlag)
                } else {
                    Utilities.showToast(
                        APP.startUserSession(),
                        activity.getString(R.string.str_invalid_acc_no)
                    )
                }
            }
        }
    }
}
