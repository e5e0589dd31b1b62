/*
 * Holds one EliteOfferListFragment reference for code that is handed this holder.
 */
package app.ui;

public final class ControllerHolder {
    public final EliteOfferListFragment controller;

    public ControllerHolder(EliteOfferListFragment controller) {
        this.controller = controller;
    }
}
