/*
 * Click handler for a two-SIM picker: action 0 selects SIM one, and any other value selects SIM
 * two. A click writes that SIM's subscription id into the shared MMIDSMSHelper, restyles both
 * cards and icons, and stores the chosen index in a Ref.IntRef supplied by the caller, so the
 * caller sees the change. detectRegisteredSim runs only after registeredSim has been set.
 */
package app.ui

import android.telephony.SubscriptionInfo
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.Utilities
import kotlin.jvm.internal.Ref

class SimSelectListener2(private val helper: MMIDSMSHelper, private val subscriptionInfos: List<SubscriptionInfo>, private val simOneCard: CardView, private val simTwoCard: CardView, private val simOneIcon: ImageView, private val simTwoIcon: ImageView,private val selectedIndex: Ref.IntRef, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                Utilities.log("CENT","Click Sim 1")
                // Requires subscriptionInfos to have at least one entry; the id is stored as a
                // string.
                helper.registeredSim = subscriptionInfos[0].subscriptionId.toString()
                // Full opacity marks the chosen card, and 0.5 dims the other one.
                simOneCard.alpha = 1.0f
                simTwoCard.alpha = 0.5f
                simOneIcon.setImageResource(R.drawable.ic_sim_select)
                simTwoIcon.setImageResource(R.drawable.ic_sim_deselect)

                simOneIcon.setBackgroundResource(R.drawable.circle_shape_outline)
                simTwoIcon.setBackgroundResource(R.drawable.dry_clean)
                // Index 0 means SIM one; this is set before the helper re-detects the SIM.
                selectedIndex.element = 0
                helper.detectRegisteredSim()
                Utilities.log("CENT","RegisteredSIM : ${helper.registeredSim}")
            }

            else -> {
                Utilities.log("CENT","Click Sim 2")
                // Requires subscriptionInfos to have at least two entries.
                helper.registeredSim = subscriptionInfos[1].subscriptionId.toString()
                simOneCard.alpha = 0.5f
                simTwoCard.alpha = 1.0f
                simOneIcon.setImageResource(R.drawable.ic_sim_deselect)
                simTwoIcon.setImageResource(R.drawable.ic_sim_select)

                simOneIcon.setBackgroundResource(R.drawable.dry_clean)
                simTwoIcon.setBackgroundResource(R.drawable.circle_shape_outline)
                // Index 1 means SIM two, mirroring the first branch.
                selectedIndex.element = 1
                helper.detectRegisteredSim()
                Utilities.log("CENT","RegisteredSIM : ${helper.registeredSim}")
            }

        }
    }
}
