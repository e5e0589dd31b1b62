package app.ui

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment

// Passes activity results and task successes on to `callback`; `kind` selects the path.
class ResultForwarder(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : ActivityResultCallback<Any?>, OnSuccessListener<Any?> {

    /** Every kind hands the result to `callback` (what activity-ktx's registerForActivityResult lambda does). */
    override fun onActivityResult(result: Any?) {
        callback(result)
    }

    /**
     * Every kind passes the result to `callback` unchanged. Kinds 2, 5 and 6 first read a static
     * field of another class.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val captured = SplashActivity.defaultCode
                callback(result)
            }
            3 -> callback(result)
            4 -> callback(result)
            5 -> {
                val captured = LoginFragment.initialValue
                callback(result)
            }
            6 -> {
                val captured = ScanAndPayFragment.defaultCode
                callback(result)
            }
            else -> callback(result)
        }
    }
}
