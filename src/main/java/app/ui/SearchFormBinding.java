package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomRadioButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the search form's views; every field is required to be non-null.
 */
public final class SearchFormBinding implements ViewBinding {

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

    @NonNull
    public final CustomEditText promoInput;

    @NonNull
    public final ConstraintLayout sectionThreeLayout;

    @NonNull
    public final ConstraintLayout classLayout;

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

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final CustomTextView summaryText;

    @NonNull
    public final CustomTextView labelText1;

    @NonNull
    public final CustomEditText nameInput;

    /**
     * The parameter order differs from the field order above. Callers must pass views in this
     * order, since many share a type and a swap would still compile.
     */
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CustomTextView upiStatusText;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout cardOptionLayout;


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
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root ConstraintLayout is the view this binding hands back.
        return rootLayout;
    }
}
