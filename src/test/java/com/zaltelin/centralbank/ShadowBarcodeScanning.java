package com.zaltelin.centralbank;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's barcode scanner: ML Kit's scanner is a Google Play services module that the JVM
 * cannot load, so the client reads the QR codes of the image it is given (a camera frame or a
 * picture) with ZXing and hands them back as ML Kit's barcodes.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[] {BarcodeScanner.class},
                (proxy, method, args) -> method.getName().equals("process") && args[0] instanceof InputImage
                        ? Tasks.forResult(read((InputImage) args[0]))
                        : plain(proxy, method, args));
    }

    /** The QR codes in the image: a camera frame (its luminance plane) or a picture. */
    private static List<Barcode> read(InputImage image) throws Exception {
        if (image.getFormat() != InputImage.IMAGE_FORMAT_NV21) {
            return decode(image.getBitmapInternal());
        }
        byte[] frame = new byte[image.getByteBuffer().remaining()];
        image.getByteBuffer().duplicate().get(frame);
        return decode(new PlanarYUVLuminanceSource(frame, image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false));
    }

    /** The QR codes in a picture. */
    public static List<Barcode> decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
    }

    private static List<Barcode> decode(LuminanceSource source) throws Exception {
        List<Barcode> found = new ArrayList<>();
        try {
            Result qr = readQr(source);
            found.add(new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getRawValue":
                            case "getDisplayValue":
                                return qr.getText();
                            case "getRawBytes":
                                return qr.getRawBytes();
                            case "getFormat":
                                return Barcode.FORMAT_QR_CODE;
                            case "getValueType":
                                return Barcode.TYPE_TEXT;
                            default:
                                return plain(proxy, method, args);
                        }
                    })));
        } catch (ReaderException e) {
            // no QR code in this image
        }
        return found;
    }

    /** ZXing's finder misses a few clean codes (about one signed UPI QR code in thirty): those read as a picture of the code alone. */
    private static Result readQr(LuminanceSource source) throws ReaderException {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        }
    }

    /** What the interfaces' other members answer: nothing (zero, false, null), and Object's own. */
    private static Object plain(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "barcode scanner";
            default:
                break;
        }
        Class<?> type = method.getReturnType();
        return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : type == boolean.class ? (Object) false : null;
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
