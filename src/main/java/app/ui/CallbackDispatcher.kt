/*
 * Serves both as a Play services task completion listener and as a TabLayoutMediator tab strategy,
 * with behaviour chosen by the kind given at construction. When a task succeeds, its result is
 * cast to String and passed with the UserInfoData companion to UiHelpers.saveUserInfo. A result
 * that is not a String makes the cast throw.
 */
package app.ui

import unnamed.UiHelpers
import android.util.Log


import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltelin.centralbank.utils.UserInfoData


class CallbackDispatcher(val kind: Int) :
    OnCompleteListener<Any>,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onComplete(task: Task<Any>) {
        val companion = UserInfoData.Companion
        when (kind) {
            0 -> {
                if (!task.isSuccessful) {
                    Log.w("LoginFragment", "Fetching FCM registration token failed", task.exception)
                    return
                }
                UiHelpers.saveUserInfo(companion, "", task.result as String)
            }
            else -> if (task.isSuccessful) {
                UiHelpers.saveUserInfo(companion, "", task.result as String)
            }
        }
    }


    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            21 ->
                tab.setText("")
            22 ->
                tab.setText("")
            else ->
                tab.setText("")
        }
    }
}
