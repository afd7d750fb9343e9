/*
 * Runs barcode decoding on a dedicated thread that has its own Looper. start builds the thread,
 * waits until run has created the DecodeHandler, and returns that handler so camera frames can be
 * posted to it as message 1. Each frame is cropped, rotated if flagged, turned into a luminance
 * source and decoded by one reused MultiFormatReader whose formats are fixed at construction from
 * the owner's barcodeType. Every decode attempt answers the owner with message 3 carrying the
 * Result, or message 4 on failure. Message 2 clears the active flag and quits the loop.
 */
package fr.pcsoft.wdjava.media;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.ui.utils.IntSize;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    /**
     * Assigned in run on the decoding thread and handed to start's caller through readyLatch, so
     * it must only be read after the latch opens.
     */
    private Handler         handler;

    /**
     * Counted down once, right after handler is assigned, which lets awaitHandler return a built
     * handler.
     */
    private final CountDownLatch readyLatch;

    /**
     * One reader serves every frame; reusing it depends on reset after each attempt and on all
     * decoding staying on this thread.
     */
    private final MultiFormatReader    decoder;
    /**
     * Read and written only by DecodeHandler on the decoding thread; once false, no further
     * message is handled.
     */
    private boolean                 active  = true;
    final BarcodeScanner            owner;

    /**
     * Blocks the caller until run counts the latch down. The interrupt is swallowed, so an
     * interrupted wait can return handler while it is still null.
     */
    private Handler awaitHandler() {
        try {
            readyLatch.await();
        } catch (InterruptedException ie) {
            // L'interruption est ignorée
        }

        return handler;
    }

    private DecodeThread(BarcodeScanner aFrag) {
        owner = aFrag;
        readyLatch = new CountDownLatch(1);
        decoder = new MultiFormatReader();

        // Spécification des formats
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(
                DecodeHintType.class);
        // A barcodeType of 0 or less sets no POSSIBLE_FORMATS hint. A positive code restricts
        // decoding to the single format mapped below, e.g. 23 gives QR_CODE only. A positive code
        // not listed puts an empty set in the hint.
        if (owner.barcodeType > 0) {
            Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            switch (owner.barcodeType) {
                case 1:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A));
                    break;
                case 2:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_E));
                    break;
                case 3:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.EAN_13));
                    break;
                case 4:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.EAN_8));
                    break;
                case 5:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
                    break;
                case 6:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39));
                    break;
                case 10:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_93));
                    break;
                case 15:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.ITF));
                    break;
                case 17:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODABAR));
                    break;
                case 21:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.DATA_MATRIX));
                    break;
                case 22:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
                    break;
                case 23:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
                    break;
                case 25:
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
                    break;
                default:
                    break;

            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS,
                    decodeFormats);
        }
        // Hints are stored in the reader once here; decodeWithState reuses them for every frame
        // without passing them again.
        decoder.setHints(hints);
    }

    @Override
    public void run() {
        // The Looper must be prepared before the Handler is built so the handler binds to this
        // thread; loop then blocks until message 2 quits it.
        Looper.prepare();
        handler = new DecodeHandler(this);
        readyLatch.countDown();
        Looper.loop();
    }


    private void decodeFrame(CameraFrame frame) {
        Result result = null;
        PlanarYUVLuminanceSource sourceData = null;
        // A null or invalid frame skips decoding and still yields message 4.
        if (frame != null && frame.isValid()) {
            final Rect crop = frame.cropRect;

            final IntSize cam = frame.size;
            // Correction des tailles si besoin
            if (crop.left + crop.width() > cam.getWidth() || crop.top + crop.height() > cam.getHeight()) {
                // When the crop runs past the right or bottom edge it is replaced by the whole
                // frame, changing the frame's own Rect; e.g. a 640x480 frame with a crop at left
                // 600, width 100 becomes 0,0,640,480.
                crop.set(0,0, cam.getWidth(), cam.getHeight());
            }

            // On test si la frame est orientée
            if (frame.rotated) {
                byte[] frameSource = frame.data;
                // The copy keeps the source length; the rotated source built from it swaps width
                // with height, and the crop's left/top and width/height, to match the turned
                // layout.
                byte[] frameData = new byte[frameSource.length];
                // Despite their names, w walks rows and h walks columns. The luminance plane is
                // turned a quarter turn clockwise into a buffer H wide: the byte at row r, column
                // c of a W-wide frame lands at row c, column H-1-r. With W=4, H=2, index 3 (row 0,
                // column 3) goes to (2-0-1)+3*2 = 7. Only the first W*H bytes are written; any
                // remaining bytes stay zero.
                for (int w = 0; w < cam.height; w++) {
                    for (int h = 0; h < cam.width; h++) {
                        frameData[(cam.height - w - 1) + h * cam.height] = frameSource[h + w
                                * cam.width];
                    }
                }
                // Avec une source inversé
                sourceData = new PlanarYUVLuminanceSource(
                        frameData, cam.height,
                        cam.width, crop.top, crop.left, crop.height(),
                        crop.width(), false);
            } else {
                // Unrotated frames are read in place with the crop as given; the final false asks
                // for no horizontal mirroring.
                sourceData = new PlanarYUVLuminanceSource(frame.data,
                        cam.width, cam.height, crop.left, crop.top, crop.width(),
                        crop.height(), false);
            }
        }

        if (sourceData != null) {
            // Tentative de décodage suivant codification
            BinaryBitmap bitmap = new BinaryBitmap(
                    new HybridBinarizer(sourceData));
            try {
                // A NotFoundException leaves result null, which turns into message 4 below.
                result = decoder.decodeWithState(bitmap);
            } catch (NotFoundException re) {
                // Échec du décodage : signalé ci-dessous
            } finally {
                // Runs whether decoding succeeded or threw, clearing reader state before the next
                // frame.
                decoder.reset();
            }
        }

        // 3 : décodage réussi, 4 : décodage échoué
        Message message;
        if (result != null) {
            // 3 carries the Result to the owner, while 4 has no payload; sendToTarget queues the
            // message on the owner handler's thread.
            message = Message.obtain(owner, 3, result);
        } else {
            message = Message.obtain(owner, 4);
        }
        message.sendToTarget();
    }

    /**
     * Démarre le fil de décodage du scanner et rend le gestionnaire qui reçoit ses images.
     */
    static Handler start(BarcodeScanner scanner) {
        // The constructor is private, so start is the only way to create the thread, and it
        // returns only after the handler exists.
        DecodeThread thread = new DecodeThread(scanner);
        thread.start();
        return thread.awaitHandler();
    }

    /**
     * Gestionnaire du fil de décodage : 1 décode l'image reçue, 2 arrête le fil.
     */
    static final class DecodeHandler extends Handler {
        private final DecodeThread thread;

        DecodeHandler(DecodeThread thread) {
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message message) {
            // After message 2, later frames and stop requests are dropped.
            if (!thread.active) {
                return;
            }
            switch (message.what) {
                case 1:
                    // Decoding runs synchronously here, so queued frames are processed one at a
                    // time in arrival order.
                    thread.decodeFrame((CameraFrame) message.obj);
                    break;
                case 2:
                    thread.active = false;
                    // Quitting this thread's Looper lets Looper.loop in run return and the thread
                    // end; messages still queued are discarded.
                    Looper.myLooper().quit();
                    break;
                default:
                    break;
            }
        }
    }
}
