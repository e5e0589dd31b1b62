/*
 * Holds a final reference to a search fragment, fixed at construction.
 */
package app.ui;

public final class OwnerRef {
    public final EliteSearchFragment owner;

    public OwnerRef(EliteSearchFragment owner) {
        this.owner = owner;
    }
}
