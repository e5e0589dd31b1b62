/*
 * Holds one in-memory profile of the signed-in customer (personal details, registration flags,
 * device and network identifiers, session token, accounts, beneficiaries and tracked requests) and
 * derives filtered lists from it. A process-wide instance is created lazily by getInstance, and
 * saveValue overwrites its fields from another model. The model also crosses Parcel boundaries, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Several
 * account-list getters share the private buffer withinList: each one clears and refills it, so a
 * list returned by one getter changes when another is called.
 */
package com.zaltelin.centralbank.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zaltelin.centralbank.cardservices.model.Authman
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.upi.model.UPIModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

/**
 * Account filters match by substring, while beneficiary filters match by equality, so the same
 * code string can select differently depending on which helper uses it.
 */
class UserModel : Parcelable {
    var nomineeModel: UpdateNomineeModel = UpdateNomineeModel()
    var nomineeCodeModel: NomineeCodeModel = NomineeCodeModel()
    var fetchNomineeModel: FetchNomineeModel =  FetchNomineeModel()
    var nomineeCityList: ArrayList<NomineeCityModel> = ArrayList()
    var nomineeStateArrayList: ArrayList<NomineeStateModel> = ArrayList()
    var authman = Authman()

    private var remarklist: ArrayList<String>? = null


    /**
     * This is set only by the Context constructor and is not parcelled, so it is null on a model
     * rebuilt from a Parcel.
     */
    var _context: Context? = null
    var name: String? = null
    /**
     * This is the source list for every account filter. The private sort helpers apply !! to it,
     * so it must be non-null before any filtered getter is called.
     */
    var accounts: ArrayList<AccountModel>? = ArrayList()
    var beneficiaries: ArrayList<Beneficiary>? = ArrayList()
    var lastLogin: String? = null
    var userDetails: String? = null
    var mobileNumber: String? = null

    var customerName: String? = null
    var emailId: String? = null
    var customerState: String? = null
    var customerArea: String? = null
    var pAN: String? = null
    var iD: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var branch: String? = null
    var pincode: String? = null

    var isRegdMbanking: Boolean = false
    var isRegUpi: Boolean = false
    var isRegdWallet: Boolean = false
    var isRegdCreditcard: Boolean = false
    var isUBICustomer: Boolean = false
    var customerID: String? = null
    var accountAndVPAList: ArrayList<String>? = null

    var lattitude: String? = null
    var longitude: String? = null
    var country: String? = null
    var location: String? = null
    var imei1: String? = null
    var iMEI2: String? = null
    var iMSI: String? = null //international mobile subscriber identity
    var operatorID: String? = null
    var simSerial: String? = null //sim unique id
    var networkOperatorName: String? = null
    var iPV4: String? = null
    var iPV6: String? = null
    var uUID: String? = null
    var oS: String? = null
    var deviceID: String? = null
    var version: String? = null
    var model: String? = null
    var deviceIp: String? = null

    var isRefreshRequired = false
    var sessionToken: String? = null

    var chequeBookCount: String? = null

    // shared buffer that the account list getters clear and refill
    private var withinList: ArrayList<AccountModel>? = ArrayList()
    /**
     * Only the Context constructor sets this to an empty list. The Parcel constructor leaves it
     * null, and it is not written to the Parcel.
     */
    var upiList: ArrayList<UPIModel>? = null
    /**
     * This is the source for getFilteredRequestList. It is not parcelled, and the Parcel
     * constructor resets it to an empty list.
     */
    var requestModals: ArrayList<TrackRequestModal> = ArrayList()
    var upiNameList: ArrayList<String>? = ArrayList()
    var isRegisterPay: Boolean = false
    /**
     * After this, the next getInstance call builds a new model. Callers that still hold the old
     * object keep using it.
     */
    fun removeReferences() {
        mInstance = null
    }

