/*
 * Wraps a MaterialDynamicColors instance as a java.util.function.Function, so one chosen color
 * lookup can be passed wherever a scheme-to-value function is expected. The int caseIndex is fixed
 * at construction and picks a single branch in apply. Each branch casts its argument to
 * DynamicScheme and returns the result of one lookup on the stored instance. Eleven indices (0, 2,
 * 4, 9, 11, 13, 16, 17, 19, 24 and 26) call the instance method highestSurface. The other indices
 * pass the instance and the scheme to static methods of MaterialDynamicColors.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Function is used raw, so nothing checks the input type at compile time; a non-DynamicScheme
 * argument fails only at run time, with ClassCastException at the cast in the chosen branch.
 */
public final class MaterialColorFunction implements Function {
    /**
     * Explicit cases cover 0 through 28; every other value, negatives included, reaches the
     * default branch.
     */
    public final int caseIndex;
    /**
     * A single instance serves every call to apply; the field is final, so the branch always reads
     * the same object.
     */
    public final MaterialDynamicColors colors;

    public MaterialColorFunction(MaterialDynamicColors colors, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        MaterialDynamicColors materialDynamicColors = this.colors;
        switch (i) {
            case 0:
                // For example, an instance built with index 0 and applied to scheme S returns
                // colors.highestSurface(S); indices 2, 4, 9 and the others in the highestSurface
                // list give the same result for the same S.
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 1:
                // The static calls take the stored instance as their first argument, so they see
                // the same object that the highestSurface branches use.
                return MaterialDynamicColors.a0(materialDynamicColors, (DynamicScheme) obj);
            case 2:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.f(materialDynamicColors, (DynamicScheme) obj);
            case 4:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.U(materialDynamicColors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.E1(materialDynamicColors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.B0(materialDynamicColors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i1(materialDynamicColors, (DynamicScheme) obj);
            case 9:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.X0(materialDynamicColors, (DynamicScheme) obj);
            case 11:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Z1(materialDynamicColors, (DynamicScheme) obj);
            case 13:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.J0(materialDynamicColors, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.h(materialDynamicColors, (DynamicScheme) obj);
            case 16:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 17:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.I(materialDynamicColors, (DynamicScheme) obj);
            case 19:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.j1(materialDynamicColors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.k1(materialDynamicColors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.h0(materialDynamicColors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.z0(materialDynamicColors, (DynamicScheme) obj);
            case 24:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.q(materialDynamicColors, (DynamicScheme) obj);
            case 26:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.c1(materialDynamicColors, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H0(materialDynamicColors, (DynamicScheme) obj);
            // Index 29, -1 or any other unlisted value lands here.
            default:
                return MaterialDynamicColors.C(materialDynamicColors, (DynamicScheme) obj);
        }
    }
}
