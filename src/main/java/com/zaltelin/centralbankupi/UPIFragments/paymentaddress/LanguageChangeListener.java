package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.app.Dialog;
import android.content.res.Configuration;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import java.util.Locale;

/**
 * Applies a picked language. It stores the checked button's place in the group (English 0,
 * Hindi 1), switches the default and resource locale, goes back, and closes the dialog.
 */
class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileFragment fragment;
    public final Dialog dialog;

    public LanguageChangeListener(ProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position) {
        RadioButton radioButton= radioGroup.findViewById(position);
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_language_changed_to, radioButton.getText()), Toast.LENGTH_LONG).show();
        int DEFAULT_POSITION = ProfileFragment.DEFAULT_POSITION;
        AppPrefs appPrefs = AppPrefs.getInstance();
        // The checked RadioButton's view id is generated; its place in the group is the index.
        position = radioGroup.indexOfChild(radioButton);
        appPrefs.setLanguage(position);
        String languageToLoad;
        // Only the value 1 selects Hindi ("hi"); every other value selects English.
        if (position == 1)
            languageToLoad = "hi";
        else languageToLoad = "en";

        final Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        final Configuration config = new Configuration();
        config.locale = locale;
        fragment.getActivity().getBaseContext().getResources().updateConfiguration(config,
                fragment.getActivity().getResources().getDisplayMetrics());

        fragment.getActivity().onBackPressed();
        dialog.dismiss();
    }
}
