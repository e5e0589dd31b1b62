/*
 * Tests an object against one stored value, chosen by kind. Kind 0 checks equality with a stored
 * ComponentName. Any other kind hands the stored UriMatcher and the tested Uri to
 * UriMatcherCompat.a.
 */
package app.ui;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object value;

    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                ComponentName componentName = (ComponentName) obj2;
                // ComponentName.equals compares package and class names and returns false for a
                // null argument.
                return componentName.equals((ComponentName) obj);
            default:
                return UriMatcherCompat.a((UriMatcher) obj2, (Uri) obj);
        }
    }
}
