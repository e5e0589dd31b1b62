/*
 * Predicate that passes each tested object to one static check of IntentSanitizer.Builder, chosen
 * by kind 0 to 10, and returns that check's result. Any other kind uses Predicate.d.
 */
package app.ui;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate<Object> {
    public final int kind;

    public SanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Kinds 2, 4, 5 and 6 cast the object to String, 3 and 8 to Uri, 7 and 10 to
        // ComponentName, and 9 to ClipData. A value of another type throws ClassCastException.
        // Kinds 0 and 1 pass the object uncast.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.f(obj);
            case 1:
                return IntentSanitizer.Builder.l(obj);
            case 2:
                return IntentSanitizer.Builder.e((String) obj);
            case 3:
                return IntentSanitizer.Builder.i((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.a((String) obj);
            case 5:
                return IntentSanitizer.Builder.j((String) obj);
            case 6:
                return IntentSanitizer.Builder.h((String) obj);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.b((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) obj);
            default:
                return Predicate.d(obj);
        }
    }
}
