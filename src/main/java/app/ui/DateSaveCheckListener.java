/*
 * On any change of the checkbox, checked or unchecked, stores today's date under the user info key
 * "AFTERLOGINPOPUP".
 */
package app.ui;

import unnamed.UiHelpers;
import android.widget.CompoundButton;

import com.zaltelin.centralbank.utils.UserInfoData;
import com.zaltelin.centralbank.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String defaultString = Utilities.defaultString;
        // Day-month-year with two-digit day and month and a four-digit year, in the device's
        // default time zone.
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        UiHelpers.saveUserInfo(
                UserInfoData.Companion,
                "AFTERLOGINPOPUP",
                format
        );
    }
}
