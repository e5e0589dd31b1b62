/*
 * Holds a reference to a hotel cancel dialog fragment, set once at construction and never changed.
 */
package app.ui;

public final class ValueHolder2 {
    public final HotelCancelDialogFragment value;

    public ValueHolder2(HotelCancelDialogFragment value) {
        this.value = value;
    }
}
