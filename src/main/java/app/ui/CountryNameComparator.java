package app.ui;

import com.talletor.flights.model.CountryListModel;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Case-insensitive name order; a null name on the first argument throws
        // NullPointerException.
        return ((CountryListModel) obj).getName().compareToIgnoreCase(((CountryListModel) obj2).getName());
    }
}
