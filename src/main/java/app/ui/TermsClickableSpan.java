/*
 * Clickable span that opens static terms content for either a DTH recharge screen or a bus review
 * screen; the constructor used decides which content resource is requested.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TermsClickableSpan extends ClickableSpan {
	public final Fragment fragment;
	/** The static content shown: the recharge terms, or the bus terms on the bus review. */
	public final int contentUrl;
	public TermsClickableSpan(DthRechargeFragment fragment) {
		this.fragment = fragment;
		this.contentUrl = R.string.elite_sdk_static_content_recharge_terms_condition;
	}
	public TermsClickableSpan(BusReviewFragment fragment) {
		this.fragment = fragment;
		this.contentUrl = R.string.elite_sdk_static_content_bus_terms_condition_link;
	}
	@Override
	public final void onClick(@NonNull View widget) {
		// Does nothing once the fragment is detached. Otherwise it resolves the content string and
		// the short name and passes them, with the activity and a null last argument, to the
		// static content API.
		if (fragment.getActivity() == null) return;
		Utils.callStaticContentApi(fragment.getActivity().getResources()
				.getString(contentUrl), fragment.
				getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity(),null);
	}
}
