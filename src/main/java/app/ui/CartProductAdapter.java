/*
 * Binds each CartProduct in a raw list to a card showing its name, first image, price, optional
 * points, struck-out maximum retail price and rounded discount. Card taps go to an
 * ItemClickListener holding this adapter and the position. The checkbox, ticked on every bind,
 * goes to a CartRemoveClickListener holding the holder and position. The WishlistFragment passed
 * in is kept as listener, and each bind casts items.get(position) afresh because the list has no
 * element type.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartProduct;

import java.util.ArrayList;

public final class CartProductAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to CartProduct when bound, so any other element type throws
     * ClassCastException in onBindViewHolder.
     */
    public final ArrayList items;
    public final FragmentActivity activity;
    public final WishlistFragment listener;

    public CartProductAdapter(FragmentActivity activity, ArrayList items,
                              WishlistFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.listener = fragment;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        SalesProductItemBinding binding = SalesProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new ItemViewHolder3(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final ItemViewHolder3 itemHolder = (ItemViewHolder3) holder;

        double productOfferPrice;
        double originalPrice;
        itemHolder.binding.productNameText.setText(((CartProduct) items.get(position)).getProduct().getName());

        // An image loads only when images exist and the first group is non-empty. The first image
        // of that group is used; otherwise the placeholder is shown.
        if (((CartProduct) items.get(position)).getProduct().getImages() != null && !((CartProduct) items.get(position)).getProduct().getImages().isEmpty()
                && ((CartProduct) items.get(position)).getProduct().getImages().get(0) != null && !((CartProduct) items.get(position)).getProduct().getImages().get(0).isEmpty())
            itemHolder.binding.productImage.loadImageWithPlaceholder(this.activity, R.drawable.ic_elite_sdk_merchandise_placeholder, ((CartProduct) items.get(position)).getProduct().getImages().get(0).get(0).getPath());
        else
            itemHolder.binding.productImage.setImageResource(R.drawable.ic_elite_sdk_merchandise_placeholder);


        // With the shadow flag on, the layout background is removed and the card keeps its
        // elevation; with it off, the elevation drops to 0 and the background stays.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {
            itemHolder.binding.productLayout.setBackground(null);
        }
        else {
            itemHolder.binding.productCard.setCardElevation(0f);
        }



        // A positive offer price wins; zero or a negative value falls back to the final price. For
        // example, offer 0 and final 499 show 499.
        if (((CartProduct) items.get(position)).getProduct().getOfferPrice() > 0) {
            productOfferPrice = ((CartProduct) items.get(position)).getProduct().getOfferPrice();

        }
        else {
            productOfferPrice = ((CartProduct) items.get(position)).getProduct().getFinalPrice();
        }

        originalPrice = ((CartProduct) items.get(position)).getProduct().getMaxRetailPrice();

        // Currency label, a space, then the amount formatted by Utils with the "#.##" pattern.
        String price = activity.getResources().getString(R.string.elite_sdk_Rs) + " "
                + Utils.formatDecimalAndRounded(activity, productOfferPrice, "#.##");
        itemHolder.binding.priceText.setText(price);


        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            // Points are worked out from the price shown and the point rate Utils returns for a
            // fixed id string. With the flag off, the divider and points text are hidden instead.
            double numberOfPoints = Utils.getPointForAmount(productOfferPrice, Utils.getPointRate(activity, "825362de-db45-11e7-960e-00155dc90735"));
            String pointsText = Utils.formatDecimalAndRounded(activity, numberOfPoints, "#.##").concat(" " + activity.getString(R.string.elite_sdk_pts));
            itemHolder.binding.pointsText.setText(pointsText);
        } else {

            itemHolder.binding.divider.setVisibility(View.GONE);
            itemHolder.binding.pointsText.setVisibility(View.GONE);
        }

        // The maximum retail price appears, struck through, only when it is above the price shown;
        // otherwise its text is emptied. For example, 450 against 600 shows 600 struck out, while
        // 600 against 600 shows nothing.
        if (productOfferPrice < originalPrice) {
            itemHolder.binding.originalPriceText.setText(activity.getResources().getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(activity, originalPrice, "#.##"));
            itemHolder.binding.originalPriceText.setPaintFlags(itemHolder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            itemHolder.binding.originalPriceText.setText("");


        // A positive discount shows its layout with the value rounded to the nearest whole number,
        // so 12.5 shows 13. Zero or less sets it INVISIBLE, which keeps its space in the card.
        if (((CartProduct) items.get(position)).getProduct().getDiscount() > 0) {


            if (itemHolder.binding.discountLayout.getVisibility() == View.INVISIBLE) {
                itemHolder.binding.discountLayout.setVisibility(View.VISIBLE);
            }

            String discount = "" + Math.round(((CartProduct) items.get(position)).getProduct().getDiscount());

            itemHolder.binding.discountText.setText(discount);
        } else {
            itemHolder.binding.discountLayout.setVisibility(View.INVISIBLE);
        }

        itemHolder.binding.productCard.setOnClickListener(new ItemClickListener(this,position,21));

        AppCompatCheckBox binCheckBox = itemHolder.binding.wishListCheckBox;
        // Ticked on every bind, whatever its earlier state; a click goes to
        // CartRemoveClickListener with this holder and position.
        binCheckBox.setChecked(true);
        binCheckBox.setOnClickListener(new CartRemoveClickListener(this,itemHolder,position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null)
            return items.size();
        else
            return 0;
    }

}
