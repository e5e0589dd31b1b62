/*
 * Clickable text span that, when tapped, passes a link string from resources and the static
 * content short name to the static-content utility.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class ContentLinkSpan extends ClickableSpan {
    public final GuestDetailsFragment fragment;

    public ContentLinkSpan(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the fragment detaches, getActivity returns null, so the click is ignored instead
        // of failing on the resource lookup.
        if (fragment.getActivity() == null) {
            return;
        }
        String dataPrivacyLink = fragment.getActivity().getResources().getString(R.string.elite_sdk_data_storage_sharing_hotel);
        Utils.callStaticContentApi(
                dataPrivacyLink,
                fragment.getString(R.string.elite_sdk_static_content_short_name),
                fragment.getActivity(),
                null);
    }
}
