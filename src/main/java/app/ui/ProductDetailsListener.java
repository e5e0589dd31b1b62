/*
 * Notifies a listener when product details load or when they are cleared.
 */
package app.ui;

import com.talletor.merchandise.models.ProductDetailsModel;

public interface ProductDetailsListener
{
    void onProductLoaded(ProductDetailsModel responseModel);
    void onDataCleared();
}
