/*
 * Surface callback for a video field: it starts the camera preview when the surface size is known
 * and releases the camera when the surface is destroyed. A busy flag blocks overlapping starts.
 * While the owning window is in an anchoring pass, the start is handed to an
 * AncrageSurfaceListener registered on that window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.framework.media.CameraController;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    private boolean busy;
    final VideoSurfaceOwner owner;

    VideoSurfaceCallback(VideoSurfaceOwner owner) {
        this.owner = owner;
        this.busy = false;
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraController.releaseCamera();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // While busy is set, further size changes are ignored.
        if (!this.busy) {
            this.busy = true;
            WDFenetre fenetre = (WDFenetre) this.owner.champ.getFenetreMere();
            // With no parent window, or no anchoring in progress, the preview starts at once and
            // busy is cleared.
            if (fenetre == null || !fenetre.isAncrageEnCours()) {
                CameraController.startPreview(holder);
                setBusy(this, false);
                return;
            }
            ((WDFenetre) this.owner.champ.fenetre).setEcouteurAncrageFenetre(new AncrageSurfaceListener(this, holder));
            if (ElementIhm.compteur != 0) {
                CameraController.startPreview(holder);
                setBusy(this, false);
            }
        }
    }

    /**
     * Stores the flag on the given callback and returns that same flag.
     */
    static boolean setBusy(VideoSurfaceCallback that, boolean flag) {
        that.busy = flag;
        return flag;
    }
}
