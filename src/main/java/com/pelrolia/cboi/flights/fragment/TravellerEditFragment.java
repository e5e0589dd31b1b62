/*
 * Edits one flight traveller's details in a form and, once they pass validation, hands the updated
 * traveller back through the default EventBus. onCreateView reads the traveller, its list
 * position, its type and the trip dates from the arguments. It hides the sections that the
 * traveller's required-flags leave out, prefills the fields and, when nationality or passport data
 * is required, requests a country list whose response feeds the three country autocomplete fields.
 * Country picks, the chosen title and the date of birth result are kept in fields that onClick
 * reads when Save is pressed. Save checks the form in a fixed order and stops at the first
 * failure, converts the shown dd-MM-yyyy dates into FlightUtils.dateTimeFormat, and calls
 * returnWithResult.
 */
package com.pelrolia.cboi.flights.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomSpinner;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.interfaces.DatePickerListener;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.model.CountryListModel;
import com.pelrolia.cboi.flights.model.PoiDetailListModel;
import com.pelrolia.cboi.flights.model.TravellerModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import unnamed.UiHelpers;
import app.ui.ViewInflater;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the Save button and the three date fields. It is also passed to
 * Utils.showAlert as the button listener of every alert it shows, and its dialog onClick simply
 * dismisses them.
 */
public class TravellerEditFragment extends BaseFragment implements View.OnClickListener, DatePickerListener, DialogInterface.OnClickListener {

    /**
     * The numbers in these BindView annotations are view ids that ButterKnife.bind resolves
     * against the layout inflated in onCreateView. Each bound field stays null until that call.
     */
    @BindView(2443)
    public CustomButton mBtnSave;
    @BindView(3108)
    public RadioButton mRadioMiss;
    @BindView(3105)
    public RadioButton mRadioMrs;
    @BindView(3106)
    public RadioButton mRadioMs;
    @BindView(3107)
    public RadioButton mRadioMstr;
    @BindView(3104)
    public RadioButton mRadioMr;
    /**
     * onCreateView reads the children of this group by index, so children 0 to 4 must be the Mr,
     * Mrs, Ms, Mstr and Miss buttons in that order.
     */
    @BindView(3111)
    public RadioGroup mRadioPrefix;
    @BindView(2611)
    public TextInputEditText mEdtIdCard;
    @BindView(3853)
    public TextInputEditText mEdtLastName;
    @BindView(3851)
    public TextInputEditText mEdtFirstName;
    @BindView(2778)
    public TextInputLayout mInputDob;
    @BindView(2785)
    public TextInputLayout mInputLastName;
    @BindView(2781)
    public TextInputLayout mInputFirstName;
    @BindView(2799)
    public TextInputEditText mEdtIssueDate;
    @BindView(2798)
    public AppCompatAutoCompleteTextView mTxtIssueCountry;
    @BindView(3675)
    public AppCompatAutoCompleteTextView mTxtNationality;
    @BindView(3856)
    public TextInputEditText mEdtPassportNumber;
    @BindView(3850)
    public TextInputEditText mEdtExpiryDate;
    @BindView(2784)
    public TextInputLayout mInputIdCard;
    @BindView(2788)
    public TextInputLayout mInputPassportNumber;
    @BindView(2794)
    public TextInputLayout mInputIssueDate;
    @BindView(2780)
    public TextInputLayout mInputExpiryDate;
    /**
     * Item 0 of this spinner is a hint that cannot be picked. When the form is prefilled,
     * positions 1 to 5 are chosen for the stored codes DRLC, PSPT, VOTE, PANC and GOVT.
     */
    @BindView(3312)
    public CustomSpinner mSpinIdCard;
    @BindView(3848)
    public TextInputEditText mEdtDob;
    @BindView(3659)
    public CustomTextView mTxtPassportNote;
    @BindView(3695)
    public AppCompatAutoCompleteTextView mTxtBirthCountry;
    /**
     * Traveller being edited, taken from the arguments. Save writes the form values back into this
     * same object before posting it.
     */
    public TravellerModel traveller;
    /**
     * Index read from the position argument and put unchanged into the result bundle.
     */
    public int position;
    /**
     * Compared with the child, infant and adult strings to decide the visible titles and the
     * allowed age band.
     */
    public String travellerType;
    public AppCompatActivity activity;
    public String[] idCardTypes;
    public List<String> idCardTypeList;
    public SimpleDateFormat dateFormat;
    /**
     * Each country field keeps a code and a name. Both are set when an autocomplete item is
     * picked; otherwise, at save time, they are parsed from text of the form Name (CODE) if the
     * code is still null.
     */
    public String passportIssueCountryCode, passportIssueCountryName;
    /**
     * selectedIdCardType is derived from the spinner text on save. prefix holds the chosen title's
     * text, and a null or empty prefix blocks save.
     */
    public String birthCountryCode, birthCountryName, selectedIdCardType, prefix;
    public String nationalityCode, nationalityName;
    /**
     * travelDate is a dd-MM-yyyy string built in onCreateView and compared with the passport
     * expiry date on save.
     */
    public String travelDate, returnDate, departureDate;
    /**
     * Whole years of age, computed by validateDateOfBirth.
     */
    public int travellerAge;
    public Date selectedDate;
    /**
     * Replaced by the downloaded list when the response arrives. It is empty until then, so the
     * list checks on save fail for every required country.
     */
    public ArrayList<CountryListModel> countryList = new ArrayList<>();
    public Bundle arguments;
    public Bundle resultBundle;
    /**
     * Set only by validateDateOfBirth. Save goes past the first stage only while it is true.
     */
    public boolean dobValid = false;
    /**
     * Scratch lists used by save to rebuild the traveller's ID entries.
     */
    public ArrayList<PoiDetailListModel> poiDetailList = new ArrayList<>();
    public ArrayList<PoiDetailListModel> updatedPoiDetailList = new ArrayList<>();

