/*
 * Inflates the sales product item layout and collects its views into a binding whose fields a list
 * item can use directly. inflate looks up each required child in turn and builds the binding only
 * when all of them are present; otherwise it throws, naming the first missing view. Of the
 * thirteen child lookups, eleven are stored, and the card fills the other two fields. The
 * constructor only stores the references, and getRoot hands back the card that was inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class SalesProductItemBinding implements ViewBinding {
    /**
     * The inflated layout's top view; the same CardView is also stored in productCard.
     */
    public final CardView root;
    public final AppCompatCheckBox wishListCheckBox;
    public final ConstraintLayout discountLayout;
    public final ConstraintLayout productLayout;
    public final CardView productCard;
    public final View divider;
    public final CustomImageView productImage;
    public final ProgressBar wishListProgress;
    public final CustomTextView originalPriceText;
    /**
     * discountText holds tvProductDiscount and originalPriceText holds tvOriginalPrice, as passed
     * in by inflate.
     */
    public final CustomTextView discountText;
    public final CustomTextView productNameText;
    public final CustomTextView pointsText;
    public final CustomTextView priceText;

    /**
     * Takes views in the same order as the fields; inflate passes the same CardView for rootView
     * and productCard.
     */
    public SalesProductItemBinding(CardView rootView,
                                   AppCompatCheckBox wishListCheckBox,
                                   ConstraintLayout discountLayout,
                                   ConstraintLayout productLayout,
                                   CardView productCard,
                                   View divider,
                                   CustomImageView productImage,
                                   ProgressBar wishListProgress,
                                   CustomTextView originalPriceText,
                                   CustomTextView discountText,
                                   CustomTextView productNameText,
                                   CustomTextView pointsText,
                                   CustomTextView priceText) {
        // Stores each reference unchanged and checks nothing for null, so only inflate guarantees
        // that the views are present.
        this.root = rootView;
        this.wishListCheckBox = wishListCheckBox;
        this.discountLayout = discountLayout;
        this.productLayout = productLayout;
        this.productCard = productCard;
        this.divider = divider;
        this.productImage = productImage;
        this.wishListProgress = wishListProgress;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.productNameText = productNameText;
        this.pointsText = pointsText;
        this.priceText = priceText;
    }

    /**
     * Because attachToRoot is false, parent supplies only layout parameters and the returned view
     * is not attached to it.
     */
    public static SalesProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(
                R.layout.elite_sdk_item_sales_product, parent, false);

        // id always holds the ID of the view being looked up, so on failure it names the one that
        // returned null. For example, if tvProductName is missing, the lookups stop there and the
        // message names tvProductName.
        int id;
        id = R.id.cbWishList;
        AppCompatCheckBox wishListCb = ViewBindings.findChildViewById(view, id);
        if (wishListCb != null) {
            id = R.id.cl_discount;
            ConstraintLayout clDiscount = ViewBindings.findChildViewById(view, id);
            if (clDiscount != null) {
                id = R.id.cl_product_item;
                ConstraintLayout clProduct = ViewBindings.findChildViewById(view, id);
                if (clProduct != null) {
                    // The layout's top view must be a CardView, or this cast throws a
                    // ClassCastException before the remaining lookups run.
                    CardView card = (CardView) view;
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.ivProductImg;
                        CustomImageView ivProductImg = ViewBindings.findChildViewById(view, id);
                        if (ivProductImg != null) {
                            id = R.id.progressBarWishlist;
                            ProgressBar pbWishlist = ViewBindings.findChildViewById(view, id);
                            if (pbWishlist != null) {
                                id = R.id.tvOriginalPrice;
                                CustomTextView tvOriginalPrice = ViewBindings.findChildViewById(view, id);
                                if (tvOriginalPrice != null) {
                                    id = R.id.tvProductDiscount;
                                    CustomTextView tvProductDiscount = ViewBindings.findChildViewById(view, id);
                                    if (tvProductDiscount != null) {
                                        id = R.id.tvProductName;
                                        CustomTextView tvProductName = ViewBindings.findChildViewById(view, id);
                                        if (tvProductName != null) {
                                            // tvProductOff and tvProductPercent must exist for
                                            // inflate to succeed, but neither is stored in the
                                            // binding.
                                            id = R.id.tvProductOff;
                                            CustomTextView tvProductOff = ViewBindings.findChildViewById(view, id);
                                            if (tvProductOff != null) {
                                                id = R.id.tvProductPercent;
                                                CustomTextView tvProductPercent = ViewBindings.findChildViewById(view, id);
                                                if (tvProductPercent != null) {
                                                    id = R.id.tvProductPoint;
                                                    CustomTextView tvProductPoint = ViewBindings.findChildViewById(view, id);
                                                    if (tvProductPoint != null) {
                                                        id = R.id.tvProductPrice;
                                                        CustomTextView tvProductPrice = ViewBindings.findChildViewById(view, id);
                                                        if (tvProductPrice != null) {
                                                            // The card appears twice, once as root and once as
                                                            // productCard, and tvProductPoint and tvProductPrice
                                                            // fill pointsText and priceText.
                                                            return new SalesProductItemBinding(card,
                                                                    wishListCb,
                                                                    clDiscount,
                                                                    clProduct,
                                                                    card,
                                                                    divider,
                                                                    ivProductImg,
                                                                    pbWishlist,
                                                                    tvOriginalPrice,
                                                                    tvProductDiscount,
                                                                    tvProductName,
                                                                    tvProductPoint,
                                                                    tvProductPrice);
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
        // Reached only after a null lookup; getResourceName turns the saved id into its full
        // package, type and entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same CardView that inflate read as the layout's top view.
     */
    @Override
    public final View getRoot() { return root; }
}
