/*
 * Uses ZXing to render text as a square barcode bitmap of size by size pixels, with an optional
 * logo scaled and stamped in the middle.
 */
package com.seltenor.bdl.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a code as a square bitmap, with an optional logo in the centre.
 */
public class QRCodeUtil {

    /**
     * Error correction H leaves the code readable under a logo of logoSize pixels.
     */
    public static Bitmap createCode(String text, Bitmap logo, BarcodeFormat format, int size, int logoSize) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded, and MARGIN 1 keeps the quiet border one module
        // wide.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, so point (x, y) sits at y * size + x; set modules
                // become opaque black and all others opaque white.
                pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            // The logo is centred: with size 400 and logoSize 80 its top-left corner lands at 160,
            // 160.
            new Canvas(bitmap).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        }
        return bitmap;
    }
}
