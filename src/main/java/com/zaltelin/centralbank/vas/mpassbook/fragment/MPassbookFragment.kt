package com.zaltelin.centralbank.vas.mpassbook.fragment

import app.ui.ViewInflater
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.mpassbook.SearchTransactionDataClass
import com.zaltelin.centralbank.vas.mpassbook.TransactionDataClass
import com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase
import com.zaltelin.centralbank.vas.mpassbook.adapter.PassbookListAdapter
import com.zaltelin.CentralBank.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.DispatchRunnable
import app.ui.ListClickListener
import app.ui.PassbookClickListener
import unnamed.UiHelpers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own Volley success and error listener, as the callback for the offline dialog and as
 * the adapter's bottom-reached listener, so every reply to a request sent through sendRequest
 * arrives in onResponse or onErrorResponse here.
 */
class MPassbookFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    PassbookListAdapter.OnBottomReachedListener, CustomDialogClick,
    Response.Listener<JSONObject> {
    /**
     * Becomes visible only once a cached or fetched list is displayed, and is hidden when the
     * placeholder account is chosen; refreshPassbook reloads only while it is visible, so it also
     * marks that there is a list to refresh.
     */
    var refreshTextView: TextView? = null
    var transactionsLayout: ConstraintLayout? = null
    var refreshBalanceButton: ImageView? = null
    var loadMoreView: TextView? = null
    /**
     * Set from the chosen spinner entry; choosing position 0 resets this, selectedAccType and
     * selectedBalance to empty strings but leaves the ledger balance, type flag and type name of
     * the previous account.
     */
    var selectedAccNum: String? = null
    var selectedAccType: String? = null
    var selectedBalance: String? = null
    var selectedLedgerBalance: String? = null
    var selectedAccTypeFlag: String? = null
    var selectedAccTypeName: String? = null
    /**
     * Date held in dd/MM/yyyy form with slashes. It is written as a side effect of
     * formatDateWeekBack and from a failed passbook reply's endDate, cleared on each spinner
     * selection, and read by retryDateFormat, which skips the retry while it is empty.
     */
    var endDate: String? = null
    /**
     * Opening date from the last successful AccountDetailsService reply; it is sent with every
     * passbook request, including those from retryDateFormat and fetchTransactions, which do not
     * ask for account details again.
     */
    var accountOpeningDate: String? = ""
    /**
     * The rows currently handed to the adapter. It is lateinit, so reading it before the first
     * query or filter assigns it throws, which is why TxnList checks isInitialized.
     */
    lateinit var transactionList: List<TransactionDataClass>
    var rootView: View? = null
    var toolbar: Toolbar? = null
    var searchButton: Button? = null
    var downloadPdfButton: Button? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * True once refreshPassbook starts a reload; showTransactions then scrolls to the top instead
     * of to scrollPosition. It is set back to false when a spinner selection starts loading.
     */
    var loadingMore = false
    var listAdapter: PassbookListAdapter? = null
    var database: TransactionDatabase? = null
    private val dbLazy by lazy { TransactionDatabase.getDatabase(context).transactionDao() }


    /**
     * Points at this fragment from onCreate on; sendRequest passes it as the callback of the
     * offline dialog.
     */
    var self: MPassbookFragment? = null

    /**
     * Row that showTransactions scrolls to on a normal load while the load-more view is visible;
     * it starts at defaultPage, 0, and nothing in this class changes it.
     */
    var scrollPosition = defaultPage
    var accountSpinner: Spinner? = null
    var balanceTitleView: TextView? = null
    var balanceView: TextView? = null
    /**
     * Search-flow working lists, each replaced with a new empty list when a search result arrives:
     * allTransactions holds every row read back from the search table, and creditTransactions
     * holds the rows matching txnType, whether that is CR or DR.
     */
    private var allTransactions = ArrayList<TransactionDataClass>()
    private var creditTransactions = ArrayList<TransactionDataClass>()
    /**
     * Rows whose decrypted description contains the remarks filter; filterByRemarks appends to it
     * without clearing, so it relies on handleRecords having emptied it first.
     */
    var filteredTransactions = ArrayList<TransactionDataClass>()
    /**
     * Output of filterByAmount, rebuilt from scratch on each call.
     */
    var amountFilteredTransactions = ArrayList<TransactionDataClass>()
    /**
     * Index 0 is a placeholder named "Select", so spinner positions equal list indices and
     * position 0 means no account is chosen.
     */
    var accountList = ArrayList<AccountModel>()

    //variables to be used while fetching data from search activity
    private var flowIdentifier: String? = ""
    private var remarksFilter: String? = ""
    private var fromAmount: String? = ""
    private var toAmount: String? = ""
    /**
     * CR and DR are matched case-sensitively by filterAndShow; any other value keeps every type.
     */
    private var txnType: String? = ""
    /**
     * Number of months to look back, matched against "1", "2", "3" and "12"; any other value makes
     * the search flow send no request.
     */
    private var periodType: String? = ""
    /**
     * Compared with each account's accNum in onCreateView to preselect the account in the search
     * flow.
     */
    private var accountNumberArg: String? = ""

    /**
     * Range from the last fetchAccountDetails call, kept so the AccountDetailsService reply can
     * issue the passbook request for the same dates.
     */
    private var fromDate: String? = null
    private var toDate: String? = null

    /**
     * Assigned only when showProgress finds an active Activity; dismissProgress checks it for
     * null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Copies the search arguments before super.onCreate. A missing key leaves the field null, and
     * a null flowIdentifier fails the "Search" comparisons, so the cache path is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        self = this
        arguments?.let {
            flowIdentifier = it.getString("flowIdentifier")
            remarksFilter = it.getString("Remarks")
            fromAmount = it.getString("FromAmt")
            toAmount = it.getString("ToAmt")
            txnType = it.getString("TxnType")
            periodType = it.getString("PeriodType")
            accountNumberArg = it.getString("Account Number")
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Runs after a spinner selection. In the search flow it goes to the server for the period in
     * periodType, ending today; otherwise it reads the local cache first and fetches only the last
     * week when nothing is cached for the account.
     */
    private suspend fun fetchTransactionsForSelection() {
        if (flowIdentifier.equals("Search", ignoreCase = false)) {
            loadingMore = false
            val now = Calendar.getInstance().time
            // periodType!! throws if the arguments lacked PeriodType. Each case sends a range from
            // that many calendar months before now up to today, both as ddMMyyyy; for "3" the
            // start is the same day of the month three months earlier.
            when (periodType!!) {
                "1" -> fetchAccountDetails(formatDateMonthsBack(1, now), formatDateCompact(now))
                "2" -> fetchAccountDetails(formatDateMonthsBack(2, now), formatDateCompact(now))
                "3" -> fetchAccountDetails(formatDateMonthsBack(3, now), formatDateCompact(now))
                "12" -> fetchAccountDetails(formatDateMonthsBack(12, now), formatDateCompact(now))
            }
        } else {
            val accountNumber = selectedAccNum!!
            // The key is the first 16 characters of the SHA256 hash of APP's key seed, the same
            // derivation handleRecords uses when storing rows, so the encrypted account number is
            // compared against the encrypted accNum column.
            val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
            val encryptedAccountNumber = EncryptionUtils.encrypt(accountNumber, encryptionKey)
            // The CAST to bigint sorts journal numbers numerically, so "10" follows "9" instead of
            // landing between "1" and "2" as a text sort would place it.
            val query = SimpleSQLiteQuery(
                "SELECT * FROM Transactions WHERE accNum = ? order by CAST(journal_number as bigint)",
                arrayOf(encryptedAccountNumber)
            )

            val dao = database!!.transactionDao()
            transactionList = dao.rawQuery(query)
            // Cached rows are shown without any server call, and the refresh view becomes visible
            // so pull-to-refresh can fetch newer rows.
            if (transactionList.isNotEmpty()) {
                loadingMore = false
                showProgress(context)
                dismissProgress()

                if (transactionList.isNotEmpty()) {
                    transactionsLayout!!.visibility = View.VISIBLE
                    showTransactions(transactionList)
                    loadMoreView!!.visibility = View.VISIBLE
                    refreshTextView!!.visibility = View.VISIBLE
                } else {
                    Utilities.showToast(context, "No Records Found")
                }
            } else {
                loadingMore = false
                val now = Calendar.getInstance().time
                // Nothing cached: fetch from one week back to today. formatDateWeekBack also
                // stores that start date in endDate, which a later 284 reply uses to retry further
                // back.
                fetchAccountDetails(formatDateWeekBack(now), formatDateCompact(now))
            }
        }
    }

    /**
     * Builds the views, fills the account spinner and wires the listeners; transactions are loaded
     * from the spinner listener rather than here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_mpassbook, container, false)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(
            true
        )

        ViewInflater.requireActionBar(activity as AppCompatActivity?)
            .setTitle(resources.getString(R.string.mPassbook))

        searchButton = rootView?.findViewById(R.id.searchBTN)
        downloadPdfButton = rootView?.findViewById(R.id.downloadPdfBTN)
        accountSpinner = rootView!!.findViewById(R.id.spn_accounts)
        balanceTitleView = rootView!!.findViewById(R.id.tv_sav_acc_bal)
        recyclerView = rootView!!.findViewById(R.id.rv_payee_list)
        refreshLayout = rootView!!.findViewById(R.id.pullToRefresh)
        refreshTextView = rootView!!.findViewById(R.id.tv_refresh)
        balanceView = rootView!!.findViewById(R.id.tv_bal)

        loadMoreView = rootView!!.findViewById(R.id.img_load_more)
        val notetext = rootView!!.findViewById<TextView>(R.id.tv_note)

        transactionsLayout = rootView!!.findViewById(R.id.cl_rv)
        refreshBalanceButton = rootView!!.findViewById(R.id.img_ref_acc_bal)

        // Initialize account list
        accountList = ArrayList()
        accountList.add(UiHelpers.accountWithNumber("Select"))
        // The getInstance and getBeneListForMpassbook results are asserted non-null, so a missing
        // user model or account list throws here.
        accountList.addAll(UserModel.getInstance()!!.getBeneListForMpassbook()!!)

        // Set up account spinner
        val arrayAdapter = ArrayAdapter<AccountModel>(
            context!!,
            R.layout.spinner_item, accountList
        )
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountSpinner!!.adapter = arrayAdapter
        // The database is opened here, so fetchTransactionsForSelection and handleRecords need
        // onCreateView to have run first.
        database = TransactionDatabase.getDatabase(context)

        // Refresh-balance, load-more and search clicks go to PassbookClickListener with this
        // fragment and the indexes 0, 1 and 2; the PDF button's ListClickListener gets only 4 and
        // no fragment.
        refreshBalanceButton!!.setOnClickListener(PassbookClickListener(this, 0))

        loadMoreView!!.setOnClickListener(PassbookClickListener(this, 1))

        accountSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder: clear the selection and hide the list, balance,
                // refresh and load-more views.
                if (position == 0) {
                    selectedAccNum = ""
                    selectedAccType = ""
                    selectedBalance = ""
                    loadMoreView!!.visibility = View.GONE
                    transactionsLayout!!.visibility = View.GONE
                    refreshTextView!!.visibility = View.GONE
                    balanceView!!.visibility = View.GONE
                    endDate = ""
                } else {
                    selectedAccNum = accountList[position].accNum
                    selectedAccType = accountList[position].accTypeCode
                    selectedBalance = accountList[position].balance
                    selectedLedgerBalance = accountList[position].ledgerBalance
                    selectedAccTypeFlag = accountList[position].accTypeFlag
                    selectedAccTypeName = accountList[position].accType
                    balanceTitleView!!.text = accountList[position].accType + " Balance"
                    loadMoreView!!.visibility = View.GONE
                    transactionsLayout!!.visibility = View.GONE
                    balanceView!!.visibility = View.VISIBLE
                    if (selectedAccType!=null &&(selectedAccType.equals("OD", ignoreCase = true)
                            ||selectedAccType.equals("CCA", ignoreCase = true)
                        )
                    ) {
                        if (selectedLedgerBalance!=null && selectedLedgerBalance!!.isNotEmpty()) {

                            val currentBal =
                                Utilities.formatAmount(
                                    selectedLedgerBalance!!.toDouble())
                            balanceTitleView!!.text = selectedAccTypeName+ " Balance"
                            balanceView!!.text = currentBal
                        }
                    } else if(selectedBalance!=null && selectedBalance!!.isNotEmpty()){
                        val currentBal =
                            Utilities.formatAmount(selectedBalance!!.toDouble())
                        balanceTitleView!!.text = selectedAccTypeName+ " Balance"
                        balanceView!!.text = currentBal
                    }

                    // Clearing endDate stops a later 284 retry from reusing the previous account's
                    // date until this account's own fetch sets it.
                    endDate = ""
                    lifecycleScope.launch { fetchTransactionsForSelection() }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        downloadPdfButton!!.setOnClickListener(ListClickListener(4))

        searchButton!!.setOnClickListener(PassbookClickListener(this, 2))

        refreshLayout!!.setOnRefreshListener { refreshPassbook() }

        // In the search flow the matching account is preselected; the spinner then reports the
        // selection to the listener above, which runs the search branch of
        // fetchTransactionsForSelection. If no accNum matches, the spinner stays on the
        // placeholder and nothing loads.
        if (flowIdentifier.equals("Search", ignoreCase = false)) {
            for (i in accountList.indices) {
                if (accountList[i].accNum == accountNumberArg) {
                    accountSpinner!!.setSelection(i)
                    break
                }
            }
        }
        return rootView
    }

    /**
     * Called when the success dialog closes; it finishes the whole host activity, not only this
     * fragment.
     */
    override fun onDialogDismissed() {
        activity?.finish()
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Handles every Volley success for this screen. The reply may wrap its payload in "data", and
     * the inner object is used when present.
     */
    override fun onResponse(response: JSONObject?) {
        var obj =
            response
        Utilities.printLog("CENT", "" + obj)
        try {
            if (obj!!.has("data")) {
                obj = obj.getJSONObject("data")
            }
            // Branches match currentRequest.tag against MPASSBOOK, AccountDetailsService and
            // BalanceEnquiryService, ignoring case. These are the same names passed to
            // sendRequest.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("MPASSBOOK", ignoreCase = true)
            ) {
                // Status "00" carries records in responseParameter.records; they are stored and
                // shown in a coroutine because handleRecords suspends.
                if (obj!!.has("status") && obj.getString("status") == "00") {
                    if (obj.has("responseParameter")) {
                        val res = obj.getJSONObject("responseParameter")
                        val dataArray = res.getJSONArray("records")
                        lifecycleScope.launch {
                            handleRecords(dataArray)
                        }
                    }
                } else if(obj!!.optString("responseCode")?.isEmpty()==false && obj.optString("responseCode")?.isEmpty()==false
                    && obj.optString("responseCode")=="284"
                ){
                    // Response code 284 makes retryDateFormat request the week ending at endDate.
                    lifecycleScope.launch {
                        retryDateFormat()
                    }
                }else if(obj.optString("responseCode")=="A01"){
                    // Code A01 only shows the server message.
                    val msg = obj.getString("msg")
                    Utilities.showToast(context, msg)
                    loadMoreView!!.visibility
                }else {
                    // Any other failure may carry the server's endDate, converted from ddMMyyyy to
                    // the dd/MM/yyyy form retryDateFormat parses, so a later 284 can retry from
                    // there.
                    if (obj.has("responseParameter")) {
                        val res = obj.getJSONObject("responseParameter")
                        endDate = Utilities.convertDateFormat(
                            res.optString("endDate"),
                            "ddMMyyyy", "dd/MM/yyyy"
                        )
                    }
                    // getString throws when msg is absent; the catch below then shows optString's
                    // empty result instead.
                    val msg = obj.getString("msg")
                    Utilities.showToast(context, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("AccountDetailsService", ignoreCase = true)
            ) {
                // The opening date from accountDetails completes the first half of the chain; the
                // passbook is then requested for the range fetchAccountDetails stored.
                if (obj!!.has("status") && obj.getString("status") == "00") {
                    if (obj.has("responseParameter")) {
                        accountOpeningDate = obj.getJSONObject("responseParameter")
                            .getJSONObject("accountDetails").getString("accountOpeningDate")
                        fetchPassbook(
                            selectedAccNum,
                            fromDate,
                            toDate,
                            accountOpeningDate
                        )
                    }
                } else {
                    val msg = obj.getString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("BalanceEnquiryService", ignoreCase = true)
            ) {
                // Same balance rule as the spinner listener: OD and CCA accounts show
                // ledgerBalance, others availableBalance, and the title is rebuilt from the
                // selected type name.
                if (obj!!.has("status") && obj.getString("status") == "00") {
                    if (obj.has("responseParameter")) {
                        val responseParam = obj.getJSONObject("responseParameter")
                        if (responseParam.has("availableBalance")) {
                            val availBal = responseParam.getString("availableBalance")
                            val ledgerBal = responseParam.getString("ledgerBalance")

                            if (selectedAccType!=null &&(selectedAccType.equals("OD", ignoreCase = true)
                                    ||selectedAccType.equals("CCA", ignoreCase = true)
                                )
                            ) {
                                if (ledgerBal != null && ledgerBal.isNotEmpty()) {
                                    val ledger =
                                        Utilities.formatAmount(ledgerBal.toDouble())
                                    balanceTitleView!!.text = selectedAccTypeName+ " Balance"
                                    balanceView!!.text = ledger
                                }
                            } else if (availBal != null) {

                                val balanceStr = Utilities.formatAmount(availBal.toDouble())
                                balanceTitleView!!.text = selectedAccTypeName+ " Balance"
                                balanceView!!.text = balanceStr
                            }
                        }
                    }
                } else {
                    val msg = obj.getString("msg")
                    Utilities.showSnackBar(rootView, activity, msg)
                }
            }
        } catch (e: Exception) {
            val msg = obj!!.optString("msg")
            Utilities.showToast(context, msg)
        }
    }

    /**
     * Stores server records and shows them. The search branch replaces the search table's contents
     * and then filters; the normal branch inserts into the cache table and then shows everything
     * cached for the account.
     */
    private suspend fun handleRecords(dataArray: JSONArray) {
        if (flowIdentifier.equals("Search", ignoreCase = false)) {
            // The search table is emptied first, so after the loop it holds only this search's
            // rows.
            database!!.searchTransactionDao().deleteAll()
            loadingMore = false
            refreshTextView!!.visibility
            allTransactions = ArrayList()
            creditTransactions = ArrayList()
            filteredTransactions = ArrayList()
            transactionList = ArrayList()
            showProgress(context)
            try {
                for (i in 0 until dataArray.length()) {
                    val dao = database!!.searchTransactionDao()
                    val recordObject = dataArray.getJSONObject(i)
                    // trxdate has its slashes removed and is parsed as ddMMyyyy in the device's
                    // default time zone; the row stores milliseconds since the epoch as a string,
                    // which refreshPassbook later turns back into a date with parseLong.
                    val transactionDate = recordObject.getString("trxdate").replace("/", "")
                    val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
                    val formattedDate = simpleDateFormat.parse(transactionDate)!!.time.toString()
                    val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                    // Every field except recordcount and the date is encrypted with the derived
                    // key; recordcount is passed unencrypted as the first value.
                    val std = SearchTransactionDataClass(
                        recordObject.getString("recordcount"),
                        EncryptionUtils.encrypt(recordObject.getString("accNum"), encryptionKey),
                        formattedDate,
                        EncryptionUtils.encrypt(recordObject.getString("trntype"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("amount"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("balance"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("description"), encryptionKey)
                    )
                    dao.insert(std)
                }
            } catch (e: Exception) {
                // A bad record stops the loop: rows inserted before it stay in the table, later
                // ones are skipped, and the toast is shown on the main dispatcher.
                withContext(Dispatchers.Main) {
                    Utilities.showToast(
                        requireContext(),
                        getString(R.string.invalid_data)
                    )
                }
            }
            val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
            // Rows are read back from the table rather than taken from dataArray, so the display
            // order is numeric journal-number order.
            val query = SimpleSQLiteQuery(
                "SELECT * FROM SearchTransactions WHERE accNum = ? order by CAST(journal_number as bigint)",
                arrayOf(EncryptionUtils.encrypt(selectedAccNum!!, encryptionKey))
            )
            val list = database!!.searchTransactionDao().rawQuery(query)
            // convert search records to the model used by the list
            for (std in list) {
                allTransactions.add(
                    TransactionDataClass(
                        std.journalNumber,
                        std.accNum,
                        std.trxDate,
                        std.trnType,
                        std.amount,
                        std.balance,
                        std.description
                    )
                )
            }

            dismissProgress()

            // Filtering runs on the rows converted to TransactionDataClass, the type
            // PassbookListAdapter shows.
            filterAndShow()
        } else {
            showProgress(context)
            try {
                for (i in 0 until dataArray.length()) {
                    val dao = database!!.transactionDao()
                    val recordObject = dataArray.getJSONObject(i)
                    val transactionDate = recordObject.getString("trxdate").replace("/", "")
                    val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
                    val formattedDate = simpleDateFormat.parse(transactionDate)!!.time.toString()
                    val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                    val tdc = TransactionDataClass(
                        recordObject.getString("recordcount"),
                        EncryptionUtils.encrypt(recordObject.getString("accNum"), encryptionKey),
                        formattedDate,
                        EncryptionUtils.encrypt(recordObject.getString("trntype"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("amount"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("balance"), encryptionKey),
                        EncryptionUtils.encrypt(recordObject.getString("description"), encryptionKey)
                    )
                    dao.insert(tdc)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Utilities.showToast(
                        requireContext(),
                        getString(R.string.invalid_data)
                    )
                }
            }
            dismissProgress()
            val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
            val query = SimpleSQLiteQuery(
                "SELECT * FROM Transactions WHERE accNum = ? order by CAST(journal_number as bigint)",
                arrayOf(EncryptionUtils.encrypt(selectedAccNum!!, encryptionKey))
            )
            // The full cached history for the account is shown, not only this reply's records, so
            // rows from earlier fetches stay in the list.
            transactionList = database!!.transactionDao().rawQuery(query)
            Utilities.printLog("CENT", "Check for txnList $transactionList")
            dismissProgress()
            if (transactionList.isNotEmpty()) {
                transactionsLayout!!.visibility = View.VISIBLE
                showTransactions(transactionList)
                refreshTextView!!.visibility = View.VISIBLE
            }
            // Load more is made visible after every non-search fetch, even when no rows exist yet.
            loadMoreView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Answers a 284 reply by asking for the week ending at endDate. formatDateWeekBack overwrites
     * endDate with the new start date, so each further 284 moves the window back another week.
     */
    private suspend fun retryDateFormat() {
        Calendar.getInstance().time
        if (endDate != null && !endDate.equals("", ignoreCase = false)) {
            val date = SimpleDateFormat("dd/MM/yyyy").parse(endDate!!)
            fetchPassbook(
                selectedAccNum,
                formatDateWeekBack(date!!),
                formatDateCompact(date),
                accountOpeningDate
            )
        }
    }

    /**
     * Applies the search criteria in order, type then remarks then amount range, and displays the
     * result. Example: txnType "DR", remarks "fee" and amounts 100 to 500 keep only debit rows
     * whose description contains "fee" in any case and whose amount is from 100 to 500 inclusive.
     */
    private fun filterAndShow() {
        if (txnType.equals("CR", ignoreCase = false)) {
            for (tdc in allTransactions) {
                val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                // Type codes are compared after decrypting and case-sensitively, so a stored "cr"
                // would not match "CR".
                if (EncryptionUtils.decrypt(tdc.trnType, encryptionKey).equals("CR", ignoreCase = false)) {
                    creditTransactions.add(tdc)
                }
            }
            filterByRemarks(creditTransactions)
        } else if (txnType.equals("DR", ignoreCase = false)) {
            for (tdc in allTransactions) {
                val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                if (EncryptionUtils.decrypt(tdc.trnType, encryptionKey).equals("DR", ignoreCase = false)) {
                    creditTransactions.add(tdc)
                }
            }
            filterByRemarks(creditTransactions)
        } else {
            filterByRemarks(allTransactions)
        }

        // transactionList was just set by filterByRemarks; the amount filter runs only when both
        // bounds are given.
        if (transactionList.isNotEmpty()) {
            if (!fromAmount.isNullOrEmpty() && !toAmount.isNullOrEmpty()) {
                // user selected amount filter in Search screen
                filterByAmount(transactionList)
            }
        }

        if (transactionList.isNotEmpty()) {
            transactionsLayout!!.visibility = View.VISIBLE
            showTransactions(transactionList)
        } else {
            Utilities.showToast(context, "No Records Found")
            transactionsLayout!!.visibility = View.GONE
        }
        dismissProgress()
        loadMoreView!!.visibility = View.GONE
        // Clearing flowIdentifier ends the search flow, so the next spinner selection and
        // pull-to-refresh use the cache path.
        flowIdentifier = ""
        loadMoreView!!.visibility = View.GONE
    }

    /**
     * Sets transactionList to the rows whose decrypted description contains remarksFilter ignoring
     * case, or to a copy of source when no filter is set. Rows with an empty description are
     * dropped whenever a filter is set.
     */
    private fun filterByRemarks(source: Collection<TransactionDataClass>) {
        if (!remarksFilter.isNullOrEmpty()) {
            for (tdc in source) {
                if (!tdc.description.isNullOrEmpty()) {
                    val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                    val description = EncryptionUtils.decrypt(tdc.description, encryptionKey)!!
                    if (description.contains(remarksFilter!!, ignoreCase = true)) {
                        filteredTransactions.add(tdc)
                    }
                }
            }
            // filteredTransactions is appended to here, not cleared; handleRecords empties it
            // before each search.
            transactionList = filteredTransactions.toList()
        } else {
            transactionList = source.toList()
        }
    }

    private fun filterByAmount(list: List<TransactionDataClass>) {
        amountFilteredTransactions = ArrayList()
        transactionList = ArrayList()
        for (tdc in list) {
            if (!fromAmount.equals("", ignoreCase = false)) {
                val encryptionKey = Utilities.getHash(APP.getKeySeed(), "SHA256").substring(0, 16)
                val amount = EncryptionUtils.decrypt(tdc.amount, encryptionKey)!!.toDouble()
                if (amount >= fromAmount!!.toDouble()) {
                    if (toAmount!! != "") {
                        if (amount <= toAmount!!.toDouble()) {
                            amountFilteredTransactions.add(tdc)
                        }
                    }
                }
            }
        }
        transactionList = amountFilteredTransactions.toList()
    }

    /**
     * Any Volley failure shows a generic snackbar stamped with the current time in dd-MM-yyyy
     * HH:mm:ss; no retry is started.
     */
    override fun onErrorResponse(volleyError: VolleyError) {
        Utilities.showSnackBar(
            rootView, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /** Pull to refresh: reloads from the first listed transaction up to today. */
    fun refreshPassbook() {
        lifecycleScope.launch {
            // Reloads only while a list is on screen and no search is in progress; the reload goes
            // through fetchAccountDetails, so the opening date is fetched again.
            if (refreshTextView!!.visibility == View.VISIBLE && flowIdentifier.equals("", ignoreCase = false)) {
                if (transactionList.isNotEmpty()) {
                    // Makes showTransactions scroll to the top once the new rows arrive, provided
                    // the load-more view is visible.
                    loadingMore = true
                    val now = Calendar.getInstance().time
                    // Index 0 holds the smallest journal number because every list is read sorted
                    // that way; its trxDate is epoch milliseconds, formatted back into ddMMyyyy.
                    val format = SimpleDateFormat("ddMMyyyy")
                    // reload from the date of the first listed transaction up to today
                    val firstTxnDate =
                        format.format(Date(java.lang.Long.parseLong(transactionList[0].trxDate)))
                    fetchAccountDetails(firstTxnDate, formatDateCompact(now))
                } else {
                    transactionsLayout!!.visibility
                }
            }
        }
        // Posts DispatchRunnable with code 14 to a handler on the calling thread's looper after
        // 4000 ms, whether or not a reload started.
        Handler().postDelayed(DispatchRunnable(this, 14), 4000L)
    }

    /**
     * First step of every server load: saves the range, then asks for the selected account's
     * details using the user's FKDC value. The dates must be stored before sending because
     * onResponse reads them when the reply arrives.
     */
    fun fetchAccountDetails(fromDate: String?, toDate: String?) {
        this.fromDate = fromDate
        this.toDate = toDate
        val request = DashboardInnerJson(
            activity!!,
            BaseRequest.SubAction.AccountDetailsService,
            BaseRequest.Action.AccountDetailsService
        ).buildAccountRequest(
            UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC"),
            selectedAccNum,
            selectedAccType
        )
        sendRequest(
            activity,
            request,
            getString(R.string.please_wait),
            "AccountDetailsService"
        )
    }

    /**
     * Second step: sends the MPASSBOOK request with the customer's THMD and FKDC values, the
     * account, the ddMMyyyy range and the opening date. The reply is handled in onResponse under
     * the MPASSBOOK tag.
     */
    fun fetchPassbook(
        accountNumber: String?,
        startDate: String?,
        endDate: String?,
        accountOpeningDate: String?
    ) {
        val json = DashboardInnerJson(
            activity!!,
            BaseRequest.SubAction.MPASSBOOK,
            BaseRequest.Action.MPASSBOOK
        )
        val requestObject = json.requestObject
        json.inputParam = JSONObject()
        try {
            json.inputParam!!.put(
                "customerId", UserInfoData.getInstance()!!.getData("THMD")
            )
            json.inputParam!!.put(
                "mobileNo", UserInfoData.getInstance()!!.getData("FKDC")
            )
            json.inputParam!!.put("accNum", accountNumber)
            json.inputParam!!.put("endDate", endDate)
            json.inputParam!!.put("startDate", startDate)
            json.inputParam!!.put("openingDate", accountOpeningDate)
            requestObject!!.put("entityId", "CBI")
            requestObject.put("inputParam", json.inputParam)
        } catch (e: JSONException) {
            // A JSON error is reported and the request is still sent with whatever fields were
            // already set.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        sendRequest(
            activity,
            requestObject,
            getString(R.string.please_wait),
            "MPASSBOOK"
        )
    }

    /**
     * Formats as dd/MM/yyyy and strips the slashes, giving ddMMyyyy, the same text getToDate
     * produces directly.
     */
    fun formatDateCompact(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return SimpleDateFormat("dd/MM/yyyy").format(calendar.time).replace("/", "")
    }

    /**
     * Calendar.add keeps the day of the month where it can and clamps it otherwise: one month back
     * from day 31 into a 30-day month gives day 30.
     */
    fun formatDateMonthsBack(monthsBack: Int, date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, -monthsBack)
        return SimpleDateFormat("dd/MM/yyyy").format(calendar.time).replace("/", "")
    }

    /**
     * Subtracting one WEEK_OF_MONTH moves the date back seven days. As a side effect the start is
     * stored in endDate with slashes, which retryDateFormat later reads.
     */
    fun formatDateWeekBack(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.WEEK_OF_MONTH, -1)
        endDate = SimpleDateFormat("dd/MM/yyyy").format(calendar.time)
        return endDate!!.replace("/", "")
    }

    /**
     * Does nothing when no dialog exists or it is already closed, so the repeated calls in
     * handleRecords and filterAndShow have no extra effect.
     */
    fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Builds a new layout manager and adapter for each list, adding the divider only when the
     * RecyclerView has no decoration yet, since decorations persist across adapter changes. The
     * bottom-reached listener is set to this fragment on every call.
     */
    fun showTransactions(list: List<TransactionDataClass>) {
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        listAdapter = PassbookListAdapter(activity!!, list)
        if (recyclerView!!.itemDecorationCount == 0) recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                recyclerView!!.context,
                layoutManager!!.orientation
            )
        )
        recyclerView!!.adapter = listAdapter
        listAdapter!!.notifyDataSetChanged()
        // On a refresh the list scrolls to the top; on other loads it scrolls to scrollPosition.
        // Both happen only while the load-more view is visible.
        if (loadingMore) {
            if (loadMoreView!!.visibility == View.VISIBLE) {
                recyclerView!!.smoothScrollToPosition(0)
                listAdapter!!.onBottomReachedListener = this
            }
        } else if (loadMoreView!!.visibility == View.VISIBLE) {
            recyclerView!!.smoothScrollToPosition(scrollPosition)
        }
        listAdapter!!.onBottomReachedListener = this
    }

    /**
     * Shows an indeterminate, non-cancelable dialog only when the context is an Activity that is
     * not finishing; otherwise progressDialog keeps its previous value.
     */
    fun showProgress(context: Context?) {
        if (context != null) {
            if (context is Activity && !context.isFinishing) {

                progressDialog = ProgressDialog.show(
                    context,
                    "",
                    "Please Wait...",
                    true
                )
                progressDialog!!.setCancelable(false)

            }

        }
    }


    /**
     * Queues the request with this fragment as both listener and error listener; serviceName
     * becomes the tag that onResponse compares against. When offline it shows a connection dialog
     * tagged NetworkError instead, and context!! throws if no context is given.
     */
    fun sendRequest(
        context: Context?,
        request: JSONObject?,
        message: String?,
        serviceName: String?
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)!!
                .addRequest(
                    activity,
                    rootView,
                    this,
                    this,
                    serviceName,
                    message,
                    request
                )
        } else {
            Utilities.showCustomDialog(
                this.context!!,
                self!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /** The passbook's "load more" state: the chosen account, the last date loaded and the rows shown. */
    val accountNumber: String? get() = selectedAccNum
    /**
     * Flag of the last selected account; choosing the placeholder does not clear it.
     */
    val accountFlag: String? get() = selectedAccTypeFlag
    var selectedDate: String? = null
    var isFirstLoad = true
    /**
     * Returns an empty list until transactionList is first assigned, so callers never hit the
     * lateinit exception.
     */
    val TxnList: List<TransactionDataClass> get() = if (::transactionList.isInitialized) transactionList else emptyList()
    /** The oldest row shown, whose date the next page ends at. */
    val selectedPosition: Int get() = (TxnList.size - 1).coerceAtLeast(0)

    /** The start of the page ending at [date]: one month earlier, ddMMyyyy. */
    fun getFromDate(date: Date): String = formatDateMonthsBack(1, date)

    /** Loads the passbook of the chosen account between two ddMMyyyy dates. */
    fun fetchTransactions(fromDate: String, toDate: String) = fetchPassbook(selectedAccNum, fromDate, toDate, accountOpeningDate)

    companion object {
        // Starting scroll row used by showTransactions.
        const val defaultPage = 0

        /** The end of the page: [date] itself, ddMMyyyy. */
        @JvmStatic
        fun getToDate(date: Date): String = SimpleDateFormat("ddMMyyyy").format(date)
    }
}