    /**
     * getInstance uses this constructor, passing whatever Context APP.getContext() returns at
     * first creation.
     */
    constructor(context: Context?) {
        _context = context
        upiList = ArrayList()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding a field means adding it
     * to both methods at the same position. Fields not in the Parcel, such as the nominee models,
     * authman and requestModals, keep their initializer values.
     */
    constructor(`in`: Parcel) {
        name = `in`.readString()
        accounts = `in`.createTypedArrayList(AccountModel.CREATOR)
        beneficiaries = `in`.createTypedArrayList(Beneficiary.CREATOR)
        lastLogin = `in`.readString()
        userDetails = `in`.readString()
        mobileNumber = `in`.readString()
        customerName = `in`.readString()
        emailId = `in`.readString()
        customerState = `in`.readString()
        customerArea = `in`.readString()
        pAN = `in`.readString()
        iD = `in`.readString()
        address = `in`.readString()
        city = `in`.readString()
        state = `in`.readString()
        branch = `in`.readString()
        pincode = `in`.readString()
        // Each boolean occupies one byte, and any non-zero byte reads back as true, matching the 1
        // or 0 written by writeToParcel.
        isRegdMbanking = `in`.readByte().toInt() != 0
        isRegUpi = `in`.readByte().toInt() != 0
        isRegdWallet = `in`.readByte().toInt() != 0
        isRegdCreditcard = `in`.readByte().toInt() != 0
        isUBICustomer = `in`.readByte().toInt() != 0
        customerID = `in`.readString()
        accountAndVPAList = `in`.createStringArrayList()
        upiNameList = `in`.createStringArrayList()
        lattitude = `in`.readString()
        longitude = `in`.readString()
        country = `in`.readString()
        location = `in`.readString()
        imei1 = `in`.readString()
        iMEI2 = `in`.readString()
        iMSI = `in`.readString()
        operatorID = `in`.readString()
        simSerial = `in`.readString()
        networkOperatorName = `in`.readString()
        iPV4 = `in`.readString()
        iPV6 = `in`.readString()
        uUID = `in`.readString()
        oS = `in`.readString()
        deviceID = `in`.readString()
        version = `in`.readString()
        model = `in`.readString()
        deviceIp = `in`.readString()
        isRefreshRequired = `in`.readByte().toInt() != 0
        sessionToken = `in`.readString()
        chequeBookCount = `in`.readString()
        withinList = `in`.createTypedArrayList(AccountModel.CREATOR)
        requestModals = java.util.ArrayList()
    }

    /**
     * First narrows the accounts by type code through sortAccTypeArrayList. It then keeps an
     * account when its accSubType occurs inside Type, case-sensitively. For example, Type "Fixed
     * Deposit" keeps an account whose accSubType is "Fixed Deposit" but not one whose accSubType
     * is "Fixed Deposit Plus".
     */
    private fun sortAccSubTypeArrayList(
        withinList: ArrayList<AccountModel>?,
        Type: String,
        AccType: String
    ): ArrayList<AccountModel> {
        val AcctypeBased = ArrayList<AccountModel>()
        var SubAcctypeBased = ArrayList<AccountModel>()
        SubAcctypeBased = sortAccTypeArrayList(withinList, AccType)

        for (i in SubAcctypeBased) {
            if (i.accSubType != null) {
                if (Type.contains(i.accSubType!!, false)) {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    /**
     * Clears the shared buffer, then passes it to UiHelpers.addFilteredAccounts with HSS, CAA,
     * ODCCA and TDA, in that order. The returned object is that same buffer, which the next
     * buffer-based getter clears.
     */
    fun  getBeneListForUpdateNominee(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        UiHelpers.addFilteredAccounts(withinList, this, "ODCCA")
        UiHelpers.addFilteredAccounts(withinList, this, "TDA")

        return withinList
    }


    /**
     * An account is kept when its accTypeCode is a substring of Type, not when the two are equal.
     * Type "ODCCA" therefore also keeps accounts coded "OD" or "CCA", and "CAA" keeps accounts
     * coded "CA". Accounts with a null code are skipped. A new list is returned on each call.
     */
    private fun sortAccTypeArrayList(withinList: ArrayList<AccountModel>?, Type: String): ArrayList<AccountModel> {
        val AcctypeBased = ArrayList<AccountModel>()
        for (i in withinList!!) {
            if (i.accTypeCode != null) {
                if (Type.contains(i.accTypeCode!!, false)) {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    private fun sortFDRDAccSubTypeArrayList(
        withinList: ArrayList<AccountModel>?,
        Type: String,
        AccType: String
    ): ArrayList<AccountModel> {
        val AcctypeBased = ArrayList<AccountModel>()
        // Accounts are narrowed to the given type code before any subtype test runs.
        val SubAcctypeBased = sortAccTypeArrayList(withinList, AccType)

        for (i in SubAcctypeBased) {
            if (i.accSubType != null && Type.contains("Recurring Deposit", false) || Type.contains(
                    "Fixed Deposit",
                    false
                )
            ) {
                AcctypeBased.add(i)

            }


        }


        return AcctypeBased


    }

    /**
     * Keeps accounts of type AccType whose accSubType contains "Recurring Deposit",
     * case-sensitively. For example, an accSubType of "Recurring Deposit Scheme" qualifies.
     */
    private fun sortRDAccSubTypeArrayList(
        withinList: ArrayList<AccountModel>?,
        Type: String,
        AccType: String
    ): ArrayList<AccountModel> {
        val AcctypeBased = ArrayList<AccountModel>()
        val SubAcctypeBased = sortAccTypeArrayList(withinList, AccType)

        for (i in SubAcctypeBased) {
            if (i.accSubType != null) {
                if (i.accSubType!!.contains("Recurring Deposit", false))
                    AcctypeBased.add(i)

            }


        }


        return AcctypeBased


    }


    /**
     * Matches transactionType to Type by exact, case-sensitive equality. Beneficiaries with a null
     * transactionType are dropped.
     */
    private fun sortBeneArrayList(withinList: ArrayList<Beneficiary>?, Type: String): ArrayList<Beneficiary> {
        val AcctypeBased = ArrayList<Beneficiary>()
        for (i in withinList!!) {
            if (i.transactionType != null) {
                if (i.transactionType == Type) {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    /**
     * Besides the exact transactionType match, isActive must equal "Y" ignoring case, so both "y"
     * and "Y" count as active.
     */
    private fun sortActiveBeneArrayList(
        withinList: ArrayList<Beneficiary>?,
        Type: String
    ): ArrayList<Beneficiary> {
        val AcctypeBased = ArrayList<Beneficiary>()
        for (i in withinList!!) {
            if (i.transactionType != null) {
                if (i.transactionType == Type && i.isActive != null && "Y".equals(
                        i.isActive,
                        ignoreCase = true
                    )
                ) {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    /**
     * isFavourite must be exactly "Y". Unlike the isActive checks, this comparison is
     * case-sensitive, so "y" is excluded.
     */
    private fun sortFavouriteBeneList(withinList: ArrayList<Beneficiary>?): ArrayList<Beneficiary> {
        val AcctypeBased = ArrayList<Beneficiary>()
        for (i in withinList!!) {
            if (i.isFavourite != null) {
                if (i.isFavourite == "Y") {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    /**
     * Combines the case-sensitive favourite test with the case-insensitive active test. A
     * beneficiary with isFavourite "Y" and isActive "y" is kept.
     */
    private fun sortFavouriteAndActiveBeneList(withinList: ArrayList<Beneficiary>?): ArrayList<Beneficiary> {
        val AcctypeBased = ArrayList<Beneficiary>()
        for (i in withinList!!) {
            if (i.isFavourite != null) {
                if (i.isFavourite == "Y" && i.isActive != null && "Y".equals(
                        i.isActive,
                        ignoreCase = true
                    )
                ) {
                    AcctypeBased.add(i)

                }
            }


        }


        return AcctypeBased


    }

    /**
     * Returns a fresh list on each call rather than the shared buffer, so later buffer getters do
     * not change it.
     */
    fun getFilteredAccTypeList(type: String): ArrayList<AccountModel> {
        return sortAccTypeArrayList(accounts, type)
    }

    /**
     * When subType is "TDA", the deposit-specific helper handles the request. Every other code
     * goes through the generic subtype match, where type must contain the account's accSubType.
     */
    fun getFilteredAccSubTypeList(type: String, subType: String): ArrayList<AccountModel> {
        return if (subType == "TDA") {
            sortFDRDAccSubTypeArrayList(accounts, type, subType)
        } else
            sortAccSubTypeArrayList(accounts, type, subType)
    }

    /**
     * Passes "Fixed Deposit" as the subtype text and "TDA" as the type code.
     */
    fun getGetFDAccounts(): ArrayList<AccountModel> {
        return getFilteredAccSubTypeList("Fixed Deposit", "TDA")
    }

    fun getGetRDAccounts(): ArrayList<AccountModel> {
        return getFilteredAccSubTypeList("Recurring Deposit", "TDA")
    }

    /**
     * Fills the shared buffer with the same three codes as getWithinBeneList, so the two results
     * are the same list object.
     */
    val remarksList: ArrayList<AccountModel>?
        get() {
            withinList!!.clear()
            UiHelpers.addFilteredAccounts(withinList, this, "HSS")
            UiHelpers.addFilteredAccounts(withinList, this, "CAA")
            UiHelpers.addFilteredAccounts(withinList, this, "ODCCA")
            return withinList
        }

    fun getFilteredBeneList(type: String): ArrayList<Beneficiary> {
        return sortBeneArrayList(beneficiaries, type)
    }

    fun getFilteredActiveBeneList(type: String): ArrayList<Beneficiary> {
        return sortActiveBeneArrayList(beneficiaries, type)
    }

    val favouriteAndActiveBeneList: ArrayList<Beneficiary>
        get() = sortFavouriteAndActiveBeneList(beneficiaries)
    val favouriteBeneList: ArrayList<Beneficiary>
        get() = sortFavouriteBeneList(beneficiaries)
    /**
     * Keeps a modal when its requestType contains requestName (case-sensitive) and its status
     * equals typeName ignoring case. If requestName is null, the !! throws at the first modal that
     * has a requestType. The exception is logged under "CENT", and the still-empty list is
     * returned.
     */
    fun getFilteredRequestList(requestName: String?, typeName: String?): ArrayList<TrackRequestModal> {
        val filteredList = ArrayList<TrackRequestModal>()
        try {
            for (modal in requestModals) {
                if (modal.requestType != null) {
                    if (modal.requestType!!.contains(
                            requestName!!, false) && modal.status != null && modal.status.equals(typeName, ignoreCase = true)) {
                        filteredList.add(modal)

                    }
                }

            }

        } catch (e: Exception) {
            Utilities.logMessage("CENT", e.message ?: "")
        }
        return filteredList
    }

    /**
     * Its result is the shared buffer. Holding it across a call to another buffer getter shows
     * that getter's contents instead.
     */
    fun getWithinBeneList(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        UiHelpers.addFilteredAccounts(withinList, this, "ODCCA")
        return withinList
    }
    /**
     * Uses the code "OD" here rather than "ODCCA". Recurring-deposit accounts of type TDA are
     * appended directly between the OD and LNA additions, so the result follows that order.
     */
    fun getBeneListForMpassbook(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        UiHelpers.addFilteredAccounts(withinList, this, "OD")
        withinList!!.addAll(sortRDAccSubTypeArrayList(accounts, "Recurring Deposit", "TDA"))
        UiHelpers.addFilteredAccounts(withinList, this, "LNA")
        UiHelpers.addFilteredAccounts(withinList, this, "PPF")
        return withinList
    }

    /**
     * Builds the same buffer as selfAccList with MS added, then appends recurring-deposit TDA
     * accounts last.
     */
    fun getFtselfAccList(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        UiHelpers.addFilteredAccounts(withinList, this, "ODCCA")
        UiHelpers.addFilteredAccounts(withinList, this, "LNA")
        UiHelpers.addFilteredAccounts(withinList, this, "PPF")
        UiHelpers.addFilteredAccounts(withinList, this, "MS")
        withinList!!.addAll(sortRDAccSubTypeArrayList(accounts, "Recurring Deposit", "TDA"))
        return withinList
    }

    /**
     * Returns a fresh list by substring match on "HSS", separate from the shared buffer.
     */
    fun getWithinBeneSavingList(): ArrayList<AccountModel> {
        return getFilteredAccTypeList("HSS")
    }



    /**
     * Clears and refills the shared buffer with only the HSS and CAA groups.
     */
    fun getCASAAccountList(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        return withinList
    }

    /**
     * Like getFtselfAccList, but without MS and without recurring deposits.
     */
    val selfAccList: ArrayList<AccountModel>?
        get() {
            withinList!!.clear()
            UiHelpers.addFilteredAccounts(withinList, this, "HSS")
            UiHelpers.addFilteredAccounts(withinList, this, "CAA")
            UiHelpers.addFilteredAccounts(withinList, this, "ODCCA")
            UiHelpers.addFilteredAccounts(withinList, this, "LNA")
            UiHelpers.addFilteredAccounts(withinList, this, "PPF")
            return withinList
        }

    /**
     * Covers savings, current and LNA codes only. It shares the buffer with every other getter
     * here.
     */
    val selfAccListWithLoan: ArrayList<AccountModel>?
        get() {
            withinList!!.clear()
            UiHelpers.addFilteredAccounts(withinList, this, "HSS")
            UiHelpers.addFilteredAccounts(withinList, this, "CAA")
            UiHelpers.addFilteredAccounts(withinList, this, "LNA")
            return withinList
        }


    /**
     * Collects account numbers from three substring filters, each run on a fresh list. An account
     * can match more than one filter and then appear more than once. For example, code "CA"
     * matches both "CAA" and "ODCCA", so it is listed twice. A null accNum is added as null.
     */
    fun getAccountsForCheque(): ArrayList<String?> {
        val accountNoList = ArrayList<String?>()
        val allAccountList = ArrayList<AccountModel>()
        allAccountList.addAll(getFilteredAccTypeList("HSS"))
        allAccountList.addAll(getFilteredAccTypeList("CAA"))
        allAccountList.addAll(getFilteredAccTypeList("ODCCA"))
        for (accountModel in allAccountList) {
            accountNoList.add(accountModel.accNum)
        }
        return accountNoList
    }

    /**
     * Uses "CCA" where the other getters use "ODCCA".
     */
    fun getWithinBeneSavingCurrentList(): ArrayList<AccountModel>? {
        withinList!!.clear()
        UiHelpers.addFilteredAccounts(withinList, this, "HSS")
        UiHelpers.addFilteredAccounts(withinList, this, "CAA")
        UiHelpers.addFilteredAccounts(withinList, this, "CCA")
        return withinList
    }

    /**
     * Assigns references, so this model and userModel then share the same accounts, beneficiaries,
     * string lists and upiList objects. withinList is replaced with a new empty buffer. The
     * nominee models, authman, requestModals and _context are left unchanged.
     */
    fun saveValue(userModel: UserModel) {
        name = userModel.name
        accounts = userModel.accounts
        beneficiaries = userModel.beneficiaries
        lastLogin = userModel.lastLogin
        userDetails = userModel.userDetails
        mobileNumber = userModel.mobileNumber
        customerName = userModel.customerName
        emailId = userModel.emailId
        customerState = userModel.customerState
        customerArea = userModel.customerArea
        pAN = userModel.pAN
        iD = userModel.iD
        address = userModel.address
        city = userModel.city
        state = userModel.state
        branch = userModel.branch
        pincode = userModel.pincode
        isRegdMbanking = userModel.isRegdMbanking
        isRegUpi = userModel.isRegUpi
        isRegdWallet = userModel.isRegdWallet
        isRegdCreditcard = userModel.isRegdCreditcard
        isUBICustomer = userModel.isUBICustomer
        customerID = userModel.customerID
        accountAndVPAList = userModel.accountAndVPAList
        upiNameList = userModel.upiNameList
        lattitude = userModel.lattitude
        longitude = userModel.longitude
        country = userModel.country
        location = userModel.location
        imei1 = userModel.imei1
        iMEI2 = userModel.iMEI2
        iMSI = userModel.iMSI
        operatorID = userModel.operatorID
        simSerial = userModel.simSerial
        networkOperatorName = userModel.networkOperatorName
        iPV4 = userModel.iPV4
        iPV6 = userModel.iPV6
        uUID = userModel.uUID
        oS = userModel.oS
        deviceID = userModel.deviceID
        version = userModel.version
        model = userModel.model
        deviceIp = userModel.deviceIp
        isRefreshRequired = userModel.isRefreshRequired
        sessionToken = userModel.sessionToken
        chequeBookCount = userModel.chequeBookCount
        withinList = ArrayList()
        upiList = userModel.upiList
    }


    /**
     * Starts from the value UiHelpers returns for the "VFKS" key when it is non-blank, otherwise
     * from "". It then scans accounts for accNum equal to accountNo, ignoring case. Each match
     * with a non-blank customerName replaces the result, so the last matching account wins. A null
     * or blank accountNo returns the starting value.
     */
    fun getCustomerNameBasedOnAccountNo(accountNo: String?): String {
        var name = ""
        var storedValue: String? =
            UiHelpers.getUserInfoValue(UserInfoData, "VFKS")
        if (storedValue != null && storedValue.isNotBlank()) {
            name = UiHelpers.getUserInfoValue(UserInfoData, "VFKS")!!
        }
        if (accounts != null)
            if (accounts!!.isNotEmpty())
                for (accountModel in accounts!!) {
                    if (accountModel.accNum != null)
                        if (accountModel.accNum!!.isNotBlank()) {
                            if (accountNo != null)
                                if (accountNo.isNotBlank()) {
                                    if (accountModel.accNum!!.equals(accountNo, ignoreCase = true)) {
                                        if (accountModel.customerName != null) {
                                            if (accountModel.customerName!!.isNotBlank()) {
                                                name = accountModel.customerName!!
                                            }
                                        }

                                    }

                                }

                        }

                }
        return name
    }

    fun geNomineeCodeModel(): NomineeCodeModel {
        return nomineeCodeModel
    }
    fun setNomineeCodeModel1(nomineeCodeModel: NomineeCodeModel) {
        this.nomineeCodeModel = nomineeCodeModel
    }


    /**
     * Builds a new list on each call in a fixed order beginning with "Select". The entries
     * therefore keep the same positions every time.
     */
    fun getRemarkList(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("Select")
        list.add("Deposit Transfer")
        list.add("Bill Payment")
        list.add("Rent")
        list.add("Loan Repayment")
        list.add("Investment")
        list.add("Friend or Family")
        list.add("Medical Expenses")
        list.add("Shopping")
        list.add("Others")
        list.add("Customized Remarks")
        return list
    }
    /**
     * A return value of 0 declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with the Parcel constructor, with withinList written last.
     * _context, upiList, requestModals, authman and the nominee models are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(accounts)
        dest.writeTypedList(beneficiaries)
        dest.writeString(lastLogin)
        dest.writeString(userDetails)
        dest.writeString(mobileNumber)
        dest.writeString(customerName)
        dest.writeString(emailId)
        dest.writeString(customerState)
        dest.writeString(customerArea)
        dest.writeString(pAN)
        dest.writeString(iD)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(branch)
        dest.writeString(pincode)
        dest.writeByte((if (isRegdMbanking) 1 else 0).toByte())
        dest.writeByte((if (isRegUpi) 1 else 0).toByte())
        dest.writeByte((if (isRegdWallet) 1 else 0).toByte())
        dest.writeByte((if (isRegdCreditcard) 1 else 0).toByte())
        dest.writeByte((if (isUBICustomer) 1 else 0).toByte())
        dest.writeString(customerID)
        dest.writeStringList(accountAndVPAList)
        dest.writeStringList(upiNameList)
        dest.writeString(lattitude)
        dest.writeString(longitude)
        dest.writeString(country)
        dest.writeString(location)
        dest.writeString(imei1)
        dest.writeString(iMEI2)
        dest.writeString(iMSI)
        dest.writeString(operatorID)
        dest.writeString(simSerial)
        dest.writeString(networkOperatorName)
        dest.writeString(iPV4)
        dest.writeString(iPV6)
        dest.writeString(uUID)
        dest.writeString(oS)
        dest.writeString(deviceID)
        dest.writeString(version)
        dest.writeString(model)
        dest.writeString(deviceIp)
        dest.writeByte((if (isRefreshRequired) 1 else 0).toByte())
        dest.writeString(sessionToken)
        dest.writeString(chequeBookCount)
        dest.writeTypedList(withinList)
    }

    companion object {
        /** The callers' property name for [getInstance]. */
        @get:JvmName("instance")
        val instance: UserModel? get() = getInstance()

        /**
         * Because the method is synchronized, concurrent first calls create only one model.
         * mContext is refreshed from APP.getContext() on every call, but only the first creation,
         * or the first after removeReferences, passes it on.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): UserModel? {
            mContext = APP.getContext()
            if (mInstance == null) {
                mInstance = UserModel(mContext)
            }
            return mInstance
        }

        /**
         * The Parcel framework uses this to rebuild models through the Parcel constructor and to
         * size UserModel arrays.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = object : Parcelable.Creator<UserModel> {
            override fun createFromParcel(`in`: Parcel): UserModel? {
                return UserModel(`in`)
            }

            override fun newArray(size: Int): Array<UserModel?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * getInstance creates this lazily, and removeReferences resets it to null.
         */
        private var mInstance: UserModel? = null


        /**
         * Holds the Context fetched by the most recent getInstance call.
         */
        private var mContext: Context? = null
    }
}
