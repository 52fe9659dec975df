package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for BGAQRCode's ScanBoxView (not served by any registry): the scan frame, here the
 * tip text for the current style (QR code or bar code).
 */
public class ScanBoxView extends TextView {

    private String qrCodeTipText = "";
    private String barCodeTipText = "";
    private boolean barcode;

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    public void setQRCodeTipText(String qrCodeTipText) {
        this.qrCodeTipText = qrCodeTipText;
        refresh();
    }

    public void setBarCodeTipText(String barCodeTipText) {
        this.barCodeTipText = barCodeTipText;
        refresh();
    }

    void setIsBarcode(boolean isBarcode) {
        this.barcode = isBarcode;
        refresh();
    }

    private void refresh() {
        setText(barcode ? barCodeTipText : qrCodeTipText);
    }
}
