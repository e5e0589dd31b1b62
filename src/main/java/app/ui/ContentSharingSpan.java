/*
 * A clickable text span that, when tapped, calls Utils.callStaticContentApi with two string
 * resources, the review fragment's activity and null.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class ContentSharingSpan extends ClickableSpan {
    public final BusReviewFragment fragment;

    public ContentSharingSpan(BusReviewFragment busReviewFragment) {
        this.fragment = busReviewFragment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // getActivity() is dereferenced here, so the span must only be tapped while the fragment
        // is attached.
        Fragment fragment = this.fragment;
        Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_data_storage_sharing_bus), fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity(), null);
    }
}