    public TravellerEditFragment.MyAutoCompleteAdapter countryAdapter;
    /**
     * Shared by the DOB picker and its listener: the dialog opens on this calendar's date, and the
     * listener writes the picked day into it.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Stores the picked day in calendar so the next dialog opens on it. It then passes the date to
     * validateDateOfBirth, which writes the date into the DOB field only if the age fits the
     * traveller type.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            selectedDate = calendar.getTime();

            validateDateOfBirth( selectedDate);
        }
    };
    /**
     * Builds the instance that returnWithResult posts as an EventBus payload. With isResult true
     * it keeps the bundle in resultBundle; unlike the single-bundle constructor, it sets no
     * arguments. With false it sets nothing at all.
     */
    public TravellerEditFragment(Bundle bundle, boolean isResult) {
        if (isResult) {
            {
                this.resultBundle = bundle;
            }
        }
    }

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public TravellerEditFragment() {
    }

    /**
     * The bundle becomes the fragment's arguments, read in onCreateView.
     */
    public TravellerEditFragment(Bundle bundle) {
        setArguments(bundle);
    }

    /**
     * Requires arguments that carry the traveller parcelable; if the bundle or the traveller is
     * missing, the first use fails. ButterKnife.bind must run before any bound view is touched.
     * The spinner adapter is attached before the stored ID type selects a position.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_traveller_edit, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);

        arguments = getArguments();
        traveller = (TravellerModel) arguments.getParcelable("traveller");
        position = arguments.getInt("position");
        returnDate = arguments.getString("returnDate");
        departureDate = arguments.getString("departureDate");
        travellerType = arguments.getString("traveller_type");

        // The first pattern reads the trip date with a month name and a two-digit year. The second
        // pattern writes it with a numeric month and the literal text 20 before that year, so the
        // result reads back as a four-digit year in the 2000s.
        SimpleDateFormat travelDateFormat = new SimpleDateFormat("dd MMM yy");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-20yy");
        try {
            // The return date is used when it is non-empty, otherwise (also when it is missing) the
            // departure date. If that string is missing or does not parse, travelDate stays null.
            travelDate = format.format(travelDateFormat.parse(!TextUtils.isEmpty(returnDate) ? returnDate : departureDate));
        } catch (Exception e) {
        }

        // Each required-flag hides its section when it is false. Save gates its checks on the same
        // flags, so hidden fields are not validated.
        if (!traveller.isNationalityRequired()) {
            mTxtNationality.setVisibility(View.GONE);
        }

        if (!traveller.isBirthCountryRequired()) {
            mTxtBirthCountry.setVisibility(View.GONE);
        }

        if (!traveller.isPoiDetailListRequired()) {
            mSpinIdCard.setVisibility(View.GONE);
            mInputIdCard.setVisibility(View.GONE);
        }

        if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() != 0) {
            mInputIdCard.setVisibility(View.VISIBLE);
        }


        // The ID-type names come from a string array resource. Their order must match the
        // positions 1 to 5 used when prefilling, with the hint at position 0.
        idCardTypes = getResources().getStringArray(R.array.EliteSdkIDCardType);
        idCardTypeList = new ArrayList<>(Arrays.asList(idCardTypes));
        // Position 0 is shown in gray in the drop-down and cannot be picked, so it acts as a hint.
        // All other positions are black and selectable.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(activity, 4130, idCardTypeList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter1.setDropDownViewResource(4130);
        mSpinIdCard.setAdapter(adapter1);

        // Shows the number field only for a real ID type, and sets its hint from fixed words
        // around the selected item's text. Choosing the hint position hides the field again.
        mSpinIdCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int position, long id) {
                if (mSpinIdCard.getSelectedItemPosition() != 0) {
                    mInputIdCard.setVisibility(View.VISIBLE);
                    mEdtIdCard.setHint(UiHelpers.newBuilderWith("Please Enter ").append(mSpinIdCard.getSelectedItem()
                            .toString()).append(" Number").toString());

                } else {
                    mInputIdCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Display and entry format for all three date fields. Dates are converted between this
        // format and FlightUtils.dateTimeFormat when the form is loaded and when it is saved.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // When the passport is not required, its number, dates, issue country and note are all
        // hidden.
        if (!traveller.isPassportRequired()) {
            mInputExpiryDate.setVisibility(View.GONE);
            mInputPassportNumber.setVisibility(View.GONE);
            mInputIssueDate.setVisibility(View.GONE);
            mTxtIssueCountry.setVisibility(View.GONE);
            mTxtPassportNote.setVisibility(View.GONE);
        }

        // The downloaded list also backs the birth-country field. That field therefore gets no
        // suggestions, and fails the list check on save, unless nationality or passport data is
        // required.
        if (traveller.isNationalityRequired() || traveller.isPassportRequired())

        {
            try {
                Request<CommonJsonArrayModel<CountryListModel>> request = new Request<>();
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
                request.setUrl("air/PassportIssueCountry");
                request.setHeaders(FcmExecutors.X());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<CountryListModel>>() {
                });
                // The answer arrives later in CountryListResponse. Any exception while building or
                // sending the request is ignored, which leaves the country fields without
                // suggestions.
                NetworkService.getInstance().postRequest(request, new CountryListResponse(), true);
            } catch (Exception ex) {
            }
        }
        mEdtFirstName.setText(traveller.getFirstName());
        mEdtLastName.setText(traveller.getLastName());

        try {
            // Only the first stored ID entry prefills the form. Its type code chooses the spinner
            // position, and any other code leaves the hint selected.
            if (traveller.getPoiDetailList() != null && traveller.isPoiDetailListRequired() && traveller.getPoiDetailList().size() > 0) {
                mEdtIdCard.setText(traveller.getPoiDetailList().get(0).getIdCardNumber());
                String temp = traveller.getPoiDetailList().get(0).getIdCardType().toString();
                if (temp.equalsIgnoreCase("DRLC")) {
                    mSpinIdCard.setSelection(1);
                } else if (temp.equalsIgnoreCase("PSPT")) {
                    mSpinIdCard.setSelection(2);
                } else if (temp.equalsIgnoreCase("VOTE")) {
                    mSpinIdCard.setSelection(3);
                } else if (temp.equalsIgnoreCase("PANC")) {
                    mSpinIdCard.setSelection(4);
                } else if (temp.equalsIgnoreCase("GOVT")) {
                    mSpinIdCard.setSelection(5);
                } else {
                    mSpinIdCard.setSelection(0);
                }
            }
            // Stored dates use FlightUtils.dateTimeFormat and are shown as dd-MM-yyyy. A value
            // that fails to parse leaves its field empty.
            if (traveller.getDateOfBirth() != null && !traveller.getDateOfBirth().isEmpty()) {
                mEdtDob.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getDateOfBirth())));
            }
        } catch (ParseException e) {

        }

        if (traveller.getPassportIssueDate() != null && !traveller.getPassportIssueDate().isEmpty()) {
            try {
                mEdtIssueDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportIssueDate())));
            } catch (ParseException e) {

            }
        }
        // Place of issue and nationality are shown exactly as stored. A stored code has no
        // parenthesis, so on save the whole text is taken as the code.
        if (traveller.getPassportPlaceOfIssue() != null && !traveller.getPassportPlaceOfIssue().isEmpty()) {
            mTxtIssueCountry.setText(traveller.getPassportPlaceOfIssue());
        }

        if (traveller.getNationality() != null && !traveller.getNationality().isEmpty()) {
            mTxtNationality.setText(traveller.getNationality());
        }
        mEdtPassportNumber.setText(traveller.getPassportNumber());
        try {
            if (traveller.getPassportExpiryDate() != null && !traveller.getPassportExpiryDate().isEmpty()) {
                mEdtExpiryDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportExpiryDate())));
            }
        } catch (ParseException e) {

        }

        // Children and infants may only take Mstr or Miss; all other types may only take Mr, Mrs
        // or Ms. A stored prefix that matches a visible button checks it and copies that button's
        // text into prefix. Any other stored value clears prefix to empty, while a null stored
        // prefix leaves it null, and save then asks for a title.
        if (traveller != null) {
            if (travellerType.equalsIgnoreCase(getString(R.string.elite_sdk_flight_child)) || travellerType.equalsIgnoreCase(getString(R.string.elite_sdk_flight_infant))) {
                mRadioMr.setVisibility(View.GONE);
                mRadioMrs.setVisibility(View.GONE);
                mRadioMs.setVisibility(View.GONE);
                mRadioMstr.setVisibility(View.VISIBLE);
                mRadioMiss.setVisibility(View.VISIBLE);

                if (traveller.getPrefix() != null) {
                    if (traveller.getPrefix().equalsIgnoreCase("Mstr")) {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(3)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Miss")) {
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(4)).getText().toString();
                    } else {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(false);
                        prefix = "";
                    }
                }
            } else {
                mRadioMr.setVisibility(View.VISIBLE);
                mRadioMrs.setVisibility(View.VISIBLE);
                mRadioMs.setVisibility(View.VISIBLE);
                mRadioMstr.setVisibility(View.GONE);
                mRadioMiss.setVisibility(View.GONE);

                if (traveller.getPrefix() != null) {
                    if (traveller.getPrefix().equalsIgnoreCase("Mr")) {
                        ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(0)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Mrs")) {
                        ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(1)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Ms")) {
                        ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(2)).getText().toString();
                    } else {
                        ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(false);
                        prefix = "";
                    }
                }
            }
        }


                // Keeps prefix in step with the user's choice; ids radioButton1 to radioButton5
                // map to Mr, Mrs, Ms, Mstr and Miss. The prefill above sets prefix itself because
                // this listener is registered only after it.
                mRadioPrefix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioButton1) {
                    prefix = mRadioMr.getText().toString().trim();
                } else if (i == R.id.radioButton2) {
                    prefix = mRadioMrs.getText().toString().trim();
                } else if (i == R.id.radioButton3) {
                    prefix = mRadioMs.getText().toString().trim();
                } else if (i == R.id.radioButton4) {
                    prefix = mRadioMstr.getText().toString().trim();
                } else if (i == R.id.radioButton5) {
                    prefix = mRadioMiss.getText().toString().trim();
                }
            }
        });
        mBtnSave.setOnClickListener(this);
        mEdtDob.setOnClickListener(this);
        mEdtIssueDate.setOnClickListener(this);
        mEdtExpiryDate.setOnClickListener(this);

        return view;
    }

    /**
     * Packs the edited traveller and its original position into a new bundle and wraps it in a
     * result instance. It posts that instance on the default EventBus, where subscribers read
     * resultBundle, and then calls goBack(1) on the host, which must be a BaseActivity.
     */
    public void returnWithResult() {
        resultBundle = new Bundle();
        resultBundle.putParcelable("traveller", traveller);
        resultBundle.putInt("position", position);

        TravellerEditFragment travellerAddFragment = new TravellerEditFragment(resultBundle, true);
        EventBus.getDefault().post(travellerAddFragment);
        ((BaseActivity) getActivity()).goBack(1);
    }

