package app.ui;

/**
 * What the category list's sub-category taps report to: the callback that filled the list (kind
 * 10, the category list's), whose fragment opens the tapped sub-category.
 */
public final class MerchandiseOptionsListener {
    public final Object callback;
    public final int kind;

    public MerchandiseOptionsListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
