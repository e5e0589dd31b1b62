/*
 * Pinch gesture listener that scales the image of a ProductImageFragment and keeps its zoom level
 * in range.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ProductImageFragment zoomFragment;

    public PinchZoomListener(ProductImageFragment imageFragment) {
        this.zoomFragment = imageFragment;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        ProductImageFragment fragment = this.zoomFragment;
        fragment.zoomLevel *= scaleFactor;
        // Clamps zoom to the range 1 to 10. At 8 with a factor of 1.5, the product 12 becomes 10;
        // at 1 with a factor of 0.8, it returns to 1.
        fragment.zoomLevel = Math.max(1.0f, Math.min(fragment.zoomLevel, 10.0f));
        fragment.binding.imageView.setScaleX(fragment.zoomLevel);
        fragment.binding.imageView.setScaleY(fragment.zoomLevel);
        return true;
    }
}
