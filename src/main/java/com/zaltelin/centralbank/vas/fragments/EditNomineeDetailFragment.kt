/*
 * Shows an editable form for an already registered nominee, pre-fills it from a parcelable
 * argument, and sends an update request through Volley when a dialog tagged UpdateNominee reports
 * its negative button. The fragment is its own Volley listener and dialog callback, so network
 * results and dialog clicks all come back into this class. onCreate must read the argument before
 * onCreateView uses it to pre-fill fields and preselect spinners. The spinner listeners keep
 * selectedTitle and selectedRelation current, and onNegativeClick reads those fields, the date
 * field and the text boxes to build the request.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentEditNomineeDetailBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import app.ui.EditNomineeClickListener
import app.ui.NomineeTouchListener
import app.ui.requireActionBar
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Passing this as the Volley listener and as the dialog callback routes every response, error and
 * dialog click back into the overrides below.
 */
class EditNomineeDetailFragment : Fragment(), Response.Listener<JSONObject?>,
    Response.ErrorListener, SuccessDialogCallBack,
    CustomDialogClick {
    var binding: FragmentEditNomineeDetailBinding? = null
    /**
     * Null while the spinner sits at position 0. onNegativeClick unwraps its id with !!, so a
     * title must be selected before submitting.
     */
    var selectedTitle: KeyValueModel? = null
    var selectedRelation: KeyValueModel? = null
    /**
     * Set from the argument's DOB during pre-fill and sent unchanged as the date by
     * onNegativeClick; it must be non-null there.
     */
    var nomineeDob: String? = null
    var nomineeDetails: RegisteredNomineeDetailsResponseModel?=null
    /**
     * Both of these point at this same instance once onCreate runs; error dialogs receive
     * dialogFragment and the success dialog receives callbackFragment.
     */
    var dialogFragment: EditNomineeDetailFragment? = null
    var callbackFragment: EditNomineeDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogFragment = this
        callbackFragment = this

        // Read in onCreate so it is ready before onCreateView pre-fills. If the argument is
        // missing, the form starts empty and the rrn unwrap in onNegativeClick throws.
        nomineeDetails=arguments?.getParcelable("RegisteredNomineeDetailsResponseModel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
// Inflate the layout for this fragment
        binding = FragmentEditNomineeDetailBinding.inflate(inflater, container, false)
        // The cast assumes the host is an AppCompatActivity and throws ClassCastException
        // otherwise.
        val activity = getActivity()

        (activity as AppCompatActivity).run {
            // The toolbar inside this fragment's own layout becomes the activity's action bar,
            // with an up arrow and the nomination title.
            setSupportActionBar(binding!!.root.findViewById(R.id.toolbar));
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            requireActionBar().setTitle(this@EditNomineeDetailFragment.resources.getString(R.string.str_nomination))
        }
        nomineeDetails?.let {
            binding!!.edtNomineeName.setText(it.nomineeName)
            binding!!.edtNomineeAdd.setText(it.nomineeAddress)
            binding!!.edtGuardNameAdd.setText(it.gurdianNameAndAddress)
            binding!!.tvNomineeDob.setText(it.nomineeDOB)
            nomineeDob=it.nomineeDOB
        }

        // Position 0 of this list counts as "nothing chosen", because the listener below only
        // stores positions above 0.
        val titles: List<KeyValueModel> = Constants.getTitles()
        val dataAdapter = ArrayAdapter(
           context!!,
            R.layout.spinner_item, titles
        )
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNomineeTitle.adapter = dataAdapter
        binding!!.spnNomineeTitle.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, position 0 clears selectedTitle to null, while position 2 stores
                // titles[2].
                if(position>0){
                    selectedTitle=titles[position]
                }else
                    selectedTitle=null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // The stored title is matched against each entry's id, and the first match is selected. If
        // nothing matches, the spinner stays where it was. setSelection makes the spinner fire
        // onItemSelected, and that callback is what fills selectedTitle. A match at index 0 still
        // leaves selectedTitle null.
        nomineeDetails?.let {
            if(!it.nomineeTitle.isNullOrEmpty())
            for(index in 0 until titles.size){
               if(titles[index].id==nomineeDetails!!.nomineeTitle){
                   binding!!.spnNomineeTitle.setSelection(index)
                   break
               }
           }
        }


        val familyRelationCodes: List<KeyValueModel> = Constants.getFamilyRelationCodes()
        val familyRelationCodeDataAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item, familyRelationCodes
        )
        familyRelationCodeDataAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnRelWithAccHol.adapter = familyRelationCodeDataAdapter
        binding!!.spnRelWithAccHol.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(position>0){
                    selectedRelation=familyRelationCodes[position]
                }else
                    selectedRelation=null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // Uses the same id matching for the relation code, so selectedRelation gets its value
        // through the spinner's listener rather than being assigned here.
        nomineeDetails?.let {
            if(!it.nomineeRelationCode.isNullOrEmpty())
            for(index in 0 until familyRelationCodes.size){
                if(familyRelationCodes[index].id==nomineeDetails!!.nomineeRelationCode){
                    binding!!.spnRelWithAccHol.setSelection(index)
                    break
                }
            }
        }

        binding!!.edtNomineeAdd.setOnTouchListener(
            NomineeTouchListener(
                6
            )
        )

        binding!!.edtGuardNameAdd.setOnTouchListener(
            NomineeTouchListener(
                7
            )
        )

        // Clicks on the date view and on the submit button are handled outside this class, and
        // each handler is given this fragment.
        binding!!.tvNomineeDob.setOnClickListener(
            EditNomineeClickListener(
                this,
                0
            )
        )
        binding!!.btnSubmit.setOnClickListener(
            EditNomineeClickListener(
                this,
                1
            )
        )


       return  binding!!.root
    }

    /**
     * A status of "00" only shows the success dialog when the current request's tag contains
     * UpdateNominee. In that case nothing else is shown. Any other status shows the server's msg,
     * or a generic error dialog if there is no msg.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (response!!.has("status") && response.getString("status") == "00") {
                // currentRequest is shared state on the queue. Its tag is the "UpdateNominee"
                // string passed to sendRequest in onNegativeClick, and the match ignores case.
                val currentUrl = VolleyRequestQueue.currentRequest!!
                if (currentUrl.tag.toString().contains("UpdateNominee", ignoreCase = true)) {
                    Utilities.showSuccessDialog(
                        activity!!, callbackFragment!!,
                        response.getString("msg"), "OK"
                    )
                }
            } else if (response.has("msg")) {
                Utilities.showErrorDialog(
                    activity!!, dialogFragment!!,
                    response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
            } else {
                Utilities.showErrorDialog(
                    activity!!, dialogFragment!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception is reported here and not rethrown, including the one from a null
            // response. No dialog appears in that case.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "APP")
        }
    }


    /**
     * Transport or HTTP failures only show a snackbar, filled with the current time in dd-MM-yyyy
     * HH:mm:ss format. No dialog or retry is offered.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Only the NetworkError tag acts here. Its positive button, labelled "Retry" in
     * onNegativeClick, closes the whole activity. A CommonError positive click does nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * Only the UpdateNominee tag starts a submission. Every other tag, including NetworkError's
     * "Cancel", is ignored.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        when (tag) {
            Constants.ErrorDialogTag.UpdateNominee -> {
                getActivity()?.let { fragmentActivity ->
                    val invoker: VASInnerJson = VASInnerJson(
                        fragmentActivity,
                        BaseRequest.SubAction.UpdateNominees,
                        BaseRequest.Action.UpdateNominees
                    )
                    // Each !! in this block throws if its value is missing. The rrn, a chosen
                    // title, a chosen relation and a date must all exist before the request is
                    // built.
                    val rrn = nomineeDetails?.rrn!!
                    val title = selectedTitle?.id!!
                    // Text fields are read through getTrimmedText, so leading and trailing spaces
                    // are not sent.
                    val nomineeName: String = UiHelpers.getTrimmedText(binding!!.edtNomineeName)
                    val relationCode = selectedRelation?.id!!
                    val nomineeAdd: String = UiHelpers.getTrimmedText(binding!!.edtNomineeAdd)
                    val nomineeDob = this.nomineeDob!!
                    val guardNameAddress: String = UiHelpers.getTrimmedText(binding!!.edtGuardNameAdd)
                    val request: JSONObject? = invoker.baseJson
                    invoker.createRequestParamsForUpdateNominee(
                       rrn, title, nomineeName, relationCode, nomineeAdd, nomineeDob,
                        guardNameAddress
                    )
                    // When baseJson is null, nothing is sent and no message is shown.
                    if (request != null) {
                        val message = getString(R.string.please_wait)
                        // When offline, a NetworkError dialog is shown instead of sending, and its
                        // "Retry" leads to onPositiveClick.
                        if (Utilities.isNetworkAvailable(fragmentActivity)) {
                            val requestQueue = VolleyRequestQueue.getInstance(fragmentActivity)
                            // If the queue instance is null, the safe call skips sending without
                            // any message. This fragment is passed twice, once as the response
                            // listener and once as the error listener.
                            requestQueue?.sendRequest(
                                fragmentActivity,
                                binding!!.root,
                                this,
                                this,
                                "UpdateNominee",
                                message,
                                request
                            )
                        } else {
                            Utilities.showErrorDialog(
                                context!!,
                                dialogFragment!!,
                                resources.getString(R.string.str_connection_failed),
                                Constants.ErrorDialogTag.NetworkError,
                                "Retry", "Cancel"
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * getActivity()!! throws if the fragment is already detached when the dialog closes.
     */
    override fun onDialogDismissed() {
        val activity = getActivity()!!
        // Throws if the view has already been destroyed, so the screen is left only while the
        // layout exists; back is the nominee's details screen.
        binding!!
        activity.onBackPressed()
    }

}
