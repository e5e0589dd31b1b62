/*
 * Creates a PrecomputedText.Params.Builder for a TextPaint inside its own non-inlined method, so
 * that newer platform class is referenced only when this method runs.
 */
package app.ui;

import android.text.PrecomputedText;
import android.text.TextPaint;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class TextParamsCompat {
    @DoNotInline
    @NonNull
    public static PrecomputedText.Params.Builder builderFor(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
