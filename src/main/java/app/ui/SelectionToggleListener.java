/*
 * Toggles the clicked brand in the adapter's selected brands and then copies the whole selection
 * into the selection listener's own list.
 */
package app.ui;

import android.view.View;

public final class SelectionToggleListener implements View.OnClickListener {
    public final BrandListAdapter owner;
    public final int position;

    public SelectionToggleListener(BrandListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedBrands.contains(owner.brands.get(position))) {
            owner.selectedBrands.remove(owner.brands.get(position));
        } else {
            owner.selectedBrands.add((String) owner.brands.get(position));
        }
        // Clearing before addAll keeps the listener's copy an exact mirror, with no entries left
        // over from earlier clicks.
        owner.selectionListener.selectedBrands.clear();
        owner.selectionListener.selectedBrands.addAll(owner.selectedBrands);
    }
}
