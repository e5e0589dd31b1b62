/*
 * Immutable holder that only keeps a reference to an EliteOfferHomeFragment.
 */
package app.ui;

public final class FragmentHolder {
    public final EliteOfferHomeFragment fragment;

    public FragmentHolder(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }
}
