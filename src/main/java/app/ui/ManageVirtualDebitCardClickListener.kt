/*
 * Handles three kinds of clicks on ManageVirtualDebitCardFragment, chosen by the action code named
 * in ClickType: toggling the selected virtual card's status, opening the limit screen and
 * requesting an OTP again. The toggle path builds a CardServicesInnerJson request from the
 * selected card number and the device id. It then sends that request through the fragment's
 * sendRequest with a service name that depends on the direction of the change.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import unnamed.ManageVirtualDebitCardLimit

class ManageVirtualDebitCardClickListener(
    private val fragment: ManageVirtualDebitCardFragment,
    private val action: Int
) : View.OnClickListener {

    /** The actions that callers name. */
    object ClickType {
        const val VIRTUAL_CARD_STATUS_TOGGLE_CLICKED = 0
        const val MODIFY_LIMIT_CLICKED = 1
        const val OTP_RETRY_CLICKED = 2
    }

    override fun onClick(v: View) = when (action) {

        0 -> {
            // Records the card on screen as cardIndex before the request goes out.
            fragment.cardIndex = fragment.binding!!.cardViewPager.currentItem

            // A toggle that is on leads to a suspension request sent as
            // "VirtualCardDeActivationService". A toggle that is off leads to an activation
            // request sent as "VirtualCardActivationService".
            if(fragment.binding!!.cardStatusToggle.isOn ) {
                // If selectedCard is null, a null card number is passed through. The third
                // argument is always empty on this path.
                val buildCardDetailsRequest = CardServicesInnerJson(
                    fragment.activity!!,
                    BaseRequest.SubAction.VirtualCardSuspension, BaseRequest.Action.VirtualCardSuspension
                ).buildCardDetailsRequest(fragment.selectedCard?.card_number, DeviceInfo.getDeviceId(fragment.requireContext()),"")
                fragment.sendRequest(fragment.activity!!, buildCardDetailsRequest!!, fragment.getString(R.string.please_wait),"VirtualCardDeActivationService")
            }else{
                val buildCardDetailsRequest = CardServicesInnerJson(
                    fragment.activity!!,
                    BaseRequest.SubAction.VirtualCardActivation, BaseRequest.Action.VirtualCardActivation
                ).buildCardDetailsRequest(fragment.selectedCard?.card_number, DeviceInfo.getDeviceId(fragment.requireContext()),"")
                fragment.sendRequest(fragment.activity!!, buildCardDetailsRequest!!, fragment.getString(R.string.please_wait),"VirtualCardActivationService")
            }
        }

        1 -> {
            val bundle = Bundle()
            // The selected card is passed to ManageVirtualDebitCardLimit under "cardModel". The
            // screen is added to the back stack, so Back returns to this fragment.
            bundle.putParcelable("cardModel", fragment.selectedCard)
            MyFragmentManager.replaceFragmentWithBackStack(
                fragment.activity!!.supportFragmentManager, ManageVirtualDebitCardLimit(), R.id.container,
                bundle)
        }

        else -> {    fragment.requestOtp()        }

    }
}
