/*
 * On any MediaRecorder error, whatever its codes, ends the recording through the owning
 * CameraController2, which releases the recorder and restarts the preview if a holder is set.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;

class CameraRecorderErrorListener implements MediaRecorder.OnErrorListener {
    final CameraController2 owner;

    CameraRecorderErrorListener(CameraController2 owner) {
        this.owner = owner;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        CameraController2.stopRecordingFor(owner,mr);
    }
}
