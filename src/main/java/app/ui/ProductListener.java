/*
 * Adds callbacks for a chosen category and for a product being selected or removed.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;

public interface ProductListener extends ProductSelectionListener {
    void onCategorySelected(String category);
    void onProductSelected(SalesProductModel.Products product);
    void onProductRemoved(SalesProductModel.Products product);
}
