/*
 * Handles taps on a nominee account row and reaches the owning fragment through the adapter's
 * selectListener, cast to AddViewNomineeSelectListener. Mode 0 stores the row's account number on
 * the fragment and sends a NominationFacilityEnqService request tagged FetchNomineeDetails. Any
 * other mode packs the row's nominee model into a Bundle and opens NominationVASFragment. Both
 * paths index fragment.nominees by position, so that list must still hold the row when the tap
 * arrives.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.vas.adapters.ViewNomineeAccListAdapter
import com.zaltelin.centralbank.vas.fragments.AddViewNomineeSelectListener
import com.zaltelin.centralbank.vas.fragments.NominationVASFragment
import com.zaltelin.centralbank.vas.services.VASInnerJson
import java.io.Serializable

class ViewNomineeClickListener(
    val adapter: ViewNomineeAccListAdapter,
    val position: Int,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if selectListener is any other listener type.
                val fragment = (adapter.selectListener!! as AddViewNomineeSelectListener).fragment
                fragment.accountNumber = fragment.nominees!![position].accountNo
                val accountNo = fragment.nominees!![position].accountNo
                val accSubType = fragment.nominees!![position].accSubType
                val activity = fragment.activity
                if (activity != null) {
                    // The request carries the row's accountNo, which must be non-null, and its
                    // accSubType.
                    val request = VASInnerJson(
                        activity,
                        BaseRequest.SubAction.NominationFacilityEnqService,
                        BaseRequest.Action.NominationFacilityEnqService
                    ).buildAccountDetailsRequest(accountNo!!, accSubType)
                    if (request != null) {
                        fragment.sendRequest(
                            fragment.activity!!,
                            request,
                            fragment.getString(R.string.please_wait),
                            "FetchNomineeDetails"
                        )
                    }
                }
            }

            else -> {
                val addViewNomineeSelectListener = adapter.selectListener!! as AddViewNomineeSelectListener
                val bundle = Bundle()
                val fragment = addViewNomineeSelectListener.fragment
                // The row model is cast to Serializable, so a model that does not implement it
                // throws here.
                bundle.putSerializable(
                    "addViewNomineeModel",
                    fragment.nominees!![position] as Serializable
                )
                // NominationVASFragment receives the model together with flowIdentifier and the
                // key "Account Number", which contains a space.
                bundle.putString("flowIdentifier", "FromAddViewNomineeFragment")
                bundle.putString(
                    "Account Number",
                    fragment.nominees!![position].accountNo
                )
                val supportFragmentManager =
                    (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithTag(
                    supportFragmentManager,
                    NominationVASFragment(),
                    R.id.container,
                    bundle
                )
            }
        }
    }
}
