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
    /**
     * The action value is fixed when the listener is built. Values outside 0 to 7 fall through to
     * the balance request.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.handleNavigationClick()
            }
            // Actions 1 to 5 only show the coming-soon toast. The toast uses the context returned
            // by APP.startUserSession(), not the activity.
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
            // Opens account details for the account on the current pager page, with CLICK set to
            // "RECENT".
            6 -> {
                // accountPager must be set, currentItem must be a valid index into accountList,
                // and the element must be an AccountModel. Otherwise this line throws.
                val modelAcc6 = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val intent6 = Intent(activity, AccountInfoActivity::class.java)
                intent6.putExtra("flowIdentifier", "Accounts")
                intent6.putExtra("CLICK", "RECENT")
                intent6.putExtra("tabPosition", 0)
                val cbs_acc_type6 = modelAcc6.accTypeCode
                val str_acc_type6 = modelAcc6.accType
                val str_acc_number6 = modelAcc6.accNum

                // Only the type codes HSS, CAA, OD and CCA start AccountInfoActivity. Any other
                // code, including null, makes the click do nothing.
                if (cbs_acc_type6 == "HSS") {
                    intent6.putExtra("accountType", str_acc_type6)
                    intent6.putExtra("accTypeCode", "HSS")
                    // pagerPosition comes from this account number and the user's accounts
                    // filtered to the same type code. accNum must not be null here, and UserModel
                    // must already have an instance.
                    intent6.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number6!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
                    )
                    activity.startActivity(intent6)
                } else if (cbs_acc_type6 == "CAA") {
                    intent6.putExtra("accountType", str_acc_type6)
                    intent6.putExtra("accTypeCode", "CAA")
                    intent6.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number6!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
                    )
                    activity.startActivity(intent6)
                } else if (cbs_acc_type6 == "OD") {
                    intent6.putExtra("accountType", str_acc_type6)
                    intent6.putExtra("accTypeCode", "OD")
                    intent6.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number6!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
                    )
                    activity.startActivity(intent6)
                } else if (cbs_acc_type6 == "CCA") {
                    intent6.putExtra("accountType", str_acc_type6)
                    intent6.putExtra("accTypeCode", "CCA")
                    intent6.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number6!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CCA"))
                    )
                    activity.startActivity(intent6)
                }
            }
            // Same flow as action 6, except that CLICK is an empty string instead of "RECENT".
            7 -> {
                val modelAcc7 = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val intent7 = Intent(activity, AccountInfoActivity::class.java)
                intent7.putExtra("CLICK", "")
                intent7.putExtra("flowIdentifier", "Accounts")
                intent7.putExtra("tabPosition", 0)
                val cbs_acc_type7 = modelAcc7.accTypeCode
                val str_acc_type7 = modelAcc7.accType
                val str_acc_number7 = modelAcc7.accNum

                if (cbs_acc_type7 == "HSS") {
                    intent7.putExtra("accountType", str_acc_type7)
                    intent7.putExtra("accTypeCode", "HSS")
                    intent7.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number7!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
                    )
                    activity.startActivity(intent7)
                } else if (cbs_acc_type7 == "CAA") {
                    intent7.putExtra("accountType", str_acc_type7)
                    intent7.putExtra("accTypeCode", "CAA")
                    intent7.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number7!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
                    )
                    activity.startActivity(intent7)
                } else if (cbs_acc_type7 == "OD") {
                    intent7.putExtra("accountType", str_acc_type7)
                    intent7.putExtra("accTypeCode", "OD")
                    intent7.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number7!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
                    )
                    activity.startActivity(intent7)
                } else if (cbs_acc_type7 == "CCA") {
                    intent7.putExtra("accountType", str_acc_type7)
                    intent7.putExtra("accTypeCode", "CCA")
                    intent7.putExtra(
                        "pagerPosition",
                        activity.getPagerPosition(str_acc_number7!!,
                            UserModel.getInstance()!!.getFilteredAccTypeList("CCA"))
                    )
                    activity.startActivity(intent7)
                }
            }
            else -> {
                val tvAccountBalance =
                    activity.accountCardView!!.findViewById<View>(R.id.tvAccountBalance) as TextView
                // Request the balance of the account shown in the pager
                val model = activity.accountList[activity.accountPager!!.currentItem] as AccountModel
                val accNum = model.accNum
                val accTypeFlag = model.accTypeFlag
                // A null or empty account number shows the invalid-account toast and sends no
                // request. accTypeFlag is passed on unchecked.
                if (!accNum.isNullOrEmpty()) {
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
