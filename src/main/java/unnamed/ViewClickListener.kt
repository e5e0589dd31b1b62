/*
 * A single View.OnClickListener serves many banking screens, and the integer fixed at construction
 * picks one branch of onClick. Each branch casts the stored target to the screen type it expects
 * and then reads that screen's widgets and fields. Most branches check the form in a fixed order
 * and show one snackbar message for the first rule that fails. Input that passes either becomes a
 * list of rows for ConfirmationFragment, or a JSON request that goes to the screen's own send
 * method or to VolleyRequestQueue. Every request has the same shape: the helper's baseRequest gets
 * an entityId and an inputParam object filled from the form and from values read out of
 * UserInfoData. The threshold-limit branch lives in a private extension function below, which
 * reads the same target.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.StatementFragment
import com.zaltelin.centralbank.cardservices.fragment.ActivateVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.ApplyForVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.cardservices.fragment.GreenPinFragment
import com.zaltelin.centralbank.cardservices.fragment.HotListDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.ManageUsageFragment
import com.zaltelin.centralbank.cardservices.model.ApplyForVirtualDebitCardRequestModel
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.Common
import com.zaltelin.centralbank.common.fragment.CommonOTPValidationFragment
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.fragment.AddFavFragment
import com.zaltelin.centralbank.dashboard.fragment.CreditScoreContentFragment
import com.zaltelin.centralbank.dashboard.fragment.CreditScoreUserInfoFragment
import com.zaltelin.centralbank.dashboard.fragment.CustomerProfileFragment
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import com.zaltelin.centralbank.dashboard.fragment.RaiseComplaintFragment
import com.zaltelin.centralbank.dashboard.fragment.TrackComplaintDetailsFragment
import com.zaltelin.centralbank.dashboard.fragment.TrackComplaintFragment
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragment.SetPrimaryAccountFragment
import com.zaltelin.centralbank.fundTransfer.fragment.SetThresholdGrossIncomeLimitFragment
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.fragments.CreateMMIDFragment
import com.zaltelin.centralbank.fundTransfer.fragments.SukanyaMinorDetailsFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.AEPSTXNManagementFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddNickNameFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookSelectionForActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ClosureMMDC_RD_FDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.DigitalChannelEnableDisableFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.EmailOTPForNRIFragment
import com.zaltelin.centralbank.hamburgernavigation.model.AccountClosureSubmissionModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern
import app.ui.ViewInflater

/**
 * Shared click listener; [caseIndex] selects which screen's click handling runs on [target].
 */
