package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
    public final RadioButton rbPaymentOption1;

    @NonNull
    public final RadioButton rbPaymentOption2;

    @NonNull
    public final RadioButton rbPaymentOption3;

    @NonNull
    public final RadioButton rbPaymentOption4;

    @NonNull
    public final RadioButton rbPaymentOption5;

    @NonNull
    public final CustomSpinner idTypeSpinner;

    @NonNull
    public final TextInputLayout idNumberLayout;

    @NonNull
    public final CustomEditText idNumberInput;

    @NonNull
    public final ConstraintLayout root;

    public TravellerEditBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnSave, @NonNull CustomEditText edtIdCard, @NonNull TextInputLayout inputDob, @NonNull TextInputLayout inputExpiryDate, @NonNull TextInputLayout inputFirstName, @NonNull TextInputLayout inputIdCard, @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputPassportNumber, @NonNull TextInputLayout inputissueDate, @NonNull AppCompatAutoCompleteTextView issueCountry, @NonNull CustomEditText issueDate, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull RadioGroup radioPrefix, @NonNull CustomSpinner spnPoiDetails, @NonNull AppCompatAutoCompleteTextView txtBirthCountry, @NonNull AppCompatAutoCompleteTextView txtNationality, @NonNull CustomTextView txtPassportNote, @NonNull CustomEditText userDob, @NonNull CustomEditText userExpiryDate, @NonNull CustomEditText userFirstName, @NonNull CustomEditText userLastName, @NonNull CustomEditText userPassportNumber) {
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
        this.rbPaymentOption1 = radioButton1;
        this.rbPaymentOption2 = radioButton2;
        this.rbPaymentOption3 = radioButton3;
        this.rbPaymentOption4 = radioButton4;
        this.rbPaymentOption5 = radioButton5;
        this.idTypeSpinner = spnPoiDetails;
        this.idNumberLayout = inputIdCard;
        this.idNumberInput = edtIdCard;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
