/*
 * Handles a response in ItineraryFragment that decides whether passenger details can go straight
 * to a price check. On a successful reply whose data is true, it copies name, mobile and email
 * from applicationData, plus the request and itinerary ids, into the fragment. It then calls
 * submitPriceCheck or opens a prefilled popup with a salutation spinner. The popup's views are
 * stored on the fragment, so SaveDetailsClickListener, which gets the fragment and the dialog, can
 * read them. Data of false shows a generic error toast, and failures and unsuccessful replies
 * toast their message.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;

public final class UserDetailsCallback implements ApiCallback {

    public final ItineraryFragment fragment;

    public UserDetailsCallback(ItineraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException exception) {
        // Shows the exception text as a short toast and leaves the fragment's fields unchanged.
        Utils.getToastMsg(fragment.activity, exception.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        Utils.getToastMsg(fragment.activity, model.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onSuccess(Object o) {
        CommonJsonObjModel model = (CommonJsonObjModel) o;
        // A fragment without an activity, a null reply or an unsuccessful reply falls through
        // without any message.
        if (fragment.getActivity() != null && model != null && model.isSuccess()) {
            // Data must be a Boolean here: true continues with the details, false shows the
            // generic error.
            if ((Boolean) model.getData()) {
                // passengerPrefix is not copied here, so it must already hold a value from earlier
                // for the price check to run directly.
                fragment.passengerFirstName = fragment.applicationData.getFirstName();
                // Middle name is always cleared, so the popup never prefills it.
                fragment.passengerMiddleName = "";
                fragment.passengerLastName = fragment.applicationData.getLastName();
                fragment.passengerMobile = fragment.applicationData.getMobileNumber();
                fragment.passengerEmail = fragment.applicationData.getEmailId();
                // Both ids come from the reviewed flight response, and an empty one also sends the
                // flow to the popup.
                fragment.requestId = fragment.reviewFlightResponse.getRequestId();
                fragment.itineraryId = fragment.reviewFlightResponse.getItineraryId();


                // The price check runs only when all required fields, including prefix, are
                // non-empty; middle name is optional. Otherwise the popup asks for the details.
                if (!TextUtils.isEmpty(fragment.passengerPrefix) && !TextUtils.isEmpty(fragment.passengerFirstName) && !TextUtils.isEmpty(fragment.passengerLastName)
                        && !TextUtils.isEmpty(fragment.passengerMobile) && !TextUtils.isEmpty(fragment.passengerEmail)
                        && !TextUtils.isEmpty(fragment.requestId) && !TextUtils.isEmpty(fragment.itineraryId)) {
                    fragment.submitPriceCheck();
                } else {
                    try {

                        Dialog dialog = new Dialog(fragment.activity);
                        dialog.setContentView(R.layout.elite_sdk_add_user_details_popup);
                        // Stretches the popup to full width while its height follows the content.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        fragment.spinnerTitle = dialog.findViewById(R.id.salutation);
                        // Spinner entries come from fragment.titleOptions, and the spinner starts
                        // on the first entry.
                        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_item, fragment.titleOptions);
                        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.spinnerTitle.setAdapter(titleAdapter);

                        fragment.firstNameInput = dialog.findViewById(R.id.userFirstName);
                        // Each field is prefilled only with a non-empty value; otherwise the
                        // layout's own content stays.
                        if (fragment.passengerFirstName != null && !fragment.passengerFirstName.equals("")) {
                            fragment.firstNameInput.setText(fragment.passengerFirstName);
                        }
                        fragment.middleNameInput = dialog.findViewById(R.id.userMiddleName);
                        if (fragment.passengerMiddleName != null && !fragment.passengerMiddleName.equals("")) {
                            fragment.middleNameInput.setText(fragment.passengerMiddleName);
                        }
                        fragment.lastNameInput = dialog.findViewById(R.id.userlastName);
                        if (fragment.passengerLastName != null && !fragment.passengerLastName.equals("")) {
                            fragment.lastNameInput.setText(fragment.passengerLastName);
                        }
                        // A last name shorter than three characters triggers a toast as the popup
                        // opens; for example, two letters do, and so does an empty name, since its
                        // length 0 is below 3.
                        if(fragment.passengerLastName!=null && fragment.passengerLastName.length()<3)
                        {
                            Utils.getToastMsg(fragment.getContext(), fragment.getString(R.string.elite_sdk_error_last_name_length_validation), Toast.LENGTH_SHORT);
                        }
                        fragment.mobileInput = dialog.findViewById(R.id.userMobile);
                        if (fragment.passengerMobile != null && !fragment.passengerMobile.equals("")) {
                            fragment.mobileInput.setText(fragment.passengerMobile);
                        }
                        fragment.emailInput = dialog.findViewById(R.id.userEmail);
                        if (fragment.passengerEmail != null && !fragment.passengerEmail.equals("")) {
                            fragment.emailInput.setText(fragment.passengerEmail);
                        }

                        // The listener gets both the fragment and the dialog, so it can read the
                        // inputs stored above and act on the dialog.
                        Button btnSave = dialog.findViewById(R.id.btn_save);
                        btnSave.setOnClickListener(new SaveDetailsClickListener(fragment, dialog));
                        dialog.show();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // Reply data of false leads only to the generic error text; no field copied above
                // is used.
                Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_text), Toast.LENGTH_SHORT);
            }
        }
    }
}
