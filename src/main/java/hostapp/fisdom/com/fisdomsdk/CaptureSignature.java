/*
 * A touch-drawing view for capturing a signature. Finger strokes are built into a Path while the
 * finger moves, then painted onto an offscreen bitmap when the finger lifts. onDraw shows that
 * bitmap with the live path on top of it. Each instance picks a random stroke width and gradient
 * palette when it is constructed. The bitmap exists only after onSizeChanged has run, so drawing
 * and clearing depend on the view having been laid out.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class CaptureSignature extends View {

    /**
     * Holds the committed strokes. It is replaced by a new blank bitmap on every size change, so
     * earlier strokes are lost on resize.
     */
    public Bitmap _Bitmap;
    public Canvas _Canvas;
    public Path _Path;
    public Paint _BitmapPaint;
    public Paint _paint;
    /**
     * The last accepted touch point. TouchMove measures movement from here and TouchUp ends the
     * stroke here.
     */
    public float _mX, _mY;
    /**
     * The minimum movement, in pixels, on either axis before a move extends the path.
     */
    public float TouchTolerance = 2;
    public int paletteChosen;
    public int[][] colourPalette;
    public int[] result;
    public int LineThickness;
    /**
     * Static, so it is shared by all instances: each constructor resets it to false, and any
     * touch-down sets it to true.
     */
    public static boolean drawn;

    public CaptureSignature(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Returns {thickness, palette index}.
        result = geParameters();
        LineThickness = result[0];
        paletteChosen = result[1];

        // Holds five palettes, filled by createColourPalette at the end of this constructor.
        // paletteChosen (0 to 4) picks one of them.
        colourPalette = new int[5][];

        _Path = new Path();

        _BitmapPaint = new Paint(Paint.DITHER_FLAG);

        _paint = new Paint();
        _paint.setAntiAlias(true);
        _paint.setDither(true);
        _paint.setColor(Color.argb(255, 0, 0, 0));
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeJoin(Paint.Join.ROUND);
        _paint.setStrokeCap(Paint.Cap.ROUND);
        _paint.setStrokeWidth(LineThickness);

        drawn = false;
        createColourPalette();
    }


    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Bitmap.createBitmap rejects a zero height, so the parent's height is used instead. The
        // width is passed on unchecked.
        if (height <= 0) {
            height = ((View) getParent()).getHeight();
        }
        _Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        _Canvas = new Canvas(_Bitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // Layers are drawn in order: a transparent fill, the committed bitmap, then the stroke
            // still in progress on top.
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(_Bitmap, 0, 0, _BitmapPaint);
            canvas.drawPath(_Path, _paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TouchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                TouchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                TouchUp();
                invalidate();
                break;
        }
        // Returning true consumes the gesture, so MOVE and UP events keep arriving. Other actions,
        // such as a cancel, are ignored but still consumed.
        return true;
    }

    private void TouchStart(float x, float y) {
        drawn = true;
        // Each stroke starts a new path; earlier strokes exist only in _Bitmap.
        _Path.reset();
        _Path.moveTo(x, y);
        _mX = x;
        _mY = y;
    }

    private void TouchMove(float x, float y) {
        float dx = Math.abs(x - _mX);
        float dy = Math.abs(y - _mY);
        // For example, a move from (10,10) to (11,11.5) gives dx=1 and dy=1.5, both under 2, so it
        // is skipped and _mX/_mY stay put until one axis reaches 2.
        if (dx >= TouchTolerance || dy >= TouchTolerance) {
            // The curve uses the previous point as its control point and ends at the midpoint,
            // which smooths the corners. From (10,10) to (14,18), it ends at (12,14).
            _Path.quadTo(_mX, _mY, (x + _mX) / 2, (y + _mY) / 2);
            // _paint is shared, so the gradient from the latest segment colours the whole path,
            // both when onDraw draws it and when it is committed.
            LinearGradient linearGradient = new LinearGradient(_mX, _mY, (x + _mX) / 2, (y + _mY) / 2, colourPalette[paletteChosen], null, Shader.TileMode.REPEAT);
            _paint.setShader(linearGradient);
            _mX = x;
            _mY = y;
        }
    }

    private void TouchUp() {
        try {
            // A tap without movement leaves the path empty, so a single point is drawn at the
            // touch-down position instead.
            if (!_Path.isEmpty()) {
                _Path.lineTo(_mX, _mY);
                _Canvas.drawPath(_Path, _paint);
            } else {
                _Canvas.drawPoint(_mX, _mY, _paint);
            }
            // The path is cleared so that onDraw does not draw the committed stroke a second time
            // over the bitmap.
            _Path.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The palettes hold 9, 4, 3, 4 and 2 colours. Each has at least the two colours that a
     * LinearGradient colour array requires.
     */
    private void createColourPalette() {

        int[] pallette1 = new int[9];
        pallette1[0] = Color.parseColor("#121c4d");
        pallette1[1] = Color.parseColor("#001e62");
        pallette1[2] = Color.parseColor("#1c1475");
        pallette1[3] = Color.parseColor("#2e0099");
        pallette1[4] = Color.parseColor("#2a2722");
        pallette1[5] = Color.parseColor("#00205b");
        pallette1[6] = Color.parseColor("#012169");
        pallette1[7] = Color.parseColor("#171796");
        pallette1[8] = Color.parseColor("#003087");
        colourPalette[0] = pallette1;

        int[] pallette2 = new int[4];
        pallette2[0] = Color.parseColor("#000000");
        pallette2[1] = Color.parseColor("#131f43");
        pallette2[2] = Color.parseColor("#273f87");
        pallette2[3] = Color.parseColor("#3a5eca");
        colourPalette[1] = pallette2;

        int[] pallette3 = new int[3];
        pallette3[0] = Color.parseColor("#002855");
        pallette3[1] = Color.parseColor("#003882");
        pallette3[2] = Color.parseColor("#003da5");
        colourPalette[2] = pallette3;

        int[] pallette4 = new int[4];
        pallette4[0] = Color.parseColor("#000b92");
        pallette4[1] = Color.parseColor("#152088");
        pallette4[2] = Color.parseColor("#152074");
        pallette4[3] = Color.parseColor("#152faa");
        colourPalette[3] = pallette4;

        int[] pallette5 = new int[2];
        pallette5[0] = Color.parseColor("#000000");
        pallette5[1] = Color.parseColor("#000001");
        colourPalette[4] = pallette5;

    }

    private int[] geParameters() {
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so the stroke is 15 to 20 pixels wide.
        int LineThickness = random.nextInt(6) + 15;

        // This yields 0 to 4, one index for each of the five palettes.
        int colourRandom = random.nextInt(5) + 0;

        int[] result = new int[2];
        result[0] = LineThickness;
        result[1] = colourRandom;
        return result;
    }

    /**
     * Clears the canvas off any signature stroke.
     */
    public void clearCanvas() {
        // MULTIPLY with a fully transparent source multiplies every pixel's alpha and colour by
        // zero, which erases the bitmap.
        _Canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        invalidate();
    }



    /**
     * This renders the parent view at the parent's size, so the image includes whatever else the
     * parent draws, not just the strokes.
     */
    public Bitmap getBitmap() {
        View view = (View) getParent();
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        // The parent is laid out again at its current bounds before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        view.draw(c);

        return returnedBitmap;
    }


    /**
     * Returns the resulting signature in byte[] array, in case host wishes to upload it to some
     * server
     */
    public byte[] getBytes() {
        Bitmap b = getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
