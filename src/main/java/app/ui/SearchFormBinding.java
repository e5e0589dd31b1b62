/*
 * Holds typed references to the views of the fragment_elite_sdk_payment layout, each found once by
 * id so callers need no lookups. bind checks the required children one at a time and throws,
 * naming the first missing id. inflate builds the layout and then calls bind. Several fields set
 * at the end of the constructor are second names for views the binding already holds, not views of
 * their own.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomRadioButton;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

public final class SearchFormBinding implements ViewBinding {

    /**
     * Root view returned by getRoot. bind casts the root it is given to ConstraintLayout, so the
     * layout must have one as its root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AutoCompleteTextView arrivalInput;

    @NonNull
    public final CustomButton searchButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView errorText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AutoCompleteTextView departureInput;

    /**
     * The same object as upiIdInput, so text or listeners set through either name affect this one
     * field.
     */
    @NonNull
    public final CustomEditText promoInput;

    /**
     * The same object as cardOptionLayout, so visibility set through either name applies to this
     * one layout.
     */
    @NonNull
    public final ConstraintLayout sectionThreeLayout;

    @NonNull
    public final ConstraintLayout classLayout;

    /**
     * The same object as cardNumberInput, so anything attached for card input is attached to this
     * field.
     */
    @NonNull
    public final CustomEditText emailInput;

    @NonNull
    public final ConstraintLayout sectionTwoLayout;

    @NonNull
    public final CustomTextView labelText6;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView labelText5;

    @NonNull
    public final ConstraintLayout sectionOneLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CustomTextView labelText2;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView labelText3;

    @NonNull
    public final ConstraintLayout sectionFourLayout;

    @NonNull
    public final CustomTextView labelText4;

    @NonNull
    public final CustomRadioButton oneWayRadio;

    @NonNull
    public final CustomRadioButton roundTripRadio;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final CustomEditText phoneInput;

    @NonNull
    public final ConstraintLayout travellerLayout;

    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    /**
     * Also exposed as upiStatusText and upiVerifiedView; all three names reach this one view.
     */
    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final CustomTextView summaryText;

    @NonNull
    public final CustomTextView labelText1;

    @NonNull
    public final CustomEditText nameInput;

    /** Names other code uses for views of this binding. */
    @NonNull
    public final CustomTextView upiStatusText;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout cardOptionLayout;
    /** The payment form's card number, UPI id and UPI check message (CardNumberWatcher2). */
    public final CustomEditText cardNumberInput, upiIdInput;
    /**
     * A plain View reference to footerText, so only View methods are available through this name.
     */
    public final View upiVerifiedView;


    /**
     * Stores each view bind found. The arguments must be children of rootLayout from the same
     * inflation, and the last five assignments reuse those arguments under the alias names.
     */
    public SearchFormBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull AutoCompleteTextView departureInput,
                             @NonNull AutoCompleteTextView arrivalInput,
                             @NonNull CustomButton searchButton,
                             @NonNull AppCompatCheckBox termsCheckBox,
                             @NonNull ConstraintLayout travellerLayout,
                             @NonNull ConstraintLayout classLayout,
                             @NonNull CustomEditText nameInput,
                             @NonNull CustomEditText emailInput,
                             @NonNull CustomEditText phoneInput,
                             @NonNull CustomEditText promoInput,
                             @NonNull CustomTextView priceText,
                             @NonNull CustomTextView titleText,
                             @NonNull CustomTextView subtitleText,
                             @NonNull CustomRadioButton oneWayRadio,
                             @NonNull CustomRadioButton roundTripRadio,
                             @NonNull CustomTextView labelText1,
                             @NonNull CustomTextView labelText2,
                             @NonNull CustomTextView labelText3,
                             @NonNull CustomTextView labelText4,
                             @NonNull CustomTextView labelText5,
                             @NonNull CustomTextView labelText6,
                             @NonNull CustomTextView errorText,
                             @NonNull CustomTextView hintText,
                             @NonNull CustomTextView summaryText,
                             @NonNull CustomTextView footerText,
                             @NonNull LinearLayout progressLayout,
                             @NonNull ConstraintLayout sectionOneLayout,
                             @NonNull ConstraintLayout sectionTwoLayout,
                             @NonNull ConstraintLayout sectionThreeLayout,
                             @NonNull ConstraintLayout sectionFourLayout,
                             @NonNull ImageView iconImage,
                             @NonNull LinearLayout footerLayout) {
        // Assignments follow parameter order, not field order, and the parameter order matches the
        // argument order in bind's return statement.
        this.rootLayout = rootLayout;
        this.departureInput = departureInput;
        this.arrivalInput = arrivalInput;
        this.searchButton = searchButton;
        this.termsCheckBox = termsCheckBox;
        this.travellerLayout = travellerLayout;
        this.classLayout = classLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.promoInput = promoInput;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.oneWayRadio = oneWayRadio;
        this.roundTripRadio = roundTripRadio;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.errorText = errorText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.progressLayout = progressLayout;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.sectionFourLayout = sectionFourLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
            this.upiStatusText = footerText;
            this.cardOptionLayout = sectionThreeLayout;
        this.cardNumberInput = emailInput;
        this.upiIdInput = promoInput;
        this.upiVerifiedView = footerText;
    }

    /**
     * Returns the ConstraintLayout that bind received as the root view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToParent false, then adds the root to parent itself when asked, so
     * parent must not be null when attachToParent is true. The result then goes through bind,
     * whose checks can throw.
     */
    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets its layout params apply, while the explicit false keeps
        // inflate from attaching the view.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_payment, parent, false);
        if (attachToParent) {
            // addView runs before bind, so a missing child still leaves the root attached to
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // Holds the id looked up most recently, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup sets id first and leaves this labelled block on null. Every one of the
        // children is required, and only a complete set reaches the return inside the block.
        missingId:
        {
            // Lookups run in a fixed order, so when several views are missing only the first in
            // this order is reported. For example, if both arrivalInput and footerText are absent,
            // the message names arrivalInput.
            id = R.id.departureInput;
            // findChildViewById searches the descendants of rootView, so these views need not be
            // its direct children.
            AutoCompleteTextView departureInput = ViewBindings.findChildViewById(rootView, id);
            if (departureInput == null) {
                break missingId;
            }
            id = R.id.arrivalInput;
            AutoCompleteTextView arrivalInput = ViewBindings.findChildViewById(rootView, id);
            if (arrivalInput == null) {
                break missingId;
            }
            id = R.id.searchButton;
            CustomButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.termsCheckBox;
            AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.travellerLayout;
            ConstraintLayout travellerLayout = ViewBindings.findChildViewById(rootView, id);
            if (travellerLayout == null) {
                break missingId;
            }
            id = R.id.classLayout;
            ConstraintLayout classLayout = ViewBindings.findChildViewById(rootView, id);
            if (classLayout == null) {
                break missingId;
            }
            id = R.id.nameInput;
            CustomEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            // Found under its own id; cardNumberInput has no lookup and reuses this view.
            id = R.id.emailInput;
            CustomEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            CustomEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            // The view later exposed as upiIdInput.
            id = R.id.promoInput;
            CustomEditText promoInput = ViewBindings.findChildViewById(rootView, id);
            if (promoInput == null) {
                break missingId;
            }
            id = R.id.priceText;
            CustomTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.titleText;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.oneWayRadio;
            CustomRadioButton oneWayRadio = ViewBindings.findChildViewById(rootView, id);
            if (oneWayRadio == null) {
                break missingId;
            }
            id = R.id.roundTripRadio;
            CustomRadioButton roundTripRadio = ViewBindings.findChildViewById(rootView, id);
            if (roundTripRadio == null) {
                break missingId;
            }
            id = R.id.labelText1;
            CustomTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }
            id = R.id.labelText2;
            CustomTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }
            id = R.id.labelText3;
            CustomTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }
            id = R.id.labelText4;
            CustomTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }
            id = R.id.labelText5;
            CustomTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }
            id = R.id.labelText6;
            CustomTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break missingId;
            }
            id = R.id.errorText;
            CustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.hintText;
            CustomTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.summaryText;
            CustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            // This lookup also supplies upiStatusText and upiVerifiedView, which have no ids of
            // their own.
            id = R.id.footerText;
            CustomTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            // A view with this id but a different type passes the null check and fails at the cast
            // to LinearLayout with ClassCastException, not with the missing-view message.
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.sectionOneLayout;
            ConstraintLayout sectionOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneLayout == null) {
                break missingId;
            }
            id = R.id.sectionTwoLayout;
            ConstraintLayout sectionTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoLayout == null) {
                break missingId;
            }
            // Because this layout doubles as cardOptionLayout, its absence fails bind even for
            // callers that use only the cardOptionLayout name.
            id = R.id.sectionThreeLayout;
            ConstraintLayout sectionThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionThreeLayout == null) {
                break missingId;
            }
            id = R.id.sectionFourLayout;
            ConstraintLayout sectionFourLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionFourLayout == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after every child is found, so a root of
            // another type fails with ClassCastException rather than the missing-view message.
            return new SearchFormBinding((ConstraintLayout) rootView, departureInput, arrivalInput, searchButton, termsCheckBox, travellerLayout, classLayout, nameInput, emailInput, phoneInput, promoInput, priceText, titleText, subtitleText, oneWayRadio, roundTripRadio, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, errorText, hintText, summaryText, footerText, progressLayout, sectionOneLayout, sectionTwoLayout, sectionThreeLayout, sectionFourLayout, iconImage, footerLayout);
        }
        // getResourceName returns the full package:type/entry form, so the message names the
        // missing view as it is declared in resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that want to catch a missing-view failure
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
