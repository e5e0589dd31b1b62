/*
 * Shows a full-screen help dialog that slides in from the top and offers four help rows plus a
 * close control. onCreateView inflates the layout, verifies that every expected view exists and
 * builds a HelpDialogBinding that onClick and onStart read, so both depend on the view having been
 * created first. Each help row starts a static content load through a new StaticContentLoader with
 * a StaticContentCallback2. The close control plays a slide-out animation on the inner layout and
 * hands its events to a DialogDismissListener. parseDescription is a separate static helper that
 * pulls a description out of a JSON array.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ContactDataModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class EliteHelpDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onStart from getDialog(), so it is null until the dialog first starts and stays null
     * if the fragment has no dialog.
     */
    public Dialog dialog;
    /**
     * Holds the most recent slide-out animation; a new one is loaded on each close click.
     */
    public Animation slideOutAnimation;
    /**
     * Created in onCreateView; onClick and onStart read it, so they must not run before the view
     * exists.
     */
    public HelpDialogBinding binding;

    /**
     * Fragments are recreated by the fragment manager through a public no-argument constructor, so
     * this one has to stay public and argument-free.
     */
    public EliteHelpDialog() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before onCreateDialog builds the dialog, which is
        // why it sits in onCreate; the theme supplies the dialog window's style.
        setStyle(STYLE_NORMAL, R.style.EliteSdkSlideInTopDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is handed to Utils.screenRecordingDisable here, while the dialog is being
        // built and before DialogFragment shows it.
        Utils.screenRecordingDisable(dialog.getWindow(),getContext());
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.elite_sdk_help_dialog, container, false);
        // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // Every lookup below follows one pattern: find the view by id and, if it is absent, throw
        // a NullPointerException whose message ends with the full resource name from
        // getResourceName. Reusing id keeps that name matched to the view that failed, so a layout
        // without iv_faq, for example, fails naming iv_faq and the inflated view is never
        // returned.
        int id = R.id.conlay_child;
        ConstraintLayout conlayChild = ViewBindings.findChildViewById(root, id);
        if (conlayChild == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.conlay_help;
        ConstraintLayout conlayHelp = ViewBindings.findChildViewById(root, id);
        if (conlayHelp == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The four icons and the text views for call, email, FAQ, terms and the redeem label are
        // only checked for presence; none of them is passed to the binding below.
        id = R.id.iv_call_us;
        CustomImageView ivCallUs = ViewBindings.findChildViewById(root, id);
        if (ivCallUs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.iv_email_us;
        CustomImageView ivEmailUs = ViewBindings.findChildViewById(root, id);
        if (ivEmailUs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.iv_faq;
        CustomImageView ivFaq = ViewBindings.findChildViewById(root, id);
        if (ivFaq == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.iv_tncs;
        CustomImageView ivTncs = ViewBindings.findChildViewById(root, id);
        if (ivTncs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.linlay_callus;
        LinearLayout linlayCallus = ViewBindings.findChildViewById(root, id);
        if (linlayCallus == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.linlay_emailus;
        LinearLayout linlayEmailus = ViewBindings.findChildViewById(root, id);
        if (linlayEmailus == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.linlay_faq;
        LinearLayout linlayFaq = ViewBindings.findChildViewById(root, id);
        if (linlayFaq == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.linlay_tncs;
        LinearLayout linlayTncs = ViewBindings.findChildViewById(root, id);
        if (linlayTncs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_call_us;
        CustomTextView txtCallUs = ViewBindings.findChildViewById(root, id);
        if (txtCallUs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_close;
        CustomTextView txtClose = ViewBindings.findChildViewById(root, id);
        if (txtClose == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_email_us;
        CustomTextView txtEmailUs = ViewBindings.findChildViewById(root, id);
        if (txtEmailUs == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_faq;
        CustomTextView txtFaq = ViewBindings.findChildViewById(root, id);
        if (txtFaq == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_redeem_label;
        CustomTextView txtRedeemLabel = ViewBindings.findChildViewById(root, id);
        if (txtRedeemLabel == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_tnc;
        CustomTextView txtTnc = ViewBindings.findChildViewById(root, id);
        if (txtTnc == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_version_name;
        CustomTextView txtVersionName = ViewBindings.findChildViewById(root, id);
        if (txtVersionName == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Only the root, the animated inner layout, the four row layouts, the close text and the
        // version text are kept, since these are the views the rest of the class touches.
        binding = new HelpDialogBinding(rootLayout, conlayChild, linlayCallus, linlayEmailus, linlayFaq,
                linlayTncs, txtClose, txtVersionName);
        // With cancel turned off, back presses and outside taps do not dismiss the dialog, so the
        // close text is the way out.
        setCancelable(false);
        // Prefixes the version string with V, so a resource value of 2.4 shows as V2.4.
        binding.txtVersionName.setText("V"+getString(R.string.elite_sdk_version_name));
        // All five clickable views share this dialog as their listener; onClick tells them apart
        // by comparing view ids.
        binding.linlayTncs.setOnClickListener(this);
        binding.linlayFaq.setOnClickListener(this);
        binding.linlayEmailus.setOnClickListener(this);
        binding.linlayCallus.setOnClickListener(this);
        binding.txtClose.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Parses jsonString as a JSON array, turns its first element back into JSON text and lets Gson
     * map it to a ContactDataModel, returning that model's description. Text that is not a JSON
     * array, or an empty array, raises JSONException and yields null; for an array of two objects
     * only the first is read.
     */
    public static String parseDescription(EliteHelpDialog eliteHelpDialog, String jsonString) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
        Gson gson = new Gson();
        try {
            // get(0) throws JSONException on an empty array, which the catch below turns into
            // null; String.valueOf turns a JSONObject back into JSON text that Gson can parse.
            String jsonObject = String.valueOf(jsonArray.get(0));
            ContactDataModel contactDataModel = gson.fromJson(jsonObject, ContactDataModel.class);
            return contactDataModel.getDescription();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // The four content rows share one shortName resource and differ in the preference resource
        // and the content type: call and email use the infomative type, terms and FAQ the page
        // type. Each click builds a fresh StaticContentLoader and passes the same preference and
        // type both to the load and to its callback.
        if (v.getId() == binding.linlayCallus.getId()) {
            String shortName = getString(R.string.elite_sdk_static_content_short_name);
            String contentType = getString(R.string.elite_sdk_static_content_type_infomative);
            String preference= getString(R.string.elite_sdk_static_content_quick_call_us);

            StaticContentLoader staticContentLoader = new StaticContentLoader();
            staticContentLoader.loadStaticContent(getActivity(), shortName,preference, contentType, true, new StaticContentCallback2(this, preference, contentType));
        }
        else if (v.getId() == binding.linlayEmailus.getId()) {
            String shortName = getString(R.string.elite_sdk_static_content_short_name);
            String contentType = getString(R.string.elite_sdk_static_content_type_infomative);
            String preference= getString(R.string.elite_sdk_static_content_quick_email_us);

            StaticContentLoader staticContentLoader = new StaticContentLoader();
            staticContentLoader.loadStaticContent(getActivity(), shortName,preference, contentType, true, new StaticContentCallback2(this, preference, contentType));
        }
        else if (v.getId() == binding.linlayTncs.getId()) {
            String shortName = getString(R.string.elite_sdk_static_content_short_name);
            String contentType = getString(R.string.elite_sdk_static_content_type_page);
            String preference= getString(R.string.elite_sdk_static_content_tnc);

            StaticContentLoader staticContentLoader = new StaticContentLoader();
            staticContentLoader.loadStaticContent(getActivity(), shortName,preference, contentType, true, new StaticContentCallback2(this, preference, contentType));
        }
        else if (v.getId() == binding.linlayFaq.getId()) {
            String shortName = getString(R.string.elite_sdk_static_content_short_name);
            String contentType = getString(R.string.elite_sdk_static_content_type_page);
            String preference= getString(R.string.elite_sdk_static_content_faq);

            StaticContentLoader staticContentLoader = new StaticContentLoader();
            staticContentLoader.loadStaticContent(getActivity(), shortName,preference, contentType, true, new StaticContentCallback2(this, preference, contentType));
        }
        else if (v.getId() == binding.txtClose.getId()) {
            // Close animates only the inner conlayChild out; the listener is given this dialog to
            // act on when the animation reports its events.
            slideOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.elite_sdk_slide_out_top);
            slideOutAnimation.setAnimationListener(new DialogDismissListener(this));
            binding.conlayChild.startAnimation(slideOutAnimation);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is
        // stretched to full width and height only when one exists; onStart runs after the dialog
        // has been set up, so the size applies to the live window.
        if ((dialog = getDialog()) != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // setAnimation attaches the slide-in to conlayChild so it plays when the view next draws;
        // onStart runs each time the fragment becomes visible, so the slide-in replays then too.
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.elite_sdk_slide_up_from_top);
        binding.conlayChild.setAnimation(animation);
    }

}
