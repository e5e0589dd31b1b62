/*
 * A Firebase ValueEncoder that writes a value as one primitive: a String for variant 0 and a
 * Boolean for any other variant.
 */
package app.ui;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int variant;

    public PrimitiveValueEncoder(int v) {
        this.variant = v;
    }

    /**
     * Both value and context are cast without checks, so a value of the wrong type throws
     * ClassCastException before anything is added.
     */
    public void encode(Object value, Object context) throws IOException {
        switch (this.variant) {
            case 0:
                ((ValueEncoderContext) context).add(((String) value));
                break;
            default:
                ((ValueEncoderContext) context).add(((Boolean) value));
                break;
        }
    }
}
