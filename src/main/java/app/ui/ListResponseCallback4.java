/*
 * An ApiCallback that copies a successful CommonJsonArrayModel's data into a new list. It hands
 * that list to the loader's api, cast to ItemsLoadedListener. Failures and unsuccessful replies do
 * nothing, so no list is delivered then.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ListResponseCallback4 implements ApiCallback {
    public final RechargeOperatorsLoader holder;

    public ListResponseCallback4(RechargeOperatorsLoader rechargeOperatorsLoader) {
        this.holder = rechargeOperatorsLoader;
    }

    @Override
    public final void onFailure(AppException appException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonArrayModel commonJsonArrayModel = (CommonJsonArrayModel) obj;
        // When isSuccess is false, nothing happens and onItemsLoaded is not called.
        if (commonJsonArrayModel.isSuccess()) {
            ArrayList arrayList = new ArrayList();
            // Null data leaves the list empty, so the listener receives an empty list rather than
            // null.
            if (commonJsonArrayModel.getData() != null) {
                arrayList.addAll(commonJsonArrayModel.getData());
            }
            ((ItemsLoadedListener) this.holder.api).onItemsLoaded(arrayList);
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
    }
}
