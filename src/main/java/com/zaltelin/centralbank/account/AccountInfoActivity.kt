/*
 * Shows one account type's accounts as swipeable cards with a dot indicator, above a tabbed pager
 * that holds a details fragment and a recent-transactions fragment. onCreate reads the account
 * type, code, subtype and starting positions from the launching intent. It then builds the action
 * bar title, filters the user's accounts from UserModel and wires both pagers. Swiping a card
 * updates selectedAccount and tells accountDataListener to reload details, while updateStatement
 * refreshes the statement fragment for a given account. The statement and PPF loan buttons act on
 * the card last selected, because the swipe handler and onClick share selectedAccount.
 */
package com.zaltelin.centralbank.account

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.adapter.StatementViewPagerAdapter
import com.zaltelin.centralbank.account.fragment.AccountDetailsFragment
import com.zaltelin.centralbank.account.fragment.LoanAgainsPPFInterface
import com.zaltelin.centralbank.account.fragment.StatementFragment
import com.zaltelin.centralbank.account.services.NetworkAPICall
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.registration.adapter.ZoomOutPageTransformer
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import unnamed.UiHelpers

class AccountInfoActivity: AfterLoginBaseActivity(), NetworkAPICall, View.OnClickListener {

    /**
     * Index into accounts of the card shown first; it is read from the intent and defaults to 0.
     */
    var pagerPosition = 0
    var accountType: String? = null
    var clickType: String? = null
    private var accTypeCode: String? = null
    var accSubType: String? = null
    private var generateStatementButton: Button? = null
    private var loanPPFButton: Button? = null
    private var toolbar: Toolbar? = null
    private var viewPager: ViewPager? = null
    var accountViewPager: ViewPager? = null
    private var wormDotsIndicator: WormDotsIndicator? = null
    var accounts: ArrayList<AccountModel>? = null
    private var mainContent: View? = null
    private var selectedAccount: AccountModel? = null
    /**
     * Index of the tab the lower pager opens on, where 0 is details and 1 is recent transactions;
     * updateStatement applies it again.
     */
    private var tabPosition = 0
    /**
     * Receives the account picked by a card swipe. It is assigned from outside this class and must
     * be set before the first swipe, because onPageSelected uses !! on it.
     */
    var accountDataListener: OnAccountDataReceivedListener? = null
    private var tabLayout: TabLayout? = null
    /**
     * The details fragment, kept by setupPager so that the PPF loan button can reach it.
     */
    private var loanPpfCallback: LoanAgainsPPFInterface? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.b(this)
        setContentView(R.layout.activity_account_info)
        mainContent = findViewById(R.id.main_content)
        accounts = ArrayList()
        toolbar = findViewById(R.id.toolbar)
        wormDotsIndicator = findViewById(R.id.account_worm_dots_indicator)

        generateStatementButton = findViewById(R.id.btn_generate_statement)
        loanPPFButton = findViewById(R.id.btn_loan_agains_PPF)
        accountViewPager = findViewById(R.id.account_view_pager)
        viewPager = findViewById(R.id.viewpager)
        tabLayout = mainContent!!.findViewById(R.id.tabs)

