package com.zaltelin.centralbank.dashboard

import app.ui.CheckedChangeHandler
import android.widget.CheckBox
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AllAcountsActivity
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.cardservices.CardServicesActivity
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.DotIndicatorPagerAdapter
import com.zaltelin.centralbank.dashboard.adapter.SelectAccountForNomineeAdapter
import com.zaltelin.centralbank.dashboard.adapter.ServicesAdapter
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.dashboard.model.Services
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.fundTransfer.ManageMMIDActivity
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener
import com.zaltelin.centralbank.hamburgernavigation.ChequeServicesActivity
import com.zaltelin.centralbank.hamburgernavigation.Form15ServicesActivity
import com.zaltelin.centralbank.hamburgernavigation.HambugerNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureOperationWrapper
import com.zaltelin.centralbank.hamburgernavigation.ServiceRequestActivity
import com.zaltelin.centralbank.hamburgernavigation.model.NotificationModel
import com.zaltelin.centralbank.insuranceAndinvestment.InsuranceAndInvestmentActivity
import com.zaltelin.centralbank.registration.RegistrationActivity
import com.zaltelin.centralbank.upi.UPIActivity
import com.zaltelin.centralbank.upi.model.UPIModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.VASActivity
import androidx.lifecycle.lifecycleScope
import app.auth.AuthTokenManager
import app.consent.ConsentRequest
import app.ui.DashboardDialogClickListener
import app.ui.DispatchingCallback
import io.zalnero.anubhav.OpenZalneroAnubhav
import io.zalnero.anubhav.Zalnero
import io.zalnero.anubhav.configuration.AnubhavConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.LogoutClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.ByteArrayOutputStream
import org.json.JSONObject

/**
 * The home screen after login: the customer's accounts as cards (swipe between them; the eye
 * reveals a balance, fetched once), the notification count, the service tiles and the drawer that
 * open the other screens, logout and deregistration.
 */
