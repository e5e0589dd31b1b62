package com.zaltelin.centralbankupi;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's on-device QR decoder. ML Kit's barcode model is native Android code that the test
 * JVM can't load, so the scanner the app gets from BarcodeScanning reads the image's pixels with
 * ZXing and hands back ML Kit barcodes.
 */
@Implements(BarcodeScanning.class)
public class PhoneBarcodeScanner {
    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return (BarcodeScanner) Proxy.newProxyInstance(PhoneBarcodeScanner.class.getClassLoader(),
                new Class<?>[]{BarcodeScanner.class}, (proxy, method, args) -> {
                    if (method.getName().equals("process") && args.length == 1 && args[0] instanceof InputImage) {
                        return Tasks.forResult(decode(((InputImage) args[0]).getBitmapInternal()));
                    }
                    return method.getReturnType() == int.class ? 0 : null;
                });
    }

    static List<Barcode> decode(Bitmap bitmap) {
        List<Barcode> found = new ArrayList<>();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            found.add(new Barcode((BarcodeSource) Proxy.newProxyInstance(PhoneBarcodeScanner.class.getClassLoader(),
                    new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getRawValue":
                            case "getDisplayValue":
                                return text;
                            case "getFormat":
                                return Barcode.FORMAT_QR_CODE;
                            case "getValueType":
                                return Barcode.TYPE_TEXT;
                            default:
                                return null;
                        }
                    })));
        } catch (Exception notFound) {
            // no QR code in the picture
        }
        return found;
    }

    /** The phone's media store: a picked picture is read from its file (Robolectric's own gives a blank bitmap). */
    @Implements(android.provider.MediaStore.Images.Media.class)
    public static class PhoneGallery {
        @Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, android.net.Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }
}
