/*
 * Serves as logger, breadcrumb source and deferred handler at once, all backed by one
 * AnalyticsDeferredProxy. Analytics events go to the proxy's current logger, and breadcrumb
 * handlers go to the proxy's current breadcrumb source under the proxy's lock.
 */
package app.ui;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
  public final AnalyticsDeferredProxy proxy;

  public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy analyticsDeferredProxy) {
    this.proxy = analyticsDeferredProxy;
  }

  @Override
  public void e(Provider provider) {
    Logger.a.b("AnalyticsConnector now available.", null);
    ViewInflater.requireNull(provider.get());
    throw null;
  }

  @Override
  public void b(Bundle bundle) {
    // Field a is read on each call, so whichever logger the proxy holds at that moment receives
    // the bundle.
    AnalyticsDeferredProxy analyticsDeferredProxy = this.proxy;
    AnalyticsEventLogger logger = analyticsDeferredProxy.a;
    logger.b(bundle);
  }

  @Override
  public void a(com.google.firebase.messaging.f_2 handler) {
    AnalyticsDeferredProxy analyticsDeferredProxy = this.proxy;
    // Locking on the proxy makes the check and the registration atomic with any other code that
    // synchronizes on the same proxy.
    synchronized(analyticsDeferredProxy) {
      // While the source is still the disabled placeholder, the handler is also kept in the
      // proxy's list c; it is passed to the current source either way.
      if(analyticsDeferredProxy.b instanceof DisabledBreadcrumbSource) {
        analyticsDeferredProxy.c.add(handler);
      }

      analyticsDeferredProxy.b.a(handler);
    }
  }
}
