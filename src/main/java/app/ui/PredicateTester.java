/*
 * Predicate whose test depends on mode: 0 passes the stored operand and the argument to
 * Predicate.a, and any other mode casts the operand to a Predicate and passes it with the argument
 * to Predicate.e.
 */
package app.ui;

import androidx.core.util.Predicate;

public final class PredicateTester implements Predicate{
    public final int mode;
    public final Object operand;

    public PredicateTester(Object obj, int i) {
        mode = i;
        operand = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                return Predicate.a(operand, obj);
            default:
                return Predicate.e((Predicate) operand, obj);
        }
    }
}
