@file:JvmName("FormHelpersKt")
@file:JvmMultifileClass

package app.ui

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talletor.common.customviews.CustomTextView
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ServiceRequesstFragment
import org.json.JSONObject

// The form helpers that work on one screen; they enter the build with those screens.

fun BusDetailListFragment.applyTextColor(i: Int, view: CustomTextView) {
    view.setTextColor(context!!.resources.getColor(i))
}

inline fun ServiceRequesstFragment.requireFragmentManager(s: String): FragmentManager {
    return activity!!.supportFragmentManager
}

fun setRadioColor(button: RadioButton?, fragment: FundTransferFragment, i: Int) {
    button!!
    val context: Context = fragment.context!!
    button.setTextColor(ContextCompat.getColor(context, i))
}


fun startAndFinish(baseIntent: Intent, key: String, value: String, fragment: FeatureSearchFragment, launchIntent: Intent) {
    baseIntent.putExtra(key, value)
    fragment.startActivity(launchIntent)
    // !! throws if the fragment is no longer attached to an activity. The activity is finished
    // only after startActivity has been called.
    val activity = fragment.activity!!
    activity.finish()
}

fun showFundTransferResult(fragment: FundTransferFragment, resourceId: Int, name: String, activity: FragmentActivity, payload: JSONObject, tag: String) {
    val message = fragment.getString(resourceId)
    fragment.sendVolleyRequest(activity, payload, message, tag)
}
