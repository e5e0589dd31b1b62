package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltelin.centralbank.utils.pinview.PinView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The text checks the bank's forms run before they send anything: OTP, TPIN and name fields are
 * judged by what is left after trimming, PIN and amount fields by their raw length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormTextRulesTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    private <T extends EditText> T typed(T field, String text) {
        field.setText(text);
        return field;
    }

    @Test
    public void blankAndShortEntriesAreMeasuredTheWayTheFormsCheckThem() {
        // "  ab " is 2 characters once trimmed: a 6-digit OTP check refuses it, an empty check does not
        assertEquals(2, ViewInflater.trimmedLength(typed(new EditText(context), "  ab ")));
        assertEquals(2, ViewInflater.getTrimmedTextLength(typed(new EditText(context), "  ab ")));
        assertEquals(0, ViewInflater.getTrimmedTextLength(typed(new EditText(context), "    ")));
        assertEquals(6, ViewInflater.trimmedTextLength(typed(new TextInputEditText(context), " 123456 ")));

        // raw length and raw text: a PIN of spaces still has its length, and nothing is trimmed away
        assertEquals(5, ViewInflater.getTextLength(typed(new EditText(context), "  ab ")));
        assertEquals("1234", ViewInflater.getPinText(typed(new PinView(context), "1234")));

        // a field the screen never found is a programming error, not an empty entry
        assertThrows(NullPointerException.class, () -> ViewInflater.getTrimmedTextLength(null));
    }
}