class DashBoardNavigationActivity : AfterLoginBaseActivity(), iMenuItemListener, CustomDialogClick,
    Response.Listener<JSONObject>, Response.ErrorListener {

    /** The accounts on the cards, in the order of the pager's pages. */
    var accountList: ArrayList<AccountModel> = ArrayList()

    /** The account cards. */
    var pager: ViewPager? = null
    val accountPager: ViewPager? get() = pager
    val accountsViewPager: ViewPager? get() = pager

    /** The card on screen and its controls (set by PageChangeListener). */
    var currentAccountView: View? = null
    val accountCardView: View? get() = currentAccountView
    val balanceContainer: View? get() = currentAccountView
    var balanceEnquiryIcon: ImageView? = null
    var miniStatementButton: Button? = null
    var accountDetailIcon: ImageView? = null
    var fundTransferButton: Button? = null

    /** The shown balance of the card on screen, formatted. */
    var balanceText: String? = null

    /** The customer's name, on the home screen and in the drawer's header. */
    var primaryNameView: TextView? = null
    var secondaryNameView: TextView? = null
    /** The drawer header's CKYC number, masked until its "show" box is ticked (CheckedChangeHandler 3). */
    lateinit var ckycNumberView: TextView


    var rootLayout: View? = null
    var profileImage: ImageView? = null
    var headerProfileImage: ImageView? = null
    var profilePhoto: Bitmap? = null

    var notifications: ArrayList<NotificationModel>? = null
    private var notificationCount: TextView? = null

    /** The accounts picked in the nominee prompt (both names are read by its listeners). */
    var selectedNomineeAccounts: ArrayList<FetchAccountForNomineeResponseModel>? = null
    var selectedAccounts: ArrayList<FetchAccountForNomineeResponseModel>?
        get() = selectedNomineeAccounts
        set(value) {
            selectedNomineeAccounts = value
        }

    private var drawer: DrawerLayout? = null
    private var balanceRequestAccount: AccountModel? = null
    private val services = ArrayList<Services>()
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<String>
    private lateinit var consentLauncher: ActivityResultLauncher<AnubhavConfiguration>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setupActivity(this)
        setContentView(R.layout.activity_dash_board_navigation)
        rootLayout = findViewById(R.id.drawer_layout)
        drawer = findViewById(R.id.drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer!!.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener { item ->
            drawer!!.closeDrawer(GravityCompat.START)
            onOptionsItemSelected(item)
        }
        val header = navigationView.getHeaderView(0)
        headerProfileImage = header.findViewById(R.id.iv_header_profile)
        secondaryNameView = header.findViewById(R.id.tv_header_name)
        ckycNumberView = header.findViewById(R.id.tv_header_ckyc)
        ckycNumberView.text = getString(
            R.string.str_ckyc_number,
            Utilities.maskString(UserInfoData.getInstance()!!.readDecryptedString("CCN"))
        )
        header.findViewById<CheckBox>(R.id.cb_show_ckyc).setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        profileImage = findViewById(R.id.iv_profile)
        primaryNameView = findViewById(R.id.tv_customer_name)
        pager = findViewById(R.id.accounts_view_pager)
        pager!!.addOnPageChangeListener(PageChangeListener(this))
        profileImage!!.setOnClickListener { showPhotoChoices() }

        val tiles = findViewById<RecyclerView>(R.id.rv_services)
        tiles.layoutManager = GridLayoutManager(this, 3)
        for ((title, icon) in SERVICE_TILES) {
            services.add(Services().apply {
                this.title = getString(title)
                image = getDrawable(icon)
            })
        }
        val tileWidth = resources.displayMetrics.widthPixels / 3.0 - 8 * resources.displayMetrics.density
        tiles.adapter = ServicesAdapter(this, services, this, tileWidth, 96 * resources.displayMetrics.density.toDouble())

        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val bitmap = result.data?.extras?.get("data") as? Bitmap
            if (result.resultCode == Activity.RESULT_OK && bitmap != null) showProfilePhoto(bitmap)
        }
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { contentResolver.openInputStream(it)?.use { s -> BitmapFactory.decodeStream(s) } }?.let { showProfilePhoto(it) }
        }
        consentLauncher = registerForActivityResult(OpenZalneroAnubhav()) { DispatchingCallback(this, 19).onActivityResult(it) }
        UserInfoData.getInstance()!!.readDecryptedString("XWE")?.let {
            val bytes = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { b -> setProfileImages(b) }
        }

        // The favourite features start as the full list, none marked, the first time a customer gets here.
        FavouriteFeatureOperationWrapper.getInstance().saveDefaultFavouriteList()
        fetchAccounts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        val item = menu.findItem(R.id.action_notifications)
        item.actionView?.let { view ->
            notificationCount = view.findViewById(R.id.tv_notification_count)
            view.setOnClickListener(OnCreateOptionsMenuListener(this, item))
        }
        onNotificationsFetched()
        return true
    }

    /** Drawer entries and the toolbar's items open their screens. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notifications, R.id.nav_notifications -> openHamburger("KEY_NOTIFICATION")
            R.id.nav_accounts -> openHost(AllAcountsActivity::class.java, "Accounts")
            R.id.nav_fund_transfer -> openHost(FundTransferActivity::class.java, "fundTransfer")
            R.id.nav_beneficiaries -> openHost(AllAcountsActivity::class.java, "dashboardfunds", "Manage Beneficiary")
            R.id.nav_favourite_transfers -> openHost(AllAcountsActivity::class.java, "dashfavourites", "Favourites")
            R.id.nav_scheduled_transfers -> openHost(FundTransferActivity::class.java, "ViewSchedule")
            R.id.nav_upi -> openHost(UPIActivity::class.java, "QR")
            R.id.nav_upi_payments -> openHost(UPIActivity::class.java, "")
            R.id.nav_cards -> openHost(CardServicesActivity::class.java, "CardServicesFragment")
            R.id.nav_insurance -> openHost(InsuranceAndInvestmentActivity::class.java, "InsuranceAndInvestmentFragment")
            R.id.nav_insurance_services -> openHamburger("KEY_INSURANCE")
            R.id.nav_govt_schemes -> openHamburger("KEY_GOVT_SCHEME")
            R.id.nav_vas -> openHost(VASActivity::class.java, "VASFragment")
            R.id.nav_cheque_services -> openHost(ChequeServicesActivity::class.java, "ChequeBookServiceFragment")
            R.id.nav_service_requests -> openHost(ServiceRequestActivity::class.java, "ServiceRequesstFragment")
            R.id.nav_form15 -> openHost(Form15ServicesActivity::class.java, "")
            R.id.nav_mmid -> openHost(ManageMMIDActivity::class.java, "")
            R.id.nav_tablet_banking -> openHamburger("KEY_TABLET_ONBOARD")
            R.id.nav_transaction_history -> openHost(AllAcountsActivity::class.java, "dashboardTxnHistory", "Transaction History")
            R.id.nav_favourites -> openHamburger("KEY_FAVOURITE_FEATURE")
            R.id.nav_search -> openHamburger("KEY_SEARCH")
            R.id.nav_change_mpin -> openHamburger("KEY_CHANGE_LOGIN_PIN")
            R.id.nav_change_tpin -> openHamburger("KEY_CHANGE_MT_PIN")
            R.id.nav_settings -> openHost(SettingActivity::class.java, "SettingFragment")
            R.id.nav_rewards -> openHost(AllAcountsActivity::class.java, "centRewards")
            R.id.nav_credit_score -> openHost(ServiceRequestActivity::class.java, "CreditScoreContentFragment")
            R.id.nav_track_complaint -> openHamburger("TRACK_COMPLAINT")
            R.id.nav_logout -> Utilities.showConfirmDialog(
                this, Constants.ErrorDialogTag.Logout, this, getString(R.string.str_logout),
                getString(R.string.str_logout_msg_one), getString(R.string.str_logout), getString(R.string.btn_cancel)
            )
            R.id.nav_deregister -> Utilities.showConfirmDialog(
                this, Constants.ErrorDialogTag.DeregisterService, NavigationItemSelectedListener(this),
                getString(R.string.menu_deregister), getString(R.string.str_deregister_msg),
                getString(R.string.btn_proceed), getString(R.string.btn_cancel)
            )
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun openHost(host: Class<out Activity>, flowIdentifier: String, subflowIdentifier: String = "") {
        val intent = Intent(this, host)
        intent.putExtra("flowIdentifier", flowIdentifier)
        intent.putExtra("subflowIdentifier", subflowIdentifier)
        startActivity(intent)
    }

    private fun openHamburger(key: String) = openHost(HambugerNavigationActivity::class.java, key)

    /** A service tile, by its title. */
    override fun onMenuItemClick(title: String) {
        val tile = SERVICE_TILES.firstOrNull { getString(it.first) == title } ?: return
        onOptionsItemSelected(menuItemFor(tile.first))
    }

    override fun onMenuItemClicked(position: Int) {
        services.getOrNull(position)?.title?.let { onMenuItemClick(it) }
    }

    override fun itemclicked(group: Int, position: Int) = onMenuItemClicked(position)

    override fun clicked(position: Int) = onMenuItemClicked(position)

    private fun menuItemFor(title: Int): MenuItem {
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        return navigationView.menu.findItem(TILE_TARGETS.getValue(title))
    }

    /** The drawer opens from the home button. */
    fun handleNavigationClick() {
        if (drawer!!.isDrawerOpen(GravityCompat.START)) drawer!!.closeDrawer(GravityCompat.START)
        else drawer!!.openDrawer(GravityCompat.START)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
            drawer!!.closeDrawer(GravityCompat.START)
        } else {
            Utilities.showConfirmDialog(
                this, Constants.ErrorDialogTag.Logout, this, getString(R.string.str_logout),
                getString(R.string.str_logout_msg_one), getString(R.string.str_logout), getString(R.string.btn_cancel)
            )
        }
    }

    // ---------------------------------------------------------------- accounts and balance

    private fun fetchAccounts() {
        val request = DashboardInnerJson(this, BaseRequest.SubAction.FetchAllAccountsService, BaseRequest.Action.FetchAllAccountsService)
            .buildCustomerIdRequest(UserInfoData.getInstance()!!.readDecryptedString("FKDC"), UserInfoData.getInstance()!!.readDecryptedString("THMD"))
        callService(this, request, getString(R.string.please_wait), "FetchAllAccountsService")
    }

    /** The balance of an account from the middleware; the card shows it when it comes. */
    fun fetchAccountBalance(accNum: String?, accTypeFlag: String?) {
        balanceRequestAccount = accountList.firstOrNull { it.accNum == accNum }
        val request = DashboardInnerJson(this, BaseRequest.SubAction.BalanceEnquiryService, BaseRequest.Action.BalanceEnquiryService)
            .buildAccountRequest(UserInfoData.getInstance()!!.readDecryptedString("FKDC"), accNum, accTypeFlag)
        callService(this, request, getString(R.string.please_wait), "BalanceEnquiryService")
    }

    /** The account the next screen starts with. */
    fun setSelectedAccount(accNum: String, accounts: ArrayList<AccountModel>) {
        UserInfoData.getInstance()!!.putEncryptedString("selectedAccount", accNum)
        UserModel.getInstance()!!.accounts?.let { all ->
            accounts.firstOrNull { it.accNum == accNum }?.let { chosen -> all.remove(chosen); all.add(0, chosen) }
        }
    }

    /** Where the account stands in the list (0 when it isn't there). */
    fun getPagerPosition(accNum: String, accounts: ArrayList<AccountModel>): Int =
        accounts.indexOfFirst { it.accNum == accNum }.coerceAtLeast(0)

    private fun showAccounts() {
        pager!!.adapter = DotIndicatorPagerAdapter(this, accountList)
        pager!!.post {
            if (accountList.isNotEmpty()) PageChangeListener(this).onPageScrolled(pager!!.currentItem, 0f, 0)
        }
        val name = accountList.firstOrNull()?.customerName ?: UserInfoData.getInstance()!!.readDecryptedString("VFKS")
        primaryNameView?.text = name
        secondaryNameView?.text = name
    }

    private fun showBalance(reply: JSONObject) {
        val account = balanceRequestAccount ?: return
        val parameter = reply.optJSONObject("responseParameter") ?: return
        account.balance = parameter.optString("availableBalance", account.balance)
        account.availableBalance = account.balance
        account.ledgerBalance = parameter.optString("ledgerBalance", account.ledgerBalance)
        account.isBalanceUpdateRequired = false
        account.isBalanceVisible = true
        val page = pager!!.findViewWithTag<View>("account" + accountList.indexOf(account)) ?: return
        val ledger = account.accTypeCode.equals("OD", true) || account.accTypeCode.equals("CCA", true)
        val shown = if (ledger) account.ledgerBalance else account.balance
        balanceText = Utilities.formatAmount(shown)
        page.findViewById<TextView>(R.id.tvAccountBalance).text = balanceText
        page.findViewById<ImageView>(R.id.bal_visibility).setImageResource(R.drawable.ic_eye_on)
    }

    // ---------------------------------------------------------------- notifications

    private fun fetchNotifications() {
        val request = DashboardInnerJson(this, BaseRequest.SubAction.AlertMessageService, BaseRequest.Action.AlertMessageService)
            .buildBaseRequest()
        if (Utilities.isNetworkAvailable(this)) {
            VolleyRequestQueue.getInstance(this).sendRequest(
                this, rootLayout, FetchNotificationsErrorListener(this), FetchNotificationsListener(this),
                "AlertMessageService", "", request
            )
        }
    }

    /** The toolbar's count of the customer's alerts. */
    fun onNotificationsFetched() {
        val count = notifications?.size ?: 0
        notificationCount?.text = count.toString()
        notificationCount?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    // ---------------------------------------------------------------- profile photo

    /** The profile photo's choices: the gallery, the camera or removal (DashboardDialogClickListener 0, 1, 2). */
    private fun showPhotoChoices() {
        val sheet = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.profile_photo_bottom_sheet, null)
        sheet.setContentView(view)
        view.findViewById<View>(R.id.tv_photo_gallery).setOnClickListener(DashboardDialogClickListener(sheet, this, 0))
        view.findViewById<View>(R.id.tv_photo_camera).setOnClickListener(DashboardDialogClickListener(sheet, this, 1))
        view.findViewById<View>(R.id.tv_photo_remove).setOnClickListener(DashboardDialogClickListener(sheet, this, 2))
        sheet.show()
    }

    fun choosePhoto() = galleryLauncher.launch("image/*")

    fun takePhoto() = cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))

    private fun showProfilePhoto(bitmap: Bitmap) {
        setProfileImages(bitmap)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        UserInfoData.getInstance()!!.putEncryptedString("XWE", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
    }

    private fun setProfileImages(bitmap: Bitmap) {
        profilePhoto = bitmap
        profileImage?.setImageBitmap(bitmap)
        headerProfileImage?.setImageBitmap(bitmap)
    }

    /** The feedback sheet was answered: the dashboard stays. */
    fun onDialogConfirm() {
        UserInfoData.getInstance()!!.putEncryptedString("FEEDBACKREQUIRED", "N")
    }

    // ---------------------------------------------------------------- account-aggregator consent

    /**
     * Shares the customer's account data through the account aggregator: the middleware gives the
     * bank's token with the aggregator and the consent template (AccountAggregatorToken), the
     * consent request goes to the aggregator with that token (AuthTokenManager, AccessTokenAuth),
     * and the journey's events keep this session alive (KeepAliveEventListener).
     */
    fun requestAccountAggregatorConsent() {
        val request = DashboardInnerJson(this, BaseRequest.SubAction.AccountAggregatorToken, BaseRequest.Action.AccountAggregatorToken)
            .buildCustomerIdRequest(UserInfoData.getInstance()!!.readDecryptedString("FKDC"), UserInfoData.getInstance()!!.readDecryptedString("THMD"))
        callService(this, request, getString(R.string.please_wait), "AccountAggregatorToken")
    }

    /** Posts the consent request; the aggregator's answer (its request id and consent page) is kept and the consent SDK opened on it (its result: DispatchingCallback 19). */
    private fun postConsent(parameters: JSONObject) {
        Zalnero.setEventListener(KeepAliveEventListener(this))
        AuthTokenManager.auth = AccessTokenAuth(parameters.optString("accessToken"))
        AuthTokenManager.sharedPreferences = getSharedPreferences("account_aggregator", MODE_PRIVATE)
        val consent = ConsentRequest(
            null, UserInfoData.getInstance()!!.readDecryptedString("FKDC") ?: "", parameters.optString("consentTemplateId"),
            null, null, null, mapOf("packageName" to packageName)
        )
        lifecycleScope.launch {
            val answer = try {
                withContext(Dispatchers.IO) { AuthTokenManager().fetchData(consent) as retrofit2.Response<*> }
            } catch (e: Exception) {
                null
            }
            val body = answer?.body() as? Map<*, *>
            val url = body?.get("url") as? String
            if (answer != null && answer.isSuccessful && url != null) {
                AuthTokenManager.sharedPreferences.edit().putString("requestId", body["requestId"] as? String).putString("url", url).apply()
                consentLauncher.launch(AnubhavConfiguration.withWebViewUrl(url).requestId(body["requestId"] as? String ?: "").build())
            } else {
                Utilities.showMessage(rootLayout, this@DashBoardNavigationActivity, getString(R.string.prof_consent_failed))
            }
        }
    }

    // ---------------------------------------------------------------- requests

    /** Sends a request of this screen (its replies come to onResponse by their tag). */
    fun callService(context: Context, request: JSONObject?, message: String, tag: String) {
        if (!Utilities.isNetworkAvailable(context)) {
            Utilities.showErrorDialog(
                this, this, getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError,
                getString(R.string.btn_ok), ""
            )
            return
        }
        VolleyRequestQueue.getInstance(context).sendRequest(this, rootLayout, this, this, tag, message, request)
    }

    fun sendRequest(context: Context, request: JSONObject?, message: String, tag: String) =
        callService(context, request, message, tag)

    override fun onResponse(response: JSONObject?) {
        val reply = response ?: return
        val ok = reply.optString("status") == "00"
        when (VolleyRequestQueue.getCurrentRequest()?.tag?.toString()) {
            "FetchAllAccountsService" -> {
                if (ok) {
                    val list = reply.optJSONObject("responseParameter")?.optJSONArray("accountList")
                    val accounts = UserModel.getInstance()!!.accounts!!
                    accounts.clear()
                    for (i in 0 until (list?.length() ?: 0)) {
                        val model = Gson().fromJson(list!!.getString(i), AccountModel::class.java)
                        if (!model.accNum.isNullOrEmpty()) {
                            model.isBalanceUpdateRequired = true
                            accounts.add(model)
                        }
                    }
                    UserModel.getInstance()!!.chequeBookCount = reply.optJSONObject("responseParameter")?.optString("MAX_NO_OF_CHEQUE_BOOKS")
                    // The customer's UPI addresses and their accounts, which the UPI payment screens pay from.
                    val upi = reply.optJSONObject("responseParameter")?.optJSONArray("upiList")
                    UserModel.getInstance()!!.upiList = ArrayList((0 until (upi?.length() ?: 0)).map { Gson().fromJson(upi!!.getString(it), UPIModel::class.java) })
                    UserModel.getInstance()!!.upiNameList = ArrayList(UserModel.getInstance()!!.upiList!!.map { it.payment_address ?: "" })
                    accountList = ArrayList(accounts)
                    showAccounts()
                } else {
                    Utilities.showMessage(rootLayout, this, reply.optString("msg", getString(R.string.something_went_wrong)))
                }
                fetchNotifications()
            }
            "BalanceEnquiryService" ->
                if (ok) showBalance(reply)
                else Utilities.showMessage(rootLayout, this, reply.optString("msg", getString(R.string.something_went_wrong)))
            "AccountAggregatorToken" ->
                if (ok) postConsent(reply.optJSONObject("responseParameter") ?: JSONObject())
                else Utilities.showMessage(rootLayout, this, reply.optString("msg", getString(R.string.something_went_wrong)))
            "DeRegister" ->
                if (ok) {
                    UserInfoData.getInstance()!!.clear()
                    UserModel.getInstance()!!.removeReferences()
                    Constants.setRequestKey("")
                    val intent = Intent(this, RegistrationActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    Utilities.showErrorDialog(this, this, reply.optString("msg", getString(R.string.something_went_wrong)),
                        Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), "")
                }
            else -> Utilities.log(Utilities.TAG, "Dashboard reply $reply")
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showMessage(rootLayout, this, getString(R.string.something_went_wrong))
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.Logout) {
            LogoutClickListener(this, 1).onClick(rootLayout!!)
            // A customer the bank asks for feedback (the login's feedbackRequired) rates the app on the way out; that screen ends at the login.
            if (UserInfoData.getInstance()!!.readDecryptedString("FEEDBACKREQUIRED") == "Y") openHost(ServiceRequestActivity::class.java, "SaveFeedbackFragment")
        }
    }

    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val retValue = 0

        /** The home screen's service tiles: title and icon. */
        private val SERVICE_TILES = listOf(
            R.string.menu_accounts to R.drawable.ic_account_circle,
            R.string.menu_fund_transfer to R.drawable.ic_account_circle,
            R.string.menu_upi to R.drawable.ic_account_circle,
            R.string.menu_cards to R.drawable.ic_account_circle,
            R.string.menu_insurance to R.drawable.ic_account_circle,
            R.string.menu_vas to R.drawable.ic_account_circle,
            R.string.menu_cheque_services to R.drawable.ic_account_circle,
            R.string.menu_service_requests to R.drawable.ic_account_circle,
            R.string.menu_settings to R.drawable.ic_account_circle,
            R.string.cent_rewards to R.drawable.ic_account_circle
        )

        /** The drawer entry each tile stands for. */
        private val TILE_TARGETS = mapOf(
            R.string.menu_accounts to R.id.nav_accounts,
            R.string.menu_fund_transfer to R.id.nav_fund_transfer,
            R.string.menu_upi to R.id.nav_upi,
            R.string.menu_cards to R.id.nav_cards,
            R.string.menu_insurance to R.id.nav_insurance,
            R.string.menu_vas to R.id.nav_vas,
            R.string.menu_cheque_services to R.id.nav_cheque_services,
            R.string.menu_service_requests to R.id.nav_service_requests,
            R.string.menu_settings to R.id.nav_settings,
            R.string.cent_rewards to R.id.nav_rewards
        )
    }
}
