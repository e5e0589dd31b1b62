/*
 * Shows the booking summary for one chosen hotel room and collects the guest's contact details,
 * with the form prefilled from the stored session. The hotel, room rate, dates and occupancy come
 * in through the fragment arguments; the chosen rate fills the fare breakdown. Each time the
 * fragment resumes it requests the cancellation policy, and the result is kept in cancelPolicy for
 * the clickable link in the terms text. The three listener classes form a chain: a successful
 * initiate response stores bookingId and triggers the contact update, and a true contact response
 * builds a PaymentDetailsModel and passes it to FcmExecutors.j.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.hotel.activity.HotelActivity;
import com.pelrolia.cboi.hotel.model.ChildrenDetailsModel;
import com.pelrolia.cboi.hotel.model.ContactDetailsRequest;
import com.pelrolia.cboi.hotel.model.HotelCancellationPolicyRequest;
import com.pelrolia.cboi.hotel.model.HotelCancellationResponse;
import com.pelrolia.cboi.hotel.model.Hotels;
import com.pelrolia.cboi.hotel.model.RoomRates;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

import unnamed.UiHelpers;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The host activity must be a HotelActivity, because onResume casts to it. The arguments must
 * carry HOTEL_DETAIL and ROOM_DETAIL, because onCreateView and getCancellationPolicy dereference
 * hotel and roomRates.
 */
public class GuestDetailsFragment extends BaseFragment {

    @BindView(R2.id.spinner_title)
    public Spinner spinner_title;
    @BindView(R2.id.et_guestFirstName)
    public TextInputEditText etGuestFirstName;
    @BindView(R2.id.et_guestLastName)
    public TextInputEditText etGuestLastName;
    @BindView(R2.id.et_guestEmail)
    public TextInputEditText etGuestEmail;
    @BindView(R2.id.et_guestMobileNumber)
    public TextInputEditText etGuestMobileNumber;

    @BindView(R2.id.til_guestFirstName)
    public TextInputLayout tilGuestFirstName;
    @BindView(R2.id.til_guestLastName)
    public TextInputLayout tilGuestLastName;
    @BindView(R2.id.til_guestEmail)
    public TextInputLayout tilGuestEmail;
    @BindView(R2.id.til_guestMobileNumber)
    public TextInputLayout tilGuestMobileNumber;
    @BindView(R2.id.iv_custImage)
    public CustomImageView ivHotel;
    @BindView(R2.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R2.id.tvHotelDate)
    public CustomTextView tvHotelDate;
    @BindView(R2.id.tv_roomTypeName)
    public CustomTextView tvHotelRoomType;
    @BindView(R2.id.tv_bookingAmt)
    public CustomTextView tvHotelTotalAmt;
    @BindView(R2.id.tv_roomCount)
    public CustomTextView tvRoomCount;
    @BindView(R2.id.iv_viewFareDetail)
    public CustomImageView ivViewFareDetail;
    @BindView(R2.id.tv_baseFare)
    public CustomTextView tvBaseFare;
    @BindView(R2.id.tv_taxes)
    public CustomTextView tvTaxes;
    @BindView(R2.id.tv_otherCharges)
    public CustomTextView tvOtherCharges;
    @BindView(R2.id.tv_discount)
    public CustomTextView tvDiscount;
    @BindView(R2.id.tv_discount_label)
    public CustomTextView tvDiscountLabel;
    @BindView(R2.id.cb_tnc)
    public CheckBox cbTnC;
    @BindView(R2.id.tv_tnc)
    public TextView tvTnC;


