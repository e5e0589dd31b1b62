/*
 * Orders offers by display order, lowest first.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.Comparator;

public final class HomeOffersDisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        HomeOffersModel first = (HomeOffersModel) o1;
        HomeOffersModel second = (HomeOffersModel) o2;
        // The difference is negative when the first offer has the smaller display order, so equal
        // orders compare as zero.
        return (first.getDisplayOrder() - second.getDisplayOrder());
    }
}
