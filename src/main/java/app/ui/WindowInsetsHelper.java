/*
 * Static wrappers over window-inset platform calls, each taking the builder or controller to act
 * on. The light-bar methods pass one appearance flag as the mask, so only that bit changes:
 * passing the flag as the value sets it, passing 0 clears it, and other appearance bits stay as
 * they were.
 */
package app.ui;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;

public abstract class WindowInsetsHelper {

    public static void setInsets(@NonNull WindowInsets.Builder builder,
                                 int typeMask,
                                 @NonNull Insets insets) {

        // typeMask may combine several WindowInsets.Type values, and all of them receive the same
        // insets.
        builder.setInsets(typeMask, insets);
    }

    public static void setVisible(@NonNull WindowInsets.Builder builder,
                                  int typeMask,
                                  boolean visible) {
        // This only records visibility in the insets being built; it does not show or hide any bar
        // itself.
        builder.setVisible(typeMask, visible);
    }

    public static void setLightStatusBars(@NonNull WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(@NonNull WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(@NonNull WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(@NonNull WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
