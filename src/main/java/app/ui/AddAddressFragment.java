/*
 * Form screen for entering a delivery address. onCreateView inflates the layout, checks that each
 * required view exists, fills the fields from an optional "addressModel" argument and wires the
 * confirm button. onClick runs the field checks in a fixed order and, once all pass, builds an
 * AddressRequestModel from the trimmed inputs and sends it through ApiClient with an
 * AddressUpdateCallback that holds this fragment. onResume adjusts the host activity's toolbar and
 * focuses the name field. It relies on binding having been set by onCreateView, which the fragment
 * lifecycle runs first.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.AddressRequestModel;

public final class AddAddressFragment extends BaseFragment implements View.OnClickListener {

    public final ShoppingCartFragment listener;
    /**
     * Set once in onCreateView and read by onClick and onResume. It stays null if onCreateView
     * throws before assigning it.
     */
    public AddressDetailBinding binding;

    public AddAddressFragment(ShoppingCartFragment listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_address_detail, container, false);
        int id;
        // Each lookup below that fails stores its view id and breaks out of this labelled block,
        // which skips all later lookups. Only a complete set of views reaches the return, and any
        // break falls through to the exception after the block, so the first missing view in this
        // order is the one reported.
        missingId:
        {
            CustomButton btnConfirm = ViewBindings.findChildViewById(view, R.id.btnConfirm);
            if (btnConfirm == null) {
                id = R.id.btnConfirm;
                break missingId;
            }
            CustomEditText etAdd1 = ViewBindings.findChildViewById(view, R.id.etAdd1);
            if (etAdd1 == null) {
                id = R.id.etAdd1;
                break missingId;
            }
            CustomEditText etAdd2 = ViewBindings.findChildViewById(view, R.id.etAdd2);
            if (etAdd2 == null) {
                id = R.id.etAdd2;
                break missingId;
            }
            CustomEditText etCity = ViewBindings.findChildViewById(view, R.id.etCity);
            if (etCity == null) {
                id = R.id.etCity;
                break missingId;
            }
            CustomEditText etEmailAdd = ViewBindings.findChildViewById(view, R.id.etEmailAdd);
            if (etEmailAdd == null) {
                id = R.id.etEmailAdd;
                break missingId;
            }
            CustomEditText etMobile = ViewBindings.findChildViewById(view, R.id.etMobile);
            if (etMobile == null) {
                id = R.id.etMobile;
                break missingId;
            }
            CustomEditText etName = ViewBindings.findChildViewById(view, R.id.etName);
            if (etName == null) {
                id = R.id.etName;
                break missingId;
            }
            CustomEditText etPin = ViewBindings.findChildViewById(view, R.id.etPin);
            if (etPin == null) {
                id = R.id.etPin;
                break missingId;
            }
            CustomEditText etState = ViewBindings.findChildViewById(view, R.id.etState);
            if (etState == null) {
                id = R.id.etState;
                break missingId;
            }
            // The scroll view and the eight TextInputLayouts are only checked for presence; none
            // of them is passed to the binding below.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nestedScrollView);
            if (nestedScrollView == null) {
                id = R.id.nestedScrollView;
                break missingId;
            }
            TextInputLayout txtAdd1Layout = ViewBindings.findChildViewById(view, R.id.txtAdd1Layout);
            if (txtAdd1Layout == null) {
                id = R.id.txtAdd1Layout;
                break missingId;
            }
            TextInputLayout txtAdd2Layout = ViewBindings.findChildViewById(view, R.id.txtAdd2Layout);
            if (txtAdd2Layout == null) {
                id = R.id.txtAdd2Layout;
                break missingId;
            }
            TextInputLayout txtCityLayout = ViewBindings.findChildViewById(view, R.id.txtCityLayout);
            if (txtCityLayout == null) {
                id = R.id.txtCityLayout;
                break missingId;
            }
            TextInputLayout txtEmailLayout = ViewBindings.findChildViewById(view, R.id.txtEmailLayout);
            if (txtEmailLayout == null) {
                id = R.id.txtEmailLayout;
                break missingId;
            }
            TextInputLayout txtMobileLayout = ViewBindings.findChildViewById(view, R.id.txtMobileLayout);
            if (txtMobileLayout == null) {
                id = R.id.txtMobileLayout;
                break missingId;
            }
            TextInputLayout txtNameLayout = ViewBindings.findChildViewById(view, R.id.txtNameLayout);
            if (txtNameLayout == null) {
                id = R.id.txtNameLayout;
                break missingId;
            }
            TextInputLayout txtPinLayout = ViewBindings.findChildViewById(view, R.id.txtPinLayout);
            if (txtPinLayout == null) {
                id = R.id.txtPinLayout;
                break missingId;
            }
            TextInputLayout txtStateLayout = ViewBindings.findChildViewById(view, R.id.txtStateLayout);
            if (txtStateLayout == null) {
                id = R.id.txtStateLayout;
                break missingId;
            }
            // The binding keeps only the root, the button and the eight edit texts. The cast
            // requires the layout's root to be a ConstraintLayout, or a ClassCastException is
            // thrown here.
            binding = new AddressDetailBinding((ConstraintLayout) view, btnConfirm, etAdd1, etAdd2,
                    etCity, etEmailAdd, etMobile, etName, etPin, etState);
            // Prefill is optional: with no arguments or no "addressModel" parcelable, the fields
            // keep the layout's initial text. Each field below is written only when its value is
            // non-empty, so a null or empty value leaves that field as inflated rather than
            // clearing it.
            if (getArguments() != null &&
                    getArguments().getParcelable("addressModel") != null) {
                AddressModel addressModel = getArguments().getParcelable("addressModel");
                if (!TextUtils.isEmpty(addressModel.getFullName())) {
                    binding.etName.setText(addressModel.getFullName());
                }
                if (!TextUtils.isEmpty(addressModel.getAddress1())) {
                    binding.etAdd1.setText(addressModel.getAddress1());
                }
                if (!TextUtils.isEmpty(addressModel.getAddress2())) {
                    binding.etAdd2.setText(addressModel.getAddress2());
                }
                if (!TextUtils.isEmpty(addressModel.getCity())) {
                    binding.etCity.setText(addressModel.getCity());
                }
                if (!TextUtils.isEmpty(addressModel.getState())) {
                    binding.etState.setText(addressModel.getState());
                }
                if (!TextUtils.isEmpty(addressModel.getPincode())) {
                    binding.etPin.setText(addressModel.getPincode());
                }
                if (!TextUtils.isEmpty(addressModel.getContactNo())) {
                    binding.etMobile.setText(addressModel.getContactNo());
                }
                if (!TextUtils.isEmpty(addressModel.getEmail())) {
                    binding.etEmailAdd.setText(addressModel.getEmail());
                }
            }
            // The fragment itself handles the click, and onClick checks the view id before acting.
            binding.btnConfirm.setOnClickListener(this);
            return binding.root;
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in this order: name, email, mobile, first address line, state, city,
        // pincode. The else-if chain stops at the first failing check, so only one error is shown
        // per click; for example, a blank name and a bad email report only the name. The second
        // address line is never checked and may be empty.
        if (v.getId() == binding.btnConfirm.getId()) {
            // Every check trims first, so input made only of spaces counts as blank.
            if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etName,
                        getString(R.string.elite_sdk_blank_name_msg));
            } else if (!Validation.isAlpha(binding.etName.getText().toString().trim())) {
                // Reached only when the trimmed name is non-empty but Validation.isAlpha rejects
                // it.
                Utils.showInputEditTextError(binding.etName,
                        getString(R.string.elite_sdk_invalid_name_msg));
            } else if (TextUtils.isEmpty(binding.etEmailAdd.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etEmailAdd,
                        getString(R.string.elite_sdk_blank_email_msg));
            } else if (!Validation.isValidEmail(binding.etEmailAdd.getText().
                    toString().trim())) {
                Utils.showInputEditTextError(binding.etEmailAdd,
                        getString(R.string.elite_sdk_invalid_email_msg));
            } else if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etMobile,
                        getString(R.string.elite_sdk_blank_mobile_no_msg));
            } else if (!Validation.isValidMobile(binding.etMobile.getText().
                    toString().trim())) {
                Utils.showInputEditTextError(binding.etMobile,
                        getString(R.string.elite_sdk_invalid_mobile_no_msg));
            } else if (TextUtils.isEmpty(binding.etAdd1.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etAdd1,
                        getString(R.string.elite_sdk_blank_address_msg));
            } else if (TextUtils.isEmpty(binding.etState.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etState,
                        getString(R.string.elite_sdk_blank_state_msg));
            } else if (TextUtils.isEmpty(binding.etCity.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etCity,
                        getString(R.string.elite_sdk_blank_city_msg));
            } else if (TextUtils.isEmpty(binding.etPin.getText().toString().trim())) {
                Utils.showInputEditTextError(binding.etPin,
                        getString(R.string.elite_sdk_blank_pincode_msg));
            } else if (!Validation.isValidPincode(binding.etPin.getText().
                    toString().trim())) {
                Utils.showInputEditTextError(binding.etPin,
                        getString(R.string.elite_sdk_invalid_pincode_msg));
            } else {
                // All checks have passed at this point, and the keyboard is hidden before the
                // request starts.
                Utils.hideKeyboard(getActivity());
                // The request carries the trimmed name, contact number, both address lines, state,
                // city and pincode; address line two may be an empty string.
                AddressRequestModel requestModel = new AddressRequestModel();
                requestModel.setFullName(binding.etName.getText().toString().trim());
                requestModel.setContactNo(binding.etMobile.getText().toString().trim());
                requestModel.setAddress1(binding.etAdd1.getText().toString().trim());
                requestModel.setAddress2(binding.etAdd2.getText().toString().trim());
                requestModel.setState(binding.etState.getText().toString().trim());
                requestModel.setCity(binding.etCity.getText().toString().trim());
                requestModel.setPincode(binding.etPin.getText().toString().trim());
                // The request holds the host activity, cast to AppCompatActivity, as its context.
                requestModel.setmActivityContext((AppCompatActivity) getActivity());
                // The endpoint is the "Address" path on the merchandise API base URL, sent with
                // the module headers from ModuleIdParams.
                requestModel.setBaseUrl(AppConfig.merchandiseApiUrl);
                requestModel.setUrl("Address");
                requestModel.setHeaders(ModuleIdParams.getHeaders());
                requestModel.setResponseType(new AddressTypeToken2());
                // The callback is constructed with this fragment, which gives it access to the
                // fragment's public fields such as binding and listener.
                ApiClient.getInstance().request(requestModel, new AddressUpdateCallback(this), true);
            }
        }
    }

    @Override
    public void onResume() {
        // super.onResume runs first, as the fragment lifecycle requires.
        super.onResume();
        // The null check skips the toolbar changes when the fragment has no host. When it has one,
        // the host must be a MerchandiseActivity or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).setupToolbar();
            ((MerchandiseActivity) getActivity()).binding.headerActionView.setVisibility(View.GONE);
        }
        // Focus goes to the name field on every resume, including a return from another screen.
        binding.etName.requestFocus();
    }

}
