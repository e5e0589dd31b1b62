// Stand-in for the edmodo image cropper (com.edmodo.cropper, not served by any registry here): a
// View that shows a bitmap scaled to fit, with a crop window on it. The window keeps the aspect
// ratio when the ratio is fixed; it moves when dragged and resizes when a corner is dragged;
// guidelines (0 off, 1 while touched, 2 always) split it in thirds. rotateImage turns the bitmap,
// getCroppedCircleImage cuts out the window's area as a circle on a transparent square.
// Only the members the app calls.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int GUIDELINES_ON_TOUCH = 1;
    private static final int GUIDELINES_ON = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    /** The crop window, in view pixels. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int guidelines = GUIDELINES_ON_TOUCH;
    private boolean touched;
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        resetWindow();
    }

    public void setGuidelines(int mode) {
        this.guidelines = mode;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        if (x <= 0 || y <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        if (fixedAspectRatio) resetWindow();
    }

    /** Turns the image clockwise by {@code degrees}. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        resetWindow();
    }

    /** The part of the image inside the crop window, cut as a circle (transparent corners). */
    public Bitmap getCroppedCircleImage() {
        if (bitmap == null) return null;
        if (imageRect.isEmpty()) layoutImage();
        float scale = bitmap.getWidth() / imageRect.width();
        Rect src = new Rect(
                clamp((int) ((window.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1),
                clamp((int) ((window.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1),
                0, 0);
        src.right = clamp((int) ((window.right - imageRect.left) * scale), src.left + 1, bitmap.getWidth());
        src.bottom = clamp((int) ((window.bottom - imageRect.top) * scale), src.top + 1, bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawOval(new RectF(0, 0, src.width(), src.height()), p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, new Rect(0, 0, src.width(), src.height()), p);
        return out;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private void layoutImage() {
        imageRect.setEmpty();
        if (bitmap == null) return;
        float w = getWidth() > 0 ? getWidth() : bitmap.getWidth();
        float h = getHeight() > 0 ? getHeight() : bitmap.getHeight();
        float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
        float bw = bitmap.getWidth() * scale;
        float bh = bitmap.getHeight() * scale;
        imageRect.set((w - bw) / 2f, (h - bh) / 2f, (w + bw) / 2f, (h + bh) / 2f);
    }

    /** The window covers 90% of the image, centred, at the fixed ratio if there is one. */
    private void resetWindow() {
        layoutImage();
        if (imageRect.isEmpty()) {
            window.setEmpty();
        } else {
            float w = imageRect.width() * 0.9f;
            float h = imageRect.height() * 0.9f;
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if (w / h > ratio) w = h * ratio;
                else h = w / ratio;
            }
            window.set(imageRect.centerX() - w / 2f, imageRect.centerY() - h / 2f,
                    imageRect.centerX() + w / 2f, imageRect.centerY() + h / 2f);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xB0000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, paint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
        canvas.drawRect(window, paint);
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && touched)) {
            paint.setStrokeWidth(1f);
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, paint);
                canvas.drawLine(window.left, y, window.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                dragCorner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                if (dragCorner < 0 && !window.contains(x, y)) touched = false;
                invalidate();
                return touched;
            case MotionEvent.ACTION_MOVE:
                if (!touched) return false;
                if (dragCorner < 0) moveWindow(x - lastX, y - lastY);
                else resizeWindow(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                dragCorner = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or -1. */
    private int cornerAt(float x, float y) {
        float slop = 24f * getResources().getDisplayMetrics().density;
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) return i;
        }
        return -1;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx));
        dy = Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y), the opposite corner staying put. */
    private void resizeWindow(float x, float y) {
        float min = 40f * getResources().getDisplayMetrics().density;
        float ax = dragCorner == 0 || dragCorner == 3 ? window.right : window.left;
        float ay = dragCorner == 0 || dragCorner == 1 ? window.bottom : window.top;
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        float w = Math.max(min, Math.abs(x - ax));
        float h = Math.max(min, Math.abs(y - ay));
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        float left = x < ax ? ax - w : ax;
        float top = y < ay ? ay - h : ay;
        window.set(left, top, left + w, top + h);
        window.intersect(imageRect);
    }
}
