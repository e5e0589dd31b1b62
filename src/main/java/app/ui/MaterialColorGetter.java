/*
 * A Function that maps a DynamicScheme to the value returned by one static method of
 * MaterialDynamicColors. Which method runs is chosen by the index fixed at construction. This lets
 * one class stand in for many different functions, with each instance bound to a single choice and
 * applied to any number of schemes.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorGetter implements Function {
    /**
     * Values 0 through 28 each have their own case. Any other value, negative or above 28, falls
     * to default and calls L.
     */
    public final int index;

    public MaterialColorGetter(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // For example, new MaterialColorGetter(2).apply(scheme) calls f2(scheme), while index -1
        // or 29 calls L(scheme). The argument must be a DynamicScheme or the cast throws
        // ClassCastException. The chosen method's result is returned as an Object without change.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.f2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.K1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.z1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.K0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.u((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            // Default also catches every index not listed above, so no input leaves apply without
            // calling a method.
            default:
                return MaterialDynamicColors.L((DynamicScheme) obj);
        }
    }
}
