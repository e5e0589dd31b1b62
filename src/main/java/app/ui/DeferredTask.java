/*
 * Runnable that performs one of several deferred calls on a receiver with up to two arguments,
 * chosen by kind. The fields are typed Object and cast inside run(), so each kind needs matching
 * argument types. Kinds 0 and 1 call static QueryInterceptorDatabase methods with a SQL string and
 * its arguments, and kind 2 hands a context and a session to SessionManager. Kinds 3 to 5 wrap a
 * trace, network or gauge metric in a PerfMetric builder and log it with the app process state.
 * Any other kind runs the personalization consumer path.
 */
package app.ui;

import android.content.Context;

import androidx.room.QueryInterceptorDatabase;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.List;
import java.util.regex.Pattern;

public final class DeferredTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the branch in run(); values 0 to 5 each have their own case, and every other value,
     * negative ones included, goes to the default.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order differs from field order: the kind sits third, between the two payloads.
     */
    public DeferredTask(Object target, Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int type = kind;
        Object second = arg2;
        Object first = arg1;
        Object receiver = target;
        switch (type) {
            case 0:
                // Kind 0 expects first as a String and second as an Object array; kind 1 below
                // takes a List as second instead.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) receiver, (String) first, (Object[]) second);
                return;
            case 1:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) receiver, (String) first, (List) second);
                return;
            case 2:
                SessionManager.d((SessionManager) receiver, (Context) first, (PerfSession) second);
                return;
            case 3:
                TransportManager transportManager = (TransportManager) receiver;
                TraceMetric traceMetric = (TraceMetric) first;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) second;
                AndroidLogger androidLogger = TransportManager.logger;
                // Throws NullPointerException here if the receiver is null, before any builder
                // work starts.
                transportManager.getClass();
                PerfMetric.Builder metricBuilder = PerfMetric.newBuilder();
                // A protobuf-lite builder must turn its instance into a private mutable copy
                // before a field is set on that instance directly.
                metricBuilder.copyOnWrite();
                PerfMetric.D((PerfMetric) metricBuilder.instance, traceMetric);
                // Each of kinds 3 to 5 builds a fresh PerfMetric builder, so separate tasks never
                // share one.
                transportManager.syncLog(metricBuilder, applicationProcessState);
                return;
            case 4:
                TransportManager transportManager2 = (TransportManager) receiver;
                NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric) first;
                ApplicationProcessState applicationProcessState2 = (ApplicationProcessState) second;
                AndroidLogger androidLogger2 = TransportManager.logger;
                transportManager2.getClass();
                PerfMetric.Builder metricBuilder2 = PerfMetric.newBuilder();
                metricBuilder2.copyOnWrite();
                PerfMetric.E((PerfMetric) metricBuilder2.instance, networkRequestMetric);
                transportManager2.syncLog(metricBuilder2, applicationProcessState2);
                return;
            case 5:
                TransportManager transportManager3 = (TransportManager) receiver;
                GaugeMetric gaugeMetric = (GaugeMetric) first;
                ApplicationProcessState applicationProcessState3 = (ApplicationProcessState) second;
                AndroidLogger androidLogger3 = TransportManager.logger;
                transportManager3.getClass();
                PerfMetric.Builder metricBuilder3 = PerfMetric.newBuilder();
                metricBuilder3.copyOnWrite();
                PerfMetric.C((PerfMetric) metricBuilder3.instance, gaugeMetric);
                transportManager3.syncLog(metricBuilder3, applicationProcessState3);
                return;
            default:
                BiConsumer biConsumer = (BiConsumer) receiver;
                Pattern pattern = ConfigGetParameterHandler.e;
                // In the default case the receiver must be a PersonalizationConsumer, or this cast
                // throws ClassCastException.
                PersonalizationConsumer personalizationConsumer = (PersonalizationConsumer) biConsumer;
                personalizationConsumer.getClass();
                ViewInflater.requireNull(personalizationConsumer.personalization.analyticsConnector.get());
                return;
        }
    }
}
