/*
 * Wraps one of two MaterialDynamicColors lookups as a Function over a DynamicScheme, with the
 * lookup picked by variant.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int variant;

    public DynamicColorFunction2(int v) {
        this.variant= v;
    }

    /**
     * The argument is cast to DynamicScheme, so any other type throws ClassCastException; variant
     * 0 picks O and any other value picks F1.
     */
    public Object apply(Object dynamicSchemeParm) {
        switch(this.variant) {
            case 0:
                return MaterialDynamicColors.O(((DynamicScheme) dynamicSchemeParm));
            default:
                return MaterialDynamicColors.F1(((DynamicScheme) dynamicSchemeParm));
        }
    }
}