    /**
     * Save runs in stages that each stop at their first failure. First the required title, names
     * and DOB are checked, then the age is checked again. Then come the name lengths, passport,
     * country and ID checks, and finally the passport date checks. Taps on the DOB, issue and
     * expiry fields open date pickers.
     */
    @Override
    public void onClick(View v) {
        boolean flag = true;
        if (v == mBtnSave) {
            // Only the first missing item is flagged. Once flag is false, nothing further runs for
            // this tap.
            if (TextUtils.isEmpty(prefix)) {
                flag = false;
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_please_select_title),TravellerEditFragment.this);
            } else if (TextUtils.isEmpty(mEdtFirstName.getText().toString())) {
                flag = false;
                mInputFirstName.setError(getString(R.string.elite_sdk_error_please_enter_first_name));
            } else if (TextUtils.isEmpty(mEdtLastName.getText().toString())) {
                flag = false;
                mInputLastName.setError(getString(R.string.elite_sdk_error_please_enter_last_name));
            } else if (TextUtils.isEmpty(mEdtDob.getText().toString())) {
                flag = false;
                mInputDob.setError(getString(R.string.elite_sdk_error_enter_dob));
            }
            if (flag) {
                // A prefilled DOB never went through the picker, so without this call dobValid
                // would still be false. If the text does not parse, dobValid keeps its previous
                // value.
                String dobString = mEdtDob.getText().toString().trim();
                if (!dobString.equalsIgnoreCase("")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        validateDateOfBirth(dateFormat.parse(dobString));
                    } catch (ParseException e) {
                    }

                    if (dobValid) {
                        // These blocks copy passport, birth country, nationality and ID data into
                        // traveller before the length and list checks below run. A save that then
                        // fails still leaves those values in the object.
                        if (traveller.isPassportRequired() && traveller.isPassportRequired()) {
                            traveller.setPassportNumber(mEdtPassportNumber.getText().toString().trim());

                            // When no item was picked, text such as Kenya (KE) splits into code KE
                            // and name Kenya. Text without a parenthesis, such as a prefilled
                            // code, becomes the code and leaves the name null. A code already set
                            // by a pick is not replaced here.
                            if (passportIssueCountryCode == null && !mTxtIssueCountry.getText().toString().isEmpty()) {
                                String temp = mTxtIssueCountry.getText().toString().trim();
                                if (temp.contains("(")) {
                                    String[] temp2 = temp.split("\\(");
                                    passportIssueCountryCode = temp2[1].replace(")", "");
                                    passportIssueCountryName = temp2[0].trim();
                                } else {
                                    passportIssueCountryCode = temp.trim();
                                }
                            }
                            traveller.setPassportPlaceOfIssue(passportIssueCountryCode);
                        }

                        if (traveller.isBirthCountryRequired() && traveller.isBirthCountryRequired()) {
                            // The raw text is written first and then replaced by the code derived
                            // below. That code is null when the field is empty and nothing was
                            // picked.
                            traveller.setBirthCountry(mTxtBirthCountry.getText().toString().trim());

                            if (birthCountryCode == null && !mTxtBirthCountry.getText().toString().isEmpty()) {
                                String temp = mTxtBirthCountry.getText().toString().trim();
                                if (temp.contains("(")) {
                                    String[] temp2 = temp.split("\\(");
                                    birthCountryCode = temp2[1].replace(")", "");
                                    birthCountryName = temp2[0].trim();
                                } else {
                                    birthCountryCode = temp;
                                }
                            }
                            traveller.setBirthCountry(birthCountryCode);
                        }

                        if (traveller.isNationalityRequired() && traveller.isNationalityRequired()) {
                            // Works like the birth-country block: the trimmed text is stored
                            // first, then replaced by the picked or parsed code.
                            traveller.setNationality(mTxtNationality.getText().toString().trim());

                            if (nationalityCode == null && !mTxtNationality.getText().toString().isEmpty()) {
                                String temp = mTxtNationality.getText().toString().trim();
                                if (temp.contains("(")) {
                                    String[] temp2 = temp.split("\\(");
                                    nationalityCode = temp2[1].replace(")", "");
                                    nationalityName = temp2[0].trim();
                                } else {
                                    nationalityCode = temp;
                                }
                            }

                            traveller.setNationality(nationalityCode);
                        }

                        // Runs only when an ID number was typed. An item written as Label (CODE)
                        // yields CODE as the type. Each existing entry in the traveller's list is
                        // updated in place with that type, the number and a blank visa type, and
                        // the list is then replaced by a copy. If the list has no entries, nothing
                        // is stored.
                        if (traveller.isPoiDetailListRequired() && traveller.isPoiDetailListRequired() && !mEdtIdCard.getText().toString().isEmpty()) {
                            selectedIdCardType = mSpinIdCard.getSelectedItem().toString().split("\\(")[1].replace(")", "").trim();
                            poiDetailList.clear();
                            updatedPoiDetailList.clear();
                            poiDetailList = traveller.getPoiDetailList();

                            for (PoiDetailListModel modal : poiDetailList) {
                                modal.setIdCardType(selectedIdCardType);
                                modal.setIdCardNumber(mEdtIdCard.getText().toString().trim());
                                modal.setVisaType("");
                                updatedPoiDetailList.add(modal);
                                traveller.setPoiDetailList(new ArrayList<>(updatedPoiDetailList)); // set updated poi detail list
                            }
                        }

                        // Both names must measure between 3 and 25 inclusive by
                        // ViewInflater.getTextLength. For example, a length of 2 fails and 25
                        // passes. A failure puts the error on the name field.
                        if ((ViewInflater.getTextLength(mEdtFirstName) >= 3) && (ViewInflater.getTextLength(mEdtFirstName) <= 25)) {
                            if ((ViewInflater.getTextLength(mEdtLastName) >= 3) && (ViewInflater.getTextLength(mEdtLastName) <= 25)) {
                                // From here each check is gated on the traveller's flags. Failures
                                // marked with setError end the chain without an alert, while the
                                // alert failures return at once.
                                if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtPassportNumber.getText().toString())) {
                                    mInputPassportNumber.setError(getString(R.string.elite_sdk_error_select_passport_number));
                                } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtExpiryDate.getText().toString())) {
                                    mInputExpiryDate.setError(getString(R.string.elite_sdk_error_select_passport_expiry_date));
                                } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtIssueDate.getText().toString())) {
                                    mInputIssueDate.setError(getString(R.string.elite_sdk_error_select_passport_issue_date));
                                } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mTxtIssueCountry.getText().toString())) {
                                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_passport_issue_place),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isNationalityRequired() && TextUtils.isEmpty(mTxtNationality.getText().toString())) {
                                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_nationality),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isBirthCountryRequired()
                                        && TextUtils.isEmpty(mTxtBirthCountry.getText().toString())) {
                                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_birth_country),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() == 0) {
                                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_poi), this);
                                    return;
                                } else if (traveller.isPoiDetailListRequired()
                                        && TextUtils.isEmpty(mEdtIdCard.getText().toString().trim())) {
                                    mInputIdCard.setError(getString(R.string
                                            .elite_sdk_error_select_traveller_poi_number));
                                } else if (traveller.isPoiDetailListRequired()
                                        && TextUtils.isEmpty(mEdtIdCard.getText().toString().trim()) == false
                                        && mEdtIdCard.getText().toString().trim().length() < 3) {
                                    mInputIdCard.setError(getString(R.string.elite_sdk_error_poi_card_detail_length_error));
                                } else if (mEdtIdCard.getText().toString().trim().length() > 15) {
                                    mInputIdCard.setError(getString(R.string.elite_sdk_error_poi_card_detail_length_error));
                                } else if (traveller.isBirthCountryRequired() && traveller.isNationalityRequired()
                                        && (!birthCountryCode.equalsIgnoreCase(nationalityCode))) {
                                    Utils.showAlert(activity,getString(R.string.elite_sdk_error_birth_country_and_nationality_should_be_same),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isPassportRequired()
                                        && isCountryCodeListed(passportIssueCountryCode) == false
                                        && isCountryNameListed(passportIssueCountryName) == false) {
                                    Utils.showAlert(activity,getString(R.string.elite_sdk_error_select_passport_issue_place_from_list),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isNationalityRequired()
                                        && isCountryCodeListed(nationalityCode) == false
                                        && isCountryNameListed(nationalityName) == false) {
                                    Utils.showAlert(activity,getString(R.string.elite_sdk_error_select_nationality_from_available_list_only),TravellerEditFragment.this);
                                    return;
                                } else if (traveller.isBirthCountryRequired() && isCountryCodeListed(birthCountryCode) == false
                                        && isCountryNameListed(birthCountryName) == false) {
                                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_birth_place_from_list),TravellerEditFragment.this);
                                    return;
                                } else {

                                    // All checks have passed. Names are saved without trimming,
                                    // and dates go back to FlightUtils.dateTimeFormat. A date that
                                    // fails to parse keeps the traveller's previous value.
                                    traveller.setFirstName(mEdtFirstName.getText().toString());
                                    traveller.setLastName(mEdtLastName.getText().toString());

                                    try {
                                        if (!mEdtExpiryDate.getText().toString().isEmpty()) {
                                            traveller.setPassportExpiryDate(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtExpiryDate.getText().toString())));
                                        }

                                        if (!mEdtIssueDate.getText().toString().isEmpty()) {
                                            traveller.setPassportIssueDate(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtIssueDate.getText().toString())));
                                        }
                                    } catch (ParseException e) {
                                    }

                                    try {
                                        traveller.setDateOfBirth(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtDob.getText().toString())));
                                    } catch (ParseException e) {

                                    }

                                    traveller.setPrefix(prefix);
                                    // Dates parsed from dd-MM-yyyy fall at midnight and are
                                    // compared with the current moment. The issue date must lie
                                    // after the DOB and before now, so an issue date of today
                                    // passes. The expiry date must lie after the DOB, after now
                                    // and after travelDate, so an expiry on the travel day itself
                                    // compares equal and is rejected, while one day later passes.
                                    if (!TextUtils.isEmpty(prefix)) {
                                        try {
                                            Date dobDate = dateFormat.parse(mEdtDob.getText().toString());
                                            Date issueDate = new Date();
                                            Date expiryDate = new Date();
                                            if (traveller.isPassportRequired()) {
                                                if (!mEdtIssueDate.getText().toString().isEmpty()) {
                                                    issueDate = dateFormat.parse(mEdtIssueDate.getText().toString().trim());
                                                }
                                                if (!mEdtExpiryDate.getText().toString().trim().isEmpty()) {
                                                    expiryDate = dateFormat.parse(mEdtExpiryDate.getText().toString().trim());
                                                }

                                                // Passport Issue Date Validation
                                                if (issueDate.compareTo(dobDate) <= 0) {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_Issue_Date_should_be_greater_than_Date_of_Birth), Toast.LENGTH_SHORT);
                                                    return;
                                                } else if (issueDate.compareTo(Calendar.getInstance().getTime()) >= 0) {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_issue_Date_should_be_today_or_greater), Toast.LENGTH_SHORT);
                                                    return;
                                                }

                                                // Passport Expiry Date Validation
                                                if (expiryDate.compareTo(dobDate) <= 0) {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_Expiry_Date_should_be_Greater_than_Date_of_Birth), Toast.LENGTH_SHORT);
                                                    return;
                                                } else if (expiryDate.compareTo(Calendar.getInstance().getTime()) <= 0) {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_Expiry_Date_should_be_greater_than_Today), Toast.LENGTH_SHORT);
                                                    return;
                                                } else if (expiryDate.compareTo(dateFormat.parse(travelDate)) <= 0) {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_Expiry_date_should_be_greater_than_travelling_date), Toast.LENGTH_SHORT);
                                                    return;
                                                }
                                            }
                                            // Reached when the passport is not required, or when
                                            // all passport date checks passed. A ParseException
                                            // anywhere in this block ends save without any
                                            // message.
                                            returnWithResult();
                                        } catch (ParseException e) {

                                        }
                                    } else {
                                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_please_select_title),TravellerEditFragment.this);
                                    }
                                }
                            } else {
                                mInputLastName.setError(getString(R.string.elite_sdk_error_last_name_length_validation));
                            }
                        } else {
                            mInputFirstName.setError(getString(R.string.elite_sdk_error_first_name_length_validation));
                        }
                    }
                }
            }
        } else if (v == mEdtDob) {
            // Opens at calendar's date, which is today until a date has been picked. The maximum
            // is set to the current moment, so a future birth date cannot be chosen.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            long currentDate = Calendar.getInstance().getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(currentDate);

            datePickerDialog.show();
        } else if (v == mEdtIssueDate) {
            // Passes this fragment as the DatePickerListener together with the field's id. The
            // final argument is 0 for the issue date and 1 for the expiry date.
            Utils.showCalender(activity, this, mEdtIssueDate.getId(),
                    "dd-MM-yyyy", 0);
        } else if (v == mEdtExpiryDate) {
            Utils.showCalender(activity, this, mEdtExpiryDate.getId(),
                    "dd-MM-yyyy", 1);
        }
    }


    /**
     * Computes travellerAge as the year difference and subtracts one when the birthday is judged
     * not yet reached. It then sets dobValid from the age band for the traveller type and writes
     * the date into the DOB field only when it is valid. Adults need 12 or more, children 2 to 11
     * and infants under 2. A type that matches none leaves dobValid unchanged, a future date shows
     * an alert without changing it, and any exception sets it to false.
     */
    public void validateDateOfBirth(Date date) {
        try {
            Calendar currentDate = Calendar.getInstance();
            Calendar userAge = Calendar.getInstance();
            userAge.setTime(date);

            if (userAge.after(currentDate)) {
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_traveller_future_date), TravellerEditFragment.this);
            } else {

                travellerAge = currentDate.get(Calendar.YEAR) - userAge.get(Calendar.YEAR);
                int currentMonth = currentDate.get(Calendar.MONTH);
                int dobMonth = userAge.get(Calendar.MONTH);
                int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
                int dobDay = userAge.get(Calendar.DAY_OF_MONTH);
                int currentDayOfYear = currentDate.get(Calendar.DAY_OF_YEAR);
                int dobDayOfYear = userAge.get(Calendar.DAY_OF_YEAR);
                // Example with today on day 160 in June and the birth year ten back. A birthday on
                // day 80 in March gives result -80 in an earlier month, so the age stays 10. A
                // birthday on day 230 gives 70, which is over 3, so the age becomes 9. A birthday
                // on day 163 later in June gives 3 with a later day in the same month, so the age
                // is 9.
                int result = dobDayOfYear - currentDayOfYear;
                // Birthday not reached yet this year
                if (result <= 3 && (dobMonth <= currentMonth)) {
                    if (dobMonth == currentMonth && dobDay > currentDay) {
                        travellerAge--;
                    }
                } else {
                    travellerAge--;
                }


                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // Uses equals here, while onCreateView compares the type ignoring case. Each valid
                // branch rewrites the field as dd-MM-yyyy from the parsed date.
                if (travellerType.equals(getString(R.string.elite_sdk_flight_adult))) {
                    if (travellerAge >= 12) {
                        mEdtDob.setText(format.format(date));
                        dobValid = true;
                    } else {
                        dobValid = false;
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_age_validation),TravellerEditFragment.this);
                    }
                } else if (travellerType.equals(getString(R.string.elite_sdk_flight_child))) {
                    if (travellerAge < 12 && travellerAge >= 2) {
                        dobValid = true;
                        mEdtDob.setText(format.format(date));
                    } else {
                        dobValid = false;
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_child_age_validation),TravellerEditFragment.this);
                    }
                } else if (travellerType.equals(getString(R.string.elite_sdk_flight_infant))) {
                    if (travellerAge < 2) {
                        dobValid = true;
                        mEdtDob.setText(format.format(date));
                    } else {
                        dobValid = false;
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_infant_age_validation), this);
                    }
                }
            }

        } catch (Exception e) {

            dobValid = false;
        }
    }

    /**
     * Compares trimmed codes with countryList case-insensitively, one by one, and stops at the
     * first match. A null code or entry throws inside the try and gives false, as does an empty
     * list.
     */
    public boolean isCountryCodeListed(String code) {
        boolean isListed = false;

        try {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).getCode().trim().equalsIgnoreCase(code.trim())) {
                    isListed = true;
                    return isListed;
                }
            }
        } catch (Exception e) {
            // Do Nothing
        }

        return isListed;
    }

    /**
     * Same matching as isCountryCodeListed, but on names. A null name, for example when the text
     * was only a code, gives false.
     */
    public boolean isCountryNameListed(String name) {
        boolean isNameListed = false;

        try {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).getName().trim().equalsIgnoreCase(name.trim())) {
                    isNameListed = true;
                    return isNameListed;
                }
            }
        } catch (Exception e) {
            // Do nothing
        }

        return isNameListed;
    }

    /**
     * Handles the country list request. It returns without doing anything when the fragment is
     * detached or the response is null. On success it stores the list and attaches one shared
     * adapter to all three country fields; otherwise it toasts the server's message.
     */
    public class CountryListResponse implements RetrofitListener {
        @Override
        public void onDataReceived(Object data) {
            CommonJsonArrayModel<CountryListModel> response = (CommonJsonArrayModel<CountryListModel>) data;
            if (getActivity() == null || response == null) {
                return;
            }

            if (response.isSuccess() && response.getData() != null) {
                // The cast requires getData to return an ArrayList. The adapter wraps this same
                // list object, so countryList and the adapter's full list are one instance.
                countryList = (ArrayList<CountryListModel>) response.getData();
                countryAdapter = new TravellerEditFragment.MyAutoCompleteAdapter(activity, R.layout.elite_sdk_row_dropdown, countryList);
                // setting the adapter for autocompletion
                try {
                    if (countryAdapter != null) {
                        mTxtIssueCountry.setAdapter(countryAdapter);
                        // A pick sets both the code and the name, and rewrites the text as Name
                        // (CODE), which is the form the save-time parsing reads back. The
                        // issue-country pick also writes the code into traveller at once.
                        mTxtIssueCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                Object item = adapterView.getItemAtPosition(position);
                                if (item instanceof CountryListModel) {
                                    CountryListModel modal = (CountryListModel) item;
                                    passportIssueCountryCode = modal.getCode();
                                    traveller.setPassportPlaceOfIssue(passportIssueCountryCode);
                                    passportIssueCountryName = modal.getName();
                                    String temp = passportIssueCountryName + " (" + passportIssueCountryCode + ")";
                                    mTxtIssueCountry.setText(temp);
                                }
                            }
                        });
                        // A birth-country pick sets the code and name and rewrites the text in the
                        // same Name (CODE) form.
                        mTxtBirthCountry.setAdapter(countryAdapter);
                        mTxtBirthCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                Object item = adapterView.getItemAtPosition(position);
                                if (item instanceof CountryListModel) {
                                    CountryListModel modal = (CountryListModel) item;
                                    birthCountryCode = modal.getCode();
                                    birthCountryName = modal.getName();
                                    String temp = birthCountryName + " (" + birthCountryCode + ")";
                                    mTxtBirthCountry.setText(temp);
                                }
                            }
                        });

                        // A nationality pick follows the same pattern and feeds the nationality
                        // checks on save.
                        mTxtNationality.setAdapter(countryAdapter);
                        mTxtNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                Object item = adapterView.getItemAtPosition(position);
                                if (item instanceof CountryListModel) {
                                    CountryListModel modal = (CountryListModel) item;
                                    nationalityCode = modal.getCode();
                                    nationalityName = modal.getName();
                                    String temp = nationalityName + " (" + nationalityCode + ")";
                                    mTxtNationality.setText(temp);
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
            } else {
                Utils.getToastMsg(activity, response.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onObjectResponse(CommonJsonObjModel data) {

        }

        @Override
        public void onError(RetrofitException error) {
            // Passes 0 as the duration, which is the value of Toast.LENGTH_SHORT.
            Utils.getToastMsg(activity, error.toString(), 0);
        }
    }

    /**
     * Holds two views of the country list: allCountries is the full list and filteredCountries is
     * what the drop-down shows. Both start as the same list. Rows show only the name, and a picked
     * item converts to its name.
     */
    public class MyAutoCompleteAdapter extends ArrayAdapter {
        public ArrayList<CountryListModel> allCountries;
        public ArrayList<CountryListModel> filteredCountries;
        public int layoutResId;


        public MyAutoCompleteAdapter(Context context, int layoutResId, List<CountryListModel> objects) {
            super(context, layoutResId, objects);

            // The List is cast, so the caller must pass an ArrayList.
            this.allCountries = this.filteredCountries = (ArrayList<CountryListModel>) objects;

            this.layoutResId = layoutResId;
        }

        @Override
        public int getCount() {
            return filteredCountries.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredCountries.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated from layoutResId when no view can be reused. It must contain a
            // TextView with id textView, which receives the country name.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResId, null);
            }

            CountryListModel country = filteredCountries.get(position);
            if (country != null) {
                TextView textView = (TextView) convertView.findViewById(R.id.textView);
                if (textView != null) {
                    textView.setText(country.getName());
                }
            }

            return convertView;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return filter;
        }

        public Filter filter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                String str = ((CountryListModel) (resultValue)).getName();
                return str;
            }

            // Matches lower-cased substrings of the name, so typing an matches both France and
            // Japan, which end up in that order. A null or empty constraint restores the full
            // list. filteredCountries is swapped here, and publishResults only triggers a redraw.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                }
                FilterResults result = new FilterResults();
                if (constraint != null && constraint.toString().length() > 0) {
                    ArrayList<CountryListModel> filterData = new ArrayList<>();
                    for (int i = 0, l = allCountries.size(); i < l; i++) {
                        CountryListModel country = allCountries.get(i);
                        if (constraint.length() != 0 && country.getName().toLowerCase().contains(constraint.toString())) {
                            filterData.add(country);
                            // Sorting runs after every added match, so the final list is sorted by
                            // name, ignoring case.
                            Collections.sort(filterData, new Comparator<CountryListModel>() {
                                @Override
                                public int compare(CountryListModel lhs, CountryListModel rhs) {
                                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                                }
                            });
                        }
                    }
                    result.count = filterData.size();
                    result.values = filterData;
                    filteredCountries = filterData;
                    countryAdapter.notifyDataSetChanged();
                } else {
                    synchronized (this) {
                        result.values = allCountries;
                        result.count = allCountries.size();
                        filteredCountries = allCountries;
                        countryAdapter.notifyDataSetChanged();
                    }
                }
                return result;

            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Button listener of the alerts this fragment shows through Utils.showAlert; any button just
     * closes the alert.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Hides the soft keyboard through the activity captured in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.hideKeyboard(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls FlightUtils.configureFlightView with the traveller title string on every resume,
        // so it is applied again whenever this screen comes back to the front.
        FlightUtils.configureFlightView(activity, 5, null, 4, getString(R.string.elite_sdk_txt_traveller));
    }

}
