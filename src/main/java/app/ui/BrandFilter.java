/*
 * Filter for BrandListAdapter. performFiltering builds a list from the owner's filteredBrands, and
 * publishResults swaps that list into the owner's brands and refreshes the adapter. Queries under
 * three characters return every brand, and longer ones keep the brands whose lowercase form
 * contains the trimmed, lowercased query.
 */
package app.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;

public final class BrandFilter extends Filter {
    public final BrandListAdapter owner;

    public BrandFilter(BrandListAdapter myProgramAdapter) {
        this.owner = myProgramAdapter;
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        // Length is measured before trimming, so "ab " (three characters) takes the matching
        // branch and keeps the brands containing "ab".
        if (charSequence.length() < 3) {
            arrayList.addAll(this.owner.filteredBrands);
        } else {
            String trim = charSequence.toString().toLowerCase().trim();
            for (String next : (ArrayList<String>) this.owner.filteredBrands) {
                if (next.toLowerCase().contains(trim)) {
                    arrayList.add(next);
                }
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Clearing first means brands ends up holding exactly the filter output, with no earlier
        // entries left over.
        this.owner.brands.clear();
        this.owner.brands.addAll((Collection) filterResults.values);
        this.owner.notifyDataSetChanged();
    }
}
