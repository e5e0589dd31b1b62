package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import app.ui.ViewInflater

/**
 * Fragment that lets users set and update card limits (ECOM/MOTO) for virtual debit cards.
 * Includes UI logic for seekbar-edittext sync, lock toggling, and volley-based submission.
 *
 * @constructor Creates an instance of ManageVirtualDebitCardLimit.
 */
class ManageVirtualDebitCardLimit : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {

    /** Root view of the fragment. */
    var rootView: View? = null

    /** Callback reference for handling dialog and response clicks. */
    var callbackFragment: ManageVirtualDebitCardLimit? = null

    /** Edittext for setting ECOM limit. */
    lateinit var edtEComLimit: EditText

    /** Edittext for setting MOTO limit. */
    lateinit var edtMotoLimit: EditText

    /** Seekbar for ECOM limit adjustment. */
    lateinit var eComSeekbar: SeekBar

    /** Layout container for MOTO limit fields. */
    lateinit var clMoto: ConstraintLayout

    /** Seekbar for MOTO limit adjustment. */
    lateinit var motoSeekbar: SeekBar

    /** Switch toggle for ECOM limit lock. */
    lateinit var eComSwitch: SwitchCompat

    /** Switch toggle for MOTO limit lock. */
    lateinit var motoSwitch: SwitchCompat

    /** Text view showing MOTO max reference. */
    lateinit var tvMotoMax: TextView

    /** Text view showing ECOM max reference. */
    lateinit var tvEComMax: TextView

    /** Toolbar shown at the top of the fragment. */
    var toolbar: Toolbar? = null

    // The same views under their layout ids, as the screen's listeners and runnables read them.
    val edt_ecom: EditText get() = edtEComLimit
    val edt_moto: EditText get() = edtMotoLimit
    val seekbar_ecom: SeekBar get() = eComSeekbar
    val seekbar_moto: SeekBar get() = motoSeekbar
    val switchEcom: SwitchCompat get() = eComSwitch
    val switchMoto: SwitchCompat get() = motoSwitch
    val cl_Moto: ConstraintLayout get() = clMoto
    val tv_ecom_max_val: TextView get() = tvEComMax
    val tv_moto_max_val: TextView get() = tvMotoMax

    /** Card model containing card details such as the card number. */
    var cardModel: CardModel? = null

    /**
     * Handles volley network errors and displays a generic error dialog.
     *
     * @param error The VolleyError triggered during the request.
     */
    override fun onErrorResponse(error: VolleyError?) {
        // The message embeds the current time, formatted as dd-MM-yyyy HH:mm:ss. The NetworkError
        // tag sends Cancel to onNegativeClick, but only an "OK" button is given here.
        Utilities.showErrorDialog(
            activity!!,
            callbackFragment!!,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError, "OK", ""
        )
    }

    companion object {
        /**
         * Index passed to the shared listener and runnable helpers.
         */
        const val DEFAULT_INT = 0
        /**
         * Builds the card lock/unlock state code for ECOM and MOTO.
         *
         * @param edtEComLimit EditText for ECOM.
         * @param edtMotoLimit EditText for MOTO.
         * @return Encoded state code string.
         */
        fun buildStateCode(edtEComLimit: EditText, edtMotoLimit: EditText): String {
            // The segments follow whether each EditText is enabled, not the switch state: ECOM
            // picks E1 or E0, MOTO picks M1 or M0, and "C0P0F0" and "W0" are always sent as they
            // are.
            var stateCode = if (edtEComLimit.isEnabled) "C0P0F0E1" else "C0P0F0E0"
            stateCode = ViewInflater.concatStrings(stateCode, "W0")
            stateCode = if (edtMotoLimit.isEnabled)
                ViewInflater.concatStrings(stateCode, "M1")
            else
                ViewInflater.concatStrings(stateCode, "M0")
            return stateCode
        }

    }

