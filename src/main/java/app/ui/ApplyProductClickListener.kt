/*
 * Routes three kinds of click on the product application screen by mode. MODE_DATE_PICKER opens a
 * date picker capped at today that reports to DateSetListener. MODE_SUBMISSION joins the selected
 * products into leadGenerationFlag and checks the products, date of birth and branch, showing the
 * first failure in a snackbar. When the checks pass, it builds a lead generation request and sends
 * it through the Volley queue, or shows a retry dialog when offline. Any other mode marks
 * branchSelected and pushes a state and city search screen onto the back stack.
 */
package app.ui

import unnamed.UiHelpers
import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.nli.fragment.LocateUsSearchByStateCityFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

/**
 * The mode is fixed per instance, so the date field, the submit button and the branch field each
 * get their own listener.
 */
class ApplyProductClickListener(
    val fragment: ApplyProductFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            MODE_DATE_PICKER -> {
                val cal = Calendar.getInstance()
                val y = cal[Calendar.YEAR]
                val m = cal[Calendar.MONTH]
                val d = cal[Calendar.DAY_OF_MONTH]

                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    DateSetListener(fragment, 3),
                    y, m, d
                )

                datePickerDialog.show()
                // The limit is applied after show() and uses the current time in milliseconds, so
                // future birth dates cannot be chosen.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            }

            MODE_SUBMISSION -> {

                // Selected products are joined with "|", for example ["A", "B"] gives "A|B". A
                // null or empty list clears any earlier leadGenerationFlag.
                if (!fragment.branchList.isNullOrEmpty()) {
                    fragment.leadGenerationFlag = fragment.branchList!!.joinToString("|")
                } else {
                    fragment.leadGenerationFlag = ""
                }

                // Only the first failing check is reported. Because leadGenerationFlag was just
                // rebuilt, an empty branchList always produces the product message first.
                val error = buildString {
                    if (fragment.leadGenerationFlag.isNullOrEmpty()) {
                        append("Please select atleast one product to proceed")
                    } else if (fragment.selectedDate.isNullOrEmpty()) {
                        append("Please select customer Date of Birth")
                    } else if (fragment.selectedBranch == null) {
                        append("Branch name should not be empty")
                    }
                }

                if (error.isNotBlank()) {
                    Utilities.showSingleErrorSnackBar(
                        fragment.binding!!.rootLayout,
                        fragment.activity,
                        error
                    )
                }

                // A valid form with no attached activity neither sends a request nor shows an
                // error.
                if (error.isBlank() && fragment.activity != null) {
                    val json = VASInnerJson(
                        fragment.activity!!,
                        BaseRequest.SubAction.LeadGenerationService,
                        BaseRequest.Action.LeadGenerationService
                    )
                    val productCode = fragment.leadGenerationFlag!!
                    val dob = fragment.selectedDate!!
                    // Both branch fields are force-unwrapped, so a selected branch with a null
                    // name or code throws here, outside the JSONException catch.
                    val branchName = fragment.selectedBranch!!.branch_name!!
                    val branchCode = fragment.selectedBranch!!.branchCode!!
                    // The email text is sent exactly as typed, with no trimming or format check.
                    val email = fragment.binding!!.edtEmail.text.toString()

                    val jsonObject = json.baseJson
                    json.requestParams = JSONObject()
                    val requestParams = json.requestParams!!

                    try {
                        val list = UserModel.getInstance()!!
                            .getFilteredAccTypeList("HSS")
                        // The fields go into the fresh requestParams object, and entityId is set
                        // both here and on the outer JSON.
                        requestParams.apply {
                            put("entityId", "CBI")
                            put("language", "en_US")
                            put(
                                "mobileNo",
                                UserInfoData.getInstance()!!.readDecryptedString(
                                    "FKDC"
                                )
                            )
                            put(
                                "customerId",
                                UserInfoData.getInstance()!!.readDecryptedString(
                                    "THMD"
                                )
                            )
                            put("deviceId", DeviceInfo.getDeviceId(json.context))
                            put("productCode", productCode)
                            put("dateOfBirth", dob)
                            put("branchName", branchName)
                            put("branchCode", branchCode)
                            put("emailId", email)
                            jsonObject!!.put("entityId", "CBI")
                            // The filled params are nested under inputParam in the base JSON
                            // produced by VASInnerJson.
                            jsonObject.put("inputParam", requestParams)
                        }

                    } catch (e: JSONException) {
                        // A JSON failure is passed to UiHelpers.appendErrorAndReport, and the
                        // request below is still attempted with the fields added so far.
                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                    }

                    jsonObject?.let {
                        val message = fragment.getString(R.string.please_wait)
                        // When offline, the connection-failed dialog uses dialogHost as its
                        // callback and is tagged NetworkError with Retry and Cancel buttons.
                        if (Utilities.isNetworkAvailable(fragment.activity!!)) {
                            val nw = VolleyRequestQueue.getInstance(fragment.activity!!)
                            // The fragment serves in both listener positions, and the
                            // "ApplyProductService" string goes with the request and the
                            // please-wait message.
                            nw?.sendRequest(
                                fragment.activity,
                                fragment.binding!!.rootLayout,
                                fragment,
                                fragment,
                                "ApplyProductService",
                                message,
                                it
                            )
                        } else {
                            Utilities.showErrorDialog(
                                fragment.context!!, fragment.dialogHost!!,
                                fragment.resources.getString(R.string.str_connection_failed),
                                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                            )
                        }
                    }
                }
            }
            else -> {
                // The flag is set before navigating, so it is already true when the search screen
                // opens.
                fragment.branchSelected = true
                // Adding the replacement to the back stack lets Back return to this form inside
                // R.id.container.
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity!!.supportFragmentManager, LocateUsSearchByStateCityFragment(
                        false,
                        true
                    ), R.id.container, null
                )
            }
        }
    }

    companion object {

        const val MODE_DATE_PICKER = 0
        /**
         * Any mode other than these two opens the branch search screen.
         */
        const val MODE_SUBMISSION = 1
    }

}
