/*
 * Callback for a chosen location, given as coordinates plus the list and index, or for clearing
 * it.
 */
package app.ui;

import java.util.ArrayList;

public interface LocationSelectionListener {
    void onLocationSelected(double latitude, double longitude,
                            ArrayList locations, int index);

    void onClear();
}
