/*
 * Shows sales products as cards in a RecyclerView, capped at ten items. onCreateViewHolder
 * inflates the item layout and confirms that every required child view exists before wrapping them
 * in a binding. onBindViewHolder then fills the name, first image, sale price, optional points,
 * struck-through original price, discount badge and click action from the product at that
 * position. Because holders are recycled, each bind resets the views it may have hidden or changed
 * earlier. Resource booleans on the activity choose between card styles and decide whether points
 * are shown.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

public final class ProductsAdapter extends RecyclerView.Adapter {

    /**
     * Always true from the constructor, so getItemCount never reports more than ten rows.
     */
    public final boolean limitToTen;

    /**
     * Raw list whose items are cast to SalesProductModel.Products each time they are read.
     */
    public final ArrayList offers;

    public final ProductSelectionListener listener;

    /**
     * Source of resources, strings and the image-loading context.
     */
    public final FragmentActivity activity;



    public ProductsAdapter(FragmentActivity activity, ArrayList offers,

                           ProductSelectionListener listener) {

        this.activity = activity;

        this.offers = offers;

        this.listener = listener;

        this.limitToTen = true;

    }



    @NonNull

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,

                                                      int viewType) {

        // The holder is not attached to the parent yet; the RecyclerView attaches it.
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_products_home, parent, false);

        // missingId advances before each lookup, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.cbWishList;

        AppCompatCheckBox cbWishList = ViewBindings.findChildViewById(view, R.id.cbWishList);

        if (cbWishList != null) {

            missingId = R.id.cl_card;

            ConstraintLayout clCard = ViewBindings.findChildViewById(view, R.id.cl_card);

            if (clCard != null) {

                missingId = R.id.cl_discount;

                ConstraintLayout clDiscount = ViewBindings.findChildViewById(view, R.id.cl_discount);

                if (clDiscount != null) {

                    // The layout root itself is the CardView, and the binding receives it both as
                    // its root and as its card.
                    CardView cardView = (CardView) view;

                    missingId = R.id.divider;

                    View divider = ViewBindings.findChildViewById(view, R.id.divider);

                    if (divider != null) {

                        missingId = R.id.ivProductImg;

                        CustomImageView ivProductImg = ViewBindings.findChildViewById(view, R.id.ivProductImg);

                        if (ivProductImg != null) {

                            missingId = R.id.progressBarWishlist;

                            // The progress bar, tvProductOff and tvProductPercent are only checked
                            // for presence and are not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.progressBarWishlist) != null) {

                                missingId = R.id.tvOriginalPrice;

                                CustomTextView tvOriginalPrice = ViewBindings.findChildViewById(view, R.id.tvOriginalPrice);

                                if (tvOriginalPrice != null) {

                                    missingId = R.id.tvProductDiscount;

                                    CustomTextView tvProductDiscount = ViewBindings.findChildViewById(view, R.id.tvProductDiscount);

                                    if (tvProductDiscount != null) {

                                        missingId = R.id.tvProductName;

                                        CustomTextView tvProductName = ViewBindings.findChildViewById(view, R.id.tvProductName);

                                        if (tvProductName != null) {

                                            missingId = R.id.tvProductOff;

                                            if (ViewBindings.findChildViewById(view, R.id.tvProductOff) != null) {

                                                missingId = R.id.tvProductPercent;

                                                if (ViewBindings.findChildViewById(view, R.id.tvProductPercent) != null) {

                                                    missingId = R.id.tvProductPoint;

                                                    CustomTextView tvProductPoint = ViewBindings.findChildViewById(view, R.id.tvProductPoint);

                                                    if (tvProductPoint != null) {

                                                        missingId = R.id.tvProductPrice;

                                                        CustomTextView tvProductPrice = ViewBindings.findChildViewById(view, R.id.tvProductPrice);

                                                        if (tvProductPrice != null) {

                                                            ProductItemBinding itemBinding = new ProductItemBinding(cardView,

                                                                    cbWishList, clCard, clDiscount, cardView, divider,

                                                                    ivProductImg, tvOriginalPrice, tvProductDiscount,

                                                                    tvProductName, tvProductPoint, tvProductPrice);

                                                            return new ListItemViewHolder2(itemBinding);

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }



    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,

                                 int position) {

        ListItemViewHolder2 viewHolder = (ListItemViewHolder2) holder;

        viewHolder.binding.tvProductName.setText(((SalesProductModel.Products)offers.get(position)).getName());



        // With the shadow flag on, the inner layout's background is removed; with it off, the
        // card's elevation is set to zero.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {

            viewHolder.binding.clCard.setBackground(null);

        } else {

            viewHolder.binding.cardView.setCardElevation(0);

        }



        // An image loads only when the outer image list is non-null and non-empty and its first
        // entry is non-null and non-empty. The path then comes from the first element of that
        // first entry.
        if (((SalesProductModel.Products) offers.get(position)).getImages() != null &&

                !((SalesProductModel.Products) offers.get(position)).getImages().isEmpty() &&

                ((SalesProductModel.Products) offers.get(position)).getImages().get(0) != null &&

                !((SalesProductModel.Products) offers.get(position)).getImages().get(0).isEmpty()) {



            viewHolder.binding.ivProductImg.loadImageWithPlaceholder(

                    activity,

                    R.drawable.ic_elite_sdk_merchandise_placeholder,

                    ((SalesProductModel.Products) offers.get(position)).getImages()

                            .get(0).get(0).getPath()

            );



        }



        // Both prices drive the price text, the points and the strike-through decision below.
        double sale = ((SalesProductModel.Products) offers.get(position)).getOfferPrice();

        double maxPrice = ((SalesProductModel.Products) offers.get(position)).getMaxRetailPrice();



        viewHolder.binding.tvProductPrice.setText(

                activity.getResources().getString(R.string.elite_sdk_Rs) + " " +

                        Utils.formatDecimalAndRounded(activity, sale, "#.##"));



        // Reset to visible on every bind, because the points and original-price branches may have
        // hidden it on a recycled holder.
        viewHolder.binding.divider.setVisibility(View.VISIBLE);



        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {



            // The rate is looked up by a fixed identifier string, and Utils derives the points
            // from the sale price and that rate.
            double pointRate = Utils.getPointRate(activity, "825362de-db45-11e7-960e-00155dc90735");

            viewHolder.binding.tvProductPoint.setText(

                    Utils.formatDecimalAndRounded(activity,

                            Utils.getPointForAmount(sale, pointRate), "#.##") + " " +

                            activity.getString(R.string.elite_sdk_pts));



        } else {

            // With points turned off, both the divider and the points text are removed from the
            // layout.
            viewHolder.binding.divider.setVisibility(View.GONE);

            viewHolder.binding.tvProductPoint.setVisibility(View.GONE);

        }



        // A real reduction shows the maximum price with a strike-through. For example, sale 80
        // with maximum 100 shows "Rs 100" struck, while 100 against 100 clears the text and hides
        // the divider.
        if (sale < maxPrice) {

            viewHolder.binding.tvOriginalPrice.setText(activity.getResources().getString(R.string.elite_sdk_Rs) + " " +

                    Utils.formatDecimalAndRounded(activity, maxPrice, "#.##"));

            viewHolder.binding.tvOriginalPrice.setPaintFlags(viewHolder.binding

                    .tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {

            viewHolder.binding.tvOriginalPrice.setText("");

            viewHolder.binding.divider.setVisibility(View.GONE);

        }



        if (((SalesProductModel.Products) offers

                .get(position)).getDiscount() > 0) {

            // Restores a badge that an earlier bind of this recycled holder made invisible.
            if (viewHolder.binding.clDiscount.getVisibility() == View.INVISIBLE) {

                viewHolder.binding.clDiscount.setVisibility(View.VISIBLE);

            }

            // The discount is rounded to a whole number for display, so 12.6 shows as "13".
            String discount = Math.round(((SalesProductModel.Products) offers.get(position))
                    .getDiscount()) + "";

            viewHolder.binding.tvProductDiscount.setText(discount);

        } else {
            // INVISIBLE keeps the badge's space in the layout, so card contents do not shift.
            viewHolder.binding.clDiscount.setVisibility(View.INVISIBLE);

        }



        // The item is read at click time using the position captured during this bind.
        viewHolder.binding.cardView.setOnClickListener(

                v -> listener.onProductSelected(((SalesProductModel.Products)

                        offers.get(position)))

        );



        // The wishlist checkbox is hidden on every row.
        viewHolder.binding.cbWishList.setVisibility(View.GONE);



    }



    @Override

    public int getItemCount() {

        // A null list gives 0 rows. With 25 offers the cap gives 10; with 7 it gives 7.
        if (this.offers != null) {

            if (limitToTen && this.offers.size() > 10) {

                return 10;

            }

            return this.offers.size();

        }

        return 0;

    }

}
