/*
 * Shows a term-deposit nominee form that is prefilled from a TDAccountOpeningRequestModel passed
 * in the fragment arguments under "model", and handles the server reply that lists registered
 * nominees. onCreateView inflates the binding, sets up the toolbar, reads the argument, calls
 * populateNomineeFields, then attaches touch and click listeners that are each built with an
 * integer code. onResponse turns a successful "GetNominees" reply into nomineeList and opens
 * showNomineeListDialog, whose adapter callback records selectedNominee. The fragment is also the
 * Volley success and error listener and the callback for the error dialogs it raises, and it needs
 * hostFragment set in onCreate before any error dialog is shown.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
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
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentOpenTermDepositNomineeBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.hamburgernavigation.model.TDAccountOpeningRequestModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel

import app.ui.ActionClickListener
import app.ui.DialogDismissClickListener
import app.ui.NomineeClickListener2
import app.ui.NomineeTouchListener
import app.ui.requireActionBar

import unnamed.UiHelpers

import org.json.JSONObject

/**
 * Acts as its own Volley Response.Listener and ErrorListener, and as the SuccessDialogCallBack and
 * CustomDialogClick passed to the error dialogs it opens.
 */
class OpenTermDepositNomineeFragment : Fragment(),
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject?>, CustomDialogClick {

    /**
     * Assigned only in onCreateView. onErrorResponse and populateNomineeFields read it, so either
     * one throws UninitializedPropertyAccessException if it runs before the view is created.
     */
    lateinit var viewBinding: FragmentOpenTermDepositNomineeBinding
    /**
     * Set to this in onCreate. onResponse passes it, non-null asserted, as the callback target of
     * its error dialogs.
     */
    var hostFragment: OpenTermDepositNomineeFragment? = null
    /**
     * Stays null until a successful GetNominees reply that contains a nomineedetails array.
     */
    var nomineeList: ArrayList<ManageNomineeListModel>? = null

    /**
     * Written only by the relation spinner listener. It is null while position 0 is selected.
     */
    var selectedRelation: KeyValueModel? = null
    var selectedTitle: KeyValueModel? = null
    /**
     * Stays null unless populateNomineeFields finds a model, and then becomes true or false to
     * match minorFlag.
     */
    var isMinor: Boolean? = null
    var nomineeModel: TDAccountOpeningRequestModel? = null
    /**
     * This field and nomineeAge are filled only on the minor branch of populateNomineeFields.
     * Otherwise they keep "" and null.
     */
    var nomineeDObText = ""
    var nomineeAge: Int? = null
    /**
     * Written by the nominee dialog's adapter callback, as the first entry in the list that is
     * flagged isselected.
     */
    var selectedNominee: ManageNomineeListModel? = null
    /**
     * Any Volley failure gives the same snackbar text, with the current time formatted as
     * dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            viewBinding.root, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Works in two phases. If nomineeModel exists, it copies the model into the form and locks
     * those fields. In every case it then builds the title and relation spinners and, when the
     * model has codes, preselects the matching entries.
     */
    fun populateNomineeFields() {
        nomineeModel?.let {
            viewBinding.btnRemoveNominee.visibility = View.VISIBLE
            viewBinding.etNomineeName.setText(nomineeModel!!.nomineeName)
            viewBinding.etNomineeAddress.setText(nomineeModel!!.nomineeAddress)
            // An empty minorFlag becomes "N" without checking the DOB. A non-empty flag is
            // recomputed from the DOB instead: a DOB that gives age 17 sets "Y", age 18 or more
            // sets "N", and an empty DOB sets "N" even when the flag was "Y" before.
            if (TextUtils.isEmpty(nomineeModel!!.minorFlag)) nomineeModel!!.minorFlag = "N"
            else {
                if (!TextUtils.isEmpty(nomineeModel!!.nomineeDob) && (Utilities.getAgeInYears(
                        nomineeModel!!.nomineeDob,
                        "dd/MM/yyyy"
                    ) < 18
                            )
                ) nomineeModel!!.minorFlag = "Y" else nomineeModel!!.minorFlag = "N"
            }
            // minorFlag cannot be null here, because both branches above assign it.
            if (nomineeModel!!.minorFlag!!.contains("Y")) {
                viewBinding.rgNomiMinor.onClick(viewBinding.rbNomiMinorYes)
                isMinor = true
                viewBinding.llGuardianDetails.visibility = View.VISIBLE
                viewBinding.etGuardianName.setText(nomineeModel!!.gurdianName)
                viewBinding.tvNomineeDob.text = nomineeModel!!.nomineeDob
                // The !! cannot fail on this branch, because "Y" is only assigned after the DOB
                // was checked to be non-empty.
                nomineeDObText = nomineeModel!!.nomineeDob!!
                nomineeAge = Utilities.getAgeInYears(nomineeDObText, "dd/MM/yyyy")
            } else {
                viewBinding.rgNomiMinor.onClick(viewBinding.rbNomiMinorNo)
                isMinor = false
                viewBinding.llGuardianDetails.visibility = View.GONE
                viewBinding.etGuardianName.setText("")
                viewBinding.tvNomineeDob.text = ""
            }
            // A nominee that was passed in is shown read-only. The spinners, name, DOB and minor
            // radio buttons are disabled, and the address and guardian fields lose touch focus and
            // are greyed.
            viewBinding.spNomineeTitle.setEnabled(false)
            viewBinding.spNomineeRelation.setEnabled(false)
            viewBinding.etNomineeName.isEnabled = false
            viewBinding.etNomineeAddress.isFocusableInTouchMode = false
            viewBinding.etNomineeAddress.clearFocus()
            viewBinding.etNomineeAddress.isCursorVisible = false
            viewBinding.etNomineeAddress.setTextColor(resources.getColor(R.color.color_gray))
            viewBinding.tvNomineeDob.isEnabled = false
            viewBinding.rbNomiMinorNo.isEnabled = false
            viewBinding.rbNomiMinorYes.isEnabled = false
            viewBinding.etGuardianName.isFocusableInTouchMode = false
            viewBinding.etGuardianName.clearFocus()
            viewBinding.etGuardianName.isCursorVisible = false
            viewBinding.etGuardianName.setTextColor(resources.getColor(R.color.color_gray))
        }
        // Index 0 of this list is treated as "nothing chosen" by the listener below.
        var titles = Constants.getTitles()

        // The !! throws if the fragment is not attached to a context when this runs.
        var adapter: ArrayAdapter<KeyValueModel> = context?.let {
            ArrayAdapter(it, R.layout.spinner_item, titles)
        }!!

        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        viewBinding.spNomineeTitle.setAdapter(adapter)
        viewBinding.spNomineeTitle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
            ) {
                // For example, position 2 stores titles[2], while position 0 clears selectedTitle
                // back to null.
                if (position > 0) {
                    selectedTitle = titles[position]
                } else {
                    selectedTitle = null
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
        // Looks for the entry whose id equals the model's title code and selects it. If no entry
        // matches, the spinner keeps its initial position.
        if (nomineeModel != null && !nomineeModel!!.nomineeTitle.isNullOrEmpty()) {
            for (i in 0 until titles.size) {
                if (titles[i].id == nomineeModel!!.nomineeTitle) {
                    viewBinding.spNomineeTitle.setSelection(i)
                    break
                }
            }
        }
        // The relation spinner follows the same pattern as the title spinner: position 0 means
        // nothing chosen, and the model's code is preselected by id.
        var relations = Constants.getFamilyRelationCodes()
        // Reuses the adapter variable, so the title spinner keeps its own adapter instance while
        // this one is new.
        adapter = context?.let {
            ArrayAdapter(it, R.layout.spinner_item, relations)
        }!!
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        viewBinding.spNomineeRelation.setAdapter(adapter)
        viewBinding.spNomineeRelation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
            ) {
                if (position > 0) {
                    selectedRelation = relations[position]
                } else {
                    selectedRelation = null
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
        // If no id matches nomineeRelation, the selection stays at its initial position and
        // selectedRelation is not set here.
        if (nomineeModel != null && !nomineeModel!!.nomineeRelation.isNullOrEmpty()) {
            for (i in 0 until relations.size) {
                if (relations[i].id == nomineeModel!!.nomineeRelation) {
                    viewBinding.spNomineeRelation.setSelection(i)
                    break
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the error dialogs in onResponse report back to this same instance.
        hostFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root view.
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_open_term_deposit_nominee, container, false
        )
        (activity as AppCompatActivity?)!!.setSupportActionBar(viewBinding.root?.findViewById<View?>(R.id.toolbar) as Toolbar?)
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // requireActionBar is called after setSupportActionBar, so the toolbar found in this
        // layout is the one that receives the title.
        requireActionBar(activity as AppCompatActivity).title =
            resources.getString(R.string.str_term_deposit_Nominee)
        // When the bundle lacks "model", getParcelable returns null, nomineeModel stays null and
        // the form starts empty and editable.
        if (arguments != null && !requireArguments().isEmpty) {
            nomineeModel = requireArguments().getParcelable<TDAccountOpeningRequestModel>("model")
        }
        // Must run after the binding is inflated and the argument is read, because it reads both.
        populateNomineeFields()

        // The address and guardian fields get touch listeners with codes 2 and 3. What each code
        // does is decided inside NomineeTouchListener.
        viewBinding.etNomineeAddress.setOnTouchListener(
            NomineeTouchListener(
                2
            )
        )

        viewBinding.etGuardianName.setOnTouchListener(
            NomineeTouchListener(
                3
            )
        )
        // Each control gets a NomineeClickListener2 holding this fragment and its own code, from 0
        // for minor-yes to 5 for next. The listener class acts on that code.
        viewBinding.rbNomiMinorYes.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                0
            )
        )
        viewBinding.rbNomiMinorNo.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                1
            )
        )
        viewBinding.tvNomineeDob.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                2
            )
        )
        viewBinding.btnSelectNominee.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                3
            )
        )
        viewBinding.btnRemoveNominee.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                4
            )
        )
        viewBinding.btnNext.setOnClickListener(
            NomineeClickListener2(
                this@OpenTermDepositNomineeFragment,
                5
            )
        )
        return viewBinding.root
    }

    /**
     * Builds a one-off dialog that lists the given nominees. Because it is made non-cancelable
     * below, only the close and select buttons' listeners can dismiss it.
     */
    fun showNomineeListDialog(
        activity: Activity,
        list: ArrayList<ManageNomineeListModel>,
    ) {
        val dialog = Dialog(activity)

        // The inflater and the RecyclerView helpers use the application instance from APP rather
        // than the activity argument.
        val inflater = APP.getInstanceOrThrow()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = RegisteredNomineeListDialogBinding.inflate(
            inflater
        )

        dialog.setContentView(binding.root)
        // A transparent window background with full width and wrap-content height lets the
        // layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.tvTitle.text = getString(R.string.str_registered_nominee)
        var linearLayoutManager = LinearLayoutManager(
            APP.getInstanceOrThrow(),
            RecyclerView.VERTICAL, false
        )
        var mAdapter = SelectNomineeAdapter(
            APP.getInstanceOrThrow(),
            list
        )
        binding.rvNominees.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    APP.getInstanceOrThrow(),
                    linearLayoutManager.orientation
                )
            )
            adapter = mAdapter
        }
        // On each selection change, selectedNominee is first reset to a new empty model and then
        // replaced by the first flagged entry. When nothing is flagged, it stays that empty model
        // rather than null. The updated list is then pushed back into the adapter.
        mAdapter.listener = object : SelectNomineeAdapter.AccountSelectListener {
            override fun onAccountsSelected(acclist: ArrayList<ManageNomineeListModel>) {
                selectedNominee = null
                selectedNominee = ManageNomineeListModel()
                for (account in acclist) {
                    if (account.isselected) {
                        selectedNominee = account
                        break
                    }
                }
                mAdapter.setAccounts(acclist)
            }
        }
        binding.btnClose.setOnClickListener(
            DialogDismissClickListener(
                dialog,
                9
            )
        )
        // The select button gets an ActionClickListener holding code 22, this fragment and the
        // dialog.
        binding.btnSelect.setOnClickListener(
            ActionClickListener(
                22,
                this@OpenTermDepositNomineeFragment,
                dialog
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A status of "00" counts as success. Any other reply shows its "msg" text, or a generic
     * message when there is none, in a CommonError dialog. Exceptions here, including a null
     * response or a detached activity hitting a !!, are caught and reported with the tag "CENT".
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (response!!.has("status")
                && response.getString("status") == "00"
            ) {
                // Responses are told apart by the current request tag. A successful response to
                // any request not tagged "GetNominees" (case-insensitive) is ignored.
                if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                        .contains("GetNominees", true)
                ) {
                    if (response.has("responseParameter")) {
                        val resp = response.getJSONObject("responseParameter")
                        // A successful GetNominees reply without responseParameter or
                        // nomineedetails opens no dialog and leaves nomineeList unchanged.
                        if (resp.has("nomineedetails")) {
                            nomineeList = ArrayList()
                            val orderListJsonArray = resp.getJSONArray("nomineedetails")
                            nomineeList = Gson().fromJson<ArrayList<ManageNomineeListModel>>(
                                orderListJsonArray.toString(),  //1st place (node) -> is from where we want to extract data
                                object : TypeToken<ArrayList<ManageNomineeListModel>>() {}.type //we need to make TypeToken of our ArrayList as this <<<List>>> format
                            )
                            // activity!! throws if the fragment has been detached by the time the
                            // reply arrives, and the catch below handles that.
                            showNomineeListDialog(
                                activity!!,
                                list = nomineeList!!
                            )
                        }
                    }
                }
            } else if (response.has("msg")) {

                // The dialog uses tag CommonError, which onPositiveClick ignores, so pressing OK
                // only closes it.
                Utilities.showErrorDialog(
                    activity!!,
                    hostFragment!!,
                    response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    hostFragment!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }

        } catch (e: Exception) {
            // Errors are reported rather than shown, so a parsing failure leaves the screen
            // unchanged.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Only a NetworkError tag closes the host activity. CommonError and a null tag do nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        when (tag) {
            Constants.ErrorDialogTag.NetworkError -> {
                activity!!.finish()
            }
            else -> {}
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * A dismissed success dialog sends the activity a back press, which leaves this screen.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }
}
