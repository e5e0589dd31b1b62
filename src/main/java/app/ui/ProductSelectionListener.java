/*
 * Callback interface with one method that receives a SalesProductModel.Products item.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;

public interface ProductSelectionListener {
    void onProductSelected(SalesProductModel.Products product);
}
