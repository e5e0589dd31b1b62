/*
 * Holds app-wide lookup lists and mutable session state in one companion object. The list builders
 * return fresh ArrayLists of KeyValueModel whose first entry is a "- Select -" placeholder keyed
 * "00", for use in pickers. isRelationTitleCompatible then checks a picked relation against a
 * picked title. The session values (sessionId, requestKey, SMS gateway numbers, popUpModel) are
 * plain static vars, written by setters and read by getters. getRequestKey and toggleSmsGateway
 * combine them with values kept in UserInfoData.
 */
package com.zaltelin.centralbank.utils

import android.util.Patterns
import com.zaltelin.centralbank.dashboard.model.PopUPModel
import com.zaltelin.centralbank.vas.models.KeyValueModel

public abstract class Constants {
    companion object {
        /**
         * For every real relation the key equals the shown text, so the key passed on is the
         * relation name; only the placeholder uses the code "00". A new list is built on each
         * call, so a caller may change it freely.
         */
        fun getRelationships(): ArrayList<KeyValueModel> {
            val KEY_VALUE_LIST: ArrayList<KeyValueModel> = ArrayList<KeyValueModel>()

            KEY_VALUE_LIST.add(KeyValueModel("00", "- Select -"))
            KEY_VALUE_LIST.add(KeyValueModel("Father", "Father"))
            KEY_VALUE_LIST.add(KeyValueModel("Mother", "Mother"))
            KEY_VALUE_LIST.add(KeyValueModel("Wife", "Wife"))
            KEY_VALUE_LIST.add(KeyValueModel("Husband", "Husband"))
            KEY_VALUE_LIST.add(KeyValueModel("Son", "Son"))
            KEY_VALUE_LIST.add(KeyValueModel("Daughter", "Daughter"))
            KEY_VALUE_LIST.add(KeyValueModel("Brother", "Brother"))
            KEY_VALUE_LIST.add(KeyValueModel("Sister", "Sister"))
            KEY_VALUE_LIST.add(KeyValueModel("Father in law", "Father in law"))
            KEY_VALUE_LIST.add(KeyValueModel("Mother in law", "Mother in law"))
            KEY_VALUE_LIST.add(KeyValueModel("Brother in law", "Brother in law"))
            KEY_VALUE_LIST.add(KeyValueModel("Sister in law", "Sister in law"))
            KEY_VALUE_LIST.add(KeyValueModel("Grand son", "Grand son"))
            KEY_VALUE_LIST.add(KeyValueModel("Grand daughter", "Grand daughter"))
            KEY_VALUE_LIST.add(KeyValueModel("Grand father", "Grand father"))
            KEY_VALUE_LIST.add(KeyValueModel("Grand mother", "Grand mother"))
            KEY_VALUE_LIST.add(KeyValueModel("Nephew", "Nephew"))
            KEY_VALUE_LIST.add(KeyValueModel("Niece", "Niece"))
            KEY_VALUE_LIST.add(KeyValueModel("Uncle", "Uncle"))
            KEY_VALUE_LIST.add(KeyValueModel("Aunt", "Aunt"))
            KEY_VALUE_LIST.add(KeyValueModel("Others", "Others"))

            return KEY_VALUE_LIST
        }


        /**
         * Unlike getRelationships, entries here carry two-digit codes "01" to "10" with the name
         * as display text.
         */
        fun getFamilyRelationCodes(): ArrayList<KeyValueModel> {
            val KEY_VALUE_LIST: ArrayList<KeyValueModel> = ArrayList<KeyValueModel>()

            KEY_VALUE_LIST.add(KeyValueModel("00", "- Select -"))
            KEY_VALUE_LIST.add(KeyValueModel("01", "Father"))
            KEY_VALUE_LIST.add(KeyValueModel("02", "Spouse"))
            KEY_VALUE_LIST.add(KeyValueModel("03", "Mother"))
            KEY_VALUE_LIST.add(KeyValueModel("04", "Family Member"))
            KEY_VALUE_LIST.add(KeyValueModel("05", "Guardian"))
            KEY_VALUE_LIST.add(KeyValueModel("06", "Others"))
            KEY_VALUE_LIST.add(KeyValueModel("07", "Brother"))
            KEY_VALUE_LIST.add(KeyValueModel("08", "Sister"))
            KEY_VALUE_LIST.add(KeyValueModel("09", "Daughter"))
            KEY_VALUE_LIST.add(KeyValueModel("10", "Son"))

            return KEY_VALUE_LIST
        }

        //key-value
        fun getTitles(): ArrayList<KeyValueModel> {
            // Codes skip "06" and use "99" for Other. isRelationTitleCompatible compares the
            // display text of these titles, so renaming "Mr.", "Mrs.", "Ms.", "Miss.", "Master."
            // or "M/s." here changes its result.
            val KEY_VALUE_LIST: ArrayList<KeyValueModel> = ArrayList<KeyValueModel>()
            KEY_VALUE_LIST.add(KeyValueModel("00", "- Select -"))
            KEY_VALUE_LIST.add(KeyValueModel("01", "Mr."))
            KEY_VALUE_LIST.add(KeyValueModel("02", "Mrs."))
            KEY_VALUE_LIST.add(KeyValueModel("03", "Ms."))
            KEY_VALUE_LIST.add(KeyValueModel("04", "Miss."))
            KEY_VALUE_LIST.add(KeyValueModel("05", "Dr."))
            KEY_VALUE_LIST.add(KeyValueModel("07", "Master."))
            KEY_VALUE_LIST.add(KeyValueModel("08", "M/s."))
            KEY_VALUE_LIST.add(KeyValueModel("99", "Other"))

            return KEY_VALUE_LIST
        }

        @JvmField
        var popUpModel: PopUPModel? = null

        /**
         * The JVM accessor names are changed because the explicit getSessionId and setSessionId
         * below would otherwise clash with them. setSessionId, setAuthenticationNo and
         * updateSessionId all write this one field.
         */
        @get:JvmName("currentSessionId")
        @set:JvmName("updateSessionId")
        var sessionId: String? = null

        /** The bank middleware's single POST endpoint. */
        const val BASE_URL = "https://bankapi.example:8443/mobilityMiddleware/services/request"

        /** The SMS gateway numbers (VMN) of the update check's reply. */
        var vmn1: String?
            get() = primarySmsGateway
            set(value) {
                // vmn1 and vmn2 store nothing of their own; they read and write primarySmsGateway
                // and alternateSmsGateway, which toggleSmsGateway uses.
                primarySmsGateway = value
            }
        var vmn2: String?
            get() = alternateSmsGateway
            set(value) {
                alternateSmsGateway = value
            }

        fun setSessionId(value: String?) {
            sessionId = value
        }

        fun getSessionId(): String? = sessionId

        /**
         * The biometric token of GenerateBioMetricToken: a biometric login sends it as its token and
         * the session id of its reply is encrypted with a key made from it, both read as sessionId.
         */
        fun setAuthenticationNo(value: String?) {
            sessionId = value
        }

        var primarySmsGateway: String? = null
        var alternateSmsGateway: String? = null
        /**
         * Renamed on the JVM for the same clash reason, here with getRequestKey and setRequestKey.
         */
        @get:JvmName("requestKeyValue")
        @set:JvmName("requestKeyValue")
        var requestKey: String? = null


        /**
         * Both sides of each comparison are fixed literals, so as written the outer test is false
         * and "CBIPROD" is returned. The "CBIUAT" and "CBISIT" branches are reached only if the
         * first literal is something other than "prod" or "cug".
         */
        public fun getEnvironment(): String {
            return if (!"prod".equals("prod", true) && !"prod".equals("cug", true)) {
                if ("prod".equals("uatCapex", true)) "CBIUAT" else "CBISIT"
            } else "CBIPROD"
        }

        fun getSessionIdValue(): String? {
            return sessionId
        }


        fun getPopUpModel(): PopUPModel? {
            return popUpModel
        }

        /**
         * When the decrypted "FKDC" entry in UserInfoData is non-null and non-empty, a non-empty
         * requestKey wins; otherwise that entry is returned. When the entry is missing or empty,
         * requestKey is ignored and a key is derived from the device id. For example, entry "k1"
         * with requestKey null gives "k1", but an empty entry with requestKey "k2" still gives the
         * device-derived key.
         */
        public fun getRequestKey(): String {
            return if (UserInfoData.getInstance()!!.readDecryptedString("FKDC") != null && !UserInfoData.getInstance()!!.readDecryptedString("FKDC")!!
                    .isEmpty() && !UserInfoData.getInstance()!!.readDecryptedString("FKDC").equals("", true)
            ) {
                if (requestKey != null && !requestKey.equals("")) {
                    requestKey as String
                } else {
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")!!
                }
            } else {
                // This is the first 16 characters of getHash's SHA256 result for the device id, so
                // one device always gets the same key. substring throws if fewer than 16
                // characters come back.
                Utilities.getHash(APP.getDeviceId(), "SHA256").substring(0, 16)
            }
        }

        /**
         * The parameter shadows the property, so this.requestKey is the companion field. The cast
         * throws on a null argument, so callers must pass a non-null key.
         */
        fun setRequestKey(requestKey: String?) {
            this.requestKey = requestKey as String
        }

        /**
         * Alternates between the gateways through the "ALTERNATESMSGATEWAYFLAG" boolean in
         * UserInfoData, flipping it on each call. With the flag false, the call stores true and
         * returns the primary number; the next call finds true, stores false and returns the
         * alternate. A null or empty gateway is replaced by its fixed fallback number.
         */
        public fun toggleSmsGateway(): String {
            return if (UserInfoData.getInstance()!!.getBoolean("ALTERNATESMSGATEWAYFLAG")) {
                UserInfoData.getInstance()!!.putBoolean("ALTERNATESMSGATEWAYFLAG", false)
                if (alternateSmsGateway != null && alternateSmsGateway!!.length > 0) alternateSmsGateway as String else "+910000000002"
            } else {
                UserInfoData.getInstance()!!.putBoolean("ALTERNATESMSGATEWAYFLAG", true)
                if (primarySmsGateway != null && primarySmsGateway!!.length > 0) primarySmsGateway as String else "+910000000001"
            }
        }

        /**
         * Compares display text ignoring case and rejects only two kinds of pairs: Father, Brother
         * or Son with Mrs., Ms., Miss. or M/s.; and Mother, Sister or Daughter with Mr. or Master.
         * Every other pair passes, including placeholders, Spouse and Others. For example, Son
         * with Miss. gives false, while Son with Dr. gives true.
         */
        fun isRelationTitleCompatible(relation: KeyValueModel, title: KeyValueModel): Boolean {
            if (relation.displayvalue
                    .equals("Father", true) || relation.displayvalue
                    .equals("Brother", true) || relation.displayvalue.equals("Son", true)
            ) {
                if (title.displayvalue.equals("Mrs.", true) || title.displayvalue
                        .equals("Ms.", true) || title.displayvalue
                        .equals("Miss.", true) || title.displayvalue.equals("M/s.", true)
                ) {
                    return false
                }
            }

            if (relation.displayvalue
                    .equals("Mother", true) || relation.displayvalue
                    .equals("Sister", true) || relation.displayvalue.equals("Daughter", true)
            ) {
                if (title.displayvalue
                        .equals("Mr.", true) || title.displayvalue.equals("Master.", true)
                ) {
                    return false
                }
            }

            return true
        }
    }

