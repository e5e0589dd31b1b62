/*
 * Sorts offers by start date with the newest first. Each start string is parsed with a fixed
 * pattern, and the two results are compared in reverse.
 */
package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.Comparator;
import java.util.Date;

public final class OfferStartDateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        HomeOffersModel offerModel1 = (HomeOffersModel) o1;
        HomeOffersModel offerModel2 = (HomeOffersModel) o2;
        Date date1 = Utils.stringToDateFormate(offerModel1.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
        Date date2 = Utils.stringToDateFormate(offerModel2.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
        // Swapping the operands gives descending order, so later starts sort first.
        return date2.compareTo(date1);
    }
}
