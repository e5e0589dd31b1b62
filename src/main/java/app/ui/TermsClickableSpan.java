package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

/**
 * Opens the recharge terms-and-conditions static content when tapped. Taps are ignored once the
 * fragment has no activity, which the call needs.
 */
public final class TermsClickableSpan extends ClickableSpan {
	public final DthRechargeFragment fragment;
	public TermsClickableSpan(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(@NonNull View widget) {
		if (fragment.getActivity() == null) return;
		Utils.callStaticContentApi(fragment.getActivity().getResources()
				.getString(R.string.elite_sdk_static_content_recharge_terms_condition), fragment.
				getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity(),null);
	}
}
