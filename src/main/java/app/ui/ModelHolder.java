package app.ui;

public final class ModelHolder {
    /**
     * Holds a fixed TransactionDetailsDialog reference that cannot be reassigned after construction.
     */
    public final TransactionDetailsDialog fragment;

    public ModelHolder(TransactionDetailsDialog model) { this.fragment = model; }
}
