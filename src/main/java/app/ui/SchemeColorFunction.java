/*
 * Adapts three static color-utility calls to java.util.function.Function, with kind choosing the
 * call and target fixed at construction. Kind 0 needs a TonalPalette target and a DynamicScheme
 * argument, kind 1 an Hct target and a DynamicScheme, and any other kind a TemperatureCache target
 * and an Hct. Wrong types fail with ClassCastException when apply runs.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {

    public final int kind;
    public final Object target;

    public SchemeColorFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return DynamicColor.a((TonalPalette) obj2, (DynamicScheme) obj);
            case 1:
                return DynamicColor.b((Hct) obj2, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) obj2, (Hct) obj);
        }
    }
}
