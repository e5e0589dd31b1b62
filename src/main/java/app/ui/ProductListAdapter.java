/*
 * Binds each SalesProductModel.Products in products to one SalesProductItemBinding row. A row
 * shows the name, first image, offer price, optional points, a struck-through retail price and a
 * discount badge, plus a card click listener and a wishlist checkbox. Resource booleans decide
 * whether points and the card shadow appear. The listener passed to the constructor is stored as
 * the fragment, so it must be a Fragment or the cast throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

public final class ProductListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final ArrayList products;
    /**
     * The only constructor sets this to true, so the wishlist branch in onBindViewHolder always
     * runs.
     */
    public final boolean showWishlist;

    public ProductListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ProductSelectListener listener) {
        this.activity = fragmentActivity;
        this.products = arrayList;
        this.fragment = (Fragment) listener;
        this.showWishlist = true;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.products;
        // A null list counts as empty instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalesProductItemBinding salesProductItemBinding1 = SalesProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(salesProductItemBinding1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.binding.productNameText.setText(((SalesProductModel.Products) products.get(position)).getName());
        Context context = this.activity;
        // With the shadow flag on, the layout background is removed and the card keeps its
        // elevation; with it off, the card's elevation drops to zero.
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {
            itemViewHolder.binding.productLayout.setBackground(null);
        } else {
            itemViewHolder.binding.productCard.setCardElevation(0.0F);
        }
        // Images form a list of lists. The first path of the first inner list is loaded only when
        // the outer list and that inner list are both non-null and non-empty; otherwise no image
        // load is made.
        if (((SalesProductModel.Products) products.get(position)).getImages() != null && !((SalesProductModel.Products) products.get(position)).getImages().isEmpty() && ((SalesProductModel.Products) products.get(position)).getImages().get(0) != null && !((SalesProductModel.Products) products.get(position)).getImages().get(0).isEmpty())
            itemViewHolder.binding.productImage.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_merchandise_placeholder, ((SalesProductModel.Products) products.get(position)).getImages().get(0).get(0).getPath());
        double offerPrice = ((SalesProductModel.Products) products.get(position)).getOfferPrice();
        double originalMaxRetailPrice = ((SalesProductModel.Products) products.get(position)).getMaxRetailPrice();
        // The price text is the currency label, a space, and the offer price formatted with the
        // "#.##" pattern.
        itemViewHolder.binding.priceText.setText(context.getResources().getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(context, offerPrice, "#.##"));
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            CustomTextView pointsText = itemViewHolder.binding.pointsText;
            // Points are derived from the offer price and a point rate looked up by a fixed
            // identifier.
            pointsText.setText(Utils.formatDecimalAndRounded(context, Utils.getPointForAmount(offerPrice, Utils.getPointRate(context, "825362de-db45-11e7-960e-00155dc90735")), "#.##") + " " + context.getString(R.string.elite_sdk_pts));
        } else {
            itemViewHolder.binding.divider.setVisibility(View.GONE);
            itemViewHolder.binding.pointsText.setVisibility(View.GONE);
        }
        TextView originalMaxRetailPriceText = itemViewHolder.binding.originalPriceText;
        // Only a real markdown shows the retail price struck through: an offer of 799 against 999
        // shows 999 crossed out, while equal prices clear the text. The divider then follows the
        // points flag, overriding what the points branch set.
        if (offerPrice < originalMaxRetailPrice) {
            originalMaxRetailPriceText.setText(context.getResources().getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(context, originalMaxRetailPrice, "#.##"));
            originalMaxRetailPriceText.setPaintFlags(originalMaxRetailPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            itemViewHolder.binding.divider.setVisibility(context.getResources().getBoolean(R.bool.elite_sdk_show_points) ? View.VISIBLE : View.GONE);
        } else {
            originalMaxRetailPriceText.setText("");
            itemViewHolder.binding.divider.setVisibility(View.GONE);
        }
        double discount = ((SalesProductModel.Products) products.get(position)).getDiscount();
        View discountLayout = itemViewHolder.binding.discountLayout;
        if (discount > 0) {
            // Only an INVISIBLE badge is made visible, so a GONE badge stays GONE. Using INVISIBLE
            // rather than GONE keeps the badge's space in the layout.
            if (discountLayout.getVisibility() == View.INVISIBLE)
                discountLayout.setVisibility(View.VISIBLE);
            // Math.round rounds half up, so a discount of 12.5 shows as "13".
            String discountValue = "" + Math.round(((SalesProductModel.Products) products.get(position)).getDiscount());
            itemViewHolder.binding.discountText.setText(discountValue);
        } else {
            discountLayout.setVisibility(View.INVISIBLE);
        }
        itemViewHolder.binding.productCard.setOnClickListener(new ItemClickListener(this, position, 19));
        if (!showWishlist) {
            itemViewHolder.binding.wishListCheckBox.setVisibility(View.GONE);
        } else {
            // The checked state comes from Utils.isMerchandiseWishListed for the product's ID, and
            // the click listener receives this holder and the bind-time position.
            itemViewHolder.binding.wishListCheckBox.setChecked(Utils.isMerchandiseWishListed(((SalesProductModel.Products) products.get(position)).getId()));
            itemViewHolder.binding.wishListCheckBox.setOnClickListener(new WishListClickListener(this, itemViewHolder, position));
        }
    }
}
