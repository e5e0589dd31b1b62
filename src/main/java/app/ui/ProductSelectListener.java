/*
 * Receives one product entry chosen from the sales product model.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;

public interface ProductSelectListener {
    void onProductSelected(SalesProductModel.Products products);
}