        // eventListener for tab Layout

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val title = tab.text
                // Tab text must match the titles given in setupPager. On the details tab the
                // statement button is hidden, and the PPF loan button is shown only when the
                // action bar title is PPF in any letter case. The statement tab shows the
                // statement button and hides the PPF button.
                if (title!! == "More Details") {
                    generateStatementButton?.visibility = View.GONE
                    if (supportActionBar!!.title!!.toString().equals("PPF", ignoreCase = true)) {
                        loanPPFButton?.visibility = View.VISIBLE
                    }
                }
                else {
                    generateStatementButton?.visibility = View.VISIBLE
                    loanPPFButton?.visibility = View.GONE
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // used when tab is deselected
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                // used when selected tab is clicked
            }
        })


        generateStatementButton?.setOnClickListener(this)
        loanPPFButton?.setOnClickListener(this)

        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val intent = intent
        accountType = intent.getStringExtra("accountType")
        accTypeCode = intent.getStringExtra("accTypeCode")
        accSubType = intent.getStringExtra("accSubType")
        pagerPosition = intent.getIntExtra("pagerPosition", 0)
        tabPosition = intent.getIntExtra("tabPosition", 0)
        clickType = intent.getStringExtra("CLICK")

        // A Loans type with subtype Transport gives "Vehicle Loan". Other loans append " Loan" to
        // Utilities.Y of the subtype, which must then be non-null. Term Deposit shows the subtype
        // as it is, and any other type goes through Utilities.i and then Utilities.W.
        val title =
            if (accountType.equals("Loans", ignoreCase = true)) {
                if (accSubType.equals("Transport", ignoreCase = true)) "Vehicle Loan" else Utilities.Y(accSubType!!) + " Loan"
            } else {
                if (accountType.equals("Term Deposit", ignoreCase = true)) accSubType
                else Utilities.W(Utilities.i(accountType))

            }
        supportActionBar!!.title = title

        // Any exception in this block is caught and passed to Utilities.Q, and the remaining setup
        // steps are skipped. Examples are a pagerPosition beyond the filtered list or a null
        // UserModel instance.
        try {

            // Codes are matched by substring in this order, and the first hit wins. A null code,
            // or a code containing none of these, falls back to CCAOD. TDA splits by subtype: only
            // an exact match of the fixed-deposit tab title string picks Fixed Deposit, and
            // anything else picks Recurring Deposit.
            accounts =
                when {
                    accTypeCode != null && accTypeCode!!.contains("HSS") -> UserModel.getInstance()!!.getFilteredAccTypeList("HSS")
                    accTypeCode != null && accTypeCode!!.contains("CAA") -> UserModel.getInstance()!!.getFilteredAccTypeList("CAA")
                    accTypeCode != null && accTypeCode!!.contains("PPF") -> UserModel.getInstance()!!.getFilteredAccTypeList("PPF")
                    accTypeCode != null && accTypeCode!!.contains("LNA") -> UserModel.getInstance()!!.getFilteredAccTypeList("LNA")
                    accTypeCode != null && accTypeCode!!.contains("SCSS") -> UserModel.getInstance()!!.getFilteredAccTypeList("SCSS")
                    accTypeCode != null && accTypeCode!!.contains("MS") -> UserModel.getInstance()!!.getFilteredAccTypeList("MS")
                    accTypeCode != null && accTypeCode!!.contains("TDA") -> {
                        if (accSubType != null && accSubType == this.resources.getString(R.string.str_fd_tab_title)) {
                            UserModel.getInstance()!!.getFilteredAccSubTypeList("Fixed Deposit", "TDA")
                        } else {
                            UserModel.getInstance()!!.getFilteredAccSubTypeList("Recurring Deposit", "TDA")
                        }
                    }
                    else -> UserModel.getInstance()!!.getFilteredAccTypeList("CCAOD")
                }
            // The initial selection comes from pagerPosition. For example, pagerPosition 2 with
            // three filtered accounts picks the third account.
            selectedAccount = accounts!![pagerPosition]
            // Populate accounts in the view pager
            setupPager(viewPager!!, tabPosition, selectedAccount!!)
            // Tab labels come from ViewPagerAdapter.getPageTitle.
            tabLayout!!.setupWithViewPager(viewPager)

            // accounts in slider
            val adapter = StatementViewPagerAdapter(this, accounts!!)
            accountViewPager!!.adapter = adapter
            accountViewPager!!.setPageTransformer(true, ZoomOutPageTransformer())
            wormDotsIndicator!!.setViewPager(accountViewPager!!)
            // The current item is set before the page-change listener is added, so opening on a
            // card does not trigger a details reload.
            accountViewPager!!.currentItem = pagerPosition
            accountViewPager!!.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    i: Int,
                    v: Float,
                    i1: Int
                ) {
                }

                // Order matters here: the listener gets the model first, then is asked to fetch
                // details by account number and type flag.
                override fun onPageSelected(i: Int) {
                    // get the selected account
                    val account = accounts!![i]
                    selectedAccount = account
                    // refresh the account details
                    accountDataListener!!.setAccountModel(account)
                    accountDataListener!!.fetchAccountDetails(account.accNum, account.accTypeFlag)
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })


        } catch (e: Exception) {
            Utilities.Q("CENT", e.message ?: e.toString())
        }
    }


    // method to setup tab Pager
    private fun setupPager(pager: ViewPager, tabPosition: Int, account: AccountModel) {

        // Fragment order fixes the indexes used elsewhere. Index 0 is details and index 1 is
        // recent transactions, and updateStatement and onClick both rely on this.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Add Account Details fragment
        val accountDetailsFragment = AccountDetailsFragment(account)
        adapter.addFragment(accountDetailsFragment, "More Details")
        loanPpfCallback = accountDetailsFragment
        // Add AccountStatementFragment
        val accountStatementFragment = StatementFragment(
            UiHelpers.getUserInfoValue(UserInfoData, "FKDC"),
            account.accNum,
            account
        )
        adapter.addFragment(accountStatementFragment, "Recent Transactions")

        pager.adapter = adapter
        // Opens on the tab requested by the intent.
        pager.currentItem = tabPosition

    }

    // update statement fragment
    fun updateStatement(hasData: Boolean, account: AccountModel?) {
        val taggedFragment = supportFragmentManager
            .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 1) as StatementFragment?
        val statementFragment = (viewPager!!.adapter!!.instantiateItem(viewPager!!,1)) as StatementFragment
        // account must be non-null. It and its number are set before requestMiniStatement, so the
        // request uses this account.
        statementFragment.account = account!!
        statementFragment.accountNumber = account.accNum
        // get mini statement
        statementFragment.requestMiniStatement()
        // With no data, the list is hidden and the empty-state text is shown. With data, the
        // visibility of both is left unchanged.
        if (!hasData) {
            statementFragment.statementList!!.visibility = View.GONE
            statementFragment.noTransactionText!!.visibility = View.VISIBLE
        }

        // Set Fragment
        viewPager!!.currentItem = tabPosition

        // When the activity was launched with CLICK set to RECENT, the recent-transactions tab is
        // selected even if tabPosition pointed elsewhere.
        if (clickType.equals("RECENT")) {
            tabLayout!!.getTabAt(1)!!.select()
        }
    }


    //viewPager Adapter
    class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        /**
         * Parallel to mFragmentTitleList. addFragment appends to both lists, so the fragment and
         * the title at each index belong together.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Call this before attaching the adapter to a pager, since getCount reports the list size.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, and the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        // Clears lastActivity only if it still points to this activity, so a newer activity that
        // already registered itself is not cleared.
        if (this == APP.getInstanceOrThrow().lastActivity) {
            APP.getInstanceOrThrow().lastActivity = null
        }
        super.onDestroy()
    }

    public override fun onPause() {
        // Uses the same guard as onDestroy, dropping the app-wide lastActivity when this activity
        // leaves the foreground.
        if (this == APP.getInstanceOrThrow().lastActivity) {
            APP.getInstanceOrThrow().lastActivity = null
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // Marks this as the foreground activity; onPause and onDestroy undo it.
        APP.getInstanceOrThrow().lastActivity = this
    }

    override fun onClick(view: View) {

        when(view.id){

            // These two ids switch the lower pager to details or recent transactions with
            // animation. In onCreate, only the statement and PPF buttons are given this listener.
            R.id.btn_balance_enquiry -> viewPager?.setCurrentItem(0, true)

            R.id.btn_mini_statement -> viewPager?.setCurrentItem(1, true)

            R.id.btn_generate_statement ->
            {
                // Passes the selected account's number and balance. If no account was selected,
                // these extras are null.
                val intent = Intent(this,AllAcountsActivity::class.java)
                intent.putExtra("Account Number",selectedAccount?.accNum)
                intent.putExtra("availableBalance",selectedAccount?.balance)
                intent.putExtra("flowIdentifier", "AccountStatement")
                intent.putExtra("subflowIdentifier", "AccountStatement")
                startActivity(intent)
            }
            R.id.btn_loan_agains_PPF -> {
                // Hands the eligibility check to the details fragment saved in setupPager. Nothing
                // happens if setupPager never ran.
                loanPpfCallback?.
                    loanAgainstPPFEligibility(
                        selectedAccount?.accNum)
            }


        }
    }

    /**
     * Implemented by whatever is assigned to accountDataListener. A card swipe calls
     * setAccountModel and then fetchAccountDetails with the account number and its type flag.
     */
    interface OnAccountDataReceivedListener
    {
        fun setAccountModel(account: AccountModel)
        fun fetchAccountDetails(accountNum: String?, accountType: String?)
    }

}
