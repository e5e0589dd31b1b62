/*
 * Two static helpers for generated encoder types: one sets a property on a field descriptor
 * builder, and the other accepts only a null message.
 */
package app.ui;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.firebase.encoders.FieldDescriptor;

public abstract class ProtoFieldEncoders {
    public static void encodeField(zzdf propertyBuilder, FieldDescriptor.Builder builder) {
        builder.withProperty(propertyBuilder.a());
        builder.build();
    }

    public static void checkNotPresent(zzek message) {
        // Any non-null message throws ClassCastException; only null returns normally.
        if (message != null) {
            throw new ClassCastException();
        }
    }
}
