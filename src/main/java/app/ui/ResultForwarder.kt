package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt
import com.google.android.gms.tasks.OnSuccessListener
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment

// Passes activity results and task successes on to `callback`; `kind` selects the path.
class ResultForwarder(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : ActivityResultCallback<Any?>, OnSuccessListener<Any?> {

    /**
     * Kind 0 goes through `a` and every other kind through `b`; both receive the same callback and
     * result.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> ActivityResultCallerKt.a(callback, result)
            else -> ActivityResultCallerKt.b(callback, result)
        }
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
