/*
 * Filters the adapter's e-gift products by name and swaps the matches into the list the adapter
 * shows. Android runs performFiltering off the main thread. It reads adapter.filteredItems as the
 * full source and returns a new list. publishResults then replaces egvItems with that list and
 * refreshes the views.
 */
package app.ui;

import android.widget.Filter;

import com.talletor.egiftcard.models.EgvProductModel;

import java.util.ArrayList;
import java.util.Collection;

public final class EgvProductFilter extends Filter {

    public final EgvListAdapter adapter;

    public EgvProductFilter(EgvListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        ArrayList<EgvProductModel> filteredPlayers = new ArrayList<>();

        // A query shorter than three characters matches every source item, so shortening or
        // clearing the search restores the full list. For example, "ab" returns everything.
        if (constraint.length() < 3) {
            filteredPlayers.addAll(adapter.filteredItems);
        } else {
            // The query and each name are both lowercased, so this is a case-insensitive substring
            // match. For example, "Gold" finds "gold card".
            String searchQ = constraint.toString().toLowerCase().trim();

            for (EgvProductModel player : (ArrayList<EgvProductModel>) adapter.filteredItems)
                if (player.getName().toLowerCase().contains(searchQ))
                    filteredPlayers.add(player);
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredPlayers;

        return filterResults;

    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        // Clearing and then adding keeps the adapter's list object and replaces only its contents.
        adapter.egvItems.clear();
        adapter.egvItems.addAll((Collection) results.values);
        adapter.notifyDataSetChanged();
    }
}
