/*
 * Passes the given string to IntentSanitizer.b when mode is 0 and to IntentSanitizer.a otherwise;
 * anything other than a String fails the cast.
 */
package app.ui;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int mode;

    public IntentSanitizerConsumer(int i) {
        mode = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                IntentSanitizer.b((String) obj);
                return;
            default:
                IntentSanitizer.a((String) obj);
                return;
        }
    }
}