    /**
     * Applies disabled state styling to a given edittext and seekbar.
     *
     * @param edt The EditText to disable.
     * @param seekBar The SeekBar to disable.
     */
    fun disableInput(edt: EditText, seekBar: SeekBar) {
        // Greys out the field and seekbar to match the disabled state. The EditText itself stays
        // enabled here, and buildStateCode reads isEnabled.
        edt.background = ContextCompat.getDrawable(requireContext(), R.drawable.disable_button_background)
        edt.setTextColor(ContextCompat.getColor(requireContext(), R.color.Gray))
        seekBar.isEnabled = false
        seekBar.progressDrawable?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
                PorterDuff.Mode.SRC_IN
            )
        )
        seekBar.thumb?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    /**
     * Applies enabled state styling to a given edittext and seekbar.
     *
     * @param edt The EditText to enable.
     * @param seekBar The SeekBar to enable.
     */
    fun enableInput(edt: EditText, seekBar: SeekBar) {
        // Restores the primary-colour styling used for an editable limit.
        edt.background = ContextCompat.getDrawable(requireContext(), R.drawable.red_strock_curve)
        edt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        seekBar.isEnabled = true
        seekBar.progressDrawable?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        )
        seekBar.thumb?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    /**
     * Prepares UI elements and sets listeners for seekbars and switches.
     *
     * @param spinner Spinner used during UI setup.
     */
    fun setupViews(spinner: Spinner) {
        // The casts throw if the fragment has no view, so this is only valid between onViewCreated
        // and view destruction. edt_ecom and edt_moto are the same views held in edtEComLimit and
        // edtMotoLimit.
        val edtECom = view?.findViewById<EditText>(R.id.edt_ecom) as EditText
        val edtMoto = view?.findViewById<EditText>(R.id.edt_moto) as EditText
        eComSeekbar = view?.findViewById<SeekBar>(R.id.seekbar_ecom) as SeekBar
        motoSeekbar = view?.findViewById<SeekBar>(R.id.seekbar_moto) as SeekBar
        eComSwitch = view?.findViewById<SwitchCompat>(R.id.lockSwitchEcom) as SwitchCompat
        motoSwitch = view?.findViewById<SwitchCompat>(R.id.lockSwitchMoto) as SwitchCompat
        val clEcom = view?.findViewById<ConstraintLayout>(R.id.cl_Ecom) as ConstraintLayout
        clMoto = view?.findViewById<ConstraintLayout>(R.id.cl_Moto) as ConstraintLayout

        edtEComLimit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty text is mapped to "0" so toInt() does not throw when the field is cleared.
                // Non-digit text, or a number outside Int range, would still throw here.
                val input = if (s.toString() == "") "0" else s.toString()
                // SeekBar clamps progress to its own range, so typing a value above its max moves
                // the thumb to max while the text keeps the typed value.
                eComSeekbar.progress = input.toInt()
            }
        })

        eComSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Text is updated only when the drag ends, not on every progress step. The setText
            // triggers afterTextChanged, which writes the same progress back; onProgressChanged is
            // empty, so there is no loop.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                edtEComLimit.setText(seekBar.progress.toString())
            }
        })

        edtMotoLimit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                val input = if (s.toString() == "") "0" else s.toString()
                motoSeekbar.progress = input.toInt()
            }
        })

        motoSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                edtMotoLimit.setText(seekBar.progress.toString())
            }
        })

        eComSwitch.setOnCheckedChangeListener(CardLimitSwitchListener(edtECom, spinner, this ))

        motoSwitch.setOnCheckedChangeListener (CardLimitSwitchListener( this,edtMoto, spinner))

        // Handler() binds to the calling thread's looper, here the main thread. The runnable runs
        // about 100 ms later, after the listeners above are in place.
        Handler().postDelayed(DispatchRunnable(spinner, this, edtECom, edtMoto, DEFAULT_INT), 100)


    }

    /**
     * Submits card limit update request via volley.
     *
     * @param edtEComLimit EditText for ECOM limit.
     * @param edtMotoLimit EditText for MOTO limit.
     * @param cardMode Card mode sent in the request.
     * @param stateCode State code to send in the request.
     */
    fun submitLimit(
        edtEComLimit: EditText,
        edtMotoLimit: EditText,
        cardMode: String,
        stateCode: String
    ) {
        val hostActivity = activity
        val cardServicesInnerJson = CardServicesInnerJson(
            activity!!,
            BaseRequest.SubAction.SetCCLimitService,
            BaseRequest.Action.SetCCLimitService
        )

        // The three "0" values are sent fixed. The ECOM and MOTO limits are passed as raw field
        // text, with no parsing or range check here.
        val data = cardServicesInnerJson.buildCardLimitsRequest(
            cardModel!!.card_number,
            "0",
            "0",
            "0",
            edtEComLimit.text.toString(),
            edtMotoLimit.text.toString(),
            cardMode,
            cardModel!!,
            stateCode
        )

        val message = getString(R.string.please_wait)

        // Offline, no request is sent. The dialog is tagged NetworkError, so Cancel leads to
        // onNegativeClick and goes back, and Retry leads to onPositiveClick.
        if (Utilities.isNetworkAvailable(hostActivity!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(hostActivity)
            volleyRequestQueue?.sendRequest(
                activity, rootView!!, this, this,
                "SetCCLimitService",
                message, data
            )
        } else
            Utilities.showErrorDialog(
                context!!,
                callbackFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry" , "Cancel"
            )

    }

    /**
     * Handles dialog button click events.
     * Resets the MOTO switch.
     *
     * @param tag Tag indicating the type of dialog.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        // Runs for every tag, including network and common errors, and always unchecks the MOTO
        // switch.
        motoSwitch.isChecked = false
    }

    /**
     * Called when a dialog is dismissed.
     */
    override fun onDialogDismissed() {
        // Throws if the fragment is no longer attached to an activity.
        val hostActivity = activity!!
        rootView!!
        Utilities.handleDialogDismiss(hostActivity, "")
    }

    /**
     * Inflates the layout for this fragment and sets up the root view and callback.
     *
     * @param inflater The LayoutInflater object used to inflate views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the state of the fragment if restored.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.virtual_card_limit, container, false)
        // Set before any dialog can be shown. The error dialogs dereference callbackFragment with
        // !! and would throw if it were null.
        callbackFragment = this

        return rootView
    }

    /**
     * Called after the view is created. Initializes UI components,
     * reads the card model from fragment arguments, sets up the toolbar
     * and listeners for EditText inputs, action buttons and the spinner.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState Bundle containing the state of the fragment if restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        val view_spinner = view.findViewById<Spinner>(R.id.spnTxnType)
        val cancelBtn = view.findViewById<Button>(R.id.cancel_button)
        val confirmBtn = view.findViewById<Button>(R.id.confirmBTN)
        edtEComLimit = view.findViewById<EditText>(R.id.edt_ecom)
        edtMotoLimit = view.findViewById<EditText>(R.id.edt_moto)
        tvMotoMax = view.findViewById<TextView>(R.id.tv_moto_max_val)
        tvEComMax = view.findViewById<TextView>(R.id.tv_ecom_max_val)
        val tvErrorMsg = view.findViewById<TextView>(R.id.tv_error_msg)
        // The card is read from the "cardModel" argument. If it is missing, submitLimit throws at
        // cardModel!!.
        cardModel = arguments?.getParcelable<CardModel>("cardModel")

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setTitle(
            resources.getString(
                R.string.str_set_card_limit
            )
        )
        toolbar!!.setElevation(0f)

        edtEComLimit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit to either limit clears the previous validation message.
                tvErrorMsg.text = ""
            }
        })

        edtMotoLimit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvErrorMsg.text = ""
            }
        })
        cancelBtn.setOnClickListener (ViewClickListener(this, DEFAULT_INT))

        confirmBtn.setOnClickListener(DialogActionClickListener(tvErrorMsg, this, DEFAULT_INT,view_spinner))

        view_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // setupViews runs again on every spinner selection, including the one the Spinner
                // reports after it is first laid out. Each run adds fresh text watchers and
                // replaces the seekbar and switch listeners.
                setupViews(view_spinner)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Must run after edtEComLimit and edtMotoLimit are assigned above, because setupViews
        // reads both lateinit fields and would throw if they were unset.
        setupViews(view_spinner)

    }

    /**
     * Handles negative button clicks in dialog boxes.
     * Navigates back for failed card list, network and common error dialogs.
     *
     * @param tag Tag identifying the dialog trigger.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // A null tag throws here. Tags not listed keep the user on this screen.
        if (tag!! == Constants.ErrorDialogTag.FailedToFetchVirtualCardList
            || tag == Constants.ErrorDialogTag.NetworkError
            || tag == Constants.ErrorDialogTag.CommonError
        ) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Handles API responses and shows the result message of the
     * set-limit request, or an error dialog when the status is not "00".
     *
     * @param response JSON response from the server.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // Some responses wrap the payload in "data". After this step both shapes are read the
            // same way.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response!!.has("status") && response.getString("status") == "00") {
                val activity = VolleyRequestQueue.currentRequest

                when {
                    // Only a current request whose name contains "SetCCLimitService", ignoring
                    // case, shows the success dialog. Any other request with status "00" shows
                    // nothing.
                    activity!!.tag.toString().contains("SetCCLimitService", true) -> {
                        val msg = response.getString("msg")
                        Utilities.showSuccessDialog(
                            context!!, object :
                                SuccessDialogCallBack {
                                override fun onDialogDismissed() {
                                }
                            },
                            msg, getString(R.string.btn_ok)
                        )
                    }
                }

            } else {
                // A missing "msg" falls back to the local text. The CommonError tag makes Cancel
                // navigate back.
                Utilities.showErrorDialog(
                    activity!!, callbackFragment!!,
                    response.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }

        } catch (ex: Exception) {
            // Any exception, including a null response or a missing "msg" on success, is reported
            // here and no dialog is shown.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }
}