    /**
     * Feeds the title spinner. Its entries come from the title string array each time the view is
     * created.
     */
    public ArrayList<String> titleList = new ArrayList<>();
    /**
     * Adults per room. The ADULT_LIST argument replaces this list, and it is sent as-is in the
     * cancellation policy request.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();

    public ApplicationDataModel sessionData;
    /**
     * The raw check-in and check-out strings go into the cancellation request and the payment
     * description. displayDateList is only shown on screen.
     */
    public String checkInDate, checkOutDate, displayDateList;
    public int adultCount, childCount, roomCount;
    public String hotelSearchId;
    public RoomRates roomRates;
    public Hotels hotel;
    /**
     * Set by HotelInitiateResponseClass. getHotelDetailsupdateContact and
     * GuestDetailsResponseClass both read it, so it must be set before either one runs.
     */
    public String bookingId;
    /**
     * Stays null until the cancellation response arrives. The cancellation link shows a toast
     * instead of the dialog while it is null or empty.
     */
    public String cancelPolicy;

    @BindView(R2.id.guestScrollView)
    public ScrollView guestScrollView;
    @BindView(R2.id.fareConstraintLayout)
    public ConstraintLayout fareConstraintLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View buildRootView = inflater.inflate(R.layout.elite_sdk_hotel_guest_details, container, false);
        ButterKnife.bind(this, buildRootView);


