package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for BGAQRCode's QRCodeView (not served by any registry). A device camera can't be had
 * here: the "camera" is a dark frame with the scan box, and scan(text) hands the app the text a
 * camera would have read, through the app's Delegate, while spotting is on (startSpot). An image
 * file is decoded for real with zxing (decodeQRCode).
 */
public abstract class QRCodeView extends FrameLayout {

    protected final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Closes the camera and hides the scan box. */
    public void stopCamera() {
        stopSpot();
        scanBoxView.setVisibility(View.GONE);
        cameraOn = false;
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /** Starts recognising; the next text read is handed to the delegate, then spotting stops. */
    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void changeToScanBarcodeStyle() {
        scanBoxView.setIsBarcode(true);
    }

    public void changeToScanQRCodeStyle() {
        scanBoxView.setIsBarcode(false);
    }

    /**
     * The stand-in's camera: reads text as if it were in front of the lens. It reaches the
     * delegate only while the camera is on and spotting; returns whether it was read.
     */
    public boolean scan(String text) {
        if (!cameraOn || !spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    /** Decodes a QR code in the image file; the delegate gets its text, or null if none. */
    public void decodeQRCode(String picturePath) {
        final String result = decode(BitmapFactory.decodeFile(picturePath));
        mainHandler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        });
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
