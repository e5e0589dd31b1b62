/*
 * Loads a country list into a PaymentOptionsFragment's three dropdown fields. On success it stores
 * the list on the fragment and builds one CountryDropdownAdapter over it. It sets that same
 * adapter on the issue-country, birth-country and nationality fields, each with its own item-click
 * listener. An unsuccessful model toasts its message, a failure toasts the error's toString, and
 * onUnsuccessful does nothing.
 */
package app.ui;

import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class FlightSearchCallback implements ApiCallback {

    public final PaymentOptionsFragment fragment;

    public FlightSearchCallback(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException apiError) {
        Utils.getToastMsg(fragment.getContext(), apiError.toString(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel response) {

    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonArrayModel countryUrlModel = (CommonJsonArrayModel) response;
        // Nothing happens when the fragment is detached or the response is null.
        if (fragment.getActivity() == null) return;
        if (countryUrlModel == null) return;
        if (countryUrlModel.isSuccess() && countryUrlModel.getData() != null) {
            fragment.countries = (ArrayList) countryUrlModel.getData();
            fragment.countryAdapter = new CountryDropdownAdapter(fragment, fragment.activity, fragment.countries);
            // An exception stops the wiring at that field and is dropped, so fields after it get
            // no adapter or listener.
            try {
                fragment.binding.issueCountry.setAdapter(fragment.countryAdapter);
                fragment.binding.issueCountry.setOnItemClickListener(new CountryItemClickListener(fragment));
                fragment.binding.txtBirthCountry.setAdapter(fragment.countryAdapter);
                fragment.binding.txtBirthCountry.setOnItemClickListener(new CountryItemClickListener2(fragment));
                fragment.binding.txtNationality.setAdapter(fragment.countryAdapter);
                fragment.binding.txtNationality.setOnItemClickListener(new CountryItemClickListener3(fragment));
            } catch (Exception ignored) {

            }
        } else {
            Utils.getToastMsg(fragment.getContext(), countryUrlModel.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
