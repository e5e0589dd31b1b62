package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zaltelin.CentralBank.R;

/**
 * <p>Note: Class of Click On Terms And Condition Checked
 */
class TermsClickListener implements View.OnClickListener {

    /**
     * <p>Note: Context
     */
    public final Context context;

    /**
     * <p>Note: CheckBox for tnc
     */
    public final CheckBox checkBox;

    /**
     * <p>Note: Constructor
     *
     * @param context  calling context
     * @param checkBox tnc CheckBox
     */
    public TermsClickListener(Context context, CheckBox checkBox) {

        this.context = context;
        this.checkBox = checkBox;
    }

    /**
     * <p>Note onClick on TermsCondition And Open Dialog
     *
     * @param v view of TermsAndCondition
     */
    @Override
    public void onClick(View v) {

        AppUtils.showConfirmationDialog(context, context.getResources().getString(R.string.termsCondition), context.getResources().getString(R.string.upi_number_termsCondition), null, context.getResources().getString(R.string.str_yes_i_agree), context.getResources().getString(R.string.btn_cancel), new TermsCallback(this));
    }
}
