package app.ui;

import android.view.View;

/**
 * A tap on a brand's check box: the brand joins or leaves the selection, both the list's own and
 * the filter dialog's, which the dialog applies.
 */
public final class BrandClickListener implements View.OnClickListener {
    public final BrandListAdapter adapter;
    public final int position;

    public BrandClickListener(BrandListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Object brand = adapter.brands.get(position);
        if (adapter.selectedBrands.contains(brand)) {
            adapter.selectedBrands.remove(brand);
            adapter.selectionListener.selectedBrands.remove(brand);
        } else {
            adapter.selectedBrands.add(brand);
            if (!adapter.selectionListener.selectedBrands.contains(brand)) {
                adapter.selectionListener.selectedBrands.add((String) brand);
            }
        }
    }
}
