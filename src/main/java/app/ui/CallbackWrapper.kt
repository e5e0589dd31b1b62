/*
 * One object serves three callback roles: kind chooses the behaviour, and the untyped first and
 * second fields supply the objects it works on. As a critical section, execute either deletes a
 * batch of events from the Uploader's store or passes one record per map entry to the store. As a
 * task continuation, then records Remote Config fetch status, forwards fetched configs to
 * ConfigFetchHandler, or finishes one real-time connection attempt. As a failure listener,
 * onFailure reacts to location-settings errors for GpsUtils and ignores kind.
 */
package app.ui

import android.content.IntentSender
import android.util.Log
import android.widget.Toast
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.zaltelin.centralbank.utils.GpsUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * first and second must have the types that the chosen kind casts them to; a mismatch throws
 * ClassCastException when the callback runs.
 */
class CallbackWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : SynchronizationGuard.CriticalSection<Any?>, Continuation<Any, Any>, OnFailureListener {

    override fun execute(): Any? {
        // Only kind 0 runs the delete; every other kind falls to the per-entry branch. The method
        // always returns null.
        when (kind) {
            0 -> {
                val self = first as Uploader
                val events = second as Iterable<*>
                val store = self.c as SQLiteEventStore
                // An empty iterable skips the statement, so no DELETE runs with an empty id list.
                if (events.iterator().hasNext()) {
                    val inQuery = SQLiteEventStore.h(events)
                    // The text from SQLiteEventStore.h is spliced into the SQL as the IN list.
                    val sql = "DELETE FROM events WHERE _id in $inQuery"
                    store.b().compileStatement(sql).execute()
                }
            }
            else -> {
                val self = first as Uploader
                val updated = second as Map<String, Int>
                // Each map entry yields one call on the store, with its Int value widened to Long,
                // the fixed reason INVALID_PAYLOD and its key.
                for (entry in updated.entries) {
                    val n = entry.value.toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val id = entry.key
                    val store = self.i as SQLiteEventStore
                    store.d(com.google.android.datatransport.runtime.scheduling.persistence.f_2(n, reason, id))
                }
            }
        }
        return null
    }

    override fun then(task: Task<Any>): Any? {
        when (kind) {
            2 -> {
                val h = first as ConfigFetchHandler
                val now = second as Date
                ConfigFetchHandler.j
                // When task.r() is true, the status becomes -1 and the fetch time becomes now.
                // Otherwise the status becomes 2 for a throttled error and 1 for any other error,
                // and it stays unchanged when task.m() is null. Each write holds metadataClient.b
                // and is applied asynchronously.
                if (task.r()) {
                    val metadataClient = h.g
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", now.time).apply()
                    }
                } else {
                    val error = task.m()
                    if (error != null) {
                        if (error is FirebaseRemoteConfigFetchThrottledException) {
                            val metadataClient = h.g
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadataClient = h.g
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The original task is returned unchanged, so the next stage sees the fetch
                // result, not the status write.
                return task
            }
            3 -> {
                val h = first as ConfigFetchHandler
                val fetchedConfigs = second as Map<String, String>
                ConfigFetchHandler.j
                // Passes 0L, the finished task and the fetched configs to h.b, and returns
                // whatever it produces.
                return h.b(0L, task, fetchedConfigs)
            }
            else -> {
                val h = first as ConfigRealtimeHttpClient
                val connectTask = second as Task<*>
                ConfigRealtimeHttpClient.p
                var connection: HttpURLConnection? = null
                var code: Int? = null
                try {
                    // Throwing IOException here lands in the catch below. A failed connect task
                    // therefore takes the same path as a network error: code stays null and the
                    // finally block still runs.
                    if (!connectTask.r()) {
                        throw IOException(connectTask.m())
                    }
                    // h.b is true only while this attempt is in progress; the finally block resets
                    // it on every exit.
                    synchronized(h) { h.b = true }
                    val raw = connectTask.n()
                    connection = raw as HttpURLConnection
                    code = connection.responseCode
                    if (code == 200) {
                        synchronized(h) { h.c = 8 }
                        h.o.d(0, ConfigMetadataClient.f)
                        // Only a 200 response sets h.c to 8 and goes on to h.o.d and
                        // h.i(connection).c().
                        h.i(connection).c()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    ConfigRealtimeHttpClient.b(connection)
                    synchronized(h) { h.b = false }

                    // code is null when no response code was read, as after the IOException path,
                    // and that case is treated like a code for which c returns true.
                    val justCompletedBackoff =
                        code == null || ConfigRealtimeHttpClient.c(code)
                    if (justCompletedBackoff) {
                        h.j(Date(System.currentTimeMillis()))
                    }

                    // A null code runs h.j and then h.g. Code 200 always ends in h.g, whatever
                    // c(200) returns. A non-200 code for which c is false builds a server
                    // exception and calls h.f. code!! holds here because a false flag implies a
                    // non-null code.
                    if (!justCompletedBackoff && code != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        val finalMessage =
                            if (code == 403) ConfigRealtimeHttpClient.e(connection!!.errorStream) else message
                        val finalCode = FirebaseRemoteConfigException.Code.UNKNOWN
                        val exception = FirebaseRemoteConfigServerException(
                            code!!,
                            finalMessage,
                            finalCode
                        )
                        h.f(exception)
                    } else {
                        h.g()
                    }
                }
                return Tasks.f(null)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val callback = first as GpsUtils.onGpsListener?
        val self = second as GpsUtils
        // The cast assumes every failure is an ApiException; any other exception type throws
        // ClassCastException here.
        val apiException = exception as ApiException
        val status = apiException.a
        val statusData = status.a
        when (statusData) {
            // For value 6, the same exception is cast to ResolvableApiException and offered to the
            // listener if one was given. A SendIntentException is swallowed.
            6 -> {
                try {
                    val resolvable = exception as ResolvableApiException
                    if (callback != null) {
                        callback.onResolutionRequired(resolvable)
                    }
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
            8502 -> {
                // For value 8502, a long toast is shown on the GpsUtils context; any other value
                // is ignored.
                val activity = self.context
                Toast.makeText(activity,
                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                    Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
}
