/*
 * Clickable text span that requests the merchandise terms static content for a shopping cart
 * fragment.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TermsClickSpan extends ClickableSpan {
    public final ShoppingCartFragment fragment;

    public TermsClickSpan(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View widget) {
        // A fragment that is not attached has no activity, so the click does nothing.
        if (fragment.getActivity() == null)
            return;

        Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.static_content_merchandise_tnc),
                fragment.getString(R.string.elite_sdk_static_content_short_name)
                , fragment.getActivity(), null);
    }
}
