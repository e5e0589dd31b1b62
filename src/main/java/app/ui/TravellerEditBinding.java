package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_traveller_edit.
 * Several fields name the same view: the names its callers use for it.
 */
public final class TravellerEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnSave;

    @NonNull
    public final CustomEditText edtIdCard;

    @NonNull
    public final TextInputLayout inputDob;

    @NonNull
    public final TextInputLayout inputExpiryDate;

    @NonNull
    public final TextInputLayout inputFirstName;

    @NonNull
    public final TextInputLayout inputIdCard;

    @NonNull
    public final TextInputLayout inputLastName;

    @NonNull
    public final TextInputLayout inputPassportNumber;

    @NonNull
    public final TextInputLayout inputissueDate;

    @NonNull
    public final AppCompatAutoCompleteTextView issueCountry;

    @NonNull
    public final CustomEditText issueDate;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioGroup radioPrefix;

    @NonNull
    public final CustomSpinner spnPoiDetails;

    @NonNull
    public final AppCompatAutoCompleteTextView txtBirthCountry;

    @NonNull
    public final AppCompatAutoCompleteTextView txtNationality;

    @NonNull
    public final CustomTextView txtPassportNote;

    @NonNull
    public final CustomEditText userDob;

    @NonNull
    public final CustomEditText userExpiryDate;

    @NonNull
    public final CustomEditText userFirstName;

    @NonNull
    public final CustomEditText userLastName;

    @NonNull
    public final CustomEditText userPassportNumber;

    @NonNull
    public final RecyclerView firstCountryDropdown;

    @NonNull
    public final RecyclerView secondCountryDropdown;

    @NonNull
    public final RecyclerView thirdCountryDropdown;

    @NonNull
    public final AppCompatSpinner idTypeSpinner;

    @NonNull
    public final LinearLayout idNumberLayout;

    @NonNull
    public final CustomTextView idNumberInput;

    @NonNull
    public final CustomTextView rbPaymentOption1;

    @NonNull
    public final CustomTextView rbPaymentOption2;

    @NonNull
    public final CustomTextView rbPaymentOption3;

    @NonNull
    public final CustomTextView rbPaymentOption4;

    @NonNull
    public final CustomTextView rbPaymentOption5;

    @NonNull
    public final ConstraintLayout root;

    public TravellerEditBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnSave, @NonNull CustomEditText edtIdCard, @NonNull TextInputLayout inputDob, @NonNull TextInputLayout inputExpiryDate, @NonNull TextInputLayout inputFirstName, @NonNull TextInputLayout inputIdCard, @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputPassportNumber, @NonNull TextInputLayout inputissueDate, @NonNull AppCompatAutoCompleteTextView issueCountry, @NonNull CustomEditText issueDate, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull RadioGroup radioPrefix, @NonNull CustomSpinner spnPoiDetails, @NonNull AppCompatAutoCompleteTextView txtBirthCountry, @NonNull AppCompatAutoCompleteTextView txtNationality, @NonNull CustomTextView txtPassportNote, @NonNull CustomEditText userDob, @NonNull CustomEditText userExpiryDate, @NonNull CustomEditText userFirstName, @NonNull CustomEditText userLastName, @NonNull CustomEditText userPassportNumber, @NonNull RecyclerView firstCountryDropdown, @NonNull RecyclerView secondCountryDropdown, @NonNull RecyclerView thirdCountryDropdown, @NonNull AppCompatSpinner idTypeSpinner, @NonNull LinearLayout idNumberLayout, @NonNull CustomTextView idNumberInput, @NonNull CustomTextView rbPaymentOption1, @NonNull CustomTextView rbPaymentOption2, @NonNull CustomTextView rbPaymentOption3, @NonNull CustomTextView rbPaymentOption4, @NonNull CustomTextView rbPaymentOption5) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtIdCard = edtIdCard;
        this.inputDob = inputDob;
        this.inputExpiryDate = inputExpiryDate;
        this.inputFirstName = inputFirstName;
        this.inputIdCard = inputIdCard;
        this.inputLastName = inputLastName;
        this.inputPassportNumber = inputPassportNumber;
        this.inputissueDate = inputissueDate;
        this.issueCountry = issueCountry;
        this.issueDate = issueDate;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioPrefix = radioPrefix;
        this.spnPoiDetails = spnPoiDetails;
        this.txtBirthCountry = txtBirthCountry;
        this.txtNationality = txtNationality;
        this.txtPassportNote = txtPassportNote;
        this.userDob = userDob;
        this.userExpiryDate = userExpiryDate;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userPassportNumber = userPassportNumber;
        this.firstCountryDropdown = firstCountryDropdown;
        this.secondCountryDropdown = secondCountryDropdown;
        this.thirdCountryDropdown = thirdCountryDropdown;
        this.idTypeSpinner = idTypeSpinner;
        this.idNumberLayout = idNumberLayout;
        this.idNumberInput = idNumberInput;
        this.rbPaymentOption1 = rbPaymentOption1;
        this.rbPaymentOption2 = rbPaymentOption2;
        this.rbPaymentOption3 = rbPaymentOption3;
        this.rbPaymentOption4 = rbPaymentOption4;
        this.rbPaymentOption5 = rbPaymentOption5;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
