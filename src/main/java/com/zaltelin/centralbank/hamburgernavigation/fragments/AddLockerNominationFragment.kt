/*
 * Runs a locker nomination form: it fills the form from fragment arguments or server replies, and
 * it sends Volley requests whose JSON replies come back to this same object. onCreate reads the
 * locker info, a flow identifier and a nomination JSON string from the arguments. onCreateView
 * then inflates the binding, wires the spinners and click listeners, and prefills the form in the
 * "Edit" flow. Replies are routed by the tag of VolleyRequestQueue.currentRequest: "GetNominees"
 * opens a list dialog, "FetchNomineeDetails" fills the form read-only, and both
 * "NomineeFacilityService" and "AddModifyNomination" open a success dialog. Spinner picks, nominee
 * DOB and age, the selected nominee and nomineeRequest are fields shared by the listeners, the
 * dialogs and sendNominationRequest.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentAddLockerNominationBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.hamburgernavigation.model.LockerInfoModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import app.ui.ActionClickListener
import app.ui.DialogDismissClickListener
import app.ui.LockerNominationClickListener
import app.ui.NomineeTouchListener
import app.ui.requireActionBar
import unnamed.UiHelpers
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both Volley listener interfaces, so sendVolleyRequest can pass itself as the success
 * and error listener. It also implements the dialog callback interfaces, so dialogs opened through
 * Utilities report their clicks and dismissal back to this fragment.
 */
class AddLockerNominationFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    companion object {
        const val ZERO = 0
    }

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so any form method or reply handler
     * that runs before the view exists throws.
     */
    var binding: FragmentAddLockerNominationBinding? = null
    private var nomineeList: ArrayList<ManageNomineeListModel>? = null
    /**
     * Both callback fields are assigned this fragment in onCreate, and the dialog helpers receive
     * them with !!, so a dialog shown before onCreate would throw.
     */
    private var successDialogCallback: AddLockerNominationFragment? = null
    private var errorDialogCallback: AddLockerNominationFragment? = null
    /**
     * Comes from the "flowIdentifier" argument. Only the exact, case-sensitive text "Edit" selects
     * the edit title, the prefill and the "M" flag; null or any other value is handled as an add.
     */
    private var flowIdentifier: String? = null
    /**
     * Holds a dd/MM/yyyy date string, or "" when no DOB is known. resetForm and
     * populateNomineeDetails set it back to "" together with a null nomineeAge.
     */
    var nomineeDob: String? = ""
    var selectedTitle: KeyValueModel? = null
    var selectedRelation: KeyValueModel? = null
    /**
     * The nominee's age in years, derived from the DOB. A value below 17 makes the guardian label
     * and field visible.
     */
    var nomineeAge: Int? = null
    /**
     * sendNominationRequest reads this with !!, so it must be assigned before that method runs.
     */
    var nomineeRequest: AddNomineeRequestModel? = null
    /**
     * Cleared each time the nominee dialog opens. The adapter callback then sets it to the first
     * ticked entry, or to an empty ManageNomineeListModel when nothing is ticked.
     */
    var selectedNominee: ManageNomineeListModel? = null

    private var lockerInfo: LockerInfoModel? = null
    /**
     * JSON text from the "View_Nomination_Object" argument. It is parsed only in the Edit flow,
     * through the keys title, relation, name, address, dob and gurdianNameAddress.
     */
    private var viewNominationObject: String? = ""

    /**
     * Clears the form first, then picks the dialog tag from the failed request's tag. A failed
     * FetchNomineeDetails gets CloseScreen, which onNegativeClick answers by going back. Every
     * other request gets CommonError, which neither click handler acts on.
     */
    override fun onErrorResponse(error: VolleyError) {
        resetForm()
        // Relies on the queue still holding the request that failed. The tag comparison ignores
        // case.
        if (VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                "FetchNomineeDetails",
                ignoreCase = true
            )
        ) {
            // The current time, formatted as dd-MM-yyyy HH:mm:ss, is passed as the format argument
            // of the error string.
            Utilities.showErrorDialog(
                activity!!,
                errorDialogCallback!!,
                resources.getString(
                    R.string.str_something_went_wrong,
                    UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                ),
                Constants.ErrorDialogTag.CloseScreen,
                "OK",
                "",
            )
        } else {
            Utilities.showErrorDialog(
                activity!!,
                errorDialogCallback!!,
                resources.getString(
                    R.string.str_something_went_wrong,
                    UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                ),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                "",
            )
        }
    }

    /**
     * Copies a fetched nominee into the form and locks every nominee field. showActions decides
     * whether the transaction password, submit, remove and select-nominee controls stay visible.
     * handleFetchNomineeDetails calls it with false, which hides those controls and greys out
     * submit.
     */
    fun populateNomineeDetails(
        model: RegisteredNomineeDetailsResponseModel,
        showActions: Boolean
    ) {
        val nomineeRelations = Constants.getFamilyRelationCodes()

        // Finds the spinner index whose id equals the model's relation code. When the code is
        // null, empty or unmatched, setSelection is never called and the spinner keeps its current
        // position.
        for (i in nomineeRelations.indices) {
            if (!model.nomineeRelationCode.isNullOrEmpty() &&
                i < nomineeRelations.size &&
                nomineeRelations[i].id == model.nomineeRelationCode
            ) {
                binding!!.spnRelWithAccHol.setSelection(i)
                break
            }
        }

        // Same lookup for the title code. For example, if titles[3].id equals model.titleCode,
        // spnNominee is set to position 3.
        val titles = Constants.getTitles()
        for (i in titles.indices) {
            if (!model.titleCode.isNullOrEmpty() &&
                i < titles.size &&
                titles[i].id == model.titleCode
            ) {
                binding!!.spnNominee.setSelection(i)
                break
            }
        }


        binding!!.edtNomineeName.setText(model.nomineeName.toString())
        binding!!.edtNomineeAdd.setText(model.nomineeAddress.toString())
        binding!!.edtNomineeAdd.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)


        // A known DOB fixes the age and locks the date field. With no DOB, the date field stays
        // enabled and blank.
        if (!model.nomineeDOB.isNullOrEmpty()) {
            nomineeDob = model.nomineeDOB
            nomineeAge = Utilities.getAgeInYears(nomineeDob, "dd/MM/yyyy")
            // The threshold is strict: an age of 16 shows and fills the guardian field, while 17
            // hides it and clears its text.
            if (nomineeAge!! < 17) {
                binding!!.tvGuardDetailLabl.visibility = View.VISIBLE
                binding!!.tvGuadNamAddLabl.visibility = View.VISIBLE
                binding!!.edtGuardNameAdd.visibility = View.VISIBLE
                binding!!.edtGuardNameAdd.setText(model.gurdianNameAndAddress)
                binding!!.edtGuardNameAdd.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)
            } else {
                binding!!.tvGuardDetailLabl.visibility = View.GONE
                binding!!.tvGuadNamAddLabl.visibility = View.GONE
                binding!!.edtGuardNameAdd.visibility = View.GONE
                binding!!.edtGuardNameAdd.setText("")
            }

            binding!!.tvNomineeDob.setText(nomineeDob)
            binding!!.tvNomineeDob.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)
            binding!!.tvNomineeDob.isEnabled = false
        } else {
            nomineeDob = ""
            nomineeAge = null
            binding!!.tvNomineeDob.setText("")
            binding!!.tvNomineeDob.isEnabled = true
            binding!!.tvNomineeDob.setBackgroundResource(R.drawable.editext_background_rounded_border)
        }


        // In both branches the remove link and the select-nominee link follow showActions. The
        // false branch also disables and restyles submit.
        if (showActions) {
            binding!!.tvTransPassLabl.visibility = View.VISIBLE
            binding!!.edtTransPass.visibility = View.VISIBLE
            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.tvRemoveNominee.visibility = View.VISIBLE
            binding!!.edtTransPass.isEnabled = true
            binding!!.btnSubmit.isEnabled = true
            binding!!.tvSelecteRegNominee.visibility = View.VISIBLE
        } else {
            binding!!.tvTransPassLabl.visibility = View.GONE
            binding!!.edtTransPass.visibility = View.GONE
            binding!!.btnSubmit.visibility = View.GONE
            binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
            binding!!.btnSubmit.setTextColor(resources.getColor(R.color.dark_grey))
            binding!!.edtTransPass.isEnabled = false
            binding!!.btnSubmit.isEnabled = false
            binding!!.tvSelecteRegNominee.visibility = View.GONE
            binding!!.tvRemoveNominee.visibility = View.GONE
        }


        // Spinners and the name field are disabled outright. The address and guardian fields stay
        // enabled but lose touch focus and cursor and turn grey. resetForm reverses both
        // treatments.
        binding!!.spnNominee.isEnabled = false
        binding!!.spnNominee.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)

        binding!!.spnRelWithAccHol.isEnabled = false
        binding!!.spnRelWithAccHol.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)

        binding!!.edtNomineeName.isEnabled = false
        binding!!.edtNomineeName.setBackgroundResource(R.drawable.editext_background_rounded_border_disabled)

        binding!!.edtNomineeAdd.isFocusableInTouchMode = false
        binding!!.edtNomineeAdd.clearFocus()
        binding!!.edtNomineeAdd.isCursorVisible = false
        binding!!.edtNomineeAdd.setTextColor(resources.getColor(R.color.color_gray))


        binding!!.edtGuardNameAdd.isFocusableInTouchMode = false
        binding!!.edtGuardNameAdd.clearFocus()
        binding!!.edtGuardNameAdd.isCursorVisible = false
        binding!!.edtGuardNameAdd.setTextColor(resources.getColor(R.color.color_gray))

    }

    /**
     * Uses the reply's "msg", or "Success" when that key is absent. The callback is this fragment,
     * so dismissal arrives in onDialogDismissed.
     */
    fun showSuccessDialog(response: JSONObject) {
        Utilities.showSuccessDialog(
            context!!,
            successDialogCallback!!,
            response.optString("msg", "Success"),
            getString(R.string.btn_ok)
        )
    }

    /**
     * Builds the add/modify request: VASInnerJson supplies the base JSON, the nominee fields go
     * into requestParams, and those are nested under "inputParam". The request is sent tagged
     * "AddModifyNomination", so onResponse answers it with a success dialog or a message. Nothing
     * is sent while the fragment has no activity.
     */
    fun sendNominationRequest() {
        activity?.let {
            val jsonBuilder = VASInnerJson(
                it,
                BaseRequest.SubAction.AddModifyNomination,
                BaseRequest.Action.AddModifyNomination
            )
            val request = nomineeRequest!!
            val flow = flowIdentifier
            // The builder's base JSON; "inputParam" and "entityId" are added to it at the end of
            // the try block.
            val finalRequest: JSONObject? = jsonBuilder.baseJson
            jsonBuilder.requestParams = JSONObject()

            // A JSONException is handed to UiHelpers.appendErrorAndReport instead of propagating.
            // The request is then still sent if finalRequest is non-null.
            try {
                jsonBuilder.requestParams!!.put("entityId", "CBI")
                // The customer id and the mobile number are read decrypted from UserInfoData under
                // their stored keys.
                jsonBuilder.requestParams!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )

                jsonBuilder.requestParams!!.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                jsonBuilder.requestParams!!.put("language", "en_US")
                jsonBuilder.requestParams!!.put("accountno", request.accountno)
                // "M" is sent only when flow is exactly "Edit"; a null flow compares unequal and
                // yields "A".
                if (flow.equals("Edit", ignoreCase = false)) {
                    jsonBuilder.requestParams!!.put("tranIdentifierFlag", "M")
                } else {
                    jsonBuilder.requestParams!!.put("tranIdentifierFlag", "A")
                }
                jsonBuilder.requestParams!!.put("nomineeTitle", request.titleCode)
                jsonBuilder.requestParams!!.put("nomineeRelation", request.nomineeRelationCode)
                jsonBuilder.requestParams!!.put("nomineeName", request.nomineeName)
                jsonBuilder.requestParams!!.put("nomineeAddress", request.nomineeAddress)
                jsonBuilder.requestParams!!.put("minorFlag", request.minorFlag)
                // An age that is null, empty or the literal text "null" is sent as ""; anything
                // else is sent unchanged. For example, "null" becomes "" and "34" stays "34".
                if (request.nomineeAge.isNullOrEmpty() || request.nomineeAge.isNullOrEmpty() || request.nomineeAge.toString()
                        .equals("null", ignoreCase = true)
                ) {
                    jsonBuilder.requestParams!!.put("nomineeAge", "")
                } else {
                    jsonBuilder.requestParams!!.put("nomineeAge", request.nomineeAge)
                }
                jsonBuilder.requestParams!!.put("nomineeMobile", request.nomineeMobile)
                jsonBuilder.requestParams!!.put("nomineeDOB", request.nomineeDOB)

                jsonBuilder.requestParams!!.put("nomineeGuardianName", request.gurdianName)

                jsonBuilder.requestParams!!.put("nomineeGuardianAddr", request.gurdianAddress)

                jsonBuilder.requestParams!!.put("checker", request.checker)
                jsonBuilder.requestParams!!.put("channelName", "MBANKING")
                // creddata is encrypted with EncryptionUtils before sending. A null creddata
                // throws a NullPointerException, which the JSONException handler does not catch.
                jsonBuilder.requestParams!!.put("credData", EncryptionUtils.encrypt(request.creddata!!))

                finalRequest!!.put("inputParam", jsonBuilder.requestParams)
                finalRequest.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            // The tag given here is what onResponse and onErrorResponse later compare against
            // currentRequest.
            finalRequest?.let {
                sendVolleyRequest(activity, it, getString(R.string.please_wait), "AddModifyNomination")
            }
        }
    }

    /**
     * Parses "responseParameter" with Gson. A model with a non-empty nomineeName fills the form
     * read-only with the actions hidden; otherwise an error dialog shows "msg". A reply without
     * "responseParameter" changes nothing, so the form stays as resetForm left it.
     */
    fun handleFetchNomineeDetails(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParam = response.getJSONObject("responseParameter")
            var model = Gson().fromJson(responseParam.toString(), RegisteredNomineeDetailsResponseModel::class.java)

            if (model != null && !model.nomineeName.isNullOrEmpty()) {
                populateNomineeDetails(model, false)
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogCallback!!,
                    response.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    "",
                )
            }
        }
    }

    /**
     * Returns the form to a blank, editable state. Both reply handlers call it first, so each
     * reply starts from a clean form before any populate step. Position 0 of either spinner is
     * treated by its listener as no choice.
     */
    fun resetForm() {
        binding!!.spnNominee.setSelection(0)
        binding!!.spnRelWithAccHol.setSelection(0)
        binding!!.edtNomineeName.setText("")
        binding!!.edtNomineeAdd.setText("")
        binding!!.edtTransPass.setText("")
        binding!!.edtGuardNameAdd.setText("")

        binding!!.tvGuardDetailLabl.visibility = View.GONE
        binding!!.tvGuadNamAddLabl.visibility = View.GONE
        binding!!.edtGuardNameAdd.visibility = View.GONE
        nomineeDob = ""
        nomineeAge = null

        binding!!.tvNomineeDob.setText("")

        binding!!.tvTransPassLabl.visibility = View.VISIBLE
        binding!!.edtTransPass.visibility = View.VISIBLE
        binding!!.btnSubmit.visibility = View.VISIBLE
        // Restores the outline style and white text that populateNomineeDetails(false) replaced
        // with the disabled look.
        binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
        binding!!.btnSubmit.setTextColor(resources.getColor(R.color.white))
        binding!!.tvSelecteRegNominee.visibility = View.VISIBLE
        // After a reset the remove link stays hidden; only populateNomineeDetails with showActions
        // true shows it again.
        binding!!.tvRemoveNominee.visibility = View.GONE

        binding!!.spnNominee.isEnabled = true
        binding!!.spnRelWithAccHol.isEnabled = true
        binding!!.edtNomineeName.isEnabled = true

        binding!!.edtNomineeAdd.isEnabled = true
        binding!!.edtNomineeAdd.isFocusableInTouchMode = true
        binding!!.edtNomineeAdd.clearFocus()
        binding!!.edtNomineeAdd.isCursorVisible = true
        binding!!.edtNomineeAdd.setTextColor(resources.getColor(R.color.black))

        binding!!.edtTransPass.isEnabled = true
        binding!!.tvNomineeDob.isEnabled = true
        binding!!.btnSubmit.isEnabled = true
        binding!!.edtGuardNameAdd.isEnabled = true

        binding!!.edtGuardNameAdd.isFocusableInTouchMode = true
        binding!!.edtGuardNameAdd.clearFocus()
        binding!!.edtGuardNameAdd.isCursorVisible = true
        binding!!.edtGuardNameAdd.setTextColor(resources.getColor(R.color.black))
    }

    /**
     * Shows a non-cancelable dialog listing the registered nominees. The adapter reports ticks
     * through its listener, which keeps selectedNominee current. Cancel and submit are handled by
     * listeners from app.ui that receive the dialog, and for submit also this fragment.
     */
    fun showCustomAddNominationDialog(activity: Activity?, list: java.util.ArrayList<ManageNomineeListModel>) {
        // Throws when called with a null activity, for example once the fragment is detached.
        val dialog = Dialog(activity!!)
        val dialogBinding = RegisteredNomineeListDialogBinding.inflate(
            APP.getInstanceOrThrow().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        dialog.setContentView(dialogBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width, height fitted to the list.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        val title = getString(R.string.str_registered_nominee)
        dialogBinding.tvTitle.text = title

        // After each change the listener receives the whole list and keeps the first entry whose
        // isselected is true. If the entries are A unticked, B ticked and C ticked,
        // selectedNominee becomes B; with no tick it is an empty model rather than null. The list
        // is then passed back to setAccounts.
        val adapter =
            SelectNomineeAdapter(APP.getInstanceOrThrow(), list).apply {
                listener = object : SelectNomineeAdapter.AccountSelectListener {
                    override fun onAccountsSelected(acclist: java.util.ArrayList<ManageNomineeListModel>) {
                        selectedNominee = null
                        selectedNominee = ManageNomineeListModel()
                        for (mod in acclist) {
                            if (mod.isselected) {
                                selectedNominee = mod
                                break
                            }
                        }
                        setAccounts(acclist)
                    }
                }
            }
        val layoutManager = LinearLayoutManager(APP.getInstanceOrThrow(), RecyclerView.VERTICAL, false)
        dialogBinding.rvNomineeList.apply {
            this.layoutManager = layoutManager
            addItemDecoration(
                DividerItemDecoration(
                    APP.getInstanceOrThrow(),
                    layoutManager.orientation
                )
            )
            this.adapter = adapter
        }

        // Cleared on every opening, so a pick from an earlier dialog does not carry over; it stays
        // null until the list reports a change.
        selectedNominee = null

        dialogBinding.btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 7))

        dialogBinding.btnSubmit.setOnClickListener(ActionClickListener(
            21,
            this,
            dialog
        ))

        // Back presses and outside touches do not close the dialog; only its two buttons do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Checks connectivity with the given context, then queues the request with this fragment as
     * both listeners and requestName as the tag the reply handlers match on. Offline, it shows a
     * NetworkError dialog, and onPositiveClick answers that tag by finishing the host activity.
     */
    fun sendVolleyRequest(context: Context?, json: JSONObject?, progressMessage: String?, requestName: String?) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)?.let {
                it.sendRequest(
                    activity,
                    binding!!.root,
                    this,
                    this,
                    requestName,
                    progressMessage,
                    json
                )
            }
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                errorDialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel",
            )
        }
    }

    /**
     * Only NetworkError is acted on; a positive click with any other tag does nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * Hands the host activity to Utilities.onSuccessDialogDismissed with an empty string.
     * requireActivity throws if the fragment is no longer attached.
     */
    override fun onDialogDismissed() {
        val hostActivity = requireActivity()
        binding!!
        Utilities.onSuccessDialogDismissed(hostActivity, "")
    }

    /**
     * Installs the layout's toolbar as the support action bar, titles it for edit or add, and
     * wires the spinners and click listeners. It then copies the locker account and number, and in
     * the Edit flow prefills the nominee fields from viewNominationObject.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddLockerNominationBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar) as Toolbar)
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        if (flowIdentifier != null && flowIdentifier!!.equals("Edit", ignoreCase = false))
            requireActionBar(activity as AppCompatActivity?).title =
                resources.getString(R.string.str_edit_nomination)
        else
            requireActionBar(activity as AppCompatActivity?).title =
                resources.getString(R.string.str_add_nomination)

        //Nominie Title Spinner
        val nomineeTitles = Constants.getTitles()
        // The title spinner lists Constants.getTitles(). Its listener treats position 0 as no
        // selection.
        val adapter: ArrayAdapter<KeyValueModel> = ArrayAdapter<KeyValueModel>(
            context!!,
            R.layout.spinner_item,
            nomineeTitles
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNominee.adapter = adapter
        binding!!.spnNominee.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Selecting position 2 sets selectedTitle to nomineeTitles[2]; returning to
                // position 0 resets it to null.
                if (position > 0) {
                    selectedTitle = nomineeTitles[position]
                } else {
                    selectedTitle = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //Relation Spinner
        val nomineeRelations = Constants.getFamilyRelationCodes()
        val adapter1: ArrayAdapter<KeyValueModel> = ArrayAdapter<KeyValueModel>(
            context!!,
            R.layout.spinner_item,
            nomineeRelations
        )
        adapter1.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnRelWithAccHol.adapter = adapter1
        // Same rule for the relation spinner and selectedRelation.
        binding!!.spnRelWithAccHol.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedRelation = nomineeRelations[position]
                } else {
                    selectedRelation = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        val nomineeTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString()
            }

            override fun afterTextChanged(editable: Editable?) {
                //ignore
            }
        }
        binding!!.edtNomineeName.addTextChangedListener(nomineeTextWatcher)

        // The address and guardian fields share one touch listener class and differ only by the
        // number given to it.
        binding!!.edtNomineeAdd.setOnTouchListener(NomineeTouchListener(0))

        binding!!.edtGuardNameAdd.setOnTouchListener(NomineeTouchListener(1))

        // These four views share LockerNominationClickListener with this fragment; each passes its
        // own code from 0 to 3.
        binding!!.tvNomineeDob.setOnClickListener(LockerNominationClickListener(this, 0))

        binding!!.tvSelecteRegNominee.setOnClickListener(LockerNominationClickListener(this, 1))

        binding!!.tvRemoveNominee.setOnClickListener(LockerNominationClickListener(this, 2))

        binding!!.btnSubmit.setOnClickListener(LockerNominationClickListener(this, 3))

        // Requires a LOCKER_INFO argument; without one, lockerInfo is null and this line throws.
        binding!!.edtAccountNumber.setText(lockerInfo!!.lockerAccountnumber)
        binding!!.edtLockerNo.setText(lockerInfo!!.lockerNumber)


        // viewNominationObject must hold valid JSON here, because the JSONObject constructor
        // throws on anything else and nothing catches it. optString yields "" for a missing key,
        // so an unmatched title or relation leaves that spinner where it was.
        if (flowIdentifier != null && flowIdentifier!!.equals("Edit", ignoreCase = false)) {
            val viewObject = JSONObject(viewNominationObject!!)
            val nomineetitles = Constants.getTitles()
            for (i in nomineetitles.indices) {
                if (nomineetitles[i].id == viewObject.optString("title")) {
                    binding!!.spnNominee.setSelection(i)
                    break
                }
            }
            val relationcodes = Constants.getFamilyRelationCodes()
            for (i in relationcodes.indices) {
                if (relationcodes[i].id == viewObject.optString("relation")) {
                    binding!!.spnRelWithAccHol.setSelection(i)
                    break
                }
            }
            binding!!.edtNomineeName.setText(viewObject.optString("name"))
            viewObject.optString("name")

            binding!!.edtNomineeAdd.setText(viewObject.optString("address"))

            binding!!.tvNomineeDob.setText(viewObject.optString("dob"))
            // The age is derived from the "dob" value in dd/MM/yyyy format. The !! below throws if
            // getAgeInYears returns null.
            nomineeAge = Utilities.getAgeInYears(viewObject.optString("dob"), "dd/MM/yyyy")

            // The guardian text is set here and set again in the branch below: it keeps the same
            // text when the age is under 17 and is cleared otherwise. For example, a DOB giving
            // age 10 shows the guardian field with gurdianNameAddress.
            binding!!.edtGuardNameAdd.setText(viewObject.optString("gurdianNameAddress"))


            if (nomineeAge!! < 17) {
                binding!!.tvGuardDetailLabl.visibility = View.VISIBLE
                binding!!.tvGuadNamAddLabl.visibility = View.VISIBLE
                binding!!.edtGuardNameAdd.visibility = View.VISIBLE
                binding!!.edtGuardNameAdd.setText(viewObject.optString("gurdianNameAddress"))
            } else {
                binding!!.tvGuardDetailLabl.visibility = View.GONE
                binding!!.tvGuadNamAddLabl.visibility = View.GONE
                binding!!.edtGuardNameAdd.visibility = View.GONE
                binding!!.edtGuardNameAdd.setText("")
            }
        }

        return binding!!.root
    }

    /**
     * Points both dialog callbacks at this fragment and reads the arguments. Without arguments,
     * lockerInfo stays null and onCreateView fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogCallback = this
        successDialogCallback = this
        if (arguments != null) {
            lockerInfo = arguments!!.getParcelable("LOCKER_INFO")
            flowIdentifier = arguments!!.getString("flowIdentifier")
            viewNominationObject = arguments!!.getString("View_Nomination_Object")
        }

    }

    /**
     * Only CloseScreen goes back. A null tag throws on the !!.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!!.equals(Constants.ErrorDialogTag.CloseScreen)) {
            activity!!.onBackPressed()
        }
    }

    /**
     * Unwraps a "data" object when present, clears the form, and then splits on status "00". Both
     * branches dispatch on the current request's tag, compared without case.
     */
    override fun onResponse(o: JSONObject?) {
        try {

            var response = o

            // For {"data":{"status":"00"}} the inner object is used; a reply without "data" is
            // read as it stands.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            resetForm()

            if (response!!.has("status") && response.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("FetchNomineeDetails", ignoreCase = true)
                ) {
                    handleFetchNomineeDetails(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("GetNominees", ignoreCase = true)
                ) {
                    // Only a "nomineedetails" array opens the dialog; a success without it shows
                    // nothing.
                    if (response.has("responseParameter")) {
                        val responseParam = response.getJSONObject("responseParameter")
                        if (responseParam.has("nomineedetails")) {
                            nomineeList = java.util.ArrayList()
                            val jArr = responseParam.getJSONArray("nomineedetails")
                            nomineeList = Gson().fromJson<ArrayList<ManageNomineeListModel>>(
                                jArr.toString(),
                                object : TypeToken<ArrayList<ManageNomineeListModel>>() {
                                }.type
                            ) as java.util.ArrayList<ManageNomineeListModel>
                            showCustomAddNominationDialog(activity, nomineeList!!)
                        }
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("NomineeFacilityService", ignoreCase = true)
                ) {
                    showSuccessDialog(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("AddModifyNomination", ignoreCase = true)
                ) {
                    showSuccessDialog(response)
                }
            } else {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("FetchNomineeDetails", ignoreCase = true)
                ) {
                    // For FetchNomineeDetails, response codes "666" and "995" show nothing. Any
                    // other code gets a CloseScreen dialog with the reply's "msg".
                    if (response.optString("responseCode", "") == "666" || response.optString(
                            "responseCode",
                            ""
                        ) == "995"
                    ) {

                    } else {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            response.optString(
                                "msg",
                                getString(R.string.something_went_wrong)
                            ),
                            Constants.ErrorDialogTag.CloseScreen,
                            "OK",
                            "",

                        )
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("AddModifyNomination", ignoreCase = true)
                ) {
                    // When "msg" is absent, a generic message is shown instead.
                    Utilities.showMessage(
                        activity,
                        response.optString("msg", getString(R.string.something_went_wrong))
                    )
                } else {
                    // Failures of any other request get a CommonError dialog, which neither click
                    // handler acts on.
                    Utilities.showErrorDialog(
                        activity!!,
                        errorDialogCallback!!,
                        response.optString(
                            "msg",
                            getString(R.string.something_went_wrong)
                        ),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        "",

                    )
                }

            }
        } catch (e: Exception) {
            // Any exception above is reported and swallowed, so a malformed reply shows no dialog
            // and leaves the form as resetForm left it.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