    enum class ErrorDialogTag {
        FD_Download,
        RD_Download,
        GetKYCDetailsServiceYes,
        GetKYCDetailsServiceNo,
        PassBookViewRecordsService,
        NetworkError,
        PreApprovedLoan,
        PermissionError,
        NoSimCard,
        BalEnq,
        AccountDetails,
        AccountStatement,
        Login,
        SessionLogout,
        DeregisterService,
        MahilaSammanCertificate,
        Logout,
        ResendOTP,
        AddPayeeError,
        FetchDebitCardError,
        InvalidDebitCard,
        SaveLoanDraftSuccess,
        TaxCredit,
        OpenNPS,
        TransactNPS,
        BSE_Settlement,
        GreenPinAlert,
        NSE_Settlement,
        About_Digilocker,
        Faq_Digilocker,
        Failed_to_fetch_contributionAmount,
        Apply_Digilocker,
        Fetch_NickName,
        EFRMSTimeout,
        EFRMSVALIDANSWERFAILED,
        EFRMSVALIDATEANSWER,
        CommonError,
        FailedToFetchVirtualCardList,
        CloseScreen,
        DeleteNominee,
        UpdateNominee,
        InvalidOTP,
        IssueReissueDebitCardError,
        NoMMID,
        MPIN_Expired,
        MTPIN_Expired,
        Upload_Documents,
        SMSNotDelivered,
        FingerPrintSuccess,
        FingerPrintAuthentication,
        FingerPrintDialog,
        DownloadSS,
        DownloadPDF,
        BioEnable,
        BioDisable,
        UPITnc,
        checkPermission,
        NoSIMError,
        DeleteBeneficiary,
        DeleteSI,
        Redirection,
        PPFELigible,
        PROCEED,
        expDate
    }

