/*
 * Wraps one of the MaterialDynamicColors static accessors as a java.util.function.Function over a
 * DynamicScheme, so a single class can stand in for thirty different accessor references. The
 * selector is fixed at construction, so each instance applies the same accessor every time. The
 * input must be a DynamicScheme, or the cast throws ClassCastException, and results come back
 * typed as Object for callers to cast.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {

    // Picks which scheme accessor is applied
    public final int selector;

    public DynamicColorFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 28 each map to their own accessor; for example, selector 5 applies F0 and
        // selector 28 applies z.
        switch (this.selector) {
            case 0:
                // The accessor's return value is passed back unchanged as the Function result.
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.Q1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.w((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.S((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.J1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.x((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.j((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.g1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.z((DynamicScheme) obj);
            default:
                // Every other value, 29 and above or negative, falls through to d2, so an
                // out-of-range selector still yields a result rather than an error.
                return MaterialDynamicColors.d2((DynamicScheme) obj);
        }
    }
}
