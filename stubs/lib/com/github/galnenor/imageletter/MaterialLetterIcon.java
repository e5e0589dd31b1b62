// Stand-in for the MaterialLetterIcon library (com.github.galnenor.imageletter, not served by any
// registry here): a View that draws a filled circle in the shape colour with letters of a text
// in the letter colour (or a picture set with setImageBitmap/setImageDrawable): the first letter of each of the first initialsNumber words when initials
// are on, else the first lettersNumber characters. Only the members the app calls.
package com.github.galnenor.imageletter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MaterialLetterIcon extends View {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter = "";
    private boolean initials;
    private int initialsNumber = 2;
    private int lettersNumber = 1;
    private android.graphics.Bitmap image;

    public MaterialLetterIcon(Context context) {
        this(context, null);
    }

    public MaterialLetterIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialLetterIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(Color.BLACK);
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInitials(boolean initials) {
        this.initials = initials;
        invalidate();
    }

    public void setInitialsNumber(int number) {
        this.initialsNumber = number;
        invalidate();
    }

    public void setLettersNumber(int number) {
        this.lettersNumber = number;
        invalidate();
    }

    public void setLetter(String text) {
        this.letter = text == null ? "" : text;
        invalidate();
    }

    public void setShapeColor(int color) {
        shapePaint.setColor(color);
        invalidate();
    }

    public void setLetterColor(int color) {
        letterPaint.setColor(color);
        invalidate();
    }

    /** A picture drawn in the circle instead of the letters; null brings the letters back. */
    public void setImageBitmap(android.graphics.Bitmap bitmap) {
        this.image = bitmap;
        invalidate();
    }

    /** As setImageBitmap, from a bitmap drawable; null (or another drawable) brings the letters back. */
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        setImageBitmap(drawable instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() : null);
    }

    /** The letters drawn, from the text and the initials/letters settings. */
    private String getShownLetters() {
        String text = letter.trim();
        if (initials) {
            StringBuilder out = new StringBuilder();
            for (String word : text.split("\\s+")) {
                if (out.length() >= initialsNumber) break;
                if (!word.isEmpty()) out.appendCodePoint(word.codePointAt(0));
            }
            return out.toString();
        }
        return text.length() <= lettersNumber ? text : text.substring(0, lettersNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(cx, cy, radius, shapePaint);
        if (image != null) {
            android.graphics.RectF box = new android.graphics.RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawBitmap(image, null, box, null);
            return;
        }
        String shown = getShownLetters();
        if (shown.isEmpty()) return;
        letterPaint.setTextSize(radius * (shown.length() > 1 ? 0.8f : 1.0f));
        Paint.FontMetrics fm = letterPaint.getFontMetrics();
        canvas.drawText(shown, cx, cy - (fm.ascent + fm.descent) / 2f, letterPaint);
    }
}
