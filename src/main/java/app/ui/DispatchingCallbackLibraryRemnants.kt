// Firebase, datatransport, Material and AndroidX code that once shared DispatchingCallback with
// the app's result callbacks (component factories, store jobs, interpolators, canvas and
// accessibility hooks). Only those libraries' own classes built it for these roles, and the bodies
// reach members the libraries keep private, so it stays out of the build.
@file:Suppress("unused")

package app.ui

import android.content.ContentResolver
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccStatementDetailsFragment
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.cardservices.fragment.NcmcTransactionStatementFragment
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.fundTransfer.fragments.SukanyaMinorDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplySolvencyCertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.FragmentApplyLoanAgainstPPF
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.ToggleButton
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavResult
import io.zalnero.anubhav.result.AnubhavSuccess
import java.io.File
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import org.json.JSONObject

class DispatchingCallbackLibraryRemnant(val target: Any, val selector: Int) : ComponentFactory<Any?>, Interpolator,
    InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<SessionEvent, ByteArray> {
    /**
     * The event is encoded to text first and then to UTF-8 bytes. The log shows only the event
     * type, not the encoded payload.
     */
    override fun apply(event: SessionEvent): ByteArray {
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event Type: " + event.eventType.name)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Selectors 0 and 1 hand back the already-built target as the component, so the container
     * never builds it. Any other selector lets the registrar build the component from the
     * container, which requires the target to be a CrashlyticsRegistrar.
     */
    override fun create(container: ComponentContainer): Any? = when (selector) {
        0, 1 -> target
        else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
    }

    /**
     * The incoming result is ignored. The returned task is already complete and holds the fetch
     * response fixed at construction.
     */
    override fun then(result: Any?): Task<Any?> =
        Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)

    /**
     * Selector 12 passes the finished task to the coordinator. Every other selector treats the
     * target as a CountDownLatch and counts it down once per completed task, whether the task
     * succeeded or failed, so a waiting thread is released either way.
     */
    override fun then(task: Task<Any?>): Any? = when (selector) {
        12 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
        else -> {
            (target as CountDownLatch).countDown()
            null
        }
    }

    override fun handle(provider: Provider<Any>) {
        // The handler runs once the deferred native component is provided. It stores that
        // component in the proxy's reference so later callers can reach it.
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.a.b("Crashlytics native component now available.", null)
        val component = provider.get() as CrashlyticsNativeComponent
        proxy.b.set(component)
    }

    /**
     * The selector picks the store job. 4 runs the store's own operation. 5 runs an operation on
     * the uploader's store. 6 builds client metrics from the dropped-event table. Any other value
     * reschedules stored contexts through the work initializer.
     */
    override fun execute(): Any? = when (selector) {
        4 -> (target as SQLiteEventStore).a()
        5 -> {
            // The uploader's store field must hold a SQLiteEventStore, or the cast throws.
            val store = (target as Uploader).i as SQLiteEventStore
            store.d(com.google.android.datatransport.runtime.scheduling.persistence.g(store, 0))
            null
        }
        6 -> {
            val store = target as SQLiteEventStore
            val builder = ClientMetrics.Builder()
            val map = HashMap<Any?, Any?>()
            val database: SQLiteDatabase = store.b()
            // The dropped-event query runs inside a transaction. If the query or the cast throws,
            // the finally block still ends the transaction without marking it successful, so the
            // exception reaches the caller and nothing is committed.
            database.beginTransaction()
            val metrics: ClientMetrics = try {
                val queried = SQLiteEventStore.i(
                    database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ),
                    com.google.android.datatransport.runtime.scheduling.persistence.c_2(store, map, builder, 3)
                ) as ClientMetrics
                // This must run before endTransaction in the finally block. Otherwise the
                // transaction is rolled back even though the metrics were read.
                database.setTransactionSuccessful()
                queried
            } finally {
                database.endTransaction()
            }
            metrics
        }
        else -> {
            val initializer = target as WorkInitializer
            // The initializer's fields must hold a SQLiteEventStore and a JobInfoScheduler. Both
            // casts throw otherwise.
            val store = initializer.b as SQLiteEventStore
            @Suppress("UNCHECKED_CAST")
            val contexts = store.d(
                com.google.android.datatransport.runtime.scheduling.persistence.a_2(0)
            ) as Iterable<TransportContext>
            // Each stored transport context is scheduled again as attempt 1 without forcing. An
            // empty result schedules nothing.
            for (context in contexts) {
                (initializer.c as JobInfoScheduler).schedule(context, 1, false)
            }
            null
        }
    }

    /**
     * The target must be a String. The interpolated value is whatever the transition helper
     * returns for it.
     */
    override fun getInterpolation(value: Float): Float = Transition.f(target as String, value)


    /**
     * Committed input content is forwarded to the helper bound to the target view. The returned
     * Boolean tells the editor whether the content was accepted.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The cast is unchecked. A target that is not a (String, Bundle) -> Unit function fails
        // only when it is invoked.
        @Suppress("UNCHECKED_CAST")
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    /**
     * Menu selection is delegated to the navigation controller. Its Boolean result decides whether
     * the bar marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.c(target as NavController, item)

    /**
     * The accessibility action is forwarded to the drag handle held as target.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)

    override fun run(canvas: Canvas) {
        when (selector) {
            // Selector 9 draws through the maskable layout. Every other selector expects a
            // NavigationView target.
            9 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
}
