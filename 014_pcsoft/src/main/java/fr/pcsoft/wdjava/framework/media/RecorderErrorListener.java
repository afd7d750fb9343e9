/*
 * On any MediaRecorder error, whatever its codes, passes the recorder and the stored preview
 * holder to CameraController.stopRecorder.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final SurfaceHolder holder;

    RecorderErrorListener(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        CameraController.stopRecorder(mr,holder);
    }
}
