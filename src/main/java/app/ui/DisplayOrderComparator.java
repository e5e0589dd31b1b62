package app.ui;

import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.Comparator;

/**
 * Orders offers by ascending display order. Both arguments must be HomeOffersModel.
 */
public final class DisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        HomeOffersModel model = (HomeOffersModel) obj;
        HomeOffersModel model2 = (HomeOffersModel) obj2;
        return model.getDisplayOrder() - model2.getDisplayOrder();
    }
}
