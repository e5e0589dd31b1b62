package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_elite_sdk_global_search.
 * Several fields name the same view: the names its callers use for it.
 */
public final class GiftCardSearchBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout viewEVoucherList;

    @NonNull
    public final RecyclerView rvEVoucher;

    @NonNull
    public final LinearLayout viewMerchandiseList;

    @NonNull
    public final RecyclerView rvMerchandise;

    @NonNull
    public final LinearLayout viewOffersList;

    @NonNull
    public final RecyclerView rvOffers;

    @NonNull
    public final LinearLayout productList;

    @NonNull
    public final NestedScrollView root;

    public GiftCardSearchBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvEVoucher, @NonNull RecyclerView rvMerchandise, @NonNull RecyclerView rvOffers, @NonNull LinearLayout viewEVoucherList, @NonNull LinearLayout viewMerchandiseList, @NonNull LinearLayout viewOffersList) {
        this.rootView = rootView;
        this.viewEVoucherList = viewEVoucherList;
        this.rvEVoucher = rvEVoucher;
        this.viewMerchandiseList = viewMerchandiseList;
        this.rvMerchandise = rvMerchandise;
        this.viewOffersList = viewOffersList;
        this.rvOffers = rvOffers;
        this.productList = viewEVoucherList;
        this.root = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

}
