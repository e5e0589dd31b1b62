/*
 * Binds the fare-detail layout to typed fields. bind looks up sixteen child views in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names it. When
 * all are found, eight of them and the root go to the constructor, which stores each view under
 * its own name and again under the names other screens use. The alias fields are the same view
 * objects, so text or visibility set through one name shows through every other name for that
 * view.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class FareDetailBinding implements ViewBinding {
    /**
     * The layout root; bind casts the view it is given to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView fareDetailTitle;

    @NonNull
    public final CustomTextView discountTitle;

    @NonNull
    public final CustomTextView baseFareValue;

    @NonNull
    public final CustomTextView discountValue;

    @NonNull
    public final CustomTextView otherChargesValue;

    @NonNull
    public final CustomTextView taxesValue;

    @NonNull
    public final CustomTextView totalFareValue;

    /**
     * The view found under R.id.view3.
     */
    @NonNull
    public final CustomImageView divider;

    /** The names the itinerary screen uses for the same views. */
    @NonNull
    public final CustomTextView baseFareText, taxesText, discountText, discountLabel, markupText, totalFareText;
    /**
     * hiddenRow is the fare-detail title view, and discountDivider is the same view as divider.
     */
    @NonNull
    public final View hiddenRow, discountDivider;
    /**
     * tvTotalFare and tvPayableAmount are both the total-fare value view; tvBaseFare and tvTax are
     * the base-fare and taxes values.
     */
    @NonNull
    public final CustomTextView tvTotalFare, tvBaseFare, tvTax, tvPayableAmount;
    /**
     * Each of these is a single text view: the other-charges value, the discount value and the
     * discount title.
     */
    @NonNull
    public final View convenienceFeeRow, discountRow, couponRow;

    /**
     * Each parameter is stored once under its own name and then under one or more alias names;
     * only references are assigned.
     */
    public FareDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView fareDetailTitle,
                              @NonNull CustomTextView discountTitle, @NonNull CustomTextView baseFareValue,
                              @NonNull CustomTextView discountValue, @NonNull CustomTextView otherChargesValue,
                              @NonNull CustomTextView taxesValue, @NonNull CustomTextView totalFareValue,
                              @NonNull CustomImageView divider) {
        this.rootView = rootView;
        this.fareDetailTitle = fareDetailTitle;
        this.discountTitle = discountTitle;
        this.baseFareValue = baseFareValue;
        this.discountValue = discountValue;
        this.otherChargesValue = otherChargesValue;
        this.taxesValue = taxesValue;
        this.totalFareValue = totalFareValue;
        this.divider = divider;
        // markupText is the other-charges value and discountLabel is the discount title; the
        // remaining value views keep matching alias names.
        this.baseFareText = baseFareValue;
        this.taxesText = taxesValue;
        this.discountText = discountValue;
        this.discountLabel = discountTitle;
        this.markupText = otherChargesValue;
        this.totalFareText = totalFareValue;
        this.hiddenRow = fareDetailTitle;
        this.discountDivider = divider;
        // One view stands for both the total fare and the payable amount.
        this.tvTotalFare = this.tvPayableAmount = totalFareValue;
        this.tvBaseFare = baseFareValue;
        this.tvTax = taxesValue;
        this.convenienceFeeRow = otherChargesValue;
        this.discountRow = discountValue;
        this.couponRow = discountTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout containing all sixteen ids. The title views for base
     * fare, other charges, taxes and total fare, layout_mini_fare, view, view2 and view4 must be
     * present but are not stored.
     */
    @NonNull
    public static FareDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it holds the id that was not
        // found.
        int id;
        missingId: {
        id = R.id.layout_mini_fare;
        ConstraintLayout layoutMiniFare = ViewBindings.findChildViewById(rootView, id);
        if (layoutMiniFare == null) {
            break missingId;
        }

        id = R.id.txt_fare_detail_title;
        CustomTextView txtFareDetailTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtFareDetailTitle == null) {
            break missingId;
        }

        id = R.id.txt_title_base_fare;
        CustomTextView txtTitleBaseFare = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleBaseFare == null) {
            break missingId;
        }

        id = R.id.txt_title_discount;
        CustomTextView txtTitleDiscount = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleDiscount == null) {
            break missingId;
        }

        id = R.id.txt_title_other_charges;
        CustomTextView txtTitleOtherCharges = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleOtherCharges == null) {
            break missingId;
        }

        id = R.id.txt_title_taxes;
        CustomTextView txtTitleTaxes = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleTaxes == null) {
            break missingId;
        }

        id = R.id.txt_title_total_fare;
        CustomTextView txtTitleTotalFare = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleTotalFare == null) {
            break missingId;
        }

        id = R.id.txt_value_base_fare;
        CustomTextView txtValueBaseFare = ViewBindings.findChildViewById(rootView, id);
        if (txtValueBaseFare == null) {
            break missingId;
        }

        id = R.id.txt_value_discount;
        CustomTextView txtValueDiscount = ViewBindings.findChildViewById(rootView, id);
        if (txtValueDiscount == null) {
            break missingId;
        }

        id = R.id.txt_value_other_charges;
        CustomTextView txtValueOtherCharges = ViewBindings.findChildViewById(rootView, id);
        if (txtValueOtherCharges == null) {
            break missingId;
        }

        id = R.id.txt_value_taxes;
        CustomTextView txtValueTaxes = ViewBindings.findChildViewById(rootView, id);
        if (txtValueTaxes == null) {
            break missingId;
        }

        id = R.id.txt_value_total_fare;
        CustomTextView txtValueTotalFare = ViewBindings.findChildViewById(rootView, id);
        if (txtValueTotalFare == null) {
            break missingId;
        }

        id = R.id.view;
        CustomImageView view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            break missingId;
        }

        id = R.id.view2;
        CustomImageView view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            break missingId;
        }

        // view3 is the only one of the four image views the binding keeps.
        id = R.id.view3;
        CustomImageView divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            break missingId;
        }

        id = R.id.view4;
        CustomImageView view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
            break missingId;
        }

        // Arguments follow the constructor order: root, fare-detail title, discount title, then
        // the base-fare, discount, other-charges, taxes and total values, and finally the divider.
        return new FareDetailBinding((ConstraintLayout) rootView, txtFareDetailTitle, txtTitleDiscount, txtValueBaseFare, txtValueDiscount, txtValueOtherCharges, txtValueTaxes, txtValueTotalFare, divider);
        }
        // Reached only through a break; the message uses the resource name taken from the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
