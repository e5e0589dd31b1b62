/*
 * Clickable span used in BuyVoucherFragment text. A tap requests static content named by the
 * data-storage-sharing string resource and the short-name resource. Taps after the fragment has
 * lost its activity are ignored, because the request needs that activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class LinkClickableSpan extends ClickableSpan {
    public final BuyVoucherFragment fragment;

    public LinkClickableSpan(BuyVoucherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (fragment.getActivity() == null) {
            return;
        }

        Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_data_storage_sharing_egv),
                fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity(), null);
    }
}
