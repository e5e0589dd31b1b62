/*
 * Passes each layout change of the observed view, with its new and old bounds, to
 * CarouselLayoutManager's static b together with the stored manager.
 */
package app.ui;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int index;
    public final CarouselLayoutManager manager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int i) {
        this.index = i;
        this.manager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Index 0 and every other index make the same call with the same arguments, so the index
        // never changes the outcome.
        switch (this.index) {
            case 0:
                CarouselLayoutManager.b(this.manager, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                CarouselLayoutManager.b(this.manager, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
        }
    }
}
