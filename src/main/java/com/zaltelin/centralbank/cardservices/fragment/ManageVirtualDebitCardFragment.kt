/*
 * Shows the user's virtual debit cards in a swipeable pager and drives the requests that manage
 * them. Every request goes through sendRequest with a text tag. onResponse picks its next step by
 * checking which tag the queue's current request carries. Revealing a card runs as a chain: a
 * successful ValidateTPIN asks for an OTP, the OTP dialog leads to OTPValidation, and its success
 * fetches CVV details into the card at cardIndex. Activation, deactivation and limit changes
 * reload the list. The reload rebuilds the pager and keeps the last cardIndex.
 */
package com.zaltelin.centralbank.cardservices.fragment

import app.ui.DialogActionClickListener2
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.adapter.VirtualDebitCardPagerAdapter
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentManageVirtualDebitCardBinding
import com.zaltelin.centralbank.registration.adapter.ZoomOutPageTransformer
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.CvvDialogClickListener
import app.ui.DispatchRunnable
import app.ui.ManageVirtualDebitCardClickListener
import app.ui.OtpDialogCloseListener
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

class ManageVirtualDebitCardFragment : Fragment(),
    SuccessDialogCallBack,
    Response.ErrorListener,
    Response.Listener<JSONObject>,
    CustomDialogClick {

    /**
     * Set in onCreateView and read with !! everywhere, so no method that touches it may run before
     * the view exists.
     */
    var binding: FragmentManageVirtualDebitCardBinding?= null
    /**
     * Set in onCreate and passed to every error dialog, so that dialog button clicks come back to
     * onPositiveClick and onNegativeClick.
     */
    var selfFragment: ManageVirtualDebitCardFragment?= null
    /**
     * Holds only the cards whose card_flag is not "0". Pager positions index straight into this
     * list.
     */
    var cardList: ArrayList<CardModel>?= null
    var selectedCard: CardModel? = null
    /**
     * Taken from the OTP generation response. It stays empty if the response has no "rrn".
     */
    var rrn: String?= null
    /**
     * Position of the card the user last toggled. CVV results and CVV-chain failures are written
     * to this entry, and a reload starts on this page.
     */
    var cardIndex = defaultCardIndex
    var pagerAdapter: VirtualDebitCardPagerAdapter? = null
    /**
     * Kept so that each reload can remove the previous listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The casts below require the host to be an AppCompatActivity, and the layout must contain
        // a Toolbar with id toolbar.
        binding=FragmentManageVirtualDebitCardBinding.inflate(inflater, container,false)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title=resources.getString(R.string.str_manage_virtual_debit_card)
        binding!!.tgleCardStatus.setOnClickListener(ManageVirtualDebitCardClickListener(this,ManageVirtualDebitCardClickListener.ClickType.VIRTUAL_CARD_STATUS_TOGGLE_CLICKED))
        binding!!.modifyLimit.setOnClickListener(ManageVirtualDebitCardClickListener(this,ManageVirtualDebitCardClickListener.ClickType.MODIFY_LIMIT_CLICKED))
        // Only starts the request. The pager is filled later, when onResponse hands the result to
        // handleCardList.
        loadCardList()
        return  binding!!.root
    }

    override fun onDialogDismissed() {
        Utilities.handleSuccessDismiss(activity!!,"")
    }

    /**
     * Any transport failure shows a timestamped error tagged NetworkError. Its negative button
     * closes the screen through onNegativeClick.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showErrorDialog(activity!!, selfFragment!!,
        resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
            ,Constants.ErrorDialogTag.NetworkError,"OK","")
    }

    /**
     * Positive clicks are ignored for every tag.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        when(tag){
            // For these two tags, dismissing the error leaves the screen, because there is nothing
            // usable to show.
            Constants.ErrorDialogTag.NetworkError,
            Constants.ErrorDialogTag.FailedToFetchVirtualCardList->{
                requireActivity().onBackPressed()
            }
            else -> {}
        }
    }

    override fun onResponse(response: JSONObject?) {
        // Some responses wrap their payload in "data". After this step, both "status" and
        // "responseParameter" are read from the inner object.
        var responseObject = response
        try {
            if (responseObject!!.has("data"))
                responseObject = responseObject.getJSONObject("data")


            // Status "00" means success. Routing uses a case-insensitive substring match on the
            // tag of VolleyRequestQueue.currentRequest as it stands when the response arrives.
            if (responseObject!!.has("status") && responseObject.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualDebitCardList", ignoreCase = true))
                    handleCardList(responseObject)
                else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OtpGenerationService", ignoreCase = true)) {
                    // Success of OTP generation leads to the OTP dialog, success of ValidateTPIN
                    // to a new OTP request, and success of OTPValidation to the CVV detail
                    // request.
                    showOtpDialog(responseObject)
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ValidateTPIN", ignoreCase = true)) {
                    requestOtp()
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OTPValidation", ignoreCase = true)) {
                    requestCardDetails()
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualCardActivationService", ignoreCase = true)) {
                    loadCardList()
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualCardDeActivationService", ignoreCase = true)) {
                    loadCardList()
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("SetCCLimitService", ignoreCase = true)) {
                    // After a limit change, the list is reloaded only once the success dialog is
                    // dismissed, so the new limits appear after the user acknowledges the change.
                    Utilities.showSuccessDialog(
                        requireContext(),
                        object : SuccessDialogCallBack{
                            override fun onDialogDismissed() {
                                loadCardList()
                            }
                        },
                        responseObject.getString("msg"),
                        getString(R.string.btn_ok),
                        )
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualCardCVVDetailsService", ignoreCase = true)) {
                    showCvvDetails(responseObject)
                }
            } else {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualDebitCardList", ignoreCase = true)) {
                    // A failed list load uses the FailedToFetchVirtualCardList tag, so dismissing
                    // the dialog also leaves the screen.
                    Utilities.showErrorDialog(activity!!, selfFragment!!,
                        responseObject?.optString("msg",resources.getString(R.string.something_went_wrong))
                        ,Constants.ErrorDialogTag.FailedToFetchVirtualCardList,"OK","")
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("VirtualCardCVVDetailsService", ignoreCase = true)
                    || VolleyRequestQueue.currentRequest!!.tag.toString().contains("ValidateTPIN", ignoreCase = true)
                    || VolleyRequestQueue.currentRequest!!.tag.toString().contains("OtpGenerationService", ignoreCase = true)
                    || VolleyRequestQueue.currentRequest!!.tag.toString().contains("OTPValidation", ignoreCase = true)
                ) {
                    // A failure anywhere in the reveal chain also clears showCvvDetails on the
                    // toggled card and redraws the pager, so the card goes back to its hidden
                    // state.
                    Utilities.showErrorDialog(activity!!, selfFragment!!,
                        responseObject?.optString("msg",resources.getString(R.string.something_went_wrong))
                        ,Constants.ErrorDialogTag.CommonError,"OK","")
                    cardList!![cardIndex].showCvvDetails = false
                    pagerAdapter?.notifyDataSetChanged()
                }else{
                    Utilities.showErrorDialog(activity!!, selfFragment!!,
                        responseObject?.optString("msg",resources.getString(R.string.something_went_wrong))
                        ,Constants.ErrorDialogTag.CommonError,"OK","")
                }
            }
        } catch (e: Exception) {
            // Any exception in this method is logged with no dialog, for example a missing
            // "status" read through getString or a null cardList. The response is then dropped.
            UiHelpers.logException(e, StringBuilder(""), "CENT")
        }
    }

    private fun loadCardList() {
        // The "VirtualDebitCardList" tag routes the answer to handleCardList. The activation,
        // deactivation and limit successes come back here too.
        val baseRequest=
            CardServicesInnerJson(
                requireActivity(),
                BaseRequest.SubAction.ListOfCardService,
                BaseRequest.Action.ListOfCardService,
            ).buildCardVerifyRequest()
        sendRequest(requireActivity(), baseRequest!!,getString(R.string.please_wait),"VirtualDebitCardList")
    }

    /**
     * Parses the list, rebuilds the pager, restores the selected card and syncs the toggle, limit
     * button and limit labels. Nothing happens if "responseParameter" is absent.
     */
    private fun handleCardList(responseObject: JSONObject){
        if(responseObject.has("responseParameter")){
            val responseParams= responseObject.getJSONObject("responseParameter")
            if(responseParams.has("cardList")){
                val cardArray= responseParams.getJSONArray("cardList")
                if(cardArray.length()>0){
                    cardList= ArrayList<CardModel>()
                    for(i in 0..<cardArray.length()){
                        val cardObject= cardArray.getJSONObject(i)
                        // Each card is parsed separately by a lenient Gson instance into
                        // CardModel.
                        val cardModel=
                            GsonBuilder().setLenient().create().fromJson(cardObject.toString(),CardModel::class.java)
                        // Cards with card_flag "0" are never shown. For example, flags
                        // ["1","0","2"] give a two-card pager.
                        if (cardModel.card_flag != "0"){
                            cardList!!.add(cardModel)
                        }
                    }
                }
            }

            // If no card is left after filtering, an error tagged FailedToFetchVirtualCardList is
            // shown and the pager is left as it was.
            if(cardList.isNullOrEmpty()){
                Utilities.showErrorDialog(activity!!, selfFragment!!,
                    resources.getString(R.string.str_virtual_debit_card_is_not_available)
                    ,Constants.ErrorDialogTag.FailedToFetchVirtualCardList,"OK","")
                return
            }

            // A new adapter is built on every load, so the toggle listener below must be set again
            // each time.
            pagerAdapter= VirtualDebitCardPagerAdapter(requireActivity(), cardList!!)
            binding!!.cardViewPager.adapter= pagerAdapter
            binding!!.cardViewPager.setPageTransformer(true, ZoomOutPageTransformer())
            binding!!.cardWormDotsIndicator.setViewPager(binding!!.cardViewPager)
            binding!!.cardViewPager.clipToPadding= false
            // With more than one card, 20 px of right padding, a 10 px margin and clipToPadding
            // false let the next card peek in at the edge.
            if (cardList!!.size>1) {
                binding!!.cardViewPager.setPadding(0,0,20,0)
                binding!!.cardViewPager.pageMargin= 10
            }

            // cardIndex survives reloads but may now be past the end. With cardIndex 2 and two
            // cards, selectedCard falls back to cardList[0].
            if (cardIndex<cardList!!.size)
                selectedCard= cardList!![cardIndex]
            else
                selectedCard= cardList!![0]

            updateStatusLabels()

            // Removing the old listener stops repeated reloads from stacking page callbacks.
            pageChangeListener?.let { binding!!.cardViewPager.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Swiping changes selectedCard but not cardIndex. cardIndex moves only when a
                    // card is toggled.
                    selectedCard= cardList!![position]
                    // A card counts as active when card_flag contains "1". Flag "1" enables the
                    // limit button in outline style, while flag "2" switches the toggle off and
                    // greys the button out.
                    if (selectedCard!=null && !selectedCard!!.card_flag.isNullOrEmpty() && selectedCard!!.card_flag.orEmpty().contains("1",true)){
                        binding!!.tgleCardStatus.setToggleState(true)
                        binding!!.modifyLimit.setEnabled(true)
                        binding!!.modifyLimit.setBackgroundResource(R.drawable.bg_btn_outline);
                        binding!!.modifyLimit.setTextColor(resources.getColor(R.color.white));
                    }else{
                        binding!!.tgleCardStatus.setToggleState(false)
                        binding!!.modifyLimit.setEnabled(false)
                        binding!!.modifyLimit.setBackgroundResource(R.drawable.btn_background_secondary_disabled);
                        binding!!.modifyLimit.setTextColor(resources.getColor(R.color.dark_grey));
                    }
                    binding!!.tvEd.text=selectedCard!!.domesticEcomFundTransferLimit
                    binding!!.tvEi.text=selectedCard!!.internationalEcomFundTransferLimit
                    binding!!.tvMotoD.text=selectedCard!!.domesticMOTOLimit
                    binding!!.tvMotoI.text=selectedCard!!.internationalMOTOLimit
                    // The status labels are restyled for each page, since every card has its own
                    // enable strings.
                    updateStatusLabels()
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                override fun onPageScrollStateChanged(state: Int) {}
            }
            binding!!.cardViewPager.addOnPageChangeListener(pageChangeListener!!)

            // Calling onPageSelected directly applies the toggle, button and labels to the shown
            // page without waiting for a page change.
            binding!!.cardViewPager.setCurrentItem(cardIndex)
            pageChangeListener!!.onPageSelected(binding!!.cardViewPager.currentItem)
            binding!!.tvEd.text=selectedCard!!.domesticEcomFundTransferLimit
            binding!!.tvEi.text=selectedCard!!.internationalEcomFundTransferLimit
            binding!!.tvMotoD.text=selectedCard!!.domesticMOTOLimit
            binding!!.tvMotoI.text=selectedCard!!.internationalMOTOLimit
            // Posts a DispatchRunnable of type ASK_TPIN to run 100 ms later, on a Handler bound to
            // the calling thread's looper.
            Handler().postDelayed((DispatchRunnable(this,DispatchRunnable.Type.ASK_TPIN)),100)

            // Hide and unhide toggles from the card pages reach onCardToggle through SetCardData3.
            pagerAdapter!!.toggleListener = SetCardData3(this)
        }
    }

    /**
     * Active labels get a white background and primary text. Inactive ones use the gray background
     * and Gray text colours, which are two separate resources.
     */
    private fun applyStatusStyle(textView: TextView, isActive: Boolean) {
        val context = requireContext()

        if (isActive) {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
            textView.setTextColor(ContextCompat.getColor(context, R.color.Gray))
        }
    }
    // Enable flags are read at fixed positions: an 'E' (e-commerce) or 'M' (MOTO) marker followed by '1' when enabled
    private fun updateStatusLabels() {
        // Both enable strings must be at least 9 characters, since index 8 is read; one without
        // characters 11-12 styles MOTO inactive.
        // For a string whose characters 7-8 are "E1" and 11-12 are "M0", e-commerce is styled
        // active and MOTO inactive.
        val domestic = selectedCard!!.domesticEnable!!
        var isActive  = domestic[7].equals('E', ignoreCase = true) &&
                domestic[8] == '1'
        applyStatusStyle(binding!!.tvEd, isActive)

        // The == true turns a missing character, where getOrNull returns null, into false.
        isActive = domestic.getOrNull(11)?.equals('M', ignoreCase = true) == true &&
                domestic.getOrNull(12) == '1'
        applyStatusStyle(binding!!.tvMotoD, isActive)

        // The international string is read at the same fixed positions as the domestic one.
        val international = selectedCard!!.internationalEnable!!
        isActive = international[7].equals('E', ignoreCase = true) &&
                international[8] == '1'
        applyStatusStyle(binding!!.tvEi, isActive)

        isActive = international.getOrNull(11)?.equals('M', ignoreCase = true) == true &&
                international.getOrNull(12) == '1'
        applyStatusStyle(binding!!.tvMotoI, isActive)
    }

    private fun showOtpDialog(responseObject: JSONObject?){
        // getJSONObject throws if "responseParameter" is missing. That exception is caught and
        // logged by onResponse, and no dialog is shown.
        rrn= responseObject!!.getJSONObject("responseParameter").optString("rrn")
        Utilities.showMessage(requireContext(),getString(R.string.str_otp_send_to_reg_mob_no))
        val context = requireContext()
        val validateText = getString(R.string.str_validate)
        val retryText = getString(R.string.btn_retry)
        val dialog = Dialog(context)
        // The cast requires the fragment's context to be an AppCompatActivity.
        val dialogView = (context as AppCompatActivity).layoutInflater.inflate(R.layout.oto_valdation, null)
        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout's btnRetry button is labelled Validate here, and btn_cancel is labelled
        // Retry.
        val validateButton = dialogView.findViewById<Button>(R.id.btnRetry)
        val retryButton = dialogView.findViewById<Button>(R.id.btn_cancel)
        val tpinText = dialogView.findViewById<EditText>(R.id.et_tpin)
        val closeIcon = dialogView.findViewById<View>(R.id.crossIM) as ImageView
        validateButton.text = validateText
        retryButton.text = retryText
        // The validate button gets the entered text field, this fragment and the dialog itself.
        validateButton.setOnClickListener(DialogActionClickListener2(tpinText, context!!, this, dialog, 0))
        // The retry button reports OTP_RETRY_CLICKED through the same click-listener class as the
        // screen's buttons.
        retryButton.setOnClickListener(ManageVirtualDebitCardClickListener(this, ManageVirtualDebitCardClickListener.ClickType.OTP_RETRY_CLICKED))
        closeIcon.setOnClickListener(OtpDialogCloseListener(dialog, this))
        dialog.setContentView(dialogView)
        // Not cancelable, so back presses and taps outside do not dismiss it. Only the dialog's
        // own controls can.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Stores the revealed CVV, expiry and full card number on the card at cardIndex, then redraws
     * the pager so that page shows them. Missing keys become empty strings through optString.
     */
    private fun showCvvDetails(responseObject: JSONObject?){
        if(responseObject!!.has("responseParameter")) {
            val responseParams= responseObject.getJSONObject("responseParameter")
            val cvv= responseParams.optString("cvv")
            val expDate= responseParams.optString("expydt")
            val cardNumber= responseParams.optString("cardnumber")
            cardList!![cardIndex].carCvv= cvv
            cardList!![cardIndex].cardExpDate= expDate
            cardList!![cardIndex].card_number= cardNumber
            cardList!![cardIndex].showCvvDetails= true
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Module "VirtualView" is sent with the request. The "OtpGenerationService" tag makes a
     * successful answer open the OTP dialog.
     */
    fun requestOtp(){
        val inputParams=
            RegistrationInnerJson(
                requireActivity(),
                BaseRequest.SubAction.OtpGenerationService,
                BaseRequest.Action.OtpGenerationService,
            ).buildModuleRequest("VirtualView")
        sendRequest(requireActivity(), inputParams!!,getString(R.string.please_wait),"OtpGenerationService")
    }

    private fun requestCardDetails(){
        // Uses the card on the current page. If selectedCard is null, accNum and cardNumber are
        // null, and org.json leaves those keys out.
        val cardNumber= selectedCard?.card_number
        val language= "en_US"
        val securityKey: String = DeviceInfo.getDeviceId(requireContext())
        val accountNo: String?= if (selectedCard!= null)  selectedCard!!.accountno else null
        val httpRequest= CardServicesInnerJson(
                requireActivity(), BaseRequest.SubAction.DisplayVirtualCard,
                BaseRequest.Action.DisplayVirtualCard).baseRequest
        val inputParams= JSONObject()
        try {
            // The mobile number and customer id are read from UserInfoData as decrypted strings
            // stored under these keys.
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("accNum", accountNo)
            inputParams.put("entityId", "CBI")
            inputParams.put("cardNumber", cardNumber)
            // The device id is sent twice: as the securityKey input and as the top-level "device"
            // field.
            inputParams.put("securityKey", securityKey)
            httpRequest!!.put("entityId", "CBI")
            httpRequest!!.put("language", language)
            httpRequest!!.put(
                "device", DeviceInfo.getDeviceId(
                    requireActivity()
                )
            )
            httpRequest!!.put("inputParam", inputParams)
        }catch ( error: JSONException){
            // A JSONException is reported but not rethrown. The request below is still sent with
            // whatever fields were added before the failure.
            UiHelpers.appendErrorAndReport(error, StringBuilder(""), "CENT")
        }

        sendRequest(requireActivity()!!, httpRequest!!,getString(R.string.please_wait),"VirtualCardCVVDetailsService")
    }

    /**
     * Sends nothing when offline, and instead shows a NetworkError dialog whose Cancel button
     * leaves the screen. binding!! means this may only be called after onCreateView.
     */
    fun sendRequest(context: Context, inputParams: JSONObject, loaderText: String?=null,requestTag: String? =null){
        if(Utilities.isNetworkAvailable(context)){
            // This fragment serves as both the success listener and the error listener, so every
            // reply goes through onResponse or onErrorResponse.
            VolleyRequestQueue.getInstance(context)?.addToRequestQueue(activity,binding!!.root,this,this,requestTag,loaderText,inputParams)
        }else
            Utilities.showErrorDialog(requireContext(), selfFragment!!,
                resources.getString(R.string.str_connection_failed)
                ,Constants.ErrorDialogTag.NetworkError,"Retry","Cancel")
    }
    companion object {
        /**
         * First page shown, and the card used for CVV results, before any card is toggled.
         */
        const val defaultCardIndex= 0
    }

    /** The pager's hide/unhide toggle of card [position]: showing its details asks for an OTP while the card is active. */
    fun onCardToggle(shouldShow: Boolean, position: Int) {
                    // Stored before anything else so that the CVV response and any chain failure
                    // update this card.
                    cardIndex= position
                    if (shouldShow){
                        // Whether the card is active is read from the toggle switch, not from
                        // card_flag. Hiding a card (shouldShow false) sends no request and changes
                        // nothing here.
                        if (binding!!.tgleCardStatus.isSwitchON)
                            requestOtp()
                        else
                            Utilities.showErrorDialog(activity!!, selfFragment!!,
                                resources.getString(R.string.str_card_is_deactivated)
                                ,Constants.ErrorDialogTag.CommonError,"OK","")
                    }
                }

    /** The pager's toggle listener: hands the toggle to [fragment]. */
    class SetCardData3(val fragment: ManageVirtualDebitCardFragment) : VirtualDebitCardPagerAdapter.HideUnhideToggleListener {
        override fun toggle(position: Int, isCheckedStatus: Boolean) = fragment.onCardToggle(isCheckedStatus, position)
    }

}
