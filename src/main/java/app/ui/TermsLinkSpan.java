/*
 * Clickable text span that, when tapped, calls Utils to load the hotel terms-and-conditions static
 * content, using strings and the activity from the GuestDetailsFragment it was given.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TermsLinkSpan extends ClickableSpan {
    private  final GuestDetailsFragment fragment;

    public TermsLinkSpan(GuestDetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(@NonNull View view) {
        // Both strings are looked up through the fragment at tap time, so it must still be
        // attached.
        Utils.callStaticContentApi(fragment.getString(R.string.elite_sdk_static_content_hotel_terms_condition_link), fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity(), null);
    }
}
