/*
 * Runs one deferred UI action, chosen by kind, against target. Each branch casts target to the
 * type it needs, then opens app settings, refreshes views, resets a flag or restarts back-callback
 * listening. Any kind without its own branch stops the passbook refresh spinner. Callers must pair
 * each kind with a matching target, since nothing checks the pairing before the cast.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import com.google.android.material.motion.MaterialBackOrchestrator
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDGenerationFragment
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment

// Shared runnable; kind selects which deferred action runs on target.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    /** Kinds that callers name. */
    object Type {
        /** Sets the virtual card's status toggle and action button from the selected card. */
        const val ASK_TPIN = 9
    }

    /**
     * kind must match the runtime type of target, or the cast in its branch throws
     * ClassCastException. Kinds 0 to 4 and 6 have no branch here (0-3 and 6 were library code,
     * kept out of the build) and fall through to the else case.
     */
    override fun run() {
        when (kind) {
            5 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            7 -> {
                val activity = target as SplashActivity
                // Opens the system details screen for the package name of the context returned by
                // APP.instance.startUserSession(). NEW_TASK opens it in a new task.
                val intent = Intent(

                    "android.settings.APPLICATION_DETAILS_SETTINGS",

                    Uri.fromParts("package", APP.instance.startUserSession().packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // flag is set only after startActivity returns without throwing.
                activity.flag = true
            }
            8 -> {
                val fragment = target as FragmentManageCardLimitNew
                FragmentManageCardLimitNew.refreshLimitViews(fragment)
            }
            9 -> {
                val fragmentManageVirtualDebitCard = target as ManageVirtualDebitCardFragment
                val card = fragmentManageVirtualDebitCard.selectedCard
                // A null selectedCard throws here. Any card_flag other than "1" (case ignored),
                // including null or empty, counts as off: the toggle goes false and the button is
                // disabled and greyed.
                if (card!!.card_flag.isNullOrEmpty()
                    || !card.card_flag.equals("1", ignoreCase = true)
                ) {
                    // binding must be non-null when this runs, or the !! throws. This holds for
                    // both branches.
                    val binding = fragmentManageVirtualDebitCard.binding!!

                    binding.tgleCardStatus.setToggleState(false)
                    binding.actionButton.isEnabled = false
                    binding.actionButton.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    binding.actionButton.setTextColor(fragmentManageVirtualDebitCard.resources.getColor(R.color.dark_grey))
                } else {
                    val binding = fragmentManageVirtualDebitCard.binding!!
                    binding.tgleCardStatus.setToggleState(true)
                    binding.actionButton.isEnabled = true
                    binding.actionButton.setBackgroundResource(R.drawable.bg_btn_outline)
                    binding.actionButton.setTextColor(fragmentManageVirtualDebitCard.resources.getColor(R.color.white))
                }
            }
            10 -> {
                val contextDashboardNavigation = target as DashBoardNavigationActivity
                // Builds the same settings intent as kind 7, but launches it from the dashboard
                // activity and sets no flag.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", APP.instance.startUserSession().packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                contextDashboardNavigation.startActivity(intent)
            }
            11 -> {
                val fragment = target as MMIDGenerationFragment
                (fragment.adapter!!.notifyDataSetChanged())
            }
            12 -> {
                val loginActivity = target as LoginActivity
                // Resets exitPressed to false, and this is the only change kind 12 makes.
                loginActivity.exitPressed = false
            }
            13 -> {
                val fragmentLogin = target as LoginFragment
                (fragmentLogin.getBannerImages("na"))
            }
            else -> {
                // Reached for kinds 0 to 4, 6 and any kind above 13. Throws if swipeRefreshLayout is
                // null.
                val fragmentMPassbook = target as MPassbookFragment
                fragmentMPassbook.refreshLayout!!.isRefreshing = false
            }
        }
    }
}