class ViewClickListener(@JvmField val target: Any?, @JvmField val caseIndex: Int) : View.OnClickListener {
    /**
     * Runs on each click of a view that has this listener. Only case 1 reads v; the other cases
     * ignore which view fired. Each branch casts target with as, which throws ClassCastException
     * if target is not the type that caseIndex expects, so index and target must be paired
     * correctly at construction. Index 2 has no branch of its own. It therefore falls into the
     * else branch, like any value below 0 or above 28, and target is treated as an
     * EmailOTPForNRIFragment there.
     */
    override fun onClick(v: View?) {
        // Local alias for the UserInfoData object. Cases 13 and 8 read stored values through it,
        // while later cases name UserInfoData directly; both reach the same getInstance().
        val userInfoData = UserInfoData
        when (caseIndex) {
            // Delegates to the hosting activity's onBackPressed, so the result is whatever that
            // activity and its back stack do on back.
            21 -> (target as CreateMMIDFragment).requireActivity().onBackPressed()
            // Toggles the start-side drawer: an open drawer is closed and a closed one is opened,
            // so one button serves both directions.
            10 -> (target as DrawerLayout).let { drawerLayout ->
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START) else drawerLayout.openDrawer(
                    GravityCompat.START
                )
            }

            // The threshold-limit form is handled by the extension function at the end of this
            // file, which casts target the same way the inline cases do.
            20 -> submitThresholdLimit()
            // Primary-account form. The takeIf predicate records the first failing rule in content
            // and returns whether the form passed. The ?.let that follows turns a non-null result,
            // meaning all rules passed, into isValid.
            19 -> target.let { fragment ->
                val fragment = fragment as SetPrimaryAccountFragment
                // Stays false unless the takeIf predicate returns true.
                var isValid = false
                // An empty string means no rule has failed; any non-blank text is shown as the
                // single error message.
                var content = ""
                fragment.binding!!.takeIf { binding ->
                    when {
                        // Spinner position 0 counts as no account chosen, so a real account must
                        // sit at position 1 or later.
                        binding.spnPrimaryAccount.selectedItemPosition == 0 -> {
                            content = "Please Select Primary Account"
                            false
                        }

                        // The password must be non-blank and at least 8 long, by the length
                        // ViewInflater.getTextLength reports. Only then is the terms checkbox
                        // read. A 7-character password therefore shows the password message even
                        // when the box is unchecked.
                        binding.etSetPrimaryTpin.text.toString().isNotBlank() && ViewInflater.getTextLength(binding.etSetPrimaryTpin) >= 8 -> {
                            if (binding.cbAcceptTNC.isChecked) {
                                true
                            } else {
                                content = "Please accept Terms and Conditions"
                                false
                            }
                        }

                        else -> {
                            content = "Please enter transaction password"
                            false
                        }
                    }
                }?.let {
                    isValid = true
                }
                // At most one message appears per click, because the when stops at the first rule
                // that matches.
                if (content.isNotBlank()) Utilities.showSnackBar(
                    fragment.binding!!.rootLayout,
                    fragment.activity,
                    content
                )
                // Valid input only opens a Yes/No confirmation dialog here, tagged FD_Download and
                // given hostFragment; no request is built in this branch.
                if (isValid) {
                    Utilities.showConfirmDialog(
                        fragment.activity,
                        Constants.ErrorDialogTag.FD_Download,
                        fragment.hostFragment!!,
                        fragment.getString(R.string.str_primary_account_confirm),
                        fragment.getString(R.string.btn_yes),
                        fragment.getString(R.string.btn_no)
                    )
                }
            }

            // Credit-score user details. The checks run in this order: first name, last name,
            // email, PAN length, then PAN format. Each failure shows its own string resource and
            // stops the checks.
            13 -> target.let { fragment ->
                val fragment = fragment as CreditScoreUserInfoFragment
                fragment.binding!!.let { binding ->
                    when {
                        // isNullOrEmpty does not trim, so a first name made only of spaces passes
                        // this rule.
                        binding.etFirstName.text.isNullOrEmpty() -> {
                            Utilities.showSnackBar(
                                binding.root,
                                fragment.activity,
                                fragment.getString(R.string.str_please_first_name)
                            )
                        }

                        binding.etLastName.text.isNullOrEmpty() -> {
                            Utilities.showSnackBar(
                                binding.root,
                                fragment.activity,
                                fragment.getString(R.string.str_please_last_name)
                            )
                        }

                        binding.etEmailId.text.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                            binding.etEmailId.text
                        ).matches() -> {
                            Utilities.showSnackBar(
                                binding.root,
                                fragment.activity,
                                fragment.getString(R.string.email_id_error)
                            )
                        }
                        // A value shorter than 10 fails here. Longer values pass this rule and are
                        // checked by the exact-format regex in the else branch, which reports the
                        // same message.
                        binding.etPanNo.text.isNullOrEmpty() || ViewInflater.getTextLength(binding.etPanNo) < 10 -> {
                            Utilities.showSnackBar(
                                binding.root,
                                fragment.activity,
                                fragment.getString(R.string.error_pan_card_number)
                            )
                        }
                        else -> {
                            val panCardNumber = binding.etPanNo.text.toString()
                            if (!panCardNumber.isNullOrEmpty()) {
                                // Full match of five uppercase letters, four digits and one
                                // uppercase letter, exactly ten characters. "ABCDE1234F" matches;
                                // "abcde1234f" fails on case and "ABCDE1234FG" fails on length.
                                val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                                val matcher = pattern.matcher(panCardNumber)
                                if (matcher.matches()) {
                                    // The request is built only while the fragment has an
                                    // activity; with none, a valid click does nothing.
                                    fragment.activity?.let {
                                        // The helper is created with the CICToken sub-action and
                                        // action, and its baseRequest becomes the request object
                                        // that is sent.
                                        val innerJson = VASInnerJson(
                                            it,
                                            BaseRequest.SubAction.CICToken,
                                            BaseRequest.Action.CICToken
                                        )
                                        val firstName = binding.etFirstName.text.toString()
                                        val lastName = binding.etLastName.text.toString()
                                        val emailId = binding.etEmailId.text.toString()
                                        val panNo = binding.etPanNo.text.toString()
                                        // baseRequest is read before inputParam is created; the
                                        // filled inputParam is then stored into that request
                                        // object under the key "inputParam".
                                        val request = innerJson.baseRequest
                                        innerJson.inputParam = JSONObject()
                                        // A JSONException in this block is only logged. Execution
                                        // still reaches the send step with whatever had been put
                                        // before the failure.
                                        try {
                                            innerJson.inputParam!!.put("entityId", "CBI")
                                            innerJson.inputParam!!.put("language", "en_US")
                                            // The customer id and mobile number come from
                                            // readDecryptedString under the keys THMD and FKDC.
                                            // The other request branches in this file use the same
                                            // two keys for these same two fields.
                                            innerJson.inputParam!!.put("customerId", userInfoData.getInstance()!!.readDecryptedString("THMD"))
                                            innerJson.inputParam!!.put("mobileNo", userInfoData.getInstance()!!.readDecryptedString("FKDC"))
                                            innerJson.inputParam!!.put("firstName", firstName)
                                            innerJson.inputParam!!.put("lastName", lastName)
                                            innerJson.inputParam!!.put("emailId", emailId)
                                            innerJson.inputParam!!.put("panNo", panNo)
                                            request!!.put("inputParam", innerJson.inputParam)
                                            request.put("entityId", "CBI")
                                        } catch (e: JSONException) {
                                            UiHelpers.logException(e, StringBuilder(""), "CENT")
                                        }
                                        // Only a missing baseRequest stops the send here.
                                        if (request != null) {
                                            val requestActivity = fragment.activity!!
                                            val infoMessage = fragment.getString(R.string.please_wait)
                                            // Online, the request is queued. Offline, nothing is
                                            // queued; a NetworkError dialog with Retry and Cancel
                                            // buttons is raised against selfFragment instead.
                                            if (Utilities.isNetworkAvailable(requestActivity)) {
                                                // The queue gets the activity, the root view used
                                                // for messages, the fragment twice, the tag
                                                // "CICToken", the please-wait text and the request.
                                                VolleyRequestQueue.getInstance(
                                                    requestActivity
                                                )?.sendRequest(
                                                    fragment.activity,
                                                    fragment.binding!!.root,
                                                    fragment,
                                                    fragment,
                                                    "CICToken",
                                                    infoMessage,
                                                    request
                                                )
                                            } else {
                                                Utilities.showErrorDialog(
                                                    fragment.context!!, fragment.selfFragment!!,
                                                    fragment.resources.getString(R.string.str_connection_failed),
                                                    Constants.ErrorDialogTag.NetworkError,
                                                    "Retry",
                                                    "Cancel"
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    Utilities.showSnackBar(
                                        binding.root,
                                        fragment.activity,
                                        fragment.getString(R.string.error_pan_card_number)
                                    )
                                }
                            } else {
                                Utilities.showSnackBar(
                                    binding.root,
                                    fragment.activity,
                                    fragment.getString(R.string.error_pan_card_number)
                                )
                            }
                        }
                    }
                }
            }

            // Credit-score consent. An unchecked cbAgree shows the accept-terms message; a checked
            // one moves on to OTP validation.
            12 -> target.let { fragment ->
                val fragment = fragment as CreditScoreContentFragment
                fragment.apply {
                    binding!!.apply {
                        when {
                            !cbAgree.isChecked -> {
                                Utilities.showSnackBar(
                                    fragment.binding!!.root,
                                    fragment.activity,
                                    fragment.getString(R.string.str_please_accept_tnc)
                                )
                            }
                            else -> {
                                // The bundle built by UiHelpers.stringBundle carries the pair
                                // Module and CreditScore into the OTP screen.
                                val bundle = UiHelpers.stringBundle("Module", "CreditScore")
                                // Replaces the content of R.id.container with a
                                // CommonOTPValidationFragment built around fragment.self.
                                // fragment.context must be an AppCompatActivity, or the cast
                                // throws.
                                MyFragmentManager.replaceFragmentWithTag(
                                    (fragment.context as AppCompatActivity).supportFragmentManager,
                                    CommonOTPValidationFragment(fragment.self)
                                    , R.id.container
                                    ,
                                    bundle
                                )
                            }
                        }
                    }
                }
            }

            // Closes the favourites screen by sending back to the host activity; onBackPressed is
            // called on activity with !!.
            11 -> target.let { fragment ->
                val fragment = fragment as AddFavFragment
                fragment.activity!!.onBackPressed()
            }

            // Green PIN form with eleven ordered rules: card number empty, card number not 16
            // characters, CVV empty, CVV not 3, TPIN empty, PIN empty, PIN not 4, confirmation
            // empty, confirmation not 4, month placeholder, year placeholder. The TPIN only has to
            // be non-empty.
            7 -> target.let { fragment ->
                val fragment = fragment as GreenPinFragment
                var content = ""

                var processAlert = false

                // As in the other takeIf forms, the predicate's return value is discarded; content
                // and processAlert carry the outcome.
                fragment.binding!!.takeIf {
                    when {

                        it.edtCardNo.text.isNullOrEmpty() -> {
                            content = "Please Enter Card Number"
                            false
                        }

                        // The length is taken on the raw text, so separators count. "1234 5678
                        // 9012 3456" is 19 characters long and fails this rule.
                        it.edtCardNo.text.length != 16 -> {
                            content = "Please Enter 16-digit Card Number"
                            false
                        }

                        it.edtCvv.text.isNullOrEmpty() -> {
                            content = "Please Enter CVV Number"
                            false
                        }

                        it.edtCvv.text.length != 3 -> {
                            content = "Please Enter 3-digit CVV Number"
                            false
                        }

                        it.etTpin.text.isNullOrEmpty() -> {
                            content = "Please Enter TPIN."
                            false
                        }

                        it.edtAtmPin.text.isNullOrEmpty() -> {
                            content = "Please Enter Green PIN."
                            false
                        }

                        it.edtAtmPin.text.length != 4 -> {
                            content = "Please Enter 4-digit Green PIN."
                            false
                        }

                        it.edtAmtPinConfirm.text.isNullOrEmpty() -> {
                            content = "Please Confirm Green PIN."
                            false
                        }

                        it.edtAmtPinConfirm.text.length != 4 -> {
                            content = "Please Confirm 4-digit Green PIN."
                            false
                        }

                        // The month and year spinners use the placeholder items "mm" and "yyyy".
                        // The rule compares the selected item's string, so those placeholder texts
                        // must stay exactly as written here.
                        it.spnMonths.selectedItem.toString() == "mm" -> {
                            content = "Please select month of card expiry"
                            false
                        }

                        it.spnYear.selectedItem.toString() == "yyyy" -> {
                            content = "Please select year of card expiry"
                            false
                        }

                        else -> {
                            // Set only when all eleven rules pass; this flag, not the takeIf
                            // result, decides whether the alert is shown.
                            processAlert = true
                            true
                        }
                    }
                }
                if (content.isNotBlank()) Utilities.showSnackBar(
                    fragment.binding!!.root,
                    fragment.activity,
                    content
                )
                // Passing input shows a note dialog tagged GreenPinAlert against selfFragment;
                // this branch sends no request itself.
                if (processAlert) {
                    Utilities.showAlertDialog(fragment.context!!, fragment.selfFragment!!, fragment.getString(R.string.geenpin_note),
                        Constants.ErrorDialogTag.GreenPinAlert)
                }
            }

            // Virtual debit card application. The checks run in this order: an account whose
            // accNum is non-empty, a chosen card variant, then a transaction password of at least
            // 8 characters.
            5 -> target.let { fragment ->
                val fragment = fragment as ApplyForVirtualDebitCardFragment
                var isProceed = false
                var content = ""
                // takeIf returns null for an account with an empty accNum. The ?: run below
                // therefore covers both a missing account and a blank account number, while the
                // let block itself always yields Unit.
                fragment.selectedAccount?.takeIf { !it.accNum.isNullOrEmpty() }?.let {
                    if (fragment.selectedCardVariant == null) {
                        content = "Please select Virtual Debit Card Variant."
                    } else {
                        fragment.binding!!.let { binding ->
                            when {
                                (binding.tpinEdit.text.isNullOrBlank() || binding.tpinEdit.text.length < 8) -> {
                                    content =
                                        "Please enter valid Transaction Password."
                                }
                                else -> isProceed = true
                            }
                        }
                    }
                } ?: run {
                    // Reached only when no usable account is selected; the variant and password
                    // are not checked in that case.
                    content = "Please select account Number"
                }
                if (content.isNotBlank()) Utilities.showSnackBar(
                    fragment.binding!!.rootLayout,
                    fragment.activity,
                    content
                )
                if (isProceed) {


                    // A fresh request model replaces any earlier one on every valid click, so
                    // values from an earlier attempt do not carry over.
                    fragment.requestModel = ApplyForVirtualDebitCardRequestModel()
                    fragment.requestModel?.accountno = fragment.selectedAccount!!.accNum
                    fragment.requestModel?.nameonCard =
                        fragment.selectedAccount!!.customerName
                    fragment.requestModel?.cardVariant = fragment.selectedCardVariant
                    // The password is stored trimmed, while the length rule above ran on the
                    // untrimmed text.
                    fragment.requestModel?.tpin =
                        fragment.binding!!.tpinEdit.text.toString().trim()

                    val bundle = Bundle()

                    // The confirmation screen gets two rows, the account number and the card
                    // variant. The password is kept in requestModel, not shown in the list.
                    val list = ArrayList<ConfirmationModel>()
                    list.add(
                        ConfirmationModel(
                            "Account Number",
                            fragment.requestModel!!.accountno
                        )
                    )
                    list.add(
                        ConfirmationModel(
                            "Virtual Debit Card Variant",
                            fragment.selectedCardVariant
                        )
                    )
                    // "ConfirmationList" is the bundle key that every confirmation branch in this
                    // file uses for its rows.
                    bundle.putParcelableArrayList("ConfirmationList", list)

                    // addAndHideFragment gets the current fragment as well, so the form is hidden
                    // rather than replaced. ConfirmationFragment.newInstance receives
                    // fragment.self, which must be non-null.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.self!!),
                        R.id.container, bundle
                    )

                }
            }

            // Card usage management. The account and card dropdowns are compared with their
            // placeholder texts "Select Account" and "Select Card"; the PIN field is checked after
            // that.
            9 -> target.let { fragment ->
                val fragment = fragment as ManageUsageFragment
                // The text compare means the placeholder strings in the fragment must match these
                // literals exactly.
                if (fragment.accountsDropDown!!.text.toString() == "Select Account") {
                    Utilities.showSnackBar(
                        fragment.rootView,
                        fragment.context,
                        fragment.getString(R.string.select_account_num)
                    )
                } else if (fragment.cardsDropDown!!.text.toString() == "Select Card") {
                    Utilities.showSnackBar(
                        fragment.rootView,
                        fragment.context,
                        fragment.getString(R.string.select_account_num)
                    )
                } else if ((fragment.atmPinView!!.text.toString().isNotEmpty() && (fragment.atmPinView!!.text.toString().length < 4))
                        || (fragment.atmPinView!!.text.toString().isEmpty())) {
                    Utilities.showSnackBar(
                        fragment.rootView,
                        fragment.context,
                        fragment.getString(R.string.empty_tpin)
                    )
                } else {

                    val bundle = Bundle()
                    val confirmationDetailsList = ArrayList<ConfirmationModel>()
                    // selectedAccount is read with !!, so it must be set whenever the dropdown no
                    // longer shows its placeholder.
                    val accountNumber = fragment.selectedAccount!!.accNum
                    confirmationDetailsList.add(
                        ConfirmationModel(
                            "Account Number", accountNumber
                        )
                    )
                    // The card number is shown only in the form Utilities.maskCardNumber returns
                    // for it.
                    confirmationDetailsList.add(
                        ConfirmationModel(
                            "Debit Card Number", Utilities.maskCardNumber(
                                fragment.selectedCardNumber
                            )
                        )
                    )
                    // The channel summaries come from the fragment's own getters; this code adds
                    // them as two rows in the order domestic, then international.
                    confirmationDetailsList.add(
                        ConfirmationModel(
                            "Domestic Payment Channel",
                            fragment.getDomesticChannels()
                        )
                    )
                    confirmationDetailsList.add(
                        ConfirmationModel(
                            "International Payment Channel",
                            fragment.getInternationalChannels()
                        )
                    )
                    bundle.putParcelableArrayList(
                        "ConfirmationList",
                        confirmationDetailsList
                    )

                    // This branch passes fragment.instance to ConfirmationFragment.newInstance,
                    // where other branches pass their own callback fields.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.instance!!),
                        R.id.container, bundle
                    )
                }
            }

            // Card hot-listing. There is no validation step; the card picked in the spinner is
            // sent straight away.
            8 -> target.let { fragment ->
                val fragment = fragment as HotListDebitCardFragment
                val activity = fragment.activity!!
                val baseRequestData =
                    CardServicesInnerJson(
                        activity,
                        BaseRequest.SubAction.CardHotListingService,
                        BaseRequest.Action.CardHotListingService
                    )
                // The spinner position indexes cardModels directly, so the spinner entries and
                // cardModels must be in the same order and the same length. The element is cast to
                // CardModel.
                val cardNumber =
                    (fragment.cardModels!![fragment.cardSpinner!!.selectedItemPosition] as CardModel).card_number
                // request!! is dereferenced at its first put, so the null check further down is
                // reached only after that put has succeeded.
                val request = baseRequestData.baseRequest
                baseRequestData.inputParam = JSONObject()
                try {
                    request!!.put("entityId", "CBI")
                    baseRequestData.inputParam!!.put("entityId", "CBI")
                    baseRequestData.inputParam!!.put("mobileNo", userInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    baseRequestData.inputParam!!.put("cardNum", cardNumber)
                    // The result of DeviceInfo.getDeviceDetails goes into inputParam as
                    // securityKey and, from a second call below, onto the outer request as device.
                    baseRequestData.inputParam!!.put("securityKey", DeviceInfo.getDeviceDetails(activity))
                    baseRequestData.inputParam!!.put("customerId", userInfoData.getInstance()!!.readDecryptedString("THMD"))
                    request.put("device", DeviceInfo.getDeviceDetails(activity))
                    request.put("inputParam", baseRequestData.inputParam)
                } catch (e: JSONException) {
                    UiHelpers.logException(e, StringBuilder(""), "CENT")
                }
                if (request != null) {
                    val infoMessage =
                        fragment.getString(R.string.please_wait)
                    // Sent through the fragment's own webServiceCall with the tag
                    // HotlistDebitCard. Unlike cases 13 and 25, this branch makes no network check
                    // of its own.
                    fragment.webServiceCall(
                        fragment.activity,
                        request, infoMessage,
                        "HotlistDebitCard"
                    )
                }
            }

            // Card services: opens a new FragmentManageCardLimitNew with the selected card under
            // "cardModel". It is added with a back-stack entry, so back returns to this screen.
            6 -> target.let { fragment ->
                val fragment = fragment as CardServicesFragment

                val bundle = Bundle()
                bundle.putParcelable("cardModel", fragment.selectedCard)
                MyFragmentManager.addWithBackstack(
                    fragment.activity!!.supportFragmentManager,
                    FragmentManageCardLimitNew(),
                    R.id.container,
                    bundle
                )
            }

            // Virtual debit card activation. A card must be selected and the transaction password
            // must be at least 8 characters; the card is checked first.
            4 -> target.let { fragment ->
                val fragment = fragment as ActivateVirtualDebitCardFragment
                var isProceed = false
                var message = ""
                fragment.selectedCard?.let {
                    fragment.binding!!.let {
                        when {
                            (it.transPassEdit.text.isNullOrBlank() || it.transPassEdit.text.length < 8) -> message = "Please enter valid Transaction Password."
                            else -> {
                                isProceed = true
                            }
                        }
                    }
                } ?: run {
                    // Reached only when selectedCard is null; the password is not checked in that
                    // case.
                    message = "Please select Virtual Debit Card Number"
                }
                if (message.isNotBlank()) Utilities.showSnackBar(
                    fragment.binding!!.rootLayout,
                    fragment.activity,
                    message
                )
                if (isProceed) {
                    fragment.binding!!.transPassEdit.text.toString().let { enteredPassword ->
                        val activity = fragment.activity
                        // RegistrationInnerJson.buildServiceRequest gets the entered password and
                        // an empty second argument. Its result is used with !!, so a null result
                        // throws at the send call.
                        val jsonData =
                            RegistrationInnerJson(
                                fragment.activity!!,
                                BaseRequest.SubAction.ValidateTpin,
                                BaseRequest.Action.ValidateTpin
                            ).buildServiceRequest(enteredPassword, "")
                        val infoMessage = fragment.getString(R.string.validating_tpin_please_wait)
                        // Sent through the fragment's sendRequest under the tag "ValidateTPIN".
                        fragment.sendRequest(activity, jsonData!!, infoMessage, "ValidateTPIN")
                    }
                }
            }

            // Navigation.findNavController(View) looks up the controller from the clicked view, so
            // v must be non-null and sit inside a navigation host, and target must be a
            // NavDirections.
            1 -> Navigation.findNavController(v!!).navigate(target as NavDirections)

            // Removes this fragment through its parent fragment manager. commit() schedules the
            // removal rather than running it at once.
            0 -> target.let { fragment ->
                val fragment = fragment as ManageVirtualDebitCardLimit
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()

            }

            3 -> target.let { fragment ->
                val fragment = fragment as StatementFragment
                fragment.activity!!.let {
                    // The bottom sheet uses the BottomSheetDialogTheme style and the legends
                    // layout.
                    val bottomSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
                    // The as? cast gives null when findCallback is missing or not a
                    // ConstraintLayout. With a null root, inflate returns the new layout itself.
                    val view: View =
                        LayoutInflater.from(fragment.context).inflate(
                            R.layout.legends_bottomsheet,
                            (fragment.rootView!!.findViewById<View>(R.id.findCallback) as? ConstraintLayout)
                        )
                    bottomSheetDialog.setContentView(view)
                    bottomSheetDialog.show()
                    // The cancleLL image inside the sheet dismisses it; the sheet can also close
                    // by the dialog's own behaviour.
                    view.findViewById<ImageView>(R.id.cancleLL).setOnClickListener { bottomSheetDialog.dismiss() }
                }
            }

            // The OTP request for the profile screen is built and sent by the fragment itself.
            14 -> target.let { fragment ->
                val fragment = fragment as CustomerProfileFragment
                fragment.sendOtpRequest()
            }
            // Sukanya minor details. A deposit-details request is built from accountInfo, with "N"
            // as the second argument, and sent under the tag FDTransactionReceiptPDF.
            22 -> target.let { fragment ->
                val fragment = fragment as SukanyaMinorDetailsFragment
                // The branch does nothing when the fragment has no activity or the builder returns
                // null; accountInfo must be non-null or !! throws.
                fragment.activity?.let {
                    DashboardInnerJson(
                        it,
                        BaseRequest.SubAction.FDTransactionReceiptPDFService, BaseRequest.Action.FDTransactionReceiptPDFService
                    ).buildDepositDetailsRequest(fragment.accountInfo!!, "N")?.let { it11 ->
                        fragment.sendRequest(
                            fragment.activity,
                            it11, fragment.getString(R.string.please_wait),
                            "FDTransactionReceiptPDF"
                        )
                    }
                }
            }

            // Only shows a progress dialog with an empty message; this branch does nothing else.
            17 -> target.let { fragment ->
                val fragment = fragment as TrackComplaintDetailsFragment
                Utilities.showProgressDialog(fragment.activity, "")
            }
            // Same as case 17: a progress dialog with an empty message, for the complaint-tracking
            // list screen.
            18 -> target.let { fragment ->
                val fragment = fragment as TrackComplaintFragment
                Utilities.showProgressDialog(fragment.activity, "")
            }
            // Closes the search screen through the host activity's onBackPressed.
            15 -> target.let { fragment ->
                val fragment = fragment as FeatureSearchFragment
                fragment.activity!!.onBackPressed()
            }
            // Raise complaint. The checks run in this order: email present, email format,
            // description present, complaint type chosen. Messages go to Common.sharedView rather
            // than to a view of this fragment.
            16 -> target.let { fragment ->
                val fragment = fragment as RaiseComplaintFragment

                var isProceed = false
                // When emailInput is null, the ?. chain gives null, and Kotlin's toString on null
                // yields the text "null".
                val emailId = fragment.emailInput?.text.toString()

                // trim { it <= ' ' } strips leading and trailing spaces and control characters, so
                // "   " counts as empty.
                if (UiHelpers.getText(fragment.emailInput).trim { it <= ' ' }.isEmpty()) {
                    Utilities.showSnackBar(
                        Common.sharedView,
                        fragment.context,
                        fragment.getString(R.string.str_refer_friend_valid_email)
                    )
                } else if (TextUtils.isEmpty(emailId) || !Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                    Utilities.showSnackBar(
                        Common.sharedView,
                        fragment.context,
                        fragment.getString(R.string.str_refer_friend_valid_email)
                    )
                } else if (UiHelpers.getText(fragment.descriptionInput).trim { it <= ' ' }.isEmpty()) {
                    Utilities.showSnackBar(
                        Common.sharedView,
                        fragment.context,
                        fragment.getString(R.string.error_select_complaint_desc)
                    )
                } else if (fragment.complaintTypeSpinner!!.selectedItem.toString().trim()
                        == "Select Complaint Type"
                ) {
                    Utilities.showSnackBar(
                        Common.sharedView,
                        fragment.context,
                        fragment.getString(R.string.str_select_complaint_type)
                    )
                } else {
                    isProceed = true;
                }

                if (isProceed) {
                    val bundle = Bundle()

                    // The four fields are read again after validation and become four rows:
                    // reference id, email, subject and description.
                    val referenceId = fragment.refIdInput?.text.toString()
                    val email = fragment.emailInput?.text.toString()
                    val subject = fragment.complaintTypeSpinner!!.selectedItem.toString()
                    val description = fragment.descriptionInput?.text.toString()

                    val list = ArrayList<ConfirmationModel>()
                    list.add(ConfirmationModel("Reference Id", referenceId))
                    list.add(ConfirmationModel("Email Id", email))
                    list.add(ConfirmationModel("Subject", subject))
                    list.add(ConfirmationModel("Description", description))


                    bundle.putParcelableArrayList(
                        "ConfirmationList",
                        list
                    )

                    // This confirmation goes into R.id.accountsContainer, where the other
                    // confirmation branches use R.id.container. It receives currentFragment, which
                    // must be non-null.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.currentFragment!!),
                        R.id.accountsContainer, bundle
                    )
                }
            }

            // Account nickname. An account must be selected and the transaction password must be
            // at least 8 characters; then the request is sent directly, with no confirmation
            // screen.
            24 -> target.let { fragment ->
                val fragment = fragment as AddNickNameFragment
                var isProceed = false
                var message = ""
                fragment.selectedAccount?.let {
                    if (fragment.tpinInput!!.text.isNullOrBlank() || fragment.tpinInput!!.text.length<8) {
                        message = "Please enter valid Transaction Password."
                    } else {
                        isProceed = true
                    }
                } ?: run {
                    // selectedAccount is null until the user has edited a nickname, which is why
                    // this message asks for a nickname update.
                    message = "Please update nickname for an account to proceed"
                }
                if (message.isNotBlank()) Utilities.showSnackBar(
                    fragment.rootView,
                    fragment.activity,
                    message
                )

                if (isProceed) {
                    val activity = fragment.activity
                    val nickNameJson = HambugerInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.AccountNickNameService,
                        BaseRequest.Action.AccountNickNameService
                    )
                    // The account number, account type and new nickname all come from
                    // selectedAccount, so they describe one account.
                    val accountNumber = fragment.selectedAccount!!.accountNumber
                    val accountType = fragment.selectedAccount!!.accountType
                    val updatedNickname = fragment.selectedAccount!!.updatedNickname
                    // transactionPassword comes from UiHelpers.getTrimmedTextOrThrow and is used
                    // with !! at the encrypt call.
                    val transactionPassword = UiHelpers.getTrimmedTextOrThrow(fragment.tpinInput)
                    val nickNameFetch = nickNameJson.baseRequest
                    nickNameJson.inputParam = JSONObject()
                    try {
                        nickNameJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        nickNameJson.inputParam!!.put("entityId", "CBI")
                        nickNameJson.inputParam!!.put("language", "en_US")
                        nickNameJson.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        nickNameJson.inputParam!!.put("accountDetails", accountNumber)
                        nickNameJson.inputParam!!.put("accountType", accountType)
                        nickNameJson.inputParam!!.put("nickName", updatedNickname)
                        nickNameJson.inputParam!!.put("channelName", "MBANKING")
                        // The password is sent only in the form EncryptionUtils.encrypt returns,
                        // under credData.
                        nickNameJson.inputParam!!.put("credData", EncryptionUtils.encrypt(transactionPassword!!))
                        // JSONObject.put replaces an existing key, so this second customerId put
                        // writes the same value over the first.
                        nickNameJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        nickNameFetch!!.put("entityId", "CBI")
                        nickNameFetch.put("inputParam", nickNameJson.inputParam)
                    } catch (e: JSONException) {
                        UiHelpers.logException(e, StringBuilder(""), "CENT")
                    }
                    val infoMessage = fragment.getString(R.string.please_wait)
                    // The request is sent as is, with no null check, even if a JSONException cut
                    // the filling short.
                    fragment.sendRequest(
                        activity,
                        nickNameFetch,
                        infoMessage,
                        "AddAccountNickNameService"
                    )
                }
            }

            // Cheque book selection. Only the transaction password is checked, and it must be at
            // least 8 characters; then the confirmation rows are built.
            26 -> target.let {
                var isProceed = false
                var message = ""

                val fragment = it as ChequeBookSelectionForActivationFragment

                // A null text and an empty text both reach the else branch and show the same
                // message as a short password.
                if ((fragment.binding!!.edtTransPass.text != null) && (!fragment.binding!!.edtTransPass.text.isNullOrEmpty())) {
                    if (fragment.binding!!.edtTransPass.text.length < 8) {
                        message = "Please enter valid Transaction password."
                    } else {
                        isProceed = true
                    }
                } else {
                    message = "Please enter valid Transaction password."
                }

                if (message.isNotEmpty()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.context,
                        message
                    )
                }

                if (isProceed) {
                    val bundle = Bundle()

                    val list = ArrayList<ConfirmationModel>()
                    // Five rows: account number, order date, start number, account type and number
                    // of leaves. account, accType and selectedChequeBook are all read with !!.
                    list.add(ConfirmationModel("Account Number", fragment.account!!.accNum))
                    list.add(
                        ConfirmationModel(
                            "Cheque Book order date",
                            fragment.selectedChequeBook!!.Cheque_Oder_date
                        )
                    )
                    list.add(
                        ConfirmationModel(
                            "Cheque Book start No",
                            fragment.selectedChequeBook!!.ChequeStartNo
                        )
                    )
                    list.add(ConfirmationModel("Account Type", fragment.account!!.accType!!))
                    list.add(
                        ConfirmationModel(
                            "Number of cheque leaves",
                            fragment.selectedChequeBook!!.NoOfChequeBook
                        )
                    )

                    bundle.putParcelableArrayList("ConfirmationList", list)

                    // ConfirmationFragment receives fragment.listener here.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.listener),
                        R.id.container, bundle
                    )
                }


            }

            // Cheque book activation. When selectedAccount or its accNum is null or empty, the
            // click does nothing at all. Otherwise the account's cheque book data is fetched.
            25 -> target.let {

                val fragment = it as ChequeBookActivationFragment

                if (fragment.selectedAccount?.accNum.isNullOrEmpty()) {
                } else {
                    fragment.activity?.let { activity ->
                        val fetchJson = HambugerInnerJson(
                            activity,
                            BaseRequest.SubAction.ChequeBookFetchRequestService,
                            BaseRequest.Action.ChequeBookFetchRequestService
                        )
                        val accountNumber = fragment.selectedAccount?.accNum
                        val json = fetchJson.baseRequest
                        fetchJson.inputParam = JSONObject()
                        try {
                            // This inputParam carries only accNum and device details, without the
                            // customer id and mobile number that the other requests add.
                            fetchJson.inputParam!!.put("accNum", accountNumber)
                            fetchJson.inputParam!!.put("device", InnerJsonHandler.getDeviceJson(activity))
                            json!!.put("entityId", "CBI")
                            json.put("inputParam", fetchJson.inputParam)
                        } catch (e: JSONException) {
                            UiHelpers.logException(e, StringBuilder(""), "CENT")
                        }
                        if (json != null) {
                            val activityContext = fragment.activity
                            val infoMessage = fragment.getString(R.string.please_wait)
                            // Offline shows the Retry/Cancel NetworkError dialog with dialogCallback
                            // instead of queueing the request.
                            if (Utilities.isNetworkAvailable(activityContext!!)) {
                                VolleyRequestQueue.getInstance(activityContext)?.sendRequest(
                                    fragment.activity, fragment.binding!!.root,
                                    fragment, fragment, "FetchChequeBookActivationRequest", infoMessage,
                                    json
                                )
                            } else {
                                Utilities.showErrorDialog(fragment.context!!
                                    , fragment.dialogCallback
                                    , fragment.resources.getString(R.string.str_connection_failed)
                                    , Constants.ErrorDialogTag.NetworkError
                                    , "Retry"
                                    , "Cancel"
                                )
                            }
                        }
                    }
                }

            }

            // Account closure enquiry. The checks run in this order: closing account, credit
            // account, then a transaction password of at least 8 characters. Passing input is sent
            // straight away.
            27 -> target.let {
                val fragment = it as ClosureMMDC_RD_FDFragment
                var isProceed = false
                var message = ""

                if (fragment.selectedFromAccount?.accountNumber.isNullOrEmpty()) {
                    message = "Please select Account number for closure"
                } else if (fragment.selectedCreditAccount?.accNum.isNullOrEmpty()) {
                    message = "Please select Credit account"
                } else if (fragment.binding!!.tpinET.text.isNullOrBlank() || fragment.binding!!.tpinET.text.length <8) {
                    message = "Please enter valid Transaction Password."
                } else {
                    isProceed = true
                }
                if (message.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        message
                    )
                }

                if (isProceed) {
                    // submissionModel is rebuilt on every valid click from the two chosen
                    // accounts, the reason text and the trimmed password.
                    fragment.submissionModel = AccountClosureSubmissionModel()
                    fragment.submissionModel!!.fromAcc = fragment.selectedFromAccount!!.accountNumber
                    fragment.submissionModel!!.credAcc = fragment.selectedCreditAccount!!.accNum
                    fragment.submissionModel!!.reason = fragment.binding!!.etReason.text.toString()
                    fragment.submissionModel!!.tpin = fragment.binding!!.tpinET.text.toString().trim()

                    fragment.activity?.let { activity ->
                        val closureJson = HambugerInnerJson(
                            activity,
                            BaseRequest.SubAction.AccountClosureEnquiryService,
                            BaseRequest.Action.AccountClosureEnquiryService
                        )
                        val accountNumber = fragment.selectedFromAccount!!.accountNumber
                        // The password sent is the trimmed value taken from submissionModel.
                        val tpin = fragment.submissionModel!!.tpin
                        val jsonData = closureJson.baseRequest
                        closureJson.inputParam = JSONObject()
                        try {
                            closureJson.inputParam!!.put("entityId", "CBI")
                            closureJson.inputParam!!.put("language", "en_US")
                            closureJson.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            closureJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            closureJson.inputParam!!.put("accountno", accountNumber)
                            closureJson.inputParam!!.put("device", InnerJsonHandler.getDeviceJson(activity))
                            closureJson.inputParam!!.put("credData", EncryptionUtils.encrypt(tpin!!))
                            closureJson.inputParam!!.put("channelName", "MBANKING")
                            jsonData!!.put("inputParam", closureJson.inputParam)
                            jsonData.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            try {
                                e.printStackTrace()
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                        if (jsonData != null) {
                            // Sent through the fragment's sendVolleyRequest under the tag
                            // AccountClosureEnquiryService.
                            fragment.sendVolleyRequest(fragment.activity, jsonData,
                            fragment.getString(R.string.please_wait), "AccountClosureEnquiryService")
                        }
                    }
                }
            }

            // Digital channel enable/disable. Only the transaction password of at least 8
            // characters is checked. The confirmation shows each channel's name followed by its
            // switch state.
            28 -> target.let {
                val fragment = it as DigitalChannelEnableDisableFragment
                var isProceed = false
                var message = ""
                if (fragment.binding!!.edtTransPass.text.isNullOrBlank() || fragment.binding!!.edtTransPass.text.length <8) {
                    message = "Please enter valid Transaction Password."
                } else {
                    isProceed = true
                }

                if (message.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        message
                    )
                }
                if (isProceed) {

                    val bundle = Bundle()

                    val list = ArrayList<ConfirmationModel>()
                    // Four rows in fixed pairs: the mobile banking name and its status, then the
                    // internet banking name and its status. Each status is "On" when its switch is
                    // checked and "Off" otherwise.
                    list.add(ConfirmationModel("Channel Name", fragment.getString(R.string.str_mobile_banking)))

                    if (fragment.binding!!.lockSwitchMobileBankingStatus.isChecked()){
                        list.add(ConfirmationModel("Mobile Banking Status", "On"))
                    } else {
                        list.add(ConfirmationModel("Mobile Banking Status", "Off"))
                    }

                    list.add(ConfirmationModel("Channel Name", fragment.getString(R.string.str_internet_banking)))
                    if (fragment.binding!!.lockSwitchInternetBanking.isChecked()){
                        list.add(ConfirmationModel("Internet Banking Status", "On"))
                    } else {
                        list.add(ConfirmationModel("Internet Banking Status", "Off"))
                    }

                    bundle.putParcelableArrayList("ConfirmationList", list)

                    // ConfirmationFragment receives hostFragment, which must be non-null.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.hostFragment!!),
                        R.id.container, bundle
                    );

                }

            }

            // AEPS transaction control. Position 0 of either spinner counts as no choice; after
            // both spinners are checked, the password must be at least 8 characters.
            23 -> target.let {
                val fragment = it as AEPSTXNManagementFragment
                var isProceed = false
                var message = ""
                if (fragment.binding!!.aepsControlSpinner.selectedItemPosition==0) {
                    message = "Please select the Account Number."
                } else if (fragment.binding!!.creditAccountSpinner.selectedItemPosition==0) {
                    message = "Please select the AEPS Transaction Control."
                } else if (fragment.binding!!.transPasswordEdit.text.isNullOrBlank() || fragment.binding!!.transPasswordEdit.text.length <8) {
                    message = "Please enter valid Transaction Password."
                } else {
                    isProceed = true
                }
                if (message.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        message
                    )
                }
                if (isProceed) {
                    val bundle = Bundle()
                    val list = ArrayList<ConfirmationModel>()
                    // Two rows: the selected account number and the fragment's transactionControl
                    // value; selectedAccount is read with !!.
                    list.add(ConfirmationModel("Account Number", fragment.selectedAccount!!.accNum))
                    list.add(ConfirmationModel("AEPS Transaction Control", fragment.transactionControl))
                    bundle.putParcelableArrayList("ConfirmationList", list)

                    // ConfirmationFragment receives fragmentRef, which must be non-null.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(
                            fragment.fragmentRef!!
                             ),
                        R.id.container, bundle
                    )
                }

            }

            else -> target.let {
                // NRI email OTP consent. A transaction password of at least 8 characters is
                // required; then the consent request is sent directly, with no confirmation
                // screen.
                val fragment = it as EmailOTPForNRIFragment
                var isProceed = false
                var message = ""
                if (fragment.binding!!.edtTransPass.text.isNullOrBlank() || fragment.binding!!.edtTransPass.text.length <8) {
                    message = "Please enter valid Transaction Password."
                } else {
                    isProceed = true
                }

                if (message.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        message
                    )
                }
                if (isProceed) {
                    // Nothing is sent when the fragment has no activity.
                    fragment.activity?.let { activity ->
                        val consentJson = VASInnerJson(
                            activity,
                            BaseRequest.SubAction.NRIOtpEmailConsent,
                            BaseRequest.Action.NRIOtpEmailConsent
                        )
                        // The untrimmed password is used both for UiHelpers.newJsonObject and for
                        // the encrypted credData.
                        val transactionPassword = fragment.binding!!.edtTransPass.text.toString()
                        val emailOtpEnabled = fragment.binding!!.lockSwitchEmailOtpStatus.isChecked
                        val request = consentJson.baseRequest
                        // inputParam starts from the object that UiHelpers.newJsonObject returns,
                        // not from an empty JSONObject; the puts below add to it or overwrite keys
                        // in it.
                        consentJson.inputParam = UiHelpers.newJsonObject(transactionPassword, "Tpin")
                        try {
                            consentJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            consentJson.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            // customerType and emailId are read with readDecryptedString under
                            // their own keys, in the same way as the id and mobile number.
                            consentJson.inputParam!!.put("customerType", UserInfoData.getInstance()!!.readDecryptedString("customerType"))
                            consentJson.inputParam!!.put("entityId", "CBI")
                            consentJson.inputParam!!.put("language", "en_US")
                            consentJson.inputParam!!.put("credData", EncryptionUtils.encrypt(transactionPassword))
                            consentJson.inputParam!!.put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
                            // The flag is "Y" when lockSwitchEmailOtpStatus is checked and "N"
                            // otherwise.
                            if (emailOtpEnabled) {
                                consentJson.inputParam!!.put("flag", "Y")
                            } else {
                                consentJson.inputParam!!.put("flag", "N")
                            }
                            consentJson.inputParam!!.put("channelName", "MBANKING")
                            request!!.put("inputParam", consentJson.inputParam)
                            request.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            UiHelpers.logException(e, StringBuilder(""), "CENT")
                        }

                        if (request != null) {
                            // Sent through the fragment's sendRequest under the tag
                            // NRIOtpEmailConsent, with the activity read with !!.
                            fragment.sendRequest(
                                fragment.activity!!, request,
                                fragment.getString(R.string.please_wait), "NRIOtpEmailConsent"
                            )
                        }
                    }
                }

            }


        }
    }

}

