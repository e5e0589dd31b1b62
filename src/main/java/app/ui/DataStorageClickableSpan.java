/*
 * Clickable span that, when tapped, requests the merchandise data storage and sharing static
 * content through Utils.callStaticContentApi with the host fragment's activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class DataStorageClickableSpan extends ClickableSpan {
    public final ShoppingCartFragment host;

    public DataStorageClickableSpan(ShoppingCartFragment shoppingCartFragment) {
        host = shoppingCartFragment;
    }

    @Override
    public void onClick(View view) {
        // Taps after the fragment has left its activity do nothing, as getActivity then returns
        // null.
        if (host.getActivity() != null) {
            Utils.callStaticContentApi(host.getActivity().getResources().getString(R.string.elite_sdk_data_storage_sharing_merchandise), host.getString(R.string.elite_sdk_static_content_short_name), host.getActivity(), null);
        }
    }
}
