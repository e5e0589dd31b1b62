package app.ui

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer

// Firebase Performance's own code (its network metric builders); that library is not on the
// class path, so this file stays out of the build.

fun stopNetworkMetric(timer: Timer, builder: NetworkRequestMetricBuilder, builder1: NetworkRequestMetricBuilder) {
    builder.l(timer.b())
    NetworkRequestMetricBuilderUtil.c(builder1)
}

