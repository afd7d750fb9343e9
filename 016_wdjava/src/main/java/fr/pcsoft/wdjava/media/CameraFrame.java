package fr.pcsoft.wdjava.media;

import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.utils.IntSize;

/**
 * Une image de la caméra à décoder : sa luminance (le plan Y de l'aperçu, un octet par pixel),
 * sa taille, la zone où chercher le code et son orientation.
 */
final class CameraFrame {

    final byte[] data;

    final IntSize size;

    final Rect cropRect;

    /** L'image est tournée d'un quart de tour par rapport à l'écran. */
    final boolean rotated;

    CameraFrame(byte[] data, IntSize size, Rect cropRect, boolean rotated) {
        // The array is kept as given, not copied.
        this.data = data;
        this.size = size;
        this.cropRect = cropRect;
        this.rotated = rotated;
    }

    boolean isValid() {
        // One luminance byte per pixel. Example: 640x480 needs at least 307200 bytes.
        return data != null && size != null && cropRect != null && data.length >= size.width * size.height;
    }
}
