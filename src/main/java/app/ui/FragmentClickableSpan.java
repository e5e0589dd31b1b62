/*
 * Clickable text span that asks a utility to load the static terms content, passing resource
 * strings and the fragment's activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class FragmentClickableSpan extends ClickableSpan {
    public final ShoppingCartFragment fragment;

    public FragmentClickableSpan(ShoppingCartFragment addressDetailsFragment) {
        fragment = addressDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        // A click after the fragment has left its activity is ignored, because the resource
        // lookups below need an attached fragment.
        if (fragment.getActivity() == null)
            return;
        Utils.callStaticContentApi(
                fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_tnc),
                fragment.getString(R.string.elite_sdk_static_content_short_name),
                fragment.getActivity(),
                null
        );

    }
}