        // All of the summary binding depends on the arguments. The session prefill and the terms
        // link below run even when there are no arguments.
        if (getArguments() != null) {
            hotel = getArguments().getParcelable("HOTEL_DETAIL");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            displayDateList = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            roomCount = getArguments().getInt("ROOM_COUNT");
            hotelSearchId = getArguments().getString("HOTEL_SEARCH_ID");
            roomRates = getArguments().getParcelable("ROOM_DETAIL");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");

            String thumb_nail_image = hotel.
                    getBasic_Info().getThumb_Nail_Image();
            // The http and thumbnail-suffix swaps only happen when the http marker string is in
            // the URL. Otherwise the URL, which may be null, goes to the image loader unchanged.
            if (thumb_nail_image != null && thumb_nail_image.
                    contains(getString(R.string.elite_sdk_text_http))) {
                thumb_nail_image = thumb_nail_image.replace(getString(R.string.elite_sdk_text_http),
                        getString(R.string.elite_sdk_text_https));
                thumb_nail_image = thumb_nail_image.replace(getString(R.string.elite_sdk_text__tn_jpg),
                        getString(R.string.elite_sdk_text__w_jpg));
            }
            ivHotel.loadImageWithPlaceholder(getActivity(), thumb_nail_image, R.drawable.elite_sdk_hotel_placeholder);
            tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
            tvHotelDate.setText(displayDateList);
            tvHotelRoomType.setText(roomRates.getRoom_Type().getRoom_Description());
            tvHotelTotalAmt.setText(Utils.formatPrice(roomRates.getTotalAmount()));
            // Builds the occupancy line from the room count, then optional adult and child parts
            // joined by " | ". Example: roomCount 2, adultCount 1, childCount 0 gives the count 2
            // with the plural room word, then " | " and 1 with the singular adult word, and no
            // child part. A roomCount of 0 leaves room empty, so only the number is shown.
            String room = "";
            StringBuffer roomWithCcount = new StringBuffer();
            if (roomCount == 1) {
                room = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_room)).toString();
            } else if (roomCount > 1) {
                room = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_rooms)).toString();
            }
            roomWithCcount.append(roomCount);
            roomWithCcount.append(room);
            if (adultCount > 0) {
                String adult;
                if (adultCount == 1) {
                    adult = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_adult)).toString();
                } else {
                    adult = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_adults)).toString();
                }
                roomWithCcount.append(" | ").append(adultCount).append(adult);
            }
            if (childCount > 0) {
                String child;
                if (childCount == 1) {
                    child = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_child)).toString();
                } else {
                    child = UiHelpers.newBuilderWith(" ").append(getResources().getString(R.string.elite_sdk_text_children)).toString();
                }

                roomWithCcount.append(" | ").append(childCount).append(child);
            }
            tvRoomCount.setText(roomWithCcount);
            // Every fare value is written as the rupee resource followed by two spaces and the
            // formatted amount.
            String rupeeCharacter = getString(R.string.elite_sdk_rupee_item) + "  ";
            tvBaseFare.setText(UiHelpers.newBuilderWith(rupeeCharacter).append(Utils.formatPrice(roomRates.getBaseFare())).toString());
            tvTaxes.setText(UiHelpers.newBuilderWith(rupeeCharacter).append(Utils.formatPrice(roomRates.getTax())).toString());
            // The discount row appears only for a positive discount. Otherwise the value and its
            // label are both set to GONE, so no empty row remains.
            if (roomRates.getDiscount() > 0.0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscountLabel.setVisibility(View.VISIBLE);
                tvDiscount.setText(UiHelpers.newBuilderWith(rupeeCharacter).append(Utils.formatPrice(roomRates.getDiscount())).toString());
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvDiscountLabel.setVisibility(View.GONE);

            }
            tvOtherCharges.setText(UiHelpers.newBuilderWith(rupeeCharacter).append(Utils.formatPrice(roomRates.getOtherCharges())).toString());
        }

        // The session is read outside the argument check, so the contact form is always prefilled,
        // even when there is no booking data.
        sessionData = SessionManager.getInstance(getActivity()).getApplicationData();
        titleList.addAll(Arrays.asList(getResources().getStringArray(R.array.elite_sdk_title)));

        ArrayAdapter<String> mTitleList = new ArrayAdapter<>(
                getActivity(), R.layout.elite_sdk_simple_spinner_item, titleList);
        spinner_title.setAdapter(mTitleList);

        // The profile title is selected only if it is non-null and exactly matches an entry of the
        // title array. In any other case the spinner stays at its first item.
        if (sessionData.getProfileInformation() != null &&
                sessionData.getProfileInformation().getTitle() != null &&
                titleList.contains(sessionData.getProfileInformation().getTitle())) {
            spinner_title.setSelection(((ArrayAdapter<String>) spinner_title.getAdapter()).getPosition(sessionData.getProfileInformation().getTitle()));
        }
        etGuestFirstName.setText(sessionData.getFirstName());
        etGuestLastName.setText(sessionData.getLastName());
        etGuestEmail.setText(sessionData.getEmailId());
        etGuestMobileNumber.setText(sessionData.getMobileNumber());

        String tncText = getString(R.string.elite_sdk_hotel_terms_condition);
        SpannableString tncbuilder = new SpannableString(tncText);
        // Opens the static hotel terms content through Utils.callStaticContentApi.
        ClickableSpan termsconditionspan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Utils.callStaticContentApi(getString(R.string.elite_sdk_static_content_hotel_terms_condition_link),
                        getString(R.string.elite_sdk_static_content_short_name), getActivity());
            }
        };
        // Depends on cancelPolicy, which is filled in asynchronously. A tap before the policy
        // response arrives, or after a failed one, only shows the no-policy toast.
        ClickableSpan cancellationSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (cancelPolicy != null && !cancelPolicy.isEmpty()) {
                    FragmentManager fragmentManager = getFragmentManager();
                    WebDialogFragment.showWebDialog(fragmentManager, null, cancelPolicy, getString(R.string.elite_sdk_cancellation_policy));
                } else {
                    Utils.getToastMsg(getActivity(),getString(R.string.elite_sdk_no_cancellation_policy_found),0);
                }
            }
        };

        // The spans sit at fixed character offsets of the terms string. That resource text must be
        // at least 55 characters long, or setSpan throws. Its wording must also keep the links at
        // these ranges.
        tncbuilder.setSpan(cancellationSpan, 13, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tncbuilder.setSpan(termsconditionspan, 37, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(tncbuilder);
        // Without LinkMovementMethod, the TextView never sends taps to the ClickableSpans.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        return buildRootView;
    }

    /**
     * The policy is requested on every resume, not once, so coming back to this screen refreshes
     * cancelPolicy.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException if a different activity hosts the fragment.
        if (getActivity() != null) {
            ((HotelActivity) getActivity()).hideToolbarSubTitle();
            ((HotelActivity) getActivity()).showToolbarTitle(getString(R.string.elite_sdk_toolbar_guest_details));
        }
        /*call cancellationPolicy Api*/
        getCancellationPolicy();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment gets no onPrepareOptionsMenu callback and the edit item would
        // stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when the menu has no menuEdit item, so every host menu shown with
        // this fragment must define it.
        MenuItem editMenuItem = menu.findItem(R.id.menuEdit);
        if (editMenuItem.isVisible()) {
            editMenuItem.setVisible(false);
        }
    }


    /*
       method to get cancellation policy
    */
    private void getCancellationPolicy() {
        // Builds a PUT for the cancellation policy endpoint. The response is handled by
        // CancellationPolicyResponseClass, which only stores the policy text.
        HotelCancellationPolicyRequest hotelCancellationPolicyRequest = new HotelCancellationPolicyRequest();
        hotelCancellationPolicyRequest.setmActivityContext((AppCompatActivity) getActivity());
        hotelCancellationPolicyRequest.setBaseUrl(ApiConfiguration.pointManagementBaseUrl);
        hotelCancellationPolicyRequest.setUrl("Hotel/Cancellation/Policy");
        hotelCancellationPolicyRequest.setHeaders(FcmExecutors.c0());
        // The booking code and room type code come from the hotel's first room rate, not from the
        // roomRates passed in. The hotel must therefore have at least one rate, or get(0) throws.
        hotelCancellationPolicyRequest.setBookingCode(hotel.getRoom_Rates().get(0).getBooking_Code());
        hotelCancellationPolicyRequest.setCheckIn(checkInDate);
        hotelCancellationPolicyRequest.setCheckOut(checkOutDate);
        hotelCancellationPolicyRequest.setProviderHotelID(hotel.getHotel_id());
        hotelCancellationPolicyRequest.setRoomTypeCode(hotel.getRoom_Rates().get(0).getRoom_Type().getRoom_Type_Code());
        hotelCancellationPolicyRequest.setAdultsPerRoom(adultList);
        hotelCancellationPolicyRequest.setEChildrenDetails(childrenList);
        hotelCancellationPolicyRequest.setRooms(roomCount);
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonJsonObjModel<HotelCancellationResponse> at runtime, so the response can be parsed
        // into that wrapper.
        hotelCancellationPolicyRequest.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationResponse>>() {
        });
        NetworkService.getInstance().putRequest(hotelCancellationPolicyRequest, new CancellationPolicyResponseClass(), false);

    }

    /**
     * Stores the policy text only when the response succeeds and carries data. Failures and errors
     * leave cancelPolicy unchanged, so the link keeps showing the toast.
     */
    public class CancellationPolicyResponseClass implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<HotelCancellationResponse> response = (CommonJsonObjModel<HotelCancellationResponse>) object;
            // Skips the update once the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    cancelPolicy = response.getData().getCancelPolicy();
                }
            }

        }

        @Override
        public void onFailureResponse(CommonJsonObjModel data) {
            getActivity();
        }

        @Override
        public void onError(RetrofitException error) {
            getActivity();
        }
    }

    /**
     * Handles the booking initiate response, whose data is the booking id string. A non-empty id
     * goes straight to the contact update; a response that is not successful shows its message.
     */
    public class HotelInitiateResponseClass implements RetrofitListener {
        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) object;
            if (getActivity() != null) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    bookingId = response.getData();
                    // A successful response with an empty id stops the chain without any message.
                    if (bookingId != null && !bookingId.isEmpty()) {
                        getHotelDetailsupdateContact();
                    }
                } else if (response != null) {
                    Utils.getToastMsg(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
                }
            }

        }

        @Override
        public void onFailureResponse(CommonJsonObjModel data) {
            Utils.getToastMsg(getActivity(), data.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Sends the guest form as the single primary contact for bookingId. GuestDetailsResponseClass
     * handles the reply, which is a Boolean.
     */
    private void getHotelDetailsupdateContact() {

        ContactDetailsRequest updateContactDetailsRequest = new ContactDetailsRequest();
        updateContactDetailsRequest.setmActivityContext((AppCompatActivity) getActivity());
        updateContactDetailsRequest.setBaseUrl(ApiConfiguration.pointManagementBaseUrl);
        updateContactDetailsRequest.setUrl("Hotel/Contact");
        updateContactDetailsRequest.setHeaders(FcmExecutors.c0());
        updateContactDetailsRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
        });
        updateContactDetailsRequest.setBookingId(bookingId);
        ArrayList<ContactDetailsRequest.HotelContactDetailsRequest> contactDetailsRequests = new ArrayList<>();
        ContactDetailsRequest.HotelContactDetailsRequest hotelContactDetailsRequest = new ContactDetailsRequest.HotelContactDetailsRequest();
        // The spinner always holds the title array, so there is a selected item to read as long as
        // that array is not empty.
        hotelContactDetailsRequest.setTitle(spinner_title.getSelectedItem().toString());
        hotelContactDetailsRequest.setFirstName(etGuestFirstName.getText().toString());
        hotelContactDetailsRequest.setLastName(etGuestLastName.getText().toString());
        hotelContactDetailsRequest.setMobile(etGuestMobileNumber.getText().toString());
        hotelContactDetailsRequest.setEmail(etGuestEmail.getText().toString());
        // Only one contact is sent, and it is marked primary. Its country is taken from the
        // hotel's basic info, not from the form.
        hotelContactDetailsRequest.setPrimary(true);
        hotelContactDetailsRequest.setCountry(hotel.getBasic_Info().getCountry());
        contactDetailsRequests.add(hotelContactDetailsRequest);
        updateContactDetailsRequest.setDetails(contactDetailsRequests);
        NetworkService.getInstance().putRequest(updateContactDetailsRequest, new GuestDetailsResponseClass(), true);

    }

    /**
     * Moves on to payment only when the response succeeds and its data is Boolean.TRUE. A
     * successful response carrying false or null data does nothing and shows no message.
     */
    public class GuestDetailsResponseClass implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            // The cast depends on the Boolean TypeToken that was set on the contact request.
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) object;
            if (getActivity() != null) {
                if (response != null && response.isSuccess()) {
                    Boolean isSuccess = response.getData();
                    if (Boolean.TRUE.equals(isSuccess)) {
                        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                        paymentDetailsModel.setModuleId("e1427d3b-db3f-11e7-960e-00155dc90735");
                        paymentDetailsModel.setEmailId(etGuestEmail.getText().toString());
                        paymentDetailsModel.setMobileNumber(etGuestMobileNumber.getText().toString());
                        // The amount is read back from the total text shown on screen. That text
                        // must parse as a double after trimming, or parseDouble throws
                        // NumberFormatException.
                        paymentDetailsModel.setTotalAmount(Double.parseDouble(tvHotelTotalAmt.getText().toString().trim()));
                        paymentDetailsModel.setRequestId(bookingId);
                        // The description is the check-in date, a space, the "to" string, the
                        // check-out date, a space, the booking-in string, a space, and the hotel
                        // name.
                        paymentDetailsModel.setDescription(checkInDate + " " + getString(R.string.elite_sdk_text_to) + checkOutDate + " " + getString(R.string.elite_sdk_text_hotel_boking_in) + " " + hotel.getBasic_Info().getHotel_Name());
                        // The filled model, with booking id, contact details, amount and
                        // description, is the last step of the chain in this fragment.
                        FcmExecutors.j(getActivity(), paymentDetailsModel);
                    }
                } else if (response != null) {
                    Utils.getToastMsg(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        /**
         * Shows the server's message from the failure wrapper as a short toast.
         */
        @Override
        public void onFailureResponse(CommonJsonObjModel data) {
            Utils.getToastMsg(getActivity(), data.getMessage(), Toast.LENGTH_SHORT);
        }

        /**
         * Shows the exception's message as a short toast.
         */
        @Override
        public void onError(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
