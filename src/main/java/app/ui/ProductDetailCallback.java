/*
 * Relays the product-detail reply for MilestoneDetailsSheet to the sheet's listener. The listener
 * receives either the loaded ProductDetailsModel or a call to onDataCleared.
 */
package app.ui;

import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProductDetailCallback implements ApiCallback {
    public final MilestoneDetailsSheet host;

    public ProductDetailCallback(MilestoneDetailsSheet milestoneDetailsSheet) {
        this.host = milestoneDetailsSheet;
    }

    @Override
    public final void onFailure(AppException exception) {
        // No error detail is passed on; the listener only learns that there is no data.
        this.host.listener.onDataCleared();
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        this.host.listener.onDataCleared();
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel model = (CommonJsonObjModel) obj;
        MilestoneDetailsSheet milestoneDetailsSheet = this.host;
        // A failure, an unsuccessful reply or a successful reply without data all end in onDataCleared().
        // Only a reply with data reaches onProductLoaded.
        if (model == null || !model.isSuccess() || model.getData() == null) {
            milestoneDetailsSheet.listener.onDataCleared();
        } else {
            // The data is assumed to be a ProductDetailsModel.
            milestoneDetailsSheet.listener.onProductLoaded((ProductDetailsModel) model.getData());
        }
    }
}
