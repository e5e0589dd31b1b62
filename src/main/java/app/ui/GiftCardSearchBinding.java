package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_elite_sdk_global_search.
 */
public final class GiftCardSearchBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvEVoucher;

    @NonNull
    public final RecyclerView rvMerchandise;

    @NonNull
    public final RecyclerView rvOffers;

    @NonNull
    public final LinearLayout viewEVoucherList;

    @NonNull
    public final LinearLayout viewMerchandiseList;

    @NonNull
    public final LinearLayout viewOffersList;

    /** The e-voucher list, as the gift card list's callback names it. */
    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final NestedScrollView root;

    public GiftCardSearchBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvEVoucher, @NonNull RecyclerView rvMerchandise, @NonNull RecyclerView rvOffers, @NonNull LinearLayout viewEVoucherList, @NonNull LinearLayout viewMerchandiseList, @NonNull LinearLayout viewOffersList) {
        this.rootView = rootView;
        this.rvEVoucher = rvEVoucher;
        this.rvMerchandise = rvMerchandise;
        this.rvOffers = rvOffers;
        this.viewEVoucherList = viewEVoucherList;
        this.viewMerchandiseList = viewMerchandiseList;
        this.viewOffersList = viewOffersList;
        this.productList = rvEVoucher;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
