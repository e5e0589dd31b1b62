/*
 * Static one-line helpers that set an ImageDecoder's memory policy or allocator and clear a
 * BottomAppBar's outline shadow colors; each acts on the object passed in and returns nothing.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DisplayHelpers {
    public static void setLowRamMemoryPolicy(final ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
    /**
     * Software and hardware allocators are set by separate helpers; whichever is called last on a
     * decoder wins, since each call replaces the allocator.
     */
    public static void useSoftwareAllocator(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    public static void clearAmbientShadow(final BottomAppBar bar) {
        bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }
    public static void clearSpotShadow(final BottomAppBar bar) {
        bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
    public static void useHardwareAllocator(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
    public static void castImageSource(final Object source) {
        final ImageDecoder.Source is = (ImageDecoder.Source) source;
    }
}
