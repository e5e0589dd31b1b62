/*
 * Predicate that chooses one of three delegate calls by a mode fixed at construction.
 */
package app.ui;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CompositePredicate implements Predicate {

    public final int mode;
    public final Predicate first;
    public final Object second;

    public CompositePredicate(Predicate first, Predicate second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public CompositePredicate(Class secondClass, Predicate firstPredicate) {
        mode = 2;
        this.second = secondClass;
        this.first = firstPredicate;
    }

    @Override
    public boolean test(Object t) {
        // Modes 0 and 1 need second to be a Predicate, or the cast throws ClassCastException.
        // Every other mode, including the 2 set by the Class constructor, needs a Class.
        switch (mode) {
            case 0: return Predicate.b(first, (Predicate) second, t);
            case 1: return Predicate.c(first, (Predicate) second, t);
            default: return IntentSanitizer.Builder.p((Class) second, first, t);
        }
    }
}
