/*
 * Shows a form for editing one flight traveller's title, name, date of birth, passport,
 * nationality, birth country and identity card, then hands the edited traveller back. onCreateView
 * binds the layout views and reads the traveller and trip data from the arguments. It hides the
 * sections the traveller's flags do not require, requests a country list and fills the fields from
 * the model. Date fields open pickers whose results return through onDateSelected, and a picked
 * birth date goes through validateDateOfBirth. The save button runs a fixed chain of checks in
 * onClick; on success the traveller and its position go in a bundle to an activity-scoped view
 * model and one back-stack entry is popped. Shared state lives in public fields, mainly the
 * binding, the country codes parsed from text and the date-of-birth flag.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.CountryListModel;
import com.talletor.flights.model.FlightTravllerViewModel;
import com.talletor.flights.model.ItineraryMetaDataModel;
import com.talletor.flights.model.PoiDetailListModel;
import com.talletor.flights.model.TravellerModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as the view click listener for saving and for the date fields, and as the dialog click
 * listener for the alerts it raises.
 */
public final class PaymentOptionsFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, ProgressCallback {
   /**
    * Model being edited: read in onCreateView to fill and show fields, then written in place
    * during save before it is put into the result bundle.
    */
   public TravellerModel traveller;
   public ItineraryMetaDataModel itineraryMetaData;
   /**
    * Read from the arguments and returned unchanged next to the saved traveller in the result
    * bundle.
    */
   public int position;
   /**
    * Trip dates in the "dd MMM yy" form; a non-empty return date, else the departure date, sets
    * the date the passport expiry is checked against.
    */
   public String returnDate, travellerType, departureDate;
   public AppCompatActivity activity;
   public CountryDropdownAdapter countryAdapter;
   /**
    * Holds every required view; it is assigned only after all lookups in onCreateView succeed.
    */
   public TravellerEditBinding binding;
   /**
    * After a save this points at the traveller's POI list; the buffer collects the updated items,
    * which are then copied into a fresh list for the traveller.
    */
   public ArrayList poiDetailList = new ArrayList<>();
   public final ArrayList poiDetailBuffer = new ArrayList<>();
   /**
    * Display format dd-MM-yyyy, used to show every date field and to parse it back on save.
    */
   public SimpleDateFormat dateFormat;
   public Bundle travellerBundle;
   /**
    * prefix holds the label text of the checked title button, or empty or null when none is set.
    * The code and name fields are derived on save from country text of the form "Name (CODE)", and
    * only while they are still null.
    */
   public String prefix, travelDateFormatted, nationalityCode, birthCountryCode, passportIssuePlaceCode, idCardType,
           nationalityName, birthCountryName, passportIssuePlaceName, itineraryMetaDataJson;
   public String[] idCardTypes;
   public ArrayList idCardTypeList;
   /**
    * Whole years, computed by validateDateOfBirth and then checked against the range for the
    * traveller type.
    */
   public int age;
   /**
    * Activity-scoped, obtained in onViewCreated; it receives the result bundle when save succeeds.
    */
   public FlightTravllerViewModel travellerViewModel;
   public Bundle args;

   /**
    * Countries that entered codes or names must match; while the list is empty, both
    * isValidCountry methods return false.
    */
   public ArrayList countries = new ArrayList<>();

   /**
    * Set by validateDateOfBirth; save gets past the date-of-birth step only while this is true.
    */
   public boolean isDateOfBirthValid = false;
   /**
    * Minimum last-name length. It is 3 unless the itinerary metadata gives a positive value.
    */
   public int minLastNameLength = 3;

