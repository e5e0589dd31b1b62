/*
 * Declares BiConsumer and keeps the Personalization handed to its constructor in a public final
 * field.
 */
package app.ui;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.Personalization;

public final class PersonalizationConsumer implements BiConsumer {

    public final Personalization personalization;

    public PersonalizationConsumer(Personalization personalization) {
        this.personalization = personalization;
    }
}
