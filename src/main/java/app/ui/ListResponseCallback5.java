/*
 * Turns a list API response into one call on the fetcher's listener. A successful reply with a
 * non-empty data list goes to setItems; everything else goes to clear. That includes failures,
 * unsuccessful replies, a null response and a null fetcher activity.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ListResponseCallback5 implements ApiCallback {

    public final GiftCardProductFetcher fragment;

    public ListResponseCallback5(GiftCardProductFetcher fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        fragment.listener.clear();
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel unsuccessfulMessage) {
        fragment.listener.clear();
    }

    @Override
    public void onSuccess(Object object) {
        // The cast expects a CommonJsonArrayModel; any other response type throws
        // ClassCastException.
        CommonJsonArrayModel obj = (CommonJsonArrayModel) object;
        if (obj != null && fragment.activity != null) {
            if (obj.isSuccess()) {
                // An empty list counts as no result, so setItems is never called from here with an
                // empty list.
                if (obj.getData() != null && !obj.getData().isEmpty()) {
                    fragment.listener.setItems(obj.getData());
                } else {
                    fragment.listener.clear();
                }
            } else {
                fragment.listener.clear();
            }
        } else {
            fragment.listener.clear();
        }

    }
}
