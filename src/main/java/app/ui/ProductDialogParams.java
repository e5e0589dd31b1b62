/*
 * Groups the dialog owner, the bottom sheet, the product data and a context into one immutable
 * holder, so they can be passed along together.
 */
package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductDialogParams {
    public final MilestoneDialog owner;
    public final BottomSheetDialog dialog;
    public final SalesProductModel.Products products;
    public final Context context;

    public ProductDialogParams(MilestoneDialog owner, BottomSheetDialog dialog, SalesProductModel.Products products, Context context) {
        this.owner = owner;
        this.dialog = dialog;
        this.products = products;
        this.context = context;
    }
}
