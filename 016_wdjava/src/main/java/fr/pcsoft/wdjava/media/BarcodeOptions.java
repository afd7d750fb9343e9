package fr.pcsoft.wdjava.media;

public final class BarcodeOptions {
    public a.a.a.w format = a.a.a.w.QR_CODE;

    public String content = "";

    public int foreground = 0xFF000000;

    public int background = 0xFFFFFFFF;

    public int width = 100;

    public int height = 100;

    public int margin = 0;

    public BarcodeCallback callback = null;
}
