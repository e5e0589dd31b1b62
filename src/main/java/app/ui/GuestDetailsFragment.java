/*
 * Shows the guest-details step of a hotel booking and sends the booking request once the form
 * passes its checks. onCreateView inflates the layout, checks that every needed child view exists
 * and stores them in the binding. It then reads the hotel, room rate, dates and guest counts from
 * the arguments and fills the summary and fare rows. It prefills the guest fields from the shared
 * application data and builds the terms text with clickable spans. onClick either folds the fare
 * panel open and shut or validates the form and sends an initiate request. onResume resets the
 * toolbar and asks for the cancellation policy, using fields set in onCreateView.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.HotelCancellationPolicyRequest;
import com.talletor.hotel.model.HotelInitiateRequest;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.UiHelpers;

/**
 * One instance handles clicks for two views and focus changes for four edit texts, telling them
 * apart by comparing view ids against the binding.
 */
public class GuestDetailsFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener
{
    /**
     * Set in onCreateView, so it is null until the view has been created; every handler below
     * reads views through it.
     */
    public GuestDetailsBinding binding;
    /**
     * Refilled from a string array resource each time the view is created. Validation treats
     * spinner position 0 as no title chosen.
     */
    public final ArrayList<String> titleOptions = new ArrayList();
    /**
     * Only placeholderValue has an explicit initializer; the other strings start as null and,
     * apart from placeholderText, are filled from the arguments.
     */
    public String countryCode,displayDates,checkInDate,checkOutDate,searchId,placeholderValue=null;
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent count reads as zero.
     */
    public int adultCount,childCount,roomCount,nightCount;
    public ApplicationDataModel applicationData;
    public Hotels hotel;
    public RoomRates roomRate;
    /**
     * Replaced by the argument list in onCreateView. Bundle.getIntegerArrayList gives null when
     * the key is absent.
     */
    public ArrayList<Integer> adultsPerRoom=new ArrayList<>();
    /**
     * Raw list filled from the parcelable argument list and handed unchanged to the cancellation
     * policy request.
     */
    public ArrayList childrenList = new ArrayList<>();
    public String placeholderText;

