/*
 * Orders Crashlytics custom attributes ascending by the natural ordering of what b() returns; any
 * other argument type fails the cast.
 */
package app.ui;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object obj2) {
    CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) obj;
    CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) obj2;
    return customAttribute.b().compareTo(customAttribute2.b());
  }
}
