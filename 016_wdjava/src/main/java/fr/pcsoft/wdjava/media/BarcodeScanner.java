package fr.pcsoft.wdjava.media;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

import fr.pcsoft.wdjava.ui.utils.IntSize;

/**
 * Lecture de codes-barres dans les images de la caméra : chaque image part au fil de décodage,
 * dont le résultat revient sur le fil principal (3 : code lu, 4 : aucun code) pour le rappel.
 */
public class BarcodeScanner extends Handler {

    /** Le type de code cherché (0 : tous). */
    final int barcodeType;

    private final BarcodeCallback callback;

    private Handler decodeHandler = null;

    public BarcodeScanner(int barcodeType, BarcodeCallback callback) {
        // The main looper delivers results on the main thread, whichever thread decodes.
        super(Looper.getMainLooper());
        this.barcodeType = barcodeType;
        this.callback = callback;
    }

    /**
     * Envoie une image de l'aperçu (luminance, largeur x hauteur) au décodage ; la zone null : toute l'image.
     */
    public void decode(byte[] luminance, int width, int height, Rect zone, boolean rotated) {
        if (decodeHandler == null) {
            // The decoding thread starts on the first frame, and again after stop.
            decodeHandler = DecodeThread.start(this);
        }
        // Message 1 carries a frame to decode. A null zone means the whole image.
        Message.obtain(decodeHandler, 1, new CameraFrame(luminance, new IntSize(width, height),
                zone != null ? zone : new Rect(0, 0, width, height), rotated)).sendToTarget();
    }

    /** Arrête le fil de décodage. */
    public void stop() {
        if (decodeHandler != null) {
            // Message 2 stops the thread. The reference is cleared so the next decode starts a new
            // one.
            Message.obtain(decodeHandler, 2).sendToTarget();
            decodeHandler = null;
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Message 3 carries a zxing Result, message 4 carries none. Other ids are ignored.
        if (message.what == 3) {
            Result result = (Result) message.obj;
            callback.onBarcode(result.getText(), result.getBarcodeFormat().name());
        } else if (message.what == 4) {
            callback.onNoBarcode();
        }
    }
}
