/*
 * View binding for an offer list item card. inflate builds the layout and looks up each required
 * child view by id. It then either returns a binding holding those views or throws, naming the
 * first view that is missing. The CardView root is held three times, as root, rootCopy and
 * rootView, so every one of these names reaches the same view; getRoot returns it to meet the
 * ViewBinding contract.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class OfferItemBinding2 implements ViewBinding {
    public final CardView root;
    public final AppCompatCheckBox cbPinned;
    public final CardView rootCopy;
    public final CustomImageView ivBrandLogo;
    public final LinearLayout llOffer;
    public final CustomTextView textMultiplier;
    public final CustomTextView tvBrandName;
    public final CustomTextView tvBuyNow;
    public final CustomTextView tvKnowMore;
    public final CustomTextView tvOfferTag;
    public final CustomTextView tvOfferTitle;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CardView rootView;


    public OfferItemBinding2(CardView root, AppCompatCheckBox cbPinned, CardView rootCopy, CustomImageView ivBrandLogo, LinearLayout llOffer, CustomTextView textMultiplier, CustomTextView tvBrandName, CustomTextView tvBuyNow, CustomTextView tvKnowMore, CustomTextView tvOfferTag, CustomTextView tvOfferTitle) {
        this.root = root;
        this.cbPinned = cbPinned;
        this.rootCopy = rootCopy;
        this.ivBrandLogo = ivBrandLogo;
        this.llOffer = llOffer;
        this.textMultiplier = textMultiplier;
        this.tvBrandName = tvBrandName;
        this.tvBuyNow = tvBuyNow;
        this.tvKnowMore = tvKnowMore;
        this.tvOfferTag = tvOfferTag;
        this.tvOfferTitle = tvOfferTitle;
        this.rootView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OfferItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must
        // attach the returned view itself.
        View boundView = layoutInflater.inflate(R.layout.elite_sdk_item_offers_list, parent, false);
        // id always holds the id looked up last, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.cb_pinned;
        AppCompatCheckBox cbPinned = ViewBindings.findChildViewById(boundView, R.id.cb_pinned);
        if (cbPinned != null) {
            // The layout root must be a CardView; any other root type throws ClassCastException
            // here, before the remaining lookups run.
            CardView cardView = (CardView) boundView;
            id = R.id.ivBrandLogo;
            CustomImageView ivBrandLogo = ViewBindings.findChildViewById(boundView, R.id.ivBrandLogo);
            if (ivBrandLogo != null) {
                id = R.id.ll_offer;
                LinearLayout llOffer = ViewBindings.findChildViewById(boundView, R.id.ll_offer);
                if (llOffer != null) {
                    id = R.id.text_multiplier;
                    CustomTextView textMultiplier = ViewBindings.findChildViewById(boundView, R.id.text_multiplier);
                    if (textMultiplier != null) {
                        id = R.id.tvBrandName;
                        CustomTextView tvBrandName = ViewBindings.findChildViewById(boundView, R.id.tvBrandName);
                        if (tvBrandName != null) {
                            id = R.id.tvBuyNow;
                            CustomTextView tvBuyNow = ViewBindings.findChildViewById(boundView, R.id.tvBuyNow);
                            if (tvBuyNow != null) {
                                id = R.id.tvKnowMore;
                                CustomTextView tvKnowMore = ViewBindings.findChildViewById(boundView, R.id.tvKnowMore);
                                if (tvKnowMore != null) {
                                    id = R.id.tvOfferTag;
                                    CustomTextView tvOfferTag = ViewBindings.findChildViewById(boundView, R.id.tvOfferTag);
                                    if (tvOfferTag != null) {
                                        id = R.id.tvOfferTitle;
                                        CustomTextView tvOfferTitle = ViewBindings.findChildViewById(boundView, R.id.tvOfferTitle);
                                        if (tvOfferTitle != null) {
                                            // cardView is passed for both root and rootCopy, and
                                            // the constructor also copies it into rootView.
                                            return new OfferItemBinding2(cardView, cbPinned, cardView, ivBrandLogo, llOffer, textMultiplier, tvBrandName, tvBuyNow, tvKnowMore, tvOfferTag, tvOfferTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if tvBuyNow is absent, id is
        // R.id.tvBuyNow and getResourceName gives its full package:type/entry name.
        String missingId = boundView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so a layout that drops a required id
        // crashes at inflate time rather than later, when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
