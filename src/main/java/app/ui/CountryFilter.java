/*
 * Case-insensitive substring filter over a CountryDropdownAdapter's country list. performFiltering
 * reads adapter.allItems and builds a result, and publishResults writes it into adapter.items. It
 * then tells both the adapter and its owner's countryAdapter to redraw. convertResultToString
 * supplies the country name as the text for a chosen item.
 */
package app.ui;

import android.widget.Filter;

import com.talletor.flights.model.CountryListModel;

import java.util.ArrayList;
import java.util.Collections;

public final class CountryFilter extends Filter {
    public final CountryDropdownAdapter adapter;

    public CountryFilter(CountryDropdownAdapter adapter) {
        super();
        this.adapter = adapter;

    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        // The result must be a CountryListModel; any other object throws ClassCastException at the
        // cast.
        return ((CountryListModel) resultValue).getName();
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Both the constraint and each name are lowercased, so "IND" matches "India"; a null
        // constraint skips this and takes the full-list branch below.
        if (constraint != null) {
            constraint = constraint.toString().toLowerCase();
        }

        FilterResults filteredItems = new FilterResults();
        if (constraint != null && constraint.toString().length() > 0) {
            ArrayList<CountryListModel> filterList = new ArrayList<>();
            int count = adapter.allItems.size();
            for (int i = 0; i < count; i++) {

                CountryListModel countryModel = adapter.allItems.get(i);

                if (constraint.length() == 0) {
                    break;
                } else if (countryModel.getName().toLowerCase().contains(constraint.toString())) {
                    filterList.add(countryModel);
                    Collections.sort(filterList, new CountryNameComparator());
                }
            }
            filteredItems.count = filterList.size();
            filteredItems.values = filterList;

            // The adapter's visible list is swapped in publishResults, on the UI thread.
        } else {
            synchronized (this) {
                // A null or empty constraint returns allItems itself rather than a new list, so
                // after publishResults adapter.items and adapter.allItems are the same list
                // object.
                filteredItems.values = adapter.allItems;
                filteredItems.count = adapter.allItems.size();
            }
        }
        return filteredItems;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<CountryListModel>) results.values;
        // The owner's countryAdapter is notified first and this adapter second; both must exist,
        // or the call throws NullPointerException.
        adapter.owner.countryAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }


}
