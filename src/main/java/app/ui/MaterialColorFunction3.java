/*
 * Turns a DynamicScheme into one of the color values of MaterialDynamicColors, chosen by a number
 * fixed at construction. Many lookups can thus share one Function type, each instance standing for
 * one static method. The result is whatever that method returns for the scheme, passed back as an
 * Object.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction3 implements Function {
  /**
   * Selects the lookup: 0 to 28 each have their own case, and every other value, negative ones
   * included, takes the default.
   */
  public final int kind;

  public MaterialColorFunction3(int i) {
    this.kind = i;
  }

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    // The argument must be a DynamicScheme, or the cast in whichever case runs throws a
    // ClassCastException.
    switch (this.kind) {
      case 0:
        return MaterialDynamicColors.x0((DynamicScheme) obj);
      case 1:
        return MaterialDynamicColors.X1((DynamicScheme) obj);
      case 2:
        return MaterialDynamicColors.R((DynamicScheme) obj);
      case 3:
        return MaterialDynamicColors.w1((DynamicScheme) obj);
      case 4:
        return MaterialDynamicColors.b((DynamicScheme) obj);
      case 5:
        return MaterialDynamicColors.f1((DynamicScheme) obj);
      case 6:
        return MaterialDynamicColors.Z((DynamicScheme) obj);
      case 7:
        return MaterialDynamicColors.g((DynamicScheme) obj);
      case 8:
        return MaterialDynamicColors.m1((DynamicScheme) obj);
      case 9:
        return MaterialDynamicColors.k((DynamicScheme) obj);
      case 10:
        return MaterialDynamicColors.S0((DynamicScheme) obj);
      case 11:
        return MaterialDynamicColors.f0((DynamicScheme) obj);
      case 12:
        return MaterialDynamicColors.s((DynamicScheme) obj);
      case 13:
        return MaterialDynamicColors.M((DynamicScheme) obj);
      case 14:
        return MaterialDynamicColors.X((DynamicScheme) obj);
      case 15:
        return MaterialDynamicColors.P0((DynamicScheme) obj);
      case 16:
        return MaterialDynamicColors.D0((DynamicScheme) obj);
      case 17:
        return MaterialDynamicColors.y0((DynamicScheme) obj);
      case 18:
        return MaterialDynamicColors.U1((DynamicScheme) obj);
      case 19:
        return MaterialDynamicColors.W1((DynamicScheme) obj);
      case 20:
        return MaterialDynamicColors.v0((DynamicScheme) obj);
      case 21:
        return MaterialDynamicColors.Q((DynamicScheme) obj);
      case 22:
        return MaterialDynamicColors.O1((DynamicScheme) obj);
      case 23:
        return MaterialDynamicColors.o1((DynamicScheme) obj);
      case 24:
        return MaterialDynamicColors.K((DynamicScheme) obj);
      case 25:
        return MaterialDynamicColors.v((DynamicScheme) obj);
      case 26:
        return MaterialDynamicColors.l((DynamicScheme) obj);
      case 27:
        return MaterialDynamicColors.m0((DynamicScheme) obj);
      case 28:
        return MaterialDynamicColors.S1((DynamicScheme) obj);
      // Any kind outside 0 to 28, such as 29 or -1, returns r1 for the scheme.
      default:
        return MaterialDynamicColors.r1((DynamicScheme) obj);
    }
  }
}
