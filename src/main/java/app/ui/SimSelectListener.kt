/*
 * Handles a tap on one of two SIM cards shown by SendSmsFragment by recording the chosen
 * subscription ID and index on that fragment. It then restyles both cards so the chosen one is
 * opaque and marked active, and asks the fragment to refresh.
 */
package app.ui

import android.telephony.SubscriptionInfo
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.utils.Utilities

/**
 * simIndex 0 means the first SIM and any other value the second, which reads
 * subscriptionInfoList[1], so the list needs two entries and the used one must be non-null.
 */
class SimSelectListener(val fragment: SendSmsFragment, val subscriptionInfoList: List<SubscriptionInfo?>, val sim1Card: CardView,
                        val sim2Card: CardView, val sim1Icon: ImageView, val sim2Icon: ImageView,
                        val sim1Check: ImageView, val sim2Check: ImageView, val simIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(simIndex){
            0 -> {
                Utilities.printLog("APPLOG", "Click Sim 1")
                // The subscription ID is kept as its decimal string.
                fragment.registeredSim = subscriptionInfoList[0]!!.subscriptionId.toString() + ""
                sim1Card.alpha = 1F
                sim2Card.alpha = 0.5F
                sim1Icon.setImageResource(R.drawable.ic_sim_active)
                sim2Icon.setImageResource(R.drawable.ic_sim_inactive)
                sim1Check.setImageResource(R.drawable.circle_shape_outline)
                sim2Check.setImageResource(R.drawable.dry_clean)
                fragment.selectedSimIndex = 0
                // Called after registeredSim and selectedSimIndex are set, so the fragment already
                // holds the new choice.
                fragment.updateSimSelection()
                Utilities.printLog("APPLOG", "RegisteredSIM : ${fragment.registeredSim}")
            }
            else -> {
                Utilities.printLog("APPLOG", "Click Sim 2")
                fragment.registeredSim = subscriptionInfoList[1]!!.subscriptionId.toString() + ""
                sim1Card.alpha = 0.5F
                sim2Card.alpha = 1F
                sim1Icon.setImageResource(R.drawable.ic_sim_inactive)
                sim2Icon.setImageResource(R.drawable.ic_sim_active)
                sim1Check.setImageResource(R.drawable.dry_clean)
                sim2Check.setImageResource(R.drawable.circle_shape_outline)
                fragment.selectedSimIndex = 1
                fragment.updateSimSelection()
                Utilities.printLog("APPLOG", "RegisteredSIM : ${fragment.registeredSim}")
            }
        }

    }
}