/**
 * Threshold-limit form used by case 20. The checks run in this order: account chosen, income
 * non-blank, password of at least 8, terms accepted. Valid input is sent straight to the network,
 * with no confirmation screen.
 */
private fun ViewClickListener.submitThresholdLimit() {
    val fragment = target as SetThresholdGrossIncomeLimitFragment
    var isValid = false
    var content = ""

    // Same takeIf pattern as case 19. Here, though, the terms checkbox is checked only after the
    // password, and the income field is an extra rule.
    fragment.binding!!.takeIf { binding ->

        when {
            // Position 0 of the account spinner counts as no choice, as in case 19.
            binding.spnPrimaryAccount.selectedItemPosition == 0 -> {
                content = "Please Select Primary Account"
                false
            }

            binding.edtAnnualIncome.text.toString().isBlank() -> {
                content = "Please enter Gross Annual Income"
                false
            }

            binding.etSetPrimaryTpin.text.toString().isBlank() || ViewInflater.getTextLength(binding.etSetPrimaryTpin) < 8 -> {
                content = "Please enter transaction password"
                false
            }

            !binding.cbAcceptTNC.isChecked -> {
                content = "Please accept Terms and Conditions"
                false
            }

            else -> true
        }
    }?.let {
        isValid = true
    }

    if (content.isNotBlank()) Utilities.showSnackBar(
        fragment.binding!!.rootLayout,
        fragment.activity,
        content
    )

    if (isValid) {

        // selectedAccount is read with !!, so a spinner selection past position 0 must have set
        // it.
        val accountNumber = fragment.selectedAccount!!.accNum
        // The "0" fallback applies only when text is null; blank text has already been rejected
        // above.
        val annualIncome = fragment.binding!!.edtAnnualIncome.text?.toString() ?: "0"
        val password = fragment.binding!!.etSetPrimaryTpin.text.toString()
        val customerName = fragment.selectedAccount!!.customerName
        val activity = fragment.activity

        val baseRequestData: DashboardInnerJson =
        DashboardInnerJson(fragment.activity!!, BaseRequest.SubAction.ThresholdLimit, BaseRequest.Action.ThresholdLimit
        )

        // The mobile number is read through UiHelpers.getUserInfoValue with the key FKDC, not
        // through readDecryptedString directly as elsewhere.
        val bitOString = UiHelpers.getUserInfoValue(UserInfoData, "FKDC")

        val requestThresholdLimit : JSONObject? = baseRequestData.baseRequest
        baseRequestData.inputParam = JSONObject()
        try {
            baseRequestData.inputParam!!.put("language", "en_US")
            baseRequestData.inputParam!!.put("entityId", "CBI")
            baseRequestData.inputParam!!.put("mobileNo", bitOString)
            baseRequestData.inputParam!!.put("annual_income", annualIncome)
            baseRequestData.inputParam!!.put("custName", customerName)
            baseRequestData.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            baseRequestData.inputParam!!.put("accountno", accountNumber)
            baseRequestData.inputParam!!.put("channelName", "MBANKING")
            // This branch always sends the flag "A".
            baseRequestData.inputParam!!.put("flag", "A")
            // The password goes only in the form EncryptionUtils.encrypt returns, under credData.
            baseRequestData.inputParam!!.put("credData", EncryptionUtils.encrypt(password))
            // Device details are built from the helper's own context rather than from the
            // fragment's activity.
            baseRequestData.inputParam!!.put("device", InnerJsonHandler.getDeviceJson(baseRequestData.context))
            requestThresholdLimit!!.put("entityId", "CBI")
            requestThresholdLimit.put("inputParam", baseRequestData.inputParam)
        } catch (e: JSONException) {
            UiHelpers.logException(e, StringBuilder(""), "CENT")
        }

        // The please-wait text is passed to the queue for display while the request runs.
        val message = fragment.getString(R.string.please_wait)
        // Offline shows the Retry/Cancel NetworkError dialog with dialogFragment. Online, the
        // request is queued with the tag "ThresholdLimit".
        if (Utilities.isNetworkAvailable(activity!!)) {
            VolleyRequestQueue.getInstance(activity)!!.sendRequest(
                fragment.activity, fragment.binding!!.rootLayout,
                fragment, fragment,
                "ThresholdLimit",
                message,
                requestThresholdLimit
            )
        } else {
            Utilities.showErrorDialog(
                fragment.context!!, fragment.callbackFragment!!,
                fragment.resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }
}
