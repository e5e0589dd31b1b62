package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AllAcountsActivity
import com.zaltelin.centralbank.account.adapter.StatementViewPagerAdapter
import com.zaltelin.centralbank.cardservices.CardServicesActivity
import com.zaltelin.centralbank.cardservices.adapter.CardPagerAdapter
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.adapter.AccountsAdapterDashboard
import com.zaltelin.centralbank.dashboard.adapter.ApplyServicesAdapter
import com.zaltelin.centralbank.dashboard.adapter.BillPaymentAdapter
import com.zaltelin.centralbank.dashboard.adapter.CardsAdapter
import com.zaltelin.centralbank.dashboard.adapter.DepositAdapter
import com.zaltelin.centralbank.dashboard.adapter.FAVListAdapter
import com.zaltelin.centralbank.dashboard.adapter.InvestmentDepositAdapter
import com.zaltelin.centralbank.dashboard.adapter.InvestmentInGovernmentSchemeAdapter
import com.zaltelin.centralbank.dashboard.adapter.LoanAdapter
import com.zaltelin.centralbank.dashboard.adapter.OthersAdapter
import com.zaltelin.centralbank.dashboard.adapter.PaymentAdapter
import com.zaltelin.centralbank.dashboard.adapter.ServicesAdapter
import com.zaltelin.centralbank.dashboard.adapter.TDAdapter
import com.zaltelin.centralbank.dashboard.fragment.FavActivitiesFragment
import com.zaltelin.centralbank.dashboard.model.Account
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.model.ApplyServices
import com.zaltelin.centralbank.dashboard.model.BillPayment
import com.zaltelin.centralbank.dashboard.model.Cards
import com.zaltelin.centralbank.dashboard.model.CategoryModel
import com.zaltelin.centralbank.dashboard.model.Deposit
import com.zaltelin.centralbank.dashboard.model.InvestDeposit
import com.zaltelin.centralbank.dashboard.model.Loan
import com.zaltelin.centralbank.dashboard.model.Others
import com.zaltelin.centralbank.dashboard.model.Payment
import com.zaltelin.centralbank.dashboard.model.Services
import com.zaltelin.centralbank.dashboard.model.TD
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.adapters.NotificationsAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.PolicyListAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.addFavFeatureAdapter
import com.zaltelin.centralbank.hamburgernavigation.fragments.AccountStatementReqFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddLockerNominationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.BookRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMPINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMTPINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.IMPSEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.NEFTEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepositNomineeFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PolicyDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StatusEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StopRevokeChequeFragment
import com.zaltelin.centralbank.hamburgernavigation.model.NotificationModel
import com.zaltelin.centralbank.hamburgernavigation.model.PolicyModel
import com.zaltelin.centralbank.hamburgernavigation.model.TDAccountOpeningRequestModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.nli.adapter.DemoAdapter
import com.zaltelin.centralbank.nli.fragment.DemoWebviewFragment
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment
import com.zaltelin.centralbank.nli.model.DemoModel
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.VASModuleListAdapter
import com.zaltelin.centralbank.vas.fragments.DonationFragment
import com.zaltelin.centralbank.vas.fragments.NominationVASFragment
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.models.VASModel

import java.util.ArrayList

import kotlin.system.exitProcess

/**
 * Shared click listener; [action] selects the handler, [object] and [arg] are the values it works on.
 */
