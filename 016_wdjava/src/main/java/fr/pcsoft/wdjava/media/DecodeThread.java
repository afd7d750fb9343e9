package fr.pcsoft.wdjava.media;

import a.a.a.e.e;
import a.a.a.fb;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.ui.utils.Size;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    private Handler         handler;

    private final CountDownLatch readyLatch;

    private final a.a.a.y    decoder;
    private boolean                 active  = true;
    final BarcodeScanner            owner;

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
        decoder = new a.a.a.y();

        // Spécification des formats
        Map<fb, Object> hints = new EnumMap<fb, Object>(
                fb.class);
        if (owner.barcodeType > 0) {
            Collection<a.a.a.w> decodeFormats = EnumSet.noneOf(a.a.a.w.class);
            switch (owner.barcodeType) {
                case 1:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.UPC_A));
                    break;
                case 2:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.UPC_E));
                    break;
                case 3:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.EAN_13));
                    break;
                case 4:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.EAN_8));
                    break;
                case 5:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.CODE_128));
                    break;
                case 6:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.CODE_39));
                    break;
                case 10:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.CODE_93));
                    break;
                case 15:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.ITF));
                    break;
                case 17:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.CODABAR));
                    break;
                case 21:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.DATA_MATRIX));
                    break;
                case 22:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.PDF_417));
                    break;
                case 23:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.QR_CODE));
                    break;
                case 25:
                    decodeFormats.addAll(EnumSet.of(a.a.a.w.AZTEC));
                    break;
                default:
                    break;

            }
            hints.put(fb.POSSIBLE_FORMATS,
                    decodeFormats);
        }
        decoder.a(hints);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(this);
        readyLatch.countDown();
        Looper.loop();
    }


    private void decodeFrame(CameraFrame frame) {
        a.a.a.x result = null;
        a.a.a.db sourceData = null;
        if (frame != null && frame.isValid()) {
            final Rect crop = frame.cropRect;

            final Size cam = frame.size;
            // Correction des tailles si besoin
            if (crop.left + crop.width() > cam.getWidth() || crop.top + crop.height() > cam.getHeight()) {
                crop.set(0,0, cam.getWidth(), cam.getHeight());
            }

            // On test si la frame est orientée
            if (frame.rotated) {
                byte[] frameSource = frame.data;
                byte[] frameData = new byte[frameSource.length];
                for (int w = 0; w < cam.height; w++) {
                    for (int h = 0; h < cam.width; h++) {
                        frameData[(cam.height - w - 1) + h * cam.height] = frameSource[h + w
                                * cam.width];
                    }
                }
                // Avec une source inversé
                sourceData = new a.a.a.db(
                        frameData, cam.height,
                        cam.width, crop.top, crop.left, crop.height(),
                        crop.width(), false);
            } else {
                sourceData = new a.a.a.db(frame.data,
                        cam.width, cam.height, crop.left, crop.top, crop.width(),
                        crop.height(), false);
            }
        }

        if (sourceData != null) {
            // Tentative de décodage suivant codification
            a.a.a.v bitmap = new a.a.a.v(
                    new e(sourceData));
            try {
                result = decoder.c(bitmap);
            } catch (a.a.a.q re) {
                // Échec du décodage : signalé ci-dessous
            } finally {
                decoder.a();
            }
        }

        // 3 : décodage réussi, 4 : décodage échoué
        Message message;
        if (result != null) {
            message = Message.obtain(owner, 3, result);
        } else {
            message = Message.obtain(owner, 4);
        }
        message.sendToTarget();
    }
}