   /**
    * Builds the form in a fixed order: bind views, read arguments, derive the travel date, set
    * visibility, start the country request, fill the fields, and attach the listeners last.
    */
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.fragment_elite_sdk_traveller_edit, container, false);
      // Each required child view is looked up in turn; the first missing one is reported below
      int missingId;
      // Labelled block: a failed lookup breaks out with missingId naming that view and skips the
      // rest. Control then reaches the exception after the block, while a full run returns from
      // inside it.
      missingView:
      {
         missingId = R.id.btnSave;
         CustomButton btnSave = (CustomButton) ViewBindings.findChildViewById(view, R.id.btnSave);
         if (btnSave == null) {
            break missingView;
         }
         missingId = R.id.edt_id_card;
         CustomEditText edtIdCard = (CustomEditText) ViewBindings.findChildViewById(view, R.id.edt_id_card);
         if (edtIdCard == null) {
            break missingView;
         }
         missingId = R.id.inputDob;
         TextInputLayout inputDob = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputDob);
         if (inputDob == null) {
            break missingView;
         }
         missingId = R.id.inputExpiryDate;
         TextInputLayout inputExpiryDate = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputExpiryDate);
         if (inputExpiryDate == null) {
            break missingView;
         }
         missingId = R.id.inputFirstName;
         TextInputLayout inputFirstName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputFirstName);
         if (inputFirstName == null) {
            break missingView;
         }
         missingId = R.id.inputIdCard;
         TextInputLayout inputIdCard = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputIdCard);
         if (inputIdCard == null) {
            break missingView;
         }
         missingId = R.id.inputLastName;
         TextInputLayout inputLastName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLastName);
         if (inputLastName == null) {
            break missingView;
         }
         missingId = R.id.inputPassportNumber;
         TextInputLayout inputPassportNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputPassportNumber);
         if (inputPassportNumber == null) {
            break missingView;
         }
         missingId = R.id.inputissueDate;
         TextInputLayout inputissueDate = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputissueDate);
         if (inputissueDate == null) {
            break missingView;
         }
         missingId = R.id.issueCountry;
         AppCompatAutoCompleteTextView issueCountry = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.issueCountry);
         if (issueCountry == null) {
            break missingView;
         }
         missingId = R.id.issueDate;
         CustomEditText issueDate = (CustomEditText) ViewBindings.findChildViewById(view, R.id.issueDate);
         if (issueDate == null) {
            break missingView;
         }
         missingId = R.id.layout_issue;
         // layout_issue, layout_passport and rec_traveller_name are only checked for presence;
         // they are not passed to the binding.
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_issue) == null) {
            break missingView;
         }
         missingId = R.id.layout_passport;
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_passport) == null) {
            break missingView;
         }
         missingId = R.id.radioButton1;
         RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton1);
         if (radioButton1 == null) {
            break missingView;
         }
         missingId = R.id.radioButton2;
         RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton2);
         if (radioButton2 == null) {
            break missingView;
         }
         missingId = R.id.radioButton3;
         RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton3);
         if (radioButton3 == null) {
            break missingView;
         }
         missingId = R.id.radioButton4;
         RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton4);
         if (radioButton4 == null) {
            break missingView;
         }
         missingId = R.id.radioButton5;
         RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton5);
         if (radioButton5 == null) {
            break missingView;
         }
         missingId = R.id.radio_prefix;
         RadioGroup radioPrefix = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_prefix);
         if (radioPrefix == null) {
            break missingView;
         }
         missingId = R.id.rec_traveller_name;
         if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.rec_traveller_name) == null) {
            break missingView;
         }
         missingId = R.id.spnPoiDetails;
         CustomSpinner spnPoiDetails = (CustomSpinner) ViewBindings.findChildViewById(view, R.id.spnPoiDetails);
         if (spnPoiDetails == null) {
            break missingView;
         }
         missingId = R.id.txt_birth_country;
         AppCompatAutoCompleteTextView txtBirthCountry = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.txt_birth_country);
         if (txtBirthCountry == null) {
            break missingView;
         }
         missingId = R.id.txt_Nationality;
         AppCompatAutoCompleteTextView txtNationality = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.txt_Nationality);
         if (txtNationality == null) {
            break missingView;
         }
         missingId = R.id.txtPassportNote;
         CustomTextView txtPassportNote = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txtPassportNote);
         if (txtPassportNote == null) {
            break missingView;
         }
         missingId = R.id.userDob;
         CustomEditText userDob = (CustomEditText) ViewBindings.findChildViewById(view, R.id.userDob);
         if (userDob == null) {
            break missingView;
         }
         missingId = R.id.userExpiryDate;
         CustomEditText userExpiryDate = (CustomEditText) ViewBindings.findChildViewById(view, R.id.userExpiryDate);
         if (userExpiryDate == null) {
            break missingView;
         }
         missingId = R.id.userFirstName;
         CustomEditText userFirstName = (CustomEditText) ViewBindings.findChildViewById(view, R.id.userFirstName);
         if (userFirstName == null) {
            break missingView;
         }
         missingId = R.id.userLastName;
         CustomEditText userLastName = (CustomEditText) ViewBindings.findChildViewById(view, R.id.userLastName);
         if (userLastName == null) {
            break missingView;
         }
         missingId = R.id.userPassportNumber;
         CustomEditText userPassportNumber = (CustomEditText) ViewBindings.findChildViewById(view, R.id.userPassportNumber);
         if (userPassportNumber == null) {
            break missingView;
         }

         // The root is the inflated view cast to ConstraintLayout, so the layout's root element
         // must be one.
         binding = new TravellerEditBinding((ConstraintLayout) view, btnSave, edtIdCard, inputDob, inputExpiryDate,
                 inputFirstName, inputIdCard, inputLastName, inputPassportNumber, inputissueDate, issueCountry,
                 issueDate, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioPrefix,
                 spnPoiDetails, txtBirthCountry, txtNationality, txtPassportNote, userDob, userExpiryDate,
                 userFirstName, userLastName, userPassportNumber);

         activity = (AppCompatActivity) getActivity();


         // The arguments must be present and must hold a traveller, because both are dereferenced
         // below without null checks.
         args = getArguments();
         traveller = args.getParcelable("traveller");
         position = args.getInt("position");
         returnDate = args.getString("returnDate");
         departureDate = args.getString("departureDate");

         travellerType = args.getString("traveller_type");
         itineraryMetaDataJson = args.getString("ItineraryMetaData");
         // The metadata is optional. When its minimum last-name length is zero or negative, the
         // default of 3 stays.
         if (itineraryMetaDataJson != null) {
            Gson gson = new Gson();
            itineraryMetaData = (ItineraryMetaDataModel) gson.fromJson(itineraryMetaDataJson, ItineraryMetaDataModel.class);
            if (itineraryMetaData.getMin_last_name_length() > 0) {
               minLastNameLength = itineraryMetaData.getMin_last_name_length();
            }
         }
         SimpleDateFormat seatFormat = new SimpleDateFormat("dd MMM yy");
         // Digits in a SimpleDateFormat pattern are literal text, so "20yy" prints 20 and then the
         // two-digit year; a year read as 24 prints as 2024, and dateFormat can read the result
         // back during the expiry check.
         SimpleDateFormat travelFormat = new SimpleDateFormat("dd-MM-20yy");
         // The return date is used when it is non-empty, otherwise (also when it is missing) the
         // departure date. Any failure here leaves travelDateFormatted null.
         try {
            // Any parse failure, including a missing departure date, is swallowed and leaves
            // travelDateFormatted null.
            if (!TextUtils.isEmpty(returnDate)) {
               travelDateFormatted = travelFormat.format(seatFormat.parse(returnDate));
            } else {
               travelDateFormatted = travelFormat.format(seatFormat.parse(departureDate));
            }

         } catch (Exception ex) {
         }

         // Each optional section is hidden when its flag says it is not required. The id card
         // field shows for POI only when the spinner position is not the first one.
         if (!traveller.isNationalityRequired()) {
            binding.txtNationality.setVisibility(View.GONE);
         }
         if (!traveller.isBirthCountryRequired()) {
            binding.txtBirthCountry.setVisibility(View.GONE);
         }
         if (!traveller.isPoiDetailListRequired()) {
            binding.spnPoiDetails.setVisibility(View.GONE);
            binding.inputIdCard.setVisibility(View.GONE);
         }

         if (traveller.isPoiDetailListRequired() && binding.spnPoiDetails.getSelectedItemPosition() != 0) {
            binding.inputIdCard.setVisibility(View.VISIBLE);
         }

         // Spinner entries come from a string array. Save takes the text inside the parentheses of
         // the selected entry as the id card type, so entries are expected to read like "Name
         // (CODE)".
         idCardTypes = getResources().getStringArray(R.array.EliteSdkIDCardType);

         idCardTypeList = new ArrayList<>(Arrays.asList(idCardTypes));

         TravellerSpinnerAdapter adapter = new TravellerSpinnerAdapter(this, activity, idCardTypeList);
         binding.spnPoiDetails.setAdapter(adapter);
         binding.spnPoiDetails.setOnItemSelectedListener(new OwnerSpinnerListener(this));
         // Shared display format for the birth, issue and expiry date fields.
         dateFormat = new SimpleDateFormat("dd-MM-yyyy");


         // Without a passport requirement, all passport inputs and the note are hidden together.
         if (!traveller.isPassportRequired()) {
            binding.inputExpiryDate.setVisibility(View.GONE);
            binding.inputPassportNumber.setVisibility(View.GONE);
            binding.inputissueDate.setVisibility(View.GONE);
            binding.issueCountry.setVisibility(View.GONE);
            binding.txtPassportNote.setVisibility(View.GONE);
         }
         // The country list is requested only when nationality or passport is required. The
         // response goes to a FlightSearchCallback that holds this fragment, and any exception
         // while building or sending the request is ignored.
         if (traveller.isNationalityRequired() || traveller.isPassportRequired()) {
            try {
               ApiRequest prosRequest = new ApiRequest();
               prosRequest.setmActivityContext((AppCompatActivity) getActivity());
               prosRequest.setBaseUrl(AppConfig.flightApiUrl);
               prosRequest.setUrl("air/PassportIssueCountry");
               prosRequest.setHeaders(ModuleIdParams.getModuleIdParamsC());
               prosRequest.setResponseType(new CountryListTypeToken());
               ApiClient.getInstance().get(prosRequest, new FlightSearchCallback(this), true);
            } catch (Exception e) {
            }
         }

         // Names are shown exactly as stored in the model.
         binding.userFirstName.setText(traveller.getFirstName());
         binding.userLastName.setText(traveller.getLastName());

         try {
            // Only the first POI item pre-fills the form. Its type code selects spinner positions
            // 1 to 5 in the order DRLC, PSPT, VOTE, PANC, GOVT, and any other code selects
            // position 0.
            if (traveller.getPoiDetailList() != null && traveller.isPoiDetailListRequired()) {
               if (traveller.getPoiDetailList().size() > 0) {
                  binding.edtIdCard.setText(traveller.getPoiDetailList().get(0).getIdCardNumber());
                  String selectedCode = traveller.getPoiDetailList().get(0).getIdCardType().toString();
                  if (selectedCode.equalsIgnoreCase("DRLC")) {
                     binding.spnPoiDetails.setSelection(1);
                  } else if (selectedCode.equalsIgnoreCase("PSPT")) {
                     binding.spnPoiDetails.setSelection(2);
                  } else if (selectedCode.equalsIgnoreCase("VOTE")) {
                     binding.spnPoiDetails.setSelection(3);
                  } else if (selectedCode.equalsIgnoreCase("PANC")) {
                     binding.spnPoiDetails.setSelection(4);
                  } else if (selectedCode.equalsIgnoreCase("GOVT")) {
                     binding.spnPoiDetails.setSelection(5);
                  } else {
                     binding.spnPoiDetails.setSelection(0);
                  }
               }
            }

            // Stored dates are parsed with FlightUtils.isoDateTimeFormat and shown as dd-MM-yyyy;
            // a date that fails to parse leaves its field empty.
            if (traveller.getDateOfBirth() != null && !traveller.getDateOfBirth().isEmpty()
                    && traveller.getDateOfBirth().length() > 0) {
               binding.userDob.setText(dateFormat.format(FlightUtils.isoDateTimeFormat.parse(traveller
                       .getDateOfBirth())));
            }
         } catch (ParseException e) {
         }
         if (traveller.getPassportIssueDate() != null && !traveller.getPassportIssueDate().isEmpty()
                 && traveller.getPassportIssueDate().length() > 0) {
            try {
               binding.issueDate.setText(dateFormat.format(FlightUtils.isoDateTimeFormat.parse(traveller
                       .getPassportIssueDate())));
            } catch (ParseException e) {
            }
         }
         // Place of issue and nationality are shown as stored, not rebuilt into the "Name (CODE)"
         // form.
         if (traveller.getPassportPlaceOfIssue() != null && !traveller.getPassportPlaceOfIssue()
                 .isEmpty() && traveller.getPassportPlaceOfIssue().length() > 0) {
            binding.issueCountry.setText(traveller.getPassportPlaceOfIssue());
         }
         if (traveller.getNationality() != null && !traveller.getNationality().isEmpty() && traveller.getNationality().length() > 0) {
            binding.txtNationality.setText(traveller.getNationality());
         }

         // The passport number is copied as stored; the expiry date below is converted like the
         // other dates.
         binding.userPassportNumber.setText(traveller.getPassportNumber());
         try {
            if (traveller.getPassportExpiryDate() != null && !traveller.getPassportExpiryDate().isEmpty()
                    && traveller.getPassportExpiryDate().length() > 0) {
               binding.userExpiryDate.setText(dateFormat.format(FlightUtils.isoDateTimeFormat.parse(traveller
                       .getPassportExpiryDate())));
            }
         } catch (ParseException e) {
         }

         // Child and infant travellers see only the fourth and fifth title buttons, and everyone
         // else sees only the first three, so the radio group's child order must match these
         // indexes. A stored prefix is matched ignoring case, and that button's label becomes
         // prefix. An unknown prefix unchecks those buttons and sets prefix to empty, while a null
         // prefix leaves prefix null, so save asks for a title until one is chosen.
         if (traveller != null) {
            if (travellerType.equalsIgnoreCase(getString(R.string.elite_sdk_flight_child))
                    || travellerType.equalsIgnoreCase(getString(R.string.elite_sdk_flight_infant))) {
               binding.radioButton1.setVisibility(View.GONE);
               binding.radioButton2.setVisibility(View.GONE);
               binding.radioButton3.setVisibility(View.GONE);
               binding.radioButton4.setVisibility(View.VISIBLE);
               binding.radioButton5.setVisibility(View.VISIBLE);
               if (traveller.getPrefix() != null) {
                  if (traveller.getPrefix().equalsIgnoreCase("Mstr")) {
                     ((RadioButton) binding.radioPrefix.getChildAt(3)).setChecked(true);
                     prefix = ((RadioButton) binding.radioPrefix.getChildAt(3)).getText().toString();
                  } else if (traveller.getPrefix().equalsIgnoreCase("Miss")) {
                     ((RadioButton) binding.radioPrefix.getChildAt(4)).setChecked(true);
                     prefix = ((RadioButton) binding.radioPrefix.getChildAt(4)).getText().toString();
                  } else {
                     ((RadioButton) binding.radioPrefix.getChildAt(3)).setChecked(false);
                     ((RadioButton) binding.radioPrefix.getChildAt(4)).setChecked(false);
                     prefix = "";
                  }
               }
            } else {
               binding.radioButton1.setVisibility(View.VISIBLE);
               binding.radioButton2.setVisibility(View.VISIBLE);
               binding.radioButton3.setVisibility(View.VISIBLE);
               binding.radioButton4.setVisibility(View.GONE);
               binding.radioButton5.setVisibility(View.GONE);
               if (traveller.getPrefix() != null) {
                  if (traveller.getPrefix().equalsIgnoreCase("Mr")) {
                     ((RadioButton) binding.radioPrefix.getChildAt(0)).setChecked(true);
                     prefix = ((RadioButton) binding.radioPrefix.getChildAt(0)).getText().toString();
                  } else if (traveller.getPrefix().equalsIgnoreCase("Mrs")) {
                     ((RadioButton) binding.radioPrefix.getChildAt(1)).setChecked(true);
                     prefix = ((RadioButton) binding.radioPrefix.getChildAt(1)).getText().toString();
                  } else if (traveller.getPrefix().equalsIgnoreCase("Ms")) {
                     ((RadioButton) binding.radioPrefix.getChildAt(2)).setChecked(true);
                     prefix = ((RadioButton) binding.radioPrefix.getChildAt(2)).getText().toString();
                  } else {
                     ((RadioButton) binding.radioPrefix.getChildAt(0)).setChecked(false);
                     ((RadioButton) binding.radioPrefix.getChildAt(1)).setChecked(false);
                     ((RadioButton) binding.radioPrefix.getChildAt(2)).setChecked(false);
                     prefix = "";
                  }
               }
            }
         }
         // Listeners are attached only after the fields are filled; each ClickDelegate2 gets its
         // own index for one view.
         binding.radioPrefix.setOnCheckedChangeListener(new PaymentOptionCheckListener(this));
         binding.btnSave.setOnClickListener(new ClickDelegate2(this, 0));
         binding.userDob.setOnClickListener(new ClickDelegate2(this, 1));
         binding.issueDate.setOnClickListener(new ClickDelegate2(this, 2));
         binding.userExpiryDate.setOnClickListener(new ClickDelegate2(this, 3));


         // The inflated layout root becomes the fragment's view.
         return binding.root;
      }
      // Reached only through a break; the message names the resource of the first view missing
      // from the layout.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Tells the save button and the three date fields apart by comparing the clicked view with the
    * binding's views.
    */
   @Override
   public void onClick(View view) {

      // Save runs its checks in a fixed order and stops at the first failure, which it reports as
      // a field error, an alert or a toast. Only a run that passes every check publishes the
      // result.
      if (view == binding.btnSave){
         if (!TextUtils.isEmpty(prefix)) {
            if (!TextUtils.isEmpty(binding.userFirstName.getText().toString())) {
               if (!TextUtils.isEmpty(binding.userLastName.getText().toString())) {

                  if (!TextUtils.isEmpty(binding.userDob.getText().toString())) {
                     // The birth field text is parsed as dd-MM-yyyy and validated again, so a date
                     // typed or kept from earlier is rechecked against the current day.
                     String s = binding.userDob.getText().toString().trim();
                     if (!s.equalsIgnoreCase("")) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                           // A parse failure skips validation, and isDateOfBirthValid keeps
                           // whatever value it last had.
                           Date date = sdf.parse(s);
                           validateDateOfBirth(date);
                        } catch (ParseException e) {
                        }

                        // From here the traveller model is written field by field before the
                        // remaining checks, so a later failure leaves those earlier writes in
                        // place.
                        if (isDateOfBirthValid) {
                           if (traveller.isPassportRequired() && traveller.isPassportRequired()) {
                              traveller.setPassportNumber(binding.userPassportNumber.getText().toString().trim());
                              // Text like "Name (CODE)" splits at the parenthesis into code CODE
                              // and name Name. Text without a parenthesis is taken whole as the
                              // code, and the name stays null. A code already set is kept even if
                              // the text has changed since.
                              if ((passportIssuePlaceCode == null) && (!binding.issueCountry.getText().toString().isEmpty())) {
                                 String strCountry = binding.issueCountry.getText().toString().trim();
                                 if (strCountry.contains("(")) {
                                    String[] split = strCountry.split("\\(");
                                    passportIssuePlaceCode = split[1].replace(")", "");
                                    passportIssuePlaceName = split[0].trim();
                                 } else {
                                    passportIssuePlaceCode = strCountry.trim();
                                 }
                              }
                              traveller.setPassportPlaceOfIssue(passportIssuePlaceCode);
                           }
                           if (traveller.isBirthCountryRequired() && traveller.isBirthCountryRequired()) {
                              // The raw text is stored first and then replaced by the derived
                              // code.
                              traveller.setBirthCountry(binding.txtBirthCountry.getText().toString().trim());
                              if ((birthCountryCode == null) && (!binding.txtBirthCountry.getText().toString().isEmpty())) {
                                 String strCountry = binding.txtBirthCountry.getText().toString().trim();
                                 if (strCountry.contains("(")) {
                                    String[] split = strCountry.split("\\(");
                                    birthCountryCode = split[1].replace(")", "");
                                    birthCountryName = split[0].trim();
                                 } else {
                                    birthCountryCode = strCountry;
                                 }
                              }
                              traveller.setBirthCountry(birthCountryCode);
                           }
                           if (traveller.isNationalityRequired() && traveller.isNationalityRequired()) {
                              // Same parsing as the passport issue place, applied to the
                              // nationality field.
                              traveller.setNationality(binding.txtNationality.getText().toString().trim());
                              if ((nationalityCode == null) && (!binding.txtNationality.getText().toString().isEmpty())) {
                                 String strCountry = binding.txtNationality.getText().toString().trim();
                                 if (strCountry.contains("(")) {
                                    String[] split = strCountry.split("\\(");
                                    nationalityCode = split[1].replace(")", "");
                                    nationalityName = split[0].trim();
                                 } else {
                                    nationalityCode = strCountry;
                                 }
                              }
                              traveller.setNationality(nationalityCode);
                           }
                           // Runs only when an id card number was entered.
                           if (traveller.isPoiDetailListRequired() && traveller.isPoiDetailListRequired() && !binding.edtIdCard.getText().toString().isEmpty()) {
                              String selectedSpinnerEntry = binding.spnPoiDetails.getSelectedItem().toString();
                              // The type code is the text between the parentheses of the selected
                              // spinner entry, trimmed.
                              idCardType = selectedSpinnerEntry.split("\\(")[1].replace(")", "").trim();
                              poiDetailList.clear();
                              poiDetailBuffer.clear();
                              poiDetailList = traveller.getPoiDetailList();
                              // Each existing POI item is updated in place and added to the
                              // buffer. The traveller's list is replaced by a copy of the buffer
                              // on every pass, so after the loop it holds every updated item; an
                              // empty list is left as it was.
                              for (PoiDetailListModel poiDetail :(ArrayList<PoiDetailListModel>) poiDetailList) {
                                 poiDetail.setIdCardType(idCardType);
                                 poiDetail.setIdCardNumber(binding.edtIdCard.getText().toString().trim());
                                 poiDetail.setVisaType("");
                                 poiDetailBuffer.add(poiDetail);
                                 traveller.setPoiDetailList(new ArrayList<>(poiDetailBuffer));
                              }
                           }

                           // The first name must be 3 to 25 characters long, and the last name
                           // between minLastNameLength and 25.
                           if (binding.userFirstName.getText().toString().length() >= 3 && binding.userFirstName.getText().toString().length() <= 25) {
                              if (binding.userLastName.getText().toString().length() >= minLastNameLength) {
                                 if (binding.userLastName.getText().toString().length() <= 25) {
                                    // The remaining checks form an else-if chain, so only the
                                    // first one that fails is reported.
                                    if (traveller.isPassportRequired() && TextUtils.isEmpty(binding.userPassportNumber.getText().toString())) {
                                       binding.inputPassportNumber.setError(getString(R.string.elite_sdk_error_select_passport_number));
                                    } else if (traveller.isPassportRequired() && TextUtils.isEmpty(binding.userExpiryDate.getText().toString())) {
                                       binding.inputExpiryDate.setError(getString(R.string.elite_sdk_error_select_passport_expiry_date));
                                    } else if (traveller.isPassportRequired() && TextUtils.isEmpty(binding.issueDate.getText().toString())) {
                                       binding.inputissueDate.setError(getString(R.string.elite_sdk_error_select_passport_issue_date));
                                    } else if (traveller.isPassportRequired() && TextUtils.isEmpty(binding.issueCountry.getText().toString())) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_passport_issue_place), this);
                                    } else if (traveller.isNationalityRequired() && TextUtils.isEmpty(binding.txtNationality.getText().toString())) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_nationality), this);
                                    } else if (traveller.isBirthCountryRequired() && TextUtils.isEmpty(binding.txtBirthCountry.getText().toString())) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_birth_country), this);
                                    } else if (traveller.isPoiDetailListRequired() && binding.spnPoiDetails.getSelectedItemPosition() == 0) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_poi), this);
                                    } else if (traveller.isPoiDetailListRequired() && TextUtils.isEmpty(binding.edtIdCard.getText().toString().trim())) {
                                       binding.inputIdCard.setError(getString(R.string.elite_sdk_error_select_traveller_poi_number));
                                    } else if ((traveller.isPoiDetailListRequired()) && (!TextUtils.isEmpty(binding.edtIdCard.getText().toString().trim()))
                                            && binding.edtIdCard.getText().toString().trim().length() < 3
                                            || (binding.edtIdCard.getText().toString().trim().length() > 15)) {
                                       binding.inputIdCard.setError(getString(R.string.elite_sdk_error_poi_card_detail_length_error));
                                    } else if (traveller.isBirthCountryRequired() && traveller.isNationalityRequired() && !birthCountryCode.equalsIgnoreCase(nationalityCode)) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_birth_country_and_nationality_should_be_same), this);
                                    } else if (traveller.isPassportRequired() && (!isValidCountryCode(passportIssuePlaceCode) && !isValidCountryName(passportIssuePlaceName))) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_passport_issue_place_from_list), this);
                                    } else if (traveller.isNationalityRequired() && (!isValidCountryCode(nationalityCode) && !isValidCountryName(nationalityName))) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_nationality_from_available_list_only), this);
                                    } else if (traveller.isBirthCountryRequired() && (!isValidCountryCode(birthCountryCode)) && !isValidCountryName(birthCountryName)) {
                                       Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_birth_place_from_list), this);
                                    } else {
                                       // With a positive maximum, the first name, one space and
                                       // the last name are measured together. A first name of 12
                                       // characters and a last name of 14 give 27, which fails a
                                       // limit of 25.
                                       if (itineraryMetaData != null) {
                                          if (itineraryMetaData.getMax_pax_name_length() > 0) {
                                             String passengerName = binding.userFirstName.getText().toString() + " " + binding.userLastName.getText().toString();
                                             if (passengerName.length() > itineraryMetaData.getMax_pax_name_length()) {
                                                String tempMsg = getString(R.string.elite_sdk_error_pax_name_length_validation1) + " " +
                                                        itineraryMetaData.getMax_pax_name_length() + " " + getString(R.string.elite_sdk_error_pax_name_length_validation2);
                                                Utils.showAlert(activity, tempMsg, this);
                                                return;
                                             }
                                          }
                                       }
                                       // Names are stored as typed, without trimming.
                                       traveller.setFirstName(binding.userFirstName.getText().toString());
                                       traveller.setLastName(binding.userLastName.getText().toString());
                                       // Display dates are converted back to the stored format.
                                       // Both conversions share one try, so an expiry date that
                                       // fails to parse also skips the issue date.
                                       try {
                                          if (!binding.userExpiryDate.getText().toString().isEmpty()) {
                                             traveller.setPassportExpiryDate(FlightUtils.isoDateTimeFormat.format(
                                                   dateFormat.parse(binding.userExpiryDate.getText()
                                                           .toString())));
                                          }
                                          if (!binding.issueDate.getText().toString().isEmpty()) {
                                             traveller.setPassportIssueDate(FlightUtils.isoDateTimeFormat.format(
                                                   dateFormat.parse(binding.issueDate.getText()
                                                           .toString())));
                                          }
                                       } catch (ParseException e) {
                                       }

                                       try {
                                          traveller.setDateOfBirth(
                                                FlightUtils.isoDateTimeFormat.format(dateFormat.parse
                                                        (binding.userDob.getText().toString())));
                                       } catch (ParseException e) {
                                       }
                                       // The prefix is stored before it is checked; the title
                                       // alert here repeats the first check of save.
                                       traveller.setPrefix(prefix);
                                       if (TextUtils.isEmpty(prefix)) {
                                          Utils.showAlert(activity, getString(R.string.elite_sdk_error_please_select_title), this);
                                       } else {
                                          try {
                                             // The dates are compared as parsed values. An empty
                                             // issue or expiry date stays at the moment it was
                                             // created.
                                             Date dobDate = dateFormat.parse(binding.userDob
                                                     .getText().toString());
                                             Date expiryDate = new Date();
                                             Date issueDate = new Date();
                                             if (traveller.isPassportRequired()) {

                                                if (!binding.issueDate.getText().toString().isEmpty()) {
                                                   issueDate = dateFormat.parse(
                                                           binding.issueDate.getText().toString().trim());
                                                }
                                                if (!binding.userExpiryDate.getText().toString().trim().isEmpty()) {
                                                   expiryDate = dateFormat.parse(
                                                           binding.userExpiryDate.getText().toString().trim());
                                                }

                                                // Passport dates must hold in this order: issue
                                                // after birth, issue before now, expiry after birth,
                                                // expiry after now, and expiry after the travel
                                                // date. Each failure shows its own toast.
                                                if (issueDate.compareTo(dobDate) > 0) {
                                                   if (issueDate.compareTo(Calendar.getInstance().getTime()) < 0) {
                                                      if (expiryDate.compareTo(dobDate) > 0) {
                                                         if (expiryDate.compareTo(Calendar.getInstance().getTime()) > 0) {
                                                            // travelDateFormatted is built in onCreateView in a
                                                            // form dateFormat can parse.
                                                            if (expiryDate.compareTo(dateFormat.parse(travelDateFormatted)) > 0) {
                                                               // The result bundle uses the same keys as the
                                                               // arguments, "traveller" and "position"; popping one
                                                               // back-stack entry leaves this screen.
                                                               travellerBundle = new Bundle();
                                                               travellerBundle.putParcelable("traveller", traveller);
                                                               travellerBundle.putInt("position", position);
                                                               travellerViewModel.setTravellerBundle(travellerBundle);
                                                               ((BaseActivity) getActivity()).popBackStackEntries(1);
                                                            } else {
                                                               Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_Passport_Expiry_date_should_be_greater_than_travelling_date),0);

                                                            }
                                                         } else {
                                                            Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_Passport_Expiry_Date_should_be_greater_than_Today), Toast.LENGTH_SHORT);
                                                         }
                                                      } else {
                                                         Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_Passport_Expiry_Date_should_be_Greater_than_Date_of_Birth),
                                                                 Toast.LENGTH_SHORT);
                                                      }
                                                   } else {
                                                      Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_Passport_issue_Date_should_be_today_or_greater), Toast.LENGTH_SHORT);
                                                   }
                                                } else {
                                                   Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_Passport_Issue_Date_should_be_greater_than_Date_of_Birth),Toast.LENGTH_SHORT);
                                                }
                                             } else {
                                                // When no passport is required there is nothing to
                                                // compare, so the result is published at once.
                                                travellerBundle = new Bundle();
                                                travellerBundle.putParcelable("traveller", traveller);
                                                travellerBundle.putInt("position", position);
                                                travellerViewModel.setTravellerBundle(travellerBundle);
                                                ((BaseActivity) getActivity()).popBackStackEntries(1);
                                             }
                                          } catch (ParseException e) {
                                          }
                                       }
                                    }
                                 } else {
                                    // The last name is too long: more than 25 characters.
                                    binding.inputLastName.setError(getString(R.string.elite_sdk_error_max_last_name_length_validation));
                                 }
                              } else {
                                 // The message names the minimum actually in force, either 3 or
                                 // the metadata value.
                                 binding.inputLastName.setError(getString(R.string.elite_sdk_error_min_last_name_length_validation) + " " + minLastNameLength + " " + getString(R.string.elite_sdk_text_characters));
                              }
                           } else {
                              binding.inputFirstName.setError(getString(R.string.elite_sdk_error_first_name_length_validation));
                           }
                        }
                     }
                  } else {
                     // An empty birth field gets its own error, separate from an invalid date.
                     binding.inputDob.setError(getString(R.string.elite_sdk_error_enter_dob));
                  }
               } else {
                  binding.inputLastName.setError(getString(R.string.elite_sdk_error_please_enter_last_name));
               }
            } else {
               binding.inputFirstName.setError(getString(R.string.elite_sdk_error_please_enter_first_name));
            }
         } else {
            // With no title chosen, nothing else is checked.
            Utils.showAlert(activity, getString(R.string.elite_sdk_error_please_select_title), this);
         }
      } else if (view == binding.userDob) {

         // Each date field opens the shared single-date picker with its own view id, which
         // onDateSelected uses to route the picked text back; the two numeric arguments differ per
         // field and are passed as given.
         Utils.showSingleDatePicker(getActivity(), this,
                 null, getResources().getString(R.string.elite_sdk_txt_date_picker),
                 0, 1, binding.userDob.getId(), false);
      } else if (view == binding.issueDate) {
         Utils.showSingleDatePicker(getActivity(), this,
                 null, getResources().getString(R.string.elite_sdk_txt_date_picker),
                 0, 0, binding.issueDate.getId(), false);
      } else if (view == binding.userExpiryDate) {
         Utils.showSingleDatePicker(getActivity(), this,
                 null, getResources().getString(R.string.elite_sdk_txt_date_picker),
                 2, 0, binding.userExpiryDate.getId(), false);
      }
   }
   /**
    * Alerts raised with this fragment as listener are simply dismissed on any button.
    */
   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   /**
    * For the system, which re-creates this screen with the arguments the other constructor set.
    */
   public PaymentOptionsFragment() {
   }

   /**
    * The bundle becomes the arguments, kept as args and read in onCreateView. It must carry
    * "traveller", "position", "returnDate", "departureDate" and "traveller_type", and may carry
    * "ItineraryMetaData" as JSON.
    */
   public PaymentOptionsFragment(Bundle savedInstanceState) {
      Calendar.getInstance();
      setArguments(savedInstanceState);
   }

   /**
    * Method To Validate The Date Of Birth
    * if valid sets the edittext else shows error alert message
    *
    * @param date for validation checking
    */
   public void validateDateOfBirth(Date date) {
      try {

         final Calendar today = Calendar.getInstance();
         Calendar selectedCal = Calendar.getInstance();
         selectedCal.setTime(date);

         // A birth date after now is refused with an alert before any age is computed.
         if (selectedCal.after(today)) {
            Utils.showAlert(activity, getString(R.string.elite_sdk_error_traveller_future_date), this);

         } else {

            // Starts from the difference in calendar years, then subtracts one when the birthday
            // has not yet come this year.
            age = today.get(Calendar.YEAR) - selectedCal.get(Calendar.YEAR);

            int todayMonth = today.get(Calendar.MONTH);
            int dob_month = selectedCal.get(Calendar.MONTH);
            int todayDay = today.get(Calendar.DAY_OF_MONTH);
            int birthDay = selectedCal.get(Calendar.DAY_OF_MONTH);
            int todayDate = today.get(Calendar.DAY_OF_YEAR);
            int birthdate = selectedCal.get(Calendar.DAY_OF_YEAR);
            // day_diff is the day of the year of the birth date minus today's. A day_diff over 3,
            // or a later birth month, subtracts one. Otherwise a birthday later in the same month
            // subtracts one: today the 10th and a birth on the 12th of this month give day_diff 2,
            // fail the first test, and then 12 > 10 subtracts one.
            int day_diff = birthdate - todayDate;
            if (day_diff > 3 || dob_month > todayMonth) {
               birthDay = selectedCal.get(Calendar.DAY_OF_MONTH);
               todayDay = today.get(Calendar.DAY_OF_MONTH);
               age--;
            } else if (dob_month == todayMonth && birthDay > todayDay) {
               age--;
            }

            @SuppressLint({"SimpleDateFormat", "SetTextI18n"}) DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            // Here travellerType is compared with case, unlike the title setup in onCreateView.
            if (travellerType.equals(getString(R.string.elite_sdk_flight_adult))) {
               if (age >= 12) {
                  binding.userDob.setText(formatter.format(date));
                  isDateOfBirthValid = true;
               } else {
                  isDateOfBirthValid = false;
                  Utils.showAlert(activity, getString(R.string.elite_sdk_error_adult_age_validation), this);
               }
            } else if (travellerType.equals(getString(R.string.elite_sdk_flight_child))) {
               if (age >= 2 && age < 12) {
                  isDateOfBirthValid = true;
                  binding.userDob.setText(formatter.format(date));
               } else {
                  isDateOfBirthValid = false;
                  Utils.showAlert(activity, getString(R.string.elite_sdk_error_child_age_validation), this);
               }
            } else if (travellerType.equals(getString(R.string.elite_sdk_flight_infant))) {
               if (age < 2) {
                  isDateOfBirthValid = true;
                  binding.userDob.setText(formatter.format(date));
               } else {
                  isDateOfBirthValid = false;
                  Utils.showAlert(activity, getString(R.string.elite_sdk_error_infant_age_validation), this);
               }
            }
         }

      } catch (Exception ex) {
         isDateOfBirthValid = false;
      }
   }

   /**
    * Compares the trimmed code with each country's code, ignoring case. A null argument or null
    * entry code throws inside the try and yields false.
    */
   public boolean isValidCountryCode(String countryCode) {
         try{
            for (int i = 0; i<countries.size(); i++) {
               if (((CountryListModel) countries.get(i)).getCode().trim().equalsIgnoreCase(countryCode.trim())) {
                  return true;
               }
            }
         }catch (Exception e){
            return false;
         }
      return false;
   }

   /**
    * Same search as isValidCountryCode, but against country names.
    */
   public boolean isValidCountryName(String countryName) {
      try {
         for (int i = 0; i< countries.size(); i++) {
            if (((CountryListModel) countries.get(i)).getName().trim().equalsIgnoreCase(countryName.trim())) {
               return true;
            }
         }
      }catch (Exception e){
         return false;
      }
      return false;
   }

   /**
    * Hides the keyboard and switches the shared flight header back to the summary title.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      Utils.hideKeyboard(activity);
      FlightUtils.setupFlightHeader(activity, 5, null,
              3, getString(R.string.elite_sdk_txt_summary_flight));
   }

   /**
    * Each time this screen returns to the foreground, the shared flight header is set to the
    * traveller title.
    */
   @Override
   public void onResume() {
      super.onResume();
      FlightUtils.setupFlightHeader(activity, 5, null,
              4, getString(R.string.elite_sdk_txt_traveller));
   }

   /**
    * Date ranges are not used on this screen, so this callback does nothing.
    */
   @Override
   public void onDateRangeSelected(String apiName, String errorMsg) {
   }

   /**
    * The view model comes from the activity's store, so the bundle set on save is visible to other
    * fragments of the same activity. It is first needed when save succeeds, which comes after this
    * runs.
    */
   @Override
   public  void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      travellerViewModel = new ViewModelProvider(getActivity())
              .get(FlightTravllerViewModel.class);
   }
   /**
    * Sends a picked date string to the field whose id was given to the picker. Expiry and issue
    * dates are shown as received, but a birth date is shown only if validateDateOfBirth accepts
    * it, because that method writes the field.
    */
   @Override
   public void onDateSelected(int viewId, String dateString) {
      if (viewId == R.id.userExpiryDate) {
         binding.userExpiryDate.setText(dateString);
      } else if (viewId == R.id.issueDate) {
         binding.issueDate.setText(dateString);
      } else if(viewId == R.id.userDob){

         // The picker's string is expected in the same dd-MM-yyyy form the birth field uses; a
         // string that fails to parse is ignored.
         SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
         try {
            Date date = sdf.parse(dateString);
            validateDateOfBirth(date);
         } catch (ParseException e) {
         }
      }
   }



}
