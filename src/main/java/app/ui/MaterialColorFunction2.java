/*
 * Function that maps a DynamicScheme to one color from MaterialDynamicColors, chosen by an index
 * fixed at construction. Indices 1, 3, 7, 11, 13, 15 and 19 all resolve through highestSurface.
 * Every other index from 0 to 26 calls its own static accessor with the colors instance and the
 * scheme. Any index outside that range falls back to N0.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction2 implements Function {

    /**
     * Fixed per instance, so one instance always yields the same kind of color; for example, index
     * 7 gives highestSurface(scheme), and index 40 or -1 gives N0.
     */
    public final int index;
    /**
     * Passed to every accessor: highestSurface is called on it as an instance method, and the
     * static accessors take it as their first argument.
     */
    public final MaterialDynamicColors colors;

    public MaterialColorFunction2(MaterialDynamicColors materialDynamicColors, int i) {
        index = i;
        colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object object) {
        MaterialDynamicColors materialDynamicColors = colors;
        DynamicScheme dynamicScheme = (DynamicScheme) object;
        switch (index) {
            case 0:
                return MaterialDynamicColors.L1(materialDynamicColors, dynamicScheme);
            case 1:
                // Case 1 shares highestSurface with six other indices, so different indices can
                // yield the same color for a given scheme.
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 2:
                return MaterialDynamicColors.A0(materialDynamicColors, dynamicScheme);
            case 3:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 4:
                return MaterialDynamicColors.W0(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.c2(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.m(materialDynamicColors, dynamicScheme);
            case 7:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 8:
                return MaterialDynamicColors.d1(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.y(materialDynamicColors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.W(materialDynamicColors, dynamicScheme);
            case 11:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 12:
                return MaterialDynamicColors.Y(materialDynamicColors, dynamicScheme);
            case 13:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 14:
                return MaterialDynamicColors.w0(materialDynamicColors, dynamicScheme);
            case 15:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 16:
                return MaterialDynamicColors.v1(materialDynamicColors, dynamicScheme);
            case 17:
                return MaterialDynamicColors.V1(materialDynamicColors, dynamicScheme);
            case 18:
                return MaterialDynamicColors.H1(materialDynamicColors, dynamicScheme);
            case 19:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 20:
                return MaterialDynamicColors.p0(materialDynamicColors, dynamicScheme);
            case 21:
                return MaterialDynamicColors.P1(materialDynamicColors, dynamicScheme);
            case 22:
                return MaterialDynamicColors.l0(materialDynamicColors, dynamicScheme);
            case 23:
                return MaterialDynamicColors.V0(materialDynamicColors, dynamicScheme);
            case 24:
                return MaterialDynamicColors.l1(materialDynamicColors, dynamicScheme);
            case 25:
                return MaterialDynamicColors.e0(materialDynamicColors, dynamicScheme);
            case 26:
                return MaterialDynamicColors.h1(materialDynamicColors, dynamicScheme);
            default:
                return MaterialDynamicColors.N0(materialDynamicColors, dynamicScheme);
        }
    }
}
