/*
 * Shows a help bottom sheet with close, call, email, terms and FAQ rows, and turns a row tap into
 * a static content request. onCreateDialog prepares the window, onCreateView checks the inflated
 * layout and fills the binding, and onClick reads that binding, so clicks depend on onCreateView
 * having completed. Each content row sends a short name, a content key and a content type to
 * StaticContentLoader, with a StaticContentCallback3 that carries this sheet, the key and the
 * type. The static parseDescription turns a JSON array reply into the description of its first
 * entry.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ContactDataModel;

import org.json.JSONArray;
import org.json.JSONException;

public class HelpBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Returns null when result is not a JSON array. It also returns null when the array is empty,
     * because get(0) then throws a JSONException that the second catch swallows. Otherwise Gson
     * reads the first element as a ContactDataModel. For example, a one-object array whose
     * description is Call us returns Call us, and [] returns null.
     */
    public static String parseDescription(HelpBottomSheetDialog helpBottomSheetDialog, String result) {
        String responseText = null;

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(result);
        } catch (JSONException ignored) {
            return null;
        }

        Gson json = new Gson();

        try {
            // String.valueOf turns the first element, such as a JSONObject, back into JSON text so
            // Gson can parse it.
            responseText = ((ContactDataModel) json.fromJson(String.valueOf(jsonArray.get(0)), ContactDataModel.class)).getDescription();
        } catch (JSONException ignored) {
        }
        return responseText;
    }

    /**
     * Set by onCreateView; holds the root, the close icon and the four row layouts that onClick
     * compares against.
     */
    public BottomSheetHelpDialogBinding binding;
    /**
     * Refreshed from getDialog on every onStart, so it refers to the dialog this fragment holds at
     * that point.
     */
    public Dialog dialog;

    @Override
    public final void onStart() {
        super.onStart();
        dialog = getDialog();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The screen recording setting is applied to the new dialog's window before the dialog is
        // returned.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elite_sdk_bottom_sheet_help_dialog, container, false);
        // Each required child is looked up in a fixed order, and id is moved to that child before
        // its lookup. When one is missing, the code falls out of the nesting with id naming that
        // child. For example, if cv_email is absent, id holds cv_email and the exception names
        // that resource.
        int id = R.id.cv_call;
        // Only the close icon and the four row layouts are kept; the cards, the other icons and
        // the texts are looked up just to prove they exist.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_call) != null) {
            id = R.id.cv_email;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_email) != null) {
                id = R.id.cv_faq;
                if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_faq) != null) {
                    id = R.id.cv_tnc;
                    if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_tnc) != null) {
                        id = R.id.iv_call;
                        if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.iv_call) != null) {
                            id = R.id.ivClose;
                            CustomImageView ivClose = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                            if (ivClose != null) {
                                id = R.id.iv_email;
                                if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.iv_email) != null) {
                                    id = R.id.iv_faq;
                                    if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.iv_faq) != null) {
                                        id = R.id.iv_tnc;
                                        if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.iv_tnc) != null) {
                                            id = R.id.linlay_call;
                                            LinearLayout callLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.linlay_call);
                                            if (callLayout != null) {
                                                id = R.id.linlay_email;
                                                LinearLayout emailLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.linlay_email);
                                                if (emailLayout != null) {
                                                    id = R.id.linlay_faq;
                                                    LinearLayout faqLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.linlay_faq);
                                                    if (faqLayout != null) {
                                                        id = R.id.linlay_tnc;
                                                        LinearLayout tncLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                R.id.linlay_tnc);
                                                        if (tncLayout != null) {
                                                            id = R.id.txt_call;
                                                            if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.txt_call) != null) {
                                                                id = R.id.txt_email;
                                                                if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.txt_email) != null) {
                                                                    id = R.id.txt_faq;
                                                                    if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.txt_faq) != null) {
                                                                        id = R.id.txt_tnc;
                                                                        if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.txt_tnc) != null) {
                                                                            // The root view is cast to LinearLayout, so the
                                                                            // layout's top element must be a LinearLayout or
                                                                            // this throws a ClassCastException.
                                                                            binding = new BottomSheetHelpDialogBinding((LinearLayout) view, ivClose,
                                                                                    callLayout, emailLayout, faqLayout, tncLayout);
                                                                            // Tapping the close icon or any row routes back to
                                                                            // onClick on this fragment.
                                                                            ivClose.setOnClickListener(this);
                                                                            binding.callLayout.setOnClickListener(this);
                                                                            binding.emailLayout.setOnClickListener(this);
                                                                            binding.faqLayout.setOnClickListener(this);
                                                                            binding.tncLayout.setOnClickListener(this);
                                                                            return binding.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full package, type
        // and entry name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        // Views are told apart by their IDs from the binding, so each row needs a distinct ID; a
        // tap on a view that matches none does nothing.
        if (v.getId() == binding.ivClose.getId()) {
            dismiss();
        } else if (v.getId() == binding.callLayout.getId()) {
            // Call and email requests use the informative content type, while the terms and FAQ
            // requests below use the page type; all four share the same short name.
            String cName = getString(R.string.elite_sdk_static_content_short_name);
            String cType = getString(R.string.elite_sdk_static_content_type_infomative);
            String cKey = getString(R.string.elite_sdk_static_content_quick_call_us);
            // The hosting activity is passed to the loader, and the callback receives this sheet
            // along with the key and type that were requested.
            new StaticContentLoader().loadStaticContent(getActivity(), cName, cKey, cType, true, new StaticContentCallback3(this, cKey, cType));
        } else if (v.getId() == binding.emailLayout.getId()) {
            String cName = getString(R.string.elite_sdk_static_content_short_name);
            String cType = getString(R.string.elite_sdk_static_content_type_infomative);
            String cKey = getString(R.string.elite_sdk_static_content_quick_email_us);
            new StaticContentLoader().loadStaticContent(getActivity(), cName, cKey, cType, true, new StaticContentCallback3(this, cKey, cType));
        } else if (v.getId() == binding.tncLayout.getId()) {
            String cName = getString(R.string.elite_sdk_static_content_short_name);
            String cType = getString(R.string.elite_sdk_static_content_type_page);
            // The terms key is paired with the page type, unlike the call and email keys above.
            String cKey = getString(R.string.elite_sdk_static_content_tnc);
            new StaticContentLoader().loadStaticContent(getActivity(), cName, cKey, cType, true, new StaticContentCallback3(this, cKey, cType));
        } else if (v.getId() == binding.faqLayout.getId()) {
            String cName = getString(R.string.elite_sdk_static_content_short_name);
            String cType = getString(R.string.elite_sdk_static_content_type_page);
            String cKey = getString(R.string.elite_sdk_static_content_faq);
            new StaticContentLoader().loadStaticContent(getActivity(), cName, cKey, cType, true, new StaticContentCallback3(this, cKey, cType));
        }
    }

}
