/*
 * Replaces the default password masking by wrapping the text in a new MaskedCharSequence on every
 * call.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return new MaskedCharSequence(charSequence);
    }
}
