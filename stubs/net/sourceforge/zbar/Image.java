package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Image (not served by any registry; ZBar is native code): pixels in a
 * format named by its fourcc, "RGB4" (ARGB ints) or "Y800" (one grey byte per pixel).
 */
public class Image {

    final int width;
    final int height;
    final String format;
    int[] data;
    byte[] grey;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    /** Converts RGB4 pixels to Y800 grey. */
    public Image convert(String format) {
        if (!"Y800".equals(format) || !"RGB4".equals(this.format)) {
            throw new UnsupportedOperationException("unsupported conversion " + this.format + " -> " + format);
        }
        Image out = new Image(width, height, format);
        out.grey = new byte[width * height];
        for (int i = 0; i < out.grey.length; i++) {
            int p = data[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            out.grey[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return out;
    }
}
