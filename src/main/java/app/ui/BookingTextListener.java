/*
 * Takes an email and mobile number pair and writes each into the cart fragment only when it is
 * non-empty, keeping the current value otherwise. It then refreshes contact visibility and places
 * the order.
 */
package app.ui;

import android.text.TextUtils;

public final class BookingTextListener implements StringPairCallback {

    public final ShoppingCartFragment fragment;

    public BookingTextListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPair(String email, String mobileNo) {
        fragment.mobileNumber = TextUtils.isEmpty(mobileNo) ? fragment.mobileNumber : mobileNo;
        fragment.email = TextUtils.isEmpty(email) ? fragment.email : email;
        fragment.updateContactVisibility();
        fragment.placeOrder();
    }
}
