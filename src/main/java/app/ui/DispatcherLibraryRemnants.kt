// Library code that once shared the app's dispatch classes (DispatchRunnable, CheckedChangeHandler,
// CallbackDispatcher and unnamed.DispatchRunnable): Material carousel and chip, Room, datatransport,
// Firebase registrars, Crashlytics and constraintlayout easing. Only those libraries' own classes
// built the dispatchers for these kinds, and the bodies reach members the libraries keep private,
// so this file stays out of the build.
@file:Suppress("unused", "UNCHECKED_CAST")

package app.ui

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.constraintlayout.helper.widget.Carousel
import androidx.room.InvalidationTracker
import app.ui.TransportCriticalTask
import com.example.tesstapp.SearchTransFragment
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.motion.MaterialBackOrchestrator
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
import com.google.firebase.installations.FirebaseInstallations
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
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.cardservices.fragment.ApplyForVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.Apply15GHFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookSelectionForActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ClosureMMDC_RD_FDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.EmailOTPForNRIFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.Form15TC
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDGenerationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.UpdateKYCReKYCFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositSubmissionFragment
import com.zaltelin.centralbank.vas.fragments.LinkAadharToAccountFragment
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

// DispatchRunnable (app.ui) kinds 0-3 and 6
fun dispatchRunnableLibraryKinds(target: Any, kind: Int) {
        when (kind) {
            0 -> {
                val carousel = target as Carousel
                Carousel.a(carousel)
            }
            1 -> {
                val tracker = target as InvalidationTracker
                InvalidationTracker.a(tracker)
            }
            2 -> {
                val initializer = target as WorkInitializer
                // The callback wraps the same initializer with kind 7 and is handed to the event
                // store held in initializer.d, which must be a SQLiteEventStore.
                val task = DispatchingCallback(initializer, 7)
                (initializer.d as SQLiteEventStore).g(task)
            }
            3 -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                CarouselLayoutManager.a(carouselLayoutManager)
            }
            6 -> {
                val installations = target as FirebaseInstallations
                (installations.a(false))
            }
        }
}

// CheckedChangeHandler kind 1 (Chip)
fun checkedChangeChipKind(target: Any, buttonView: android.widget.CompoundButton?, isChecked: Boolean, handlerId: Int) {
        when (handlerId) {
            1 -> Chip.a(target as Chip, buttonView, isChecked)
        }
}

// unnamed.ViewClickListener kind 2 (MaterialDatePicker's header toggle)
fun viewClickDatePickerKind(target: Any, v: View) {
    com.google.android.material.datepicker.MaterialDatePicker.M(target as com.google.android.material.datepicker.MaterialDatePicker<*>, v)
}

// unnamed.DispatchRunnable other kinds (transport scheduling)
class DispatchRunnableTransportRemnant(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val scheduler = this.first as DefaultScheduler
                val transportContext = this.second as TransportContext
                val callback = this.third as TransportScheduleCallback
                val event = this.fourth as EventInternal
                try {
                    val transportBackend: TransportBackend? =
                        scheduler.backendRegistry[transportContext.backendName]
                    if (transportBackend == null) {
                        // For a backend named "x", this gives "Transport backend 'x' is not
                        // registered".
                        val format = java.lang.String.format(
                            "Transport backend '%s' is not registered", *arrayOf(
                                transportContext.backendName
                            )
                        )
                        DefaultScheduler.LOGGER.warning(format)
                        callback.onSchedule(
                            IllegalArgumentException(
                                format
                            )
                        )
                    } else {
                        // The backend decorates the event first, so the task inside the critical
                        // section receives the decorated copy.
                        val decoratedEvent = transportBackend.decorate(event)
                        scheduler.guard.runCriticalSection(
                            TransportCriticalTask(scheduler, transportContext, 0, decoratedEvent)
                        )
                        // Success is reported only after the critical section has returned without
                        // throwing.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Failures from the lookup, decoration or critical section go to the callback
                    // with the exception. They are not rethrown to the executing thread.
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
        }
    }
}

// CallbackDispatcher library roles
class CallbackDispatcherLibraryRemnant(val kind: Int) :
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

}
