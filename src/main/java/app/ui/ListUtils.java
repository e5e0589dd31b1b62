/*
 * Forwards an item lookup to FormHelpersKt.getFromEnd with the same list and index.
 */
package app.ui;

import java.util.ArrayList;

public abstract class ListUtils {
    public static Object getItem(ArrayList<?> items, int index) {
        return FormHelpersKt.getFromEnd(items, index);
    }
}
