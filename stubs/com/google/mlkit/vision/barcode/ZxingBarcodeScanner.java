// Part of the ML Kit barcode stand-in (see BarcodeScanning): decodes an InputImage with ZXing's MultiFormatReader
// (restricted to the requested formats) and completes the Task with the barcode found, or an empty list.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ZxingBarcodeScanner implements BarcodeScanner {
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private final MultiFormatReader reader = new MultiFormatReader();

    ZxingBarcodeScanner(BarcodeScannerOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & e.getKey()) != 0) wanted.add(e.getValue());
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        try {
            LuminanceSource source = luminance(image);
            Result result;
            synchronized (reader) {
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } finally {
                    reader.reset();
                }
            }
            List<Barcode> found = new ArrayList<>();
            // Only ZXing's single decoded result is reported, whereas ML Kit lists every barcode
            // it finds in the image.
            found.add(new Barcode(mlKitFormat(result.getBarcodeFormat()), result.getText()));
            // The task is already complete on return, whereas ML Kit's detector finishes its work
            // off the calling thread.
            return Tasks.forResult(found);
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // Transparent pixels count as white (the background of a drawn QR).
            for (int i = 0; i < pixels.length; i++) if ((pixels[i] >>> 24) == 0) pixels[i] = 0xFFFFFFFF;
            return new RGBLuminanceSource(w, h, pixels);
        }
        Image media = image.getMediaImage();
        Image.Plane y = media.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer();
        int rowStride = y.getRowStride();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int w = media.getWidth(), h = Math.min(media.getHeight(), data.length / Math.max(rowStride, 1));
        return new PlanarYUVLuminanceSource(data, rowStride, h, 0, 0, w, h, false);
    }

    private static int mlKitFormat(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) if (e.getValue() == format) return e.getKey();
        return -1;
    }
}
