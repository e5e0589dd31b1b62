package app.ui;

/**
 * Simple holder for a ProductDialogParams value.
 */
public final class ValueHolder {

    /**
     * Stays null until a caller assigns it, so readers must handle null.
     */
    public ProductDialogParams data;

}