class ActionClickListener(val action: Int, val `object`: Any?, val arg: Any?) :
    View.OnClickListener {
    /**
     * Dispatches on action alone. Every branch casts object and arg to the exact types it expects,
     * so whoever creates the listener must pair each code with matching values; a mismatched pair
     * throws ClassCastException only when clicked. Codes 0 to 27 each have a branch. Any other
     * code, negative or larger, falls to the final branch and is handled as the
     * NominationVASFragment nominee dialog. The listener holds no state of its own, so each click
     * reads the current state of the objects it was given.
     */
    override fun onClick(v: View) {
        when (action) {
            // Code 0 wraps another click listener for a Snackbar action. The wrapped listener runs
            // first with the same view, and only then is the Snackbar dismissed. If the wrapped
            // listener throws, the dismiss is never reached.
            0 -> {
                (arg as View.OnClickListener).onClick(v)
                (`object` as Snackbar).dismiss()
            }
            1 -> {
                // Code 1 starts a fund transfer from the statement pager. The adapter only
                // supplies the context to launch from; the account comes from arg.
                val adapter = `object` as StatementViewPagerAdapter
                val callPayment = arg as AccountModel
                val context = adapter.context
                val inter = Intent(
                    context,
                    FundTransferActivity::class.java
                )
                // These three extras are the same keys and values that code 3 sends:
                // flowIdentifier "fundTransfer", the account number, and "D" under the key "D".
                // FundTransferActivity therefore receives identical input from both entry points.
                inter.putExtra("flowIdentifier", "fundTransfer")
                inter.putExtra("accountNumber", callPayment.accNum)
                inter.putExtra("D", "D")
                context.startActivity(inter)
            }
            2 -> {
                // Code 2 passes the switch's state to the card pager's status listener. A
                // SwitchCompat toggles itself before its click listener runs, so isChecked already
                // holds the state the user just chose. Both branches forward that value unchanged.
                val switchCompat = `object` as SwitchCompat
                if (switchCompat.isChecked) {
                    (arg as CardPagerAdapter).statusListener.onStatusToggled(true)
                } else {
                    (arg as CardPagerAdapter).statusListener.onStatusToggled(false)
                }
            }
            3 -> {
                // Code 3 starts a fund transfer from the dashboard. The account number and the
                // UserModel singleton are both required by !!, so if either is null the click
                // throws before anything is launched.
                val model = `object` as AccountModel
                val activity = arg as DashBoardNavigationActivity
                model.accTypeCode
                model.accType
                val accNum = model.accNum!!
                val userModel = UserModel.getInstance()!!
                // The account is handed to the activity together with the account list UserModel
                // filters by "HSS", and this happens before the transfer screen starts.
                activity.setSelectedAccount(accNum, userModel.getFilteredAccTypeList("HSS"))
                val fundIntent =
                    Intent(activity, FundTransferActivity::class.java)
                fundIntent.putExtra("flowIdentifier", "fundTransfer")
                fundIntent.putExtra("accountNumber", accNum)
                fundIntent.putExtra("D", "D")
                activity.startActivity(fundIntent)
            }
            4 -> {
                // Shows or masks the balance of the account currently shown in the pager
                val activity = `object` as DashBoardNavigationActivity
                // The eye icon is passed in separately so each branch below can switch it between
                // the on and off drawables.
                val ivEyeBalance = arg as ImageView
                // The account is looked up by the pager's current page, so accountList and the
                // pager pages must stay index-aligned. If the list is empty or the pager is null,
                // this line throws.
                val currentAccountModel =
                    activity.accountList[activity.accountsViewPager!!.currentItem] as AccountModel
                val balanceView = activity.balanceContainer
                val tvAccountBalance =
                    balanceView!!.findViewById<View>(R.id.tvAccountBalance) as TextView
                // There are three paths. A hidden, stale balance asks the activity to fetch it,
                // and the icon is left unchanged here. A hidden, fresh balance shows a cached
                // value. A visible balance is masked again. For example, isBalanceVisible=false
                // with isBalanceUpdateRequired=true goes straight to fetchAccountBalance.
                val balanceUpdateRequired = currentAccountModel.isBalanceUpdateRequired
                val balanceVisible = currentAccountModel.isBalanceVisible
                if (!balanceVisible && balanceUpdateRequired) {
                    activity.fetchAccountBalance(
                        currentAccountModel.accNum,
                        currentAccountModel.accTypeFlag
                    )
                } else if (!balanceVisible && !balanceUpdateRequired) {
                    val balance = currentAccountModel.balance
                    val ledgerBalance = currentAccountModel.ledgerBalance
                    // Only account type codes "OD" or "CCA" show the ledger balance instead of the
                    // balance. The match ignores case, so "od" also qualifies. A value containing
                    // "X" or "⬤" is treated as already masked and skipped. Example: accTypeCode
                    // "CCA" with ledgerBalance "2500.5" shows Utilities.formatAmount(2500.5).
                    if (ledgerBalance != null && !ledgerBalance.contains(
                            "X"
                        ) && !ledgerBalance.contains("⬤") && currentAccountModel.accTypeCode != null
                        && (currentAccountModel.accTypeCode.equals("OD", true)
                                || currentAccountModel.accTypeCode.equals("CCA", true))
                    ) {
                        tvAccountBalance.text = Utilities.formatAmount(
                            ledgerBalance.toDouble()
                        )
                        // Marking the balance visible makes the next tap take the masking branch.
                        currentAccountModel.isBalanceVisible = true
                        ivEyeBalance.setImageResource(R.drawable.ic_eye_on)
                    } else if (balance != null && !balance.contains(
                            "X"
                        ) && !balance.contains("⬤")
                    ) {
                        // Unlike the ledger path, this path also stores the formatted text in
                        // activity.balanceText, so that field holds the ordinary balance, never
                        // the ledger one.
                        activity.balanceText = Utilities.formatAmount(
                            balance.toDouble()
                        )
                        tvAccountBalance.text = activity.balanceText
                        currentAccountModel.isBalanceVisible = true
                        ivEyeBalance.setImageResource(R.drawable.ic_eye_on)
                    } else {
                        // Neither cached value is usable, so a fetch is requested. With no account
                        // number nothing happens, and both the masked text and the icon stay as
                        // they were.
                        val accNo = currentAccountModel.accNum
                        val accTypeFlag = currentAccountModel.accTypeFlag
                        if (accNo != null) {
                            activity.fetchAccountBalance(accNo, accTypeFlag)
                        }
                    }
                } else if (balanceVisible) {
                    // Masking writes a fixed placeholder rather than clearing the view. The flag
                    // is reset so the next tap reveals the balance again, either from cache or by
                    // fetching.
                    tvAccountBalance.text = "XXXXXX"
                    ivEyeBalance.setImageResource(R.drawable.ic_eye_off)
                    currentAccountModel.isBalanceVisible = false
                }
            }
            5 -> {
                // Codes 5 to 9 and 11 to 17 share one shape. The tapped row is found by the
                // holder's current adapterPosition and cast to the adapter's item type. Its title
                // is then passed to DashBoardNavigationActivity.onMenuItemClick. With no listener
                // the tap is ignored; with one, it must be that activity and the title must be
                // non-null.
                val adapter = `object` as AccountsAdapterDashboard
                val holder = arg as AccountsAdapterDashboard.ViewHolder
                // The null check covers only the listener. The items list and the row's title are
                // still required by !!.
                if (adapter.menuListener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as Account
                    (adapter.menuListener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            6 -> {
                // Code 6 follows the same pattern for apply-services rows. onMenuItemClick
                // receives the ApplyServices title.
                val adapter = `object` as ApplyServicesAdapter
                val holder = arg as ApplyServicesAdapter.ViewHolder
                if (adapter.menuListener != null) {
                    val menuItem =
                        adapter.items!![holder.adapterPosition] as ApplyServices
                    (adapter.menuListener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            7 -> {
                // Code 7 routes bill payment rows through menuListener in the same way.
                val adapter = `object` as BillPaymentAdapter
                val holder = arg as BillPaymentAdapter.ViewHolder
                if (adapter.menuListener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as BillPayment
                    (adapter.menuListener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            8 -> {
                // Code 8 routes card rows through menuListener.
                val adapter = `object` as CardsAdapter
                val holder = arg as CardsAdapter.ViewHolder
                if (adapter.menuListener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as Cards
                    (adapter.menuListener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            9 -> {
                // Code 9 and codes 11 to 17 read the adapter's listener field instead of
                // menuListener. The list field name also differs per adapter: deposits, loans,
                // others or items.
                val adapter = `object` as DepositAdapter
                val holder = arg as DepositAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.deposits!![holder.adapterPosition] as Deposit
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            10 -> {
                // Code 10 routes a favourite tile. The adapter's listener must be a
                // FavActivitiesFragment, which supplies the context, the activity and
                // startActivity for every sub-case below.
                val adapter = `object` as FAVListAdapter
                val viewHolder = arg as FAVListAdapter.ViewHolder
                val buttonListener = adapter.listener!!
                viewHolder.adapterPosition
                val itemModel = adapter.items!![viewHolder.adapterPosition] as CategoryModel
                val listener = buttonListener as FavActivitiesFragment
                // Each tile name is compared with equals(..., false), which is an exact,
                // case-sensitive match, so "IMPS Enquiry" would not reach the "IMPS enquiry"
                // branch. A name matching no branch does nothing. Each branch does one of three
                // things: starts an activity with a flowIdentifier extra, replaces the fragment in
                // R.id.accountsContainer, or shows the coming-soon message.
                when {
                    itemModel.catName.equals("SB/CD/OD/CC-Account Information", false) -> {
                        val inter = Intent(
                            listener.context,
                            AllAcountsActivity::class.java
                        )
                        // Account information, PPF and My Accounts all send the same "Accounts"
                        // flow, so the receiving activity cannot tell them apart from the intent.
                        inter.putExtra("flowIdentifier", "Accounts")
                        listener.startActivity(inter)
                    }
                    // Recurring and fixed deposits share the "Rd_Fd" flow identifier, so both open
                    // the same flow.
                    itemModel.catName.equals("Recurring Deposit", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "Rd_Fd")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Fixed Deposit", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "Rd_Fd")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Loan Account", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        // Loans get their own "Loan" flow in the accounts activity.
                        inter.putExtra("flowIdentifier", "Loan")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("PPF Account", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "Accounts")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("My Accounts", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "Accounts")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Other CBI Accounts", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                FundTransferActivity::class.java
                            )
                        // The empty Bundle adds no extras. The tile name is passed on word for
                        // word as subflowIdentifier.
                        val bundle = Bundle()
                        inter.putExtra("flowIdentifier", "fundTransfer")
                        inter.putExtra("subflowIdentifier", "Other CBI Accounts")
                        inter.putExtras(bundle)
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Other Bank Accounts - NEFT", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                FundTransferActivity::class.java
                            )
                        val bundle = Bundle()
                        // This is the same as the previous branch, with the NEFT tile name as the
                        // subflow.
                        inter.putExtra("flowIdentifier", "fundTransfer")
                        inter.putExtra("subflowIdentifier", "Other Bank Accounts - NEFT")
                        inter.putExtras(bundle)
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Other Bank Accounts - IMPS", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                FundTransferActivity::class.java
                            )
                        val bundle = Bundle()
                        // This is the same again, with the IMPS tile name as the subflow.
                        inter.putExtra("flowIdentifier", "fundTransfer")
                        inter.putExtra("subflowIdentifier", "Other Bank Accounts - IMPS")
                        inter.putExtras(bundle)
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Manage Beneficiary", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                AllAcountsActivity::class.java
                            )
                        // Manage Beneficiary opens the accounts activity, not the fund transfer
                        // activity. It sends flow "dashboardfunds" with the tile name as the
                        // subflow.
                        inter.putExtra("flowIdentifier", "dashboardfunds")
                        inter.putExtra("subflowIdentifier", "Manage Beneficiary")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Request for Cheque Book", false) -> {
                        // Every fragment branch needs the favourites fragment to be attached,
                        // because activity!! throws once it is detached. Each branch pushes a
                        // fresh fragment instance into R.id.accountsContainer with a back-stack
                        // entry and no arguments, so the hosting activity must contain that
                        // container.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            BookRequestFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Request for Stop Payment", false) -> {
                        // The Boolean given to StopRevokeChequeFragment is the only difference
                        // between these two branches: false here and true in the revoke branch.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            StopRevokeChequeFragment(false),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Revoke Stop Payment", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            StopRevokeChequeFragment(true),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Cheque Status Enquiry", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            StatusEnquiryFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Register for Statement through Email", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            AccountStatementReqFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Open New Term Deposit Account", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            OpenTermDepoFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Change Login Password(MPIN)", false) -> {
                        // The MPIN and TPIN change screens are separate fragments but are placed
                        // the same way.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            ChangeMPINFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Change Transaction Password(TPIN)", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            ChangeMTPINFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("NEFT Enquiry", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            NEFTEnquiryFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("IMPS enquiry", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            IMPSEnquiryFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Submit Feedback", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            FeedbackFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("Apply for New Account", false) -> {
                        // The URL goes to whichever app resolves ACTION_VIEW. If no app can handle
                        // it, startActivity throws ActivityNotFoundException.
                        val url =
                            "https://www.bank-portal.example/servlet/ibs.onlineAccountOpening.servlets.IBSOnlineACOpeningServlet?HandleID=StartMain"
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        listener.startActivity(i)
                    }
                    itemModel.catName.equals("Link Aadhar Number to Account", false) -> {
                        // Coming-soon tiles show a message through the application context and
                        // take no other action.
                        Utilities.showMessage(
                            APP.getAppContext(),
                            listener.getString(R.string.str_coming_soon)
                        )
                    }
                    itemModel.catName.equals("Donation", false) -> {
                        // Donation uses ?.supportFragmentManager!!, which throws in the same
                        // detached case as activity!!.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity?.supportFragmentManager!!,
                            DonationFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    itemModel.catName.equals("View Bill/Biller", false) -> {
                        Utilities.showMessage(
                            APP.getAppContext(),
                            listener.getString(R.string.str_coming_soon)
                        )
                    }
                    itemModel.catName.equals("Add Biller", false) -> {
                        Utilities.showMessage(
                            APP.getAppContext(),
                            listener.getString(R.string.str_coming_soon)
                        )
                    }
                    itemModel.catName.equals("Delete Biller", false) -> {
                        Utilities.showMessage(
                            APP.getAppContext(),
                            listener.getString(R.string.str_coming_soon)
                        )
                    }
                    itemModel.catName.equals("Credit Card Services", false) -> {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            listener.activity!!.supportFragmentManager,
                            CardServicesFragment(),
                            R.id.accountsContainer,
                            null
                        )
                    }
                    // The card tiles start CardServicesActivity with flowIdentifier "Credit Card",
                    // "NCMC" or "HOTLIST". Because equals is exact, the earlier "Credit Card
                    // Services" branch never captures this tile.
                    itemModel.catName.equals("Credit Card", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                CardServicesActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "Credit Card")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Debit Card", false) -> {
                        // Debit Card sends no flowIdentifier extra at all, unlike the other card
                        // tiles.
                        listener.startActivity(
                            Intent(
                                listener.context,
                                CardServicesActivity::class.java
                            )
                        )
                    }
                    itemModel.catName.equals("NCMC/Prepaid Card", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                CardServicesActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "NCMC")
                        listener.startActivity(inter)
                    }
                    itemModel.catName.equals("Hotlist Card", false) -> {
                        val inter =
                            Intent(
                                listener.context,
                                CardServicesActivity::class.java
                            )
                        inter.putExtra("flowIdentifier", "HOTLIST")
                        listener.startActivity(inter)
                    }
                }
            }
            11 -> {
                // Code 11 handles investment deposit rows, read from deposits and cast to
                // InvestDeposit.
                val adapter = `object` as InvestmentDepositAdapter
                val holder = arg as InvestmentDepositAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.deposits!![holder.adapterPosition] as InvestDeposit
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            12 -> {
                // Code 12 also casts its rows to InvestDeposit and reads the adapter's deposits
                // list.
                val adapter = `object` as InvestmentInGovernmentSchemeAdapter
                val holder = arg as InvestmentInGovernmentSchemeAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.deposits!![holder.adapterPosition] as InvestDeposit
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            13 -> {
                // Code 13 handles loan rows, read from the adapter's loans list.
                val adapter = `object` as LoanAdapter
                val holder = arg as LoanAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.loans!![holder.adapterPosition] as Loan
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            14 -> {
                // Code 14 handles rows from the others list.
                val adapter = `object` as OthersAdapter
                val holder = arg as OthersAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.others!![holder.adapterPosition] as Others
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            15 -> {
                // Code 15 handles payment rows.
                val adapter = `object` as PaymentAdapter
                val holder = arg as PaymentAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as Payment
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            16 -> {
                // Code 16 handles services rows.
                val adapter = `object` as ServicesAdapter
                val holder = arg as ServicesAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as Services
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            17 -> {
                // Code 17 handles TD rows.
                val adapter = `object` as TDAdapter
                val holder = arg as TDAdapter.ViewHolder
                if (adapter.listener != null) {
                    val menuItem = adapter.items!![holder.adapterPosition] as TD
                    (adapter.listener as DashBoardNavigationActivity).onMenuItemClick(menuItem.title!!)
                }
            }
            18 -> {
                // Code 18 opens a notification's link only when it is non-empty and
                // URLUtil.isValidUrl accepts it. Otherwise the tap does nothing.
                val notificationModel = `object` as NotificationModel
                val adapter = arg as NotificationsAdapter
                if (!notificationModel.getALERT_LINK().isNullOrEmpty() && URLUtil.isValidUrl(
                        notificationModel.getALERT_LINK()
                    )
                ) {
                    val viewIntent =
                        Intent("android.intent.action.VIEW", Uri.parse(notificationModel.getALERT_LINK()))
                    // The adapter's context starts the activity. The system chooses which
                    // installed app handles the VIEW intent for the parsed URI.
                    adapter.context.startActivity(viewIntent)
                }
            }
            19 -> {
                // Code 19 builds a label/value list from the tapped policy and opens
                // PolicyDetailsFragment with it. The rows appear in the order they are added here.
                val adapter = `object` as PolicyListAdapter
                val model = arg as PolicyModel
                val fragment = adapter.fragment
                val bundle = Bundle()
                val models =
                    ArrayList<ConfirmationModel>()
                models.add(ConfirmationModel("Application Number", model.applicationNo))
                models.add(ConfirmationModel("Product Name", model.productName))
                models.add(ConfirmationModel("Product Type", model.productType))
                models.add(ConfirmationModel("Customer Name", model.customerName))
                models.add(
                    ConfirmationModel(
                        "Premium Amount",
                        Utilities.formatAmount(
                            model.premiumAmount!!.toDouble()
                        )
                    )
                )
                models.add(ConfirmationModel("Policy Start Date", model.policyStartDate))
                models.add(ConfirmationModel("Policy End Date", model.policyEndDate))
                models.add(ConfirmationModel("Status", model.status))
                models.add(ConfirmationModel("Mode", model.mode))
                models.add(ConfirmationModel("Branch Name", model.branchName))
                // The list travels in the bundle under the key "ConfirmationList".
                // putParcelableArrayList requires ConfirmationModel to be Parcelable.
                bundle.putParcelableArrayList("ConfirmationList", models)
                // The list's own fragment is passed along with the new one, and its activity must
                // be non-null.
                MyFragmentManager.addAndHideFragment(
                    fragment.activity!!.supportFragmentManager,
                    fragment,
                    PolicyDetailsFragment(),
                    R.id.container,
                    bundle
                )
            }
            20 -> {
                // Code 20 reports the tapped row as a FAVOURITE action at its current position.
                // With no listener set, the tap is ignored.
                val adapter = `object` as addFavFeatureAdapter
                val holder = arg as addFavFeatureAdapter.ViewHolder
                val listener = adapter.listener
                if (listener != null) {
                    listener.onFavFeatureAction(
                        Constants.FavFeatureTags.FAVOURITE,
                        holder.adapterPosition
                    )
                }
            }
            21 -> {
                // Code 21 copies the nominee chosen in the locker-nomination dialog into a
                // RegisteredNomineeDetailsResponseModel and hands it to the fragment. Both
                // nomineeTitle and titleCode receive the same title value, and refno goes to rrn.
                val addLockerNominationFragment = `object` as AddLockerNominationFragment
                val nomineeD = arg as Dialog
                val nominee = addLockerNominationFragment.selectedNominee
                if (nominee != null) {
                    val nominee1 = RegisteredNomineeDetailsResponseModel()
                    nominee1.nomineeTitle = nominee.nomineeTitle
                    nominee1.nomineeAddress = nominee.nomineeAddress
                    nominee1.nomineeRelationCode = nominee.relation
                    nominee1.nomineeName = nominee.nomineeName
                    nominee1.nomineeDOB = nominee.dob
                    nominee1.titleCode = nominee.nomineeTitle
                    nominee1.gurdianNameAndAddress = nominee.guardianNameAdress
                    nominee1.rrn = nominee.refno
                    // An age above 17 counts as adult: 18 sets NomineeFlagRes to "N" and 17 sets
                    // "Y". A missing or empty date of birth is also flagged "Y".
                    if (!nominee.dob.isNullOrEmpty()) {
                        // calculateAge is given the pattern "dd/MM/yyyy", so the stored date of
                        // birth must be in that form.
                        if (Utilities.calculateAge(
                                nominee.dob,
                                "dd/MM/yyyy"
                            ) > 17
                        ) {
                            nominee1.nomineeFlagRes = "N"
                        } else {
                            nominee1.nomineeFlagRes = "Y"
                        }
                    } else {
                        nominee1.nomineeFlagRes = "Y"
                    }
                    // The form is filled before the dialog closes. With no selection, the dialog
                    // stays open and only a please-select message is shown.
                    addLockerNominationFragment.populateNomineeDetails(nominee1, true)
                    nomineeD.dismiss()
                } else {
                    Utilities.showMessage(
                        addLockerNominationFragment.context!!,
                        addLockerNominationFragment.getString(R.string.str_please_select_nominee)
                    )
                }
            }
            22 -> {
                // Code 22 fills the term-deposit nominee form. Unlike codes 21 and 23 there is no
                // null check: the fragment must have a selectedNominee, or !! throws and the
                // dialog stays open.
                val nominee_fragment = `object` as OpenTermDepositNomineeFragment
                val selectedNominee_open_term = arg as Dialog
                val selectedNominee =
                    nominee_fragment.selectedNominee
                val nominee1 = TDAccountOpeningRequestModel()
                nominee1.nomineeTitle = selectedNominee!!.nomineeTitle
                nominee1.nomineeAddress = selectedNominee.nomineeAddress
                nominee1.nomineeRelation = selectedNominee.relation
                nominee1.nomineeName = selectedNominee.nomineeName
                nominee1.nomineeDob = selectedNominee.dob
                nominee1.gurdianName = selectedNominee.guardianNameAdress
                // The age rule matches code 21: over 17 gives "N", otherwise "Y". Here, though, a
                // missing or empty date of birth gives minorFlag "N", where code 21 gives "Y".
                if (!selectedNominee.dob.isNullOrEmpty()) {
                    if (Utilities.calculateAge(
                            selectedNominee.dob,
                            "dd/MM/yyyy"
                        ) > 17
                    ) {
                        nominee1.minorFlag = "N"
                    } else {
                        nominee1.minorFlag = "Y"
                    }
                } else {
                    nominee1.minorFlag = "N"
                }
                // This path always sets checker to "N". nomineeModel is assigned before
                // populateNomineeFields runs, and the dialog is dismissed last.
                nominee1.checker = "N"
                nominee_fragment.nomineeModel = nominee1
                nominee_fragment.populateNomineeFields()
                selectedNominee_open_term.dismiss()
            }
            23 -> {
                // Code 23 fills the MahilaSammanYojanaFragment nominee form from the selected
                // nominee and then locks its fields.
                val mahilaSammanYojanaFragment = `object` as MahilaSammanYojanaFragment
                val nomineeDialog = arg as Dialog
                val selectedNomineeDetails =
                    mahilaSammanYojanaFragment.selectedNominee
                if (selectedNomineeDetails != null) {
                    // The spinner index is the position of the first KeyValueModel whose id equals
                    // the nominee's relation code; for example, a match at position 3 selects item
                    // 3. If the relation is empty or matches no id, the spinner keeps its current
                    // selection.
                    val relationCodeList = Constants.getFamilyRelationCodes()
                    for (i in relationCodeList.indices) {
                        if (!selectedNomineeDetails.relation.isNullOrEmpty() && i < relationCodeList.size) {
                            if ((relationCodeList[i] as KeyValueModel).id == selectedNomineeDetails.relation) {
                                mahilaSammanYojanaFragment.binding!!.spnNomineeRelation.setSelection(i)
                                break
                            }
                        }
                    }
                    // Titles are matched the same way against Constants.getTitles(), also stopping
                    // at the first match.
                    val nomineeTitleList = Constants.getTitles()
                    for (i in nomineeTitleList.indices) {
                        if (!selectedNomineeDetails.nomineeTitle.isNullOrEmpty() && i < nomineeTitleList.size) {
                            if ((nomineeTitleList[i] as KeyValueModel).id == selectedNomineeDetails.nomineeTitle) {
                                mahilaSammanYojanaFragment.binding!!.spnNomineeTitle.setSelection(i)
                                break
                            }
                        }
                    }
                    mahilaSammanYojanaFragment.binding!!.etNomineeName
                        .setText(selectedNomineeDetails.nomineeName.toString())
                    mahilaSammanYojanaFragment.binding!!.etNomineeAddress
                        .setText(selectedNomineeDetails.nomineeAddress.toString())
                    // The date of birth is kept in pendingText and shown in tvNomineeDob.
                    // nomineePercentage receives the age computed from it with the "dd/MM/yyyy"
                    // pattern.
                    if (!selectedNomineeDetails.dob.isNullOrEmpty()) {
                        mahilaSammanYojanaFragment.pendingText = selectedNomineeDetails.dob
                        mahilaSammanYojanaFragment.nomineePercentage =
                            Utilities.calculateAge(
                                mahilaSammanYojanaFragment.pendingText,
                                "dd/MM/yyyy"
                            )
                        mahilaSammanYojanaFragment.binding!!.tvNomineeDob.setText(mahilaSammanYojanaFragment.pendingText)
                        // performClick runs the radio buttons' own click handling as if they were
                        // tapped, so the fragment's minor or adult handling is triggered here. For
                        // a minor, the guardian field is also filled, with empty text when none is
                        // recorded.
                        if (Utilities.calculateAge(
                                selectedNomineeDetails.dob,
                                "dd/MM/yyyy"
                            ) > 17
                        ) {
                            mahilaSammanYojanaFragment.binding!!.rbMinorNo.performClick()
                        } else {
                            mahilaSammanYojanaFragment.binding!!.rbMinorYes.performClick()
                            mahilaSammanYojanaFragment.binding!!.etGuardianName
                                .setText(selectedNomineeDetails.guardianNameAdress ?: "")
                        }
                    } else {
                        // With no date of birth, the stored age is null and the nominee is treated
                        // as an adult through rbMinorNo.
                        mahilaSammanYojanaFragment.pendingText = ""
                        mahilaSammanYojanaFragment.nomineePercentage = null
                        mahilaSammanYojanaFragment.binding!!.tvNomineeDob.setText("")
                        mahilaSammanYojanaFragment.binding!!.rbMinorNo.performClick()
                    }
                    // After filling, the fields are locked so the copied nominee cannot be edited
                    // in place. The address and guardian fields lose focus and turn gray rather
                    // than being disabled.
                    // The form now shows a registered nominee: the remove link replaces the
                    // get-nominees link (MahilaSammanClickListener 6 undoes this).
                    mahilaSammanYojanaFragment.binding!!.tvRemoveNominee.visibility = View.VISIBLE
                    mahilaSammanYojanaFragment.binding!!.tvGetNominees.visibility = View.GONE
                    // Title, relation, name, date and both radio buttons are disabled outright.
                    mahilaSammanYojanaFragment.binding!!.spnNomineeTitle
                        .isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.spnNomineeRelation
                        .isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.etNomineeName
                        .isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.etNomineeAddress
                        .setFocusableInTouchMode(false)
                    mahilaSammanYojanaFragment.binding!!.etNomineeAddress.clearFocus()
                    mahilaSammanYojanaFragment.binding!!.etNomineeAddress
                        .isCursorVisible = false
                    mahilaSammanYojanaFragment.binding!!.etNomineeAddress.setTextColor(
                        mahilaSammanYojanaFragment.resources.getColor(
                            R.color.color_gray
                        )
                    )
                    mahilaSammanYojanaFragment.binding!!.tvNomineeDob.isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.rbMinorYes.isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.rbMinorNo.isEnabled = false
                    mahilaSammanYojanaFragment.binding!!.etGuardianName
                        .setFocusableInTouchMode(false)
                    mahilaSammanYojanaFragment.binding!!.etGuardianName.clearFocus()
                    mahilaSammanYojanaFragment.binding!!.etGuardianName
                        .isCursorVisible = false
                    mahilaSammanYojanaFragment.binding!!.etGuardianName.setTextColor(
                        mahilaSammanYojanaFragment.resources.getColor(
                            R.color.color_gray
                        )
                    )
                    // The dialog closes only after every field is filled and locked. With no
                    // selection it stays open and a please-select message is shown.
                    nomineeDialog.dismiss()
                } else {
                    Utilities.showMessage(
                        mahilaSammanYojanaFragment.context!!,
                        mahilaSammanYojanaFragment.getString(R.string.str_please_select_nominee)
                    )
                }
            }
            24 -> {
                // Code 24 opens a demo in DemoWebviewFragment, passing the model's URL under
                // "DEMO_URL". The adapter's context must be an AppCompatActivity containing
                // R.id.container, or the cast or the transaction fails.
                val demoModel = `object` as DemoModel
                val demoAdapter = arg as DemoAdapter
                val bundle = Bundle()
                bundle.putString("DEMO_URL", demoModel.url)
                MyFragmentManager.replaceFragmentWithBackStack(
                    (demoAdapter.context as AppCompatActivity).supportFragmentManager,
                    DemoWebviewFragment(),
                    R.id.container,
                    bundle
                )
            }
            25 -> {
                // Code 25 closes the app from the login screen. The bottom sheet is optional; when
                // object is null, only the dismiss is skipped.
                val bottomSheetDialog = `object` as BottomSheetDialog?
                val loginFragment = arg as LoginFragment
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss()
                }
                // finish and finishAffinity are skipped when the fragment is detached, but
                // exitProcess(0) still ends the process, so nothing runs after it.
                loginFragment.activity?.finish()
                loginFragment.activity?.finishAffinity()
                exitProcess(0)
            }
            26 -> {
                // Code 26 dismisses a success dialog first and then notifies the callback, so the
                // callback always runs with the dialog already closed.
                val dialog = `object` as Dialog
                val listener = arg as SuccessDialogCallBack
                dialog.dismiss()
                listener.onDialogDismissed()
            }
            27 -> {
                // Code 27 forwards the tapped VASModel to the adapter's item-select listener,
                // which must be set or !! throws.
                val adapter = `object` as VASModuleListAdapter
                val list = arg as VASModel
                val listener = adapter.itemSelectListener
                listener!!.onItemSelect(list)
            }
            else -> {
                // Every code outside 0 to 27 lands here. It handles the NominationVASFragment
                // nominee dialog the way code 21 handles the locker one: the same field copy and
                // the same age rule, with an empty date of birth flagged "Y".
                val nominationVASFragment = `object` as NominationVASFragment
                val nomineeD = arg as Dialog
                val nominee = nominationVASFragment.selectedNominee
                if (nominee != null) {
                    val nominee1 = RegisteredNomineeDetailsResponseModel()
                    nominee1.nomineeTitle = nominee.nomineeTitle
                    nominee1.nomineeAddress = nominee.nomineeAddress
                    nominee1.nomineeRelationCode = nominee.relation
                    nominee1.nomineeName = nominee.nomineeName
                    nominee1.nomineeDOB = nominee.dob
                    nominee1.titleCode = nominee.nomineeTitle
                    nominee1.gurdianNameAndAddress = nominee.guardianNameAdress
                    nominee1.rrn = nominee.refno
                    if (!nominee.dob.isNullOrEmpty()) {
                        if (Utilities.calculateAge(
                                nominee.dob,
                                "dd/MM/yyyy"
                            ) > 17
                        ) {
                            nominee1.nomineeFlagRes = "N"
                        } else {
                            nominee1.nomineeFlagRes = "Y"
                        }
                    } else {
                        nominee1.nomineeFlagRes = "Y"
                    }
                    // As in code 21, the form is filled with the flag set to true before the
                    // dialog is dismissed.
                    nominationVASFragment.populateNomineeDetails(nominee1, true)
                    nomineeD.dismiss()
                } else {
                    Utilities.showMessage(
                        nominationVASFragment.context!!,
                        nominationVASFragment.getString(R.string.str_please_select_nominee)
                    )
                }
            }
        }
    }
}
