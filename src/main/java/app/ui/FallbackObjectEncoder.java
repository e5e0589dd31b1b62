/*
 * Encodes no value at all: each call throws an EncodingException whose message names the value's
 * canonical class as a type with no encoder, so reaching it always ends encoding with an error.
 */
package app.ui;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class FallbackObjectEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
    FallbackObjectEncoder fallbackObjectEncoder = JsonDataEncoderBuilder.e;
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
