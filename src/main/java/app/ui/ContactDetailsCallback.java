/*
 * Runs as the callback of an earlier request whose success reply carries a string, and uses that
 * string to start a second request. The returned string is stored on the fragment as
 * placeholderText and becomes the booking id for a "Hotel/Contact" request. That request carries
 * one contact built from the fragment's form fields and the hotel's country, and PaymentCallback
 * handles its reply. Failures and unsuccessful replies show their message as a short toast.
 */
package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.Utility.Utils;
import com.talletor.hotel.model.ContactDetailsRequest;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ContactDetailsCallback implements ApiCallback {

    public final GuestDetailsFragment fragment;

    public ContactDetailsCallback(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException appException) {
        Utils.getToastMsg(this.fragment.getActivity(), appException.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel jsonObjModel) {
        Utils.getToastMsg(this.fragment.getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object body) {
        CommonJsonObjModel<String> response = (CommonJsonObjModel) body;
        // A fragment with no activity gets no toast and no follow-up request, so a reply arriving
        // after the fragment is detached is dropped.
        if (this.fragment.getActivity() != null) {
            if (response != null && response.isSuccess() && response.getData() != null) {
                this.fragment.placeholderText = response.getData();
                String string = this.fragment.placeholderText;
                // A null or empty string is stored on the fragment, but no contact request is sent
                // and no message is shown.
                if (string != null && !string.isEmpty()) {
                    ContactDetailsRequest contactDetailsRequest = new ContactDetailsRequest();
                    contactDetailsRequest.setmActivityContext((AppCompatActivity) this.fragment.getActivity());
                    contactDetailsRequest.setBaseUrl(AppConfig.hotelApiUrl);
                    contactDetailsRequest.setUrl("Hotel/Contact");
                    contactDetailsRequest.setHeaders(ModuleIdParams.getModuleIdParamsD());
                    contactDetailsRequest.setResponseType(new BooleanResponseTypeToken());
                    contactDetailsRequest.setBookingId(this.fragment.placeholderText);
                    // The details list always holds exactly one entry, marked primary, taken from
                    // the current form values.
                    ArrayList<ContactDetailsRequest.HotelContactDetailsRequest> arrayList = new ArrayList<>();
                    ContactDetailsRequest.HotelContactDetailsRequest hotelContactDetailsRequest = new ContactDetailsRequest.HotelContactDetailsRequest();
                    hotelContactDetailsRequest.setTitle(this.fragment.binding.titleSpinner.getSelectedItem().toString());
                    hotelContactDetailsRequest.setFirstName(this.fragment.binding.firstName.getText().toString());
                    hotelContactDetailsRequest.setLastName(this.fragment.binding.lastName.getText().toString());
                    hotelContactDetailsRequest.setMobile(this.fragment.binding.mobile.getText().toString());
                    hotelContactDetailsRequest.setEmail(this.fragment.binding.email.getText().toString());
                    hotelContactDetailsRequest.setPrimary(true);
                    // The country comes from the hotel's basic info, not from the form.
                    hotelContactDetailsRequest.setCountry(this.fragment.hotel.getBasic_Info().getCountry());
                    arrayList.add(hotelContactDetailsRequest);
                    contactDetailsRequest.setDetails(arrayList);
                    // The same fragment is handed to PaymentCallback, so the second reply acts on
                    // this screen.
                    ApiClient.getInstance().request(contactDetailsRequest, new PaymentCallback(this.fragment), true);
                }
            } else if (response != null) {
                Utils.getToastMsg(this.fragment.getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }
}
