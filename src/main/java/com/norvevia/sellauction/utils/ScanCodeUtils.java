/*
 * Renders a QR code into a Bitmap. ZXing encodes the content at the highest error-correction level
 * with a two-module quiet zone, and each matrix cell is copied to a black or white pixel. An
 * optional logo is then drawn centred over a white pad, and the high error correction lets the
 * covered centre still decode. An exception from encoding or drawing is printed and turned into a
 * null result.
 */
package com.norvevia.sellauction.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（分享商品时用）。纠错等级 H，所以中间可以盖一个 logo。
 */
public class ScanCodeUtils {

    /**
     * logo 边长占二维码边长的比例
     */
    private static final float LOGO_SCALE = 0.2f;

    private ScanCodeUtils() {
    }

    /**
     * 生成 width x height 的二维码，logo 不为空时缩放后画在正中。内容为空或尺寸不合法时返回 null。
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 2);
            // ZXing sizes the matrix to at least width x height, and the loops read only that
            // area, one matrix cell per pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The logo side is 20% of the shorter edge, e.g. 500 x 400 gives an 80 px logo in
                // the rect (210,160)-(290,240).
                float side = Math.min(width, height) * LOGO_SCALE;
                RectF dst = new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
                Canvas canvas = new Canvas(bitmap);
                Paint pad = new Paint();
                pad.setColor(Color.WHITE);
                // The white pad reaches a tenth of the logo side beyond it, 8 px in that example,
                // which separates the logo from the modules around it.
                float border = side / 10;
                canvas.drawRect(dst.left - border, dst.top - border, dst.right + border, dst.bottom + border, pad);
                // A null source rect scales the whole logo into dst, and the filter flag smooths
                // that scaling.
                canvas.drawBitmap(logo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
