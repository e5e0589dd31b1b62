/*
 * Filters the gift voucher adapter's list by name for a search box. performFiltering builds a new
 * list from adapter.allItems, and publishResults replaces the contents of adapter.items with it
 * and refreshes the view. allItems is only read here, so every query filters from the same full
 * set.
 */
package app.ui;

import android.widget.Filter;

import com.talletor.egiftcard.models.EgvProductModel;

import java.util.ArrayList;

public final class EgvProductFilter2 extends Filter {

    public final EgvVoucherAdapter adapter;

    public EgvProductFilter2(EgvVoucherAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Queries shorter than three characters keep every item; longer ones keep
     * the items whose name contains the query, ignoring case.
     *
     * @param charSequence Search/query text
     * @return Filter results
     */
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        final ArrayList<EgvProductModel> filteredList = new ArrayList<>();

        // Length is checked before trimming, so "ab " (three characters) takes the matching branch
        // with the pattern "ab".
        if (charSequence.length() < 3) {
            filteredList.addAll(adapter.allItems);
        } else {
            // Both sides are lowercased, so a query of "GIF" matches an item named "Gift".
            String filterPattern = charSequence.toString().toLowerCase().trim();

            for (final EgvProductModel item : (ArrayList<EgvProductModel>) adapter.allItems) {
                if (item.getName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(item);
                }
            }
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // items is cleared and refilled in place rather than replaced with a new list object.
        adapter.items.clear();
        //noinspection unchecked
        adapter.items.addAll((ArrayList<EgvProductModel>) filterResults.values);
        adapter.notifyDataSetChanged();
    }

}
