package app.ui

import android.text.Editable
import android.util.Log

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.zaltelin.centralbank.utils.UserInfoData

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * One class implements many callback interfaces. The methods that switch on kind pick a branch by
 * it, and the rest ignore it. A kind that matches no case takes the else branch.
 */
class CallbackDispatcher(val kind: Int) :
    ComponentFactory<Any>,
    OnCompleteListener<Any>,
    Interpolator,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Any>,
    Transformer<Any, Any>,
    Continuation<Any, Any>,
    SuccessContinuation<Any, Any?>,
    OnFailureListener,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.b(size)
    }

    /**
     * Each branch casts t to the type it expects, so a kind paired with the wrong argument type
     * throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            13 -> {
                t as CrashlyticsReport
                // The report's JSON text is returned as UTF-8 bytes.
                CrashlyticsReportJsonTransform.a.b(t)
                    .toByteArray(Charset.forName("UTF-8"))
            }

            15 -> {
                val input = t as MessagingClientEventExtension
                val encoder = ProtoEncoderDoNotUse.a
                val buffer = ByteArrayOutputStream()
                // An IOException is swallowed, so a partial or empty byte array can be returned.
                try {
                    encoder.a(input, buffer)
                } catch (e: IOException) {
                    // write errors are ignored; whatever was written is returned
                }
                buffer.toByteArray()
            }
            else -> {
                t as PerfMetric
                t.i()
            }
        }
    }

    /**
     * Only kind 0 logs a failed task. Other kinds drop failures silently.
     */
    override fun onComplete(task: Task<Any>) {
        val companion = UserInfoData.Companion
        when (kind) {
            0 -> {
                if (!task.isSuccessful) {
                    Log.w("LoginFragment", "Fetching FCM registration token failed", task.exception)
                    return
                }
                // The cast to String throws if the task succeeds with a null result.
                ViewInflater.saveUserInfo(companion, "", task.result as String)
            }
            else -> if (task.isSuccessful) {
                ViewInflater.saveUserInfo(companion, "", task.result as String)
            }
        }
    }

    /**
     * Kinds 0 to 16 each map to one factory, and any other kind, including negative ones, falls to
     * FirebaseSessionsRegistrar.f.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> AbtRegistrar.a(container)
            1 -> ExecutorsRegistrar.a.get()
            2 -> ExecutorsRegistrar.c.get()
            3 -> ExecutorsRegistrar.b.get()
            4 -> {
                // The value read here is discarded. The read still initializes the
                // ExecutorsRegistrar class before UiExecutor.INSTANCE is returned.
                ExecutorsRegistrar.a
                UiExecutor.INSTANCE
            }
            5 -> TransportRegistrar.b(container)
            6 -> TransportRegistrar.c(container)
            7 -> TransportRegistrar.a(container)
            8 -> FirebaseInstallationsRegistrar.a(container)
            9 -> FirebaseMessagingRegistrar.a(container)
            10 -> FirebasePerfRegistrar.a(container)
            11 -> DefaultUserAgentPublisher.a(container)
            12 -> FirebaseSessionsRegistrar.d(container)
            13 -> FirebaseSessionsRegistrar.a(container)
            14 -> FirebaseSessionsRegistrar.e(container)
            15 -> FirebaseSessionsRegistrar.b(container)
            16 -> FirebaseSessionsRegistrar.c(container)
            else -> FirebaseSessionsRegistrar.f(container)
        }
    }
    override fun then(result: Any): Task<Any?> {
        // The cast throws for any other result type. The value is not otherwise used.
        result as ConfigFetchHandler.FetchResponse
        return Tasks.f(null)
    }

    override fun countLength(s: Editable?): Int {
        return TextInputLayout.b(s)
    }

    /**
     * The task is ignored and 403 is always returned. The field read on the next line is
     * discarded.
     */
    override fun then(task: Task<Any>): Any {
        FcmBroadcastProcessor.c
        return 403
    }

    /**
     * Both branches are empty, so failures are ignored for every kind.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            19 -> {}
            else -> {}
        }
    }

    /**
     * Kinds 0 to 5 select a curve, and every other kind uses Transition.e.
     */
    override fun getInterpolation(input: Float): Float {
        return when (kind) {
            0 -> Transition.c(input)
            1 -> Transition.d(input)
            2 -> Transition.a(input)
            3 -> Transition.b(input)
            4 -> Transition.g(input)
            5 -> Transition.h(input)
            else -> Transition.e(input)
        }
    }

    /**
     * Every kind and position sets an empty tab title.
     */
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
