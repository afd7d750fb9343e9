/*
 * Mutable settings for generating a barcode image: format, text content, ARGB foreground and
 * background, pixel size, margin and result callback.
 */
package fr.pcsoft.wdjava.media;

public final class BarcodeOptions {
    public com.google.zxing.BarcodeFormat format = com.google.zxing.BarcodeFormat.QR_CODE;

    public String content = "";

    public int foreground = 0xFF000000;

    public int background = 0xFFFFFFFF;

    public int width = 100;

    public int height = 100;

    public int margin = 0;

    public BarcodeCallback callback = null;
}
