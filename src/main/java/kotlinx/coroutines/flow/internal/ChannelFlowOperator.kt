package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.b
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

/**
 * Operator over the upstream flow [d].
 * [collect] collects [d] directly when the combined context equals the collector's context,
 * or in the combined context without a dispatch when the dispatcher stays the same;
 * otherwise it falls back to the channel based collection of [ChannelFlow].
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Every upstream value is handed to the producer scope through a SendingCollector.
     */
    public final override suspend fun c(scope: ProducerScope<T>) {
        d.collect(SendingCollector(scope))
    }

    public final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collect context is changed
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = b(collectContext, a)
            // When the computed context equals the collector's own, upstream is collected inline,
            // with no channel and no context switch.
            if (newContext == collectContext)
                return d.collect(collector)
            // same dispatcher: collect in the new context right here without instantiating a channel
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // wrap the collector so that it emits in the collector's own context
                val safeCollector = if (collector !is SendingCollector) UndispatchedContextCollector(
                    collector,
                    collectContext
                ) else collector
                // A SendingCollector is passed on unwrapped; any other collector is wrapped with
                // collectContext. Upstream is then collected here under newContext.
                return a(newContext, safeCollector, b(newContext)) {
                    d.collect(it)
                }
            }
        }
        // Reached when b is not -3 or the interceptor differs; collection then goes through
        // ChannelFlow's channel.
        return super.collect(collector)
    }

    /**
     * Prints the upstream flow first, then this operator's own description.
     */
    final override fun toString(): String = "$d -> ${super.toString()}"
}
