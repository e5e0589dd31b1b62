/*
 * Raw comparator that orders HomeOffersModel items by ascending display order; any other element
 * type throws ClassCastException.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        HomeOffersModel model = (HomeOffersModel) o1;
        HomeOffersModel model2 = (HomeOffersModel) o2;
        return model.getDisplayOrder() - model2.getDisplayOrder();
    }
}
