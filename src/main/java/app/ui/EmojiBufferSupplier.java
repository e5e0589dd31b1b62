/*
 * Raw Supplier whose get() returns the result of Utf8Old's static method on every call.
 */
package app.ui;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class EmojiBufferSupplier implements Supplier {
    @Override
    public Object get() {
        return Utf8Old.a();
    }
}
