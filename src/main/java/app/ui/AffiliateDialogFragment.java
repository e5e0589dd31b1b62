/*
 * Collects a six-digit value, a four-digit value and a mobile number, plus a terms checkbox, and
 * passes the three texts to a StringClickListener once every check passes. onCreateView inflates
 * the layout, confirms each required child exists, builds the AffiliateDialogBinding, masks
 * edtSixDigitEnc and wires the click and text listeners. The disclaimer text comes from the shared
 * StaticContentLoader.cacheKey; setLoading switches between the shimmer and that text, and the
 * static content call is handed a RefreshAction for this fragment. onCreateDialog passes the
 * window to Utils.screenRecordingDisable, and onResume widens the window.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class AffiliateDialogFragment extends DialogFragment implements View.OnClickListener {

    public StringClickListener listener;
    public AppCompatActivity activity;
    public AffiliateDialogBinding binding;

    @Override
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by id; binding is only set in
        // onCreateView, which is also where these listeners are registered.
        if (view.getId() == binding.ivClose.getId()) {
            dismiss();
        } else if (view.getId() == binding.btnProceed.getId()) {
            // Checks run in order and only the first failure is reported, so an empty mobile field
            // is not flagged while the six-digit field is still wrong.
            if (TextUtils.isEmpty(binding.edtSixDigit.getText().toString())) {
                Utils.showInputEditTextError(binding.edtSixDigit, getString(R.string.elite_sdk_field_empty));
            } else if (binding.edtSixDigitEnc.getText().toString().length() < 6) {
                Utils.showInputEditTextError(binding.edtSixDigit, getString(R.string.elite_sdk_specify_sixdigit));
            } else if (TextUtils.isEmpty(binding.edtFourDigit.getText().toString())) {
                Utils.showInputEditTextError(binding.edtFourDigit, getString(R.string.elite_sdk_field_empty));
            } else if (binding.edtFourDigit.getText().toString().length() < 4) {
                Utils.showInputEditTextError(binding.edtFourDigit, getString(R.string.elite_sdk_specify_fourdigit));
            } else if (TextUtils.isEmpty(binding.edtMobile.getText().toString())) {
                Utils.showInputEditTextError(binding.edtMobile, getString(R.string.elite_sdk_field_empty));
            } else if (binding.edtMobile.getText().toString().length() < 10) {
                Utils.showInputEditTextError(binding.edtMobile, getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
            } else if (!binding.checkTermsCond.isChecked()) {
                // The toast reads the public activity field, so a caller must assign it before the
                // user can tap proceed.
                Utils.getToastMsg(activity, activity.getString(R.string.elite_sdk_error_please_accept_tnc), 0);
            } else {
                // The raw texts go out in the order six-digit, four-digit, mobile; listener must
                // be set, and the dialog closes only after the callback returns.
                listener.onClick(binding.edtSixDigit.getText().toString(), binding.edtFourDigit.getText().toString(), binding.edtMobile.getText().toString());
                dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the inflated root can be returned as the fragment view; that
        // root is later cast to CardView.
        View v = inflater.inflate(R.layout.frg_elite_sdk_affiliate_bottomsheet_dialog, container, false);

        // Every required child view must be present; the first missing one is reported below
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view; the
        // code after this block runs only through a break.
        missingId:
        {
            id = R.id.btn_proceed;
            CustomButton btnProceed = ViewBindings.findChildViewById(v, id);
            if (btnProceed == null) {
                break missingId;
            }
            id = R.id.check_terms_cond;
            AppCompatCheckBox checkTermsCond = ViewBindings.findChildViewById(v, id);
            if (checkTermsCond == null) {
                break missingId;
            }
            id = R.id.edtFourDigit;
            CustomEditText edtFourDigit = ViewBindings.findChildViewById(v, id);
            if (edtFourDigit == null) {
                break missingId;
            }
            id = R.id.edtMobile;
            CustomEditText edtMobile = ViewBindings.findChildViewById(v, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.edtSixDigit;
            CustomEditText edtSixDigit = ViewBindings.findChildViewById(v, id);
            if (edtSixDigit == null) {
                break missingId;
            }
            id = R.id.edtSixDigitEnc;
            CustomEditText edtSixDigitEnc = ViewBindings.findChildViewById(v, id);
            if (edtSixDigitEnc == null) {
                break missingId;
            }
            id = R.id.inputFourDigit;
            // Some views are only checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.inputMobile;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.inputSixDigit;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.inputSixDigitEnc;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.ivClose;
            CustomImageView ivClose = ViewBindings.findChildViewById(v, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.linLayCard;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.lin_lay_disclaimer;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.linLayProceed;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.relLayActionBar;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }
            id = R.id.shimmer_layout_disclaimer;
            ShimmerFrameLayout shimmerLayoutDisclaimer = ViewBindings.findChildViewById(v, id);
            if (shimmerLayoutDisclaimer == null) {
                break missingId;
            }
            id = R.id.tvContent;
            CustomTextView tvContent = ViewBindings.findChildViewById(v, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.view;
            if (ViewBindings.findChildViewById(v, id) == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            binding = new AffiliateDialogBinding((CardView) v, btnProceed, checkTermsCond, edtFourDigit, edtMobile,
                    edtSixDigit, edtSixDigitEnc, ivClose, shimmerLayoutDisclaimer, tvContent);
            // The encrypted-entry field gets a masking transformation, so its characters are not
            // shown as typed.
            binding.edtSixDigitEnc.setTransformationMethod(new MaskedPasswordTransformation());

            // A null StaticContentLoader.cacheKey means the disclaimer has not been fetched yet. The
            // shimmer stays up while the static content call runs with this fragment's callback.
            if (StaticContentLoader.cacheKey == null) {
                setLoading(true);
                Utils.callStaticContentApi(getActivity().getString(R.string.elite_sdk_static_content_disclaimer),getActivity().getString(R.string.elite_sdk_static_content_short_name), getActivity(), new RefreshAction(AffiliateDialogFragment.this));
            } else {
                // Cached disclaimer text is shown at once, with no network call.
                setLoading(false);

            }

            // A movement method lets a disclaimer longer than the view scroll inside tvContent.
            binding.tvContent.setMovementMethod(new ScrollingMovementMethod());


            // CardNumberWatcher is given this fragment and watches edits to the six-digit field.
            binding.edtSixDigit.addTextChangedListener(new CardNumberWatcher(AffiliateDialogFragment.this));

            binding.ivClose.setOnClickListener(this);
            binding.btnProceed.setOnClickListener(this);
            return binding.rootView;
        }
        // Reached only through a break; the resource name of the missing id goes into the
        // exception message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // Runs on every resume, making the dialog full width with its height wrapped to the
            // content; getDialog() can be null, hence the guard.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Needs binding, so it may only run after onCreateView; false also copies the current
     * StaticContentLoader.cacheKey into tvContent.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.tvContent.setVisibility(View.GONE);
            binding.shimmerLayoutDisclaimer.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.shimmerLayoutDisclaimer.setVisibility(View.GONE);
            binding.tvContent.setText(StaticContentLoader.cacheKey);

        }
    }
}