    /** The kind of a message dialog: a plain alert, or one with a confirm choice. */
    enum class CommonMsgDialogTag {
        AlertDialog,
        CommonDialog
    }

    enum class SuccessActionTag {
        DOWNLOAD,
        SHARE,
        HOME,
        PROCEED,
        SENDEMAIL,
        FAVOURITE
    }

    enum class FavFeatureTags {
        VIEW,
        DELETE,
        FAVOURITE
    }

    public class EmailValidator {
        // Function to validate the email address

        companion object {
            /**
             * Uses Android's Patterns.EMAIL_ADDRESS and requires the whole string to match, not
             * just part of it.
             */
            fun isValidEmail(email: String): Boolean {
                return Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }
        }
    }

    public class MobileValidator {
        // Function to validate the mobile number
        companion object {
            fun isValidMobile(mobile: String): Boolean {
                // Only length and the first character are checked: fewer than 10 characters fails,
                // as does a first character from "0" to "5". So "9876543210" passes, while
                // "5876543210" and "98765" fail; longer strings are not rejected for their length.
                var isValid = true
                if (mobile.length == 0 || mobile.length < 10) {
                    return false
                } else if (mobile.length == 0 || mobile.startsWith("0") || mobile.startsWith("1") || mobile.startsWith(
                        "2"
                    ) || mobile.startsWith("3") || mobile.startsWith("4") || mobile.startsWith("5")
                ) {
                    isValid = false
                }
                return isValid
            }
        }
    }
}
