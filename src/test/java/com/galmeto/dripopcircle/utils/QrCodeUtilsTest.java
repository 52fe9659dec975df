/*
 * Robolectric tests encode text with QrCodeUtils and read it back with the ZXing QRCodeReader,
 * checking size, content and the null result for empty input.
 */
package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code image carries exactly the text it was made from. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    private static String decode(Bitmap bitmap) throws Exception {
        // The bitmap's ARGB pixels are copied row by row into one int array, the form
        // RGBLuminanceSource takes; HybridBinarizer then turns it black and white for the reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void imageDecodesBackToItsText() throws Exception {
        // The text mixes a query string with non-ASCII characters, so the round trip also checks
        // the character encoding.
        String payCode = "https://qr.example.com/pay?order=20200517001&amount=12.50&名称=收款";
        Bitmap bitmap = QrCodeUtils.encodeQrCode(payCode, 400, 400, null);
        assertEquals(400, bitmap.getWidth());
        assertEquals(payCode, decode(bitmap));

        Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // With a logo bitmap passed in, the code must still decode to its text.
        assertEquals("VIP-88", decode(QrCodeUtils.createQrCode("VIP-88", 288, 288, logo)));
    }

    @Test
    public void emptyTextGivesNoImage() {
        // Both the empty string and null yield no bitmap instead of an empty code.
        assertNull(QrCodeUtils.encodeQrCode("", 400, 400, null));
        assertNull(QrCodeUtils.createQrBitmap(null, 400, 400, null));
    }
}
