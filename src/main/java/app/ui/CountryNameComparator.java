/*
 * Orders CountryListModel items by name, ignoring case, so "india" sorts before "Japan"; both
 * names must be non-null.
 */
package app.ui;

import com.talletor.flights.model.CountryListModel;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ((CountryListModel) o1).getName().compareToIgnoreCase(((CountryListModel) o2).getName());
    }
}
