/*
 * Opens GiftCardActivity for the voucher whose ID arrives as the result string, passing it as the
 * egvId extra and starting it from the presenter's fragment.
 */
package app.ui;

import android.content.Intent;

import com.talletor.egiftcard.activities.GiftCardActivity;

public final class GiftCardOpenCallback implements StringCallback2 {
	public final ProductListCallback2 presenter;
	public GiftCardOpenCallback(ProductListCallback2 presenter) {
		this.presenter = presenter;
	}
	@Override public final void onResult(String value) {
		Intent intent = new Intent(presenter.fragment.getActivity(), GiftCardActivity.class);
		intent.putExtra("egvId", value);
		presenter.fragment.startActivity(intent);
	}
}
