/*
 * Result callback that opens the gift card activity from the offer-home fragment's activity,
 * passing the received id as the "egvId" extra.
 */
package app.ui;

import android.content.Intent;

import com.talletor.egiftcard.activities.GiftCardActivity;

public final class GiftCardLauncher implements StringCallback2 {
	private final EliteOfferHomeFragment fragment;

	public GiftCardLauncher(EliteOfferHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String egvId) {
		Intent intent = new Intent(fragment.getActivity(), GiftCardActivity.class);
		intent.putExtra("egvId", egvId);
		fragment.startActivity(intent);
	}
}
