package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ZBar's ImageScanner (not served by any registry; ZBar is native code): scans a
 * Y800 image with zxing. setConfig(symbology, 0 = ENABLE, value) turns symbologies on or off;
 * symbology 0 means all, 64 is QR code (the only one mapped to a zxing format here).
 */
public class ImageScanner {

    private static final int ALL = 0;
    private static final int QRCODE = 64;
    private static final int ENABLE = 0;

    private boolean allEnabled = true;
    private boolean qrEnabled = true;
    private SymbolSet results = new SymbolSet();

    public void setConfig(int symbology, int config, int value) {
        if (config != ENABLE) {
            return;
        }
        if (symbology == ALL) {
            allEnabled = value != 0;
            qrEnabled = value != 0;
        } else if (symbology == QRCODE) {
            qrEnabled = value != 0;
        }
    }

    /** Returns the number of codes found; getResults holds them. */
    public int scanImage(Image image) {
        results = new SymbolSet();
        Set<BarcodeFormat> formats = allEnabled ? EnumSet.allOf(BarcodeFormat.class)
                : qrEnabled ? EnumSet.of(BarcodeFormat.QR_CODE) : EnumSet.noneOf(BarcodeFormat.class);
        if (formats.isEmpty() || image.grey == null) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.grey, image.width, image.height, 0, 0,
                            image.width, image.height, false))), hints).getText();
            results.symbols.add(new Symbol(text));
        } catch (NotFoundException e) {
            return 0;
        }
        return results.symbols.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