    // Finds a required child view or fails with the resource name of the missing id.
    private static <T extends View> T requireView(View root, int id)
    {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null)
        {
            // The resource name is looked up only to build the exception message, so a layout
            // change reports which id went missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.elite_sdk_hotel_guest_details, container, false);
        // Each lookup throws at once if the layout lacks the id, so a broken layout fails here
        // rather than later in a click handler.
        CustomButton btnGuestContinue = requireView(view, R.id.btnGuestContinue);
        CheckBox cbTnC = requireView(view, R.id.cbTnC);
        ConstraintLayout constraintFareLayout = requireView(view, R.id.constraintFareLayout);
        CustomEditText etGuestEmail = requireView(view, R.id.etGuestEmail);
        CustomEditText etGuestFirstName = requireView(view, R.id.etGuestFirstName);
        CustomEditText etGuestLastName = requireView(view, R.id.etGuestLastName);
        CustomEditText etGuestMobileNumber = requireView(view, R.id.etGuestMobileNumber);
        CustomEditText etGuestPanCardNumber = requireView(view, R.id.etGuestPanCardNumber);
        ConstraintLayout fareConstraintLayout = requireView(view, R.id.fareConstraintLayout);
        ScrollView guestScrollView = requireView(view, R.id.guestScrollView);
        // These results are discarded; the calls only prove that the views exist in the layout.
        requireView(view, R.id.hotelConstraintLayout);
        requireView(view, R.id.hotelGuestBarrier);
        requireView(view, R.id.hotelImage);
        requireView(view, R.id.ivCheck);
        CustomImageView ivHotel = requireView(view, R.id.ivHotel);
        requireView(view, R.id.ivHotelDivider);
        requireView(view, R.id.ivHotelFare);
        CustomImageView ivViewFareDetail = requireView(view, R.id.ivViewFareDetail);
        requireView(view, R.id.llTnC);
        Spinner spinnerTitle = requireView(view, R.id.spinner_title);
        TextInputLayout tilGuestEmail = requireView(view, R.id.tilGuestEmail);
        TextInputLayout tilGuestFirstName = requireView(view, R.id.tilGuestFirstName);
        TextInputLayout tilGuestLastName = requireView(view, R.id.tilGuestLastName);
        TextInputLayout tilGuestMobileNumber = requireView(view, R.id.tilGuestMobileNumber);
        TextInputLayout tilGuestPanCardNumber = requireView(view, R.id.tilGuestPanCardNumber);
        CustomTextView tvBaseFare = requireView(view, R.id.tvBaseFare);
        requireView(view, R.id.tvBaseFareLabel);
        CustomTextView tvDiscount = requireView(view, R.id.tvDiscount);
        CustomTextView tvDiscountLabel = requireView(view, R.id.tvDiscountLabel);
        requireView(view, R.id.tvFareDetails);
        requireView(view, R.id.tvGuestDetailLabel);
        CustomTextView tvHotelDate = requireView(view, R.id.tvHotelDate);
        CustomTextView tvHotelName = requireView(view, R.id.tvHotelName);
        CustomTextView tvHotelRoomType = requireView(view, R.id.tvHotelRoomType);
        CustomTextView tvHotelTotalAmt = requireView(view, R.id.tvHotelTotalAmt);
        CustomTextView tvOtherCharges = requireView(view, R.id.tvOtherCharges);
        requireView(view, R.id.tvOtherChargesLabel);
        CustomTextView tvRoomCount = requireView(view, R.id.tvRoomCount);
        CustomTextView tvTaxes = requireView(view, R.id.tvTaxes);
        requireView(view, R.id.tvTaxesLabel);
        CustomTextView tvTnC = requireView(view, R.id.tvTnC);
        // The root is cast to RelativeLayout, so the layout's top element must be one, or this
        // throws ClassCastException.
        binding = new GuestDetailsBinding((RelativeLayout) view, btnGuestContinue, cbTnC,
                constraintFareLayout, etGuestEmail, etGuestFirstName, etGuestLastName, etGuestMobileNumber,
                etGuestPanCardNumber, fareConstraintLayout, guestScrollView, ivHotel, ivViewFareDetail,
                spinnerTitle, tilGuestEmail, tilGuestFirstName, tilGuestLastName,
                tilGuestMobileNumber, tilGuestPanCardNumber, tvBaseFare, tvDiscount, tvDiscountLabel,
                tvHotelDate, tvHotelName, tvHotelRoomType, tvHotelTotalAmt, tvOtherCharges,
                tvRoomCount, tvTaxes, tvTnC);
        // Without arguments hotel and roomRate stay null and the summary is skipped. onClick and
        // onResume read both fields without checks, so callers must supply these arguments.
        if (getArguments() != null)
        {
            hotel = getArguments().getParcelable("HOTEL_DETAIL");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            displayDates = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            roomCount = getArguments().getInt("ROOM_COUNT");
            searchId = getArguments().getString("HOTEL_SEARCH_ID");
            nightCount = getArguments().getInt("NO_OF_NIGHTS");
            roomRate=getArguments().getParcelable("ROOM_DETAIL");
            adultsPerRoom=(getArguments().getIntegerArrayList("ADULT_LIST"));
            childrenList=(getArguments().getParcelableArrayList("CHILDREN_LIST"));
            // hotel is dereferenced with no check, so a bundle without the hotel entry fails here.
            countryCode=hotel.getBasic_Info().getCountry_Code();
            String imgUrl = hotel.getBasic_Info().getThumb_Nail_Image();
            // Both replacements run only when the URL contains the http text resource. A null or
            // non-matching URL is passed on unchanged, and String.replace swaps every occurrence,
            // not just the first.
            if(imgUrl!=null&& imgUrl .contains(getString(R.string.elite_sdk_text_http)))
            {
                imgUrl=  imgUrl .replace(getString(R.string.elite_sdk_text_http),getString(R.string.elite_sdk_text_https));
                imgUrl=  imgUrl .replace(getString(R.string.elite_sdk_text__tn_jpg),getString(R.string.elite_sdk_text__w_jpg));
            }
            // The placeholder drawable is shown while the image loads and stays when the URL is
            // null.
            binding.ivHotel.loadImageWithPlaceholder(getActivity(), R.drawable.elite_sdk_hotel_placeholder,imgUrl);
            binding.tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
            binding.tvHotelDate.setText(displayDates);
            binding.tvHotelRoomType.setText(roomRate.getRoom_Type().getRoom_Description());
            binding.tvHotelTotalAmt.setText(Utils.formatPrice(roomRate.getTotalAmount()));
            // Collects the room and guest summary. For example, roomCount 2, adultCount 3 and
            // childCount 0 give "2", the plural room word, then " | 3" and the plural adult word,
            // with no child part.
            StringBuffer guestDetails=new StringBuffer();
            // The PAN field is hidden only when the hotel's country code equals IN, ignoring case.
            // A null code shows it. Validation in onClick checks this same visibility.
            if(countryCode!=null &&countryCode.equalsIgnoreCase("IN"))
            {
                binding.tilGuestPanCardNumber.setVisibility(View.GONE);
            }
            else
            {
                binding.tilGuestPanCardNumber.setVisibility(View.VISIBLE);
            }
            // A count of 1 takes the singular word, above 1 the plural, and 0 or less adds
            // nothing, so only the number is shown.
            String  room=roomCount == 1 ? " " + getResources().getString(R.string.elite_sdk_text_room) : (roomCount > 1 ? " " + getResources().getString(R.string.elite_sdk_text_rooms) : "");
            guestDetails.append(roomCount).append(room);
            if(adultCount >0)
            {
                // Adult and child parts are added only for positive counts, each with a " | "
                // separator after the room part.
                String guestTxt=adultCount == 1 ? " " + getResources().getString(R.string.elite_sdk_text_adult) : " " + getResources().getString(R.string.elite_sdk_text_adults);
                guestDetails.append(" | ").append(adultCount).append(guestTxt);
            }
            if(childCount>0)
            {
                String guestTxt=childCount == 1 ? " " + getResources().getString(R.string.elite_sdk_text_child) : " " + getResources().getString(R.string.elite_sdk_text_children);
                guestDetails.append(" | ").append(childCount).append(guestTxt);
            }
            binding.tvRoomCount.setText(guestDetails);

            // Every fare row starts with the currency symbol and two spaces, followed by the
            // amount formatted by Utils.formatPrice.
            String rupeeSymbol = getString(R.string.elite_sdk_rupee_item)+"  ";
            binding.tvBaseFare.setText(UiHelpers.newBuilderWith(rupeeSymbol).append(Utils.formatPrice(roomRate.getBaseFare())).toString());
            binding.tvTaxes.setText(UiHelpers.newBuilderWith(rupeeSymbol).append(Utils.formatPrice(roomRate.getTax())).toString());
            // Only a positive discount shows the row. Zero or less hides both the label and the
            // value, so no empty row is left.
            if(roomRate.getDiscount()>0)
            {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscountLabel.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(UiHelpers.newBuilderWith(rupeeSymbol).append(Utils.formatPrice(roomRate.getDiscount())).toString());
            }
            else
            {
                binding.tvDiscount.setVisibility(View.GONE);
                binding.tvDiscountLabel.setVisibility(View.GONE);
            }
            binding.tvOtherCharges.setText(UiHelpers.newBuilderWith(rupeeSymbol).append(Utils.formatPrice(roomRate.getOtherCharges())).toString());
        }
        // The shared data is read from the singleton with no null check on the result, so it must
        // already be loaded before this screen opens.
        applicationData = ApplicationDataManager.getInstance().getApplicationData();
        // The list is cleared first, so recreating the view does not add the titles twice.
        titleOptions.clear();
        titleOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.elite_sdk_title)));
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, getActivity(), titleOptions);
        binding.spinnerTitle.setAdapter(spinnerAdapter);

        // The profile title is preselected only when it equals an entry exactly, since contains
        // and indexOf use equals. Otherwise the spinner stays at position 0 and the user must pick
        // a title.
        if (applicationData.getProfileInformation()!=null && applicationData.getProfileInformation().getTitle() != null && titleOptions.contains(applicationData.getProfileInformation().getTitle()))
        {
            binding.spinnerTitle.setSelection(titleOptions.indexOf(applicationData.getProfileInformation().getTitle()));
        }

        // The guest fields are prefilled from the user's stored profile data and can still be
        // edited before Continue.
        binding.etGuestFirstName.setText(applicationData.getFirstName());
        binding.etGuestLastName.setText(applicationData.getLastName());
        binding.etGuestEmail.setText(applicationData.getEmailId());
        binding.etGuestMobileNumber.setText(applicationData.getMobileNumber());

        // The checkbox tint uses the same colour resource as the clickable spans.
        binding.cbTnC.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(),R.color.elite_sdk_spannable_text_color)));

        // The optional data-sharing wording is appended at the end, so the text before it keeps
        // the same character positions.
        String termsConditionText = getString(R.string.elite_sdk_hotel_terms_condition);
        // Add the "and Data Sharing Policy" part only if the flag is true
        if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            termsConditionText += " " + getString(R.string.elite_sdk_txt_and) + " " + getString(R.string.elite_sdk_txt_data_sharing_policy);
        }
        SpannableString spannable = new SpannableString(termsConditionText);
        TermsLinkSpan privacyPolicyClickSpan = new TermsLinkSpan(this);
        CancellationPolicySpan termsConditionClickSpan = new CancellationPolicySpan(this);
        ContentLinkSpan dataSharingClickSpan = new ContentLinkSpan(this);
        // indexOf finds the first occurrence of the phrase. If the base text already contained it,
        // the span would land on that earlier copy instead of the appended one.
        if(getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            spannable.setSpan(dataSharingClickSpan,
                    spannable.toString().indexOf(getString(R.string.elite_sdk_txt_data_sharing_policy)),
                    spannable.toString().indexOf(getString(R.string.elite_sdk_txt_data_sharing_policy))
                            +  getString(R.string.elite_sdk_txt_data_sharing_policy).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // These spans use fixed character ranges in the base text that do not move when the suffix
        // is added. The text must be at least 55 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(termsConditionClickSpan, 13, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicyClickSpan, 37, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set first, so that Utils.setSpannableTextColour on the next line acts on the
        // spanned text.
        binding.tvTnC.setText(spannable);
        Utils.setSpannableTextColour(getContext(), binding.tvTnC);
        // Only these four fields clear their errors on focus. The PAN field keeps its error until
        // the next Continue press.
        binding.etGuestFirstName.setOnFocusChangeListener(this);
        binding.etGuestLastName.setOnFocusChangeListener(this);
        binding.etGuestMobileNumber.setOnFocusChangeListener(this);
        binding.etGuestEmail.setOnFocusChangeListener(this);

        binding.constraintFareLayout.setOnClickListener(this);
        binding.btnGuestContinue.setOnClickListener(this);
        return view;

    }


    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // An error is cleared only when a field gains focus; losing focus changes nothing, so
        // errors are never shown while typing.
        if (view.getId() == binding.etGuestFirstName.getId())
        {
            if (hasFocus)
            {
                binding.tilGuestFirstName.setErrorEnabled(false);
                binding.tilGuestFirstName.setError(null);
            }
        }

        else if (view.getId() == binding.etGuestLastName.getId())
        {
            if (hasFocus)
            {
                binding.tilGuestLastName.setErrorEnabled(false);
                binding.tilGuestLastName.setError(null);
            }
        }
        else if (view.getId() == binding.etGuestEmail.getId())
        {
            if (hasFocus)
            {
                binding.tilGuestEmail.setErrorEnabled(false);
                binding.tilGuestEmail.setError(null);
            }
        }

        else if (view.getId() == binding.etGuestMobileNumber.getId())
        {
            if (hasFocus)
            {
                binding.tilGuestMobileNumber.setErrorEnabled(false);
                binding.tilGuestMobileNumber.setError(null);
            }
        }

    }
    @Override
    public void onClick(View view)
    {
        // Any state other than GONE, INVISIBLE included, counts as open and is folded shut. The
        // arrow background changes with each toggle to show the panel's state.
        if (view.getId() == binding.constraintFareLayout.getId())
        {
            if (binding.fareConstraintLayout.getVisibility() == View.GONE)
            {
                binding.fareConstraintLayout.setVisibility(View.VISIBLE);
                binding.ivViewFareDetail.setBackground(getResources().getDrawable(
                        R.drawable.ic_elite_sdk_uparrow));
            } else {
                binding.fareConstraintLayout.setVisibility(View.GONE);
                binding.ivViewFareDetail.setBackground(getResources().getDrawable(
                        R.drawable.ic_elite_sdk_downarrow));
            }
        }
        else if (view.getId() == binding.btnGuestContinue.getId())
        {
            // The keyboard is hidden before any check, so error scrolling and toasts are not
            // covered by it.
            Utils.hideKeyboard(getActivity());
            // An unticked box only shows a toast; no field is checked and old errors stay on
            // screen.
            if (binding.cbTnC.isChecked())
            {
                // All errors are cleared first, so after this press only the first failing field
                // shows an error.
                binding.tilGuestFirstName.setErrorEnabled(false);
                binding.tilGuestFirstName.setError(null);
                binding.tilGuestLastName.setErrorEnabled(false);
                binding.tilGuestLastName.setError(null);
                binding.tilGuestEmail.setErrorEnabled(false);
                binding.tilGuestEmail.setError(null);
                binding.tilGuestMobileNumber.setErrorEnabled(false);
                binding.tilGuestMobileNumber.setError(null);
                // The PAN error is reset only while the field is visible, matching the PAN checks
                // below.
                if(binding.tilGuestPanCardNumber.getVisibility()==View.VISIBLE) {
                    binding.tilGuestPanCardNumber.setErrorEnabled(false);
                    binding.tilGuestPanCardNumber.setError(null);
                }

                // Position 0 of the title list counts as no selection.
                if (binding.spinnerTitle.getSelectedItemPosition() > 0) {

                    // The checks run in a fixed order: first name, last name, blank email, email
                    // format, blank mobile, mobile length, blank PAN, PAN format. The first
                    // failure scrolls to that field, focuses it and sets its error, and the rest
                    // are skipped.
                    if (binding.etGuestFirstName.getText().toString().isEmpty()) {
                        // getY is the layout's offset inside its parent, used as the scroll target
                        // so the failing field moves into view.
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestFirstName.getY());
                        binding.etGuestFirstName.requestFocus();
                        binding.tilGuestFirstName.setErrorEnabled(true);
                        binding.tilGuestFirstName.setError(getString(R.string.elite_sdk_error_first_name));
                    }
                    else if (binding.etGuestLastName.getText().toString().isEmpty())
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestLastName.getY());
                        binding.etGuestLastName.requestFocus();
                        binding.tilGuestLastName.setErrorEnabled(true);
                        binding.tilGuestLastName.setError(getString(R.string.elite_sdk_error_last_name));
                    }
                    else if (binding.etGuestEmail.getText().toString().isEmpty())
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestEmail.getY());
                        binding.etGuestEmail.requestFocus();
                        binding.tilGuestEmail.setErrorEnabled(true);
                        binding.tilGuestEmail.setError(getString(R.string.elite_sdk_error_blank_email));

                    }
                    else if (!Validation.isValidEmail(binding.etGuestEmail.getText().toString()))
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestEmail.getY());
                        binding.etGuestEmail.requestFocus();
                        binding.tilGuestEmail.setErrorEnabled(true);
                        binding.tilGuestEmail.setError(getString(R.string.elite_sdk_error_invalid_email));
                    }

                    else if (binding.etGuestMobileNumber.getText().toString().isEmpty())
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestMobileNumber.getY());
                        binding.etGuestMobileNumber.requestFocus();
                        binding.tilGuestMobileNumber.setErrorEnabled(true);
                        binding.tilGuestMobileNumber.setError(getString(R.string.elite_sdk_error_blank_mobile_number));
                    }
                    else if (binding.etGuestMobileNumber.getText().toString().length() != 10)
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestMobileNumber.getY());
                        binding.etGuestMobileNumber.requestFocus();
                        binding.tilGuestMobileNumber.setErrorEnabled(true);
                        binding.tilGuestMobileNumber.setError(getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
                    }
                   else if ((binding.tilGuestPanCardNumber.getVisibility()==View.VISIBLE) && (binding.etGuestPanCardNumber.getText().toString().isEmpty()))
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestPanCardNumber.getY());
                        binding.etGuestPanCardNumber.requestFocus();
                        binding.tilGuestPanCardNumber.setErrorEnabled(true);
                        binding.tilGuestPanCardNumber.setError(getString(R.string.elite_sdk_error_please_enter_pan_card_number));
                    }
                    else if ((binding.tilGuestPanCardNumber.getVisibility()==View.VISIBLE) && (!Validation.isValidPanCardNumber(binding.etGuestPanCardNumber.getText().toString().trim())))
                    {
                        binding.guestScrollView.scrollTo(0,(int) binding.tilGuestPanCardNumber.getY());
                        binding.etGuestPanCardNumber.requestFocus();
                        binding.tilGuestPanCardNumber.setErrorEnabled(true);
                        binding.tilGuestPanCardNumber.setError(getString(R.string.elite_sdk_error_please_enter_valid_pan_card_number));
                    }

                    else {
                        try
                        {
                            // Reached only when every check passes. The request carries the search
                            // id, hotel id and the room rate's booking and room type codes.
                            HotelInitiateRequest initiateRequest = new HotelInitiateRequest();
                            initiateRequest.setmActivityContext((AppCompatActivity) getActivity());
                            initiateRequest.setSearchId(searchId);
                            initiateRequest.setHotelId(hotel.getHotel_id());
                            initiateRequest.setBookingCode(roomRate.getBooking_Code());
                            initiateRequest.setRoomTypeCode(roomRate.getRoom_Type().getRoom_Type_Code());
                            initiateRequest.setBaseUrl(AppConfig.hotelApiUrl);
                            initiateRequest.setUrl("Hotel/Initiate");
                            // The PAN is sent trimmed even when its field is hidden, so the sent
                            // value is then whatever the hidden field holds.
                            initiateRequest.setPanCardNumber(binding.etGuestPanCardNumber.getText().toString().trim());
                            initiateRequest.setHeaders(ModuleIdParams.getHeaders());
                            initiateRequest.setResponseType(new CommonJsonStringToken());
                            // The callback gets this fragment to handle the response. Any
                            // exception while building or sending is caught and dropped, which
                            // leaves the screen unchanged with no message.
                            ApiClient.getInstance().request(initiateRequest, new ContactDetailsCallback(this),true);
                        } catch (Exception ignored)
                        {

                        }
                    }
                } else {
                    // With no title chosen, the field checks are skipped; the spinner is scrolled
                    // to and focused, and a toast explains why.
                    binding.guestScrollView.scrollTo(0,(int) binding.spinnerTitle.getY());
                    binding.spinnerTitle.requestFocus();
                    Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_error_select_title),0);
                }

            } else {
                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_please_select_t_and_c),0);
            }

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The host is cast to HotelActivity, so this fragment must run inside that activity; its
        // toolbar actions are hidden and the title set to this step.
        if (getActivity() != null) {
            ((HotelActivity) getActivity()).binding.toolbar.primaryAction.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).binding.toolbar.secondaryAction.setVisibility(View.GONE);
            HotelActivity activity = (HotelActivity) getActivity();
            String title = getString(R.string.elite_sdk_toolbar_guest_details);
            activity.binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);
            activity.binding.toolbar.toolbarTitle.setText(title);
        }
        // This is built outside the activity check and runs on every resume, so coming back to
        // this screen requests the cancellation policy again.
        HotelCancellationPolicyRequest hotelCancellationPolicy = new HotelCancellationPolicyRequest();
        hotelCancellationPolicy.setmActivityContext((AppCompatActivity) getActivity());
        hotelCancellationPolicy.setBaseUrl(AppConfig.hotelApiUrl);
        hotelCancellationPolicy.setUrl("Hotel/Cancellation/Policy");
        hotelCancellationPolicy.setHeaders(ModuleIdParams.getHeaders());
        // The booking code and room type code both come from the selected room rate.
        hotelCancellationPolicy.setBookingCode(roomRate.getBooking_Code());
        // Check-in and check-out are the raw argument strings, while displayDates is used only for
        // the summary text.
        hotelCancellationPolicy.setCheckIn(checkInDate);
        hotelCancellationPolicy.setCheckOut(checkOutDate);
        hotelCancellationPolicy.setProviderHotelID(hotel.getHotel_id());
        hotelCancellationPolicy.setRoomTypeCode(roomRate.getRoom_Type().getRoom_Type_Code());
        // The per-room adult list and children list are passed as received from the arguments,
        // alongside the room count.
        hotelCancellationPolicy.setAdultsPerRoom(adultsPerRoom);
        hotelCancellationPolicy.setEChildrenDetails(childrenList);
        hotelCancellationPolicy.setRooms(roomCount);
        hotelCancellationPolicy.setResponseType(new HotelCancellationType());
        // HotelCancelPolicyCallback gets this fragment to handle the result. The flag passed here
        // is false, whereas the initiate request passes true.
        ApiClient.getInstance().request(hotelCancellationPolicy, new HotelCancelPolicyCallback(this),false);
    }

}
